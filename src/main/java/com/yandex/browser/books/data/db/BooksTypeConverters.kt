package com.yandex.browser.books.data.db

import androidx.room.TypeConverter
import com.yandex.browser.books.data.DELIMITER

/**
 * A book's authors are kept in one TEXT column, joined by the repository's delimiter, the form in
 * which the duplicate lookup passes them.
 */
class BooksTypeConverters {
    @TypeConverter
    fun authorsToString(authors: List<String>): String = authors.joinToString(DELIMITER)

    @TypeConverter
    fun stringToAuthors(authors: String): List<String> = authors.split(DELIMITER)
}
