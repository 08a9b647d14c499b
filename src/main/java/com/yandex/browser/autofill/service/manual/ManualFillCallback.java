/*
 * A single Callback type whose behavior is chosen by classId, used to chain the two async steps of
 * the master-password check. With id 0 it receives the Boolean lock result. If that result is
 * true, it creates an id-1 instance wrapped in a CancelableCallback, stores it as the controller's
 * pending callback and starts the master-password flow; if false, it runs the continuation at
 * once. Any other id receives the Integer result of that flow: 1 finishes the activity, and any
 * other value runs the continuation.
 */
package com.yandex.browser.autofill.service.manual;

import android.app.Activity;

import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.passman.MasterPasswordCallbackHandler;
import com.yandex.browser.passman.MasterPasswordFlow$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.browser.utils.TabMovingDelegate;

import org.chromium.base.Callback;

public final class ManualFillCallback implements Callback {
    /**
     * 0 selects handling of the lock-check result; any other value selects handling of the
     * unlock-flow result.
     */
    public final int classId;

    public final ManualFillActivityController activityController;
    /**
     * The continuation passed in from configureViews, run once access to the passwords is allowed.
     */
    public final LogoAnimator$$ExternalSyntheticLambda0 fallback;

    public ManualFillCallback(ManualFillActivityController activityController, LogoAnimator$$ExternalSyntheticLambda0 fallback, int classId) {
        this.classId = classId;
        this.activityController = activityController;
        this.fallback = fallback;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object obj) {
        switch (this.classId) {
            // Result of the "protected and locked" check: start the unlock flow if locked.
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    ManualFillActivityController manualFillActivityController = this.activityController;
                    LogoAnimator$$ExternalSyntheticLambda0 onUnlocked = this.fallback;
                    CancelableCallback cancelableCallback = new CancelableCallback(new ManualFillCallback(manualFillActivityController, onUnlocked, 1), null);
                    // This replaces the id-0 callback on the controller, so onActivityDestroy
                    // cancels the unlock step rather than the step that has already finished.
                    manualFillActivityController.mAsyncCallback = cancelableCallback;
                    MasterPasswordStorageController masterPasswordStorageController = manualFillActivityController.mMasterPasswordStorageController;
                    Activity activity = manualFillActivityController.mActivity;
                    ActivityHolder holder = new ActivityHolder(activity);
                    MasterPasswordCallbackHandler resultHandler = new MasterPasswordCallbackHandler(masterPasswordStorageController, cancelableCallback, 2);
                    TabMovingDelegate masterPasswordFlow = masterPasswordStorageController.mMasterPasswordFlow;
                    PassmanFragmentController$$ExternalSyntheticLambda0 fragmentCallback = new PassmanFragmentController$$ExternalSyntheticLambda0(masterPasswordStorageController, 23);
                    ((MapiClientImpl) masterPasswordFlow.val$reader).getMasterPasswordProtectionStatus(new MasterPasswordFlow$$ExternalSyntheticLambda0(masterPasswordFlow, holder, resultHandler, fragmentCallback, 0));
                    return;
                }
                this.fallback.run();
                return;
            // Result of the unlock flow: 1 closes the activity.
            default:
                // For example, a result of 1 finishes the activity without setting a result, while
                // 0 or 2 runs the continuation.
                if (((Integer) obj).intValue() != 1) {
                    this.fallback.run();
                    return;
                } else {
                    this.activityController.mActivity.finish();
                    return;
                }
        }
    }
}
