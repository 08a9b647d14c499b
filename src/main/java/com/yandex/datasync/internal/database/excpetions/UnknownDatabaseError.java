/*
 * Unchecked database failure type taking the same five constructor arguments as its base and
 * storing nothing of its own; it extends RuntimeException through that base.
 */
package com.yandex.datasync.internal.database.excpetions;

import android.content.ContentValues;
import android.database.SQLException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UnknownDatabaseError extends BaseDatabaseException {

    public UnknownDatabaseError(@Nullable ContentValues values, @NonNull SQLException cause,
                                @NonNull String tableName, @Nullable String selection,
                                @Nullable String[] selectionArgs) {
        super(values, cause, tableName, selection, selectionArgs);
    }
}
