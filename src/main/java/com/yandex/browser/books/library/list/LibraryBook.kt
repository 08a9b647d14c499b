package com.yandex.browser.books.library.list

import androidx.room.Room
import androidx.room.util.DBUtil

/**
 * Data class: equality compares every field, including preview and readingProgress.
 */
data class LibraryBook (
    val id: Long,
    val title: String,
    val authors: List<String>,
    val preview: BookPreview,
    val readingProgress: Room,
    val isFake: Boolean
) {

    init {
        DBUtil.assertsAreIgnored()
    }

}
