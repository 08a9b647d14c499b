/*
 * Passes calls through to a LimitedSizeDatabase and can wrap each operation in one SQLite
 * transaction, so the list links and the meta row change together or not at all. Writes and drops
 * catch SQLite errors instead of throwing, while reads let them propagate.
 */
package com.yandex.browser.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.os.StatFs;

import androidx.room.util.DBUtilApp;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import yads.mx$$ExternalSyntheticLambda0;

public final class LimitedSizeDatabaseWrapper {

    public final Context context;
    public final long maxSize;
    /**
     * When true, every call runs between beginTransaction and endTransaction. endTransaction sits
     * in finally, so the transaction rolls back if the inner call throws before
     * setTransactionSuccessful.
     */
    public final boolean withTransaction;
    public final LimitedSizeDatabase limitedSizeDatabase;

    public LimitedSizeDatabaseWrapper(Context context, long maxSize, boolean withTransaction) {
        this.context = context;
        this.maxSize = maxSize;
        this.withTransaction = withTransaction;
        // Uses the same cap as maxSize, so the early size check in setData here matches the inner
        // one.
        this.limitedSizeDatabase = new LimitedSizeDatabase(maxSize);
    }

    public final void onCreate(final SupportSQLiteDatabase db) {
        if (withTransaction) {
            db.beginTransaction();
            try {
                limitedSizeDatabase.onCreate(db);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            limitedSizeDatabase.onCreate(db);
        }
    }

    public final void dropData(final SupportSQLiteDatabase db, final UUID windowId) {
        // Any SQLiteException from the drop, including one raised while ending the transaction, is
        // caught below and never reaches the caller.
        try {
            if (withTransaction) {
                db.beginTransaction();
                try {
                    limitedSizeDatabase.dropData(db, windowId);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } else {
                limitedSizeDatabase.dropData(db, windowId);
            }
        } catch (SQLiteException ignored) {
            DBUtilApp.assertsAreIgnored();
        }
    }

    public final byte[] getData(final SupportSQLiteDatabase db, final UUID windowId) {
        if (withTransaction) {
            db.beginTransaction();
            try {
                // The result is captured before success is marked so that it can be returned after
                // endTransaction runs in finally.
                var data = limitedSizeDatabase.getData(db, windowId);
                db.setTransactionSuccessful();
                return data;
            } finally {
                db.endTransaction();
            }
        }
        return limitedSizeDatabase.getData(db, windowId);
    }

    public final void setData(final SupportSQLiteDatabase db, final UUID windowId, final byte[] data) {
        // Oversize data is turned away here before any transaction starts, so it returns quietly
        // instead of reaching the inner IOException.
        if (data.length > maxSize) {
            mx$$ExternalSyntheticLambda0.m("Can't insert data: too large " + data.length);
            return;
        }
        try {
            if (withTransaction) {
                db.beginTransaction();
                try {
                    limitedSizeDatabase.setData(db, windowId, data);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } else {
                limitedSizeDatabase.setData(db, windowId, data);
            }
        } catch (SQLiteDatabaseCorruptException ignored) {
            // Measure free space on the nearest existing directory of the files dir
            File rootDir = context.getFilesDir();
            File file = rootDir;
            long availableSize = 0;
            // Walks up from the files dir to the first directory that exists. availableSize stays
            // 0 if none exists or if StatFs rejects the path.
            do {
                if (file.exists()) {
                    try {
                        StatFs statFs = new StatFs(file.getAbsolutePath());
                        // Free bytes are available blocks times block size. For example, 1000
                        // blocks of 4096 bytes give 4,096,000 bytes, which is 4000 in availableKb.
                        availableSize = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
                    } catch (IllegalArgumentException ignoredAgain) {
                    }
                    break;
                }
                file = file.getParentFile();
            } while (file != null);
            if (file == null) {
                Objects.toString(rootDir);
            }
            long availableKb = availableSize / 1024;
            DBUtilApp.assertsAreIgnored();
        } catch (SQLiteException ignored) {
            // This broader catch comes after the corruption catch because
            // SQLiteDatabaseCorruptException is a subclass of SQLiteException, and Java requires
            // the narrower catch first.
            DBUtilApp.assertsAreIgnored();
        }
    }
}
