/*
 * Keeps the state and lifecycle handling for the manual-fill activity. It registers with the
 * activity callback dispatcher in its constructor, restores the unlocked and show-reported flags
 * on create, cancels the pending async callback on destroy, and reports on the first resume that
 * the passwords list was shown. The async callback field is shared with the activity and with
 * ManualFillCallback, which each replace it as a step of the lock check starts. As a result,
 * destroy cancels only the latest pending step. finish turns a null intent into a canceled result
 * and a non-null intent into RESULT_OK carrying that intent.
 */
package com.yandex.browser.autofill.service.manual;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.browser.autofill.service.AutofillServiceThrottledReporter;
import com.yandex.browser.autofill.service.PackageSignatureExtractor;
import com.yandex.browser.autofill.service.ThrottledReporter;
import com.yandex.browser.autofill.service.data.config.AutofillConfigDataProviderForActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.unlock.PasswordsUnlockController;
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.browser.sovetnik.StorageProvider2;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;

import kotlin.Lazy;

public final class ManualFillActivityController implements ActivityCreate, ActivityDestroy, ActivityPauseResume {

    public final Activity mActivity;
    public final PackageSignatureExtractor mSignatureExtractor;
    public final AutofillConfigDataProviderForActivity mConfigDataProvider;
    public final StorageProvider2 mStorageProvider;
    public final PasswordsUnlockController mPasswordsUnlockController;
    public final zza mReporter;
    public final AutofillServiceThrottledReporter mAutofillServiceReporter;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    /**
     * True once the list-shown event has been reported for this activity or for the saved state it
     * was restored from.
     */
    public boolean mIsShowReported;
    /**
     * Holds the pending lock-check or unlock step, and is null when nothing is pending.
     */
    public CancelableCallback mAsyncCallback;

    public ManualFillActivityController(ManualFillActivity activity, PackageSignatureExtractor signatureExtractor, AutofillConfigDataProviderForActivity configDataProvider, StorageProvider2 storageProvider, PasswordsUnlockController unlockController, zza reporter, AutofillServiceThrottledReporter autofillServiceReporter, ActivityCallbackDispatcher dispatcher, MasterPasswordStorageController masterPasswordStorageController) {
        this.mActivity = activity;
        this.mSignatureExtractor = signatureExtractor;
        this.mConfigDataProvider = configDataProvider;
        this.mStorageProvider = storageProvider;
        this.mPasswordsUnlockController = unlockController;
        this.mReporter = reporter;
        this.mAutofillServiceReporter = autofillServiceReporter;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
        // Registration happens in the constructor, so the create, resume and destroy callbacks
        // below reach this controller without any separate setup call.
        dispatcher.addListener(this);
    }

    public final void finish(Intent intent) {
        Activity activity = this.mActivity;
        if (intent == null) {
            // 0 is RESULT_CANCELED and -1 is RESULT_OK.
            activity.setResult(0);
        } else {
            activity.setResult(-1, intent);
        }
        activity.finish();
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // A null bundle means a fresh start, so both flags keep their defaults.
        if (bundle == null) {
            return;
        }
        // The unlocked flag is overwritten only when its key is present, which leaves the unlock
        // controller's own value in place otherwise. show_reported falls back to false when its
        // key is missing.
        if (bundle.containsKey("com.yandex.browser.autofill.service.manual.ManualFillActivityController.unlocked")) {
            this.mPasswordsUnlockController.mIsUnlocked = bundle.getBoolean("com.yandex.browser.autofill.service.manual.ManualFillActivityController.unlocked");
        }
        this.mIsShowReported = bundle.getBoolean("com.yandex.browser.autofill.service.manual.ManualFillActivityController.show_reported");
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        CancelableCallback cancelableCallback = this.mAsyncCallback;
        if (cancelableCallback != null) {
            cancelableCallback.cancel();
            this.mAsyncCallback = null;
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        if (this.mIsShowReported) {
            return;
        }
        ((PersonalDataManagerEventReporter) this.mReporter.zza).reportEvent("autofill service passwords show list");
        // The flag is set before the per-package step, so the early return below still counts as
        // reported.
        this.mIsShowReported = true;
        // The target app's AssistStructure comes from the platform autofill extra. When it or its
        // package name is missing or empty, only the general event above is sent and the throttled
        // per-package report is skipped.
        AssistStructure assistStructure = (AssistStructure) this.mActivity.getIntent().getParcelableExtra("android.view.autofill.extra.ASSIST_STRUCTURE");
        String packageName = assistStructure == null ? null : assistStructure.getActivityComponent().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        ((ThrottledReporter) ((Lazy) this.mAutofillServiceReporter.shownListReporter$delegate).getValue()).report(packageName);
    }
}
