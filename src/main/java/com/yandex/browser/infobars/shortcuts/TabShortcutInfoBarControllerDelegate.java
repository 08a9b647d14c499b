package com.yandex.browser.infobars.shortcuts;

import com.yandex.browser.tabs.ITitle;

import org.chromium.content_public.browser.WebContents;

/**
 * A tab's page data for its shortcut info bars and add-to-home-screen flow: the title and URL come
 * from the tab's title, the web contents from the tab as they are now, and shortcuts are offered
 * only outside incognito.
 */
public final class TabShortcutInfoBarControllerDelegate implements ShortcutInfoBarControllerDelegate {
    public final ITitle mTitle;
    public final boolean mIsIncognito;
    public final ShortcutInfoBarControllerDelegate$WebContentsProvider mWebContentsProvider;

    public TabShortcutInfoBarControllerDelegate(ITitle title, boolean isIncognito,
            ShortcutInfoBarControllerDelegate$WebContentsProvider webContentsProvider) {
        mTitle = title;
        mIsIncognito = isIncognito;
        mWebContentsProvider = webContentsProvider;
    }

    @Override
    public String getTitle() {
        return mTitle.getText();
    }

    @Override
    public String getUrl() {
        return mTitle.getUrl();
    }

    @Override
    public WebContents getWebContents() {
        return mWebContentsProvider.getWebContents();
    }

    @Override
    public boolean isShortcutCreationAllowed() {
        return !mIsIncognito;
    }
}
