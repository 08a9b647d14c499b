/*
 * On activity creation, queues a task with the activity idle scheduler instead of doing the work
 * at once. That task is built around this object. Through it, the activity, the optional dialog
 * controller, the fingerprint validator and the storage controller become reachable when the
 * activity goes idle. An UnlockListener bound to this object is also created at construction.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.offline.UnlockDialogEventsTask;
import com.yandex.browser.passman.unlock.UnlockListener;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class FingerprintAutoActivator implements ActivityCreate {

    public final Activity mActivity;

    public final Optional mDialogController;

    public final Lazy mFingerprintValidator;

    public final ActivityIdleTaskScheduler mIdleTaskScheduler;

    /**
     * Built once per instance and queued in onActivityCreate.
     */
    public final UnlockDialogEventsTask mStartListeningUnlockDialogEvents
            = new UnlockDialogEventsTask(this, 25);

    public final Lazy mStorageController;

    /**
     * Created with the object, not on demand. It is not referenced by the code here.
     */
    public final UnlockListener mUnlockListener = new UnlockListener(this, 1);

    public FingerprintAutoActivator(Activity activity, ActivityIdleTaskScheduler activityIdleTaskScheduler, Optional dialogController, Lazy fingerprintValidator, Lazy storageController) {
        mActivity = activity;
        mIdleTaskScheduler = activityIdleTaskScheduler;
        mDialogController = dialogController;
        mFingerprintValidator = fingerprintValidator;
        mStorageController = storageController;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Adding the task defers the listening setup until the activity's idle scheduler runs it.
        mIdleTaskScheduler.addTask(mStartListeningUnlockDialogEvents);
    }
}
