/*
 * Forwards select, update and delete on a named table to the SQLiteDatabaseWrapper it was built
 * with, so subclasses only need to name the table and the where clause.
 */
package com.yandex.datasync.internal.database.repository;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;

/**
 * A repository over one open datasync database, kept in parser.
 */
public abstract class BaseRepository {
    public final SQLiteDatabaseWrapper parser;

    /**
     * kind is the repository's type tag; every repository passes 22.
     */
    public BaseRepository(Object databaseWrapper, int kind) {
        // The argument must be a SQLiteDatabaseWrapper or the cast throws ClassCastException; kind
        // is accepted but not stored.
        this.parser = (SQLiteDatabaseWrapper) databaseWrapper;
    }

    public final Cursor select(String table, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Returns every column, with no ordering or grouping; the caller must close the cursor.
        return parser.query(table, selection, selectionArgs, null, null);
    }

    public final void update(String table, ContentValues values, @Nullable String whereClause, @Nullable String[] whereArgs) {
        // The affected-row count is dropped; a failing write comes back as the wrapper's datasync
        // exception.
        parser.update(table, values, whereClause, whereArgs);
    }

    public final void delete(String table, @Nullable String whereClause, @Nullable String[] whereArgs) {
        parser.delete(table, whereClause, whereArgs);
    }
}
