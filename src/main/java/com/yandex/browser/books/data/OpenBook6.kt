/*
 * Opens, deletes and resets books that are held either as preinstalled asset books in fakeBooksDb
 * or as stored files. openFakeOrFileBook checks fakeBooksDb first and copies a matching asset into
 * the cache before opening it. deleteBook and clearBookPosition both reset user progress on the
 * main dispatcher, then blank the stored position strings in fbreaderDb.
 */
package com.yandex.browser.books.data

import com.galraro.slab.SlabHooks
import java.io.File
import kotlinx.coroutines.withContext
import org.zenvovel.book.Book

/**
 * @return Book opened.
 */
suspend fun BooksRepository.openFakeOrFileBook(id: Long): Book? {
    val context = fakeBooksDb.context
    val fakeBook = fakeBooksDb.getAllBooks().value.firstOrNull { it.libraryBook.id == id }
    if (fakeBook != null) {
        val assetFilename = fakeBook.assetFilename
        // Preinstalled books are copied from assets into the cache before being opened.
        val pathToCopy = File(context.cacheDir, "preinstalled_book__$assetFilename").absolutePath
        SlabHooks.copyFileFromAssets(context, "preinstalled_books/$assetFilename", pathToCopy)
        // The fake entry is removed before opening, so later lookups of this id skip the asset
        // path. If opening fails, control falls through to files.book(id).
        fakeBooksDb.removeBook(id)
        val openBook = openFakeBook(bookPath = pathToCopy, id, fakeBook)
        if (openBook != null) {
            return openBook
        }
    }
    val book = files.book(id)
    if (book == null) {
        return null
    } else {
        // Refreshing the timestamp marks the book as just opened. A missing book returns null
        // without touching the database.
        db.books().setTimestamp(System.currentTimeMillis(), id)
        return book
    }
}

/**
 * Delete a book from database.
 */
suspend fun BooksRepository.deleteBook(id: Long) {
    // A fake book is only removed from fakeBooksDb, and the database, files and positions are left
    // untouched.
    if (fakeBooksDb.removeBook(id)) {
        return
    }
    withContext(dispatchers.main) {
        dbHolder.action { resetUserProgressForBook(id) }
    }
    db.books().delete(id)
    files.removeBook(id)
    fbreaderDb.apply {
        config.stringOption("book-position", id.toString(), "").value = ""
        bookVocalizationPosition(id).value = ""
    }
    preferences.preferences.edit()
        .putBoolean("book_statistics_updated", false)
        .apply()
}

/**
 * Resets current reading position.
 */
suspend fun BooksRepository.clearBookPosition(id: Long) {
    withContext(dispatchers.main) {
        dbHolder.action { resetUserProgressForBook(id) }
    }
    db.books().removeProgress(id)
    fbreaderDb.apply {
        config.stringOption("book-position", id.toString(), "").value = ""
        bookVocalizationPosition(id).value = ""
    }
}

/**
 * Stores the reading progress, clamped to 0..100.
 */
suspend fun BooksRepository.setProgress(progress: Int, id: Long) {
    db.books().setProgress(progress.coerceIn(0, 100), id)
}
