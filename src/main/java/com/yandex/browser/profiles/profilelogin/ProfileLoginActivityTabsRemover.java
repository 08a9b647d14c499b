/*
 * Holds the two dependencies a profile-login flow needs to remove tabs in one browser activity: a
 * tab-manager provider and an optional tab-group controller.
 */
package com.yandex.browser.profiles.profilelogin;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.yatagan.Optional;

public final class ProfileLoginActivityTabsRemover {
    public final Yatagan$PilotServiceComponent$ProviderImpl tabManager;
    public final Optional tabGroupController;

    public ProfileLoginActivityTabsRemover(Yatagan$PilotServiceComponent$ProviderImpl tabManager, Optional tabGroupController) {
        this.tabManager = tabManager;
        this.tabGroupController = tabGroupController;
    }

    /**
     * Same as the first constructor with the argument order swapped; both leave the object in the
     * same state.
     */
    public ProfileLoginActivityTabsRemover(Optional tabGroupController, Yatagan$PilotServiceComponent$ProviderImpl tabManager) {
        this.tabGroupController = tabGroupController;
        this.tabManager = tabManager;
    }
}
