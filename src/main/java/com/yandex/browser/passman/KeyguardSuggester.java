/*
 * When the activity resumes and a master password is held, stores it as protected by device
 * credentials. This happens only if the keyguard_suggest_shown preference was not set when the
 * activity was created. On creation it queues mStartListeningDialogUnlock on the idle scheduler
 * and subscribes itself to pause and resume callbacks. On resume it prefers fingerprints and falls
 * back to the device keyguard.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.passman.unlock.UnlockManagerDialogListener;
import com.yandex.browser.utils.KeyguardManagerController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import org.chromium.base.Promise$$ExternalSyntheticLambda0;

public final class KeyguardSuggester implements ActivityCreate, ActivityPauseResume {
    public final Activity mActivity;
    public final ActivityCallbackDispatcher mCallbackDispatcher;
    public final Lazy mEnableDeviceProtectionSuggest;
    public final Optional mFingerprintValidator;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;
    public final Optional mKeyguardController;
    /**
     * Checked on every resume; while it is null, onActivityResume does nothing.
     */
    public String mMasterPassword;
    public final Lazy mUnlockDialogController;
    public final Lazy mPasswordReceivingMonitor;
    public final Lazy mStorage;
    public final UnlockManagerDialogListener mUnlockObserver = new UnlockManagerDialogListener(this, 2);
    public final StartListeningDialogUnlockTask mStartListeningDialogUnlock = new StartListeningDialogUnlockTask(this);

    public KeyguardSuggester(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher, ActivityIdleTaskScheduler activityIdleTaskScheduler, Lazy unlockDialogController, Lazy enableDeviceProtectionSuggest, Optional fingerprintValidator, Optional keyguardController, Lazy passwordReceivingMonitor, Lazy storage) {
        this.mActivity = activity;
        this.mCallbackDispatcher = activityCallbackDispatcher;
        this.mIdleTaskScheduler = activityIdleTaskScheduler;
        this.mUnlockDialogController = unlockDialogController;
        this.mEnableDeviceProtectionSuggest = enableDeviceProtectionSuggest;
        this.mFingerprintValidator = fingerprintValidator;
        this.mKeyguardController = keyguardController;
        this.mPasswordReceivingMonitor = passwordReceivingMonitor;
        this.mStorage = storage;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // A missing preference counts as false, so on first run both the idle task and the
        // listener are registered. Once the preference is true, neither is, and this instance does
        // not subscribe to resume callbacks.
        if (!CommonPreferences.getBoolean("keyguard_suggest_shown", false)) {
            this.mIdleTaskScheduler.addTask(this.mStartListeningDialogUnlock);
            this.mCallbackDispatcher.addListener(this);
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        if (this.mMasterPassword != null) {
            // Each dependency is an Optional wrapping a Lazy, so the validator is fetched only
            // after isPresent confirms it exists.
            Optional fingerprintValidator = this.mFingerprintValidator;
            boolean isPresent = fingerprintValidator.isPresent();
            Activity activity = this.mActivity;
            Lazy storage = this.mStorage;
            // Fingerprints win: with at least one enrolled, the password is stored with this
            // branch's own callback, and the return skips the keyguard branch.
            if (isPresent && ((FingerprintValidator) ((Lazy) fingerprintValidator.get()).get()).hasEnrolledFingerprints()) {
                String masterPassword = this.mMasterPassword;
                Promise$$ExternalSyntheticLambda0 callback = new Promise$$ExternalSyntheticLambda0(2);
                ((MasterPasswordStorageController) storage.get()).setMasterPasswordProtectedByCredentials(activity, true, masterPassword, callback);
                return;
            }
            Optional keyguardController = this.mKeyguardController;
            // Reached when no fingerprint validator exists or none is enrolled. If the keyguard
            // controller is also absent or unavailable, nothing is stored.
            if (keyguardController.isPresent() && ((KeyguardManagerController) ((Lazy) keyguardController.get()).get()).isAvailable()) {
                String masterPassword = this.mMasterPassword;
                Promise$$ExternalSyntheticLambda0 callback = new Promise$$ExternalSyntheticLambda0(3);
                ((MasterPasswordStorageController) storage.get()).setMasterPasswordProtectedByCredentials(activity, true, masterPassword, callback);
            }
        }
    }
}
