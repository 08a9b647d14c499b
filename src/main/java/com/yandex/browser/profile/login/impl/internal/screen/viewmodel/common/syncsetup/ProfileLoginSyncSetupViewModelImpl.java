/*
 * Forwards screen pause and resume to the sync setup progress controller by removing or adding the
 * SCREEN_RESUMED requirement in its requirements collection, then asking it to recompute.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncsetup;

import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.ProfileLoginScreenSyncSetupProgressController;
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.ProfileLoginScreenSyncSetupRequirement;

public final class ProfileLoginSyncSetupViewModelImpl extends ProfileLoginSyncSetupViewModel {
    /**
     * The controller is supplied from outside, and its requirements collection is changed directly
     * here rather than through a method.
     */
    public final ProfileLoginScreenSyncSetupProgressController syncSetupProgressController;

    public ProfileLoginSyncSetupViewModelImpl(final ProfileLoginScreenSyncSetupProgressController syncSetupProgressController) {
        this.syncSetupProgressController = syncSetupProgressController;
    }

    @Override
    public final void onScreenPaused() {
        final ProfileLoginScreenSyncSetupRequirement profileLoginScreenSyncSetupRequirement = ProfileLoginScreenSyncSetupRequirement.SCREEN_RESUMED;
        final ProfileLoginScreenSyncSetupProgressController syncSetupProgressController = this.syncSetupProgressController;
        // The requirement is removed before updateState, so the controller recomputes from a
        // collection that already reflects the pause.
        syncSetupProgressController.requirements.remove(profileLoginScreenSyncSetupRequirement);
        syncSetupProgressController.updateState();
    }

    @Override
    public final void onScreenResumed() {
        final ProfileLoginScreenSyncSetupRequirement profileLoginScreenSyncSetupRequirement = ProfileLoginScreenSyncSetupRequirement.SCREEN_RESUMED;
        final ProfileLoginScreenSyncSetupProgressController syncSetupProgressController = this.syncSetupProgressController;
        // Mirrors onScreenPaused: the requirement is added before updateState, so the
        // recomputation sees the screen as resumed.
        syncSetupProgressController.requirements.add(profileLoginScreenSyncSetupRequirement);
        syncSetupProgressController.updateState();
    }
}
