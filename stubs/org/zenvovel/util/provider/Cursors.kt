// Stand-in for the e-book engine's provider cursors: one-row and array cursors over MatrixCursor.
package org.zenvovel.util.provider

import android.database.MatrixCursor

/** A cursor of one row with the given columns and values. */
class SimpleCursor(columns: Array<String>, values: Array<out Any?>) : MatrixCursor(columns, 1) {
    init {
        addRow(values)
    }

    companion object {
        /** A cursor that carries [error] in its "error" column. */
        @JvmStatic
        fun error(error: Throwable): SimpleCursor =
            SimpleCursor(arrayOf("error"), arrayOf(error.javaClass.name + ": " + error.message))
    }
}

/** A cursor with one row per byte of [values], in its "value" column. */
class ByteArrayCursor(values: ByteArray) : MatrixCursor(arrayOf("value"), values.size) {
    init {
        values.forEach { addRow(arrayOf<Any?>(it)) }
    }
}

/** A cursor with one row per int of [values], in its "value" column. */
class IntArrayCursor(values: IntArray) : MatrixCursor(arrayOf("value"), values.size) {
    init {
        values.forEach { addRow(arrayOf<Any?>(it)) }
    }
}
