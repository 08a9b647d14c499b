/*
 * Caches one writable SQLiteDatabaseWrapper per open datasync database file in a map keyed by
 * WrapperKey, so callers asking for the same database share one wrapper and one connection. The
 * two openDatabaseWrapped overloads are synchronized on the manager: each looks the key up and, on
 * a miss, builds the right helper, opens it writable and stores the wrapper. File names come from
 * getDatabaseName, which getDatabaseHelper and hasDatabase$1 also use, so all three agree on which
 * file belongs to which database. Both open methods key with backup false, so a backup copy is
 * reached only through getDatabaseHelper, which builds a fresh helper on each call and caches
 * nothing.
 */
package com.yandex.datasync.internal.database;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.database.helpers.BackupDatabaseHelper;
import com.yandex.datasync.internal.database.helpers.BaseDatabaseHelper;
import com.yandex.datasync.internal.database.helpers.DatabasesDatabaseHelper;
import com.yandex.datasync.internal.database.helpers.SnapshotDatabaseHelper;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;

import java.util.HashMap;
import java.util.Objects;

/**
 * Opens the datasync databases and keeps one writable wrapper per database: per context a list of
 * its databases, and per database a snapshot and a backup copy.
 */
public final class DatabaseManager {
    public final Context context;
    /** Guarded by this manager. */
    public final HashMap<WrapperKey, SQLiteDatabaseWrapper> databaseWrappers = new HashMap<>();

    public DatabaseManager(@NonNull Context context) {
        // The application context is kept rather than the caller's, so a long-lived manager does
        // not hold a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
    }

    /** The database that lists the context's databases. */
    public synchronized SQLiteDatabaseWrapper openDatabaseWrapped(@NonNull YDSContext databaseContext) {
        // A null id marks the list database; snapshot keys always carry a non-null id, so the two
        // kinds of key cannot be equal.
        WrapperKey key = new WrapperKey(databaseContext, null, false);
        SQLiteDatabaseWrapper wrapper = databaseWrappers.get(key);
        if (wrapper == null) {
            // For a context whose lowercase name is user, the list file is named user_databases.
            DatabasesDatabaseHelper helper = new DatabasesDatabaseHelper(context,
                    databaseContext.nameLowerCase() + "_databases", DatabasesDatabaseHelper.databaseListeners);
            // Opening happens inside the synchronized method, so two threads asking at once cannot
            // open and cache two connections to the same file; getWritableDatabase may create or
            // upgrade the file here.
            wrapper = new SQLiteDatabaseWrapper(helper.getWritableDatabase(), databaseContext, null);
            databaseWrappers.put(key, wrapper);
        }
        return wrapper;
    }

    /** The snapshot database of one database. */
    public synchronized SQLiteDatabaseWrapper openDatabaseWrapped(@NonNull YDSContext databaseContext,
                                                                  @NonNull String databaseId) {
        WrapperKey key = new WrapperKey(databaseContext, databaseId, false);
        SQLiteDatabaseWrapper wrapper = databaseWrappers.get(key);
        if (wrapper == null) {
            // Same miss path as the list database, but the helper comes from getDatabaseHelper so
            // the snapshot file name matches the one hasDatabase$1 checks.
            wrapper = new SQLiteDatabaseWrapper(
                    getDatabaseHelper(databaseContext, databaseId, false).getWritableDatabase(),
                    databaseContext, databaseId);
            databaseWrappers.put(key, wrapper);
        }
        return wrapper;
    }

    /**
     * Not synchronized and not cached: each call returns a new helper, and the caller owns
     * whatever database it opens from it.
     */
    public BaseDatabaseHelper getDatabaseHelper(@NonNull YDSContext databaseContext, @NonNull String databaseId,
                                                boolean backup) {
        String name = getDatabaseName(databaseContext, databaseId, backup);
        return backup
                ? new BackupDatabaseHelper(context, name, BackupDatabaseHelper.databaseListeners)
                : new SnapshotDatabaseHelper(context, name, SnapshotDatabaseHelper.databaseListeners);
    }

    /** True once the database's snapshot is stored on the device. */
    public boolean hasDatabase$1(@NonNull YDSContext databaseContext, @NonNull String databaseId) {
        // Only checks that the snapshot file exists under the app's database directory; it neither
        // opens the file nor consults the wrapper cache.
        return context.getDatabasePath(getDatabaseName(databaseContext, databaseId, false)).exists();
    }

    private static String getDatabaseName(YDSContext databaseContext, String databaseId, boolean backup) {
        // Example: lowercase context name user and id abc give user_abc, or user_abc_backup when
        // backup is true.
        return databaseContext.nameLowerCase() + "_" + databaseId + (backup ? "_backup" : "");
    }

    /** Identifies one open database: its context, its id (null for the list) and its copy. */
    public static final class WrapperKey {
        public final YDSContext databaseContext;
        public final String databaseId;
        public final boolean backup;

        public WrapperKey(YDSContext databaseContext, String databaseId, boolean backup) {
            this.databaseContext = databaseContext;
            this.databaseId = databaseId;
            this.backup = backup;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WrapperKey)) {
                return false;
            }
            WrapperKey other = (WrapperKey) o;
            // The context is compared by reference, and the id with Objects.equals so two null ids
            // (list databases) match; hashCode hashes the same three fields.
            return databaseContext == other.databaseContext && backup == other.backup
                    && Objects.equals(databaseId, other.databaseId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(databaseContext, databaseId, backup);
        }
    }
}
