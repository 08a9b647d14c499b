/*
 * Performs the first download of a database from the server. It fetches a snapshot, stores it
 * through a BackupRepository and saves the server's database info as the local record. The
 * constructor builds both repositories and opens the database wrapper for the context, so that
 * work happens once per strategy and not per sync. sync() first fills in the server info if the
 * caller passed none, then takes one of two paths. An empty includedCollections downloads the
 * whole snapshot and marks it full. Otherwise only the listed collections are requested and the
 * info is marked partial.
 */
package com.yandex.datasync.internal.operation.network.sync;

import com.yandex.datasync.AutoCreateStrategy;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.Api;
import com.yandex.datasync.internal.api.retrofit.DataSyncService;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.repository.BackupRepository;
import com.yandex.datasync.internal.database.repository.DatabasesRepository;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.DatabaseDto;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.morda.div2.Div2CardSpec;

import java.util.HashSet;
import java.util.Set;

public final class FirstIncomingSyncStrategy extends AbstractJsHandler {

    public static final Logger logger = new Logger("FirstIncomingSyncStrategy");

    public final YDSContext databaseContext;
    public final String databaseId;
    public final Api api;
    public final BackupRepository snapshotRepository;
    /**
     * Not final, because sync() replaces it when it is null; a later call on the same instance
     * reuses the fetched value.
     */
    public DatabaseDto serverDatabaseInfo;
    public final DatabasesRepository databasesRepository;
    /**
     * Empty means the whole database; otherwise these are the only collection ids requested.
     */
    public final Set<String> includedCollections;
    public final AutoCreateStrategy autoCreateStrategy;


    public FirstIncomingSyncStrategy(final YDSContext databaseContext,
                                     final String databaseId,
                                     final Api api,
                                     final DatabaseManager databaseManager,
                                     final DatabaseDto serverDatabaseInfo,
                                     final HashSet<String> includedCollections,
                                     final AutoCreateStrategy autoCreateStrategy) {
        super(23);
        this.databaseContext = databaseContext;
        this.databaseId = databaseId;
        this.api = api;
        this.serverDatabaseInfo = serverDatabaseInfo;
        this.includedCollections = includedCollections;
        this.autoCreateStrategy = autoCreateStrategy;

        snapshotRepository = new BackupRepository(databaseManager,
                databaseContext, databaseId, 2);

        final SQLiteDatabaseWrapper databaseWrapper =
                databaseManager.openDatabaseWrapped(databaseContext);
        databasesRepository = new DatabasesRepository(databaseWrapper, 22);
    }

    @Override
    public final DatabaseDto sync() {
        logger.debug("Start first incoming sync");

        if (serverDatabaseInfo == null) {
            // The AutoCreateStrategy's decision for this context and id is passed to
            // getDatabaseInfo as its create flag.
            final boolean isCreate = autoCreateStrategy.autoCreate(databaseContext, databaseId);
            serverDatabaseInfo = ((Div2CardSpec) api).getDatabaseInfo(databaseContext, databaseId, isCreate);
        }

        if (includedCollections.isEmpty()) {
            logger.debug("included collections is empty,"
                    + " starting downloading full snapshot");
            // The flag is set before the info is saved, so the stored local record remembers that
            // every collection was downloaded.
            serverDatabaseInfo.setFullSnapshotSynced(true);
            // This is an alias, not a copy: the saved record, the flagged object and the return
            // value are one DatabaseDto.
            final DatabaseDto localDatabaseInfo = serverDatabaseInfo;

            final Div2CardSpec spec = (Div2CardSpec) api;
            final SnapshotResponse snapshot = (SnapshotResponse) spec.executeWithoutParsing(
                    ((DataSyncService) spec.blockFactory)
                            .getDatabaseSnapshot(databaseContext.nameLowerCase(), databaseId)).body;
            // The snapshot is saved before the database info, so if saving the snapshot throws, no
            // local database record is written.
            snapshotRepository.save(snapshot);
            databasesRepository.save(localDatabaseInfo);
        } else {
            logger.debug("included collections is not empty,"
                    + " starting downloading full snapshot");
            // SecondSyncStrategy copies this flag from the local info and uses it to choose
            // between a full and a per-collection snapshot when deltas are gone.
            serverDatabaseInfo.setFullSnapshotSynced(false);
            final DatabaseDto localDatabaseInfo = serverDatabaseInfo;

            // Builds a comma list with no spaces or trailing comma: {a, b} gives "a,b". The order
            // follows the set's iteration order, which a HashSet does not fix.
            final StringBuilder stringBuilder = new StringBuilder();
            for (final String item : includedCollections) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(',');
                }
                stringBuilder.append(item);
            }
            final String collections = stringBuilder.toString();
            final Div2CardSpec spec = (Div2CardSpec) api;
            final SnapshotResponse snapshot = (SnapshotResponse) spec.executeWithoutParsing(
                    ((DataSyncService) spec.blockFactory)
                            .getDatabaseSnapshot(databaseContext.nameLowerCase(),
                                    databaseId, collections)).body;
            // The same order applies as in the full branch: snapshot first, then database info.
            snapshotRepository.save(snapshot);
            databasesRepository.save(localDatabaseInfo);
        }

        return serverDatabaseInfo;
    }
}
