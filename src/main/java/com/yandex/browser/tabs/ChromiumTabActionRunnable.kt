package com.yandex.browser.tabs

import com.yandex.browser.sync.ReportEventBuilder
import J.N

import android.content.Intent
import android.view.View

import androidx.camera.view.`PreviewView$1$$ExternalSyntheticLambda2`
import androidx.media3.ui.HtmlUtilsApp
import androidx.pdf.`SandboxedPdfDocument$$ExternalSyntheticLambda7`

import com.yandex.alice.DialogSession
import com.yandex.alicekit.core.lazy.LazyProvider
import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.result.PassportLoginCancelledResult
import com.yandex.auth.browser.api.result.PassportLoginFailedResult
import com.yandex.auth.browser.api.result.PassportLoginForbiddenResult
import com.yandex.auth.browser.api.result.PassportLoginOpenUrlResult
import com.yandex.auth.browser.api.result.PassportLoginResult
import com.yandex.auth.browser.api.result.PassportLoginSuccessfulResult
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetShowListener
import com.yandex.browser.base.PopupState
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.cacheinfo.CacheInfoBackgroundTask
import com.yandex.browser.config.FeatureOverrideStorage
import com.yandex.browser.config.createReportBundle
import com.yandex.browser.lib.morda_div_theme.DivThemeController
import com.yandex.browser.lib.net.RequestBuilderImpl
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.morda.`NetworkRequest$TaskFinishedRunnable`
import com.yandex.browser.navigation.NavigationData
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeIntervalControllerImpl
import com.yandex.yatagan.Lazy
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowDismissListener
import com.yandex.browser.popup.div.DivPopupPromoModel
import com.yandex.browser.popup.div.DivPopupUi
import com.yandex.browser.popup.div.DivPopupUiHistogramListener
import com.yandex.browser.popup.div.DivPopupUiKeyListener
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.portal.auth.impl.authentication.AuthResponse
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.preconnect.DnsPrefetcher
import com.yandex.browser.preconnect.PreconnectUrlManagerWrapper
import com.yandex.browser.preferences.RemotePreferenceHolder
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiNetworkStateProvider
import com.yandex.browser.protect.PageInfoPopupClosers
import com.yandex.browser.protect.icons.SimpleProtectIcon
import com.yandex.browser.protect.status.ProtectStatus
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.push.MessengerPushReporter
import com.yandex.browser.push.SyncMessageHandler
import com.yandex.browser.recovery.RecoveryOptions
import com.yandex.browser.recovery.RecoveryStatus
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy
import com.yandex.browser.report.experiments.ExperimentsReporter
import com.yandex.browser.report.metrica.DeferredMetricaReporter
import com.yandex.browser.report.reporter.RecoveryReporter
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.session.SessionServiceImpl
import com.yandex.browser.session.TabSession
import com.yandex.browser.session.session2.db.DefaultDatabaseTaskExecutor
import com.yandex.browser.speech.alice.AliceLauncher
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.tabgroups.history.SuggestLocalHistoryDeleteControllerImpl
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarNetworkListener
import com.yandex.browser.tabs.controls.BrowserControl
import com.yandex.browser.tabs.navigation.external.infobar.ussd.ExternalUSSDNavigationStorage
import com.yandex.browser.theme.dark.popup.DarkThemePopupClickListener
import com.yandex.browser.ytp.YtpControllerImpl
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.div.DivAction
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Provider

import org.chromium.base.ApplicationStatus
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.net.connectivitydetector.ConnectivityDetector
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.components.sync.invalidations.SyncInvalidationsService
import org.chromium.content_public.browser.LoadUrlParams

import yads.`bl0$$ExternalSyntheticLambda0`
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$BgSignOutRequest`
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$FgSignOutRequest`
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$SignRequest`
import com.yandex.browser.preconnect.`PreconnectUrlManagerWrapper$DnsPrefetchListener`
import com.yandex.browser.preferences.`RemotePreferenceHolder$State`
import com.yandex.browser.report.metrica.`DeferredMetricaReporter$ReportBundle`
import org.chromium.base.`ObserverList$ObserverListIterator`


/**
 * Runnable that performs one of several small actions, chosen by [actionId],
 * on the [target] object with the given [argument].
 */
class ChromiumTabActionRunnable(
    val actionId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Builds action 8 with provider as target and network as argument; state is not kept.
     */
    constructor(
        provider: ProfileLoginUiNetworkStateProvider,
        state: PopupState,
        network: JvmNetwork
    ) : this(8, provider, network)

    /**
     * The types of target and argument depend on actionId. A mismatched pair throws
     * ClassCastException when the action runs, not when the runnable is built.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                val chromiumTab = target as ChromiumTab
                val loadUrlParams = argument as LoadUrlParams
                // If the tab is not initialized yet, the load is skipped and these params are
                // dropped.
                if (chromiumTab.mIsInitialized) {
                    chromiumTab.loadUrl(loadUrlParams)
                }
            }
            1 -> {
                val divPopupUi = target as DivPopupUi
                val popupInfo = argument as DivPopupPromoModel
                val feature = divPopupUi.divWelcomeFeature
                // && binds tighter than ||, so the popup shows either for a "welcome" source with
                // the feature and its "fix_showing" param on, or whenever the activity state
                // equals 3, whatever the source.
                if (feature.isEnabled() && (if (feature.isEnabled()) feature.getBooleanParamUnchecked("fix_showing") else true) && popupInfo.source == "welcome" || ApplicationStatus.getStateForActivity(divPopupUi.activity) == 3) {
                    divPopupUi.orientationController.lock(23, 1)
                    (divPopupUi.divThemeController.get() as DivThemeController).ensureThemeInit()
                    val popupWindowFactory = divPopupUi.popupWindowFactory
                    val mode = popupInfo.uiMode
                    val popupSource = popupInfo.source
                    val isOverlay = mode == "overlay"
                    val popupWindow = PopupWindow(popupWindowFactory.mActivity, popupWindowFactory.mPopupWindowsTracker, popupWindowFactory.mRootLayoutDimensions, isOverlay)
                    popupWindow.mTouchModal = true
                    popupWindow.mContentLayout = R.layout.div_popup_frame
                    if (popupSource == "welcome") {
                        val divPopupHistogramRecorder = divPopupUi.histogramRecorder
                        if (divPopupHistogramRecorder.isPresent()) {
                            popupWindow.mFirstFrameListeners.addObserver(DivPopupUiHistogramListener(divPopupUi, 0))
                        }
                    }
                    // A null offline value counts as online (false).
                    val isOffline = (divPopupUi.installLanguageDivPopupOfflineUpdater.isOffline.getValue() as Boolean?) ?: false
                    val atomicReference = divPopupUi.mordaDiv2Context
                    // "fullscreen" always uses the morda context. Other modes prefer the flex
                    // provider's context and fall back to morda when the provider is missing or
                    // yields null. If the chosen context is still null, the cast or !! throws.
                    val div2Context = if (mode == "fullscreen") {
                        atomicReference.get() as Div2Context?
                    } else {
                        val provider = divPopupUi.flexDiv2Context.value as Provider<*>?
                        if (provider != null) {
                            var div2Context = provider.get() as Div2Context?
                            if (div2Context == null) {
                                div2Context = atomicReference.get() as Div2Context
                            }
                            div2Context
                        } else {
                            atomicReference.get() as Div2Context
                        }
                    }!!
                    // Both variables hold values read now, before the inflater listener is set.
                    // can_play_media is true only while the activity callback dispatcher reports
                    // resumed.
                    HtmlUtilsApp.declareIfNotExists(div2Context.div2Component.mDivVariableController, Variable.BooleanVariable("install_language_is_offline", isOffline))
                    val canPlayMedia = divPopupUi.activityCallbackDispatcher.isResumed
                    HtmlUtilsApp.declareIfNotExists(div2Context.div2Component.mDivVariableController, Variable.BooleanVariable("can_play_media", canPlayMedia))
                    popupWindow.mOnInflaterListener = `PreviewView$1$$ExternalSyntheticLambda2`(divPopupUi, div2Context, popupInfo, 17)
                    popupWindow.mWidth = -1
                    popupWindow.mHeight = -1
                    popupWindow.mReinflateOnHeightChanges = true
                    popupWindow.mOnShowListener = CardsAccessorySheetShowListener(28, divPopupUi, popupInfo)
                    popupWindow.mOnKeyEventPreImeListeners.put(4, DivPopupUiKeyListener(divPopupUi))
                    popupWindow.mIsAutoClosable = false
                    popupWindow.mOnDismissListener = PopupWindowDismissListener(divPopupUi, 12)
                    divPopupUi.popupWindow = popupWindow
                    val isFullscreen = mode == "fullscreen"
                    val shownPopupWindow = divPopupUi.popupWindow
                    // Fullscreen popups are shown with window layout params built for fullscreen;
                    // every other mode is shown at location (0, 0).
                    if (isFullscreen) {
                        if (shownPopupWindow != null) {
                            shownPopupWindow.show(shownPopupWindow.makeWindowLayoutParams(true))
                        }
                    } else shownPopupWindow?.showAtLocation(0, 0, 0)
                    // Stores the display time as epoch milliseconds under "info_bar_display_time".
                    CommonPreferences.setLong(System.currentTimeMillis(), "info_bar_display_time")
                    divPopupUi.dialogFragmentTracker.addObserver(divPopupUi.dialogObserver)
                    val welcomeIntervalController = divPopupUi.intervalController.value as WelcomeIntervalControllerImpl?
                    welcomeIntervalController?.onShow(popupSource == "deeplink")
                    ReportManager.getReporter("main").logEvent("div popup shown", createReportBundle("promo id", popupInfo.promoId, "ui mode", mode))
                }
                // Cleared whether or not the popup was shown, so a later request can schedule a
                // new runnable.
                divPopupUi.showPopupRunnable = null
            }
            2 -> (target as `PortalAuthenticationControllerInternal$BgSignOutRequest`).onAuthFinished(argument as AuthResponse)
            3 -> (target as `PortalAuthenticationControllerInternal$FgSignOutRequest`).onAuthFinished(argument as AuthResponse)
            4 -> {
                val signRequest = target as `PortalAuthenticationControllerInternal$SignRequest`
                val data = argument as PortalWebSignInController.SignRequestCallback.Data
                signRequest.mCallback.onSignRequestFinished(data)
            }
            5 -> {
                val portalLoginFlowControllerImpl = target as PortalLoginFlowControllerImpl
                val passportLoginResult = argument as PassportLoginResult
                val loginFlowProcess = portalLoginFlowControllerImpl.loginProcess
                // With no login process running, the result is ignored.
                if (loginFlowProcess != null) {
                    val isLoginSuccess = passportLoginResult is PassportLoginSuccessfulResult
                    // Mapping: success 0, cancelled 1, forbidden 2, failed 3, open-URL 4.
                    val callbackTypeForLogger: Int
                    if (isLoginSuccess) {
                        callbackTypeForLogger = 0
                    } else if (passportLoginResult is PassportLoginFailedResult) {
                        callbackTypeForLogger = 3
                    } else if (passportLoginResult == PassportLoginCancelledResult.INSTANCE) {
                        callbackTypeForLogger = 1
                    } else if (passportLoginResult == PassportLoginForbiddenResult.INSTANCE) {
                        callbackTypeForLogger = 2
                    } else if (passportLoginResult is PassportLoginOpenUrlResult) {
                        callbackTypeForLogger = 4
                    } else {
                        // An unrecognised result type returns here before any callback is
                        // notified.
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return
                    }
                    loginFlowProcess.doForCallbacks(`SandboxedPdfDocument$$ExternalSyntheticLambda7`(callbackTypeForLogger, 7))
                    if (isLoginSuccess) {
                        // The account uid is turned into a string only when logging is enabled.
                        if (Log.isEnabled()) {
                            val passportLoginSuccessfulResult = passportLoginResult as PassportLoginSuccessfulResult
                            Objects.toString(passportLoginSuccessfulResult.loginData.accountUid)
                        }
                        val successfulResult = passportLoginResult as PassportLoginSuccessfulResult
                        loginFlowProcess.authorize(successfulResult.loginData.accountUid)
                    } else if (passportLoginResult is PassportLoginOpenUrlResult || passportLoginResult is PassportLoginFailedResult || passportLoginResult == PassportLoginForbiddenResult.INSTANCE || passportLoginResult == PassportLoginCancelledResult.INSTANCE) {
                        loginFlowProcess.stop(1, null)
                    } else {
                        `bl0$$ExternalSyntheticLambda0`.m()
                    }
                }
            }
            6 -> {
                val dnsPrefetcher = target as DnsPrefetcher
                val address = argument as String
                // The address leaves the pending request map before listeners run, whether or not
                // any listener was waiting on it.
                dnsPrefetcher.mDnsPrefetchRequests.remove(address)
                val iterator = dnsPrefetcher.mPrefetchListeners.iterator()
                while (true) {
                    val it = iterator as `ObserverList$ObserverListIterator`
                    if (!it.hasNext()) break
                    val dnsPrefetchListener = it.next() as `PreconnectUrlManagerWrapper$DnsPrefetchListener`
                    val topRatingEntity = dnsPrefetchListener.`this$0`
                    // Only wrappers that were waiting on this exact address preconnect it. The
                    // address is removed from their pending set before maybePreconnectUrl is
                    // called.
                    if (topRatingEntity.mPendingPreconnectUrls.contains(address)) {
                        topRatingEntity.mPendingPreconnectUrls.remove(address)
                        topRatingEntity.maybePreconnectUrl(address)
                    }
                }
            }
            7 -> (target as AutoUpdatePreferenceController).switchPreferenceValue(argument as Boolean)
            8 -> {
                val profileLoginUiNetworkStateProvider = target as ProfileLoginUiNetworkStateProvider
                val jvmNetwork = argument as JvmNetwork
                val networkListener = BookReaderInfobarNetworkListener(5, profileLoginUiNetworkStateProvider, jvmNetwork)
                // The new detector is assigned before updateNetworkStatus so that the status
                // update runs with it in place.
                profileLoginUiNetworkStateProvider.connectivityDetector = ConnectivityDetector(networkListener)
                profileLoginUiNetworkStateProvider.updateNetworkStatus()
            }
            9 -> {
                val simpleProtectIcon = target as SimpleProtectIcon
                val protectStatusObservable = argument as ProtectStatusObservable
                // LOWER_PRIORITY is always passed as the new status, with the observable's last
                // status as the second argument.
                val status = ProtectStatus.LOWER_PRIORITY
                val lastStatus = protectStatusObservable.mLastProtectStatus
                simpleProtectIcon.onProtectStatusChanged(status, lastStatus)
            }
            10 -> {
                val pageInfoPopupClosersProvider = target as Lazy<*>
                val ytpControllerImpl = argument as YtpControllerImpl
                (pageInfoPopupClosersProvider.get() as PageInfoPopupClosers).dismissIfNonnull()
                ytpControllerImpl.showPopupForSource("protect")
            }
            11 -> {
                val messengerPushReporter = target as MessengerPushReporter
                val transitId = argument as String
                val reportEventBuilder = ReportEventBuilder(ReportManager.getReporter("main"), "messenger push received")
                reportEventBuilder.addParameter("transit_id", transitId)
                reportEventBuilder.send()
            }
            12 -> {
                val syncMessageHandler = target as SyncMessageHandler
                val payload = argument as String
                syncMessageHandler.mSyncManager.get() as SyncManagerImpl
                // The payload goes to the native invalidation service of the last used regular
                // profile.
                N.MERRhuzG((N.MwMfhJyo(ProfileManager.getLastUsedRegularProfile()) as SyncInvalidationsService).mNativeSyncInvalidationsServiceMobile, payload)
            }
            13 -> {
                val dialogSession = target as DialogSession
                val recoveryStatus = argument as RecoveryStatus
                val preferences = dialogSession.preferences
                val recoveryReporter = (preferences as LazyProvider.LazyComponentHolder).get() as RecoveryReporter
                val tag = recoveryStatus.options
                val logId = recoveryStatus.stackTrace
                // Success is reported before the stored recovery options and stack trace are
                // removed. apply() writes asynchronously.
                RecoveryReporter.reportRecoveryResult("success", tag, logId)
                (dialogSession.onSilentModeChangedObserver as FeatureOverrideStorage).mPreferences.edit().remove("recovery_status_options").remove("recovery_status_stack_trace").apply()
            }
            14 -> {
                val syncRemindersSettingStrategy = target as SyncRemindersSettingStrategy
                val state = argument as `RemotePreferenceHolder$State`
                // The state always passes through REQUEST_FAILED before ending at state, even when
                // state is REQUEST_FAILED or already current.
                syncRemindersSettingStrategy.setState(`RemotePreferenceHolder$State`.REQUEST_FAILED)
                syncRemindersSettingStrategy.setState(state)
            }
            15 -> {
                val infoBarController = target as CacheInfoBackgroundTask
                val networkRequest = argument as NetworkRequest
                (infoBarController.cancelableCallback as ExperimentsReporter).reportExperiments("eid", "heartbeat")
                // The network request runs later on the UI thread, after the experiments report.
                YPay.runOnUiThread(`NetworkRequest$TaskFinishedRunnable`(networkRequest), 6)
            }
            16 -> {
                val deferredMetricaReporter = target as DeferredMetricaReporter
                val reportBundle = argument as `DeferredMetricaReporter$ReportBundle`
                // Cleared first, so this pending run is forgotten even when nothing is reported.
                deferredMetricaReporter.mRunnable = null
                // Only state 2 reports. Inside a critical section the event is not sent from here
                // and handleEnteredCriticalSection runs instead. In any other state the bundle is
                // dropped.
                if (deferredMetricaReporter.mState == 2) {
                    if (deferredMetricaReporter.mCriticalSectionsManager.isInsideCriticalSection()) {
                        deferredMetricaReporter.handleEnteredCriticalSection()
                    } else {
                        deferredMetricaReporter.reportEvent(reportBundle)
                    }
                }
            }
            // Kinds 17 and 18 (a text handed to a holder's invoker; an idle task added for a holder)
            // are cut: no file creates them, and their holder class (imported as the private
            // UserFeedbackPopup.TabGridViewHolderFactory rating-bar listener) is in no file.
            19 -> {
                val sessionServiceImpl = target as SessionServiceImpl
                val tabSession = argument as TabSession
                val copyOnWriteArrayList = sessionServiceImpl.mTabSessions
                // previousSession is the entry just before tabSession. Example: [A, B, C] with C
                // gives B. It is null when tabSession is first (index 0) or absent (index -1).
                val indexOf = copyOnWriteArrayList.indexOf(tabSession)
                val previousSession: TabSession?
                if (indexOf > 0) {
                    val size = indexOf - 1
                    previousSession = copyOnWriteArrayList.get(size) as TabSession?
                } else {
                    previousSession = null
                }
                val tab = tabSession.mParent
                // The parent, the previous session and the current active tab are all read at run
                // time, not when the runnable was created.
                sessionServiceImpl.insertTab(tabSession, tab, previousSession, null, sessionServiceImpl.mActiveTab, null)
            }
            20 -> {
                val defaultDatabaseTaskExecutor = target as DefaultDatabaseTaskExecutor
                val runnable = argument as Runnable
                // stopExecution is checked when the task runs, so tasks queued before the stop are
                // skipped too.
                if (!defaultDatabaseTaskExecutor.stopExecution) {
                    runnable.run()
                }
            }
            21 -> {
                val listener = target as View
                val popupViewController = argument as PopupViewController
                listener.setOnClickListener(DarkThemePopupClickListener(popupViewController, 6))
            }
            22 -> {
                val linkedHashMap = target as LinkedHashMap<*, *>
                val cameraTypeChecker = argument as CameraTypeChecker
                val entrySet = linkedHashMap.entries
                val arrayList = ArrayList<Any?>(entrySet.size)
                // Entries keep LinkedHashMap insertion order. Example: {a=1, b=2} becomes "a=1;
                // b=2", and an empty map stores "". A null value appears as "null".
                for (entry in entrySet) {
                    arrayList.add(entry.key.toString() + '=' + entry.value)
                }
                val joinToString = arrayList.joinToString(separator = "; ")
                (cameraTypeChecker.context as AtomicReference<String>).set(joinToString)
            }
            23 -> (target as AliceLauncher).startAliceActivity(argument as Intent)
            24 -> {
                val suggestLocalHistoryDeleteControllerImpl = target as SuggestLocalHistoryDeleteControllerImpl
                val searchQuery = argument as String
                suggestLocalHistoryDeleteControllerImpl.tryDeleteSearchFromHistoryForDefaultSearchEngine(1, DivAction(suggestLocalHistoryDeleteControllerImpl, 14, suggestLocalHistoryDeleteControllerImpl.suggestStateController, false), searchQuery)
            }
            25 -> {
                val tabInterceptNavigationDelegate = target as TabInterceptNavigationDelegate
                val url = argument as String
                // The tab is closed before the URL is stored. Without the storage, the URL is
                // dropped.
                tabInterceptNavigationDelegate.mTabDelegate.onTabClosed(true)
                val optional = tabInterceptNavigationDelegate.mExternalUSSDNavigationStorage
                if (optional.isPresent()) {
                    (optional.get() as ExternalUSSDNavigationStorage).setData(url)
                }
            }
            26 -> {
                val tabInterceptNavigationDelegate = target as TabInterceptNavigationDelegate
                val navigationData = argument as NavigationData
                // A destroyed tab cancels any pending ignore runnable and answers false without
                // intercepting.
                if (tabInterceptNavigationDelegate.mTabDelegate.isTabDestroyed) {
                    val cancelableRunnable = tabInterceptNavigationDelegate.mPendingShouldIgnore
                    if (cancelableRunnable != null) {
                        cancelableRunnable.mRunnable = null
                        tabInterceptNavigationDelegate.mPendingShouldIgnore = null
                    }
                    val requiredCallback = tabInterceptNavigationDelegate.mShouldIgnoreResultCallback
                    if (requiredCallback != null) {
                        // The callback is cleared after its result is delivered, so each callback
                        // gets at most one result.
                        requiredCallback.onResult(java.lang.Boolean.FALSE)
                        tabInterceptNavigationDelegate.mShouldIgnoreResultCallback = null
                    }
                } else {
                    val requiredCallback = tabInterceptNavigationDelegate.mShouldIgnoreResultCallback
                    if (requiredCallback != null) {
                        // The callback is set to null only after onResult returns.
                        requiredCallback.onResult(tabInterceptNavigationDelegate.interceptNavigation(navigationData))
                        tabInterceptNavigationDelegate.mShouldIgnoreResultCallback = null
                    }
                }
            }
            27 -> {
                val tabRedirectHandler = target as TabRedirectHandler
                val uParams = argument as LoadUriParams
                // openInActiveTab decides between replacing the current tab and opening a new one.
                val openInActiveTab = uParams.openInActiveTab()
                val mDelegate = (tabRedirectHandler.mNavigationChainState as WebTabController).mDelegate
                if (openInActiveTab) mDelegate.openTabReplacing(uParams) else mDelegate.openTab(uParams)
            }
            28 -> {
                val defaultContentView = target as RequestBuilderImpl
                val view = argument as View
                // A null value means no visibility change is pending. A non-null value is applied
                // once and then cleared.
                val gravity = defaultContentView.mContentType as Int?
                if (gravity != null) {
                    view.setVisibility(gravity)
                    defaultContentView.mContentType = null
                }
            }
            else -> {
                // Every actionId not matched above, including negative ones, runs this
                // draw-listener removal.
                val controlPartDrawListener = target as android.view.ViewTreeObserver.OnDrawListener
                (argument as View).getViewTreeObserver().removeOnDrawListener(controlPartDrawListener)
            }
        }
    }
}
