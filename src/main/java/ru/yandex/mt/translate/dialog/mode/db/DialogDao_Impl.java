/*
 * Sets up Room's statements for the DialogItem table over one database: an insert adapter that
 * maps each item's fields to six columns, and a delete-all statement. Both are kept in fields, so
 * DAO operations reuse them instead of building a new query on every call.
 */
package ru.yandex.mt.translate.dialog.mode.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.yandex.mt.translate.dialog.mode.DialogItem;

public final class DialogDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DialogItem> __insertionAdapterOfDialogItem;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DialogDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDialogItem = new EntityInsertionAdapter<DialogItem>(roomDatabase) {
            @Override
            protected String createQuery() {
                // With OR ABORT, inserting an id that already exists fails the statement instead
                // of replacing the stored row.
                return "INSERT OR ABORT INTO `DialogItem` (`id`,`type`,`text`,`translation`,`recognitionLang`,`translationLang`) VALUES (?,?,?,?,?,?)";
            }

            // Columns bind in the order of the query; null text or translation binds as NULL.
            @Override
            protected void bind(SupportSQLiteStatement statement, DialogItem item) {
                statement.bindLong(1, item.id);
                statement.bindLong(2, item.type);
                if (item.text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.text);
                }
                if (item.translation == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.translation);
                }
                // The language columns have no null branch, so both language fields must be
                // non-null when an item is inserted.
                statement.bindString(5, item.recognitionLang);
                statement.bindString(6, item.translationLang);
            }
        };
        // A SharedSQLiteStatement compiles its query once and reuses it while no other call holds
        // it, so repeated clears share one compiled statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM DialogItem";
            }
        };
    }
}
