package com.yandex.browser.books.data.db

import kotlinx.coroutines.flow.Flow

/**
 * The books table and the map from a book's file or content uri to its id, as the repository and
 * its helpers read and write them.
 */
interface BookDao {
    /** Every book, newest added first; re-emits when the book table changes. */
    fun all(): Flow<List<BookEntity>>

    /** At most five opened books that are not finished, last opened first. */
    fun getRecentBooks(): Flow<List<BookEntity>>

    suspend fun get(id: Long): BookEntity?

    fun findIdsByAuthorsAndTitle(authors: String, title: String): List<Long>

    fun save(book: BookEntity): Long

    fun insert(map: BookMap)

    suspend fun updateReadingProgress(bookId: Long, progress: Int)

    suspend fun setTimestamp(timestamp: Long, bookId: Long)

    suspend fun getLatestOpenedBookId(): Long?

    suspend fun getLatestLibraryBookId(): Long?

    suspend fun getLatestBookId(): Long?

    fun getBookIdFlowForUri(uri: String): Flow<Long?>

    fun getBookId(uri: String): Long?

    suspend fun checkHasProgress(id: Long): Boolean

    suspend fun delete(id: Long)

    suspend fun removeProgress(id: Long)

    suspend fun setProgress(progress: Int, id: Long)
}
