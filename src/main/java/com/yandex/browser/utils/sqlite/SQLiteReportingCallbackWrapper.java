/*
 * Wraps another SQLite open-helper callback and passes every lifecycle event straight through,
 * except that database corruption is reported to the main reporter first. The name used in reports
 * comes from the constructor, and a null name stands for an in-memory database.
 */
package com.yandex.browser.utils.sqlite;

import kotlin.collections.MapsKt;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.report.ReportManager;

import kotlin.Pair;

public final class SQLiteReportingCallbackWrapper extends SupportSQLiteOpenHelper.Callback {

    public final SupportSQLiteOpenHelper.Callback callback;
    public final String databaseName;

    public SQLiteReportingCallbackWrapper(String databaseName, SupportSQLiteOpenHelper.Callback callback) {
        // Takes the wrapped callback's schema version, so the framework sees the same version it
        // would without the wrapper.
        super(callback.version);
        this.callback = callback;
        this.databaseName = databaseName == null ? "in-memory" : databaseName;
    }

    @Override
    public void onConfigure(SupportSQLiteDatabase db) {
        this.callback.onConfigure(db);
    }

    @Override
    public void onCorruption(SupportSQLiteDatabase db) {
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
    public void onCreate(SupportSQLiteDatabase db) {
        this.callback.onCreate(db);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        this.callback.onOpen(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(db, oldVersion, newVersion);
    }
}
