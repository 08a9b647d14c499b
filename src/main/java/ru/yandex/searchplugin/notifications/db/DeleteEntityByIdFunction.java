/*
 * Invoked with a SQLiteConnection, it prepares one parameterized DELETE, binds the id, steps it
 * once and closes the statement before returning.
 */
package ru.yandex.searchplugin.notifications.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteConnectionUtil;

import kotlin.jvm.functions.Function1;

/**
 * Deletes a notification channel (kind 0) or channel group entity by id
 * and returns the number of changed rows.
 */
public final class DeleteEntityByIdFunction implements Function1 {
    public final int kind;
    public final String id;

    public DeleteEntityByIdFunction(String id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 targets the channel table; every other value, not just 1, targets the group
        // table.
        switch (kind) {
            case 0: {
                String entityId = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                String __query = "DELETE FROM notification_channel_entities WHERE _id=?";
                SQLiteStatement statement = connection.prepare(__query);
                try {
                    // SQLite parameter indexes start at 1, so this binds the id to the single ? in
                    // the query.
                    int __argIndex = 1;
                    statement.bindText(__argIndex, entityId);
                    statement.step();
                    // The count is read while the statement is still open and is autoboxed to
                    // satisfy Function1's Object result; an id that matches no row deletes
                    // nothing.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws; the connection stays the caller's.
                    statement.close();
                }
            }
            default: {
                String entityId = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                String __query = "DELETE FROM notification_channel_group_entities WHERE _id=?";
                SQLiteStatement statement = connection.prepare(__query);
                try {
                    int __argIndex = 1;
                    statement.bindText(__argIndex, entityId);
                    statement.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
        }
    }
}
