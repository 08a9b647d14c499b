/*
 * Picks a book id by falling back through database queries and then the first fake book, returning
 * null only when every source is empty.
 */
package com.yandex.browser.books.data

suspend fun BooksRepository.recentBookId(): Long? {
    var launchId = db.books().getLatestOpenedBookId()
    if (launchId == null) {
        launchId = db.books().getLatestLibraryBookId()
        if (launchId == null) {
            launchId = fakeBooksDb.getAllBooks().value.firstOrNull()?.libraryBook?.id
        }
    }
    return launchId
}

suspend fun BooksRepository.latestBookId(): Long? {
    var launchId = db.books().getLatestBookId()
    if (launchId == null) {
        launchId = fakeBooksDb.getAllBooks().value.firstOrNull()?.libraryBook?.id
    }
    return launchId
}

/**
 * Notifies each registered observer that a book was added.
 */
suspend fun BooksRepository.notifyBookAdded() {
    booksDelegates.dispatcher.observers.forEach { it.onBookAdded() }
}
