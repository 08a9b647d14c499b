/*
 * Reads one book's stored data by id: existence, entity, title and preview page count from the
 * books database, the preview or cover from the preview file path, and whether a fake book with
 * this id is open.
 */
package com.yandex.browser.books.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.yandex.browser.books.data.db.BookEntity
import com.yandex.browser.books.library.list.BookPreview

internal class BookLoader(private val repository: BooksRepository, private val bookId: Long) {
    fun bookExists(): Boolean = repository.db.books().bookExists(bookId)

    fun bookEntity(): BookEntity? = repository.db.books().getBookEntity(bookId)

    fun bookTitle(): String? = repository.db.books().bookTitle(bookId)

    fun isFakeBookOpen(): Boolean {
        // Checks the fake books config's current list; an empty list gives false.
        return repository.fakeBooksDb.mClientConfigData.value.any { it.libraryBook.id == bookId }
    }

    fun bookPreview(): BookPreview {
        val previewPagesCount = repository.db.books().previewPagesCount(bookId)
        // This path can be null, as the nullable handling in bookCover shows.
        val previewPath = repository.files.previewFilePath(bookId)
        return BookPreview(previewPath, previewPagesCount)
    }

    /**
     * With no preview path, or a file that cannot be decoded, the cover is null.
     */
    fun bookCover(): Bitmap? = repository.files.previewFilePath(bookId)?.let { BitmapFactory.decodeFile(it) }
}
