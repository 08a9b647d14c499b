/*
 * Opens a cached copy of a preinstalled book under a forced id, with OpenFakeBookLambda handling
 * the file, and seeds its starting position when none is stored yet.
 */
package com.yandex.browser.books.data

import android.net.Uri
import com.yandex.browser.books.data.db.fake.FakeBook
import java.io.File
import org.zenvovel.book.Book

/**
 * @return the book for [bookPath], or null if it could not be added.
 */
suspend fun BooksRepository.openFakeBook(bookPath: String, id: Long, fakeBook: FakeBook): Book? = task {
    val uri = Uri.fromFile(File(bookPath))
    val book = addBookOrGetExisting(
        forcedId = id,
        uriOpenBlock = OpenFakeBookLambda(repository = this@openFakeBook, uri = uri),
        addFailedBlock = {}
    )
    if (book != null) {
        val position = fakeBook.startPosition
        val positionIsSet = db.books().checkHasProgress(book.id)
        // Existing progress wins. The fake book's start position is written only when the database
        // has none, as a paragraph;element;char string such as 3;0;12, together with the
        // vocalization position.
        if (!positionIsSet) {
            fbreaderDb.apply {
                config.stringOption(
                    "book-position",
                    book.id.toString(),
                    ""
                ).value =
                    "${position.paragraphIndex};${position.elementIndex};${position.charIndex}"
                storeBookVocalizationPosition(book.id, position)
            }
        }
        db.books().setTimestamp(System.currentTimeMillis(), book.id)
    }
    book
}
