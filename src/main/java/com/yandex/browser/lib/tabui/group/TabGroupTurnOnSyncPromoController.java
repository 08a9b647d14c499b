/*
 * Holds what the turn-on-sync popup needs: a lazy popup factory, a lazy sync manager and a login
 * click listener. TabManagerSyncPromo reads popupFactory from it and passes the controller to the
 * popup's positive action.
 */
package com.yandex.browser.lib.tabui.group;

import androidx.preference.PreferenceApp$1;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.overlaywindow.FabPopupLayout;

public final class TabGroupTurnOnSyncPromoController {
    public final PreferenceApp$1 tabGroupStartSyncLoginClickListener;
    public final Lazy tabGroupSyncManager;
    public final Lazy popupFactory;

    public TabGroupTurnOnSyncPromoController(Lazy commonPopupFactory, Lazy syncManager, PreferenceApp$1 tabGroupStartSyncLoginClickListener, FabPopupLayout fabPopupLayout) {
        this.popupFactory = commonPopupFactory;
        this.tabGroupSyncManager = syncManager;
        this.tabGroupStartSyncLoginClickListener = tabGroupStartSyncLoginClickListener;
    }
}
