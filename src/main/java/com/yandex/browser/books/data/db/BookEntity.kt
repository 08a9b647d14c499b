package com.yandex.browser.books.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * `authors` is stored in a TEXT column through BooksTypeConverters. With autoGenerate, an id of 0
 * on insert gets a new row id.
 */
@Entity(tableName = "book")
data class BookEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "authors") val authors: List<String>,
    @ColumnInfo(name = "add_timestamp") val addTimestamp: Long,
    @ColumnInfo(name = "open_timestamp") val openTimestamp: Long?,
    @ColumnInfo(name = "reading_progress") val readingProgress: Int,
    @ColumnInfo(name = "preview_color") val previewColor: Int,
)
