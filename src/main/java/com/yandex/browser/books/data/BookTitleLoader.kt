/*
 * Resolves a book id from whichever of id, Uri or path was given, preferring them in that order,
 * then loads the title as a Flow or the cover once. Lookups run through repository.task.
 */
package com.yandex.browser.books.data

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class BookTitleLoader(
    private val repository: BooksRepository,
    private val bookId: Long?,
    private val bookUri: Uri?,
    private val bookPath: String?
) {
    suspend fun titleFlow(): Flow<String?> {
        val bookIdFlow: Flow<Long?>? = when {
            bookId != null -> flowOf(bookId)
            // The Uri goes to the path lookup as its string form, the same key BookIdForUriLookup
            // uses.
            bookUri != null -> repository.task { BookIdForPathLookup(repository, bookUri.toString()).bookIds() }
            bookPath != null -> repository.task { BookIdForPathLookup(repository, bookPath).bookIds() }
            else -> null
        }
        return if (bookIdFlow != null) {
            bookIdFlow
                .map { it }
                .map { id -> id?.let { repository.getBookTitle(it) } }
        } else {
            // No way to identify the book was given
            assert(false)
            flowOf(null)
        }
    }

    suspend fun cover(): Bitmap? {
        // If the Uri lookup yields null, the path is tried next, so a later source can still
        // resolve the book.
        val loadedId = bookId
            ?: bookUri?.let { repository.task { BookIdForUriLookup(repository, it).bookId() } }
            ?: bookPath?.let { repository.task { BookIdForPathLookup(repository, it).bookId() } }
        // No source gave an id, so there is no cover.
        if (loadedId == null) {
            return null
        }
        return repository.task { BookLoader(repository, loadedId).bookCover() }
    }
}
