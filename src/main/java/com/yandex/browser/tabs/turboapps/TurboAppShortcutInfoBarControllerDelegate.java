/*
 * Adapts a ChromiumTab and its ITitle to the shortcut infobar delegate interface: the tab supplies
 * incognito state and WebContents, and the title supplies the displayed text and url.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerDelegate;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ITitle;

import org.chromium.content_public.browser.WebContents;

public final class TurboAppShortcutInfoBarControllerDelegate
        implements ShortcutInfoBarControllerDelegate {

    public final ChromiumTab tab;
    public final ITitle title;

    public TurboAppShortcutInfoBarControllerDelegate(ChromiumTab tab, ITitle title) {
        this.tab = tab;
        this.title = title;
    }

    @Override
    public boolean isShortcutCreationAllowed() {
        return !tab.mInvariantInfo.isIncognito;
    }

    @Override
    public String getTitle() {
        return title.getTopTabText();
    }

    @Override
    public WebContents getWebContents() {
        return tab.getWebContents();
    }

    @Override
    public String getUrl() {
        // The url comes from the title, not from the tab's WebContents.
        return title.getUrl();
    }
}
