package com.yandex.browser.tabs.readability;

import org.chromium.content_public.browser.WebContents;

/**
 * Observer of a tab's native readability helper: the helper bound by N.Mbw5HSBS(observer,
 * webContents) reports the readability check, the page switches and the WebContents changes here.
 */
public interface ReadabilityTabHelperObserver {
    void onDestroyedWebContents(WebContents webContents);

    void onHideReadabilityPage();

    void onNavigatedFromFrame();

    void onPerformCheckReadability(boolean expectingReadabilityDetected);

    void onReadabilityCheckDone(boolean isReadabilityDetected);

    void onReadabilityStateInvalidated();

    void onReplacedWebContents(WebContents newWebContents);

    void onShowReadabilityPage();
}
