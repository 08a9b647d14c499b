/*
 * Finds a book id for a Uri, keyed by its string form, or gets one by adding a fake book for that
 * Uri.
 */
package com.yandex.browser.books.data

import android.net.Uri

internal class BookIdForUriLookup(private val repository: BooksRepository, private val bookUri: Uri) {
    fun bookId(): Long? {
        return repository.db.books().getBookId(bookUri.toString())
    }

    /**
     * The add and remove callbacks both act on a fake book for this same Uri.
     */
    fun addOrGetExisting(): Long? {
        return repository.addBookOrGetExisting(
            null,
            { repository.addFakeBook(bookUri) },
            { repository.removeFakeBook(bookUri) }
        )
    }
}
