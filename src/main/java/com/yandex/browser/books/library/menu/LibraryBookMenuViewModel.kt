/*
 * Backs the menu shown for one library book. The UI sets bookId and observes the LiveData flags.
 * The action methods each launch a repository call for the current bookId in viewModelScope, and
 * the caller does not wait for it to finish.
 */
package com.yandex.browser.books.library.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.browser.books.ioc.`Yatagan$RootComponent$BookShareController`
import com.yandex.browser.books.data.BooksRepository
import com.yandex.browser.books.tts.BookVocalizer
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.tabs.books.reporting.BooksReporter
import kotlinx.coroutines.launch
import com.yandex.browser.books.lib.BooksDelegates

class LibraryBookMenuViewModel(
    val repository: BooksRepository,
    val shareController: `Yatagan$RootComponent$BookShareController`,
    val delegates: BooksDelegates,
    val vocalizer: BookVocalizer,
    val dispatchers: CacheRequestsQueue,
) : ViewModel() {

    /**
     * The cast runs when the view model is built, so construction throws ClassCastException if
     * delegates.reporter is not a BooksReporter.
     */
    val reporter = delegates.reporter as BooksReporter
    /**
     * Stays Long.MAX_VALUE until a caller assigns it, so set it before any action runs.
     */
    var bookId: Long = Long.MAX_VALUE

    /**
     * Every flag starts false; only closeMenu changes isMenuClosed, setting it to true.
     */
    val isMenuClosed = MutableLiveData(false)
    val isResetProgressShown = MutableLiveData(false)
    val isMarkFinishedShown = MutableLiveData(false)
    val isShareShown = MutableLiveData(false)
    val isPlayShown = MutableLiveData(false)
    val isStopShown = MutableLiveData(false)

    fun closeMenu() {
        isMenuClosed.value = true
    }

    fun onRemoveBook() {
        // The coroutine belongs to viewModelScope and is cancelled with it once the view model is
        // cleared.
        viewModelScope.launch {
            repository.removeBook(bookId)
        }
    }

    fun onResetProgress() {
        viewModelScope.launch {
            repository.resetBookProgress(bookId)
        }
    }

    fun onMarkFinished() {
        viewModelScope.launch {
            // 100 percent read marks the book as finished
            repository.updateBookReadingProgress(bookId, 100)
        }
    }
}
