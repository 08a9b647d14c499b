/*
 * Runs one small deferred action per instance. The id given at construction picks a branch in run,
 * which casts the untyped target and argument to the types that branch needs and calls into them.
 * The branches cover unrelated work: tab loading, sign-in callbacks, DNS prefetch bookkeeping,
 * reporting, sync, session ordering and view listeners. The class keeps no state beyond its three
 * constructor values. A mismatched id and object pair therefore fails only when run executes, with
 * a ClassCastException.
 */
package com.yandex.browser.tabs

import com.yandex.browser.sync.ReportEventBuilder
import J.N

import android.content.Intent
import android.view.View

import com.yandex.alice.DialogSession
import com.yandex.alicekit.core.lazy.LazyProvider
import com.yandex.browser.base.PopupState
import com.yandex.browser.cacheinfo.CacheInfoBackgroundTask
import com.yandex.browser.config.FeatureOverrideStorage
import com.yandex.browser.lib.net.RequestBuilderImpl
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.morda.`NetworkRequest$TaskFinishedRunnable`
import com.yandex.browser.navigation.NavigationData
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.portal.auth.impl.authentication.AuthResponse
import com.yandex.browser.preconnect.DnsPrefetcher
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiNetworkStateProvider
import com.yandex.browser.protect.icons.SimpleProtectIcon
import com.yandex.browser.protect.status.ProtectStatus
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.push.MessengerPushReporter
import com.yandex.browser.push.SyncMessageHandler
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
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarNetworkListener
import com.yandex.browser.tabs.navigation.external.infobar.ussd.ExternalUSSDNavigationStorage
import com.yandex.browser.theme.dark.popup.DarkThemePopupClickListener
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportManager

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

import org.chromium.chrome.browser.net.connectivitydetector.ConnectivityDetector
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.components.sync.invalidations.SyncInvalidationsService
import org.chromium.content_public.browser.LoadUrlParams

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
     * Builds the network-state action (id 8), with the provider as target and the network as
     * argument.
     */
    constructor(
        provider: ProfileLoginUiNetworkStateProvider,
        state: PopupState,
        network: JvmNetwork
    ) : this(8, provider, network)

    /**
     * No branch checks types before casting, so the target and argument must match what their id
     * expects. Any id without a branch falls to the else case, which expects a draw listener as
     * target and a View as argument.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                val chromiumTab = target as ChromiumTab
                val loadUrlParams = argument as LoadUrlParams
                // Before initialization the params are not queued by this runnable; they are
                // simply not loaded.
                if (chromiumTab.mIsInitialized) {
                    chromiumTab.loadUrl(loadUrlParams)
                }
            }
            // Kind 1 (the div popup show, over DivPopupUi members that no file has) is created by no file: cut.
            2 -> (target as `PortalAuthenticationControllerInternal$BgSignOutRequest`).onAuthFinished(argument as AuthResponse)
            // Background sign-out (id 2) and foreground sign-out (this id) each pass the auth
            // response to their own onAuthFinished.
            3 -> (target as `PortalAuthenticationControllerInternal$FgSignOutRequest`).onAuthFinished(argument as AuthResponse)
            4 -> {
                val signRequest = target as `PortalAuthenticationControllerInternal$SignRequest`
                val data = argument as PortalWebSignInController.SignRequestCallback.Data
                // The request does not handle the data itself; it forwards it to the callback it
                // stores.
                signRequest.mCallback.onSignRequestFinished(data)
            }
            // Kind 5 (a portal login result, over members that no file has) is created by no file: cut.
            6 -> {
                val dnsPrefetcher = target as DnsPrefetcher
                val address = argument as String
                // The address leaves the prefetcher's request set before any listener is told, so
                // listeners run after the prefetcher stops listing it.
                dnsPrefetcher.mDnsPrefetchRequests.remove(address)
                val iterator = dnsPrefetcher.mPrefetchListeners.iterator()
                // Only listeners whose wrapper still has this exact address pending are touched,
                // and the address is removed before maybePreconnectUrl is called. For example,
                // with pending {a, b} and address a, the wrapper is left with {b} and preconnects
                // a, while a wrapper with only {b} is left alone.
                while (true) {
                    val it = iterator as `ObserverList$ObserverListIterator`
                    if (!it.hasNext()) break
                    val dnsPrefetchListener = it.next() as `PreconnectUrlManagerWrapper$DnsPrefetchListener`
                    val topRatingEntity = dnsPrefetchListener.wrapper
                    if (topRatingEntity.mPendingPreconnectUrls.contains(address)) {
                        topRatingEntity.mPendingPreconnectUrls.remove(address)
                        topRatingEntity.maybePreconnectUrl(address)
                    }
                }
            }
            // Passes the boolean argument straight through as the new preference value.
            7 -> (target as AutoUpdatePreferenceController).switchPreferenceValue(argument as Boolean)
            8 -> {
                val profileLoginUiNetworkStateProvider = target as ProfileLoginUiNetworkStateProvider
                val jvmNetwork = argument as JvmNetwork
                // Each run builds a fresh listener over the provider and network and installs a
                // new ConnectivityDetector on the provider, replacing the one it held, before
                // asking for a status update.
                val networkListener = BookReaderInfobarNetworkListener(5, profileLoginUiNetworkStateProvider, jvmNetwork)
                profileLoginUiNetworkStateProvider.connectivityDetector = ConnectivityDetector(networkListener)
                profileLoginUiNetworkStateProvider.updateNetworkStatus()
            }
            9 -> {
                val simpleProtectIcon = target as SimpleProtectIcon
                val protectStatusObservable = argument as ProtectStatusObservable
                // The icon gets LOWER_PRIORITY as the new status and the observable's last
                // recorded status as the second value.
                val status = ProtectStatus.LOWER_PRIORITY
                val lastStatus = protectStatusObservable.mLastProtectStatus
                simpleProtectIcon.onProtectStatusChanged(status, lastStatus)
            }
            // Kind 10 (YtpControllerImpl.showPopupForSource, which no file has) is created by no file: cut.
            11 -> {
                val messengerPushReporter = target as MessengerPushReporter
                val transitId = argument as String
                // Sends a "messenger push received" event to the "main" reporter, carrying the
                // transit id as its only parameter.
                val reportEventBuilder = ReportEventBuilder(ReportManager.getReporter("main"), "messenger push received")
                reportEventBuilder.addParameter("transit_id", transitId)
                reportEventBuilder.send()
            }
            12 -> {
                val syncMessageHandler = target as SyncMessageHandler
                val payload = argument as String
                syncMessageHandler.mSyncManager.get() as SyncManagerImpl
                // The payload goes to a native call together with the native handle held by the
                // SyncInvalidationsService of the last-used regular profile.
                N.MERRhuzG((N.MwMfhJyo(ProfileManager.getLastUsedRegularProfile()) as SyncInvalidationsService).mNativeSyncInvalidationsServiceMobile, payload)
            }
            13 -> {
                val dialogSession = target as DialogSession
                val recoveryStatus = argument as RecoveryStatus
                val preferences = dialogSession.preferences
                val recoveryReporter = (preferences as LazyProvider.LazyComponentHolder).get() as RecoveryReporter
                val tag = recoveryStatus.options
                val logId = recoveryStatus.stackTrace
                // Reports a success result, using the stored options as tag and the stored stack
                // trace as log id. It then removes both recovery entries from preferences through
                // apply, which writes asynchronously.
                RecoveryReporter.reportRecoveryResult("success", tag, logId)
                (dialogSession.onSilentModeChangedObserver as FeatureOverrideStorage).mPreferences.edit().remove("recovery_status_options").remove("recovery_status_stack_trace").apply()
            }
            14 -> {
                val syncRemindersSettingStrategy = target as SyncRemindersSettingStrategy
                val state = argument as `RemotePreferenceHolder$State`
                // The strategy is first set to REQUEST_FAILED and then to the given state, so the
                // argument is the last value set on every run.
                syncRemindersSettingStrategy.setState(`RemotePreferenceHolder$State`.REQUEST_FAILED)
                syncRemindersSettingStrategy.setState(state)
            }
            15 -> {
                val infoBarController = target as CacheInfoBackgroundTask
                val networkRequest = argument as NetworkRequest
                (infoBarController.cancelableCallback as ExperimentsReporter).reportExperiments("eid", "heartbeat")
                // The experiments report is made first; only then is the request's finished
                // runnable posted through runOnUiThread.
                YPay.runOnUiThread(`NetworkRequest$TaskFinishedRunnable`(networkRequest), 6)
            }
            16 -> {
                val deferredMetricaReporter = target as DeferredMetricaReporter
                val reportBundle = argument as `DeferredMetricaReporter$ReportBundle`
                // The stored runnable is cleared whatever the state is, so this scheduled run is
                // no longer referenced.
                deferredMetricaReporter.mRunnable = null
                // Only state 2 acts. Inside a critical section, the bundle is not reported here
                // and handleEnteredCriticalSection is called instead; otherwise the bundle is
                // reported directly.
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
                // Finds the entry just before this session so it can be reinserted after it. For
                // example, in [A, B, C], session C (index 2) gets B, while A (index 0) or a
                // session not in the list (index -1) gets null.
                val indexOf = copyOnWriteArrayList.indexOf(tabSession)
                val previousSession: TabSession?
                if (indexOf > 0) {
                    val size = indexOf - 1
                    previousSession = copyOnWriteArrayList.get(size) as TabSession?
                } else {
                    previousSession = null
                }
                val tab = tabSession.mParent
                // The insert uses the session's parent tab and the service's current active tab.
                sessionServiceImpl.insertTab(tabSession, tab, previousSession, null, sessionServiceImpl.mActiveTab, null)
            }
            20 -> {
                val defaultDatabaseTaskExecutor = target as DefaultDatabaseTaskExecutor
                val runnable = argument as Runnable
                // While stopExecution is set, the task is dropped rather than deferred. Otherwise
                // it runs on whatever thread is running this runnable.
                if (!defaultDatabaseTaskExecutor.stopExecution) {
                    runnable.run()
                }
            }
            21 -> {
                val listener = target as View
                val popupViewController = argument as PopupViewController
                // setOnClickListener replaces any listener the view already had.
                listener.setOnClickListener(DarkThemePopupClickListener(popupViewController, 6))
            }
            22 -> {
                val linkedHashMap = target as LinkedHashMap<*, *>
                val cameraTypeChecker = argument as CameraTypeChecker
                val entrySet = linkedHashMap.entries
                // Builds "key=value" pairs in the map's own iteration order and joins them with ";
                // ". For example, {a=1, b=2} becomes "a=1; b=2". Null keys and values print as
                // "null".
                val arrayList = ArrayList<Any?>(entrySet.size)
                for (entry in entrySet) {
                    arrayList.add(entry.key.toString() + '=' + entry.value)
                }
                val joinToString = arrayList.joinToString(separator = "; ")
                (cameraTypeChecker.context as AtomicReference<String>).set(joinToString)
            }
            // Starts the Alice activity with the given intent.
            23 -> (target as AliceLauncher).startAliceActivity(argument as Intent)
            // Kind 24 (a history delete through a com.yandex.div.DivAction that does not resolve) is created by no file: cut.
            25 -> {
                val tabInterceptNavigationDelegate = target as TabInterceptNavigationDelegate
                val url = argument as String
                // The tab is reported closed before the URL is stored. If the USSD storage is
                // absent, the URL is not kept.
                tabInterceptNavigationDelegate.mTabDelegate.onTabClosed(true)
                val optional = tabInterceptNavigationDelegate.mExternalUSSDNavigationStorage
                if (optional.isPresent()) {
                    (optional.get() as ExternalUSSDNavigationStorage).setData(url)
                }
            }
            26 -> {
                val tabInterceptNavigationDelegate = target as TabInterceptNavigationDelegate
                val navigationData = argument as NavigationData
                // If the tab is destroyed, the pending ignore task is neutralised by nulling its
                // inner runnable, and any waiting callback is answered false. Otherwise the
                // callback gets the result of interceptNavigation.
                if (tabInterceptNavigationDelegate.mTabDelegate.isTabDestroyed) {
                    val cancelableRunnable = tabInterceptNavigationDelegate.mPendingShouldIgnore
                    if (cancelableRunnable != null) {
                        cancelableRunnable.mRunnable = null
                        tabInterceptNavigationDelegate.mPendingShouldIgnore = null
                    }
                    val requiredCallback = tabInterceptNavigationDelegate.mShouldIgnoreResultCallback
                    if (requiredCallback != null) {
                        requiredCallback.onResult(java.lang.Boolean.FALSE)
                        // The callback field is cleared right after its one answer, so a later run
                        // finds null and does nothing.
                        tabInterceptNavigationDelegate.mShouldIgnoreResultCallback = null
                    }
                } else {
                    val requiredCallback = tabInterceptNavigationDelegate.mShouldIgnoreResultCallback
                    if (requiredCallback != null) {
                        requiredCallback.onResult(tabInterceptNavigationDelegate.interceptNavigation(navigationData))
                        tabInterceptNavigationDelegate.mShouldIgnoreResultCallback = null
                    }
                }
            }
            27 -> {
                val tabRedirectHandler = target as TabRedirectHandler
                val uParams = argument as LoadUriParams
                // The params decide whether the current tab is replaced or a new tab is opened;
                // both go through the delegate of the WebTabController that the handler holds.
                val openInActiveTab = uParams.openInActiveTab()
                val mDelegate = (tabRedirectHandler.mNavigationChainState as WebTabController).mDelegate
                if (openInActiveTab) mDelegate.openTabReplacing(uParams) else mDelegate.openTab(uParams)
            }
            28 -> {
                val defaultContentView = target as RequestBuilderImpl
                val view = argument as View
                // A pending visibility is applied once and then cleared; null means nothing is
                // pending.
                val gravity = defaultContentView.mContentType as Int?
                if (gravity != null) {
                    view.setVisibility(gravity)
                    defaultContentView.mContentType = null
                }
            }
            else -> {
                // Removes the listener from the argument view's current ViewTreeObserver.
                val controlPartDrawListener = target as android.view.ViewTreeObserver.OnDrawListener
                (argument as View).getViewTreeObserver().removeOnDrawListener(controlPartDrawListener)
            }
        }
    }
}
