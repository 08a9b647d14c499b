/*
 * Turns a SnapshotResponse into a two-level index: collection id, then record id, then RecordDto.
 * The index is built once in the constructor, together with the revision. getCollection hands one
 * inner map and the shared manager, context, database id and processor to a new Collection, which
 * builds Record wrappers on demand.
 */
package com.yandex.datasync.wrappedModels;

import android.content.res.Resources;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.model.response.RecordDto;
import com.yandex.datasync.internal.model.response.RecordsDto;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.datasync.internal.operation.OperationProcessor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Snapshot {
    public final HashMap collections;
    public final String databaseId;
    public final DatabaseManager databaseManager;
    public final YDSContext databaseContext;
    public final OperationProcessor processor;
    public final long revision;

    public final Collection getCollection(String collectionId) {
        // An unknown id throws Android's Resources.NotFoundException instead of returning null, so
        // callers must know that the id exists.
        if (!this.collections.containsKey(collectionId)) {
            throw new Resources.NotFoundException();
        }
        Map collectionsDto = (Map) this.collections.get(collectionId);
        DatabaseManager databaseManager = this.databaseManager;
        YDSContext databaseContext = this.databaseContext;
        String databaseId = this.databaseId;
        OperationProcessor processor = this.processor;
        // The inner map is passed by reference, so every Collection made for the same id shares
        // one record map.
        return new Collection(databaseManager, databaseContext, databaseId, collectionId, processor, collectionsDto);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Snapshot{");
        sb.append("databaseId='");
        sb.append(this.databaseId);
        sb.append("', collections=");
        sb.append(this.collections);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append('}');
        return sb.toString();
    }

    public Snapshot(DatabaseManager databaseManager,
                    YDSContext databaseContext,
                    String databaseId,
                    OperationProcessor processor,
                    SnapshotResponse snapshotResponse) {
        this.databaseManager = databaseManager;
        this.databaseContext = databaseContext;
        this.databaseId = databaseId;
        this.processor = processor;
        this.collections = new HashMap();

        // Group the snapshot's records by collection id, then by record id
        RecordsDto records = snapshotResponse.getRecords();
        // Without a records block, collections stays empty, but the revision is still read below.
        if (records != null) {
            Iterator iterator;
            // The if keeps the do-while from calling next() on an empty iterator.
            if ((iterator = records.getItems().iterator()).hasNext()) {
                RecordDto record;
                String columnId;
                String recordId;
                do {
                    record = (RecordDto) iterator.next();
                    columnId = record.getCollectionId();
                    recordId = record.getRecordId();
                    // A collection's first record creates its inner map; later records reuse it.
                    // Records (a, r1), (b, r2), (a, r3) give a → {r1, r3} and b → {r2}.
                    if (!this.collections.containsKey(columnId)) {
                        this.collections.put(columnId, new HashMap());
                    }
                    Map<String, RecordDto> recordMap = (Map) this.collections.get(columnId);
                    // If a record id repeats within one collection, the last record seen is kept.
                    recordMap.put(recordId, record);
                } while (iterator.hasNext());

            }
        }
        this.revision = snapshotResponse.getRevision();
    }
}
