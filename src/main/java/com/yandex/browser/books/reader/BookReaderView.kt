/*
 * Displays a book in a text widget, applies the reader's fixed layout settings, and keeps the
 * hosting fragment's model informed about loading, reading progress, controls visibility and
 * vocalization highlighting. A successful setBook restores any saved vocalization position, sets
 * wasBookSet, reapplies the stored accented section, and posts progress and loaded callbacks to
 * the main looper. Several overrides (clearTextCaches, currentPosition) and accentSection also
 * post notifyReadingProgress, which reads the superclass position directly so it does not post
 * again itself. accentSection and gotoPositionAsUser share the view's monitor. Most callbacks
 * reach the model by casting the listener to BookReaderListener and its startStopController to
 * BookReaderFragment.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.reader.toc.`TableOfContentsState$Available`
import com.yandex.browser.books.reader.toc.`TableOfContentsState$Unavailable`
import com.yandex.browser.books.theme.`ReaderTheme$Themeable`
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.AttributeSet
import androidx.pdf.util.ZoomUtilsApp.Companion.info
import androidx.room.util.assertsAreIgnored
import coil.util.color
import coil.util.px
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.alicekit.core.utils.spToPx
import com.yandex.android.common.logger.Log
import io.ktor.http.QueryAppKt
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.books.base.BooksBackHandler
import com.yandex.browser.books.base.BookModelUtilsKt
import com.yandex.browser.books.data.content.BookSection
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.controls.ControlsState
import com.yandex.browser.books.reader.highlight.VocalizationAccentHighlight
import com.yandex.browser.books.reader.highlight.VocalizationDimHighlight
import com.yandex.browser.books.reader.highlight.VocalizationHighlight
import com.yandex.browser.books.reader.toc.TableOfContentsState
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.utils.makeInternalViewIntent
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.yazeka.R
import java.util.Objects
import org.zenvovel.book.Book
import org.zenvovel.book.Bookmark
import org.zenvovel.format.BookException
import org.zenvovel.options.SocialOptions
import org.zenvovel.text.AlignmentType
import org.zenvovel.text.FixedPosition
import org.zenvovel.text.Position
import org.zenvovel.text.TextInterface
import org.zenvovel.text.view.Page
import org.zenvovel.text.widget.TextBookController
import org.zenvovel.text.widget.TextWidget
import org.zenvovel.util.ColorUtil
import org.zenvovel.util.PageIndex
import org.zenvovel.view.PageInText
import org.zenvovel.view.options.ViewOptions
import org.zenvovel.widget.AnimationType
import org.zenvovel.widget.GestureListener
import org.zenvovel.widget.options.PageTurningOptions
import com.yandex.browser.books.base.Util
import com.yandex.browser.books.lib.BooksDelegates

/**
 * Theming comes in through changeTheme and back navigation through canGoBack and tryGoBack. Any
 * Listener set here must also be a BookReaderListener, or the casts in this class throw
 * ClassCastException.
 */
internal class BookReaderView : TextWidget, `ReaderTheme$Themeable`, BooksBackHandler {

    /**
     * Property initializers run before each secondary constructor body, so init() can already read
     * delegates and the option objects.
     */
    private val delegates = (RootComponent.getInstance() as `Yatagan$RootComponent`).mWith
    private val fbreaderDb = (RootComponent.getInstance() as `Yatagan$RootComponent`).cacheFbreaderDatabase()
    private val viewOptions = ViewOptions.instance(context)
    private val socialOptions = SocialOptions(context)
    private val pageTurningOptions = PageTurningOptions.instance(context)
    /**
     * Posting to this handler runs a block later on the main thread, after the current call
     * returns. It is used for listener callbacks and progress notifications.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Volatile so readers on other threads see the latest write. accentSection only records its
     * argument until this flag is true.
     */
    @Volatile
    private var wasBookSet = false

    /**
     * Gates canGoBack and tryGoBack. It is set at the end of a successful setBook, possibly before
     * the posted setBookLoaded has run.
     */
    @Volatile
    var wasBookLoaded = false

    /**
     * Last values sent to the model, used to drop duplicate notifications when vocalization is
     * enabled.
     */
    private var lastNotifiedPosition: FixedPosition? = null
    private var lastNotifiedPage: PageInText? = null
    var listener: Listener? = null
    private var accentedSection: BookSection? = null

    /**
     * Assigned only in createGestureListener. setPageTurningEnabled throws
     * UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var gestureController: BookReaderViewGestureController

    /**
     * All three constructors run the same init so options and hyperlink openers are configured
     * however the view is inflated.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The current thread policy is the run receiver, so the finally block restores it even if
        // an option setter throws.
        StrictMode.getThreadPolicy().run {
            try {
                // Option setters may write to disk on the main thread.
                StrictMode.allowThreadDiskWrites()
                pageTurningOptions.Animation.value = AnimationType.slideOldStyle
                viewOptions.ScrollbarType.value = 0
                // Text margins come from dimension resources converted to pixels for this view.
                viewOptions.TopMargin.value = px(R.dimen.reader_text_top_margin, this@BookReaderView)
                viewOptions.BottomMargin.value = px(R.dimen.reader_text_bottom_margin, this@BookReaderView)
                // Turns off the social link and cover-sharing options.
                socialOptions.run {
                    EnableGoodreadsLink.value = false
                    EnableTwitterLink.value = false
                    CoverInTweet.value = false
                }
                // Text is justified, and CSS left and right margins and paddings are turned off.
                baseStyle().run {
                    alignment.value = AlignmentType.JUSTIFY.code
                    useCSSLeftRightMarginsPaddings.value = false
                }
            } finally {
                StrictMode.setThreadPolicy(this)
            }
        }
        registerResourcesFont("palatino", R.font.palatino)
        // Internal links are always handled. The external opener is added only when the
        // "open_links" config param is true, which defaults to false.
        registerOpener(InternalHyperlinkOpener(this))
        val needToOpenLibraryHyperlink =
            ConfigCore.getParam((delegates.libBridge as BooksLibBridge).feature, "open_links", false)
        if (needToOpenLibraryHyperlink) {
            registerOpener(ExternalHyperlinkOpener(this, ::openLibraryLink))
        }
    }

    /**
     * Does nothing without a listener. When "open_library_links_in_child_tab" is on, the reader
     * runs as a tab and a tab is available, the link opens in that tab. Otherwise it is sent to
     * the main activity as a new-task intent with CLEAR_TOP, and any failure to start is ignored.
     */
    private fun openLibraryLink(uri: String) {
        val listener = listener ?: return
        val delegates = ((listener as BookReaderListener).startStopController as BookReaderFragment).model.delegates
        val lib = delegates.libBridge as BooksLibBridge
        val feature = lib.feature
        val context = lib.app
        if (ConfigCore.getParam(feature, "open_library_links_in_child_tab", false) && delegates.isReaderAsTab) {
            val tab = lib.getTab()
            if (tab != null) {
                tab.onTab {
                    it.openLink(uri)
                }
                return
            }
        }
        val intent = makeInternalViewIntent(context, uri)
            .setClass(context, YandexBrowserMainActivity::class.java)
            .putExtra("from_book_reader", true)
            .putExtra("EXTRA_URI_HANDLER_FROM", 40)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        tryStartActivityNewTask(context, intent) { }
    }

    /**
     * The total argument is passed unchanged as the third argument of onReadingProgressChanged.
     * Example: with vocalization on, if the last notification was position P on page 5 of 120 and
     * nothing changed, the call returns early. With vocalization off, every call notifies.
     */
    private fun notifyReadingProgress(total: Int) {
        // Reads the superclass position, not the override, because the override would post yet
        // another notification.
        val currentPosition = super.currentPosition(TextWidget.ContentType.main)
        val newReadingProgress = readingProgress()
        if (delegates.isVocalizationEnabled &&
            currentPosition == lastNotifiedPosition &&
            newReadingProgress.pageNo == lastNotifiedPage?.pageNo &&
            newReadingProgress.total == lastNotifiedPage?.total
        ) {
            // Skip repeated notifications for the same position and page.
            return
        }
        if (Log.isEnabled()) info(bookTextView.myCurrentPage)
        listener?.let { listener ->
            val fragment = (listener as BookReaderListener).startStopController as BookReaderFragment
            val model = fragment.model
            // The percent comes from the fragment's bookReaderView and is null while vocalization
            // is disabled.
            model.onReadingProgressChanged(
                newReadingProgress,
                fragment.views.bookReaderView.readingProgressPercent(),
                total
            )
        }
        lastNotifiedPosition = currentPosition as FixedPosition
        lastNotifiedPage = newReadingProgress
    }

    /**
     * Runs as a posted block after a successful setBook. The start flags are removed after
     * reading, so a later call will not expand controls or start vocalization again.
     */
    private fun setBookLoaded() {
        listener?.let { listener ->
            val connection = listener as BookReaderListener
            val model = (connection.startStopController as BookReaderFragment).model
            val contents = (connection.client as BookReaderView).tableOfContents()
            val book = model.book

            if (Log.isEnabled()) book.value?.let { it.info() }

            model.bookLoaded.value = true
            val controlsState = model._controlsState
            val shouldShowControlsOnStart =
                model.startData?.getBoolean("expand_controls") == true
            model.startData?.remove("expand_controls")

            // Controls start hidden only if all of these hold: no expand flag, tutorial not shown,
            // no vocalization promo, and the shown-times count has reached the config threshold.
            // Example: with threshold 3, a count of 2 gives NAVIGATION_SHOWN and a count of 3
            // gives HIDDEN. With the default threshold of 0, the count check always passes.
            controlsState.value =
                if (!shouldShowControlsOnStart &&
                    model.tutorialShown.value != true &&
                    model.vocalizationPromoAllowed.value != true &&
                    (model.conditions.vinsDirectiveKind as BooksPreferences).preferences
                        .getInt("reader_controls_shown_times", 0) >=
                    ConfigCore.getParam(
                        ((model.conditions.logger as BooksDelegates).libBridge as BooksLibBridge).feature,
                        "show_reader_controls_on_start_times",
                        0
                    )
                ) {
                    ControlsState.HIDDEN
                } else {
                    ControlsState.NAVIGATION_SHOWN
                }
            // The table-of-contents state reflects only whether tableOfContents() returned
            // non-null.
            model.tableOfContentsState.value = when {
                contents != null -> `TableOfContentsState$Available`.INSTANCE
                else -> `TableOfContentsState$Unavailable`.INSTANCE
            }
            val shouldStartVocalizationOnStart =
                model.startData?.getBoolean("start_vocalization") == true
            model.startData?.remove("start_vocalization")
            if (shouldStartVocalizationOnStart) {
                model.vocalizer.playOrPause()
            }
            // Records the loaded book's id, which may be null, as the opened book.
            model.preferences.setOpenedBookId(book.value?.id)
        }
    }

    /**
     * Always stores the section so setBook can apply it later. Once a book is set, it removes
     * existing VocalizationHighlight highlightings. A null section leaves the text unhighlighted.
     * A non-null section dims regular text, accents the section, scrolls to its start and posts a
     * progress update.
     */
    @Synchronized
    fun accentSection(section: BookSection?) {
        accentedSection = section
        if (!wasBookSet) return
        with(bookTextView) {
            removeHighlightings(VocalizationHighlight::class.java)
            section?.also {
                val dimHighlight = VocalizationDimHighlight(colorProfile().regularText)
                val accentHighlight = VocalizationAccentHighlight(it)
                addHighlighting(dimHighlight)
                addHighlighting(accentHighlight)
                gotoPositionAsUser(accentHighlight.startPosition)
                mainHandler.post {
                    notifyReadingProgress(1)
                }
            }
        }
        invalidate()
    }

    override fun canGoBack(): Boolean = wasBookLoaded

    /**
     * Uses the same temporary disk-write permission as init, since color options are written. Text
     * caches are cleared so pages redraw with the new colors.
     */
    override fun changeTheme(theme: ReaderTheme) {
        StrictMode.getThreadPolicy().run {
            try {
                StrictMode.allowThreadDiskWrites()
                colorProfile().run {
                    background.value = ColorUtil.fromRgb(color(theme.backgroundColorRes, this@BookReaderView))
                    regularText.value = ColorUtil.fromRgb(color(theme.textColorRes, this@BookReaderView))
                }
                clearTextCaches()
                invalidate()
            } finally {
                StrictMode.setThreadPolicy(this)
            }
        }
    }

    /**
     * When a book is present, it also posts a progress notification so the model receives progress
     * recomputed from the rebuilt text.
     */
    override fun clearTextCaches() {
        super.clearTextCaches()
        if (book() != null) {
            mainHandler.post {
                notifyReadingProgress(2)
            }
        }
    }

    override fun createController(book: Book): TextBookController {
        return BookReaderViewController(this, book)
    }

    /**
     * Maps each Interaction to a new controls state. Internal taps, finger moves and turn-page
     * taps hide the controls. An empty-space tap shows navigation (or only the top bar if the book
     * is not loaded) when they are hidden, and hides them otherwise. Nothing happens without a
     * listener or a current controls state.
     */
    override fun createGestureListener(): GestureListener {
        gestureController = BookReaderViewGestureController(this) { interaction ->
            val listener = listener ?: return@BookReaderViewGestureController
            val model = ((listener as BookReaderListener).startStopController as BookReaderFragment).model
            val currentControlsState =
                model.controlsState.value ?: return@BookReaderViewGestureController

            val newControlsState = when (interaction) {
                is Interaction.InternalTap,
                is Interaction.FingerMove,
                is Interaction.TurnPageTap -> {
                    ControlsState.HIDDEN
                }
                is Interaction.EmptySpaceTap -> when (currentControlsState) {
                    ControlsState.HIDDEN -> if (model.bookLoaded.value == true) {
                        ControlsState.NAVIGATION_SHOWN
                    } else {
                        ControlsState.TOP_SHOWN
                    }
                    else -> ControlsState.HIDDEN
                }
            }

            model._controlsState.value = newControlsState
            // The disabled-page-turning notice fires only when the flag is explicitly false, not
            // when it is null.
            if (model.isPageTurningEnabled.value == false &&
                (interaction is Interaction.FingerMove || interaction is Interaction.TurnPageTap)) {
                model.pageTurningDisabledNotificationRequested.value = Unit
            }
        }
        return gestureController
    }

    /**
     * Every main-content position query from any caller posts a progress notification as a side
     * effect.
     */
    override fun currentPosition(type: TextWidget.ContentType): Position {
        val result = super.currentPosition(type)
        if (type == TextWidget.ContentType.main && book() != null) {
            mainHandler.post {
                notifyReadingProgress(4)
            }
        }
        return result
    }

    /**
     * Returns the preset whose size, converted to pixels, and line space both match the base style
     * exactly, or null when no preset matches.
     */
    fun getFont(): ReaderFont? =
        baseStyle().fontSize.value.let { fontSizePx ->
            baseStyle().lineSpace.value.let { lineSpace ->
                ReaderFont.fonts
                    .find { fontSizePx == spToPx(it.sizeSp) && lineSpace == it.lineSpace }
            }
        }

    /**
     * Only the left margin is checked. Pixel values other than the 24, 36 and 48 dp presets give
     * null.
     */
    fun getMargins(): ReaderMargins? {
        return when (viewOptions.LeftMargin.value) {
            dpToPx(24) -> ReaderMargins.SMALL
            dpToPx(36) -> ReaderMargins.MEDIUM
            dpToPx(48) -> ReaderMargins.LARGE
            else -> null
        }
    }

    /**
     * Jumps only when asked to open a bookmark that is not currently visible; otherwise it does
     * nothing. The stored position comes from the overridden currentPosition, which also posts a
     * progress notification.
     */
    override fun gotoBookmark(bookmark: Bookmark, open: Boolean) {
        if (open && !bookmark.isVisible) {
            gotoPosition(bookmark)
            repaint()
            controller()?.storePosition(currentPosition(TextWidget.ContentType.main))
        }
    }

    /**
     * The direction is chosen once. A position at or past the current page's end cursor scrolls
     * forward; anything else scrolls backward. A page contains the position when start is less
     * than or equal to it and it is less than end, and the page start is then stored.
     */
    @Synchronized
    fun gotoPositionAsUser(position: Position) {
        val direction = if (position >= bookTextView.myCurrentPage.EndCursor) {
            PageIndex.next
        } else {
            PageIndex.previous
        }
        if (Log.isEnabled()) {
            position.toString()
            Objects.toString(direction)
        }
        var loopCounter = 0
        do {
            val currentPage = bookTextView.myCurrentPage
            if (currentPage.StartCursor <= position && position < currentPage.EndCursor) {
                if (Log.isEnabled()) {
                    info(bookTextView.myCurrentPage)
                    position.toString()
                }
                controller().storePosition(bookTextView.myCurrentPage.StartCursor)
                return
            }
            if (Log.isEnabled()) info(bookTextView.myCurrentPage)
            bookTextView.onScrollingFinished(direction)
            loopCounter++
        } while (loopCounter <= readingProgress().total)
        val exceptionMessageProducer = {
            "Cannot scroll to the requested position $position; scrolled to ${bookTextView.myCurrentPage}"
        }
        if (Log.isEnabled()) exceptionMessageProducer()
        val message = exceptionMessageProducer()
        // When no page was found, the failure is reported and the requested position is stored as
        // is.
        BooksReporter.getReporter().logError("bookreader vocalization pageturning", message, Throwable())
        if (!assertsAreIgnored()) exceptionMessageProducer()
        controller().storePosition(position)
    }

    /**
     * Falls back to page 1 of 1 when the text view gives no page info.
     */
    fun readingProgress(): PageInText = bookTextView.pageInText(true) ?: PageInText(1, 1)

    /**
     * Returns null when vocalization is off or the text view has no model. Returns 100 when the
     * page number is at or beyond the total, e.g. page 120 of 120. Otherwise the percent is
     * computed from the current paragraph index.
     */
    fun readingProgressPercent(): Int? {
        if (!delegates.isVocalizationEnabled) {
            return null
        }
        val readingProgress = readingProgress()

        if (readingProgress.pageNo >= readingProgress.total) {
            return 100
        }

        val model = bookTextView.model ?: return null

        val currentPosition = super.currentPosition(TextWidget.ContentType.main).paragraphIndex
        return BookModelUtilsKt.progressPercent(model, currentPosition)
    }

    /**
     * A null book, a missing controller or a missing book after super.setBook raises
     * NoBookException. Any BookException is delivered to listener.onError on the main thread, and
     * the method returns without setting either flag.
     */
    override fun setBook(book: Book?) {
        if (Log.isEnabled()) book.info()
        assertsAreIgnored()
        var e: BookException? = null
        try {
            if (book == null) throw NoBookException(context)
            super.setBook(book)
            if (controller() == null) throw NoBookException(context)
            if (book() == null) throw NoBookException(context)
        } catch (exception: BookException) {
            e = exception
        }
        if (e != null) {
            if (Log.isEnabled()) book.info()
            mainHandler.post {
                listener?.onError(e)
            }
            return
        }
        if (Log.isEnabled()) book.info()
        if (book != null) {
            if (delegates.isVocalizationEnabled) {
                // With vocalization on, the reader moves to the saved vocalization position only
                // when Util.from converts it to a non-null position.
                val savedVocalizationPosition = fbreaderDb.bookVocalizationPosition(book.id)
                val transformedPosition = Util.from(savedVocalizationPosition.value)
                transformedPosition?.let { gotoPositionAsUser(it) }
            }
            mainHandler.post {
                notifyReadingProgress(3)
            }
            // Set before accentSection so that the stored section is actually highlighted rather
            // than only recorded.
            wasBookSet = true
            accentSection(accentedSection)
            mainHandler.post {
                setBookLoaded()
            }
            wasBookLoaded = true
            return
        }
        error("Must be unreachable")
    }

    /**
     * Null is ignored. Options are written and text re-laid out only when size or line space
     * differ, and caches are cleared only if a book is present.
     */
    fun setFont(readerFont: ReaderFont?) {
        readerFont ?: return
        val lineSpace = readerFont.lineSpace
        val fontSizePx = spToPx(readerFont.sizeSp)
        baseStyle().run {
            if (fontSizePx != fontSize.value || lineSpace != this.lineSpace.value) {
                fontSize.value = fontSizePx
                this.lineSpace.value = lineSpace
                if (book() != null) {
                    clearTextCaches()
                    invalidate()
                }
            }
        }
    }

    override fun setGlobalBook(ti: TextInterface?, book: Book?) {
        if (delegates.isVocalizationEnabled && ti != null && book != null) {
            // With vocalization enabled the book is stored through the reader database.
            fbreaderDb.setGlobalBook(book)
        } else {
            // Also used whenever ti or book is null, even with vocalization on.
            super.setGlobalBook(ti, book)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Null is ignored. The same pixel value goes to both sides, but only the left side is compared
     * to decide whether anything changed.
     */
    fun setMargins(margins: ReaderMargins?) {
        margins ?: return
        val marginPx = dpToPx(margins.dp)
        viewOptions.run {
            if (marginPx != LeftMargin.value) {
                LeftMargin.value = marginPx
                RightMargin.value = marginPx
                if (book() != null) {
                    clearTextCaches()
                    invalidate()
                }
            }
        }
    }

    /**
     * Updates the gesture controller's flag. It ends a running animation at the current page when
     * slideMode is 3, and always leaves slideMode at 1.
     */
    fun setPageTurningEnabled(enabled: Boolean) {
        gestureController.run {
            isPageTurningEnabled = enabled
            if (slideMode == 3) {
                view.onAnimationEnd(PageIndex.current)
            }
            slideMode = 1
        }
    }

    /**
     * Only page numbers are compared. The view returns to main content before jumping, so the page
     * number refers to the main text.
     */
    fun setReadingProgress(progress: PageInText) {
        if (progress.pageNo != readingProgress().pageNo) {
            returnToMainContent()
            gotoPage(progress.pageNo)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility);
    }

    /**
     * Allowed only after a book loads. jumpBack runs only if returnToMainContent returns false.
     */
    override fun tryGoBack() = canGoBack() && (returnToMainContent() || jumpBack())

    /**
     * Receives the exception from a failed setBook, posted to the main thread.
     */
    interface Listener {
        fun onError(bookException: BookException?)
    }

    /**
     * Gesture kinds the controls mapping handles. That when is exhaustive, so a new subclass needs
     * a branch there.
     */
    sealed class Interaction {
        object FingerMove : Interaction()
        object EmptySpaceTap : Interaction()
        object InternalTap : Interaction()
        object TurnPageTap : Interaction()
    }

    companion object {
        /**
         * Logs a page's start and end cursors. In this class it is called only when
         * Log.isEnabled() is true.
         */
        @JvmStatic
        fun info(page: Page) {
            QueryAppKt.info(page.StartCursor)
            QueryAppKt.info(page.EndCursor)
        }
    }
}
