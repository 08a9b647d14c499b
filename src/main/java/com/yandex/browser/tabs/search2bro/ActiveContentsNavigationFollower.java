package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.tabs.ActiveWebContents$Observer;

import org.chromium.content_public.browser.WebContents;

/**
 * YazekaAppBrowserControlsNotifier's active contents observer: the navigation observer follows the
 * active contents until destroy clears it.
 */
public final class ActiveContentsNavigationFollower implements ActiveWebContents$Observer {
    public final YazekaAppBrowserControlsNotifier notifier;

    public ActiveContentsNavigationFollower(YazekaAppBrowserControlsNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        if (notifier.webContentsObserver != null) {
            notifier.webContentsObserver.observe(webContents);
        }
    }
}
