/*
 * Drives the suggest screen as a state machine: every visible change goes through a
 * SuggestViewControllerState object that setControllerState swaps in, deactivating the old one
 * before activating the new one. Showing is left to subclasses, while hiding runs through
 * hideImpl, which marks the visible state as exiting, hides the keyboard and content view, and
 * lets an exit-process object deliver the result: opening a URL, running a search or nothing.
 * Search and URL requests first cancel pending instant-SERP callbacks and record histogram
 * expectations, then hide. hideImmediate performs the synchronous teardown that a hide callback
 * carries: it closes the suggest session, logs the closing reason and resets attachment, camera
 * and text-logger state.
 */
package ru.yandex.searchplugin.navigation.suggest

import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.util._Collections
import com.yandex.browser.search.SearchQueryLimits
import com.yandex.android.view.ViewStubWrapperImpl
import com.yandex.alice.DialogSession
import com.yandex.alice.voice.CancelReason
import com.yandex.alice.voice.SpeechkitVoiceInputController
import com.yandex.alice.voice.ui.VoiceInputButtonConfig
import com.yandex.android.common.logger.Log
import com.yandex.android.log.LogsProvider
import com.yandex.android.stats.AppPerformanceStatsManagerImpl
import com.yandex.android.websearch.MobsearchSearchContext
import com.yandex.android.websearch.QueryArgs
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.perf.InteractionTracker
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.config.Features
import com.yandex.browser.navigation.SearchAppSuggestEdge2EdgeConditionsProvider
import com.yandex.browser.newfavorites.OneShotDelayedTask
import com.yandex.browser.ntp.suggest.BroSuggestViewMessageController
import com.yandex.browser.report.VoiceSearchReportManagerImpl
import com.yandex.browser.search.ReasoningState
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.search.WebSearchSource
import com.yandex.browser.tablist.view.MergedAnimatorListener
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputState
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputStateProviderImpl
import com.yandex.browser.yazeka.suggest.omnibox_overlay.YazekaSuggestOmniboxOverlayViewProvider
import com.yandex.browser.yazeka.suggest.omnibox_overlay.YazekaSuggestOmniboxOverlayViewRenderer
import com.yandex.pay.base.api.YPay
import com.yandex.suggest.SuggestSearchContext
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.omnibox.BaseOmniboxActionButtonStyleController
import com.yandex.suggest.omnibox.OmniboxActionButtonClickInterceptorRegistry
import com.yandex.suggest.omnibox.`OmniboxEditTextOverlayViewController$$ExternalSyntheticLambda0`
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState
import com.yandex.suggest.richview.view.RichViewController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.domain.ChatsUpdaterImpl
import java.text.MessageFormat
import java.util.Objects
import java.util.function.Predicate
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.coroutines.SuspendRunner
import ru.rustore.sdk.pushclient.app.ForwardingCallbacks
import ru.rustore.sdk.pushclient.app.f
import ru.yandex.mt.text_logger.EditTextWatcherImpl
import ru.yandex.searchplugin.dialog.`AliceFragment$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputController
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenType
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController
import ru.yandex.searchplugin.navigation.suggest.fabs.FabsOverlayControllerFactory
import ru.yandex.searchplugin.navigation.suggest.fabs.FabsOverlayController
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayController
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl
import ru.yandex.searchplugin.plus.PlusObserverRunnable
import ru.yandex.searchplugin.reasoning.ReasoningAvailabilityProvider
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Error`
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.jf
import com.yandex.browser.base.perf.`InteractionTracker$Interaction`
import com.yandex.browser.base.perf.`InteractionTracker$RealInteraction`

/**
 * Base for suggest view controllers; the constructor receives every collaborator, and many
 * optional features arrive as Optional values that are checked with isPresent or cast only when
 * present.
 */
abstract class SuggestViewControllerBase(
    val mLifecycleOwner: LifecycleOwner,
    @JvmField val mSuggestViewWrapper: ViewStubWrapperImpl,
    @JvmField var mSuggestViewResultListener: `SuggestViewController$SuggestViewResultListener`?,
    val mAppPreferencesManager: AppPreferencesManagerImpl,
    val mAppPerformanceStatsManager: AppPerformanceStatsManagerImpl,
    val mSuggestViewControllerStateStorage: SuggestViewControllerStateStorageImpl,
    val mHistogramsOmniboxObserver: OmniboxObserverImpl,
    val mSuggestViewMessageController: BroSuggestViewMessageController,
    val mKeyboardOverlayThemeController: com.yandex.yatagan.Lazy<Any>,
    val mAppearanceController: SuggestAppearanceController,
    val mTabProfile: TabProfile,
    val mVoiceSearchReportManager: VoiceSearchReportManagerImpl,
    val mVoiceInputButtonConfig: VoiceInputButtonConfig,
    val mSpeechkitVoiceInputController: Optional<SpeechkitVoiceInputController>,
    val mVoiceSearchLogger: Optional<*>,
    searchAppSuggestEdge2EdgeConditionsProvider: SearchAppSuggestEdge2EdgeConditionsProvider,
    val mLogsProvider: LogsProvider,
    val mReasoningAvailabilityProvider: Optional<ReasoningAvailabilityProvider>,
    val mSearchEnginesInfo: SearchEnginesManagerWrapper,
    val mFabsOverlayControllerFactory: FabsOverlayControllerFactory,
    val mSuggestScreenTypeHelper: SuggestScreenTypeHelper,
    val mYazekaAskPageStateHolder: Optional<*>,
    val mYazekaChatsUpdater: Optional<*>,
    val mOmniboxAttachmentViewRendererProvider: Optional<*>,
    val mActionButtonStyleController: BaseOmniboxActionButtonStyleController,
    val mYazekaOmniboxAttachmentsCustomFeature: Optional<*>,
    val mYazekaSuggestStopStreamingButtonCustomFeature: Optional<*>,
    val mYazekaSuggestMicrophoneButtonCustomFeature: Optional<*>,
    val mOmniboxModesConfigurationProvider: Optional<*>,
    val mYazekaSuggestVoiceWaveformConfigurator: Optional<*>,
    val mYazekaSuggestOmniboxOverlayViewRenderer: Optional<YazekaSuggestOmniboxOverlayViewRenderer>,
    val mOmniboxActionButtonClickInterceptorRegistry: OmniboxActionButtonClickInterceptorRegistry,
    val mChangeScreenReporter: AlertDialogBuilder,
) {
    // Current state; it is assigned only through setControllerState, apart from the first
    // InactiveState set during construction.
    @JvmField var mState: SuggestViewControllerState
    // Re-entrancy guard: false while a state transition is running, so any nested transition
    // request is deferred through mPendingState.
    var mCanChangeState = true
    // Latest transition requested during a running transition; a newer request overwrites an older
    // one, so only the last is applied.
    var mPendingState: SuggestViewControllerState? = null
    var mWebSearchSource: WebSearchSource? = null
    var mSearchQuery: String? = ""
    var mLastScreenType: SuggestScreenType? = null
    // Set by onQueryEntered; hideImmediate then keeps mSearchQuery empty and clears the omnibox
    // attachments instead of saving the omnibox text.
    var mSearchQueryClearedByAction = false
    // Reason passed to finishSession on hide; when it is empty, hideImmediate falls back to
    // "unknown".
    @JvmField var mSuggestClosingReason = "unknown"
    var mTextFromVoiceRequest: String? = null

    @JvmField val mTextWatcher = AliceDialogInputController.EditTextWatcher(this, 5)
    var mSuggestViewHideListener: `SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`? = null
    // Flag that starts as true; this class never reads it.
    var mReportPrerenderOnHide = true
    // Holds delayed instant-SERP work; back, URL and search actions remove all of its pending
    // callbacks so a stale request cannot fire after the user leaves the screen.
    val mInstantSerpRequestHandler = OneShotDelayedTask()
    @JvmField var mOnGlobalLayoutListener: `SuggestViewControllerBase$OnGlobalLayoutListener`? = null
    @JvmField var mSuggestViewHeightController: f? = null
    val mSearchSuggestDelegate = ForwardingCallbacks(this)
    var mFabsOverlayController: FabsOverlayController? = null
    // True only when the COMPLEX_QUERIES feature is on and its "reasoning_can_be_invisible"
    // parameter is true; it makes isReasoningVisible also depend on mReasoningStateOnShow.
    val mIsReasoningHasInvisibleState =
        if (Features.COMPLEX_QUERIES.isEnabled)
            Features.COMPLEX_QUERIES.getBooleanParamUnchecked("reasoning_can_be_invisible")
        else false
    // Reasoning state recorded when the view is shown; NONE by default, and with
    // mIsReasoningHasInvisibleState that value hides reasoning.
    var mReasoningStateOnShow: ReasoningState? = ReasoningState.NONE
    @JvmField var mKeyboardOverlayController: KeyboardOverlayController? = null
    @JvmField var mOnBeforeHideKeyboardListener: BottomMenuBookPlayerViewHolderSyntheticLambda0? = null

    init {
        // The edge-to-edge provider can be attached only once the stub inflates into a
        // SuggestView, so a listener defers it until then.
        mSuggestViewWrapper.setOnInflateListener { view ->
            (view as SuggestView)
                .attachEdge2EdgeConditionsProvider(
                    searchAppSuggestEdge2EdgeConditionsProvider,
                    mLifecycleOwner
                )
        }

        // Kotlin runs initializers in source order, so this onActivate runs before mSearchContext,
        // mInstantSerpEnabled and the other properties declared below this block are assigned;
        // InactiveState activation must not depend on them.
        mState = InactiveState(this)
        mState.onActivate()
    }

    val mSearchContext = SuggestSearchContext()
    // Android R is API 30; on older versions orientation changes take the posted-runnable path
    // instead of waiting for insets layout.
    val mIsKeyboardInsetsAnimationsEnabled =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    val mInstantSerpEnabled = Features.INSTANT_SERP.isEnabled
    val mComplexQueriesEnabled = Features.COMPLEX_QUERIES.isEnabled

    // Prepares load-page histograms for the query about to open a tab, starts a chat update when
    // the chats updater is present, and marks the query as cleared by user action.
    fun onQueryEntered() {
        with(mHistogramsOmniboxObserver.abroHistograms.loadPageInNewTab) {
            mQueryEnteredTimestampMillis = SystemClock.uptimeMillis()
            mExpectingKeyboardHidden.setExpecting()
            mExpectingEmptyTabShown.setExpecting()
            mExpectingLoadStarted.setExpecting()
            // Load-stopped tracking is reset, not armed, unlike the three expectations above.
            mExpectingLoadStopped.reset()
            mExpectingReadabilityCheck = false
            mExpectingReadabilityDetected = false
            mIsLoadingFinished = false
            val interactionTracker = mInteractionTracker
            // no real interaction is tracked without a recorded input event
            mInteraction = if (!interactionTracker.mEnabled) {
                `InteractionTracker$Interaction`()
            } else {
                // A negative timestamp means no input event was recorded, which also yields a
                // plain Interaction.
                val lastInputEventTimestamp = interactionTracker.mLastInputEventTimestamp
                if (lastInputEventTimestamp < 0L) {
                    `InteractionTracker$Interaction`()
                } else {
                    `InteractionTracker$RealInteraction`(lastInputEventTimestamp, interactionTracker.mTraceWriter)
                }
            }
        }

        val chatsUpdaterValue = mYazekaChatsUpdater.value
        if (chatsUpdaterValue != null) {
            val chatsUpdater = chatsUpdaterValue as ChatsUpdaterImpl
            // The job runs in the updater's own scope, so it is not tied to this controller's
            // lifecycle.
            chatsUpdater.coroutineScope.launch(block = jf(1L, chatsUpdater, null, 13))
        }

        mSearchQuery = ""
        mSearchQueryClearedByAction = true
    }

    // Reports a search with lengths and a newline flag instead of the text itself; the reasoning
    // flags are null rather than false when complex queries are disabled.
    fun logSearch(
        query: String,
        voiceVersionOfQuery: String,
        suggestClosingReason: String,
        logContextId: DataForLog?
    ) {
        val queryLength = query.length
        val queryVoiceVersionLength = voiceVersionOfQuery.length
        val hasNewLines = HAS_NEWLINES_PREDICATE.test(query)
        val isReasoningApplicable = if (mComplexQueriesEnabled) isReasoningApplicable else null
        val isReasoningVisible = if (mComplexQueriesEnabled) isReasoningVisible else null
        // Joins the three log fields with dots, for example logType "a", logSubtype "b" and
        // serverSrc "c" give "a.b.c"; a null logContextId gives null.
        val convertedLogContextId = logContextId?.run {
            MessageFormat.format("{0}.{1}.{2}", logType, logSubtype, serverSrc)
        }
        mLogsProvider.logSuggestSearchAction(
            suggestClosingReason,
            queryLength,
            queryVoiceVersionLength,
            hasNewLines,
            isReasoningApplicable,
            isReasoningVisible,
            convertedLogContextId
        )
    }

    // Copies the previous query and timestamp into the shared SuggestSearchContext; a null context
    // resets them to null and 0.
    fun setSearchContext(context: MobsearchSearchContext?) {
        if (Log.isEnabled()) {
            Objects.toString(context)
        }
        val controllerContext = mSearchContext
        if (context == null) {
            controllerContext.mPrevQuery = null
            controllerContext.mTimestamp = 0L
            return
        }
        controllerContext.mPrevQuery = context.mPrevQuery
        controllerContext.mTimestamp = context.mTimestamp
    }

    // Trims the query to the search limits, which depend on whether Yandex search is selected, and
    // returns the trimmed text.
    fun truncateQueryIfNeed(query: String): String {
        val cutterOutput = SearchQueryLimits.trimQuery(query, mSearchEnginesInfo.isYandexSearchSelected)
        // A shorter result means text was cut, so a message is posted on the UI thread; an
        // unchanged query shows nothing.
        if (query.length != cutterOutput.length) {
            YPay.postOnUiThread(
                `AliceFragment$$ExternalSyntheticLambda0`(mSuggestViewMessageController, 29)
            )
        }
        return cutterOutput
    }

    // Swaps states in the order deactivate old, assign, activate new. If either callback requests
    // another state, that request is stored and applied right after; for example, when B's
    // onActivate asks for C, C is pending until B is active and then becomes current through the
    // recursive call.
    fun setControllerState(state: SuggestViewControllerState) {
        if (mCanChangeState) {
            mCanChangeState = false
            mState.onDeactivate()
            mState = state
            mState.onActivate()
            mCanChangeState = true
            mPendingState?.also {
                mPendingState = null
                setControllerState(it)
            }
        } else {
            mPendingState = state
        }
    }

    // Assumes the stub has inflated into a SuggestView; otherwise the cast fails.
    fun getQueryView(): SuggestViewEditText =
        mSuggestViewWrapper.view.let {
            it as SuggestView
            it.textQueryView
        }

    val omniboxAttachmentState: OmniboxAttachmentState
        get() = (mSuggestViewWrapper.view as SuggestView).ssdkOmnibox.omniboxAttachmentState

    // Cancels pending instant-SERP work and any running content animation, reports the back step,
    // then lets the current state decide whether back was consumed.
    fun onBackPressed(): Boolean {
        mInstantSerpRequestHandler.handler.removeCallbacksAndMessages(null)
        // Reads the raw view field, which may still be null if the stub never inflated, so nothing
        // is forced to inflate here.
        val suggestView = mSuggestViewWrapper.mView as SuggestView?
        if (suggestView != null) {
            val contentViewAnimator = suggestView.mContentViewAnimator
            if (contentViewAnimator != null) {
                contentViewAnimator.cancel()
                // Clearing the reference after cancel keeps later code from touching a finished
                // animator.
                suggestView.mContentViewAnimator = null
            }
        }
        mChangeScreenReporter.goBackFromCurrentScreen()
        return mState.onBackPressed()
    }

    // With keyboard insets animations the height controller must already exist (the !! throws
    // otherwise), and a global-layout listener is added on every call; older APIs post a runnable
    // built with the state current at this moment.
    fun onOrientationChanged(newOrientation: Int) {
        mKeyboardOverlayController?.onOrientation(newOrientation)
        if (mIsKeyboardInsetsAnimationsEnabled) {
            mSuggestViewHeightController!!.also {
                val suggestViewController = it.b as SuggestViewControllerBase
                val suggestView = suggestViewController.mSuggestViewWrapper.view as SuggestView
                val observer = suggestView.viewTreeObserver
                val listener = `SuggestViewControllerBase$InsetsLayoutListener`(it, observer)
                observer.addOnGlobalLayoutListener(listener)
            }
        } else {
            YPay.postOnUiThread(
                PlusObserverRunnable(
                    mState,
                    2
                )
            )
        }
    }

    // Drops the status-bar and navigation-bar overrides and records the query selection of the
    // current state while paused.
    fun onPause() {
        mKeyboardOverlayController?.onPause()
        mAppearanceController.statusBarManager.removeOverride(StatusBarColorSource.SEARCHAPP_SUGGEST)
        mAppearanceController.currentStatusBarOverride = null
        mAppearanceController.navigationBarManager.removeOverride(NavigationBarColorSource.SUGGEST_VIEW)
        mAppearanceController.currentNavigationBarOverride = null
        val state = mState
        val textQueryView =
            ((state.container as SuggestViewControllerBase).mSuggestViewWrapper.view as SuggestView).textQueryView
        // remember the query selection of the current state
        state.size = textQueryView.selectionEnd
        // Selection end is stored in size and selection start in capacity.
        state.capacity = textQueryView.selectionStart
    }

    // Maps ids to states: 0 inactive, 2 suggest SDK, 4 destroyed, 5 voice search; any other id is
    // reported and no transition happens.
    fun changeState(newStateId: Int) {
        val newState: SuggestViewControllerState = when (newStateId) {
            // The suggest-SDK state requires this controller to be a
            // SuggestViewSuggestSdkController; any other subclass throws ClassCastException here.
            2 -> SuggestSdkSuggestState(this as SuggestViewSuggestSdkController)
            5 -> VoiceSearchState(this)
            0 -> InactiveState(this)
            4 -> DestroyedState(this)
            else -> {
                `bl0$$ExternalSyntheticLambda0`.`m$1`("Unknown state id: $newStateId")
                return
            }
        }
        setControllerState(newState)
    }

    abstract fun show(
        query: String?,
        thumbnail: Int,
        webSearchSource: WebSearchSource,
        reasoningState: ReasoningState
    )

    abstract fun changeBackground(isLandscapeOrientation: Boolean)

    // Switches to the inactive state and then runs the teardown carried by the callback; it does
    // nothing once the controller is destroyed (state 4), and a null callback skips only the
    // teardown.
    fun hideImmediate(hideCallback: `SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`?) {
        if (mState.stateId == 4) {
            return
        }
        changeState(0)
        if (hideCallback == null) {
            return
        }
        val controller = hideCallback.`f$0` as SuggestViewSuggestSdkController
        val closingReason = hideCallback.`f$1` as String
        val smartCameraAttachImageController = controller.mSmartCameraAttachImageController
        controller.mSuggestShowReporter.mCancelInProgress = false
        val omniText = controller.getQueryView().omniText
        val searchQueryClearedByAction = controller.mSearchQueryClearedByAction
        // The typed text is saved for the next show unless onQueryEntered already cleared it; in
        // that case the attachments are emptied instead.
        if (!searchQueryClearedByAction) {
            controller.mSearchQuery = omniText ?: ""
        }
        if (searchQueryClearedByAction) {
            (controller.omniboxAttachmentState as DefaultOmniboxAttachmentState)._attachments.value = LinkedHashMap()
        }
        controller.mOrientationController.unlock(42)
        controller.mLogsProvider.logSuggestClosed(
            if (controller.mTabProfile.isIncognito()) "incognito" else closingReason
        )
        val textLogger = controller.mSsdkOmniboxTextLogger
        if (textLogger != null) {
            val session = textLogger.logContextId as DialogSession
            val silentMode = session.silentMode
            // Silent mode is switched off and its observer destroyed before the logger work is
            // launched, and all of it happens only when silent mode was on.
            if (silentMode) {
                if (silentMode) {
                    session.silentMode = false
                    val silentModeObserver = session.onSilentModeChangedObserver as EditTextWatcherImpl?
                    if (silentModeObserver != null) {
                        silentModeObserver.destroy()
                        session.onSilentModeChangedObserver = null
                    }
                }
                // Launched on the process lifecycle scope, so this work is not cancelled with the
                // suggest view.
                ProcessLifecycleOwner.get().lifecycleScope.launch(
                    textLogger.tags as CoroutineDispatcher,
                    block = SuspendRunner(textLogger, 24) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // Runs only when the query view has the attach-image feature and the controller is
        // present; it cancels the upload, moves to the error state and drops the feature and
        // observer references.
        if (controller.getQueryView().smartCameraAttachImageCustomFeature != null
            && smartCameraAttachImageController.isPresent
        ) {
            val attachImageController = smartCameraAttachImageController.get() as SmartCameraAttachImageController
            attachImageController.uploadJob?.cancel(null)
            attachImageController.uploadJob = null
            attachImageController.currentState = `State$Error`.INSTANCE_1
            attachImageController.attachImageFeature = null
            (smartCameraAttachImageController.get() as SmartCameraAttachImageController).imageAttachedObserver = null
        }
        val uiManager = controller.mUiManager
        val suggestClosingReason = controller.mSuggestClosingReason
        val lastOmniboxQuery = controller.mLastOmniboxQuery
        val suggestController = uiManager.mSuggestController
        // An empty closing reason is replaced by "unknown" so the session always ends with a
        // label.
        if (!TextUtils.isEmpty(suggestClosingReason)) {
            suggestController.finishSession(suggestClosingReason)
        } else {
            suggestController.finishSession("unknown")
        }
        uiManager.mLastSuggestsQuery = lastOmniboxQuery
        // Views hidden from accessibility are restored only when the callback's closing reason is
        // empty.
        if (TextUtils.isEmpty(closingReason)) {
            controller.mAccessibilityManagerController
                .restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.SUGGEST_VIEW)
        }
        controller.mDarkTheme.removeObserver(controller.mDarkThemeObserver)
        controller.hasPastingFromClipboardLogged = false
        controller.mSuggestOpenTracker.isOpened = false
    }

    fun hide() {
        hideImpl(`VisibleSuggestViewControllerState$ExitProcess`.NOOP)
    }

    // Starts an animated hide once: it returns when no visible state exists or an exit is already
    // running, so repeated calls keep the first exit process.
    fun hideImpl(onHideExitProcess: `VisibleSuggestViewControllerState$ExitProcess`) {
        val visibleState = mState.asVisibleState()
        if (visibleState == null || visibleState.mExitProcess != null) {
            return
        }
        if (mSpeechkitVoiceInputController.isPresent) {
            // Active speech recognition is cancelled so it cannot deliver text after the view
            // closes.
            mSpeechkitVoiceInputController.get().speechkitRecognizer.cancel(CancelReason.SUGGEST_CLOSED)
        }
        // Setting the exit process before any animation is what makes later hideImpl calls return
        // early.
        visibleState.mExitProcess = onHideExitProcess
        val parentController = visibleState.container as SuggestViewControllerBase
        onHideExitProcess.onPreHide(parentController.mSuggestViewResultListener)
        val hideListener = mSuggestViewHideListener
        mOnBeforeHideKeyboardListener?.let {
            (it.`f$0` as KeyboardOverlayControllerBase).onBeforeHideKeyboard()
        }
        // The counter receives the hide listener and is run through the content-view animation
        // listener, so completion waits for that animation.
        val hideRunnable = SuggestViewHideCounter(this, hideListener)
        val view = mSuggestViewWrapper.view as SuggestView
        view.hideKeyboard(true, `MordaConfigModule$$ExternalSyntheticLambda3`(7), false)
        view.hideContentView(MergedAnimatorListener(hideRunnable, 10))
        mAppearanceController.darkTheme.removeObserver(mAppearanceController.darkThemeListener)
        mAppearanceController.statusBarManager.removeOverride(StatusBarColorSource.SEARCHAPP_SUGGEST)
        mAppearanceController.currentStatusBarOverride = null
        mAppearanceController.navigationBarManager.removeOverride(NavigationBarColorSource.SUGGEST_VIEW)
        mAppearanceController.currentNavigationBarOverride = null
    }

    // True only when the reasoning provider exists and reports true, and, if reasoning may be
    // invisible, the state recorded on show is not NONE; for example, with the invisible-state
    // flag on and mReasoningStateOnShow NONE it is false.
    val isReasoningVisible: Boolean
        get() = mReasoningAvailabilityProvider.isPresent
                && mReasoningAvailabilityProvider.get().state
                && (!mIsReasoningHasInvisibleState
                || mReasoningStateOnShow != ReasoningState.NONE)

    // True only when the reasoning feature has no visibility restrictions and is toggled on; a
    // view without the feature gives false.
    val isReasoningApplicable: Boolean
        get() = (getQueryView() as SsdkSuggestViewEditText).reasoningCustomFeature?.let {
            it.visibilityRestrictions.isEmpty() && it.isToggledOn
        } ?: false

    fun isShown(): Boolean {
        return mState.asVisibleState() != null
    }

    // While the ask-page state is processing, hides the edit content and shows an overlay with a
    // voice-input hint; otherwise it empties and removes the overlay. It returns early when the
    // omnibox has no overlay controller.
    fun updateEditTextOverlay(isProcessingAskPageState: Boolean) {
        val overlayViewController =
            (mSuggestViewWrapper.view as SuggestView).ssdkOmnibox.mOmniboxEditTextOverlayViewController ?: return
        val omnibox = overlayViewController.omnibox
        val contentContainer: View =
            omnibox.findViewById<ViewGroup>(R.id.suggest_omnibox_query_edit_content_container)
        val overlayContainer =
            omnibox.findViewById<ViewGroup>(R.id.suggest_omnibox_query_edit_content_overlay_container)
        val renderer = overlayViewController.omniboxEditTextOverlayViewRenderer as YazekaSuggestOmniboxOverlayViewRenderer
        val voiceInputStateProvider = renderer.yazekaSuggestVoiceInputStateProvider
        // hint text for the current voice input state, if any
        val hintResId: Int? = if (voiceInputStateProvider.isPresent) {
            val voiceInputControllerProvider =
                ((voiceInputStateProvider.get() as Lazy<*>).get() as YazekaSuggestVoiceInputStateProviderImpl)
                    .yazekaSuggestVoiceInputController
            when {
                (voiceInputControllerProvider.get() as YazekaSuggestVoiceInputController).voiceInputState.value
                        is YazekaSuggestVoiceInputState.Recording -> R.string.yazeka_voice_recording_omnibox_hint
                (voiceInputControllerProvider.get() as YazekaSuggestVoiceInputController).voiceInputState.value
                        is YazekaSuggestVoiceInputState.Processing -> R.string.yazeka_voice_processing_omnibox_hint
                (voiceInputControllerProvider.get() as YazekaSuggestVoiceInputController).voiceInputState.value
                        is YazekaSuggestVoiceInputState.TimedOut -> R.string.yazeka_voice_recording_timed_out_omnibox_hint
                else -> null
            }
        } else {
            null
        }
        if (isProcessingAskPageState && hintResId != null) {
            // The overlay view is reused if it is already in the container; otherwise it is
            // detached from any old parent first, because Android throws when adding a view that
            // already has a parent.
            if (overlayContainer.findViewById<View>(R.id.yazeka_suggest_omnibox_overlay_container) == null) {
                val overlayView =
                    (renderer.yazekaSuggestOmniboxOverlayViewProvider.get() as YazekaSuggestOmniboxOverlayViewProvider).view
                (overlayView.parent as? ViewGroup)?.removeView(overlayView)
                overlayContainer.removeAllViews()
                overlayContainer.addView(overlayView)
            }
            val titleView = overlayContainer.findViewById<TextView>(R.id.yazeka_suggest_omnibox_overlay_title)
            titleView.setText(hintResId)
            val darkColorRes =
                if (renderer.darkTheme.isEnabled() || renderer.incognitoStateHelper.isIncognito()) {
                    R.color.color_text_and_icon_quaternary_dark
                } else {
                    null
                }
            _Collections.setTextColorRes(titleView, darkColorRes ?: R.color.color_text_and_icon_quaternary_light)
        } else {
            overlayContainer.removeAllViews()
        }
        // INVISIBLE keeps the edit content's layout space so the overlay sits over it; GONE
        // removes the overlay from layout when it is not needed.
        contentContainer.visibility = if (isProcessingAskPageState) View.INVISIBLE else View.VISIBLE
        overlayContainer.visibility = if (!isProcessingAskPageState) View.GONE else View.VISIBLE
        omnibox.post(`OmniboxEditTextOverlayViewController$$ExternalSyntheticLambda0`(omnibox))
    }

    // Sets the text and then the selection: behavior 0 puts the caret after the view's lastQuery
    // length, 1 selects the whole current query, and other values leave the selection as set by
    // the text change.
    fun setQueryText(selectionBehavior: Int, query: String?) {
        getQueryView().text = query

        when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(selectionBehavior)) {
            0 -> {
                val querySsdkView = getQueryView() as SsdkSuggestViewEditText
                // For example, a lastQuery of "cats" gives selection 4..4; a null lastQuery puts
                // the caret at 0.
                val queryLength = querySsdkView.lastQuery?.length ?: 0
                querySsdkView.omnibox.controller?.also {
                    (it as RichViewController).mSuggestPresenter.setSelection(
                        queryLength,
                        queryLength,
                        false
                    )
                }
            }

            1 -> {
                val querySsdkView = getQueryView() as SsdkSuggestViewEditText
                querySsdkView.omnibox.controller?.also {
                    val suggestPresenter = (it as RichViewController).mSuggestPresenter
                    val queryLength = suggestPresenter.mCurrentQuery?.length ?: 0
                    suggestPresenter.setSelection(0, queryLength, false)
                }
            }
        }
    }

    // Brings back the keyboard and returns to the suggest-SDK state unless it is already current.
    fun onVoiceSearchCancelled() {
        with(mSuggestViewWrapper.view as SuggestView) {
            showKeyboard()
        }
        if (mState.stateId != 2) {
            changeState(2)
        }
    }

    // Opens a URL by hiding with an exit process that carries the URL, find-in-page text, mode and
    // request id; pending instant-SERP work is cancelled first.
    fun openUrl(
        url: String,
        findInPage: String?,
        mode: String?,
        suggestReqId: String?
    ) {
        mHistogramsOmniboxObserver.onNewTabIsAboutToOpen()
        if (mInstantSerpEnabled) {
            mInstantSerpRequestHandler.handler.removeCallbacksAndMessages(null)
        }
        hideImpl(`SuggestViewControllerBase$4`(this, findInPage, suggestReqId, url, mode))
    }

    // Logs the search, forces the reasoning promo parameter when reasoning applies, and hides with
    // an exit process that runs the search.
    fun requestSearch(
        args: QueryArgs,
        webSearchSource: WebSearchSource?,
        thumbnail: String,
        query: String,
        dataForLog: DataForLog?
    ) {
        var searchArgs = args
        logSearch(thumbnail, args.mQuery, query, dataForLog)
        if (isReasoningApplicable) {
            val customParams = args.customParams.mMap
            customParams.put("promo", "force_neuro_reasoning")
            // The arguments are rebuilt with the updated custom parameters; the last three values
            // are set to 0, 0 and false instead of being copied.
            searchArgs = QueryArgs(
                args.mQuery,
                args.mSearchContext,
                args.mQuerySource,
                args.mPartialUrl,
                QueryArgs.DataConverter.paramMap2RoList(customParams),
                args.mSupportedFeatures,
                args.mNeedSaveToHistory,
                args.mCustomUrl,
                0L,
                0L,
                false
            )
        }
        mHistogramsOmniboxObserver.onNewTabIsAboutToOpen()
        if (mInstantSerpEnabled) {
            mInstantSerpRequestHandler.handler.removeCallbacksAndMessages(null)
        }
        hideImpl(
            `SuggestViewControllerBase$OnHideExitProcess`(
                this,
                searchArgs,
                webSearchSource ?: mWebSearchSource
            )
        )
    }

    companion object {
        @JvmField
        val HAS_NEWLINES_PREDICATE: Predicate<String> = Pattern.compile("(?s).*[\\r\\n].*").asPredicate()
    }
}
