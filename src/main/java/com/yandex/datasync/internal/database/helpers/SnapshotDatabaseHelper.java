/*
 * Opens the snapshot SQLite database through BaseDatabaseHelper and builds the list of tables,
 * triggers and views that make up its schema. BaseDatabaseHelper runs both onCreate and onUpdate
 * in list order, so the order of the add calls also fixes the order used on upgrade.
 */
package com.yandex.datasync.internal.database.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.datasync.internal.database.sql.DatabaseListener;
import com.yandex.datasync.internal.database.sql.tables.FieldTable;
import com.yandex.datasync.internal.database.sql.triggers.DeleteFieldTrigger;
import com.yandex.datasync.internal.database.sql.triggers.ListItemMoveTrigger$Up;
import com.yandex.datasync.internal.database.sql.view.ValueView;

import java.util.List;

public final class SnapshotDatabaseHelper extends BaseDatabaseHelper {

    /**
     * Built once when the class loads, so all helpers handed this list share these listener
     * instances; the constructor uses only the list it is given.
     */
    public static final DatabaseListenerList databaseListeners = getDatabaseListenerList();

    // Tables, triggers and views of the snapshot database, created in this order.
    private static DatabaseListenerList getDatabaseListenerList() {
        DatabaseListenerList listenerList = new DatabaseListenerList();
        listenerList.add(new FieldTable(0));
        listenerList.add(new FieldTable(2));
        listenerList.add(new FieldTable(4));

        listenerList.add(new DeleteFieldTrigger(0));
        listenerList.add(new DeleteFieldTrigger(2));

        listenerList.add(new ValueView(0));
        listenerList.add(new ListItemMoveTrigger$Up(1));
        listenerList.add(new ListItemMoveTrigger$Up(0));

        listenerList.add(new DeleteFieldTrigger(4));
        listenerList.add(new DeleteFieldTrigger(3));
        listenerList.add(new DeleteFieldTrigger(5));
        listenerList.add(new DeleteFieldTrigger(1));
        listenerList.add(new DeleteFieldTrigger(6));
        listenerList.add(new DeleteFieldTrigger(7));
        listenerList.add(new DeleteFieldTrigger(8));
        listenerList.add(new DeleteFieldTrigger(9));
        listenerList.add(new DeleteFieldTrigger(10));
        listenerList.add(new DeleteFieldTrigger(12));
        listenerList.add(new DeleteFieldTrigger(11));

        // ValueView(1) and FieldTable(3) come after every trigger, so on both create and upgrade
        // they are processed last; moving any entry changes when its object is handled relative to
        // the others.
        listenerList.add(new ValueView(1));
        listenerList.add(new FieldTable(3));

        return listenerList;
    }

    public SnapshotDatabaseHelper(@NonNull Context context, @NonNull String databaseName,
                                  @NonNull List<DatabaseListener> databaseListeners) {
        super(context, databaseName, databaseListeners);
    }
}
