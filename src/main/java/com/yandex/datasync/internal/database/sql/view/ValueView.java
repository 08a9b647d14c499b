/*
 * Runs SQLite setup for one of two instances: classId 0 creates value_view as a plain select of
 * every value column and rebuilds it on onUpdate by dropping and recreating it, while any other
 * classId turns on recursive_triggers in onCreate and does nothing on update.
 */
package com.yandex.datasync.internal.database.sql.view;

import android.database.sqlite.SQLiteDatabase;

import com.yandex.datasync.internal.database.sql.DatabaseListener;

public final class ValueView implements DatabaseListener {
    public final int classId;

    public ValueView(int classId) {
        this.classId = classId;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (classId) {
            case 0:
                db.execSQL("CREATE VIEW value_view AS  SELECT * FROM value;");
                return;
            default:
                db.execSQL("PRAGMA recursive_triggers = true;");
                return;
        }

    }

    @Override
    public void onUpdate(SQLiteDatabase db) {
        switch (classId) {
            case 0:
                db.execSQL("DROP VIEW IF EXISTS value_view");
                onCreate(db);
                return;
            default:
                return;
        }
    }

}
