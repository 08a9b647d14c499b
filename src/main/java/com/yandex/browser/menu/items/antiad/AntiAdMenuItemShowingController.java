/*
 * Shows the ad item only when the active menu tab exists, shows a web page, has WebContents, and
 * N.MkCULVKi returns true for those WebContents; in every other case it returns false.
 */
package com.yandex.browser.menu.items.antiad;

import J.N;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;

import org.chromium.content_public.browser.WebContents;

public final class AntiAdMenuItemShowingController {

    public final MenuTabProvider mMenuActiveTabProvider;

    public AntiAdMenuItemShowingController(MenuTabProvider menuActiveTabProvider) {
        mMenuActiveTabProvider = menuActiveTabProvider;
    }

    public boolean shouldBeShown() {
        BrowserMenuTabController controller = mMenuActiveTabProvider.getActiveTabForMenu();
        if (controller != null && controller.isShowingWebPage()) {
            WebContents webContents = controller.getWebContents();
            if (webContents != null) {
                return N.MkCULVKi(webContents);
            }
        }

        return false;
    }
}
