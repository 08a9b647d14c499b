/*
 * Opens the backup SQLite database through BaseDatabaseHelper and offers a ready-made ordered list
 * of three FieldTable listeners for callers to pass in.
 */
package com.yandex.datasync.internal.database.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.datasync.internal.database.sql.DatabaseListener;
import com.yandex.datasync.internal.database.sql.tables.FieldTable;

import java.util.List;

public final class BackupDatabaseHelper extends BaseDatabaseHelper {

    /**
     * Built once at class initialization, so every helper given this list shares the same listener
     * instances; the constructor never reads it, so callers must pass it explicitly.
     */
    public static final DatabaseListenerList databaseListeners = getDatabaseListenerList();

    // Tables of the backup database, created in this order.
    private static DatabaseListenerList getDatabaseListenerList() {
        DatabaseListenerList listenerList = new DatabaseListenerList();
        listenerList.add(new FieldTable(0));
        listenerList.add(new FieldTable(2));
        listenerList.add(new FieldTable(4));
        return listenerList;
    }

    public BackupDatabaseHelper(@NonNull Context context, @NonNull String databaseName,
                                @NonNull List<DatabaseListener> databaseListeners) {
        super(context, databaseName, databaseListeners);
    }
}
