package com.yandex.datasync.internal.database.sql;

import android.database.sqlite.SQLiteDatabase;

/**
 * One part of a datasync database's schema: creates its tables, views or triggers, and brings
 * them up to date when the database's version changes.
 */
public interface DatabaseListener {
    void onCreate(SQLiteDatabase db);

    void onUpdate(SQLiteDatabase db);
}
