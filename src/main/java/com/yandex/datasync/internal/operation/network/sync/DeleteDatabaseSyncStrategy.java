/*
 * Deletes one database on the server and then clears its local records, returning the local
 * database info it was given. sync() sends the remove request through the api's DataSyncService.
 * On success, and also when the server answers with NotFoundException, it runs removeAllRecords
 * under the database manager's lock, so a database already gone on the server still ends with no
 * local records. Any other exception from the request is not caught, so it propagates and the
 * local records stay as they were.
 */
package com.yandex.datasync.internal.operation.network.sync;

import androidx.annotation.NonNull;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.Api;
import com.yandex.datasync.internal.api.exceptions.http.NotFoundException;
import com.yandex.datasync.internal.api.retrofit.DataSyncService;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.repository.RecordsRepository;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.DatabaseDto;
import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.morda.div2.Div2CardSpec;

public final class DeleteDatabaseSyncStrategy extends AbstractJsHandler {

    public static final Logger logger = new Logger("FirstIncomingSyncStrategy");

    public final YDSContext databaseContext;
    public final String databaseId;
    public final Api api;
    public final DatabaseDto localDatabaseInfo;
    public final DatabaseManager databaseManager;

    public DeleteDatabaseSyncStrategy(final YDSContext databaseContext,
                                      final String databaseId,
                                      final Api api,
                                      final DatabaseDto localDatabaseInfo,
                                      final DatabaseManager databaseManager) {
        super(23);
        this.databaseContext = databaseContext;
        this.databaseId = databaseId;
        this.api = api;
        this.localDatabaseInfo = localDatabaseInfo;
        this.databaseManager = databaseManager;
    }

    @Override
    public final DatabaseDto sync() {
        final DatabaseManager dbManager = databaseManager;
        logger.debug("Start removing database");

        try {
            // lets the catch below accept the checked exception
            if (false) {
                throw (NotFoundException) null;
            }
            final Div2CardSpec spec = (Div2CardSpec) api;
            // The call's result is discarded; only whether it throws decides which path runs.
            spec.executeWithoutParsing(((DataSyncService) spec.blockFactory)
                    .removeDatabase(databaseContext.nameLowerCase(), databaseId));

            dbManager.manipulateDbLocked(this::removeAllRecords);

        } catch (final NotFoundException e) {
            logger.error("removeDatabase", e);
            dbManager.manipulateDbLocked(this::removeAllRecords);
        }

        // The constructor's object is returned, and nothing in this class modifies it.
        return localDatabaseInfo;
    }

    /**
     * Callback for manipulateDbLocked. It wraps the handed-in database in a RecordsRepository,
     * deletes every record through it and returns true.
     */
    private boolean removeAllRecords(@NonNull final SQLiteDatabaseWrapper wrapper) {
        final RecordsRepository recordsRepository = new RecordsRepository(wrapper);
        recordsRepository.deleteAll();
        return true;
    }
}
