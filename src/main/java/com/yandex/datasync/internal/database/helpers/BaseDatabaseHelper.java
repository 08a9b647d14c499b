/*
 * Delegates schema creation and upgrade to an ordered list of DatabaseListener objects supplied by
 * the caller, on a database fixed at version 2 with the default cursor factory.
 */
package com.yandex.datasync.internal.database.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.yandex.datasync.internal.database.sql.DatabaseListener;

import java.util.List;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    public final List<DatabaseListener> databaseListeners;

    public BaseDatabaseHelper(@NonNull Context context, @NonNull String databaseName,
                              @NonNull List<DatabaseListener> databaseListeners) {
        super(context, databaseName, null, 2);
        this.databaseListeners = databaseListeners;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        for (DatabaseListener listener : databaseListeners) {
            listener.onCreate(db);
        }
    }

    /**
     * Every listener gets onUpdate on any upgrade, whatever oldVersion and newVersion are, in the
     * same list order used by onCreate.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DatabaseListener listener: databaseListeners) {
            listener.onUpdate(db);
        }
    }
}
