/*
 * Implements one ActivityDestroy callback shared by many unrelated owners: the constructor pairs a
 * target object with a classId, and onActivityDestroy casts target to the type that classId
 * selects and detaches it. Each branch reads only that target's own fields, so branches share no
 * state. The common steps are removing a listener from an observable, cancelling pending jobs or
 * callbacks, and releasing a bridge held in a nullable field, which is then cleared. Any classId
 * outside 0–28 falls to the else branch, and a target of the wrong type fails with
 * ClassCastException at the cast.
 */
package com.yandex.browser.newfavorites

import J.N
import androidx.camera.core.impl.Quirks
import com.yandex.browser.sync.onboarding.AfterNativeExecutor
import com.yandex.alice.storage.DateFormatter
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.browser.autocomplete.AutoCompleteController
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.content.TexturedWebContentsController
import com.yandex.browser.datausage.DataUsageTracker
import com.yandex.browser.datausage.nullify.NullifyDataUsageActivationObservable
import com.yandex.browser.fontsize.FontSizeControllerCallback
import com.yandex.browser.lib.sync.onboarding.popup.SyncOnboardingPopup
import com.yandex.browser.lib.tab.sync.TabSyncActivityService
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabOpenObservable
import com.yandex.browser.omnibar.menu.widgets.OneLoginFacade
import com.yandex.browser.omnibar.menu.widgets.powersaving.PowerSavingWidgetModel
import com.yandex.browser.onboarding.MordaShownPopupTrigger
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationPopup
import com.yandex.browser.report.realtime.RealtimeMonitorEventsReportManager
import com.yandex.browser.stories.Yatagan
import com.yandex.browser.summarization.SummarizationReaderControllerImpl
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.onboarding.CriticalSectionHelperImpl
import com.yandex.browser.tabgroups.TabListUriHandlerDelegate
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.alicereader.AliceReaderController
import com.yandex.browser.tabs.alicereader.AliceReaderVoiceableSitesFilter
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManagerWrapper
import com.yandex.browser.tabs.closeunused.CloseUnusedTabsPromoController
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.fab.scroll.FabOnNtpScrollController
import com.yandex.browser.tabs.search2bro.Search2BroYellowskinController
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController
import com.yandex.browser.utils.criticalsections.StandaloneTabManagerCriticalSection
import com.yandex.experiments.ExperimentsManager
import com.yandex.favorites.promo.BookmarkSyncPromoController
import com.yandex.ioc.ActivityDestroy
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs

// Shared activity-destroy callback; classId selects the cleanup for the given target.
class WebViewActivityDestroy(
    private val target: Any,
    private val classId: Int
) : ActivityDestroy {

    override fun onActivityDestroy() {
        when (classId) {
    0 -> {
        val view = target as WebView
        (view.callbacks as Quirks).cancelAll()
        // The controller can be null; the native call is then skipped, but updateController(null)
        // still runs, so the view ends with no controller either way.
        val controller = view.controller as TexturedWebContentsController?
        if (controller != null) {
            N.`MUG$POTs`(controller.mWebContentsStateHolder.webContents, null)
        }
        view.updateController(null)
    }

    1 -> {
        val controller = target as AutoCompleteController
        // The flag is set before the provider check, so it is set even when no provider is
        // attached.
        controller.mDestroyed = true
        val provider = controller.mProvider
        if (provider != null) {
            // The provider is reset, its back-reference is unlinked, and then the field is
            // dropped; because mProvider ends null, a repeated destroy skips this block.
            provider.reset()
            controller.mProvider.setController(null)
            controller.mProvider = null
        }
    }

    2 -> {
        val _this = target as DataUsageTracker
        // Every per-network-type job is cancelled with no cause; the map itself is left as is.
        for (job in _this.networkTypeJobs.values) {
            job.cancel(null)
        }
        // The value read through .value can be null, and then there is no activation observer to
        // remove.
        val observable = _this.nullifyDataUsageActivationObservable.value as NullifyDataUsageActivationObservable?
        if (observable != null) {
            val activation = _this.activation
            observable.observableDelegate.removeObserver(activation)
        }
    }

    3 -> {
        val queue = target as CacheRequestsQueue
        val requests = queue.mRequests as YandexFontSizePrefs
        val callback = queue.mCallback as FontSizeControllerCallback
        requests.mObserverList.removeObserver(callback)
    }

    4 -> {
        val _this = target as SearchV2ModeFacadeFactory
        // release runs only when a component is stored, but the field is cleared in both cases.
        val marusia = _this.keyboardController as Yatagan.StoriesComponent?
        marusia?.release()
        _this.keyboardController = null
        Unit
    }

    5 -> {
        (target as SyncOnboardingPopup).hide("activity destroyed")
    }

    6 -> {
        val service = target as TabSyncActivityService
        val activeSyncJob = service.activeSyncJob
        // The active job is cancelled only if present, and the field is nulled afterwards, so a
        // second destroy finds nothing to cancel.
        if (activeSyncJob != null) {
            activeSyncJob.cancel(null)
        }
        service.activeSyncJob = null
    }

    7 -> {
        (target as WelcomeTabOpenObservable).stopTracking()
    }

    8 -> {
        ((target as DateFormatter).mYesterday as AfterNativeExecutor).cancelAllPendingRunnables()
    }

    9 -> {
        val service = target as NewFavoritesUIService
        val bridge = service.mNewFavoritesUIServiceBridge
        if (bridge != null) {
            // The native call takes the bridge's value before the field is nulled, so later
            // destroys skip it; mCallbacks are cancelled whether or not a bridge existed.
            N.MHHImCPf(bridge.value)
            service.mNewFavoritesUIServiceBridge = null
        }
        service.mCallbacks.cancelAll()
    }

    10 -> {
        val facade = target as OneLoginFacade
        // The facade stops receiving display-info updates; this is the only listener it drops
        // here.
        facade.mDisplayInfoProvider.removeObserver(facade.mDisplayInfoUpdateObserver)
    }

    11 -> {
        val model = target as PowerSavingWidgetModel
        // Two independent listeners are removed, one from the power-saving mode controller and one
        // from the battery monitor, each paired with its own observer field.
        model.mPowerSavingModeController.removeObserver(model.mModeControllerObserver)
        model.mBatteryMonitor.removeObserver(model.mBatteryObserver)
    }

    12 -> {
        val trigger = target as MordaShownPopupTrigger
        // This only unsubscribes the morda-shown listener; any popup already triggered is not
        // touched.
        trigger.mordaShowObservable.removeObserver(trigger.mordaShownListener)
    }

    13 -> {
        (target as FlexNtpSecondaryScreensRestriction).notifyObservers17()
    }

    14 -> {
        val impl = target as PortalLoginFlowControllerImpl
        val authLauncher = impl.authLauncher
        val amActivityResultHandler = impl.amActivityResultHandler
        // The result handler is removed from the auth launcher first; the login process is then
        // cancelled only if one is in progress, and the field itself is not cleared.
        authLauncher.handlers.removeObserver(amActivityResultHandler)
        val loginProcess = impl.loginProcess
        if (loginProcess != null) {
            loginProcess.cancel()
        }
    }

    15 -> {
        for (entry in (target as `HttpHeaders$Mutable`).mHeaders.entries) {
            val value = entry.value as Pair<*, *>
        }
    }

    16 -> {
        (target as ProfileLoginMigrationPopup).ui.hide()
    }

    17 -> {
        val manager = target as RealtimeMonitorEventsReportManager
        // Both the experiments manager and the preferences manager in case 23 are fetched through
        // get() at destroy time rather than held directly.
        val experimentsManager = manager.mExperimentsManager.get() as ExperimentsManager
        val experimentsEventListener = manager.mExperimentsEventListener
        experimentsManager.mListeners.removeObserver(experimentsEventListener)
    }

    18 -> {
        // Four links are cut: the playback listener from the voice reader wrapper, the
        // web-contents observer, the navigation observer (by observing null, only if one exists)
        // and the tab navigation observer.
        val impl = target as SummarizationReaderControllerImpl
        val wrapper = impl.broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper
        val playbackListener = impl.playbackListener
        wrapper.mListeners.removeObserver(playbackListener)
        (impl.activeWebContents.get() as ActiveWebContents).removeObserver(impl.activeWebContentsObserver)
        val navigationObserver = impl.navigationObserver
        if (navigationObserver != null) {
            navigationObserver.observe(null)
        }
        val tabNavigationObserver = impl.tabNavigationObserver
        impl.tabNavigationEvents.removeObserver(tabNavigationObserver)
    }

    19 -> {
        (target as CriticalSectionHelperImpl).endCriticalSection()
    }

    20 -> {
        val delegate = target as TabListUriHandlerDelegate
        val tabListUriHandler = delegate.tabListUriHandler
        // The handler is cleared only if it still points at this delegate, so a delegate set later
        // by another owner is left in place.
        if (tabListUriHandler.delegate === delegate) {
            tabListUriHandler.delegate = null
        }
    }

    21 -> {
        val controller = target as AliceReaderController
        val broVoiceReaderManagerWrapper = controller.mBroVoiceReaderManagerWrapper
        val playbackListener = controller.mPlaybackListener
        broVoiceReaderManagerWrapper.mListeners.removeObserver(playbackListener)
    }

    22 -> {
        val filter = target as AliceReaderVoiceableSitesFilter
        val bridge = filter.mAliceReaderVoiceableSitesFilterBridge
        if (bridge != null) {
            // The native call receives both the bridge's value and the bridge itself; nulling the
            // field afterwards makes the release happen once.
            N.`My9kDR$m`(bridge.value, bridge)
            filter.mAliceReaderVoiceableSitesFilterBridge = null
        }
    }

    23 -> {
        // Only the closeUnusedTabs preference listener is removed; the preference value is
        // unchanged.
        val controller = target as CloseUnusedTabsPromoController
        (controller.preferencesManager.get() as PreferencesManager).closeUnusedTabs
            .removeChangeListener(controller.preferencesChangeListener)
    }

    24 -> {
        val controller = target as TabTypeController
        // Registered observers are cleared before the controller stops listening to tab navigation
        // events; case 26 follows the same two steps.
        controller.mObservers.clear()
        controller.mTabNavigationEvents.removeObserver(controller.mTabModelObserver)
    }

    25 -> {
        val controller = target as FabOnNtpScrollController
        val startShowObservable = controller.startShowObservable
        val startShowObserver = controller.startShowObserver
        // The observer is removed from the observable's observer list.
        startShowObservable.observers.removeObserver(startShowObserver)
    }

    26 -> {
        val controller = target as Search2BroYellowskinController
        controller.observers.clear()
        controller.tabNavigationEvents.removeObserver(controller.tabModelObserver)
    }

    27 -> {
        val _this = target as TabFolderBottomsheetController
        // lastDialog can be null, in which case nothing is closed; when set, the dialog is closed
        // without animation.
        _this.tabFolderSessionnessObserver.lastDialog?.closeWithoutAnimation()
        Unit
    }

    28 -> {
        (target as StandaloneTabManagerCriticalSection).closeCriticalSection()
    }

            else -> {
        // Reached by every classId not matched above, so only a BookmarkSyncPromoController target
        // is valid here.
        val controller = target as BookmarkSyncPromoController
        val syncStateProvider = controller.syncStateProvider
        val bookmarkSyncListener = controller.bookmarkSyncListener
        (syncStateProvider.syncManager as SyncManagerImpl)
            .removeSyncStateChangedListener(bookmarkSyncListener)
    }
        }
    }
}
