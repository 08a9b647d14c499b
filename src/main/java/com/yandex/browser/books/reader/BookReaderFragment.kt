/*
 * Builds the book reader screen: onCreateView inflates the binding, fills the reader view's
 * control stubs and subscribes each view-model LiveData to the matching view, control or host UI
 * update. Font, margins, theme, progress and controls state flow from the model into the reader
 * view and a ReaderControlsUi made of top, navigation and settings controls, while a list of
 * themeables receives every theme change. Vocalization extras (play button, bottom bar player,
 * promo popup) are wired only when the model enables vocalization. The book is opened once per
 * view model; back presses go to the reader view only when the fragment is resumed and the book
 * has loaded.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.theme.`ReaderTheme$Themeable`
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.yandex.browser.books.base.BooksBackHandler
import com.yandex.browser.books.base.BooksBaseFragment
import com.yandex.browser.books.databinding.BookReaderBinding
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.controls.DefaultTopControls
import com.yandex.browser.books.reader.controls.ReaderControlsUi
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.books.theme.ThemeableReaderTooltips
import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewController
import com.yandex.browser.config.Config
import com.yandex.browser.newfavorites.WebView
import com.yandex.yazeka.R

import kotlinx.coroutines.launch

class BookReaderFragment : BooksBaseFragment(), BooksBackHandler {

    lateinit var views: BookReaderBinding
    /**
     * Fetched when the fragment is constructed; the view model factory, delegates, conditions and
     * preview loader below are all taken from this component.
     */
    val rootComponent = RootComponent.getInstance()
    /**
     * Created lazily on first access through the component's factory, so the model outlives view
     * recreation and keeps the loaded book.
     */
    val model by viewModels<BookReaderViewModel> {
        (rootComponent as `Yatagan$RootComponent`).bookReaderViewModelFactory()
    }

    val delegates = (rootComponent as `Yatagan$RootComponent`).mWith
    /**
     * Evaluated at construction time; the conditions receive the component's cached books
     * preferences and the same delegates used by the controls.
     */
    val conditions = (rootComponent as `Yatagan$RootComponent`).let { component ->
        // The conditions instance is created once and cached in the component
        component.mBooksConditionsInstance
            ?: `BookReaderFragment$VocalizationPromoConditions`(component.cacheBooksPreferences(), delegates).also {
                component.mBooksConditionsInstance = it
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BookReaderBinding.inflate(layoutInflater, container, false)
        views = binding

        // Stays disabled until the progress observer below receives a non-null value.
        views.readingProgress.isEnabled = false

        // On recreation the old progress is cleared, so the progress control starts disabled again
        // until a fresh value arrives.
        if (savedInstanceState != null) {
            model.progress.value = null
        }

        val bookReaderView = views.bookReaderView
        // Lazy so the player controller is only built when vocalization is enabled; the
        // controls-state observer checks isInitialized rather than creating it.
        val bottomBarPlayer = lazy(LazyThreadSafetyMode.NONE) {
            BottomBarPlayerViewController(views.readerBottomBarPlayer)
        }

        bookReaderView.setListener(BookReaderListener(this, bookReaderView))

        val currentFont = bookReaderView.getFont()
        val currentMargins = bookReaderView.getMargins()

        // Falls back to the fourth entry of ReaderFont.fonts and MEDIUM margins when the view
        // reports none; the font and margins observers later push these values back into the view
        // and the controls.
        model.font.value = currentFont ?: ReaderFont.fonts[3]
        model.margins.value = currentMargins ?: ReaderMargins.MEDIUM

        model.isPageTurningEnabled.observe(viewLifecycleOwner) { enabled ->
            views.bookReaderView.setButtonsEnabled(enabled)
        }
        model.pageTurningDisabledNotificationRequested.observe(viewLifecycleOwner) { requested ->
            views.pageTurningDisabledNotification.isVisible = requested
        }
        model.vocalizingSection.observe(viewLifecycleOwner) { sectionId ->
            views.bookReaderView.setVocalizingSection(sectionId)
        }
        model.isError.observe(viewLifecycleOwner) { isError ->
            views.bookReaderView.isInvisible = isError
        }
        model.book.observe(viewLifecycleOwner) { bookInfo ->
            views.bookReaderView.data = bookInfo
        }

        val booksPreviewLoader = (rootComponent as `Yatagan$RootComponent`).booksPreviewLoader()
        Config.isSearchApp()
        views.topControlsStub.setLayoutResource(R.layout.reader_top_controls)
        // A stub's layout must be set before inflate, because inflate uses whatever layout
        // resource the stub holds at that moment.
        val topControlsView = views.topControlsStub.inflate()
        val topControls = DefaultTopControls(topControlsView, booksPreviewLoader)
        val navigationControlsView: View
        val navigationControls: WebView
        // The isFacelift flag picks both the layout and the first constructor argument for the
        // navigation controls, and the settings block below does the same.
        if ((RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isFacelift) {
            views.navigationControlsStub.setLayoutResource(R.layout.reader_navigation_controls_facelift)
            navigationControlsView = views.navigationControlsStub.inflate()
            navigationControls = WebView(7, navigationControlsView)
        } else {
            views.navigationControlsStub.setLayoutResource(R.layout.reader_navigation_controls)
            navigationControlsView = views.navigationControlsStub.inflate()
            navigationControls = WebView(5, navigationControlsView)
        }
        val settingsControlsView: View
        val settingsControls: WebView
        if ((RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isFacelift) {
            views.settingsControlsStub.setLayoutResource(R.layout.reader_settings_controls_facelift)
            settingsControlsView = views.settingsControlsStub.inflate()
            settingsControls = WebView(8, settingsControlsView)
        } else {
            views.settingsControlsStub.setLayoutResource(R.layout.reader_settings_controls)
            settingsControlsView = views.settingsControlsStub.inflate()
            settingsControls = WebView(6, settingsControlsView)
        }

        // The trailing callback forwards fullscreen and media-player changes to the host UI
        // immediately (delay = false), unlike the delayed update sent on close.
        val controls = ReaderControlsUi(
            delegates,
            topControls,
            navigationControls,
            settingsControls
        ) { fullscreen, mediaPlayer ->
            getController().updateUi(
                hide = fullscreen,
                keepNotificationOnTop = mediaPlayer,
                delay = false
            )
        }

        model.bookInfo.observe(viewLifecycleOwner) { bookInfo ->
            topControls.setChapter(bookInfo.currentChapter)
            topControls.setTotalChapters(bookInfo.totalChapters)
        }
        // Theme parameter overrides reach the top controls separately from the themeables list,
        // which covers only the model's theme.
        themeResolver.mParamOverrideMap.observe(viewLifecycleOwner, topControls::updateTheme)

        // The play/pause button and vocalizer state are wired only here; when vocalization is
        // enabled, vocalizingSection gets a second observer that also scrolls the reader to the
        // section.
        if (model.isVocalizationEnabled) {
            navigationControls.playPauseButton.visibility = View.VISIBLE
            model.vocalizerState.observe(viewLifecycleOwner) { state ->
                controls.updateVocalizerState(state)
            }
            model.vocalizingSection.observe(viewLifecycleOwner) { sectionId ->
                views.bookReaderView.showSection(sectionId)
            }
        }

        if (model.isVocalizationEnabled && conditions.shouldShowVocalizationPromoPopup()) {
            // The popup is created on the first allowed = true, and later true values call show on
            // that same instance.
            val promoPopup = lazy(LazyThreadSafetyMode.NONE) { VocalizationPromoPopup(this) }
            model.vocalizationPromoAllowed.observe(viewLifecycleOwner) { allowed ->
                if (allowed) {
                    promoPopup.value.show()
                }
            }
        }

        model.progress.observe(viewLifecycleOwner) { progress ->
            controls.setProgress(progress)
            // A null progress, such as the reset above, disables the progress control.
            views.readingProgress.isEnabled = progress != null
        }

        val statusTextViews = object : `ReaderTheme$Themeable` {
            // The getter builds a new list from the binding on each read, so the margins observer
            // and applyTheme always hit the current views.
            val textViews
                get() = listOf(views.chapter, views.pages)

            override fun applyTheme(theme: ReaderTheme) {
                textViews.forEach { it.setTextColor(theme.statusTextColor) }
            }
        }

        // Each model theme goes to all five entries; the lambda colours the fragment's root view
        // and does nothing while the view is null.
        val themeables = listOf<`ReaderTheme$Themeable`>(
            bookReaderView,
            controls,
            statusTextViews,
            `ReaderTheme$Themeable` { theme ->
                view?.setBackgroundColor(theme.backgroundColor)
            },
            ThemeableReaderTooltips(
                listOf(views.pageTurningDisabledNotification, views.playerSettingsTooltipText),
                listOf(views.playerSettingsTooltipArrow),
                null
            )
        )

        model.theme.observe(viewLifecycleOwner) { theme ->
            themeables.forEach { it.applyTheme(theme) }
        }

        model.controlsState.observe(viewLifecycleOwner) { controlsState ->
            controls.updateVisibility(controlsState)
            // Hiding or showing an uncreated player is skipped, so a change of controls state
            // never constructs the player.
            if (bottomBarPlayer.isInitialized()) {
                bottomBarPlayer.value.updateVisibility(controlsState)
            }
        }

        // Reading value here creates the player controller, and the settings tooltip follows its
        // shown state.
        if (model.isVocalizationEnabled) {
            bottomBarPlayer.value.isShown.observe(viewLifecycleOwner) { isShown ->
                views.playerSettingsTooltip.isVisible = isShown
            }
        }

        model.isClosed.observe(viewLifecycleOwner) { isClosed ->
            if (isClosed) {
                // Restores the host UI with a delay when the reader reports it has closed.
                getController().updateUi(
                    hide = false,
                    keepNotificationOnTop = false,
                    delay = true,
                )
            }
        }
        model.openLibraryEvent.observe(viewLifecycleOwner) {
            onOpenLibraryEventReceived()
        }
        model.openDownloadsEvent.observe(viewLifecycleOwner) {
            onOpenDownloadsEventReceived()
        }
        model.stubShown.observe(viewLifecycleOwner) { stubShown ->
            views.stub.isVisible = stubShown
        }
        model.tableOfContentsState.observe(viewLifecycleOwner) { tocState ->
            controls.updateTableOfContents(tocState, childFragmentManager)
        }
        // The listener fires when the tutorial stub inflates, which happens the first time
        // tutorialShown makes it visible.
        views.tutorial.setOnInflateListener { _, _ -> onTutorialNeedToHide() }
        model.tutorialShown.observe(viewLifecycleOwner) { tutorialShown ->
            views.tutorial.isVisible = tutorialShown
            // The reader view is hidden for as long as the tutorial is shown.
            views.bookReaderView.isVisible = !tutorialShown
        }

        model.font.observe(viewLifecycleOwner) { font ->
            views.bookReaderView.setFont(font)
            controls.setFont(font)
        }
        model.margins.observe(viewLifecycleOwner) { margins ->
            views.bookReaderView.setMargins(margins)
            controls.setMargins(margins)
            // New margins change the space around the status texts, so they are asked to lay out
            // again.
            statusTextViews.textViews.forEach { it.requestLayout() }
        }

        val viewModel = model
        val startArguments = arguments
        // Opens the book only when the model holds none yet; after recreation the existing book is
        // reused and the arguments are not applied again. The launch uses viewModelScope, so
        // loading continues across view recreation.
        if (viewModel.book.value == null) {
            viewModel.startData = startArguments
            viewModel.viewModelScope.launch {
                viewModel.openBook(startArguments)
            }
        }

        return views.root
    }

    /**
     * Returns false without asking the reader view when canGoBack fails; otherwise the reader view
     * decides whether it consumed the press.
     */
    override fun tryGoBack(): Boolean {
        if (canGoBack()) {
            return views.bookReaderView.tryGoBack()
        }
        return false
    }

    /**
     * Requires both the RESUMED state and a loaded book, so back presses during loading or while
     * paused are not handled here.
     */
    override fun canGoBack(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && views.bookReaderView.wasBookLoaded
    }

    /**
     * Marks the reader as hidden before the base class pauses; onResume sets it back to shown.
     */
    override fun onPause() {
        model.isShown.value = false
        super.onPause()
    }

    override fun onResume() {
        model.isShown.value = true
        super.onResume()
    }
}
