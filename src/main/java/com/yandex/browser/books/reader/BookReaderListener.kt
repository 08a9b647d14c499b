package com.yandex.browser.books.reader

import org.zenvovel.format.BookException

/**
 * The reader view's listener that BookReaderFragment sets: it ties the view back to its fragment.
 * The field names are the ones its readers use: startStopController is the fragment, client the
 * view it listens to.
 */
internal class BookReaderListener(
    @JvmField val startStopController: BookReaderFragment,
    @JvmField val client: BookReaderView,
) : BookReaderView.Listener {

    /** A failed book load goes to the fragment's model, as the view's deferred failure task does. */
    override fun onError(bookException: BookException?) {
        startStopController.model.onBookReadingFailed(bookException!!)
    }
}
