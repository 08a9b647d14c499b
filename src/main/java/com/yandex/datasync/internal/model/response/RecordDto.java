/*
 * Carries one record's ids, fields and revision, all set once in the constructor and read back
 * through getters.
 */
package com.yandex.datasync.internal.model.response;

import java.util.List;

/**
 * One record of a collection at a revision, with its fields.
 */
public final class RecordDto {
    private final String recordId;
    private final String collectionId;
    private final List<FieldDto> fields;
    private final long revision;

    public RecordDto(String recordId, String collectionId, List<FieldDto> fields, long revision) {
        this.recordId = recordId;
        this.collectionId = collectionId;
        // The list is stored without a copy, so later changes made through the caller's reference
        // show up in getFields.
        this.fields = fields;
        this.revision = revision;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public List<FieldDto> getFields() {
        return fields;
    }

    public long getRevision() {
        return revision;
    }
}
