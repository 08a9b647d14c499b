/*
 * Applies server deltas to the local tables: save opens one transaction and passes each delta item
 * to saveDeltaItem, which dispatches each record change by type and hands each field change to
 * saveFieldChange. New record, field and value rows are written through the BackupRepository in
 * snapshotRepository, while deletes and updates go through this repository's own select, delete
 * and update. List item changes first find the field's internal id and its root value row with
 * getInternalFieldId and getParentId, then address items by parent_id and list_position. With
 * collection filtering on, changes for collections that have no stored records are dropped.
 */
package com.yandex.datasync.internal.database.repository;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.TransactorAppKt;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.database.sql.cursor.FieldCursor;
import com.yandex.datasync.internal.database.sql.cursor.RecordCursor;
import com.yandex.datasync.internal.database.sql.cursor.ValueCursor;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.ChangeDto;
import com.yandex.datasync.internal.model.ChangesDto;
import com.yandex.datasync.internal.model.FieldChangeType;
import com.yandex.datasync.internal.model.RecordChangeType;
import com.yandex.datasync.internal.model.ValueDto;
import com.yandex.datasync.internal.model.response.DeltaItemDto;
import com.yandex.datasync.internal.model.response.DeltasResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

/**
 * Applies deltas to the local database.
 */
public final class ChangesRepository extends BaseRepository {

    public final Logger logger = new Logger("ChangesRepository");
    public final BackupRepository snapshotRepository;
    /**
     * When true, save reads the collection ids in the record table once and skips changes for
     * every other collection.
     */
    public final boolean shouldSkipUnknownCollectionsDeltas;

    public ChangesRepository(@NonNull DatabaseManager manager,
                             @NonNull YDSContext ydsContext,
                             @NonNull String databaseName,
                             boolean shouldSkipUnknownCollectionsDeltas) {
        super(manager.openDatabaseWrapped(ydsContext, databaseName), 22);
        this.shouldSkipUnknownCollectionsDeltas = shouldSkipUnknownCollectionsDeltas;
        // Built from the same manager, context and database name; every record, field and value
        // insert made by this class goes through it.
        snapshotRepository = new BackupRepository(manager, ydsContext, databaseName, 2);
    }

    /**
     * Returns each collection id that has records once, grouped by collection_id. An empty record
     * table gives an empty list.
     */
    public final ArrayList<String> getExistingCollectionIdsList() {
        ArrayList<String> result = new ArrayList<>();

        try (RecordCursor recordCursor = new RecordCursor(((SQLiteDatabaseWrapper) parser)
                .query("record", null, null, null, "collection_id"))) {

            if (recordCursor.moveToFirst()) {
                do {
                    result.add(recordCursor.getString(recordCursor.collectionIdIndex));
                } while (recordCursor.moveToNext());
            }
        }

        return result;
    }

    /**
     * Fetch internal_field_id from db
     * @param collectionId collection_id
     * @param recordId record_id
     * @param fieldId field_id
     * @return internal_field_id or -1
     */
    public final long getInternalFieldId(@NonNull String collectionId,
                                         @NonNull String recordId,
                                         @NonNull String fieldId) {
        // Stays -1 when no field row matches, for example when the field was never stored or was
        // just deleted; if several rows match, only the first is used.
        long internalFieldId = -1;

        final String selection = "collection_id =?  AND record_id =?  AND field_id =? ";

        try (FieldCursor fieldCursor = new FieldCursor(select("field", selection,
                new String[] {collectionId, recordId, fieldId}))) {
            if (fieldCursor.moveToFirst()) {
                internalFieldId = fieldCursor.getLong(fieldCursor.internalIdIndex);
            }
        }

        return internalFieldId;
    }

    /**
     * Fetch parent_id from value table
     * @param internalFieldId internal_field_id
     * @return parent_id or -1
     */
    public final long getParentId(long internalFieldId) {
        long parentId = -1;

        // parent_id -1 selects the field's root value row, so the id returned is the one list
        // items carry as their parent_id; for example, a field with internal id 7 and root value
        // row 15 has item rows with parent_id 15, told apart by list_position.
        final String selection = "internal_field_id =?  AND parent_id =? ";

        try (ValueCursor valueCursor = new ValueCursor(select("value", selection,
                TransactorAppKt.asStringArray(internalFieldId, -1L)))) {
            if (valueCursor.moveToFirst()) {
                // Returns the root row's own id, not its parent_id. An internalFieldId of -1 is
                // passed through unchanged, so a missing field also yields -1 unless some value
                // row has internal_field_id -1.
                parentId = valueCursor.getLong(valueCursor.idIndex);
            }
        }

        return parentId;
    }

    /**
     * Parse and process deltas
     */
    public final void save(DeltasResponse deltasResponse) {
        // parser is the handle kept by BaseRepository; the cast gives access to the transaction
        // methods.
        final SQLiteDatabaseWrapper db = (SQLiteDatabaseWrapper) parser;

        logger.debug("Changes saving started");
        final long start = System.nanoTime();

        // All delta items share one transaction, so a failure in any item ends it without marking
        // it successful.
        db.beginTransaction();

        try {
            // null means no filter, since saveDeltaItem checks collectionIds only when it is
            // non-null. The list is read once, before any delta is applied, so a collection first
            // created by an INSERT in this same batch is still skipped.
            ArrayList<String> collectionIds = null;
            if (shouldSkipUnknownCollectionsDeltas) {
                collectionIds = getExistingCollectionIdsList();
            }

            for (DeltaItemDto delta : deltasResponse.getItems()) {
                saveDeltaItem(delta, collectionIds);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.error("Error save deltas", e);
            throw e;
        } finally {
            db.endTransaction();
        }

        logger.debug("Changes saving ended (" + Logger.msSpentFrom(start) + "ms)");
    }

    /**
     * The item's revision is stamped on every record change it holds. A change is skipped when its
     * collection or record id is empty, its type is null, or its collection is filtered out.
     */
    public final void saveDeltaItem(DeltaItemDto deltaItemDto, ArrayList<String> collectionIds) {
        final long revision = deltaItemDto.getRevision();
        for (final ChangesDto changes : deltaItemDto.getChanges()) {
            final String collectionId = changes.getCollectionId();
            final String recordId = changes.getRecordId();
            final RecordChangeType changeType = changes.getChangeType();
            final List<ChangeDto> changesList = changes.getChangeList();

            if (TextUtils.isEmpty(collectionId) || TextUtils.isEmpty(recordId)) {
                continue;
            }

            if (changeType == null) {
                continue;
            }

            if (collectionIds != null && !collectionIds.contains(collectionId)) {
                continue;
            }

            switch (changeType) {

                // Field changes are applied to the existing record and then the revision is
                // stamped; if no record row matches, the revision update's selection matches no
                // row.
                case UPDATE:
                    for (ChangeDto changeDto : changesList) {
                        saveFieldChange(collectionId, recordId, changeDto);
                    }
                    updateRevision(revision, collectionId, recordId);
                    break;

                case SET: {
                    // SET replaces the record: its field rows and record row are removed first, so
                    // the saveRecord call and field changes below rebuild it from this change
                    // alone.
                    delete("field", "collection_id =?  AND record_id =? ",
                            new String[] {collectionId, recordId});
                    delete("record", "collection_id =?  AND record_id =? ",
                            new String[] {collectionId, recordId});
                    // insert
                    snapshotRepository.saveRecord(revision, collectionId, recordId);
                    for (ChangeDto changeDto : changesList) {
                        saveFieldChange(collectionId, recordId, changeDto);
                    }
                    updateRevision(revision, collectionId, recordId);
                    break;
                }

                case DELETE: {
                    // Only the record row is removed here; field rows are touched only by the
                    // field changes that follow.
                    delete("record", "collection_id =?  AND record_id =? ",
                            new String[] {collectionId, recordId});
                    // a deleted record keeps its revision
                    for (ChangeDto changeDto : changesList) {
                        saveFieldChange(collectionId, recordId, changeDto);
                    }
                    break;
                }

                case INSERT: {
                    // Unlike SET, the record row is written without first clearing earlier fields.
                    snapshotRepository.saveRecord(revision, collectionId, recordId);
                    for (ChangeDto changeDto : changesList) {
                        saveFieldChange(collectionId, recordId, changeDto);
                    }
                    updateRevision(revision, collectionId, recordId);
                    break;
                }

                default:
                    break;
            }
        }
    }

    public final void saveFieldChange(final String collectionId,
                                      final String recordId,
                                      final ChangeDto changeDto) {
        final String fieldId = changeDto.getFieldId();
        final FieldChangeType fieldChangeType = changeDto.getChangeType();
        // An empty field id or a null change type makes the method return without writing
        // anything.
        if (TextUtils.isEmpty(fieldId) || fieldChangeType == null) {
            return;
        }
        long parentId;
        long internalFieldId;
        long listItem;
        ValueDto valueDto;

        switch (fieldChangeType) {

            // The old field row is deleted first; a null value then leaves the field removed
            // instead of writing a new one.
            case SET: {
                delete("field", "collection_id =?  AND record_id =?  AND field_id =? ",
                        new String[] {collectionId, recordId, fieldId});
                valueDto = changeDto.getValue();
                if (valueDto != null) {
                    snapshotRepository.saveField(collectionId, recordId, fieldId, valueDto);
                }
                break;
            }

            // Both lookups run before the null check, so a null value costs two queries but
            // changes nothing.
            case LIST_ITEM_SET:
                internalFieldId = getInternalFieldId(collectionId, recordId, fieldId);
                parentId = getParentId(internalFieldId);
                listItem = changeDto.getListItem();
                valueDto = changeDto.getValue();
                if (valueDto == null) {
                    return;
                }

                final String listItemConditionString = "parent_id =?  AND list_position =? ";

                // Removes the item at position listItem under the root row, then saves the new
                // value at the same position, passing false where LIST_ITEM_INSERT passes true.
                delete("value", listItemConditionString,
                        TransactorAppKt.asStringArray(parentId, listItem));
                snapshotRepository.saveValue(valueDto, null, internalFieldId,
                        parentId, listItem, false);
                break;

            case LIST_ITEM_DELETE:
                parentId = getParentId(getInternalFieldId(collectionId, recordId, fieldId));
                listItem = changeDto.getListItem();

                // Deletes through value_view, not the value table used by LIST_ITEM_SET; for a
                // missing field parentId is -1, so the selection looks for parent_id -1.
                delete("value_view", "parent_id =?  AND list_position =? ",
                        TransactorAppKt.asStringArray(parentId, listItem));
                break;

            case LIST_ITEM_MOVE:
                parentId = getParentId(getInternalFieldId(collectionId, recordId, fieldId));
                final long listItemSource = changeDto.getListItem();
                final long listItemDest = changeDto.getListItemDest();

                final ContentValues listItemValues = new ContentValues();
                listItemValues.put("list_position", listItemDest);
                // Rewrites only the moved row's list_position, through value_view; for example,
                // source 2 and dest 0 set that row to 0, and this statement changes no other
                // item's position.
                update("value_view",
                        listItemValues,
                        "parent_id =?  AND list_position =? ",
                        TransactorAppKt.asStringArray(parentId, listItemSource));
                break;

            case LIST_ITEM_INSERT:
                internalFieldId = getInternalFieldId(collectionId, recordId, fieldId);
                parentId = getParentId(internalFieldId);
                listItem = changeDto.getListItem();
                valueDto = changeDto.getValue();

                if (valueDto == null) {
                    return;
                }

                // Unlike LIST_ITEM_SET, no row is deleted first; saveValue receives true for the
                // last argument.
                snapshotRepository.saveValue(valueDto, null, internalFieldId, parentId,
                        listItem, true);
                break;

            case DELETE: {
                final String selection = "collection_id =?  AND record_id =?  AND field_id =? ";
                // Removes only the field row; this statement deletes no value rows.
                delete("field", selection, new String[] {collectionId, recordId, fieldId});
                break;
            }

            default:
                // An unknown field change type throws IllegalArgumentException naming it, before
                // anything is written.
                Random$$ExternalSyntheticBUOutline0.m(fieldChangeType, "unknown change type: ");
                break;
        }
    }

    /**
     * Sets revision on the record row matching both ids; callers run it after the field changes,
     * and the DELETE branch never calls it.
     */
    public final void updateRevision(final long revision,
                                     final String collectionId,
                                     final String recordId) {
        final String selection = "collection_id =?  AND record_id =? ";

        final ContentValues revisionValue = new ContentValues();
        revisionValue.put("revision", revision);
        update("record", revisionValue, selection, new String[] {collectionId, recordId});

    }

}
