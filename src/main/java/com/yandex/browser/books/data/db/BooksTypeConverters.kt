package com.yandex.browser.books.data.db

import androidx.room.TypeConverter

/**
 * A book's authors are kept in one TEXT column, joined by the repository's DELIMITER ("\t\r\n"),
 * the form in which the duplicate lookup passes them.
 */
class BooksTypeConverters {
    @TypeConverter
    fun authorsToString(authors: List<String>): String = authors.joinToString("\t\r\n")

    @TypeConverter
    fun stringToAuthors(authors: String): List<String> = authors.split("\t\r\n")
}
