package com.yandex.contacts.provider

import android.database.Cursor
import com.yandex.android.common.logger.Log

/** Reads a row's value by column name; a column missing from the cursor throws. */
object CursorColumns {

    @JvmStatic
    fun getNullableString(cursor: Cursor, column: String): String? =
        cursor.getString(cursor.getColumnIndexOrThrow(column))

    /** A null value throws IllegalStateException naming the column. */
    @JvmStatic
    fun getString(cursor: Cursor, column: String): String =
        checkNotNull(getNullableString(cursor, column)) { "Column $column is null" }

    @JvmStatic
    fun getLong(cursor: Cursor, column: String): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(column))
}

/** Reports a row that breaks what the reader requires of every row; the caller skips the row. */
internal fun mandatoryFeature(feature: String) {
    Log.e("ContactCursorReader", feature)
}
