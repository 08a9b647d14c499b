/*
 * Drives the context-search suggest panel. It lazily configures the rich suggest view and turns
 * suggest taps and header clicks into one of two outcomes: an Alice chat tab when the external
 * handler is present, or an expanded bottom sheet otherwise. Each time suggests appear it also
 * logs a "shown" analytics event. The calls share mutable state set from outside: lastData gives
 * the selected text and the tab and folder ids, containerDelegate leads to the bottom sheet
 * controller, and animationInfo holds the animator. The constructor reads feature parameters and
 * registers a listener on the view provider.
 */
package com.yandex.browser.lib.contextsearch

import com.yandex.alice.scenario.PageScenario
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.ContextSearchPreferencesProviderImpl
import com.yandex.browser.contextsearch.ContextSearchSuggestAliceExternalHandler
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.kidsmode.KidsModeFacade
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.contextsearch.suggest.ContextSearchFeedbackController
import com.yandex.browser.lib.contextsearch.suggest.OnboardingSuggest
import com.yandex.browser.lib.contextsearch.suggest.`OnboardingSuggest$PlaceholderIncognito`
import com.yandex.browser.lib.contextsearch.suggest.`OnboardingSuggest$Placeholder`
import com.yandex.browser.lib.contextsearch.web.WebElementController
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.omnibar.OmnibarViewControllerCallback
import com.yandex.browser.sync.SyncInfoServiceImplFunction
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.adapter.SuggestViewHolderProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.view.SuggestRichView
import com.yandex.suggest.view.SuggestController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import java.util.Collections

public class ContextSearchContentViewController {
    /**
     * Read by ContextSearchContentAction with a non-zero id, which starts its animator only when
     * both this and the animator are non-null.
     */
    public var animationInfo: AnimationInfo? = null
    /**
     * When null, every expand request is dropped. Its clock is cast to
     * ContextSearchBottomSheetController, and any other type makes that cast throw
     * ClassCastException.
     */
    public var containerDelegate: DataUsageStorage? = null
    /**
     * Supplies tabId and folderId to expandSerp and selectedText to handleHeaderClick. When null,
     * those become null ids and empty text.
     */
    public var lastData: ContextSearchData? = null
    public val viewProvider: ContextSearchViewProvider
    public val webElementController: Optional<WebElementController>
    public val contextSearchSuggestsProvider: Optional<SuggestProvider>
    public val feedbackSuggestsController: Optional<ContextSearchFeedbackController>
    public val holderProvider: Optional<SuggestViewHolderProvider>
    public val searchManager: Optional<Lazy<ContextSearchSuggestDeeplinkManager>>
    public val reporter: ContextSearchReporter
    public val contextSearchSuggestExternalHandler: Optional<ContextSearchSuggestAliceExternalHandler>
    public val peekHeightAnimationDuration: Long
    public val animationLauncher: DivErrorsReporterImpl

    /**
     * The lazy uses LazyThreadSafetyMode.NONE, so it is unsynchronized and must be read from a
     * single thread. The first read runs ContextSearchContentAction with id 0, and its result is
     * cached even when it is null, so a view that appears later is never configured. The cast is
     * needed because the action's return type is Any?.
     */
    @Suppress("UNCHECKED_CAST")
    public val richView: SuggestRichView? by (lazy(LazyThreadSafetyMode.NONE, ContextSearchContentAction(this, 0)) as kotlin.Lazy<SuggestRichView?>)

    public constructor(
        viewProvider: ContextSearchViewProvider,
        webElementController: Optional<WebElementController>,
        info: TabSyncNewTabInfo,
        contextSearchSuggestsProvider: Optional<SuggestProvider>,
        feedbackSuggestsController: Optional<ContextSearchFeedbackController>,
        holderProvider: Optional<SuggestViewHolderProvider>,
        searchManager: Optional<Lazy<ContextSearchSuggestDeeplinkManager>>,
        featureStateProvider: `Yatagan$FeedSdkComponent$DoubleCheck`,
        reporter: ContextSearchReporter,
        contextSearchSuggestExternalHandler: Optional<ContextSearchSuggestAliceExternalHandler>,
    ) {
        this.viewProvider = viewProvider
        this.webElementController = webElementController
        this.contextSearchSuggestsProvider = contextSearchSuggestsProvider
        this.feedbackSuggestsController = feedbackSuggestsController
        this.holderProvider = holderProvider
        this.searchManager = searchManager
        this.reporter = reporter
        this.contextSearchSuggestExternalHandler = contextSearchSuggestExternalHandler

        val feature = Features.CONTEXT_SEARCH_SERP
        // The value is the feature's integer parameter widened to Long, or 0 when
        // CONTEXT_SEARCH_SERP is disabled.
        this.peekHeightAnimationDuration = if (feature.isEnabled()) {
            feature.getIntParamUnchecked("collapsed_height_animation_duration_ms").toLong()
        } else {
            0L
        }
        this.animationLauncher = DivErrorsReporterImpl(info)

        featureStateProvider.get()

        viewProvider.addListener(OmnibarViewControllerCallback(this, 1))
    }

    /**
     * Clears the forbid-expanding flag first, so the state-3 request at the end is not blocked by
     * the behavior. It then prepares the web element with the suggest text and the last tab and
     * folder ids. Without a containerDelegate the sheet state is left unchanged.
     */
    private fun expandSerp(suggest: BaseSuggest, position: SuggestPosition) {
        setForbidExpanding(false)
        val lastData = lastData
        webElementController.get().prepare(
            suggest.mText,
            lastData?.tabId,
            lastData?.folderId,
        )
        val containerDelegate = containerDelegate
        if (containerDelegate != null) {
            // The reason carries a 1-based position, so the first suggest (mPositionInContainer 0)
            // is reported as 1.
            val reason = ContextSearchBottomSheetStateChangeBySuggestClickReason(
                position.mPositionInContainer + 1,
                suggest.mText,
            )
            val bottomSheetController = containerDelegate.clock as ContextSearchBottomSheetController
            val bottomSheetCallback = bottomSheetController.bottomSheetCallback
            // The reason is stored only when none is recorded yet, so the first reason in a
            // sequence is kept and later ones are ignored.
            if (bottomSheetCallback.lastReason == CommonBottomSheetStateChangeReason.NOT_DEFINED) {
                bottomSheetCallback.lastReason = reason
            }
            // 3: expanded
            bottomSheetController.viewProvider.sheetContainerBehavior.setState(3)
        }
    }

    /**
     * The Alice handler takes precedence. When it is present and the selected text is empty, the
     * click does nothing at all, because the sheet-expanding branch belongs to the else arm.
     */
    public fun handleHeaderClick(lastReason: ContextSearchBottomSheetStateChangeReason) {
        if (contextSearchSuggestExternalHandler.isPresent) {
            // A null lastData or null selectedText falls back to "", which fails the length check.
            val selectedText = lastData?.selectedText ?: ""
            if (selectedText.length > 0) {
                val handler = contextSearchSuggestExternalHandler.get()
                val source = AliceWebOpenSource.ContextSearch
                val uri = handler.aliceWebUriHelper.getUri(source, text = selectedText)
                handler.aliceChatTabOpener.openChatInTab(uri, PageScenario.UNKNOWN, source, true, SyncInfoServiceImplFunction(5) as (LoadUriParams) -> Unit)
                val params = LinkedHashMap<String, Any>()
                params["text"] = selectedText
                params["alice_source"] = "header"
                // The event is logged after the chat tab is requested, with alice_source "header"
                // to tell it apart from suggest taps.
                handler.contextSearchReporter.reporter.logEvent("CONTEXT_SEARCH_OPEN_ALICE_EVENT", params)
                return
            }
        } else {
            val containerDelegate = containerDelegate
            if (containerDelegate != null) {
                val bottomSheetController = containerDelegate.clock as ContextSearchBottomSheetController
                val bottomSheetCallback = bottomSheetController.bottomSheetCallback
                if (bottomSheetCallback.lastReason == CommonBottomSheetStateChangeReason.NOT_DEFINED) {
                    bottomSheetCallback.lastReason = lastReason
                }
                // 3: expanded
                bottomSheetController.viewProvider.sheetContainerBehavior.setState(3)
            }
        }
    }

    /**
     * Checks the view provider's rich view, not the lazily configured richView property, so
     * calling it cannot trigger the lazy setup.
     */
    public fun noSuggest(): Boolean {
        return !contextSearchSuggestsProvider.isPresent || viewProvider.richView == null
    }

    /**
     * With z false the flag is always cleared. With z true it is set unless CONTEXT_SEARCH_SERP is
     * enabled with force_expand_enabled true. For example, feature disabled gives true, feature
     * enabled with force off gives true, and feature enabled with force on gives false.
     */
    public fun setForbidExpanding(z: Boolean) {
        val behavior = viewProvider.sheetContainerBehavior
        var forbidExpanding = false
        if (z) {
            val feature = Features.CONTEXT_SEARCH_SERP
            if (if (feature.isEnabled()) !feature.getBooleanParamUnchecked("force_expand_enabled") else true) {
                forbidExpanding = true
            }
        }
        behavior.forbidExpanding = forbidExpanding
    }

    /**
     * Declared inner so that taps can reach the controller's handler, lastData, containerDelegate
     * and reporter.
     */
    public inner class SuggestListenerImpl : SuggestController.SuggestActionListener {
        /**
         * Only action 3 is handled. When the Alice handler is present, every action-3 tap opens a
         * chat, whatever the suggest type. Otherwise only type 3, or type 1009 placeholders,
         * expand the sheet, and all other taps are ignored.
         */
        override fun onSuggestAction(suggest: BaseSuggest, position: SuggestPosition, action: Int) {
            if (action == 3) {
                if (contextSearchSuggestExternalHandler.isPresent) {
                    val handler = contextSearchSuggestExternalHandler.get()
                    val text = suggest.mText
                    val positionInContainer = position.mPositionInContainer
                    val source = AliceWebOpenSource.ContextSearch
                    val uri = handler.aliceWebUriHelper.getUri(source, text = text)
                    handler.aliceChatTabOpener.openChatInTab(uri, PageScenario.UNKNOWN, source, true, SyncInfoServiceImplFunction(5) as (LoadUriParams) -> Unit)
                    val params = LinkedHashMap<String, Any>()
                    params["text"] = text
                    // The position is reported 1-based: a suggest at mPositionInContainer 2 logs
                    // "suggest/3".
                    params["alice_source"] = "suggest/" + (positionInContainer + 1)
                    handler.contextSearchReporter.reporter.logEvent("CONTEXT_SEARCH_OPEN_ALICE_EVENT", params)
                    return
                }
                val type = suggest.type
                if (type == 3) {
                    expandSerp(suggest, position)
                    return
                }
                // Type 1009 alone is not enough, because the suggest must also be one of the two
                // placeholder classes.
                if (type == 1009 && (suggest is `OnboardingSuggest$Placeholder` || suggest is `OnboardingSuggest$PlaceholderIncognito`)) {
                    expandSerp(suggest, position)
                    return
                }
            }
        }

        override fun onSuggestForUse(suggest: BaseSuggest) {
        }

        /**
         * The container is handed to the feedback controller, if present, before any check, so it
         * is stored even when logging is skipped below.
         */
        override fun onSuggestsShown(text: String?, lastShownSuggests: SuggestsContainer?) {
            feedbackSuggestsController.value?.lastShownSuggests = lastShownSuggests

            // A null container yields a null list, which is treated as empty further down.
            val suggests: List<BaseSuggest>? = lastShownSuggests?.let { Collections.unmodifiableList(it.mSuggests as List<BaseSuggest>) }
            val onboardingSuggest = suggests?.firstOrNull { suggest ->
                suggest != null && suggest.type == 1008
            }
            // When any shown suggest has type 1008, nothing is logged.
            if (onboardingSuggest != null) return

            val shownSuggests: List<BaseSuggest> = suggests ?: emptyList()
            // Suggests are counted by log subtype so that they are kept out of "count". For
            // example, 5 shown with one "Onboarding" and one "Placeholder" log has_promo true,
            // has_placeholder true and count 3.
            val onboardingSuggestsCount = shownSuggests.count { suggest ->
                suggest.mDataForLog.logSubtype == "Onboarding"
            }
            val placeholderSuggestsCount = shownSuggests.count { suggest ->
                suggest.mDataForLog.logSubtype == "Placeholder"
            }

            val preferenceProvider = reporter.preferenceProvider
            // The values are typed Any because each flag is either a Boolean or the string
            // "ignored". Incognito is "ignored" when the reporter does not respect it.
            val isIncognito: Any = if (reporter.respectIncognito) reporter.incognitoStateHelper.isIncognito() else "ignored"

            // Kids mode is true only when the provider has a KidsModeFacade that is enabled, and
            // is "ignored" when the preferences provider is missing.
            val kidsModeProvider = preferenceProvider.value as ContextSearchPreferencesProviderImpl?
            val isKidsMode: Any = if (kidsModeProvider != null) {
                val kidsModeFacade = kidsModeProvider.kidsModeFacade.value as KidsModeFacade?
                kidsModeFacade != null && kidsModeFacade.enabled
            } else {
                "ignored"
            }

            val familyModeProvider = preferenceProvider.value as ContextSearchPreferencesProviderImpl?
            val isFamilyMode: Any = if (familyModeProvider != null) {
                // Family mode is true only when the stored filtration level equals 2. A missing
                // level gives false.
                val contentFiltrationLevel = familyModeProvider.preferencesManager.contentFiltrationLevel.retrieve() as Int?
                contentFiltrationLevel != null && contentFiltrationLevel == 2
            } else {
                "ignored"
            }

            // One event is logged per shown batch, with orientation taken at logging time.
            reporter.reporter.logEvent(
                "CONTEXT_SEARCH_SUGGESTS_EVENT",
                mapOf(
                    "event" to "shown",
                    "has_promo" to (onboardingSuggestsCount > 0),
                    "has_placeholder" to (placeholderSuggestsCount > 0),
                    "count" to (shownSuggests.size - onboardingSuggestsCount - placeholderSuggestsCount),
                    "is_incognito" to isIncognito,
                    "is_kid_mode" to isKidsMode,
                    "is_family_mode" to isFamilyMode,
                    "is_landscape" to reporter.orientationController.isLandscape(),
                ),
            )
        }

        override fun onTextForOmnibox(text: String?, suggest: BaseSuggest?) {
        }
    }
}
