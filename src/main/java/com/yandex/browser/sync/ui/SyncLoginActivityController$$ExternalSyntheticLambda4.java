/*
 * Finishes the login activity once an account has been set, after marking the controller and
 * reporting that synchronization was enabled together with the login source and a captured flag.
 */
package com.yandex.browser.sync.ui;

import com.yandex.browser.sync.impl.SynchronizationReporterImpl;

import org.chromium.base.Callback;

public final /* synthetic */ class SyncLoginActivityController$$ExternalSyntheticLambda4 implements Callback {
    public final /* synthetic */ SyncLoginActivityController f$0;
    public final /* synthetic */ boolean f$1;

    public /* synthetic */ SyncLoginActivityController$$ExternalSyntheticLambda4(SyncLoginActivityController syncLoginActivityController, boolean flag) {
        this.f$0 = syncLoginActivityController;
        this.f$1 = flag;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object value) {
        SyncLoginActivityController syncLoginActivityController = this.f$0;
        boolean flag = this.f$1;
        Boolean result = (Boolean) value;
        // The flag is set before the report and before finish, so controller state already shows
        // an account when the activity starts to close.
        syncLoginActivityController.mWasAccountSet = true;
        ((SynchronizationReporterImpl) syncLoginActivityController.mSyncReporter).reportSynchronizationEnabledFromLoginActivity(syncLoginActivityController.mLoginSource, flag);
        syncLoginActivityController.mSyncActivity.finish();
    }
}
