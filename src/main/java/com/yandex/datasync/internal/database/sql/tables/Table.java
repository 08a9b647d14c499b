package com.yandex.datasync.internal.database.sql.tables;

import android.database.sqlite.SQLiteDatabase;

import com.yandex.datasync.internal.database.sql.DatabaseListener;

/**
 * A schema object: a table (kind 0) or a trigger (kind 1). A table is dropped and created again
 * on update; SQLite drops a table's triggers with it, so a trigger is only created again.
 */
public abstract class Table implements DatabaseListener {
    public final int kind;

    public Table(int kind) {
        this.kind = kind;
    }

    public String getTableName() {
        throw new UnsupportedOperationException();
    }

    public String getCreateTableRequest() {
        throw new UnsupportedOperationException();
    }

    public String getTriggerName() {
        throw new UnsupportedOperationException();
    }

    public String getCreateTriggerRequest() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(kind == 1 ? getCreateTriggerRequest() : getCreateTableRequest());
    }

    @Override
    public void onUpdate(SQLiteDatabase db) {
        if (kind != 1) {
            db.execSQL("DROP TABLE IF EXISTS " + getTableName());
        }
        onCreate(db);
    }
}
