/*
 * Flattens a RecordDto into a map from field id to ValueDto and returns each field as a Value
 * tagged with the collection, record and field ids. The map is filled once at construction and is
 * then only read, by getValue and toString.
 */
package com.yandex.datasync.wrappedModels;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.model.ValueDto;
import com.yandex.datasync.internal.model.response.FieldDto;
import com.yandex.datasync.internal.model.response.RecordDto;
import com.yandex.datasync.internal.operation.OperationProcessor;

import java.util.HashMap;

public final class Record {
    public final HashMap valuesMap;
    public final String collectionId;
    public final String recordId;

    public Record(DatabaseManager databaseManager,
                  YDSContext databaseContext,
                  String databaseId,
                  String collectionId,
                  String recordId,
                  OperationProcessor processor,
                  RecordDto recordDto) {
        this.collectionId = collectionId;
        this.recordId = recordId;
        HashMap<String, ValueDto> map = new HashMap();
        // recordDto and its field list are iterated directly, so they must be non-null. If two
        // fields share an id, the later one in getFields order overwrites the earlier.
        for (FieldDto fieldDto : recordDto.getFields()) {
            map.put(fieldDto.getFieldId(), fieldDto.getValue());
        }
        this.valuesMap = map;
    }

    /**
     * Returns null for an unknown field id. Otherwise a new Value wraps the stored value on each
     * call, even when that value is null.
     */
    public final Value getValue(String fieldId) {
        Value value;
        // containsKey, rather than a null check on get, tells a missing field apart from a field
        // stored with a null value.
        if (this.valuesMap.containsKey(fieldId)) {
            value = new Value(this.collectionId, this.recordId, fieldId, (ValueDto) this.valuesMap.get(fieldId));
        } else {
            value = null;
        }
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Record{");
        sb.append("valuesMap=");
        sb.append(this.valuesMap);
        sb.append(", collectionId='");
        sb.append(this.collectionId);
        sb.append("', recordId='");
        sb.append(this.recordId);
        sb.append("'}");
        return sb.toString();
    }
}
