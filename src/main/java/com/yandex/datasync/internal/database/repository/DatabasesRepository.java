/*
 * Stores and reads the list of synced databases in the databases table: get returns the rows not
 * marked deleted, or one row by id, and save inserts or updates one row depending on whether
 * get(id) finds it. Reads and updates go through BaseRepository's select and update; inserts go
 * through the SQLiteDatabaseWrapper kept in parser.
 */
package com.yandex.datasync.internal.database.repository;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.database.sql.cursor.DatabaseCursor;
import com.yandex.datasync.internal.model.DatabaseChangeType;
import com.yandex.datasync.internal.model.response.DatabaseDto;
import com.yandex.datasync.internal.model.response.DatabasesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository for the stored databases list.
 */
public final class DatabasesRepository extends BaseRepository {

    public DatabasesRepository(@NonNull DatabaseManager manager, @NonNull YDSContext ydsContext) {
        super(manager.openDatabaseWrapped(ydsContext), 22);
    }

    /**
     * Returns databases list, skipping those marked as deleted
     */
    public final DatabasesResponse get() {
        // SQLite's IS NOT also keeps rows whose synced is NULL, which a plain <> comparison would
        // drop.
        final String selection = "synced is not ? ";
        final String[] selectionArgs = new String[] {DatabaseChangeType.DELETE.name()};

        // Always returns a response, with an empty list when no rows match.
        try (DatabaseCursor cursor = new DatabaseCursor(select("databases",
                selection, selectionArgs))) {
            final DatabasesResponse databasesResponse = new DatabasesResponse();
            final List<DatabaseDto> databaseDtoList = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    databaseDtoList.add(new DatabaseDto(cursor));
                } while (cursor.moveToNext());
            }

            databasesResponse.setDatabaseList(databaseDtoList);
            return databasesResponse;
        }
    }

    /**
     * Returns database, or null if it is not stored
     */
    public final DatabaseDto get(String databaseId) {
        final String selection = "database_id = ? ";
        // If database_id repeats, only the first matching row is used.
        try (DatabaseCursor databaseCursor = new DatabaseCursor(select("databases", selection,
                new String[] {databaseId}))) {
            if (databaseCursor.moveToFirst()) {
                return new DatabaseDto(databaseCursor);
            }
        }
        return null;
    }

    /**
     * Store database, update if already stored
     */
    public final void save(final DatabaseDto databaseDto) {
        final SQLiteDatabaseWrapper db = (SQLiteDatabaseWrapper) parser;
        final String databaseId = databaseDto.getDatabaseId();

        // A DTO with no id is ignored, since its row could not be matched by id later.
        if (TextUtils.isEmpty(databaseId)) {
            return;
        }

        // Reads the stored row to choose insert or update; this check runs before the transaction
        // begins.
        final DatabaseDto oldDatabase = get(databaseId);

        // The same eight columns are written in both branches, so an update overwrites every
        // stored value, including database_id with the same id.
        final ContentValues values = new ContentValues();
        values.put("records_count", databaseDto.getRecordsCount());
        values.put("created", databaseDto.getCreated());
        values.put("modified", databaseDto.getModified());
        values.put("database_id", databaseDto.getDatabaseId());
        values.put("title", databaseDto.getTitle());
        values.put("size", databaseDto.getSize());
        values.put("revision", databaseDto.getRevision());
        values.put("full_snapshot", databaseDto.isFullSnapshotSynced());

        db.beginTransaction();
        if (oldDatabase == null) {
            db.insert(values, "databases");
        } else {
            final String selection = "database_id =? ";
            final String[] selectionArgs = new String[] {databaseId};
            update("databases", values, selection, selectionArgs);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Takes the database handle directly instead of opening it through DatabaseManager; save later
     * casts parser to SQLiteDatabaseWrapper, so a handle of any other type fails there with
     * ClassCastException.
     */
    public DatabasesRepository(Object parser, int kind) {
        super(parser, kind);
    }

}
