/*
 * Runs one suggest session for an omnibox. It starts and finishes sessions, passes each query
 * change to a source interactor, shows the results that interactor sends back through an inner
 * listener, and submits a chosen or default suggest. mSuggestSessionId decides whether a session
 * is open, and finishSession clears every per-session field, so code that needs the query after a
 * restart has to save it first. Every query change detaches the listener, updates statistics and
 * view state, then reattaches the listener before sending the query on. The listener holders are
 * generic slot objects whose slots are cast to concrete controller types at the point of use.
 */
package com.yandex.suggest.mvp

import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.credentials.CredentialManagerImpl
import com.yandex.browser.utils.criticalsections.KeyboardInputCriticalSection
import androidx.room.startSilently
import androidx.room.toBrowsingScreenType
import com.yandex.browser.lib.histograms.scenarios.ExpectingStage
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.browser.autocomplete.`ClipboardPasteContentType$Text`
import com.yandex.browser.autocomplete.`ClipboardPasteContentType$Url`
import com.yandex.browser.autocomplete.SetDefaultByClipboardUrlController
import com.yandex.browser.base.criticalsections.CriticalSectionsManager
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.perf.`MD5$$ExternalSyntheticOutline0`
import com.yandex.browser.perf.SearchAppCriticalSectionsDelegateImpl
import com.yandex.browser.report.`RendererReportManager$Observer$1`
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.yazeka.browsing.LinkTypeProvider
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder
import com.yandex.qrscanner.google.QrTextData
import com.yandex.report.ReportManager
import com.yandex.suggest.AppIdsProvider
import com.yandex.suggest.CompositeShowCounterManager
import com.yandex.suggest.CompositeShowCounterManagerFactory
import com.yandex.suggest.DefaultSuggestProvider
import com.yandex.suggest.SearchContext
import com.yandex.suggest.SsdkViewExceptionLogger
import com.yandex.suggest.SuggestFactoryImpl
import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.SuggestUrlDecorator
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.UserIdentity
import com.yandex.suggest.ads.AdsConfiguration
import com.yandex.suggest.ads.AdsShowCounterManagerFactory
import com.yandex.suggest.analitics.ChangeSuggestConfigurationEvent
import com.yandex.suggest.analitics.FinishSessionEvent
import com.yandex.suggest.analitics.InsertSuggestEvent
import com.yandex.suggest.analitics.ShowSuggestsEvent
import com.yandex.suggest.analitics.StartSessionEvent
import com.yandex.suggest.analitics.SuggestEventReporter
import com.yandex.suggest.analitics.controlaction.legacy.LegacyControl
import com.yandex.suggest.analitics.controlaction.legacy.LegacyControlActionEvent
import com.yandex.suggest.composite.SuggestsSourceException
import com.yandex.suggest.composite.SuggestsSourceInteractor
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.decorator.BaseSuggestDecorator
import com.yandex.suggest.decorator.SuggestDecorator
import com.yandex.suggest.helpers.IdGenerator
import com.yandex.suggest.helpers.SuggestsContainerHelper
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DivSuggest
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.model.UrlSuggest
import com.yandex.suggest.model.WordSuggest
import com.yandex.suggest.mvp.omniurl.OmniUrlSuggestController
import com.yandex.suggest.network.RequestFinishedStatEvent
import com.yandex.suggest.network.RequestStatEvent
import com.yandex.suggest.network.RequestStatManager
import com.yandex.suggest.network.RequestStatManagerImpl
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.suggest.richnav.RichNavsConfiguration
import com.yandex.suggest.richview.view.SuggestRichView
import com.yandex.suggest.statistics.SessionStatistics
import com.yandex.suggest.statistics.SessionStatisticsFactory
import com.yandex.suggest.statistics.SessionStatisticsPredicate
import com.yandex.suggest.utils.Log
import com.yandex.suggest.utils.ObjectUtils
import com.yandex.suggest.view.SuggestController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.yandex.searchplugin.log.ClickLoggerImpl
import ru.yandex.searchplugin.morda.`MordaModule$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.morda.MordaShowObservable
import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager
import ru.yandex.searchplugin.navigation.suggest.OmniboxFooterStateController
import ru.yandex.searchplugin.navigation.suggest.SuggestView
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewControllerBase$$ExternalSyntheticLambda7`
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.navigation.suggest.YazekaChatRequestHandler
import ru.yandex.searchplugin.navigation.suggest.background.yazeka.SuggestQueryObserver
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkClient
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl
import ru.yandex.searchplugin.tabs.SearchAppTabManager
import ru.yandex.video.offline.ExoDownloaderFactory
import yads.`mx$$ExternalSyntheticLambda0`
import java.util.Objects
import ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProviderImpl`

/**
 * Presenter for the rich suggest view. It owns session statistics and request statistics, builds a
 * new show-counter manager whenever the ads configuration is applied, and forwards suggest actions
 * to an optional external listener.
 */
open class RichViewPresenter(
    suggestProvider: SuggestProvider,
    suggestState: SuggestState,
    view: RichMvpView?
) : MvpPresenter<RichMvpView?>(), OmniboxPresenter, SsdkViewExceptionLogger {

    /**
     * The constructor casts the given provider to this internal type, so any other SuggestProvider
     * implementation throws ClassCastException on construction.
     */
    @JvmField val mSuggestProvider: SuggestProviderInternal
    @JvmField val mSuggestEventReporter: SuggestEventReporter
    @JvmField val mSuggestUrlDecorator: SuggestUrlDecorator
    @JvmField val mStatisticsFactory: SessionStatisticsFactory
    @JvmField val mShowCounterManagerFactory: CompositeShowCounterManagerFactory
    /**
     * Assigned only in applyAdsConfiguration, which the constructor reaches through applyState, so
     * it is set before any other method can use it.
     */
    lateinit var mShowCounterManager: CompositeShowCounterManager
    /**
     * Replaced in applyState; many methods also write to it (session flags, user identity, last
     * query, omni URL), so it is shared mutable state.
     */
    lateinit var mSuggestState: SuggestState
    /**
     * Created here rather than taken from the provider parameters, so each presenter routes its
     * own request statistics messages.
     */
    @JvmField val mRequestStatManager: RequestStatManagerImpl
    @JvmField val mSourceInteractor: SuggestsSourceInteractor
    @JvmField var mSuggestListener: SuggestController.SuggestActionListener? = null
    @JvmField var mOmniboxListener: SdkComponentHolder2? = null
    /**
     * Non-null exactly while a session is open: startSession assigns a generated id and
     * finishSession resets it to null.
     */
    @JvmField var mSuggestSessionId: String? = null
    @JvmField var mSessionStatistics: SessionStatistics? = null
    @JvmField var mStatListener: RequestStatManager.RequestStatListener? = null
    /**
     * Set by performAction and read by finishSession for history saving, the finish event and the
     * show-counter manager, then cleared.
     */
    @JvmField var mUsedSuggest: BaseSuggest? = null
    @JvmField var mUsedSuggestPosition: SuggestPosition? = null
    /**
     * Cursor inside mCurrentQuery; set together with the query in setUserQueryInternal and reset
     * to 0 when a session finishes.
     */
    @JvmField var mCurrentCursorPosition = 0
    @JvmField var mCurrentQuery: String? = null
    /**
     * This holder and the two below are read through their generic slots (primary, secondary,
     * tertiary, quaternary), each cast to a concrete type where it is used, so the wrong object in
     * a slot fails with ClassCastException.
     */
    @JvmField var mOmniboxTextListener: SdkComponentHolder2? = null
    @JvmField var mDefaultSuggestListener: SdkComponentHolder2? = null
    @JvmField var mBackKeyPressListener: `SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`? = null
    /**
     * Filled by onDefaultSuggestReady and cleared on every query change, so performAction submits
     * either the default suggest for the current query or a text suggest built from it.
     */
    @JvmField var mDefaultSuggest: FullSuggest? = null
    @JvmField var mOmniUrlSuggestController: OmniUrlSuggestController? = null
    /**
     * When true, setUserQueryInternal does not push the query back into the view, because the text
     * already came from the view.
     */
    @JvmField var mIsUserQueryFromInput = false

    /**
     * Wires the provider parameters, installs a source listener and applies the initial state;
     * applyState may start a session, so the interactor and its listener must exist first.
     */
    init {
        mFirstLaunch = true
        mSuggestProvider = suggestProvider as SuggestProviderInternal
        mSuggestEventReporter = mSuggestProvider.providerParameters.mSuggestEventReporter
        mSuggestUrlDecorator = mSuggestProvider.providerParameters.mSuggestUrlDecorator
        mStatisticsFactory = mSuggestProvider.providerParameters.mStatisticsFactory
        mShowCounterManagerFactory = mSuggestProvider.providerParameters.mShowCounterManagerFactory
        mRequestStatManager = RequestStatManagerImpl()
        // The interactor is created with this presenter's request statistics manager, so request
        // events from the sources reach the RequestStatListener registered in startSession.
        mSourceInteractor = mSuggestProvider.providerParameters.mSourceInteractorFactory
            .create(mSuggestProvider, mRequestStatManager)
        mSourceInteractor.setSourceListener(SuggestsSourceListenerImpl())
        // Runs before mView is assigned on the next line, so a query replayed while the state is
        // applied here is processed without this presenter's view attached.
        applyState(suggestState)
        mView = view
        if (mFirstLaunch) {
            mFirstLaunch = false
        }
    }

    /**
     * Brings the shared factory list in line with the ads flag, then replaces mShowCounterManager
     * with one built from the show-counter delay, the provider parameters and the current state.
     */
    fun applyAdsConfiguration(adsConfiguration: AdsConfiguration) {
        // Ads are shown unless explicitly disabled.
        val showEnabled = adsConfiguration.mShow != false
        // This list belongs to the factory object itself, so adding or removing the ads factory
        // here changes what every later createShowCounterManager call includes.
        val factories = mShowCounterManagerFactory.mShowCounterManagerFactories
        if (showEnabled) {
            factories.add(AdsShowCounterManagerFactory.INSTANCE)
        } else {
            factories.remove(AdsShowCounterManagerFactory.INSTANCE)
        }
        mShowCounterManager = mShowCounterManagerFactory.createShowCounterManager(
            adsConfiguration.mShowCounterDelayMs,
            mSuggestProvider.providerParameters,
            mSuggestState
        )
    }

    /**
     * Replaces the whole state; a running session is finished first with "unknown", so its finish
     * event and statistics still use the old state.
     */
    fun applyState(state: SuggestState) {
        if (isSessionStarted()) {
            finishSession("unknown")
        }
        mSuggestState = state
        applyAdsConfiguration(mSuggestState.mAdsConfiguration)
        // Replays the stored query into a fresh session. If a session was open, finishSession
        // above has already reset the query to null and the cursor to 0, so the replay sends a
        // null query.
        if (mSuggestState.mSessionStarted) {
            startSession(mSuggestState.mSearchContext)
            setUserQueryInternal(mCurrentCursorPosition, mCurrentQuery, true)
        }
    }

    /**
     * Ends the session: it reports the finish event, may save the used text to history, detaches
     * and finishes the source interactor, finalizes and sends statistics, and clears all
     * per-session fields. It does nothing if no session is open.
     */
    fun finishSession(sendType: String) {
        if (!isSessionStarted()) {
            return
        }
        if (mSuggestEventReporter.enabled()) {
            mSuggestEventReporter.reportEvent(
                FinishSessionEvent(
                    mUsedSuggest,
                    mUsedSuggestPosition,
                    mSuggestState,
                    mCurrentQuery,
                    sendType
                )
            )
        }
        // History is written only for other closing reasons; for example "keyboard" can save,
        // while "back", "focus", "reset", "unknown", "config_changed" and "linked_session" never
        // do.
        if ("unknown" != sendType && "reset" != sendType && "focus" != sendType && "back" != sendType && "config_changed" != sendType && "linked_session" != sendType) {
            val usedSuggest: FullSuggest?
            if (mUsedSuggest != null) {
                // A used suggest that is not a FullSuggest becomes null here, so nothing is saved
                // for it.
                usedSuggest = mUsedSuggest as? FullSuggest
            } else {
                // With no used suggest, a non-empty typed query is saved as a text suggest with
                // server source "swyt"; an empty query saves nothing.
                usedSuggest = if (SuggestHelper.isQueryEmpty(mCurrentQuery)) {
                    null
                } else {
                    SUGGEST_FACTORY.createTextSuggest(
                        mCurrentQuery,
                        "swyt",
                        null,
                        0.0,
                        true,
                        true,
                        null
                    )
                }
            }
            // Saving also needs history writing enabled in the state and a non-null history text;
            // a DivSuggest is saved only when the div configuration allows saving it to history.
            if (usedSuggest != null && mSuggestState.mWriteSearchHistory && usedSuggest.historyText != null &&
                (usedSuggest !is DivSuggest || mSuggestState.mDivConfiguration.mIsSaveInHistoryEnabled)
            ) {
                mSourceInteractor.addSuggest(usedSuggest)
            }
        }
        // The listener is detached before the interactor is finished, so results still in flight
        // are not delivered into a session that is closing.
        mRequestStatManager.sendMessage(5, null)
        mSourceInteractor.setSourceListener(null)
        mSourceInteractor.finishSession()
        mShowCounterManager.sessionFinished(mUsedSuggest)
        if (null != mOmniUrlSuggestController &&
            "config_changed" != sendType
        ) {
        }
        // Statistics are finalized only while their send type is still "unknown", which makes
        // finalizing happen once; they are then built into a sender and sent.
        val statistic = mSessionStatistics
        if (null != statistic) {
            val usedSuggest = mUsedSuggest
            if ("unknown" == statistic.mSendType) {
                statistic.resultForQueryIsFinalized()
                val requestsStat = statistic.mSessionRequestsStat
                requestsStat.updateCountersByLastResponse()
                statistic.mSendType = sendType
                // Only these three reasons record a "submit" action with the used suggest; other
                // reasons record just the send type.
                when (sendType) {
                    "keyboard", "voice", "button_by_mouse" -> statistic.addAction(
                        "submit",
                        -1,
                        null,
                        usedSuggest,
                        null,
                        Int.MIN_VALUE
                    )
                }
            }
            val provider = mSuggestProvider
            provider.providerParameters.mStatisticsSenderFactory
                .create(provider.providerParameters)
                .send(mSessionStatistics)
        }
        // The request statistics listener is handed to the manager once more before it is dropped
        // below.
        mRequestStatManager.sendMessage(2, mStatListener)
        // Resetting the session id makes isSessionStarted false; the query, cursor, default
        // suggest and used suggest are cleared together, so a restarted session begins empty
        // unless the caller restores them.
        mSuggestState.mSessionStarted = false
        mDefaultSuggest = null
        mCurrentQuery = null
        mCurrentCursorPosition = 0
        mSuggestSessionId = null
        mSessionStatistics = null
        mStatListener = null
        mUsedSuggest = null
        mUsedSuggestPosition = null
    }

    /**
     * Puts a suggest's text into the omnibox for further editing, records an "insert" action, and
     * notifies the view and the external listener. Suggests with mInsertable false are ignored.
     */
    fun insertSuggest(suggest: BaseSuggest, position: SuggestPosition) {
        if (!suggest.mInsertable) {
            return
        }
        if (mSuggestEventReporter.enabled()) {
            val type = suggest.type
            // The arrow control event is reported for navigation suggests, types 2 and 3, and any
            // FullSuggest; the insert event is reported for every insertable suggest while
            // reporting is enabled.
            if (SuggestHelper.isNavigationSuggest(suggest) || type == 2 || type == 3 || suggest is FullSuggest) {
                mSuggestEventReporter.reportEvent(LegacyControlActionEvent(LegacyControl.SUGGEST_ARROW))
            }
            mSuggestEventReporter.reportEvent(
                InsertSuggestEvent(
                    suggest,
                    position,
                    mSuggestState,
                    "SUGGEST_INSERT_SUGGEST",
                    mCurrentQuery
                )
            )
        }
        // By default the whole textToSearch is inserted and the cursor goes to its end.
        var newQueryText = suggest.textToSearch
        var cursorPos = newQueryText.length
        // A navigation suggest inserts its short URL instead, with the cursor at its end.
        if (SuggestHelper.isNavigationSuggest(suggest)) {
            newQueryText = (suggest as NavigationSuggest).mShortUrl
            cursorPos = newQueryText.length
        } else if (suggest.type == 0) {
            val p = suggest as WordSuggest
            cursorPos = p.mStartIndex + p.mShownText.length
            if (newQueryText.length > cursorPos && newQueryText[cursorPos] == ' ') {
                cursorPos++
            } else {
                newQueryText = StringBuilder(newQueryText).insert(cursorPos, ' ').toString()
                cursorPos++
            }
        }
        // The inserted text becomes the registered request query, so the next setUserQueryInternal
        // measures the user's edit against the inserted text.
        if (mSessionStatistics != null) {
            mSessionStatistics!!.addAction(
                "insert",
                position.mPositionInContainer,
                null,
                suggest,
                null,
                Int.MIN_VALUE
            )
            mSessionStatistics!!.mRequestQuery = newQueryText
            // Position -1 means the suggest did not come from the shown container, so no click is
            // counted and no apply type is set; word suggests get apply type "tpah", all others
            // "suggest".
            if (position.mPositionInContainer != -1) {
                mSessionStatistics!!.mIsSuggestUsed = true
                mSessionStatistics!!.mClicksCount = mSessionStatistics!!.mClicksCount + 1
                if (suggest.type == 0) {
                    mSessionStatistics!!.setApplyType("tpah")
                } else {
                    mSessionStatistics!!.setApplyType("suggest")
                }
            }
        }
        // The view gets the new text with a collapsed selection at the computed cursor.
        if (mView != null) {
            (mView as RichMvpView).setText(newQueryText, true, cursorPos, cursorPos)
        }
        // The external listener gets the text first, then action code 4 through
        // sendActionToExternalListener.
        if (mSuggestListener != null) {
            mSuggestListener!!.onTextForOmnibox(newQueryText, suggest)
            sendActionToExternalListener(suggest, position, 4)
        }
    }

    fun isSessionStarted(): Boolean {
        return mSuggestSessionId != null
    }

    /**
     * Restarts the session so a changed configuration takes effect. The query and cursor are saved
     * before finishSession clears them and restored afterwards.
     */
    fun onStateUpdated() {
        if (isSessionStarted()) {
            val currentQuery = mCurrentQuery
            val cursorPosition = mCurrentCursorPosition
            finishSession("config_changed")
            startSession(mSuggestState.mSearchContext)
            mCurrentQuery = currentQuery
            mCurrentCursorPosition = cursorPosition
            if (isSessionStarted()) {
                // Re-sent with textFromInput true, so the view text is left alone, and immediately
                // true, so the unchanged query is still processed again.
                setUserQuery(mCurrentCursorPosition, mCurrentQuery, true, true)
            }
            if (mSuggestEventReporter.enabled()) {
                mSuggestEventReporter.reportEvent(
                    ChangeSuggestConfigurationEvent(
                        "SUGGEST_CHANGE_CONFIGURATION",
                        mSuggestState
                    )
                )
            }
        }
    }

    /**
     * Submits the current input. It uses the default suggest when one is ready and otherwise a
     * text suggest built from the query, routes it through the omnibox listener's controller, then
     * finishes the session with the given reason.
     */
    fun performAction(suggestClosingReason: String) {
        // An empty query is ignored unless the state forces a non-empty input state; in that case
        // an empty or null query is submitted as it is.
        if (SuggestHelper.isQueryEmpty(mCurrentQuery) && !mSuggestState.mIsForcedNonEmptyInputState) {
            return
        }
        var defaultSuggest = mDefaultSuggest
        if (defaultSuggest == null) {
            // The fallback is a text suggest with server source "Default" and weight 1.0, built
            // from the query as typed.
            defaultSuggest = SUGGEST_FACTORY
                .createTextSuggest(
                    mCurrentQuery,
                    "Default",
                    DefaultSuggestProvider.DEFAULT_TEXT_DATA_FOR_LOG,
                    1.0,
                    false,
                    false,
                    null
                )
        }
        // Recorded as used with no position, so finishSession can save it to history and the
        // statistics can attach it to a submit action.
        mUsedSuggest = defaultSuggest
        mUsedSuggestPosition = null
        // Without an omnibox listener nothing is dispatched, but the session is still finished
        // below.
        if (mOmniboxListener != null) {
            // A decorator that is a SuggestDecorator must also be a BaseSuggestDecorator, because
            // the cast goes to that class to decorate by state.
            val decoratedDefaultSuggest = if (mSuggestUrlDecorator is SuggestDecorator) {
                (mSuggestUrlDecorator as BaseSuggestDecorator).decorateSuggestByState(
                    defaultSuggest,
                    mSuggestState
                )
            } else {
                mSuggestUrlDecorator.decorateSuggest(defaultSuggest)
            }
            val omniboxListener = mOmniboxListener!!
            val currentQuery = mCurrentQuery
            val controller = omniboxListener.quaternary as SuggestViewSuggestSdkController
            controller.onQueryEntered()
            val linkTypeProvider = controller.mLinkTypeProvider
            val suggestReporter = controller.mSuggestReporter
            val yazekaChatRequestHandler = controller.mYazekaChatRequestHandler
            val activeTabProvider = controller.mProvider
            controller.mSuggestClosingReason = suggestClosingReason
            val clickLogger = omniboxListener.primary as ClickLoggerImpl
            // The click log is written before any dispatch, so it is written even when a branch
            // below returns early.
            clickLogger.getClickContext(omniboxListener.secondary as Omnibox).writeLog(clickLogger.mLogWriter)
            // Each return@handled leaves only this labeled block and skips the remaining routing;
            // the log check and finishSession below still run.
            run handled@{
                // Image search handling comes first; when the controller reports it handled the
                // suggest, no URL or search is opened.
                if (controller.handleRequestSearchWithImageForSuggest(decoratedDefaultSuggest)) {
                    return@handled
                }
                // Navigation suggests open their URL; the suggest text is passed along only when
                // the server source is "Default", as for the fallback built above.
                if (SuggestHelper.isNavigationSuggest(decoratedDefaultSuggest)) {
                    val serverSrc = decoratedDefaultSuggest.mServerSrc
                    val defaultText = if ("Default" == serverSrc) decoratedDefaultSuggest.mText else null
                    controller.openUrl(decoratedDefaultSuggest.mUrl.toString(), "omnibox.url.suggest", defaultText, serverSrc)
                } else if (yazekaChatRequestHandler.isPresent()) {
                    if (suggestReporter.isPresent() && activeTabProvider.value != null && linkTypeProvider.isPresent()) {
                        val url = activeTabProvider.value!!.url ?: ""
                        val lastIncognitoState = controller.mLastIncognitoState!!
                        val screenType = (linkTypeProvider.get() as LinkTypeProvider).linkType.toBrowsingScreenType()
                        val params = LinkedHashMap<String, Any?>()
                        params["screen"] = `MD5$$ExternalSyntheticOutline0`.getScreenName(screenType)
                        params["url"] = UrlUtils.cleanUrlForLogging(url, lastIncognitoState)
                        params["query"] = currentQuery ?: ""
                        ReportManager.getReporter("main").logEvent("input send request", params)
                    }
                    val handler = (yazekaChatRequestHandler.get() as Lazy<*>).get() as YazekaChatRequestHandler
                    val tabManager = handler.tabManager
                    val tabProvider = handler.activeTabProvider
                    // The query goes to a chat only when it is non-null, the handler's show
                    // observable reports not shown and no new chat is in progress; in every other
                    // case an ordinary search is requested.
                    if (currentQuery != null &&
                        !(handler.mordaShowObservable.get() as MordaShowObservable).mordaShown &&
                        !(handler.yazekaNewChatStateHolder.get() as YazekaNewChatStateHolder).isNewChat
                    ) {
                        val activeTab = (tabProvider.get() as ActiveTabProvider).value
                        val parentTab: TabController? = activeTab?.parentTab
                        // This branch runs when the active tab is missing or is not a valid chat
                        // tab. It then tries the parent tab as the chat target, and an active tab
                        // that is itself a valid chat tab skips straight to the bridge lookup.
                        if (activeTab == null || !YazekaChatRequestHandler.isValidYazekaChatTab(activeTab)) {
                            if (parentTab != null && YazekaChatRequestHandler.isValidYazekaChatTab(parentTab)) {
                                val activeBaseTab = activeTab as BaseTabController
                                // A parent chat is not used when the active tab is hidden, already
                                // destroyed or about to be destroyed; the query becomes an
                                // ordinary search.
                                if (activeBaseTab.isAboutToDestroy() || activeTab.isDestroyed() || activeBaseTab.mIsHidden) {
                                    controller.requestSearchForSuggest(
                                        decoratedDefaultSuggest,
                                        suggestClosingReason
                                    )
                                    return@handled
                                }
                                if (parentTab.webContents == null) {
                                    // The chat tab has no renderer yet: switch to it and send the query once it is ready.
                                    ((tabManager.get() as StandaloneTabManager).tabManagerDelegate.get() as SearchAppTabManager)
                                        .mTabManager.switchToTabByTabId((parentTab as BaseTabController).tabId)
                                    // After switching, the suggest UI is closed through
                                    // onBackPressed, and the observer is attached to the web
                                    // contents of whichever tab is active after the switch.
                                    controller.onBackPressed()
                                    val newActiveTab = (tabProvider.get() as ActiveTabProvider).value
                                    if (newActiveTab != null) {
                                        val webContents = newActiveTab.webContents
                                        if (webContents != null) {
                                            `RendererReportManager$Observer$1`(webContents, handler, parentTab, currentQuery)
                                        }
                                    }
                                    return@handled
                                }
                                ((tabManager.get() as StandaloneTabManager).tabManagerDelegate.get() as SearchAppTabManager)
                                    .mTabManager.switchToTabByTabId((parentTab as BaseTabController).tabId)
                            } else if (!YazekaChatRequestHandler.isValidYazekaChatTab(activeTab) &&
                                !YazekaChatRequestHandler.isValidYazekaChatTab(parentTab)
                            ) {
                                controller.requestSearchForSuggest(
                                    decoratedDefaultSuggest,
                                    suggestClosingReason
                                )
                                return@handled
                            }
                        }
                        // The chat bridge is looked up for the parent tab; with a bridge the chat
                        // request is changed to the query and the suggest UI closes, and without
                        // one the query falls back to a search.
                        val bridge = handler.findActiveBridge(parentTab)
                        if (bridge != null) {
                            handler.changeChatRequest(bridge, currentQuery)
                            controller.onBackPressed()
                        } else {
                            controller.requestSearchForSuggest(
                                decoratedDefaultSuggest,
                                suggestClosingReason
                            )
                        }
                    } else {
                        controller.requestSearchForSuggest(
                            decoratedDefaultSuggest,
                            suggestClosingReason
                        )
                    }
                } else {
                    controller.requestSearchForSuggest(
                        decoratedDefaultSuggest,
                        suggestClosingReason
                    )
                }
            }
            if (Log.isEnabled()) {
                decoratedDefaultSuggest.toString()
            }
        }
        // Reached on every path once the empty-query check has passed, so the used suggest set
        // above is consumed with the closing reason as the send type.
        finishSession(suggestClosingReason)
    }

    /**
     * Returns true and consumes the back press only when a back-key listener is set. It finishes
     * the rich view controller's session with "back", which never saves history, records "back" as
     * the closing reason and hides the suggest view.
     */
    fun performBackKeyPress(): Boolean {
        val listener = mBackKeyPressListener
        if (listener != null) {
            val base: SuggestViewControllerBase = listener.`f$0` as SuggestViewSuggestSdkController
            (listener.`f$1` as SuggestRichView).controller.finishSession("back")
            base.mSuggestClosingReason = "back"
            base.hide()
            return true
        }
        return false
    }

    /**
     * Returns whether an external listener existed to receive the action.
     */
    fun sendActionToExternalListener(
        suggest: BaseSuggest?,
        position: SuggestPosition?,
        action: Int
    ): Boolean {
        if (mSuggestListener != null) {
            mSuggestListener!!.onSuggestAction(suggest, position, action)
            return true
        }
        return false
    }

    /**
     * An equal configuration is ignored; otherwise it is stored in the state, the show-counter
     * manager is rebuilt, and an open session is restarted so the new settings apply.
     */
    fun setAdsConfiguration(adsConfiguration: AdsConfiguration) {
        if (mSuggestState.mAdsConfiguration == adsConfiguration) {
            return
        }
        mSuggestState.mAdsConfiguration = adsConfiguration
        if (Log.isEnabled()) {
            adsConfiguration.toString()
        }
        applyAdsConfiguration(adsConfiguration)
        onStateUpdated()
    }

    /**
     * Same flow as the ads setter, but nothing has to be rebuilt; only the open session is
     * restarted.
     */
    fun setRichNavsConfiguration(richNavsConfiguration: RichNavsConfiguration) {
        if (mSuggestState.mRichNavsConfiguration == richNavsConfiguration) {
            return
        }
        mSuggestState.mRichNavsConfiguration = richNavsConfiguration
        if (Log.isEnabled()) {
            richNavsConfiguration.toString()
        }
        onStateUpdated()
    }

    /**
     * Clamps a selection to the current query and passes it to the view. The ends are ordered
     * first, then each is clamped to 0..length; for query "hello", start 7 and end 2 become 2 and
     * 5. Nothing happens without a view or a query, and the view is called only when immediately
     * is false.
     */
    fun setSelection(start: Int, end: Int, immediately: Boolean) {
        if (mView == null) {
            return
        }
        if (mCurrentQuery != null) {
            val queryLength = mCurrentQuery!!.length
            var correctedStart = Math.min(start, end)
            var correctedEnd = Math.max(start, end)
            correctedStart = Math.max(0, Math.min(queryLength, correctedStart))
            correctedEnd = Math.max(0, Math.min(queryLength, correctedEnd))
            if (!immediately) {
                (mView as RichMvpView).setSelection(correctedStart, correctedEnd, false)
            }
        }
    }

    /**
     * Public entry for query changes: it records whether the text came from the input field and
     * interrupts the provider's async warm-up before the shared internal path runs.
     */
    fun setUserQuery(
        cursorPosition: Int,
        query: String?,
        textFromInput: Boolean,
        immediately: Boolean
    ) {
        mIsUserQueryFromInput = textFromInput
        mSuggestProvider.interruptAsyncWarmUp()
        setUserQueryInternal(cursorPosition, query, immediately)
    }

    /**
     * Processes a query change: it updates presenter state and statistics, starts a session if
     * needed, sends the query to the sources and refreshes the omnibox UI. Without the immediately
     * flag, an unchanged query (null-safe equality) is a no-op.
     */
    fun setUserQueryInternal(cursorPosition: Int, query: String?, immediately: Boolean) {
        if (immediately || !ObjectUtils.equals(mCurrentQuery, query)) {
            // Histogram timing for omnibox text entry restarts here, at uptime in milliseconds,
            // and stage marking ends in onTextChangeFinished further below.
            if (mOmniboxTextListener != null) {
                val omniboxTextEntry = (mOmniboxTextListener!!.tertiary as OmniboxObserverImpl).abroHistograms.omniboxTextEntry
                omniboxTextEntry.requestTime = SystemClock.uptimeMillis()
                (omniboxTextEntry.url as ExpectingStage).setExpecting()
                (omniboxTextEntry.updateCause as ExpectingStage).setExpecting()
            }
            // The listener is detached and the default suggest cleared before anything else, so
            // results still coming for the previous query cannot replace state for the new one.
            mSuggestState.mOmniUrl = null
            mCurrentQuery = query
            mCurrentCursorPosition = cursorPosition
            mRequestStatManager.sendMessage(5, null)
            mSourceInteractor.setSourceListener(null)
            mDefaultSuggest = null
            // The first query change opens a session on its own, so callers need not call
            // startSession first.
            if (!isSessionStarted()) {
                startSession(mSuggestState.mSearchContext)
            }
            var modifiedModel: OmniboxMvpView.OmniViewUpdates? = null
            // For text that did not come from the input field, the view may adjust the text or
            // selection end; the returned values replace the stored query and cursor.
            if (!mIsUserQueryFromInput && mView != null) {
                modifiedModel = (mView as RichMvpView).setText(query, false, cursorPosition, cursorPosition)
            }
            if (null != modifiedModel) {
                if (null != modifiedModel.mText) {
                    mCurrentQuery = modifiedModel.mText
                }
                if (null != modifiedModel.mSelectionEnd) {
                    mCurrentCursorPosition = modifiedModel.mSelectionEnd
                }
            }
            mSuggestState.mLastUserQuery = mCurrentQuery
            // Once a start query is set, this flag becomes true the first time the query differs
            // from it and stays true, because it is combined with OR.
            if (mSuggestState.mQueryOnStart != null) {
                mSuggestState.mHadDifferentQueriesAfterSetQueryOnStart =
                    mSuggestState.mHadDifferentQueriesAfterSetQueryOnStart || !Objects.equals(
                        mCurrentQuery,
                        mSuggestState.mQueryOnStart
                    )
            }
            // Per-request counters: counters from the last response are folded in, the shown count
            // is reset to -1 until results arrive, and the request count goes up by one.
            if (mSessionStatistics != null) {
                val query = mCurrentQuery
                val position = mCurrentCursorPosition
                mSessionStatistics!!.mIsCalculatedTypesForLastQuery = false
                val requestsStat = mSessionStatistics!!.mSessionRequestsStat
                requestsStat.updateCountersByLastResponse()
                requestsStat.mSuggestsCountForLastRequest = -1
                requestsStat.requestsCount++
                val typed = query ?: ""
                val registered = mSessionStatistics!!.mRequestQuery
                // Length change of the query against the last registered request query, with null
                // treated as empty; both it and the texts pick the edit actions below.
                val diff: Int =
                    typed.length - (registered ?: "").length
                // Edits are classified only when the old or new text is non-empty: an empty new
                // text is "clear" and an empty old text is "add". Otherwise "cat"→"cats" gives
                // "add", "cat"→"dogs" gives "del" then "add", "cats"→"cat" gives "del",
                // "cats"→"ca" also gives "del", "cat"→"xy" gives "add" then "del", and "cat"→"car"
                // gives "del" then "add".
                if (!TextUtils.isEmpty(query) || !TextUtils.isEmpty(registered)) {
                    if (TextUtils.isEmpty(query)) {
                        mSessionStatistics!!.addShortAction(
                            diff,
                            "clear"
                        )
                    } else if (TextUtils.isEmpty(registered)) {
                        mSessionStatistics!!.addShortAction(
                            diff,
                            "add"
                        )
                    } else {
                        if (diff > 0) {
                            if (!query!!.startsWith(registered!!)) {
                                mSessionStatistics!!.addShortAction(
                                    diff,
                                    "del"
                                )
                            }
                            mSessionStatistics!!.addShortAction(
                                diff,
                                "add"
                            )
                        } else if (diff < 0) {
                            if (!registered!!.startsWith(query!!)) {
                                mSessionStatistics!!.addShortAction(
                                    diff,
                                    "add"
                                )
                            }
                            mSessionStatistics!!.addShortAction(
                                diff,
                                "del"
                            )
                        } else if (registered != query) {
                            mSessionStatistics!!.addShortAction(
                                diff,
                                "del"
                            )
                            mSessionStatistics!!.addShortAction(
                                diff,
                                "add"
                            )
                        }
                    }
                    // The user query, cursor and registered query are updated only inside this
                    // branch, so changing from empty to empty leaves them as they were.
                    mSessionStatistics!!.mUserQuery = query
                    mSessionStatistics!!.mCursorPosition = position
                    mSessionStatistics!!.mRequestQuery = query
                }
            }
            // The listener is reattached before the query is sent, so results for the new query
            // reach this presenter.
            mSourceInteractor.setSourceListener(SuggestsSourceListenerImpl())
            mSourceInteractor.setUserQuery(mCurrentCursorPosition, mCurrentQuery)
            // The omnibox side effects below run only when the text listener holder is set.
            if (mOmniboxTextListener != null) {
                val currentQuery = mCurrentQuery
                (mOmniboxTextListener!!.tertiary as OmniboxObserverImpl).onTextChangeFinished()
                val controller = mOmniboxTextListener!!.quaternary as SuggestViewSuggestSdkController
                controller.mLastOmniboxQuery = currentQuery
                val footerStateController = controller.mOmniboxFooterStateController
                if (footerStateController.isPresent()) {
                    (footerStateController.get() as OmniboxFooterStateController).invalidateViewsState()
                }
                val textQueryView = (controller.mSuggestViewWrapper.view as SuggestView).textQueryView as SsdkSuggestViewEditText
                if (currentQuery != null) {
                    val queryTextListener = textQueryView.queryTextListener
                    if (queryTextListener != null) {
                        val base = (queryTextListener as `SuggestViewControllerBase$$ExternalSyntheticLambda7`).`f$0`
                        val suggestViewWrapper = base.mSuggestViewWrapper
                        // A remembered voice query is dropped once the text no longer equals it.
                        if (!TextUtils.equals(currentQuery, base.mTextFromVoiceRequest)) {
                            base.mTextFromVoiceRequest = null
                        }
                        val histogramsObserver = base.mHistogramsOmniboxObserver
                        // The keyboard-input critical section is created on first use with the
                        // provider's manager, delegate and handler, then started silently. Section
                        // 6 of the delegate's holder is started only if it is not already active.
                        if (histogramsObserver.openSuggestSection) {
                            val criticalSectionsProvider = histogramsObserver.criticalSectionsProvider
                            if (criticalSectionsProvider.mSuggestCriticalSection == null) {
                                criticalSectionsProvider.mSuggestCriticalSection = KeyboardInputCriticalSection(
                                    criticalSectionsProvider.mCriticalSectionsManager,
                                    criticalSectionsProvider.mSearchAppDelegate,
                                    criticalSectionsProvider.mHandler,
                                    15
                                )
                            }
                            val suggestCriticalSection = criticalSectionsProvider.mSuggestCriticalSection!!
                            suggestCriticalSection.mCriticalSectionsManager.startSilently(
                                suggestCriticalSection.mSection
                            )
                            val sectionsDelegate = suggestCriticalSection.mSearchAppDelegate
                            if (sectionsDelegate.isPresent()) {
                                val criticalSectionsHolder =
                                    ((sectionsDelegate.get() as Lazy<*>).get() as SearchAppCriticalSectionsDelegateImpl)
                                        .criticalSectionsHolderSearchApp
                                if (!criticalSectionsHolder.isInCriticalSection(6)) {
                                    criticalSectionsHolder.startSection(6)
                                }
                            }
                            // Restart the delayed end of the suggest critical section.
                            val sectionHandler = suggestCriticalSection.mHandler
                            val sectionEndTask = suggestCriticalSection.mEndSectionTask
                            sectionHandler.removeCallbacks(sectionEndTask)
                            // Each text change postpones the end task by 700 ms, so the section
                            // stays open while the user keeps typing.
                            sectionHandler.postDelayed(sectionEndTask, 700L)
                        }
                        val keyboardOverlayController = base.mKeyboardOverlayController
                        if (keyboardOverlayController != null) {
                            keyboardOverlayController.onTextChanged(currentQuery)
                        }
                        base.mState.onQueryTextChanged(currentQuery)
                        // With complex queries the divider is hidden; otherwise, with instant
                        // results enabled, pending requests are cancelled and a new one is posted
                        // after the handler's delay for a non-empty query, while an empty query
                        // only cancels, resets the background and shows the divider.
                        if (base.mComplexQueriesEnabled) {
                            (suggestViewWrapper.view as SuggestView).mSuggestsDivider.visibility = View.GONE
                        } else if (base.mInstantSerpEnabled) {
                            val queryEmpty = SuggestHelper.isQueryEmpty(currentQuery)
                            val instantSerpRequestHandler = base.mInstantSerpRequestHandler
                            if (!queryEmpty) {
                                val instantSerpRequest = `MordaModule$$ExternalSyntheticLambda1`(8, base, currentQuery)
                                val handler = instantSerpRequestHandler.handler
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(instantSerpRequest, instantSerpRequestHandler.delay)
                                (suggestViewWrapper.view as SuggestView).mSuggestsDivider.visibility = View.GONE
                            } else {
                                instantSerpRequestHandler.handler.removeCallbacksAndMessages(null)
                                base.changeBackground(false)
                                (suggestViewWrapper.view as SuggestView).mSuggestsDivider.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Each registered query observer's controller gets an empty flag that is true for
                // null or blank text, then updates its visibility.
                val iterator = controller.mSuggestQueryObservable.observableDelegate.observers.iterator()
                while (iterator.hasNext()) {
                    val hintController =
                        (iterator.next() as SuggestQueryObserver).controller
                    hintController.isQueryEmpty = currentQuery.isNullOrBlank()
                    hintController.updateVisibility()
                }
            }
        }
    }

    /**
     * Shows a result container while a session is open: it reports the show event, updates
     * statistics for a session that is not yet closed, starts show counting and passes the
     * container to the view and the external listener.
     */
    fun showSuggests(container: SuggestsContainer?) {
        if (!isSessionStarted()) {
            return
        }
        mSuggestEventReporter.reportEvent(
            ShowSuggestsEvent(
                mCurrentQuery,
                mSuggestState,
                container
            )
        )
        if (mSessionStatistics != null &&
            "unknown" == mSessionStatistics!!.mSendType
        ) {
            val stat = mSessionStatistics!!
            val requestsStat = stat.mSessionRequestsStat
            // A null or empty container, or one that holds a single type-12 suggest, counts as 0
            // shown suggests; for example, three suggests count as 3.
            if (container != null && container.mSuggests.size != 0 && (container.mSuggests.size != 1 || (container.mSuggests[0] as BaseSuggest).type != 12)
            ) {
                requestsStat.mSuggestsCountForLastRequest = container.mSuggests.size
            } else {
                requestsStat.mSuggestsCountForLastRequest = 0
            }
            stat.mLastShownSuggests = container
            // The history path moves from "nah_not_shown" to "nah_not_used" once the container
            // holds a suggest matching predicate 0.
            if (stat.mHistoryPath === "nah_not_shown" &&
                true ==
                SuggestsContainerHelper.hasAnySuggest(container, SessionStatisticsPredicate(0))
            ) {
                stat.mHistoryPath = "nah_not_used"
            }
            // Apply type "not_used" is set for any visible, non-empty container; insertSuggest
            // later overwrites it when a shown suggest is used.
            if (!SuggestsContainerHelper.isEmptyOrHidden(container)) {
                stat.setApplyType("not_used")
            }
        }
        mShowCounterManager.startContainerShow(container)
        // The external listener is told about shown suggests only when a view exists.
        if (mView != null) {
            (mView as RichMvpView).showSuggests(mCurrentQuery, container)
            if (mSuggestListener != null) {
                mSuggestListener!!.onSuggestsShown(mCurrentQuery, container)
            }
        }
    }

    /**
     * Opens a new session: any open session is finished as "unknown", a new id is generated, the
     * user identity is refreshed, session statistics are created, and the request manager and
     * source interactor are started.
     */
    fun startSession(searchContext: SearchContext?) {
        var idGenerator: IdGenerator? = null
        var appIdsProvider: AppIdsProvider? = null
        if (isSessionStarted()) {
            finishSession("unknown")
        }
        val parameters = mSuggestProvider.providerParameters
        // Both the id generator and the app ids provider must be configured; a null one throws at
        // the non-null assertion.
        idGenerator = parameters.mIdGenerator!!
        appIdsProvider = parameters.mAppIdsProvider!!
        mSuggestSessionId = idGenerator.generateId()
        val uuid = appIdsProvider.uuid
        // Each available id is merged into the identity by rebuilding it from the current one, so
        // missing values keep what the state already holds.
        if (null != uuid) {
            val builder = UserIdentity.Builder.from(mSuggestState.mUserIdentity)
            builder.mUuid = uuid
            mSuggestState.mUserIdentity = builder.build()
        }
        val deviceId = appIdsProvider.deviceId
        if (null != deviceId) {
            val builder = UserIdentity.Builder.from(mSuggestState.mUserIdentity)
            builder.mDeviceId = deviceId
            mSuggestState.mUserIdentity = builder.build()
        }
        mSuggestState.mSessionStarted = true
        mSuggestState.mSessionId = mSuggestSessionId
        mSuggestState.mSearchContext = searchContext
        if (mSuggestEventReporter.enabled()) {
            mSuggestEventReporter.reportEvent(
                StartSessionEvent(
                    "SUGGEST_START_SESSION",
                    mSuggestState
                )
            )
        }
        // A missing region id is recorded as 0 in the statistics.
        val regionId = mSuggestState.mRegionId
        val searchQuery = mSuggestState.mSearchContext?.searchQuery
        val statistics = SessionStatistics(
            mStatisticsFactory.srv,
            mSuggestState.mSessionId,
            mSuggestState.mUserIdentity,
            regionId ?: 0,
            searchQuery,
            mStatisticsFactory.shownSuggestKeyResolver
        )
        if (mSuggestState.mSearchEngineName != null && !mSuggestState.mSearchEngineName!!.isEmpty()) {
            statistics.mAdditionalParams["search_engine"] =
                mSuggestState.mSearchEngineName
        }
        if (mSuggestState.mEntranceSource != null) {
            val entranceName =
                mSuggestState.mEntranceSource!!.group.name + ":" + mSuggestState.mEntranceSource!!.name
            statistics.mAdditionalParams["entrance_name"] =
                entranceName
        }
        val customParams = mSuggestState.mCustomParams
        if (customParams != null) {
            // Custom params are copied into the extra statistics params; every key and value must
            // be a String, otherwise the casts throw.
            for ((key, value1) in customParams as Map<*, *>) {
                statistics.mAdditionalParams[key as String] = value1 as String
            }
        }
        mSessionStatistics = statistics
        // The new listener is tied to this session's statistics, so request events are recorded
        // only into the current session.
        mStatListener = RequestStatListener(statistics)
        mRequestStatManager.sendMessage(1, mStatListener)
        mSourceInteractor.startSession(mSuggestSessionId, mSuggestState)
        if (Log.isEnabled()) {
            mSuggestState.toString()
        }
    }

    /**
     * Records per-request statistics into one session's statistics, keyed by request id, but only
     * while that session's send type is still "unknown", meaning it has not been finalized.
     */
    open class RequestStatListener(protectedStat: SessionStatistics) :
        RequestStatManager.RequestStatListener {
        @JvmField
        val mStat: SessionStatistics

        /**
         * Adds a placeholder entry for the started request and drops the entry at index 0 until at
         * most 200 remain; once the session is finalized nothing is recorded.
         */
        final override fun requestStarted(event: RequestStatEvent?) {
            if (Log.isEnabled()) {
                event.toString()
            }
            val requestId = event!!.RequestId
            val canSave = mStat.mOnlineRequestStats
            if ("unknown" == mStat.mSendType) {
                canSave.append(requestId, null)
                while (canSave.size() > 200) {
                    canSave.removeAt(0)
                }
            } else {
                `mx$$ExternalSyntheticLambda0`.`m$2`("Session is closed")
            }
        }

        /**
         * Fills in the statistics only for a request whose placeholder still exists, so requests
         * trimmed by the 200-entry cap or started after finalizing are not recorded.
         */
        final override fun requestFinished(event: RequestFinishedStatEvent?) {
            if (Log.isEnabled()) {
                event.toString()
            }
            val requestId = event!!.RequestId
            val requestStat = event.RequestStat
            val canSave = mStat.mOnlineRequestStats
            if ("unknown" == mStat.mSendType) {
                val ind = canSave.indexOfKey(requestId)
                if (ind >= 0) {
                    if (Log.isEnabled()) {
                        requestStat.toString()
                    }
                    canSave.setValueAt(ind, requestStat)
                }
            }
        }

        /**
         * Unsubscribing changes no statistics.
         */
        final override fun requestUnsubscribed(event: RequestStatEvent?) {
            if (Log.isEnabled()) {
                event.toString()
            }
        }

        init {
            mStat = protectedStat
        }
    }

    /**
     * Receives source interactor callbacks for the current query; setUserQueryInternal detaches
     * and reattaches an instance around each query change, and finishSession detaches it.
     */
    open inner class SuggestsSourceListenerImpl : SuggestsSourceListener {
        /**
         * Stores the default suggest for performAction and shows it. When a default-suggest
         * listener exists and either clipboard feature is enabled, it first compares the suggest
         * with the clipboard text to log a paste and flag a clipboard URL.
         */
        final override fun onDefaultSuggestReady(fullSuggest: FullSuggest?) {
            if (Log.isEnabled()) {
                fullSuggest.toString()
            }
            if (mDefaultSuggestListener != null) {
                val controller = mDefaultSuggestListener!!.quaternary as SuggestViewSuggestSdkController
                val componentsProvider = controller.mSuggestComponentsProvider as `SuggestSdkClient$ComponentsProviderImpl`
                if (Features.PROMOTE_DEFAULT_BY_CLIPBOARD.isEnabled() ||
                    Features.LOGGING_PASTE_FROM_CLIPBOARD.isEnabled()
                ) {
                    val pasteResolver = componentsProvider.mAutocompeteClipboardPasteResolver
                    val credentialManager = (pasteResolver.mManager as zza).zza as CredentialManagerImpl
                    // Reads the first clip item's trimmed text; any exception from the clipboard
                    // manager, a missing description or an item without text gives null.
                    val clipboardText: QrTextData? = run readClipboard@{
                        val hasClip = try {
                            val clipboardManager = credentialManager.clipboardManager
                            clipboardManager != null && clipboardManager.hasPrimaryClip()
                        } catch (e: Exception) {
                            false
                        }
                        if (!hasClip) {
                            return@readClipboard null
                        }
                        val primaryClipDescription = try {
                            credentialManager.clipboardManager?.primaryClipDescription
                        } catch (e: Exception) {
                            null
                        }
                        if (primaryClipDescription != null) {
                            val primaryClip = try {
                                credentialManager.clipboardManager?.primaryClip
                            } catch (e: Exception) {
                                null
                            }
                            val itemAt = if (primaryClip != null && primaryClip.itemCount != 0 &&
                                primaryClip.getItemAt(0).text != null
                            ) {
                                primaryClip.getItemAt(0)
                            } else {
                                null
                            }
                            if (itemAt != null) {
                                val text = itemAt.text.trim().toString()
                                primaryClipDescription.timestamp
                                return@readClipboard QrTextData(text, false)
                            }
                        }
                        null
                    }
                    // Detect whether the default suggest matches the clipboard content.
                    var contentType: Any? = null
                    run resolveContentType@{
                        // No content type is set when the active tab's URL or title equals the
                        // clipboard text while the show observable reports not shown, since the
                        // text then matches the page already open.
                        if (fullSuggest != null && clipboardText != null) {
                            val clipText = clipboardText.text.trim().toString()
                            val suggestText = fullSuggest.mText.trim().toString()
                            val suggestUrl = if (fullSuggest is UrlSuggest) fullSuggest.mUrl.toString() else null
                            val activeTab = (pasteResolver.mParamOverrideMap as ActiveTabProvider).value
                            if (activeTab != null) {
                                val showObservables = pasteResolver.mFeatureOverrideMap as ExoDownloaderFactory
                                if (!(showObservables.cacheDataSourceFactory as MordaShowObservable).mordaShown) {
                                    if (activeTab.url == clipText || activeTab.title.text == clipText) {
                                        return@resolveContentType
                                    }
                                }
                            }
                            // Equal text gives Text, or Url for a navigation suggest; clipboard
                            // text equal to a URL suggest's URL gives Url; no match leaves the
                            // type null and logs nothing.
                            if (clipText == suggestText) {
                                contentType = if (fullSuggest !is NavigationSuggest) {
                                    `ClipboardPasteContentType$Text`.INSTANCE
                                } else {
                                    `ClipboardPasteContentType$Url`.INSTANCE
                                }
                            } else if (clipText == suggestUrl) {
                                contentType = `ClipboardPasteContentType$Url`.INSTANCE
                            }
                        }
                    }
                    val isUrl = contentType is `ClipboardPasteContentType$Url`
                    if (isUrl) {
                        controller.tryLogPastingFromClipboard(
                            controller.URL_CONTENT_TYPE
                        )
                    } else if (contentType is `ClipboardPasteContentType$Text`) {
                        controller.tryLogPastingFromClipboard(
                            controller.TEXT_CONTENT_TYPE
                        )
                    }
                    // The clipboard URL controller's flag is written on each check, so it turns
                    // false again when the new default suggest no longer matches a URL.
                    val clipboardUrlController = componentsProvider.mClipboardUrlStateHolder.value
                    if (clipboardUrlController != null) {
                        (clipboardUrlController as SetDefaultByClipboardUrlController).urlFromClipboardInSuggest = isUrl
                    }
                }
            }
            mDefaultSuggest = fullSuggest
            if (Log.isEnabled()) {
                mDefaultSuggest.toString()
            }
            if (mView != null) {
                (mView as RichMvpView).showDefaultSuggest(mDefaultSuggest)
            }
        }

        /**
         * A blue-link suggest that the view agrees to show also becomes the default suggest, so
         * performAction can submit it.
         */
        final override fun onBlueLinkSuggestReady(suggest: NavigationSuggest?) {
            if (Log.isEnabled()) {
                suggest.toString()
            }
            var shown = false
            if (Log.isEnabled()) {
                suggest.toString()
            }
            if (mView != null) {
                shown = (mView as RichMvpView).showBlueLinkSuggest(suggest)
            }
            if (shown && suggest != null) {
                onDefaultSuggestReady(suggest)
            }
        }

        /**
         * The result must be non-null; its container goes through showSuggests, which ignores it
         * if the session has already ended.
         */
        final override fun onResultReady(result: SuggestsSourceResult?) {
            val container = result!!.mSuggestsContainer
            if (Log.isEnabled()) {
                container.toString()
                if (null != result.mSourcesProblemList) {
                    result.mSourcesProblemList.size
                }
            }
            showSuggests(container)
        }

        /**
         * Marks the query's result as final in the statistics; the external listener hears about a
         * fully shown list only when a view exists.
         */
        final override fun onFinish() {
            if (mSessionStatistics != null) {
                mSessionStatistics!!.resultForQueryIsFinalized()
            }
            if (mView != null && mSuggestListener != null) {
                mSuggestListener!!.onSuggestsFullyShown()
            }
        }

        /**
         * On an error an empty (null) container is shown, which records 0 shown suggests and
         * clears what the view shows.
         */
        final override fun onError(error: SuggestsSourceException?) {
            showSuggests(null)
        }
    }

    /**
     * One shared factory, created with "UNKNOWN", builds the fallback text suggests in
     * finishSession and performAction.
     */
    companion object {
        @JvmField
        val SUGGEST_FACTORY: SuggestFactoryImpl = SuggestFactoryImpl("UNKNOWN")
    }
}
