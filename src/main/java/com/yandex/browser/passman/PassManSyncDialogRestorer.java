/*
 * Attaches restorer state to the sync dialog: the constructor stores a JvmNetwork wrapping this
 * instance in the dialog's e field, which SyncDialogButtonListener reads back to reach the
 * conditions controller and reset mIsDismissedByUser. The activity and report manager arguments
 * are not kept.
 */
package com.yandex.browser.passman;

import android.app.Activity;

import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.rtm.android.JvmNetwork;

import ru.rustore.sdk.pushclient.credentials.d;

public final class PassManSyncDialogRestorer {
    public final SyncDialogConditionsController mSyncDialogConditionsController;
    public final d mSyncDialogController;
    public boolean mIsDismissedByUser = false;
    public boolean mIsLogged = false;

    public PassManSyncDialogRestorer(Activity activity, d passmanSyncDialogController, PassmanReportManager passmanReportManager, SyncDialogConditionsController syncDialogConditionsController) {
        this.mSyncDialogController = passmanSyncDialogController;
        passmanSyncDialogController.e = new JvmNetwork(this);
        this.mSyncDialogConditionsController = syncDialogConditionsController;
    }
}
