/*
 * One Callback class serves four steps of the autofill unlock flow, chosen by the integer given at
 * construction. Mode 0 takes the protected-and-locked answer and either starts the master-password
 * flow, wiring in a new mode-1 callback, or reports success at once. Mode 1 turns the flow's
 * integer result into unlocked or not. Mode 2 ends the activity with a result code, and any other
 * mode returns the first dataset of a list as the authentication result.
 */
package com.yandex.browser.autofill.service;

import android.app.Activity;
import android.content.Intent;
import android.service.autofill.Dataset;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.passman.MasterPasswordFlow$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordCallbackHandler;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.browser.utils.NetworkFetchTask$1;

import java.util.List;

import org.chromium.base.Callback;

public final class AutofillActivityCallback implements Callback {
    /**
     * Selects the branch in onResult; any value other than 0, 1 or 2 takes the default dataset
     * branch.
     */
    public final int classId;
    public final WebView view;

    public AutofillActivityCallback(WebView view, int i) {
        this.classId = i;
        this.view = view;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object obj) {
        switch (this.classId) {
            case 0: {
                boolean isProtectedAndLocked = (Boolean) obj;
                WebView view = this.view;
                if (isProtectedAndLocked) {
                    // The storage is locked: run the master password flow before continuing.
                    view.abandonAsyncTask();
                    CancelableCallback callback = new CancelableCallback(new AutofillActivityCallback(view, 1), null);
                    view.callbacks = callback;
                    MasterPasswordStorageController storageController = (MasterPasswordStorageController) view.reporter;
                    Activity activity = (Activity) view.factory;
                    ActivityHolder activityHolder = new ActivityHolder(activity);
                    MasterPasswordCallbackHandler resultCallback =
                            new MasterPasswordCallbackHandler(storageController, callback, 2);
                    NetworkFetchTask$1 masterPasswordFlow = storageController.mMasterPasswordFlow;
                    PassmanFragmentController$$ExternalSyntheticLambda0 flowCallback =
                            new PassmanFragmentController$$ExternalSyntheticLambda0(storageController, 23);
                    ((MapiClientImpl) masterPasswordFlow.val$reader).getMasterPasswordProtectionStatus(
                            new MasterPasswordFlow$$ExternalSyntheticLambda0(masterPasswordFlow, activityHolder,
                                    resultCallback, flowCallback, 0));
                } else {
                    // Storage that is not protected and locked counts as unlocked without showing
                    // any flow.
                    view.onStorageUnlockFinished(true);
                }
                return;
            }
            case 1: {
                // Only 1 counts as failure: 1 gives false, while 0 or 2 give true.
                boolean unlocked = ((Integer) obj).intValue() != 1;
                this.view.onStorageUnlockFinished(unlocked);
                return;
            }
            case 2: {
                Boolean succeeded = (Boolean) obj;
                Activity activity = (Activity) this.view.factory;
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; finishAndRemoveTask also
                // removes the activity's task from recents.
                activity.setResult(succeeded.booleanValue() ? -1 : 0);
                activity.finishAndRemoveTask();
                return;
            }
            default: {
                List datasets = (List) obj;
                if (datasets != null) {
                    datasets.size();
                }
                // Only the first dataset is returned as the authentication result.
                Dataset dataset;
                // A null or empty list leaves no dataset; with three datasets only index 0 is
                // sent.
                if (datasets != null && !datasets.isEmpty()) {
                    dataset = (Dataset) datasets.get(0);
                } else {
                    dataset = null;
                }
                // An intent is always passed to finish, carrying the autofill
                // authentication-result extra only when a dataset exists.
                Intent intent = new Intent();
                if (dataset != null) {
                    intent.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", dataset);
                }
                this.view.finish(intent);
                return;
            }
        }
    }
}
