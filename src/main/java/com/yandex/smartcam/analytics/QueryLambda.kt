/*
 * QueryLambda is a function object whose classId picks one of six jobs. Branch 0 writes the items
 * and the query into an analytics ParamsBuilder and returns Unit. All other branches treat the
 * argument as a SQLiteConnection and prepare the query text as a statement. They bind every item
 * as text to positional parameters, step through the rows into a list of row objects and close the
 * statement in a finally block. Branches 1 to 4 read columns by fixed position, while the else
 * branch looks positions up by column name.
 */
package com.yandex.smartcam.analytics

import com.yandex.browser.dashboard.db.room.DashboardTypeConverters
import com.yandex.browser.dashboard.db.room.cross.DashboardCrossTableDao_Impl
import com.yandex.browser.dashboard.db.room.cross.DashboardHostIconData
import com.yandex.browser.dashboard.db.room.cross.DashboardHostNodeData
import com.yandex.browser.dashboard.db.room.cross.DashboardUrlIconData
import com.yandex.browser.dashboard.db.room.host.DashboardHostTruncatedData
import com.yandex.browser.dashboard.db.room.url.DashboardUrlEntity
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder

import androidx.sqlite.SQLiteConnection

import flex.command.Command

// classId selects which of the merged lambdas this instance runs
class QueryLambda(private val classId: Int, private val query: String, private val items: ArrayList<*>) : (Any?) -> Any? {
    /**
     * The dao argument is not stored; only classId, query and items reach the primary constructor.
     */
    constructor(query: String, items: ArrayList<*>, dao: DashboardCrossTableDao_Impl, classId: Int) : this(classId, query, items)

    /**
     * With no classId given, classId is 0, so the instance runs the analytics branch.
     */
    constructor(query: String, items: ArrayList<*>) : this(0, query, items)

    override fun invoke(arg: Any?): Any? {
        when (this.classId) {
            0 -> {
                val builder = arg as ParamsBuilder
                // For items ["photo", "text"], "modes" becomes "photo,text"; an empty list gives
                // an empty string.
                builder.param(this.items.joinToString(","), "modes")
                builder.param(this.query, "selectedMode")
                return Unit
            }
            1 -> {
                // Here query holds SQL rather than an analytics value, and the argument must be a
                // SQLiteConnection or the cast throws.
                val query = (arg as SQLiteConnection).prepare(this.query)
                try {
                    // Parameter positions start at 1, so items ["a", "b"] bind "a" to position 1
                    // and "b" to position 2. Every item must be a String, or the cast throws.
                    var n = 1
                    this.items.forEach { value ->
                        query.bindText(n, value as String)
                        ++n
                    }
                    val resultList = mutableListOf<DashboardHostIconData>()
                    // The loop reads rows while step reports a row is available; a query with no
                    // rows yields an empty list.
                    while (query.step()) {
                        // Column 0 is read as text with no null check. Blob columns go through
                        // toBitmap, with SQL NULL passed on as null. Integer columns are read as
                        // Long and narrowed with toInt.
                        resultList.add(DashboardHostIconData(
                            query.getText(0),
                            DashboardTypeConverters.toBitmap(if (query.isNull(1)) null else query.getBlob(1)),
                            if (query.isNull(2)) null else query.getLong(2).toInt(),
                            DashboardTypeConverters.toBitmap(if (query.isNull(3)) null else query.getBlob(3)),
                            if (query.isNull(4)) null else query.getLong(4).toInt(),
                        ))
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed on success and on any exception.
                    return resultList
                } finally { query.close() }
            }
            2 -> {
                val query = (arg as SQLiteConnection).prepare(this.query)
                try {
                    var n = 1
                    this.items.forEach { value ->
                        query.bindText(n, value as String)
                        ++n
                    }
                    val resultList = mutableListOf<DashboardHostNodeData>()
                    while (query.step()) {
                        // The eleven columns are read by position: 0 as text, 1 to 5 as bitmaps, 6
                        // to 8 as nullable text and 9 to 10 as nullable ints.
                        resultList.add(DashboardHostNodeData(
                            query.getText(0),
                            DashboardTypeConverters.toBitmap(if (query.isNull(1)) null else query.getBlob(1)),
                            DashboardTypeConverters.toBitmap(if (query.isNull(2)) null else query.getBlob(2)),
                            DashboardTypeConverters.toBitmap(if (query.isNull(3)) null else query.getBlob(3)),
                            DashboardTypeConverters.toBitmap(if (query.isNull(4)) null else query.getBlob(4)),
                            DashboardTypeConverters.toBitmap(if (query.isNull(5)) null else query.getBlob(5)),
                            if (query.isNull(6)) null else query.getText(6),
                            if (query.isNull(7)) null else query.getText(7),
                            if (query.isNull(8)) null else query.getText(8),
                            if (query.isNull(9)) null else query.getLong(9).toInt(),
                            if (query.isNull(10)) null else query.getLong(10).toInt()))
                    }
                    return resultList
                } finally { query.close() }
            }
            3 -> {
                val query = (arg as SQLiteConnection).prepare(this.query)
                try {
                    var n = 1
                    this.items.forEach { value ->
                        query.bindText(n, value as String)
                        ++n
                    }
                    val resultList = mutableListOf<DashboardUrlIconData>()
                    while (query.step()) {
                        // Unlike the host branch, column 1 here is nullable text and only column 2
                        // is converted to a bitmap.
                        resultList.add(DashboardUrlIconData(
                            query.getText(0),
                            if (query.isNull(1)) null else query.getText(1),
                            DashboardTypeConverters.toBitmap(if (query.isNull(2)) null else query.getBlob(2)),
                            if (query.isNull(3)) null else query.getLong(3).toInt(),
                            if (query.isNull(4)) null else query.getLong(4).toInt(),))
                    }
                    return resultList
                } finally { query.close() }
            }
            4 -> {
                val query = (arg as SQLiteConnection).prepare(this.query)
                try {
                    var n = 1
                    this.items.forEach { value ->
                        query.bindText(n, value as String)
                        ++n
                    }
                    val resultList = mutableListOf<DashboardHostTruncatedData>()
                    while (query.step()) {
                        // The argument order differs from the column order: column 2 is passed
                        // first as a nullable Long without narrowing, then column 0, then column
                        // 1.
                        resultList.add(DashboardHostTruncatedData(
                            if (query.isNull(2)) null else query.getLong(2),
                            query.getText(0),
                            if (query.isNull(1)) null else query.getText(1)))
                    }
                    return resultList
                } finally { query.close() }
            }
            else -> {
                val query = (arg as SQLiteConnection).prepare(this.query)
                try {
                    var n = 1
                    this.items.forEach { value ->
                        query.bindText(n, value as String)
                        ++n
                    }
                    // Column positions are resolved by name once, before the loop, so this branch
                    // does not depend on the order in which the query selects its columns.
                    val columnIndex = Command.getColumnIndexOrThrow(query, "url_url")
                    val columnIndex2 = Command.getColumnIndexOrThrow(query, "url_icon_crc")
                    val columnIndex3 = Command.getColumnIndexOrThrow(query, "url_target_url")
                    val columnIndex4 = Command.getColumnIndexOrThrow(query, "url_last_access")
                    val resultList = mutableListOf<DashboardUrlEntity>()
                    while (query.step()) {
                        // url_url and url_last_access are read with no null check, and last access
                        // stays a Long.
                        resultList.add(DashboardUrlEntity(
                            query.getText(columnIndex),
                            if (query.isNull(columnIndex2)) null else query.getLong(columnIndex2),
                            if (query.isNull(columnIndex3)) null else query.getText(columnIndex3),
                            query.getLong(columnIndex4),))
                    }
                    return resultList
                } finally { query.close() }
            }
        }
    }
}
