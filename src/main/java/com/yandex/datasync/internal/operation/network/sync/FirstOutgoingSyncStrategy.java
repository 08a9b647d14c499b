/*
 * Runs the first sync for a database, starting by asking the server to create it and then merging
 * local data into it through SyncMergeKt.merge. The constructor builds the CardInputViewController
 * merge settings and a DatabasesRepository, and sync fills in the revision and any downloaded
 * snapshot on those settings before each merge. If the server reports that the database already
 * exists, sync fetches the server's database info instead. When the server is ahead of the local
 * revision, it also downloads a full snapshot so the merge sees the server's data.
 */
package com.yandex.datasync.internal.operation.network.sync;

import com.yandex.datasync.AutoCreateStrategy;
import com.yandex.datasync.MergeAtomSize;
import com.yandex.datasync.MergeWinner;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.Api;
import com.yandex.datasync.internal.api.exceptions.DatabaseAlreadyExistsException;
import com.yandex.datasync.internal.api.retrofit.DataSyncService;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.repository.DatabasesRepository;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.DatabaseDto;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.payment.sdk.ui.logic.CardInputViewController;

public final class FirstOutgoingSyncStrategy extends AbstractJsHandler {

    public static final Logger logger = new Logger("FirstIncomingSyncStrategy");

    public final DatabaseDto localDatabaseInfo;
    public final DatabasesRepository databasesRepository;
    public final AutoCreateStrategy autoCreateStrategy;

    public final String databaseId;
    public final YDSContext databaseContext;
    public final Api api;

    /**
     * Merge settings shared by both paths of sync, which sets the base revision and, when needed,
     * a snapshot on it before calling merge.
     */
    public final CardInputViewController mergerBuilder;

    public FirstOutgoingSyncStrategy(final MergeWinner onStateChangeListener,
                                     final MergeAtomSize maskedCardNumberListener,
                                     final YDSContext databaseContext,
                                     final String databaseId,
                                     final Api api,
                                     final DatabaseManager databaseManager,
                                     final DatabaseDto localDatabaseInfo,
                                     final AutoCreateStrategy autoCreateStrategy) {
        super(23);
        final boolean outcoming = false;
        mergerBuilder = new CardInputViewController(databaseContext, databaseId,
                databaseManager, api, outcoming);
        // The listeners are attached right after construction, so they are in place before sync
        // can run any merge.
        mergerBuilder.onStateChangeListener = onStateChangeListener;
        mergerBuilder.maskedCardNumberListener = maskedCardNumberListener;

        this.autoCreateStrategy = autoCreateStrategy;
        this.databaseContext = databaseContext;
        this.databaseId = databaseId;
        this.api = api;
        this.localDatabaseInfo = localDatabaseInfo;

        // Uses the same manager and context as the merge settings; it persists the server info
        // only on the successful create path.
        databasesRepository = new DatabasesRepository(databaseManager,
                databaseContext);
    }

    @Override
    public final DatabaseDto sync() {
        logger.debug("Start first outgoing sync");

        try {
            // If the server already holds this database, createDatabase throws
            // DatabaseAlreadyExistsException and control moves to the catch block.
            final DatabaseDto serverDatabaseInfo =
                ((Div2CardSpec) api).createDatabase(databaseContext, databaseId);

            // The merge starts from the revision the server reports for the database it just
            // created.
            mergerBuilder.animationDuration = serverDatabaseInfo.getRevision();
            SyncMergeKt.merge(this, mergerBuilder);
            // Saved only after merge returns, so a failing merge leaves the stored database info
            // unchanged.
            databasesRepository.save(serverDatabaseInfo);
            return serverDatabaseInfo;
        } catch (final DatabaseAlreadyExistsException e) {
            logger.error("firstOutgoingSync", e);

            final AutoCreateStrategy autoCreateStrategy = this.autoCreateStrategy;
            // The strategy's answer tells getDatabaseInfo whether the server may create the
            // database.
            final boolean isCreate =
                    autoCreateStrategy.autoCreate(databaseContext, databaseId);
            final Div2CardSpec spec = (Div2CardSpec) api;
            final DatabaseDto databaseInfo = spec.getDatabaseInfo(databaseContext,
                    databaseId, isCreate);

            final long localRevision = localDatabaseInfo.getRevision();
            // For example, local 5 and server 8 gives a merge base of 8 with a full snapshot,
            // while local 8 and server 8 gives base 8 and no download.
            if (localRevision < databaseInfo.getRevision()) {

                mergerBuilder.animationDuration = databaseInfo.getRevision();
                // The raw response body is cast to a snapshot; no collection list is passed, so
                // the whole database is requested.
                mergerBuilder.inputEventListener = (SnapshotResponse) spec.executeWithoutParsing(
                        ((DataSyncService) spec.blockFactory)
                                .getDatabaseSnapshot(databaseContext.nameLowerCase(), databaseId)).body;
            } else {
                mergerBuilder.animationDuration = localRevision;
            }
            SyncMergeKt.merge(this, mergerBuilder);
            // The merge result is not read here; the caller gets the server info as fetched, and
            // this path does not save it.
            return databaseInfo;
        }
    }
}
