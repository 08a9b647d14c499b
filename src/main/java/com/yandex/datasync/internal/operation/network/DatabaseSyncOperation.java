/*
 * Runs one database sync as an Operation. run hands the database manager's locked manipulation an
 * object built from this operation, and sync turns a handler's result into a wrapped Database that
 * is pushed to each registered observer before the optional callback reports success. The two
 * constructors differ only in whether the server database description is known up front. Both
 * start with an empty included-collections set.
 */
package com.yandex.datasync.internal.operation.network;

import com.yandex.datasync.AutoCreateStrategy;
import com.yandex.datasync.MergeAtomSize;
import com.yandex.datasync.MergeWinner;
import com.yandex.datasync.WrappersObserver;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.Api;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.DatabaseDto;
import com.yandex.datasync.internal.observer.RawDataObserver;
import com.yandex.datasync.internal.operation.Operation;
import com.yandex.datasync.wrappedModels.Database;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;
import com.yandex.iot.js.AbstractJsHandler;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("HiddenField")
public class DatabaseSyncOperation implements Operation {

    /**
     * Shared by all instances and tagged with the simple class name, "DatabaseSyncOperation".
     */
    public static final Logger logger = new Logger(DatabaseSyncOperation.class.getSimpleName());

    public final YDSContext databaseContext;
    /**
     * Not final because only the second constructor sets it; an operation built from a bare id
     * leaves it null.
     */
    public DatabaseDto serverDatabaseInfo;
    public final String databaseId;
    public final DatabaseManager databaseManager;
    public final Api api;
    public final RawDataObserver observable;
    public final DatabaseSyncOperation$Callback callback;
    public final HashSet<String> includedCollections;
    public final MergeWinner mergeWinner;
    public final MergeAtomSize mergeAtomSize;
    public final AutoCreateStrategy autoCreateStrategy;

    public boolean started = false;

    /**
     * For when only the database id is known, so serverDatabaseInfo stays null.
     */
    public DatabaseSyncOperation(
        MergeWinner mergeWinner,
        MergeAtomSize mergeAtomSize,
        YDSContext ydsContext,
        String databaseId,
        DatabaseManager databaseManager,
        Api api,
        RawDataObserver observable,
        DatabaseSyncOperation$Callback callback,
        AutoCreateStrategy autoCreateStrategy
    ) {
        this.mergeWinner = mergeWinner;
        this.mergeAtomSize = mergeAtomSize;
        this.databaseContext = ydsContext;
        this.databaseId = databaseId;
        this.databaseManager = databaseManager;
        this.api = api;
        this.observable = observable;
        this.callback = callback;
        this.autoCreateStrategy = autoCreateStrategy;
        this.includedCollections = new HashSet<>();
    }

    public DatabaseSyncOperation(
        MergeWinner mergeWinner,
        MergeAtomSize mergeAtomSize,
        YDSContext ydsContext,
        DatabaseDto databaseInfo,
        DatabaseManager databaseManager,
        Api api,
        RawDataObserver observable,
        DatabaseSyncOperation$Callback callback,
        AutoCreateStrategy autoCreateStrategy) {
        this.mergeWinner = mergeWinner;
        this.mergeAtomSize = mergeAtomSize;
        this.databaseContext = ydsContext;
        this.serverDatabaseInfo = databaseInfo;
        // The id is read from the DTO, so a null databaseInfo throws NullPointerException here,
        // before any other field is set.
        this.databaseId = databaseInfo.getDatabaseId();
        this.databaseManager = databaseManager;
        this.api = api;
        this.observable = observable;
        this.callback = callback;
        this.autoCreateStrategy = autoCreateStrategy;
        this.includedCollections = new HashSet<String>();
    }

    @Override
    public void run() {
        // The work goes through the manager's locked manipulation rather than running directly,
        // with an object that holds this operation and the constant 20.
        databaseManager
            .manipulateDbLocked(
                new ExoDivPlayer$$ExternalSyntheticLambda0(this, 20)
            );
    }

    /**
     * The handler supplies the synced DatabaseDto; observers are notified first and the callback
     * last, so success is only reported after every observer has seen the new state.
     */
    public final void sync(AbstractJsHandler handler) {
        final DatabaseDto databaseDto = handler.sync();
        RawDataObserver observer = observable;
        // Start time for the elapsed milliseconds logged once all observers have been notified.
        long nanoTime = System.nanoTime();
        Logger observerLogger = observer.logger;
        observerLogger.debug("started notifyDatabaseSynced()");
        // Built once, so every observer receives the same Database instance.
        Database database = new Database(databaseDto);
        // Observers are called one by one on this thread; an exception from one skips the rest,
        // the end log line and the success callback.
        for (WrappersObserver wrappersObserver : observer.observers) {
            wrappersObserver.notifyDatabaseSynced(database);
        }
        observerLogger.debug("ended notifyDatabaseSynced() (" + Logger.msSpentFrom(nanoTime) + "ms)");
        // The callback is optional; with null the sync ends after the observers.
        if (callback != null) {
            callback.onSyncSuccess(databaseContext);
        }
    }

    @Override
    public String toString() {
        // Shows the id, context, collections and merge settings only; serverDatabaseInfo, api and
        // the callback are left out.
        return "DatabaseSyncOperation{" +
            "databaseId='" + databaseId + '\'' +
            ", databaseContext=" + databaseContext +
            ", includedCollections=" + includedCollections +
            ", mergeWinner=" + mergeWinner +
            ", mergeAtomSize=" + mergeAtomSize +
            '}';
    }
}
