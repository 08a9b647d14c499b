// Stand-in for the app store metrics SDK's local event database: the one table the tree writes events to.
package ru.rustore.sdk.metrics.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class MetricsDatabase(context: Context, private val factory: Any?) :
    MetricsDatabaseHelper(context, "metrics_events.db", 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE metrics_event_table (uuid TEXT PRIMARY KEY, metrics_event BLOB)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
