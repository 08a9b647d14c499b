/*
 * Handles database corruption by deleting the affected files. Errors along the way are caught and
 * put into PushException objects that are never thrown, so neither the handler nor the delete
 * helper lets those exceptions out.
 */
package ru.yandex.searchplugin.assistant;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.File;
import java.util.List;

import ru.yandex.searchplugin.push.PushException;

public final class DefaultDatabaseErrorHandlerWithLogging implements DatabaseErrorHandler {
    public static void deleteDatabaseFile(final String path) {
        // In-memory and blank paths have no file to delete, so they are skipped.
        if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
            return;
        }
        try {
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception exception) {
            new PushException("Delete failed: " + exception.getMessage());
        }
    }

    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(final SQLiteDatabase database) {
        new PushException("Database is corrupted " + database.getPath());
        if (database.isOpen()) {
            List<Pair<String, String>> list = null;
            try {
                // The attached database list is read while the connection is still open, before
                // close is called.
                try {
                    list = database.getAttachedDbs();
                } catch (SQLiteException e) {
                    new PushException("Couldn't get attached dbs: " + e.getMessage());
                }
                try {
                    database.close();
                } catch (SQLiteException e2) {
                    new PushException("Couldn't close db: " + e2.getMessage());
                }
            } finally {
                // The finally block runs deletion even if closing failed. With a list, each
                // attached path is deleted; if listing failed, only the main database path is.
                if (list != null) {
                    for (Pair<String, String> pair : list) {
                        deleteDatabaseFile(pair.second);
                    }
                } else {
                    deleteDatabaseFile(database.getPath());
                }
            }
            return;
        }
        // A database that is already closed cannot be asked for attached databases, so only its
        // own path is deleted.
        deleteDatabaseFile(database.getPath());
    }
}
