/*
 * Wraps one SQLiteDatabase together with the context and id it belongs to. Transactions are plain
 * pass-throughs, so callers follow the platform order: beginTransaction, then
 * setTransactionSuccessful when the work succeeded, then endTransaction in every case. Insert,
 * update and delete catch SQLException and pass it through toDatabaseError, which looks for an
 * error code in the message and chooses the exception type and which request details to keep.
 * Queries are not translated.
 */
package com.yandex.datasync.internal.database.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.database.excpetions.SetToUpdateException;
import com.yandex.datasync.internal.database.excpetions.UnknownDatabaseError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One open datasync database. Writes that a trigger stops with RAISE(FAIL,
 * 'datatasync_error_code:NAME') come out as the datasync exception for that NAME.
 */
public final class SQLiteDatabaseWrapper {
    /**
     * Captures the run of capital letters and underscores after the prefix; a message containing
     * datatasync_error_code:SET_TO_UPDATE yields group 1 SET_TO_UPDATE.
     */
    private static final Pattern ERROR_CODE = Pattern.compile("datatasync_error_code:([A-Z_]+)");

    public final SQLiteDatabase database;
    public final YDSContext databaseContext;
    /** Null for the database that lists the databases. */
    @Nullable
    public final String databaseId;

    public SQLiteDatabaseWrapper(SQLiteDatabase database, YDSContext databaseContext, @Nullable String databaseId) {
        this.database = database;
        this.databaseContext = databaseContext;
        this.databaseId = databaseId;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public Cursor query(String table, @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String orderBy, @Nullable String groupBy) {
        // The argument order differs from SQLiteDatabase.query: null columns selects every column,
        // groupBy takes the platform's fifth slot, having is always null, and orderBy comes last.
        return database.query(table, null, selection, selectionArgs, groupBy, null, orderBy);
    }

    /** Returns the new row id. */
    public long insert(ContentValues values, String table) {
        try {
            // insertOrThrow is used so a failed insert throws and reaches toDatabaseError instead
            // of quietly returning -1.
            return database.insertOrThrow(table, null, values);
        } catch (SQLException e) {
            throw toDatabaseError(values, e, table, null, null);
        }
    }

    public int update(String table, ContentValues values, @Nullable String whereClause, @Nullable String[] whereArgs) {
        try {
            return database.update(table, values, whereClause, whereArgs);
        } catch (SQLException e) {
            throw toDatabaseError(values, e, table, whereClause, whereArgs);
        }
    }

    public int delete(String table, @Nullable String whereClause, @Nullable String[] whereArgs) {
        try {
            return database.delete(table, whereClause, whereArgs);
        } catch (SQLException e) {
            // A delete has no values, so the resulting error never carries any.
            throw toDatabaseError(null, e, table, whereClause, whereArgs);
        }
    }

    /**
     * Each known error keeps only the arguments it needs: RECORD_ALREADY_EXISTS the values,
     * RECORD_NOT_EXISTS the where clause and its arguments, SET_TO_UPDATE both.
     */
    private static RuntimeException toDatabaseError(@Nullable ContentValues values, SQLException exception,
                                                    String table, @Nullable String whereClause,
                                                    @Nullable String[] whereArgs) {
        String message = exception.getMessage();
        // A null message is matched as an empty string, which finds no code and ends in
        // UnknownDatabaseError with all the request details.
        Matcher matcher = ERROR_CODE.matcher(message != null ? message : "");
        // find, not matches, so the code may sit anywhere inside the platform's longer message
        // text.
        if (!matcher.find()) {
            return new UnknownDatabaseError(values, exception, table, whereClause, whereArgs);
        }
        // Only SET_TO_UPDATE becomes its own exception type; any other captured name, known or
        // not, becomes UnknownDatabaseError with the details chosen here.
        switch (matcher.group(1)) {
            case "RECORD_ALREADY_EXISTS":
                return new UnknownDatabaseError(values, exception, table, null, null);
            case "RECORD_NOT_EXISTS":
                return new UnknownDatabaseError(null, exception, table, whereClause, whereArgs);
            case "SET_TO_UPDATE":
                return new SetToUpdateException(values, exception, table, whereClause, whereArgs);
            default:
                return new UnknownDatabaseError(values, exception, table, whereClause, whereArgs);
        }
    }
}
