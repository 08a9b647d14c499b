/*
 * Holds the state of a book reader screen as LiveData and StateFlow values that the screen
 * observes, and reports its lifecycle to analytics and to the observers of the book reader state
 * dispatcher. Visibility changes on isShown log session length, notify dispatcher observers and
 * save the reading progress through the repository. Progress arrives through
 * onReadingProgressChanged and feeds readingPercent, which is used when the screen is hidden and
 * when the model is cleared. Theme, controls, tutorial and vocalization promo values are derived
 * from dark mode, preferences and the vocalizer state, and several of them are observed forever
 * from inside the model.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.reader.toc.`TableOfContentsState$Unavailable`
import com.yandex.browser.books.theme.`ReaderTheme$DarkFacelift`
import com.yandex.browser.books.theme.`ReaderTheme$Dark`
import com.yandex.browser.books.theme.`ReaderTheme$LightFacelift`
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.pdf.util.ZoomUtilsApp
import androidx.room.util.assertsAreIgnored
import com.yandex.android.common.logger.Log
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.books.base.observeChangesForever
import com.yandex.browser.books.data.BooksRepository
import com.yandex.browser.books.data.db.FbreaderDatabase
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.books.library.list.BookPreview
import com.yandex.browser.books.reader.controls.ControlsState
import com.yandex.browser.books.reader.toc.TableOfContentsState
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.books.tts.BookVocalizer
import com.yandex.browser.tabs.books.BookReaderStateDispatcher
import com.yandex.browser.tabs.books.reporting.BooksReporter
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.zenvovel.book.Book
import org.zenvovel.format.BookException
import org.zenvovel.view.PageInText
import com.yandex.browser.books.lib.BooksDelegates

class BookReaderViewModel(
    val repository: BooksRepository,
    val darkModeState: AssertionDialog,
    val preferences: BooksPreferences,
    val delegates: BooksDelegates,
    val conditions: `BookReaderFragment$VocalizationPromoConditions`,
    val fbreaderDb: FbreaderDatabase,
    val vocalizer: BookVocalizer,
) : ViewModel() {
    /**
     * Read only when a reading failure is reported, where its debug info is added to the report.
     */
    var startData: Bundle? = null
    /**
     * Captured once at construction, while onReadingProgressChanged asks the delegates again on
     * each call.
     */
    val isVocalizationEnabled: Boolean = delegates.isVocalizationEnabled()
    val bookLoaded = MutableStateFlow(false)
    val book = MutableLiveData<Book?>()
    val bookInfo = MutableLiveData<BookInfo?>()

    val reporter = delegates.reporter as BooksReporter

    /**
     * Observed forever from construction, so each value set here triggers reporting even with no
     * screen observing it.
     */
    val isShown = MutableLiveData<Boolean>().apply {
        observeForever { isShown ->
            if (isShown) {
                BooksReporter.getReporter().logEvent("bookreader read screen shown")
                // Records when the screen became visible, so the next hide can report how long it
                // stayed shown.
                reporter.readerResumedTimestamp = SystemClock.uptimeMillis()
                val stateDispatcher = delegates.stateDispatcher as BookReaderStateDispatcher
                stateDispatcher.lastBookId = book.value?.id
                for (item in stateDispatcher.observers) {
                    item.onReaderIsShown()
                }
            } else {
                BooksReporter.getReporter().logEvent("bookreader read screen hidden", buildMap {
                    val now = SystemClock.uptimeMillis()
                    // Integer division in whole seconds; for example, resumed at 10000 ms and
                    // hidden at 75500 ms gives 65.
                    val secondsShown = (now - reporter.readerResumedTimestamp) / 1000

                    val secondsShownKey = "session_seconds"
                    val secondsShownCandidate = secondsShown
                    // The duration is sent only when a resume time was recorded and at least one
                    // full second passed, so a hide with no prior show reports no duration.
                    if (reporter.readerResumedTimestamp > 0 && secondsShown > 0) {
                        put(secondsShownKey, secondsShownCandidate)
                    }
                    // Cleared so that a second hide without a new show cannot report the same
                    // session again.
                    reporter.readerResumedTimestamp = 0L
                })
                val stateDispatcher = delegates.stateDispatcher as BookReaderStateDispatcher
                stateDispatcher.lastBookId = book.value?.id
                for (item in stateDispatcher.observers) {
                    item.onReaderWasShown()
                }
                // Progress is saved only when a book is set and a percent can be derived, on the
                // model's scope so it is cancelled with the model.
                book.value?.let { book ->
                    readingPercent()?.let { percent ->
                        viewModelScope.launch {
                            repository.saveReadingProgress(book.id, percent)
                        }
                    }
                }
            }
        }
    }
    var progressPercent: Int? = null

    val progress = MutableLiveData<PageInText?>()
    val isError = MutableLiveData(false)

    @Suppress("UNCHECKED_CAST")
    val theme = (darkModeState.viewHolder as MutableLiveData<Boolean>).map { isDark ->
        when {
            isDark && delegates.isFacelift() -> `ReaderTheme$DarkFacelift`.INSTANCE
            isDark -> `ReaderTheme$Dark`.INSTANCE
            !isDark && delegates.isFacelift() -> `ReaderTheme$LightFacelift`.INSTANCE
            else -> ReaderTheme.DarkFallback
        }
    }.distinctUntilChanged()

    val currentTheme: ReaderTheme
        get() {
            theme.value
            assertsAreIgnored()
            // DarkFallback is returned while the mapped theme has no value yet.
            return theme.value ?: ReaderTheme.DarkFallback
        }

    /**
     * Starts with the top controls shown only until the tutorial preference is set; tutorialShown
     * below uses the inverse of the same preference.
     */
    val _controlsState = MutableLiveData(
        if (preferences.preferences.getBoolean("reader_tutorial_was_shown", false))
            ControlsState.HIDDEN
        else
            ControlsState.TOP_SHOWN,
    )
    val controlsState: LiveData<ControlsState> = _controlsState.distinctUntilChanged()
        .apply {
            observeForever { controlsState ->
                val isFullscreen = controlsState == ControlsState.HIDDEN
                for (item in (delegates.stateDispatcher as BookReaderStateDispatcher).observers) {
                    item.onReaderInFullscreen(isFullscreen)
                }
            }
            observeChangesForever {
                tutorialShown.value = false
            }
        }

    /**
     * The placeholder is shown until bookLoaded becomes true.
     */
    val stubShown = bookLoaded.map { isLoaded ->
        !isLoaded
    }.asLiveData()

    val isClosed = MutableLiveData(false)
    val openLibraryEvent = MutableLiveData<Unit?>()
    val openDownloadsEvent = MutableLiveData<Unit?>()

    val tableOfContentsState = MutableLiveData<TableOfContentsState?>(`TableOfContentsState$Unavailable`.INSTANCE)
    val tutorialShown = MutableLiveData(
        !preferences.preferences.getBoolean("reader_tutorial_was_shown", false)
    )

    val margins = MutableLiveData<Margins?>()
    val font = MutableLiveData<Long?>()

    val vocalizerState = vocalizer.state.asLiveData()
    val vocalizingSection = vocalizerState.map { vocalizerState ->
        vocalizerState?.sectionOrNull
    }

    /**
     * Recomputed whenever the loaded flag, tutorial flag or visibility emits; all four conditions
     * must hold, and the promo conditions are only re-read on those emissions.
     */
    val vocalizationPromoAllowed = MediatorLiveData<Boolean>().apply {
        val isVocalizationPromoAllowed = {
            conditions.shouldShowVocalizationPromoPopup() && bookLoaded.value == true
                    && tutorialShown.value == false
                    && isShown.value == true
        }
        addSource(bookLoaded.asLiveData()) {
            value = isVocalizationPromoAllowed()
        }

        addSource(tutorialShown) {
            value = isVocalizationPromoAllowed()
        }
        addSource(isShown) {
            value = isVocalizationPromoAllowed()
        }
    }.distinctUntilChanged()

    /**
     * Page turning is allowed only while no section is being vocalized.
     */
    val isPageTurningEnabled = vocalizingSection.map { it == null }

    val pageTurningDisabledNotificationRequested = MutableLiveData<Unit?>()

    init {
        // The open event is logged only when the reader is not shown as a tab.
        if (!delegates.isReaderAsTab()) {
            BooksReporter.getReporter().logEvent("bookreader read screen open")
        }
    }

    private fun setBook(book: Book?) {
        // Database listeners hear of the new book before it is published in the book LiveData.
        for (listener in fbreaderDb.listeners) {
            listener.onBeforeGlobalBookSet(book)
        }
        if (book != null) {
            // Book info loads asynchronously, so observers may see the new book before its info; a
            // null book leaves the previous info in place.
            viewModelScope.launch {
                bookInfo.value = repository.loadBookInfo(book)
            }
        }
        this.book.value = book
    }

    // The reported percent if known, otherwise derived from the current page.
    private fun readingPercent(): Int? {
        progressPercent?.let { return it }
        val page = progress.value ?: return null
        var percent = 100
        // Falls back to 100 when the book has a single page or the page number is not positive;
        // for example, page 3 of 8 gives 37.5, rounded to 38.
        if (page.total > 1 && page.pageNo > 0) {
            percent = (page.pageNo.toFloat() / page.total * 100).roundToInt()
        }
        return percent
    }

    fun onBookReadingFailed(bookException: BookException) {
        val book = this.book.value
        // With logging enabled, book info and start data details are produced before the report is
        // built.
        if (Log.isEnabled()) {
            book?.let { ZoomUtilsApp.info(it) }
            startData.debugInfo()
        }

        val bookReportName = book?.let { ZoomUtilsApp.reportName(it) }
        val extra = startData.debugInfo()
        // The report uses "?" when there is no current book.
        val bookName = bookReportName ?: "?"

        val location = mapOf(
            "book name" to bookName,
            "extra" to extra,
        )
        BooksReporter.getReporter().logEvent("bookreader book reading failed", location)
        BooksReporter.getReporter().logError("bookreader book reading failed", location.toString(), bookException)
        // Errors are only flagged here; nothing in this model clears the flag.
        isError.value = true
    }

    override fun onCleared() {
        val bookCompleted = book.value

        // Observers are told the reader closed before the completion event is logged.
        for (item in (delegates.stateDispatcher as BookReaderStateDispatcher).observers) {
            item.onReaderClosed()
        }

        val percent = bookCompleted?.let { readingPercent() }

        // The completion event is sent whenever a book is set and a percent is known, whatever
        // that percent is.
        if (bookCompleted != null && percent != null) {
            val bookName = ZoomUtilsApp.reportName(bookCompleted)
            val reporter = BooksReporter.getReporter()
            reporter.logEvent("bookreader book complete", mutableMapOf(
                "book name" to bookName,
                "book percent" to percent,
            ))
        }
        // Fullscreen is switched off last so observers do not stay in fullscreen after the reader
        // is gone.
        for (item in (delegates.stateDispatcher as BookReaderStateDispatcher).observers) {
            item.onReaderInFullscreen(false)
        }
    }

    fun onReadingProgressChanged(progressInText: PageInText?, progressPercent: Int?, pageTurningType: Int) {
        // A reported percent is kept and takes priority over the page-derived value in
        // readingPercent, even when null is passed and clears it.
        this.progressPercent = progressPercent
        if (delegates.isVocalizationEnabled()) {
            assertsAreIgnored()
        }
        progress.value = progressInText
        // Any other kind of position change stops vocalization and resets its saved position.
        if (pageTurningType != 1 &&
            pageTurningType != 2 &&
            pageTurningType != 3) {
            vocalizer.cancel()
            // Without a current book only the vocalizer is cancelled.
            book.value?.id?.apply { fbreaderDb.bookVocalizationPosition(this).value = "" }
        }
    }

    /**
     * Produced by the repository in setBook and published through bookInfo.
     */
    data class BookInfo(
        val preview: BookPreview,
        val title: String?,
        val author: String,
    )
}
