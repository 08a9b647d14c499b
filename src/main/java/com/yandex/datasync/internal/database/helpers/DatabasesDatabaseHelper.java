/*
 * Opens the databases-list SQLite database through BaseDatabaseHelper and offers a static list
 * holding a single FieldTable listener.
 */
package com.yandex.datasync.internal.database.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.datasync.internal.database.sql.DatabaseListener;
import com.yandex.datasync.internal.database.sql.tables.FieldTable;

import java.util.Collections;
import java.util.List;

public final class DatabasesDatabaseHelper extends BaseDatabaseHelper {

    public static final List<DatabaseListener> databaseListeners = getDatabaseListenerList();

    private static List<DatabaseListener> getDatabaseListenerList() {
        // Collections.singletonList is immutable, so any attempt to add to this shared list throws
        // UnsupportedOperationException.
        return Collections.singletonList(new FieldTable(1));
    }

    public DatabasesDatabaseHelper(@NonNull Context context, @NonNull String databaseName,
                                   @NonNull List<DatabaseListener> databaseListeners) {
        super(context, databaseName, databaseListeners);
    }
}
