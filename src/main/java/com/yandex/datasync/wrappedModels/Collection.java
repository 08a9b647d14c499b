/*
 * Read view of one collection in a database. It keeps the record map it was given, keyed by record
 * id with RecordDto values, along with the manager, context, database id and processor it passes
 * on. getRecords wraps each map entry in a Record that carries those shared references, and edit
 * opens a CollectionEditor for the same database and collection. The map is held by reference, so
 * later changes to it show through this object.
 */
package com.yandex.datasync.wrappedModels;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.editor.CollectionEditor;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.model.response.RecordDto;
import com.yandex.datasync.internal.operation.OperationProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Collection {

    public final DatabaseManager databaseManager;
    public final YDSContext databaseContext;
    public final String databaseId;
    public final OperationProcessor processor;
    /**
     * Keys must be String record ids and values RecordDto, because getRecords casts every entry to
     * those types.
     */
    public final Map records;
    public final String collectionId;

    public Collection(final DatabaseManager databaseManager,
                      final YDSContext databaseContext,
                      final String databaseId,
                      final String collectionId,
                      final OperationProcessor processor,
                      final Map records) {
        this.databaseManager = databaseManager;
        this.databaseContext = databaseContext;
        this.databaseId = databaseId;
        this.processor = processor;
        this.collectionId = collectionId;
        this.records = records;
    }

    public CollectionEditor edit() {
        final YDSContext context = this.databaseContext;
        final DatabaseManager manager = this.databaseManager;
        // The editor gets only the context, the manager and the two ids.
        return new CollectionEditor(context, manager, this.databaseId, this.collectionId);
    }

    /**
     * Builds a new list on each call, in the map's iteration order. An empty map gives an empty
     * list.
     */
    public final ArrayList getRecords() {
        final ArrayList recordList = new ArrayList();
        final Set entries = this.records.entrySet();
        final Iterator iterator = entries.iterator();

        // The outer loop runs once: the inner loop drains the iterator, and then the method
        // returns.
        while (true) {
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                final String recordIdIter = (String) entry.getKey();
                final RecordDto recordsIter = (RecordDto) entry.getValue();
                final Record record = new Record(
                        this.databaseManager,
                        this.databaseContext,
                        this.databaseId,
                        this.collectionId,
                        recordIdIter,
                        this.processor,
                        recordsIter);
                recordList.add(record);
            }

            return recordList;
        }
    }

    @Override
    public final String toString() {
        // The records map prints through its own toString, so the output grows with the number of
        // records.
        return "Collection{" +
                "databaseId='" +
                this.databaseId +
                "', records=" +
                this.records +
                ", collectionId='" +
                this.collectionId +
                "'}";
    }

}
