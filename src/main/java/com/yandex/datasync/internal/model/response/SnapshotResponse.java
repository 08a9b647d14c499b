/*
 * Collects a snapshot's records, count, revision, database id and creation and modification
 * strings through setters. Only the records and the revision can be read back here.
 */
package com.yandex.datasync.internal.model.response;

/**
 * A database's records at one revision, with the database's id and timestamps.
 */
public final class SnapshotResponse {
    private RecordsDto records;
    /**
     * Set on its own, so nothing here keeps it equal to the size of the records list.
     */
    private int recordsCount;
    private long revision;
    private String databaseId;
    /**
     * created and modified are kept as the raw strings given, not parsed into dates.
     */
    private String created;
    private String modified;

    public RecordsDto getRecords() {
        return records;
    }

    public void setRecords(RecordsDto records) {
        this.records = records;
    }

    public void setRecordsCount(int recordsCount) {
        this.recordsCount = recordsCount;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
}
