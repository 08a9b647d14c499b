// Stand-in for the app store metrics SDK's database helper: the tree only opens it for writing.
package ru.rustore.sdk.metrics.internal

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

abstract class MetricsDatabaseHelper(context: Context, name: String, version: Int) :
    SQLiteOpenHelper(context, name, null, version)
