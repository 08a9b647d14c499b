/*
 * Watches the selection reported by LongTapSearchController, cleans it with the text
 * preprocessors, and sends show or hide requests to the registered observers. Each observer is
 * handled according to the owner it carries: a long-tap info bar, a SERP bottom sheet, word
 * translation, or a tap-to-search helper. When delayed show is enabled, requests pass through a
 * one-slot shared flow that is collected with collectLatest in the tab coroutine scope; otherwise
 * they run directly. The show and hide paths share isShown, lastSelection and savedOrientation.
 * The nested ContentPart passes the selection popup controller to the tab part and turns scroll
 * events into hide requests with source 4.
 */
package com.yandex.browser.contextsearch


import com.yandex.browser.infobars.longtap.`LongTapSearchController$LongTapSelectionObserver`
import com.yandex.browser.tabs.`WebContentsScrollTracker$Observer`
import android.content.Context
import android.os.Handler
import android.widget.TextView
import com.yandex.browser.tabs.NeuroPageUtils
import com.yandex.browser.books.data.db.SearchCallback
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.config.getParam
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.gdpr.GdprCollectCallback
import com.yandex.browser.infobars.InfoBarAccessibilityController
import com.yandex.browser.infobars.longtap.LongTapInfoBar
import com.yandex.browser.infobars.longtap.LongTapInfoBarBottomOffsetController
import com.yandex.browser.infobars.longtap.LongTapInfoBarController
import com.yandex.browser.infobars.longtap.`LongTapInfoBarController$1`
import com.yandex.browser.infobars.longtap.LongTapSearchController
import com.yandex.browser.infobars.longtap.ellipsizedtextview.EllipsizedTextView
import com.yandex.browser.infobars.longtap.ellipsizedtextview.MaxCharsEllipsizingStrategy
import com.yandex.browser.infobars.longtap.ellipsizedtextview.MaxCharsWithPostfixEllipsizingStrategy
import com.yandex.browser.lib.contextsearch.BottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetStateChangeReason
import com.yandex.browser.lib.tab.TabCreateWithWebContents
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate
import com.yandex.browser.longtap.LongTapSearchConfig
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.notifications.YandexEnvironmentOptions
import com.yandex.browser.report.TapReportManager
import com.yandex.browser.tabs.ActiveWebContentsScrollTracker
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.WebContentsScrollTracker
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.taptosearch.TapToSearchTabHelper
import com.yandex.browser.ui.OrientationController
import com.yandex.chatlist.assertNotNull
import com.yandex.wordtranslation.domain.RussianAlphabet
import com.yandex.wordtranslation.presentation.WordTranslationLogic
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.content.browser.selection.SelectionPopupControllerImpl

/**
 * Tracks the text selection in a tab and tells its observers to show or hide
 * a search proposal for the selected text.
 */
class LongTapSearchSelectionController(
    val searchController: LongTapSearchController,
    private val longTapSearchConfig: Lazy<LongTapSearchConfig>,
    val searchModeResolver: Lazy<LongTapSearchModeResolver>,
    private val textPreprocessors: Lazy<List<SelectionSearchTextPreprocessor>>,
    private val orientationController: Lazy<OrientationController>,
    val longTapOpenAliceController: Optional<LongTapOpenAliceController>,
    val tapReportManager: TapReportManager,
    private val tabCoroutineScope: Lazy<CoroutineScope>,
) : TabCreateWithWebContents {

    /**
     * Assigned by ContentPart.onComponentCreate. While it is null the editable-field check in
     * onSelectionChange is skipped, so selections are treated as non-editable.
     */
    var selectionPopupController: SelectionPopupControllerImpl? = null
    /**
     * Becomes true at the end of showSearchProposal and false in dismissSearchProposal.
     * hideSearchProposal returns early while it is false.
     */
    private var isShown = false
    /**
     * Portrait flag recorded when a proposal goes from hidden to shown. hideSearchProposal
     * compares against it to tell a scroll caused by rotation from an ordinary scroll.
     */
    private var savedOrientation = false
    /**
     * Read once at construction. The parameter is consulted only when the feature is enabled and
     * is false otherwise. When true, dismissSearchProposal also nulls the search controller's url
     * and message.
     */
    private val isAllowSameSelectionAfterClose = Features.CONTEXT_SEARCH_SERP.let { feature ->
        if (feature.isEnabled()) feature.getBooleanParamUnchecked("show_same_selection_after_close") else false
    }
    /**
     * Read once per instance. It decides whether every show and hide goes through
     * proposalRequestQueue or is called directly.
     */
    private val isDelayedShowEnabled = Features.SEARCH_SELECTION_UI_DELAYED_SHOW.isEnabled()

    /**
     * Requests emitted only when delayed show is enabled and consumed by the collector started in
     * init.
     */
    sealed interface ProposalRequest {

        data class ShowProposal(
            val text: String,
        ) : ProposalRequest {
            /**
             * Delay taken from the feature's show_delay_ms param. It defaults to 0 when the param
             * is absent, so the show then runs without waiting.
             */
            val timeoutMs: Long = Features.SEARCH_SELECTION_UI_DELAYED_SHOW.getParam(
                "show_delay_ms",
                0,
            ).toLong()
        }

        // closeSource uses the same integer codes that hideSearchProposal maps to bottom-sheet
        // reasons.
        data class HideProposal(
            val closeSource: Int,
        ) : ProposalRequest
    }

    /**
     * Observers are dispatched by classId, not through an interface method. Code 0 owns a
     * LongTapInfoBarController, 1 a SerpBottomSheetOnTabController, 2 an
     * InfoBarAccessibilityController wrapping WordTranslationLogic, and any other code is treated
     * as a TapToSearchTabHelper when hiding.
     */
    val observers = ObserverList<`LongTapInfoBarController$1`>()

    /**
     * Text of the current proposal, compared with incoming text so the same selection is not shown
     * twice. It is reset to empty on dismissal.
     */
    private var lastSelection: String = ""

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends. If two requests arrive before the
     * collector takes one, only the newer is kept: for example, a show for "cat" followed at once
     * by hide(0) can deliver only the hide.
     */
    val proposalRequestQueue = MutableSharedFlow<ProposalRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        if (isDelayedShowEnabled) {
            // collectLatest cancels the handling of a previous request when a new one arrives. A
            // show still inside its delay therefore never runs if a hide or newer show follows
            // within show_delay_ms.
            tabCoroutineScope.get().launch {
                proposalRequestQueue.collectLatest { request ->
                    when (request) {
                        is ProposalRequest.ShowProposal -> {
                            // The suspension point where a pending show is cancelled by a newer
                            // request.
                            delay(request.timeoutMs)
                            showSearchProposal(request.text)
                        }
                        is ProposalRequest.HideProposal -> hideSearchProposal(request.closeSource)
                    }
                }
            }
        }

        (searchController.requestDurationInMillis as ObserverList<`LongTapSearchController$LongTapSelectionObserver`>)
            .addObserver(object : `LongTapSearchController$LongTapSelectionObserver` {
                // Receives the raw selection or null. Null, text emptied by preprocessing, or a
                // selection in an editable field all lead to a hide with source 0.
                override fun onSelectionChange(selection: String?) {
                    val config = longTapSearchConfig.get()

                    Config.isBrowser()
                    // Skipped for PWA activities
                    if (config.mActivity.intent.getBooleanExtra("EXTRA_PWA", false)) {
                        return
                    }

                    val selectionPopupController = selectionPopupController
                    // Selections in editable fields never get a proposal. Source 0 maps to
                    // DATA_CHANGED for the bottom sheet.
                    if (selectionPopupController != null && selectionPopupController.mEditable) {
                        requestHideProposal(0)
                        return
                    }

                    var preprocessedSelection = selection
                    if (preprocessedSelection != null) {
                        // Preprocessors run in list order, each receiving the previous output. The
                        // loop stops at the first empty result, because that result leads straight
                        // to a hide.
                        for (textPreprocessor in textPreprocessors.get()) {
                            preprocessedSelection = textPreprocessor.preprocess(preprocessedSelection!!)
                            if (preprocessedSelection!!.isEmpty()) break
                        }
                        if (preprocessedSelection!!.isEmpty()) {
                            requestHideProposal(0)
                            return
                        }
                        if (isDelayedShowEnabled) {
                            // emit is a suspend function, hence the launch. Because of the
                            // drop-oldest buffer it does not wait for the collector.
                            tabCoroutineScope.get().launch {
                                proposalRequestQueue.emit(ProposalRequest.ShowProposal(preprocessedSelection!!))
                            }
                        } else {
                            showSearchProposal(preprocessedSelection!!)
                        }
                    } else {
                        requestHideProposal(0)
                    }
                }

                // Only info-bar observers react: the existing info bar's button text is rebuilt
                // for the controller's last selection. All other classIds are ignored.
                override fun onSearchEngineChange() {
                    observers.forEach { observer ->
                        when (observer.classId) {
                            0 -> {
                                val infoBarController = observer.owner as LongTapInfoBarController
                                val currentInfoBar = infoBarController.mCurrentInfoBar
                                if (currentInfoBar != null) {
                                    infoBarController.mSearchTypeController.updateInfoBarButtonText(
                                        currentInfoBar,
                                        infoBarController.mLastSelection
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            })
    }

    /**
     * Hides follow the same route as shows. With delayed show, a direct hide could run before a
     * queued show that is still waiting and then be undone by it; queueing lets collectLatest
     * cancel that show instead.
     */
    private fun requestHideProposal(
        closeSource: Int,
    ) {
        if (isDelayedShowEnabled) {
            tabCoroutineScope.get().launch {
                proposalRequestQueue.emit(ProposalRequest.HideProposal(closeSource))
            }
        } else {
            hideSearchProposal(closeSource)
        }
    }

    private fun hideSearchProposal(closeSource: Int) {
        // Hide requests while nothing is shown are ignored, so repeated requests such as one per
        // scroll event do nothing.
        if (!isShown) return

        // Source 4 comes from ContentPart.onScroll. Example: shown in portrait (saved true),
        // device rotates, a scroll arrives with isPortrait false. The saved flag becomes false and
        // the proposal stays; the next landscape scroll matches and hides it.
        if (closeSource == 4) { // check orientation change
            val portrait = orientationController.get().isPortrait()
            if (portrait != savedOrientation) { // Orientation has just changed: keep the proposal shown.
                savedOrientation = portrait
                return
            }
        }

        // Each observer closes its own UI for the same closeSource before the shared state is
        // reset.
        observers.forEach { observer ->
            when (observer.classId) {
                0 -> {
                    val infoBarController = observer.owner as LongTapInfoBarController

                    infoBarController.cancelInfoBar(closeSource)
                }
                1 -> {
                    val bottomSheetOnTabController =
                        observer.owner as SerpBottomSheetOnTabController

                    // Codes 0 and 1 both map to DATA_CHANGED, and any code outside 0–8 maps to
                    // NOT_DEFINED.
                    val bottomSheetStateChangeReason: BottomSheetStateChangeReason = when (closeSource) {
                        0, 1 -> CommonBottomSheetStateChangeReason.DATA_CHANGED
                        2 -> CommonBottomSheetStateChangeReason.CLOSE_BUTTON
                        3 -> ContextSearchBottomSheetStateChangeReason.SEARCH_ENGINE_CHANGE
                        4 -> ContextSearchBottomSheetStateChangeReason.SCROLL_DISAPPEAR
                        5 -> CommonBottomSheetStateChangeReason.BACK_BUTTON
                        6 -> ContextSearchBottomSheetStateChangeReason.TAB_CLOSED
                        7 -> ContextSearchBottomSheetStateChangeReason.NAVIGATION
                        8 -> ContextSearchBottomSheetStateChangeReason.CONTEXT_CHANGED
                        else -> CommonBottomSheetStateChangeReason.NOT_DEFINED
                    }

                    bottomSheetOnTabController.hideBottomSheet(bottomSheetStateChangeReason, true)
                }
                2 -> {
                    val accessibilityTranslationObserver =
                        observer.owner as InfoBarAccessibilityController
                    val wordTranslationLogic =
                        accessibilityTranslationObserver.listener as WordTranslationLogic
                    wordTranslationLogic.closeTranslation()
                }
                else -> {
                    // Any classId other than 0–2 is cast to TapToSearchTabHelper, and its search
                    // state is ended.
                    val tapToSearchHelper = observer.owner as TapToSearchTabHelper
                    tapToSearchHelper.stateController.onSearchEnded()
                }
            }
        }
        // Called after the observers, so isShown is still true while they run.
        dismissSearchProposal()
    }

    /**
     * Resets state without notifying any observer. Callers that only need the bookkeeping cleared
     * can call it directly.
     */
    fun dismissSearchProposal() {
        isShown = false
        lastSelection = ""
        if (isAllowSameSelectionAfterClose) {
            searchController.url = null
            searchController.message = null
        }
    }

    /**
     * Returns only when the same text is already shown. New text while a proposal is shown updates
     * the observers in place.
     */
    private fun showSearchProposal(selection: String) {
        if (
            isShown &&
            selection == lastSelection
        ) return

        lastSelection = selection

        // return@forEach skips only the current observer; the others still get the selection.
        observers.forEach { observer ->
            when (observer.classId) {
                0 -> {
                    val infoBarController = observer.owner as LongTapInfoBarController
                    val activeTab: ActiveTabHolder? = infoBarController.mActiveTab
                    if (activeTab != null) {
                        NeuroPageUtils.isNeuroPage(activeTab.value)
                    }
                    // No info bar is shown on a tab whose URL matches isAliceUrl.
                    if (activeTab != null) {
                        val tab: BaseTabController? = activeTab.value
                        if (tab != null && NativePretendingSitesUrlHelper.isAliceUrl(tab.getUrl())) {
                            return@forEach
                        }
                    }
                    // When the SERP flag and the contextSearchEnabled preference are both on, the
                    // info bar is skipped. The bottom-sheet branch checks a preference of the same
                    // name.
                    if (infoBarController.mContextSearchSerpEnabled &&
                        (infoBarController.mPreferencesManager.contextSearchEnabled.retrieve() as Boolean)
                    ) {
                        return@forEach
                    }

                    val verticalOffsetController = infoBarController.mVerticalOffsetController
                    val notificationsController = infoBarController.mNotificationsController
                    val searchTypeController: FeaturesCommon = infoBarController.mSearchTypeController
                    // The info bar is built only when none exists. Later selections reuse it and
                    // change only its text and button.
                    if (infoBarController.mCurrentInfoBar == null) {
                        val manager = searchTypeController.mManager as Storage
                        val searchConfig = searchTypeController.mParamOverrideMap as LongTapSearchConfig
                        val context = searchTypeController.mFeatureOverrideMap as Context
                        val openAliceController = searchConfig.mLongTapOpenAliceController

                        var newInfoBar: LongTapInfoBar? = null
                        // The neuro-pink variant is chosen only when the open-Alice controller is
                        // present and accepts the text. Otherwise the label depends on
                        // isYandexSearchSelected, always with the yellow accent.
                        if (openAliceController.isPresent) {
                            openAliceController.get()
                            if (LongTapOpenAliceController.shouldHandleSelectedText(lastSelection)) {
                                newInfoBar = LongTapInfoBar(
                                    manager,
                                    context,
                                    lastSelection,
                                    R.string.longtap_search_in_yandex,
                                    R.color.color_accent_specific_neuro_pink
                                )
                            }
                        }
                        if (newInfoBar == null) {
                            newInfoBar = if (searchConfig.mSearchEnginesManagerWrapper.isYandexSearchSelected()) {
                                LongTapInfoBar(
                                    manager,
                                    context,
                                    lastSelection,
                                    R.string.longtap_search_in_yandex,
                                    R.color.color_accent_yellow_dark
                                )
                            } else {
                                LongTapInfoBar(
                                    manager,
                                    context,
                                    lastSelection,
                                    R.string.longtap_search,
                                    R.color.color_accent_yellow_dark
                                )
                            }
                        }
                        infoBarController.mCurrentInfoBar = newInfoBar

                        val infoBarContainer =
                            infoBarController.mInfoBarContainerHolder.infoBarContainer as InfoBarContainer?
                        assertNotNull(infoBarContainer, "Illegal state")
                        // assertNotNull followed by !!, so a missing container ends in an
                        // exception here instead of a silently lost info bar.
                        infoBarContainer!!.addInfoBar(infoBarController.mCurrentInfoBar)

                        // Notifications are paused with LONGTAP_SHOWN only when a new info bar is
                        // created, not on text updates.
                        if (notificationsController.isPresent) {
                            (notificationsController.get() as NotificationsController)
                                .pause(YandexEnvironmentOptions.LONGTAP_SHOWN)
                        }
                    }

                    // From here on the steps run for both a new and a reused info bar.
                    infoBarController.mLastSelection = lastSelection
                    val infoBar = infoBarController.mCurrentInfoBar
                    infoBar.mText = lastSelection
                    val messageText: TextView? = infoBar.mMessageText
                    if (messageText != null) {
                        val ellipsizedTextView = messageText as EllipsizedTextView
                        // The postfix strategy is replaced by MaxCharsEllipsizingStrategy. After
                        // the first replacement the check fails, so the swap happens once per
                        // view.
                        if (ellipsizedTextView.mEllipsizingStrategy is MaxCharsWithPostfixEllipsizingStrategy) {
                            ellipsizedTextView.mEllipsizingStrategy = MaxCharsEllipsizingStrategy(
                                ellipsizedTextView,
                                DataUsageStorage(ellipsizedTextView)
                            )
                        }
                        infoBar.mMessageText.setText(lastSelection)
                    }
                    searchTypeController.updateInfoBarButtonText(
                        infoBarController.mCurrentInfoBar,
                        infoBarController.mLastSelection
                    )

                    // The bottom-offset controller is given the current bar so it can position
                    // that instance.
                    if (verticalOffsetController.isPresent) {
                        (verticalOffsetController.get() as LongTapInfoBarBottomOffsetController)
                            .longTapInfoBar = infoBarController.mCurrentInfoBar
                    }
                }
                1 -> {
                    val bottomSheetOnTabController =
                        observer.owner as SerpBottomSheetOnTabController
                    // Runs only when the preference is on and the tab URL does not match
                    // isAliceUrl. The SearchCallback carrying the selection is stored before
                    // collection starts, so it is in place when collection calls back.
                    if ((bottomSheetOnTabController.preferencesManager.contextSearchEnabled.retrieve() as Boolean) &&
                        !NativePretendingSitesUrlHelper.isAliceUrl(
                            bottomSheetOnTabController.chromiumTab.getUrl().getValidSpecOrEmpty()
                        )
                    ) {
                        val collector = bottomSheetOnTabController.dataCollector.get() as BottomSheetDataCollector
                        collector.storedCallback = SearchCallback(16, bottomSheetOnTabController, lastSelection)
                        collector.delegate.collect(GdprCollectCallback(collector, 5))
                    }
                }
                2 -> {
                    val accessibilityTranslationObserver =
                        observer.owner as InfoBarAccessibilityController
                    val wordTranslationLogic =
                        accessibilityTranslationObserver.listener as WordTranslationLogic
                    val sendRequestRunnable = wordTranslationLogic.sendRequestRunnable
                    val requestHandler: Handler = wordTranslationLogic.requestHandler
                    val alphabet: RussianAlphabet = wordTranslationLogic.alphabet
                    // Translation is skipped entirely when disabled in preferences or in
                    // incognito.
                    if (!wordTranslationLogic.preferences.mTranslationEnabled ||
                        wordTranslationLogic.view.isIncognito()
                    ) {
                        return@forEach
                    }
                    wordTranslationLogic.view.isNeuroPage()

                    // Selections of up to 130 characters are used as they are; longer ones become
                    // their first 129 characters. Example: a 200-character selection yields 129
                    // characters and sets lastSourceTextWasTooLong to true.
                    val text: CharSequence =
                        if (lastSelection.length <= 130) lastSelection else lastSelection.subSequence(0, 129)
                    // Only text with letters and without any letter of the alphabet is translated
                    val hasLetters = text.length > 3 && text.any { Character.isLetter(it) }
                    // Examples: "abc" fails the length check and "12345" has no letters, so both
                    // close the translation. A text with any lowercase letter in charsSet also
                    // closes it.
                    val hasAlphabetLetters = hasLetters && text.any {
                        Character.isLetter(it) && alphabet.charsSet.contains(Character.toLowerCase(it))
                    }
                    if (hasLetters && !hasAlphabetLetters) {
                        // The same pending text is not requested again while its translation is
                        // already shown.
                        if (wordTranslationLogic.translationAlreadyShown &&
                            text == wordTranslationLogic.pendingTextForTranslate
                        ) {
                            return@forEach
                        }
                        wordTranslationLogic.lastSourceTextWasTooLong = lastSelection.length > 130
                        wordTranslationLogic.pendingTextForTranslate = text
                        // Debounce: the earlier post is dropped and a new one is scheduled after
                        // 100 ms, so quick successive selections send only the last text.
                        requestHandler.removeCallbacks(sendRequestRunnable)
                        requestHandler.postDelayed(sendRequestRunnable, 100L)
                    } else {
                        wordTranslationLogic.closeTranslation()
                    }
                }
                else -> {}
            }
        }

        // The orientation baseline is set only on the hidden-to-shown transition, so text updates
        // while shown keep the original baseline.
        if (!isShown) {
            savedOrientation = orientationController.get().isPortrait()
        }
        isShown = true
    }

    override fun onTabCreateWithWebContents() {
    }

    /**
     * Per-web-contents part: it gives the tab part its selection popup controller and reports
     * scrolls.
     */
    class ContentPart @Inject constructor(
        private val tabPart: LongTapSearchSelectionController,
        private val scrollTracker: Lazy<ActiveWebContentsScrollTracker>,
        webSearcher: WebSearcher,
        val selectionPopupController: SelectionPopupControllerImpl,
    ) : WebContentsComponentCreate, `WebContentsScrollTracker$Observer` {

        init {
            // Removes this observer from the scroll tracker's list when the web searcher is
            // destroyed, matching the addObserver in onComponentCreate.
            webSearcher.addDestroyListener { _ ->
                (scrollTracker.get().mDelegate.center as SingleIteratorObserverList<`WebContentsScrollTracker$Observer`>)
                    .removeObserver(this)
            }
        }

        override fun onComponentCreate() {
            // Enables the editable-field check in onSelectionChange for this tab.
            tabPart.selectionPopupController = selectionPopupController
            (scrollTracker.get().mDelegate.center as SingleIteratorObserverList<`WebContentsScrollTracker$Observer`>)
                .addObserver(this)
        }

        override fun onScroll(l: Float, t: Float) {
            // Every scroll asks for a hide with source 4. hideSearchProposal decides whether the
            // scroll came from rotation and the proposal should stay.
            tabPart.requestHideProposal(4)
        }
    }
}
