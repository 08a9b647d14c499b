/*
 * Holds what the all-groups sync promo needs: the popup factory, an optional sync reporter and the
 * sync launcher. It also holds the positiveActionClicked flag that the promo's click and dismiss
 * callbacks share.
 */
package com.yandex.browser.tabs.group;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.yatagan.Optional;

public final class TabGroupAllSyncPromoControllerImpl {
    public final CommonPopupFactoryImpl commonPopupFactory;
    /**
     * Starts false; the click callback sets it and the dismiss callback reads it and then resets
     * it.
     */
    public boolean positiveActionClicked;
    public final SyncActivityLauncher syncActivityLauncher;
    public final Optional tabGroupsSyncReporter;

    public TabGroupAllSyncPromoControllerImpl(CommonPopupFactoryImpl commonPopupFactory, Optional tabGroupsSyncReporter, SyncActivityLauncher syncActivityLauncher) {
        this.commonPopupFactory = commonPopupFactory;
        this.tabGroupsSyncReporter = tabGroupsSyncReporter;
        this.syncActivityLauncher = syncActivityLauncher;
    }
}
