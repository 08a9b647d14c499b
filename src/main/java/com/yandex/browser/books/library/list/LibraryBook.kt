/*
 * Immutable record of a library book: authors, preview, reading progress and a fake flag, calling
 * assertsAreIgnored when built.
 */
package com.yandex.browser.books.library.list

import androidx.room.util.assertsAreIgnored

data class LibraryBook (
    val id: Long,
    val title: String,
    val authors: List<String>,
    val preview: BookPreview,
    val readingProgress: BookReadingProgress,
    val isFake: Boolean
) {

    init {
        assertsAreIgnored()
    }

}
