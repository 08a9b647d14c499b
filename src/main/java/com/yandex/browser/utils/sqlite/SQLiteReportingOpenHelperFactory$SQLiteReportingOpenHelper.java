/*
 * Wraps a framework open helper so that a failure to open a writable database carries the database
 * name and the expected version. Every other call passes through to the delegate. Only
 * getWritableDatabase catches SQLiteException; it wraps it as the cause of a new exception and
 * throws that unchecked through sneakyThrow.
 */
package com.yandex.browser.utils.sqlite;

import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.zxing.WriterException;

public final class SQLiteReportingOpenHelperFactory$SQLiteReportingOpenHelper implements SupportSQLiteOpenHelper {

    public final FrameworkSQLiteOpenHelper delegate;
    /**
     * Used only to label the failure message.
     */
    public final int databaseVersion;

    public SQLiteReportingOpenHelperFactory$SQLiteReportingOpenHelper(FrameworkSQLiteOpenHelper delegate, int databaseVersion) {
        this.delegate = delegate;
        this.databaseVersion = databaseVersion;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        FrameworkSQLiteOpenHelper frameworkSQLiteOpenHelper = this.delegate;
        try {
            return frameworkSQLiteOpenHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            String str = frameworkSQLiteOpenHelper.getDatabaseName();
            // A null name means an in-memory database; for example, version 3 gives "Failed to
            // open DB: in-memory, version: 3".
            if (str == null) {
                str = "in-memory";
            }
            // The original SQLiteException stays reachable as the cause.
            throw sneakyThrow(new WriterException("Failed to open DB: " + str + ", version: " + this.databaseVersion).initCause(e));
        }
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return this.delegate.getReadableDatabase();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the checked exception escapes without a throws clause;
        // the RuntimeException return type only lets callers write throw, and no value is ever
        // returned.
        throw (T) thrown;
    }
}
