/*
 * Holds one database's description: id, title, timestamps as text, record count, size, revision
 * and whether its full snapshot has been synced. It is either filled by JSON mapping through the
 * no-argument constructor or read from a databases table row with DatabaseCursor. Only the
 * revision and the snapshot flag can change after construction.
 */
package com.yandex.datasync.internal.model.response;

import com.yandex.datasync.internal.database.sql.cursor.DatabaseCursor;

/**
 * One datasync database: as the server describes it, and as the databases table stores it.
 */
public final class DatabaseDto {
    private String databaseId;
    private String title;
    private String created;
    private String modified;
    private long recordsCount;
    private long size;
    private long revision;
    private boolean fullSnapshotSynced;

    public DatabaseDto() {
    }

    /**
     * Reads every column DatabaseCursor resolves; the table's synced column is not among them.
     */
    public DatabaseDto(DatabaseCursor cursor) {
        databaseId = cursor.getString(cursor.databaseIdIndex);
        title = cursor.getString(cursor.titleIndex);
        created = cursor.getString(cursor.createdIndex);
        modified = cursor.getString(cursor.modifiedIndex);
        recordsCount = cursor.getLong(cursor.recordsCountIndex);
        size = cursor.getLong(cursor.sizeIndex);
        revision = cursor.getLong(cursor.revisionIndex);
        // full_snapshot is stored as an integer: 0 reads as false, and any other number, such as
        // 1, reads as true.
        fullSnapshotSynced = cursor.getInt(cursor.fullSnapshotIndex) != 0;
    }

    public String getDatabaseId() {
        return databaseId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    public long getRecordsCount() {
        return recordsCount;
    }

    public long getSize() {
        return size;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public boolean isFullSnapshotSynced() {
        return fullSnapshotSynced;
    }

    public void setFullSnapshotSynced(boolean fullSnapshotSynced) {
        this.fullSnapshotSynced = fullSnapshotSynced;
    }
}
