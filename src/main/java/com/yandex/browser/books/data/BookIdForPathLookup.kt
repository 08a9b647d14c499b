/*
 * Looks up a book id by a path string, either as a Flow of ids or as one direct read.
 */
package com.yandex.browser.books.data

import kotlinx.coroutines.flow.Flow

internal class BookIdForPathLookup(private val repository: BooksRepository, private val bookPath: String) {
    fun bookIds(): Flow<Long?> {
        return repository.db.books().getBookIdFlowForUri(bookPath)
    }

    fun bookId(): Long? {
        return repository.db.books().getBookId(bookPath)
    }
}
