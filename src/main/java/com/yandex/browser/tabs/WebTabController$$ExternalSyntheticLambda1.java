/*
 * Hands the owning tab controller's current web contents to the shortcut info bar delegate and the
 * omnibox helper bridge; each call reads through the Chromium tab, so replaced web contents are
 * picked up.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerDelegate$WebContentsProvider;

import org.chromium.content_public.browser.WebContents;

public final class WebTabController$$ExternalSyntheticLambda1
implements ShortcutInfoBarControllerDelegate$WebContentsProvider {
    public final WebTabController webTabController;

    public WebTabController$$ExternalSyntheticLambda1(WebTabController webTabController) {
        this.webTabController = webTabController;
    }

    @Override
    public final WebContents getWebContents() {
        return this.webTabController.mChromiumTab.getWebContents();
    }
}
