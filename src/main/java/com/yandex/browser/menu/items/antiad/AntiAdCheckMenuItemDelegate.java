/*
 * Click handling for the page-level ad check item. Based on isEnabledOnPage, it passes the active
 * tab's WebContents to one of two N calls, and shows a toast only in the enabled branch.
 * isEnabledOnPage is read here but never set, so callers must update it before onClick.
 */
package com.yandex.browser.menu.items.antiad;

import J.N;

import android.content.Context;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.utils.Toast;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import org.chromium.content_public.browser.WebContents;

public final class AntiAdCheckMenuItemDelegate {

    public final Context context;
    public final MenuTabProvider menuTabProvider;

    public boolean isEnabledOnPage;

    public int blockedCount;

    public AntiAdCheckMenuItemDelegate(Context context, MenuTabProvider menuTabProvider) {
        this.context = context;
        this.menuTabProvider = menuTabProvider;
    }

    public void onClick() {
        // The toast follows the N call and appears only when leaving the enabled state.
        if (isEnabledOnPage) {
            N.M9r7pP6Q(getWebContents());
            Toast.makeText(context, R.string.bro_menu_anti_ad_check_off_toast_v2, 1)
                    .show();
        } else {
            N.MCe_ZCbL(getWebContents());
        }

    }

    /**
     * Looks up the WebContents from the tab provider on every call. A missing tab and a tab
     * without WebContents both give null, which goes to UtilsKt.assertNotNull with the message
     * before being returned.
     */
    public WebContents getWebContents() {
        BrowserMenuTabController activeWebTab = menuTabProvider.getActiveTabForMenu();
        WebContents webContents = activeWebTab != null ? activeWebTab.getWebContents() : null;
        UtilsKt.assertNotNull(webContents,
                "This menu item must be shown on active web page only.");
        return webContents;
    }
}
