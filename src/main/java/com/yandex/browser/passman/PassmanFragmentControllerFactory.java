/*
 * Bundles, fixed after construction, the seven collaborators a passwords fragment controller is
 * assembled from, so everything the controller needs travels as one object.
 */
package com.yandex.browser.passman;

import android.app.Activity;

import com.yandex.browser.passman.reset.ResetDialogController;
import com.yandex.browser.passman.unlock.DialogController;
import com.yandex.yatagan.Optional;

/**
 * What a passwords fragment needs to build its PassmanFragmentController; the activity component
 * builds it once and caches it.
 */
public final class PassmanFragmentControllerFactory {
    public final Activity activity;
    public final DialogController dialogController;
    public final MasterPasswordStorageController masterPasswordController;
    /**
     * Both fields are Yatagan Optional values, so the keyguard and unlock controllers may be
     * absent and a reader checks presence before use.
     */
    public final Optional keyguardManagerController;
    public final Optional unlockController;
    public final ResetDialogController resetDialogController;
    public final PassmanFragmentAuthFailHandler authFailHandler;

    public PassmanFragmentControllerFactory(Activity activity, DialogController dialogController,
            MasterPasswordStorageController masterPasswordController, Optional keyguardManagerController,
            Optional unlockController, ResetDialogController resetDialogController,
            PassmanFragmentAuthFailHandler authFailHandler) {
        // Each argument is stored as given with no null check, so a null argument stays null in
        // its field.
        this.activity = activity;
        this.dialogController = dialogController;
        this.masterPasswordController = masterPasswordController;
        this.keyguardManagerController = keyguardManagerController;
        this.unlockController = unlockController;
        this.resetDialogController = resetDialogController;
        this.authFailHandler = authFailHandler;
    }
}
