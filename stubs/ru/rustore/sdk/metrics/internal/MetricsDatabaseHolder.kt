// Stand-in for the app store metrics SDK's database holder: opens the local event database when first used.
package ru.rustore.sdk.metrics.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class MetricsDatabaseHolder private constructor(val database: Lazy<SQLiteDatabase>) {
    constructor(database: MetricsDatabase) : this(lazy { database.writableDatabase })
    constructor(context: Context) : this(MetricsDatabase(context, null))

    /** A holder over the database that [dependency] carries; [next] is the SDK's logging step. */
    constructor(dependency: MetricsDependency, next: Any?) :
        this(lazy { checkNotNull(dependency.databaseHolder) { "no metrics database" }.database.value })
}
