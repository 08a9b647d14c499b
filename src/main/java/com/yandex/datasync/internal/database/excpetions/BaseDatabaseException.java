/*
 * Exceptions for failed SQLite operations keep the table name, the WHERE selection and its
 * arguments, and the content values of the failing statement, with the SQLException as cause.
 * Subclasses only forward their constructor arguments, so callers tell failures apart by type
 * alone.
 */
package com.yandex.datasync.internal.database.excpetions;

import android.content.ContentValues;
import android.database.SQLException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public abstract class BaseDatabaseException extends RuntimeException {

    @NonNull
    public final String tableName;
    @Nullable
    public final String selection;
    @Nullable
    public final String[] selectionArgs;
    @Nullable
    public final ContentValues values;

    public BaseDatabaseException(@Nullable ContentValues values, @NonNull SQLException cause,
                                 @NonNull String tableName, @Nullable String selection,
                                 @Nullable String[] selectionArgs) {
        super(cause);
        this.tableName = tableName;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.values = values;
    }

    /**
     * Final, so every subclass also prints the BaseDatabaseException prefix; a null selectionArgs
     * prints as null, and the cause is left out.
     */
    @Override
    public final String toString() {
        return "BaseDatabaseException{" +
                "tableName='" + tableName + '\'' +
                ", selection='" + selection + '\'' +
                ", selectionArgs=" + Arrays.toString(selectionArgs) +
                ", values=" + values +
                '}';
    }
}
