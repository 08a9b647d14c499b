/*
 * Holds what a tab group sync promo needs: a popup factory, a lazily supplied sync manager and an
 * optional reporter, all fixed at construction, plus one mutable flag.
 */
package com.yandex.browser.tabs.group;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.yatagan.Optional;

public final class TabGroupSyncPromoControllerImpl {
    public final CommonPopupFactoryImpl commonPopupFactory;
    /**
     * Starts false and is public and writable, so outside code can set it.
     */
    public boolean positiveActionClicked;
    public final Lazy syncManager;
    public final Optional tabGroupsSyncReporter;

    public TabGroupSyncPromoControllerImpl(CommonPopupFactoryImpl commonPopupFactory, Lazy syncManager, Optional tabGroupsSyncReporter) {
        this.commonPopupFactory = commonPopupFactory;
        this.syncManager = syncManager;
        this.tabGroupsSyncReporter = tabGroupsSyncReporter;
    }
}
