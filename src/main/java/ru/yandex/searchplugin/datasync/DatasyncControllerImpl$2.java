/*
 * Runs one of two datasync jobs against a shared DatasyncControllerImpl, chosen by the id given at
 * construction. Both jobs call sync() only when isSyncNeeded() reports true. The change-account
 * job then schedules freshness work through YPay.runOnUiThread, calls initDataSyncManager(),
 * clears the controller's snapshot and posts a SessionLoggerJob to the controller's executor.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.android.log.SessionLoggerJob;
import com.yandex.android.utils.NamedRunnable;
import com.yandex.datasync.wrappedModels.Snapshot;
import com.yandex.pay.base.api.YPay;

import java.util.Objects;

import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;

public final class DatasyncControllerImpl$2 extends NamedRunnable {
    public final int $r8$classId;
    public final DatasyncControllerImpl controller;

    public DatasyncControllerImpl$2(DatasyncControllerImpl datasyncControllerImpl, int i) {
        // An id of 1 names the runnable "Datasync-change-account". Any other id, including 0,
        // names it "Datasync-sync".
        super(i == 1 ? "Datasync-change-account" : "Datasync-sync", 0);
        this.$r8$classId = i;
        this.controller = datasyncControllerImpl;
    }

    @Override
    public final void execute() {
        switch ($r8$classId) {
            case 0:
                if (this.controller.isSyncNeeded()) {
                    this.controller.sync();
                    return;
                }
                return;
            // Every id other than 0 runs this branch, not only 1.
            default:
                if (this.controller.isSyncNeeded()) {
                    this.controller.sync();
                }
                DatasyncMordaFreshnessControllerImpl mDatasyncMordaFreshnessController = this.controller.mDatasyncMordaFreshnessController;
                // A null freshness controller throws NullPointerException here, before any UI work
                // is scheduled or the manager is reinitialized.
                Objects.requireNonNull(mDatasyncMordaFreshnessController);
                YPay.runOnUiThread(new AliceFragment$$ExternalSyntheticLambda0(mDatasyncMordaFreshnessController, 6), 6);
                this.controller.initDataSyncManager();
                // The snapshot is read before setSnapshot(null, true) clears it, so the posted job
                // still gets the previous snapshot.
                Snapshot currentSnapshot = this.controller.mSnapshot;
                this.controller.setSnapshot(null, true);
                DatasyncControllerImpl datasyncController = this.controller;
                datasyncController.mExecutor.post(new SessionLoggerJob(datasyncController, currentSnapshot));
                return;
        }
    }
}
