/*
 * Syncs a database that already has a local copy: it makes sure the server's database info is
 * known and downloads snapshots for requested collections that have no local records. When the
 * server is ahead, it also downloads deltas since the local revision. Everything is then merged
 * through SyncMergeKt.merge, and the server info is saved with the resulting revision. If the
 * deltas request fails with GoneException, it falls back to a snapshot of the whole database or of
 * the locally present collections, depending on whether a full snapshot was synced before.
 * Downloaded data and the base revision reach the merge only through fields set on mergerBuilder.
 */
package com.yandex.datasync.internal.operation.network.sync;

import com.yandex.datasync.AutoCreateStrategy;
import com.yandex.datasync.MergeAtomSize;
import com.yandex.datasync.MergeWinner;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.Api;
import com.yandex.datasync.internal.api.exceptions.http.GoneException;
import com.yandex.datasync.internal.api.retrofit.DataSyncService;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.repository.DatabasesRepository;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.database.sql.cursor.RecordCursor;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.DatabaseDto;
import com.yandex.datasync.internal.model.response.DeltasResponse;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.payment.sdk.ui.logic.CardInputViewController;

import java.util.HashSet;
import java.util.Set;

public final class SecondSyncStrategy extends AbstractJsHandler {

    public static final Logger logger = new Logger("SecondSyncStrategy");

    public final DatabaseManager databaseManager;
    public final YDSContext databaseContext;
    public final String databaseId;
    public final Api api;
    public final DatabasesRepository databasesRepository;
    public final DatabaseDto localDatabaseInfo;
    /**
     * May be null when constructed; sync then fetches it and later raises its revision to the
     * merged one before saving it.
     */
    public DatabaseDto serverDatabaseInfo;
    public final CardInputViewController mergerBuilder;
    /**
     * Collection ids the caller asked for; an empty set means no partial snapshot is requested.
     */
    public final Set<String> includedCollections;
    public final AutoCreateStrategy autoCreateStrategy;


    public SecondSyncStrategy(final MergeWinner onStateChangeListener,
                              final MergeAtomSize maskedCardNumberListener,
                              final YDSContext databaseContext,
                              final String databaseId,
                              final Api api,
                              final DatabaseDto serverDatabaseInfo,
                              final DatabaseDto localDatabaseInfo,
                              final DatabaseManager databaseManager,
                              final HashSet<String> includedCollections,
                              final AutoCreateStrategy autoCreateStrategy) {
        super(23);
        // For example, {"notes"} gives true and an empty set gives false.
        final boolean withPartialSnapshot = !includedCollections.isEmpty();
        mergerBuilder = new CardInputViewController(databaseContext, databaseId,
                databaseManager, api, withPartialSnapshot);
        mergerBuilder.onStateChangeListener = onStateChangeListener;
        mergerBuilder.maskedCardNumberListener = maskedCardNumberListener;

        this.autoCreateStrategy = autoCreateStrategy;
        this.databaseContext = databaseContext;
        this.databaseId = databaseId;
        this.api = api;
        this.serverDatabaseInfo = serverDatabaseInfo;
        this.localDatabaseInfo = localDatabaseInfo;
        this.databaseManager = databaseManager;
        this.includedCollections = includedCollections;

        databasesRepository = new DatabasesRepository(databaseManager,
                databaseContext);
    }


    @Override
    public final DatabaseDto sync() {
        logger.debug("Start second sync");

        // Null means the caller supplied no server info, so it is fetched now, with the
        // auto-create decision passed along.
        if (serverDatabaseInfo == null) {
            final boolean isCreate = autoCreateStrategy.autoCreate(databaseContext, databaseId);
            serverDatabaseInfo = ((Div2CardSpec) api).getDatabaseInfo(databaseContext, databaseId, isCreate);
        }

        // Copies the local flag so the saved server info keeps whether a full snapshot was ever
        // synced.
        serverDatabaseInfo.setFullSnapshotSynced(localDatabaseInfo.isFullSnapshotSynced());

        logger.debug("Start full snapshot sync");

        final long localRevision = this.localDatabaseInfo.getRevision();
        // Starts from the requested ids and drops those that already have local records; requested
        // {a, b, c} with local {b} leaves {a, c} to download.
        final HashSet<String> snapshotCollectionIds = new HashSet<String>();
        snapshotCollectionIds.addAll(includedCollections);

        final HashSet<String> existingCollectionIds = getExistingCollectionsIds();
        snapshotCollectionIds.removeAll(existingCollectionIds);

        logger.debug("Existing collections ids: " + existingCollectionIds.toString());
        logger.debug("Requested collections ids: " + includedCollections.toString());
        logger.debug("Collections to download ids: " + snapshotCollectionIds.toString());

        if (snapshotCollectionIds.size() > 0) {
            logger.debug("");
            final String collections = convertCollectionList(snapshotCollectionIds);
            final Div2CardSpec spec = (Div2CardSpec) api;
            // The partial snapshot goes into cvnUi, a field separate from inputEventListener,
            // which the GoneException fallback fills.
            mergerBuilder.cvnUi = (SnapshotResponse) spec.executeWithoutParsing(
                    ((DataSyncService) spec.blockFactory)
                            .getDatabaseSnapshot(databaseContext.nameLowerCase(), databaseId,
                                    collections)).body;
        }

        // Deltas are needed only when the server is ahead; otherwise the local revision alone is
        // the merge base.
        if (localRevision < serverDatabaseInfo.getRevision()) {
            try {
                // lets the catch below accept the checked exception
                if (false) {
                    throw (GoneException) null;
                }
                final Div2CardSpec spec = (Div2CardSpec) api;
                // Deltas are requested from localRevision onward, so the merge base stays at the
                // local revision they apply on top of.
                mergerBuilder.cardPaymentSystemListener = (DeltasResponse) spec.executeWithoutParsing(
                        ((DataSyncService) spec.blockFactory)
                                .getDeltas(databaseContext.nameLowerCase(), databaseId, localRevision)).body;
                mergerBuilder.animationDuration = localRevision;
            } catch (final GoneException e) {
                logger.error("downloadSnapshotChanges", e);

                // A previously full sync re-downloads the whole database; otherwise only
                // collections already held locally are fetched, which keeps the local copy limited
                // to them.
                if (this.localDatabaseInfo.isFullSnapshotSynced()) {
                    final Div2CardSpec spec = (Div2CardSpec) api;
                    final SnapshotResponse snapshot = (SnapshotResponse) spec.executeWithoutParsing(
                            ((DataSyncService) spec.blockFactory)
                                    .getDatabaseSnapshot(databaseContext.nameLowerCase(), databaseId)).body;
                    mergerBuilder.inputEventListener = snapshot;
                    // The snapshot's own revision becomes the merge base, since the snapshot
                    // replaces the history that deltas could no longer supply.
                    mergerBuilder.animationDuration = snapshot.getRevision();
                } else {
                    final String collections =
                            convertCollectionList(getExistingCollectionsIds());
                    final Div2CardSpec spec = (Div2CardSpec) api;
                    final SnapshotResponse snapshot = (SnapshotResponse) spec.executeWithoutParsing(
                            ((DataSyncService) spec.blockFactory)
                                    .getDatabaseSnapshot(databaseContext.nameLowerCase(), databaseId,
                                            collections)).body;
                    mergerBuilder.inputEventListener = snapshot;
                    mergerBuilder.animationDuration = snapshot.getRevision();
                }
            }
        } else {
            mergerBuilder.animationDuration = localRevision;
        }

        // merge returns the revision the database reached, which is compared with the server's
        // revision below.
        final long newDatabaseRevision = SyncMergeKt.merge(this, mergerBuilder);
        final long oldDatabaseRevision = serverDatabaseInfo.getRevision();

        // The revision only moves forward: server 10 and merge 12 saves 12, while merge 10 leaves
        // 10.
        if (oldDatabaseRevision < newDatabaseRevision) {
            logger.debug("Database revision was updated on sync;"
                    + " Old revision = " + oldDatabaseRevision
                    + "; New revision = " + newDatabaseRevision);
            serverDatabaseInfo.setRevision(newDatabaseRevision);
        }
        // Saved on every path that reaches here; the same object is returned to the caller.
        databasesRepository.save(serverDatabaseInfo);
        return serverDatabaseInfo;
    }

    /**
     * Collects the distinct collection_id values of all rows in the record table, with the HashSet
     * dropping duplicates; an empty table gives an empty set, and try-with-resources closes the
     * cursor even if a read throws.
     */
    public final HashSet<String> getExistingCollectionsIds() {
        final HashSet<String> result = new HashSet<>();
        final YDSContext context = databaseContext;
        final String databaseId = this.databaseId;
        final DatabaseManager databaseManager = this.databaseManager;
        final SQLiteDatabaseWrapper databaseWrapper =
                databaseManager.openDatabaseWrapped(context, databaseId);

        try (RecordCursor cursor = new RecordCursor(
                databaseWrapper.query("record", null, null, null, "collection_id"))) {
            // moveToFirst returns false on an empty result, so the loop body never runs.
            if (cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(cursor.collectionIdIndex));
                } while (cursor.moveToNext());
            }
        }

        return result;
    }

    /**
     * Joins ids with commas and no spaces, and an empty set gives an empty string; the order
     * follows HashSet iteration, so {a, b} may become "a,b" or "b,a".
     */
    public static String convertCollectionList(final HashSet<String> originalList) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (final String item : originalList) {
            // A comma goes only before the second and later items, so the result has no leading or
            // trailing comma.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(',');
            }
            stringBuilder.append(item);
        }
        return stringBuilder.toString();
    }
}
