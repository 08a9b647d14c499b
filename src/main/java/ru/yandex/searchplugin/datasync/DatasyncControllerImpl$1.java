/*
 * A runnable posted to the controller's executor that reloads the local snapshot. execute
 * registers a new LocalSnapshotObserver, then asks the DataSync manager for the app-context local
 * database named by mDbName. The observer, not this runnable, stores the result and tells the task
 * listener.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.android.utils.NamedRunnable;
import com.yandex.datasync.DataSyncManager;

public final class DatasyncControllerImpl$1 extends NamedRunnable {
    public final DatasyncController$TaskListener taskListener;
    /**
     * Passed on to setSnapshot as its switch for running ready callbacks.
     */
    public final boolean shouldNotifyListeners;
    public final DatasyncControllerImpl controller;

    public DatasyncControllerImpl$1(DatasyncControllerImpl datasyncControllerImpl, DatasyncController$TaskListener taskListener, boolean shouldNotifyListeners) {
        super("Datasync-reload-snapshot", 0);
        this.taskListener = taskListener;
        this.shouldNotifyListeners = shouldNotifyListeners;
        this.controller = datasyncControllerImpl;
    }

    @Override
    public final void execute() {
        DatasyncControllerImpl$LocalSnapshotObserver snapshotObserver = new DatasyncControllerImpl$LocalSnapshotObserver(controller, taskListener, shouldNotifyListeners);
        DataSyncManager dataSyncManager = controller.mDataSyncManager;
        // The observer is added before the request so it is already registered when the manager
        // reports back.
        dataSyncManager.addObserver(snapshotObserver);
        dataSyncManager.requestLocalDatabase(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, controller.mDbName);
    }
}
