package com.yandex.contacts.provider

import android.database.Cursor
import android.net.Uri

/**
 * One kind of row of the contacts provider: where and which rows to query, and how one row of the
 * cursor becomes a value.
 */
interface CursorReader<T> {
    val contentUri: Uri

    /** A selection over the queried rows; null selects them all. */
    val filter: String?
        get() = null

    val mimeTypes: Array<String>

    val columns: Array<String>

    fun read(cursor: Cursor): T
}
