/*
 * Maps each book URI, the primary key, to a book id; the non-unique book_id index lets several
 * URIs share one book.
 */
package com.yandex.browser.books.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "book_map",
    primaryKeys = ["book_uri"],
    indices = [Index(value = ["book_id"], unique = false)],
)
data class BookMap(
    @ColumnInfo(name = "book_uri") val bookUri: String,
    @ColumnInfo(name = "book_id") val bookId: Long,
)
