/*
 * Holds what the turn-on-sync popup needs: a popup factory provider, a sync manager provider and a
 * login click listener. TabManagerSyncPromo reads popupFactory to build that popup and passes this
 * controller to the popup's positive action.
 */
package com.yandex.browser.lib.tabui.group;

import androidx.preference.PreferenceApp$1;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class TabGroupTurnOnSyncPromoController {
    public final PreferenceApp$1 tabGroupStartSyncLoginClickListener;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl tabGroupSyncManager;
    public final Yatagan$PilotServiceComponent$ProviderImpl popupFactory;

    /**
     * Only stores its arguments; it creates and registers nothing.
     */
    public TabGroupTurnOnSyncPromoController(Yatagan$PilotServiceComponent$ProviderImpl commonPopupFactory, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl syncManager, PreferenceApp$1 tabGroupStartSyncLoginClickListener, FabPopupLayout fabPopupLayout) {
        this.popupFactory = commonPopupFactory;
        this.tabGroupSyncManager = syncManager;
        this.tabGroupStartSyncLoginClickListener = tabGroupStartSyncLoginClickListener;
    }
}
