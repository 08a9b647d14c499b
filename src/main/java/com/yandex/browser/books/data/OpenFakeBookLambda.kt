package com.yandex.browser.books.data

import android.net.Uri
import com.yandex.browser.books.data.db.BookMap
import com.yandex.browser.config.Config

/**
 * Saves the book file for the given id, or, when [mapPath] is set, records the
 * mapping from [uri] to the id instead.
 */
internal class OpenFakeBookLambda(
    private val repository: BooksRepository,
    private val uri: Uri,
    private val mapPath: Boolean = false
) : (Long) -> Any? {
    override fun invoke(id: Long): Any? {
        // In mapping mode the BookMap row stores the whole URI string, not the bare path.
        if (mapPath) {
            Config.isBrowser()
            repository.db.books().insert(BookMap(bookUri = uri.toString(), bookId = id))
            return Unit
        } else {
            // The saveBook result is passed back to the caller unchanged.
            return repository.files.saveBook(id, uri)
        }
    }
}
