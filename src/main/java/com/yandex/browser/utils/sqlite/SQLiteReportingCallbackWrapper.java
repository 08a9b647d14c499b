/*
 * Wraps another SQLite open-helper callback and passes every lifecycle event straight through,
 * except that database corruption is reported to the main reporter first. The name used in reports
 * comes from the constructor, and a null name stands for an in-memory database.
 */
package com.yandex.browser.utils.sqlite;

import kotlin.collections.MapsKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.yandex.report.ReportManager;

import java.io.IOException;

import kotlin.Pair;

import yads.SqliteOpenHelperCallback;

public final class SQLiteReportingCallbackWrapper extends SqliteOpenHelperCallback {

    public final SqliteOpenHelperCallback callback;
    public final String databaseName;

    public SQLiteReportingCallbackWrapper(String databaseName, SqliteOpenHelperCallback callback) {
        // Takes the wrapped callback's schema version, so the framework sees the same version it
        // would without the wrapper.
        super(callback.version, 4);
        this.callback = callback;
        this.databaseName = databaseName == null ? "in-memory" : databaseName;
    }

    @Override
    public void onConfigure(FrameworkSQLiteDatabase db) {
        this.callback.onConfigure(db);
    }

    @Override
    public void onCorruption(FrameworkSQLiteDatabase db) {
        Pair[] reportMetrics = new Pair[2];
        reportMetrics[0] = new Pair("name", this.databaseName);
        // The version reported is the wrapped callback's; for example, name "bookmarks.db" with
        // version 5 logs {name=bookmarks.db, version=5}.
        reportMetrics[1] = new Pair("version", this.callback.version);
        // The event is logged before delegating, so it is recorded even if the wrapped handler
        // throws.
        ReportManager.getReporter("main").logEvent("database corruption detected", MapsKt.mapOf(reportMetrics));
        this.callback.onCorruption(db);
    }

    @Override
    public void onCreate(FrameworkSQLiteDatabase db) throws IOException {
        this.callback.onCreate(db);
    }

    @Override
    public void onDowngrade(FrameworkSQLiteDatabase db, int oldVersion, int newVersion) throws IOException {
        this.callback.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(FrameworkSQLiteDatabase db) throws IOException {
        this.callback.onOpen(db);
    }

    @Override
    public void onUpgrade(FrameworkSQLiteDatabase db, int oldVersion, int newVersion) throws IOException {
        this.callback.onUpgrade(db, oldVersion, newVersion);
    }
}
