/*
 * Base fragment for password manager settings screens; it keeps a controller for the master
 * password, keyguard and unlock dialogs and guards the window against screenshots.
 * onActivityCreated builds a PassmanFragmentController from the component's factory, adding a
 * keyguard controller only when the factory supplies a KeyguardManagerController. onResume hides
 * the root view and sets the secure window flag when the "disable_passman_screenshots" preference
 * is on, which is the default, then runs a callback on the controller. onDestroyView runs another
 * callback and clears that flag. onSaveInstanceState records whether keyguard authentication is in
 * progress, and subclasses supply showScreen.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.PassmanCardmanComponent;
import com.yandex.browser.passman.PassmanFragmentAuthFailHandler;
import com.yandex.browser.passman.PassmanFragmentController;
import com.yandex.browser.passman.PassmanFragmentControllerFactory;
import com.yandex.browser.passman.PassmanFragmentKeyguardController;
import com.yandex.browser.passman.reset.ResetDialogController;
import com.yandex.browser.passman.unlock.DialogController;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.KeyguardManagerController;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.List;

public abstract class PassmanFragment extends BaseSettingsFragment {
    /**
     * Stays empty until onActivityCreated, so the ifPresent calls before then do nothing.
     */
    public Optional mPassmanFragmentController = Optional.Empty;
    /**
     * Subclasses implement this to fill in and reveal their content; PassmanConflictsFragment
     * makes the root view visible here.
     */
    public abstract void showScreen();
    @Override
    public List createPreferences() {
        // The default screen has no preferences; subclasses override this to supply their own.
        return new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity's component must be a PassmanCardmanComponent for this cast to
        // succeed.
        PassmanFragmentControllerFactory factory = ((PassmanCardmanComponent) ComponentBasedActivity
                .getComponent(
                        this.requireActivity())).getPassmanFragmentControllerFactory();
        // keyguardManagerController is an Optional KeyguardManagerController.
        Activity activity = factory.activity;
        MasterPasswordStorageController masterPasswordController =
                factory.masterPasswordController;
        Optional keyguardManagerController = factory.keyguardManagerController;
        Optional keyguardController;
        // The keyguard controller exists only when the factory has a KeyguardManagerController. It
        // is given the saved state so it can be rebuilt after recreation.
        if (keyguardManagerController.isPresent()) {
            Activity keyguardActivity = factory.activity;
            KeyguardManagerController manager = (KeyguardManagerController) keyguardManagerController.get();
            MasterPasswordStorageController keyguardPasswordController =
                    factory.masterPasswordController;
            PassmanFragmentKeyguardController fragmentKeyguardController = new PassmanFragmentKeyguardController(
                    keyguardActivity, manager, keyguardPasswordController, savedInstanceState);
            keyguardController = new Optional(fragmentKeyguardController);
        } else {
            keyguardController = Optional.Empty;
        }
        Optional optionalController = factory.unlockController;
        DialogController dialogController = factory.dialogController;
        ResetDialogController resetDialogController = factory.resetDialogController;
        // The DatasetBuilder groups the unlock dialog controller and the reset dialog controller
        // into one argument.
        DatasetBuilder dialogsHolder = new DatasetBuilder(dialogController, resetDialogController);
        PassmanFragmentAuthFailHandler authFailHandler = factory.authFailHandler;
        // The fragment passes itself as the last argument.
        PassmanFragmentController fragmentController = new PassmanFragmentController(activity,
                masterPasswordController, keyguardController, optionalController, dialogsHolder, authFailHandler, this);
        mPassmanFragmentController = new Optional(fragmentController);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mPassmanFragmentController.ifPresent(new RTMLibRTReporter$$ExternalSyntheticLambda0(9));

        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (CommonPreferences.getBoolean("disable_passman_screenshots", true)) {
            this.requireActivity().getWindow().clearFlags(8192);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        View rootView = this.getView();

        UtilsKt.assertNotNull(rootView, "Root view can't be null when hideScreen");
        // Pausing hides the content while the screen is not in front.
        rootView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        View rootView = this.getView();

        UtilsKt.assertNotNull(rootView, "Root view can't be null when hideScreen");
        // The root view stays invisible on resume; it becomes visible only in a subclass's
        // showScreen.
        rootView.setVisibility(View.INVISIBLE);

        if (CommonPreferences.getBoolean("disable_passman_screenshots", true)) {
            this.requireActivity().getWindow().addFlags(8192);
        }

        mPassmanFragmentController.ifPresent(new RTMLibRTReporter$$ExternalSyntheticLambda0(10));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // value is read directly and is null while the Optional is empty.
        Object controller = mPassmanFragmentController.value;
        if (controller != null) {
            Object keyguardController = ((PassmanFragmentController) controller).mKeyguardController.value;
            if (keyguardController != null) {
                // The flag is written only when both the fragment controller and its keyguard
                // controller exist.
                outState.putBoolean("com.yandex.browser.passman.PassmanFragmentKeyguardController.auth_in_progress",
                        ((PassmanFragmentKeyguardController) keyguardController).mIsAuthInProgress);
            }
        }
    }

    public boolean requestDeviceCredentialsWithoutMasterPassword() {
        // The default is false; subclasses may override this to return true.
        return false;
    }
}
