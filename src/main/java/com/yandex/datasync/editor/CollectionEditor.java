/*
 * Collects the record edits of one collection and writes them to the local store. getRecordEditor
 * and removeRecord hand out one RecordEditor per record id, and getChanges asks each for its
 * ChangesDto. commit first copies the synced records to backup when the collection has none stored
 * locally, then saves every change through a BackupRepository in one transaction.
 */
package com.yandex.datasync.editor;

import android.database.Cursor;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.exceptions.BaseException;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.repository.BackupRepository;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.model.ChangesDto;
import com.yandex.datasync.internal.model.RecordChangeType;
import com.yandex.datasync.internal.model.response.RecordsDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The changes of one collection's records. commit writes them to the local store, from where the
 * next sync sends them.
 */
public final class CollectionEditor implements Editor {
    public final YDSContext databaseContext;
    public final DatabaseManager databaseManager;
    public final String databaseId;
    public final String collectionId;
    /**
     * Insertion order is kept, so changes come out in the order records were first touched.
     */
    public final LinkedHashMap<String, RecordEditor> recordEditors = new LinkedHashMap<>();
    public RecordChangeType changeType;

    public CollectionEditor(YDSContext databaseContext, DatabaseManager databaseManager, String databaseId,
                            String collectionId) {
        this.databaseContext = databaseContext;
        this.databaseManager = databaseManager;
        this.databaseId = databaseId;
        this.collectionId = collectionId;
    }

    /** The editor of the record, made on first use. */
    public RecordEditor getRecordEditor(String recordId) {
        RecordEditor editor = recordEditors.get(recordId);
        if (editor == null) {
            editor = new RecordEditor(this, recordId);
            recordEditors.put(recordId, editor);
        }
        return editor;
    }

    public RecordEditor removeRecord(String recordId) {
        RecordEditor editor = getRecordEditor(recordId);
        // The same editor is reused, so fields edited before the remove stay in its changes, and a
        // later editField keeps DELETE because the type is already set.
        editor.changeType = RecordChangeType.DELETE;
        return editor;
    }

    /** One change per edited record. */
    public ArrayList<ChangesDto> getChanges() {
        ArrayList<ChangesDto> changes = new ArrayList<>();
        // A record that was only asked for, never edited, still yields a change with no fields and
        // a null change type.
        for (RecordEditor recordEditor : recordEditors.values()) {
            changes.add(recordEditor.getChanges());
        }
        return changes;
    }

    /**
     * Keeps a copy of the synced collection first when it has no local records yet, then saves all
     * changes in one transaction.
     */
    @Override
    public void commit() {
        ArrayList<ChangesDto> changes = getChanges();
        // Runs before the change transaction, so its check for local records sees the store as it
        // was before this commit.
        backUpIfNoLocalRecords();
        BackupRepository changesRepository = new BackupRepository(databaseManager, databaseContext, databaseId, 1);
        SQLiteDatabaseWrapper database = changesRepository.parser;
        database.beginTransaction();
        // A throw from saveChanges skips setTransactionSuccessful, so endTransaction in finally
        // rolls all the changes back together.
        try {
            for (ChangesDto change : changes) {
                changesRepository.saveChanges(change);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void backUpIfNoLocalRecords() {
        BackupRepository backupRepository = new BackupRepository(databaseManager, databaseContext, databaseId, 0);
        boolean hasAny;
        // Any row in the record table with this collection_id counts as local data; the cursor is
        // closed before the snapshot is read.
        try (Cursor cursor = backupRepository.parser.query("record", "collection_id=?", new String[] {collectionId}, null, null)) {
            hasAny = cursor.moveToFirst();
        }
        if (hasAny) {
            return;
        }
        try {
            // A BaseException here, as for a collection never synced, is caught below, and the
            // commit goes on without a backup.
            RecordsDto records = ((BackupRepository) backupRepository.snapshotRepository).get(collectionId).getRecords();
            if (records != null) {
                SQLiteDatabaseWrapper database = backupRepository.parser;
                // This copy commits in its own transaction, so it stays even if saving the changes
                // later fails.
                database.beginTransaction();
                try {
                    ((BackupRepository) backupRepository.backupSnapshotRepository).saveRecords(records);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        } catch (BaseException e) {
            // A collection never synced has nothing to keep.
        }
    }
}
