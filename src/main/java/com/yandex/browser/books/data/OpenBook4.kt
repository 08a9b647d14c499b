/*
 * Opens books by file path: each function turns the path into a file Uri for addBookOrGetExisting,
 * and openBookRecord also stores the path mapping, while openBookFile runs the lookup inside task.
 */
package com.yandex.browser.books.data

import android.net.Uri
import com.yandex.browser.books.data.db.BookMap
import com.yandex.browser.config.Config
import java.io.File
import org.zenvovel.book.Book

/**
 * @return the book for [bookPath], or null if it could not be added.
 */
suspend fun BooksRepository.openBookRecord(bookPath: String): Book? {
    val uri = Uri.fromFile(File(bookPath))
    val book = addBookOrGetExisting(uri)
    if (book != null) {
        Config.isBrowser()
        // Runs only when a book came back, so the map row gets a real id.
        db.books().insert(BookMap(bookUri = bookPath, bookId = book.id))
    }
    return book
}

suspend fun BooksRepository.openBookFile(bookPath: String): Book? {
    val uri = Uri.fromFile(File(bookPath))
    return task {
        addBookOrGetExisting(uri)
    }
}
