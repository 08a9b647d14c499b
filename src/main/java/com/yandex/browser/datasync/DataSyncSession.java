/*
 * Wraps a DataSyncManager bound to one fixed database name in the APP context and sends its
 * requests, leaving every reply to DataSyncSessionObserver instances. sync() and updateSnapshot()
 * each register a fresh observer, tagged with a kind number, before sending the request.
 * removeObserver() detaches an observer and clears mActiveSyncTask. Observers read and write this
 * class's public fields directly.
 */
package com.yandex.browser.datasync;

import com.yandex.browser.report.MainReporter;
import android.content.Context;
import android.database.sqlite.SQLiteFullException;


import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.crashreports.Storage;
import com.yandex.datasync.DataSyncManager;
import com.yandex.datasync.WrappersObserver;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.wrappedModels.Snapshot;

public abstract class DataSyncSession {

    public static final YDSContext DATA_SYNC_CONTEXT_APP = YDSContext.APP;

    public LogoAnimator$$ExternalSyntheticLambda0 mActiveSyncTask;
    public final DataSyncManager mDataSyncManager;
    public final String mDatabaseName;
    public final CredentialsLogout mCredentials; // Constructor param
    public final ExecutorsProvider mExecutorsProvider; // Constructor param
    /**
     * Volatile so a write made in an observer callback is visible to other threads; a successful
     * kind 3 sync clears it.
     */
    public volatile boolean mHasUnsynchronizedChanges = false;
    public Storage mListener;
    public Snapshot mSnapshot;

    // Requests the database snapshot; the result is handled by a snapshot observer.
    public static void updateSnapshot(PushesTopicsSession session) {
        DataSyncSessionObserver observer = new DataSyncSessionObserver(session, 2);
        DataSyncManager dataSyncManager = session.mDataSyncManager;
        dataSyncManager.addObserver(observer);
        try {
            dataSyncManager.requestDatabase(YDSContext.APP, session.mDatabaseName);
        } catch (SQLiteFullException e) {
            // Only a full SQLite store is caught here: the observer is detached so it is not left
            // registered, and the error is logged; other exceptions propagate.
            session.removeObserver(observer);
            MainReporter.logError("ABRO-38239", "SQLite exception during data sync", e);
        }
    }

    public DataSyncSession(Context context, CredentialsLogout credentials, ExecutorsProvider executors) {
        this.mDataSyncManager = new DataSyncManager(context);
        this.mDatabaseName = ".ext.search_app_dev@common";
        this.mCredentials = credentials;
        this.mExecutorsProvider = executors;
    }

    public final void removeObserver(WrappersObserver observer) {
        this.mDataSyncManager.removeObserver(observer);
        this.mActiveSyncTask = null;
    }

    public final void sync() {
        // Retry paths in the observer detach the old kind 3 observer before calling sync() again,
        // so a chain keeps one.
        DataSyncSessionObserver observer = new DataSyncSessionObserver(this, 3);
        this.mDataSyncManager.addObserver(observer);
        this.mDataSyncManager.sync(DATA_SYNC_CONTEXT_APP, this.mDatabaseName);
    }
}
