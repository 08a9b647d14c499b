/*
 * Hosts the flexible new-tab page inside a fragment: it builds a dependency component for each
 * view, wires a set of view-lifecycle listeners, attaches the page's view delegate to a content
 * container and later tears all of that down. Almost every path reaches its dependencies through
 * activityDelegate, which this class never assigns; until it is set, onCreate defers its delegate
 * call and the accessors fail with error(). onCreate restores saved state, onCreateView builds the
 * component, listeners and attachment, onResume and onPause toggle the shown state and run the
 * one-time initial load, and onDestroyView undoes the view-scoped registrations. Child fragments
 * such as FlexBottomSheetFragment drive back handling, the accessibility of the primary view and a
 * shared secondary-screens flag, while savedState carries the update panel flag and scroll
 * position across recreation.
 */
package com.yandex.searchapp.flexntp

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.pdf.util.PreconditionsApp

import com.yandex.android.log.AppLaunchTimingStage
import com.yandex.android.stats.AppPerformanceTimeHolder
import com.yandex.android.stats.abro.EssentialInitialMordaViewId
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock` as UninitializedLock
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl$FlexNtpFragmentComponentImpl` as FlexNtpFragmentComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl$FlexNtpFragmentComponentImpl$ComponentFactoryImpl` as ComponentFactoryImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock` as BrowserUninitializedLock
import com.yandex.browser.YazekaBrowserMainActivityComponent
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.accessibility.ViewGroupType
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.browser.flex.common.FlexScrollJankLogger
import com.yandex.browser.flexntp.FlexNtpSharedDataManager
import com.yandex.browser.flexntp.FlexNtpVariablesUpdater
import com.yandex.browser.flexntp.FlexNtpViewAttachListener
import com.yandex.browser.flexntp.FlexNtpViewDelegateImpl
import com.yandex.browser.flexntp.MordaUpdateMonitor
import com.yandex.browser.flexntp.SingleComponentFlexNtpLoadController
import com.yandex.browser.flexntp.actions.OnPullToRefreshObservable
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivShownDataHolder
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as PilotProviderImpl
import com.yandex.browser.popup.DeferredShowPopupManager
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.speech.api.VoiceSearchLogger
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.sync.signin.portal.account.PortalAuthenticationDivUpdatesProvider
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeAdapterImpl
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.pay.base.api.YPay
import com.yandex.searchapp.flexntp.bottomsheet.FlexBottomSheetFragment
import com.yandex.searchapp.flexntp.divcustom.FlexBenderProfileManager
import com.yandex.searchapp.flexntp.divcustom.FlexBottomBarTabSwitcherController
import com.yandex.searchapp.flexntp.snackbar.CardCloseLoginSnackbarController
import com.yandex.searchapp.flexntp.snackbar.MordaAuthSnackbarController
import com.yandex.searchapp.flexntp.snackbar.MordaLoadingFailedSnackbarConditionObserver
import com.yandex.searchapp.flexntp.snackbar.MordaLoadingFailedSnackbarConditionObserverImpl
import com.yandex.searchapp.flexntp.snackbar.SingleComponentMordaLoadingFailedSnackbarConditionObserverImpl
import com.yandex.searchapp.flexntp.voicesearch.MordaNtpVoiceInputViewController
import com.yandex.searchapp.flexntp.voicesearch.MordaVoiceInputHandler
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenViewControllerImpl

import org.chromium.base.CommandLine

import ru.rustore.sdk.appupdate.e0
import ru.yandex.common.util.Views
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl
import ru.yandex.searchplugin.morda.AttemptHideCardWithoutLoginTracker
import ru.yandex.searchplugin.morda.BroYandexSearchActivityDelegate
import ru.yandex.searchplugin.morda.MordaShowObservable
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.bender.profile.DivBenderAccountStateProvider
import ru.yandex.searchplugin.morda.bender.profile.PortalDivBenderAccountStateProvider
import ru.yandex.searchplugin.morda.bender.profile.ProfileLoginDivBenderAccountStateProvider
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener
import ru.yandex.searchplugin.morda.standalone.ActivityDelegate
import ru.yandex.searchplugin.morda.standalone.div.OfflineDivUpdater
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpSecondaryScreensShownState
import ru.yandex.searchplugin.morda.standalone.states.IncognitoDivVariableSetter
import ru.yandex.searchplugin.morda.warmup.FlexNtpFragmentViewInflater
import ru.yandex.searchplugin.navigation.WireframeTabManagerDelegateHelper
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver
import ru.yandex.searchplugin.navigation.toolbar.`NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks` as LazyNtpBottomNavigationToolbarCallbacks
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.stats.MordaCardShownNotifierImpl
import ru.yandex.searchplugin.stories.DivStoriesViewController
import ru.yandex.searchplugin.utils.MordaHandlers
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

import splitties.init.getModuleComponentProvider
import ru.yandex.searchplugin.morda.`MordaShowObservable$Observer`

/**
 * No dependency graph is kept between views: each onCreateView builds a fresh
 * FlexNtpFragmentComponentImpl, while activity-level objects such as the lifecycle handler stay
 * cached on the shared ntp component and are reused.
 */
class FlexNtpFragmentImpl : FlexNtpFragment() {
    /**
     * Source of every dependency used here. activityComponent, lifecycleHandler, onCreateView and
     * updateSecondaryScreensState call error() while it is null, so it must be assigned before the
     * view is created. Only onCreate tolerates a null value, by parking its work in
     * setActivityDelegateCallback.
     */
    var activityDelegate: ActivityDelegate? = null

    /**
     * Holds the flex_ntp_content group found in onCreateView, not the inflated root.
     * onConfigurationChanged skips forwarding while it is null, that is, before the first view is
     * built.
     */
    override var container: ViewGroup? = null

    /**
     * Filled by onCreate when activityDelegate is still null. The Runnable calls the delegate's
     * onCreate with the saved state and the activity intent, so code that assigns activityDelegate
     * later can run it. When the delegate is already present, the Runnable runs at once and this
     * field is left untouched.
     */
    var setActivityDelegateCallback: Runnable? = null

    /**
     * Taken from the new fragment component on every onCreateView, through the same accessor that
     * supplies the controller added to the on-create-view listener list. pauseMorda reads its
     * panel visibility into savedState.
     */
    var applicationUpdateController: FlexNtpApplicationUpdateController? = null
        private set

    /**
     * Comes from the activity-level component rather than the fragment component, so the same
     * controller outlives view recreation. onCreateView restores its position from savedState, and
     * pauseMorda writes the position back by enum name.
     */
    var flexNtpScrollController: SearchappFlexNtpScrollPositionController? = null
        private set

    /**
     * Memoised on the fragment component the first time onCreateView asks for it.
     * onYaButtonClicked returns without doing anything while this is null.
     */
    var flexNtpYaButtonController: e0? = null
        private set

    /**
     * Read from the fragment arguments once, when the instance is constructed. onCreateView hands
     * it to the previous component's postponed document presenter decorator and to the
     * single-component postpone controller, which passes it to PreconditionsApp.shouldPostponeFlexUI.
     */
    var mordaDataBundle: Bundle? =
        getArguments()

    /**
     * Bundle that survives view recreation. It is restored from EXTRA_FLEX_NTP_BUNDLE, rebuilt by
     * pauseMorda with UPDATE_PANEL_SHOULD_BE_SHOWN_AGAIN and scroll_position_saved_state_param
     * once the page is initialised, written out by onSaveInstanceState and set to null in
     * onDestroy.
     */
    var savedState: Bundle? = null

    var suggestShown = false

    /**
     * Per-view dependency graph whose m...Instance fields memoise objects, so within one view each
     * controller is built once. A new view gets a new component and therefore fresh
     * fragment-scoped controllers, while objects cached on the ntp, browser or app components are
     * reused.
     */
    var fragmentComponent: FlexNtpFragmentComponentImpl? = null

    /**
     * Starts disabled so that back presses reach other handlers. The child attach and detach
     * callbacks in onCreate enable it only while childFragmentManager holds at least one fragment.
     * Each press pops one back-stack entry, not the whole stack.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Re-runs checkAccessibility whenever a child fragment's view appears or disappears, so the
     * primary view is hidden from accessibility while a child is on screen. It is registered
     * non-recursively in onCreateView and unregistered in onDestroyView, so it lives only as long
     * as the page view.
     */
    private val accessibilityCheckCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?,
        ) {
            checkAccessibility()
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            checkAccessibility()
        }
    }

    /**
     * Reacts to activation changes. When any of three action flags is enabled and child fragments
     * exist, it clears the whole child back stack and hides every remaining
     * FlexBottomSheetFragment. The secondary-screens state is refreshed on every change, whether
     * or not anything was hidden. onDestroy removes this listener from the activator.
     */
    private val activationListener: Activator.ActivationListener = object : SimpleActivationListener() {
        override fun onActivationStart(info: ActivationInfo) = onActivationChanged(info)

        override fun onActivationUpdate(previousInfo: ActivationInfo, currentInfo: ActivationInfo) =
            onActivationChanged(currentInfo)

        fun onActivationChanged(info: ActivationInfo) {
            val hideSheets = info.isActionEnabled(1024L) ||
                info.isActionEnabled(137438953472L) ||
                info.isActionEnabled(18014398509481984L)
            // Both conditions are needed: with no children there is nothing to pop, and without
            // one of the flags the children are left as they are.
            if (childFragmentManager.fragments.isNotEmpty() && hideSheets) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the immediate
                // variant runs the pops synchronously, so the fragment list read below already
                // reflects them. Fragments added without a back-stack entry are not popped; for
                // sheets, the hide loop handles them.
                childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                // Sheets are collected first and hidden afterwards, so hide() runs outside the
                // iteration over childFragmentManager.fragments.
                val fragments = ArrayList<FlexBottomSheetFragment>()
                for (fragment in childFragmentManager.fragments) {
                    if (fragment is FlexBottomSheetFragment) {
                        fragments.add(fragment)
                    }
                }

                for (sheet in fragments) {
                    sheet.hide()
                }
            }
            updateSecondaryScreensState()
        }
    }

    /**
     * False until resumeMorda finishes once for the current view. It gates the one-time initial
     * load in resumeMorda and the state capture in pauseMorda. onDestroyView resets it, so a
     * recreated view repeats the initial load on its next resume.
     */
    override var isInitialised: Boolean = false

    /**
     * Sets the primary page view's accessibility from the child count. With no child fragments the
     * view is made accessible for source NTP; otherwise it is made inaccessible. For example,
     * attaching one sheet makes it inaccessible, and detaching the last one restores it. Both
     * branches read activityComponent, so activityDelegate is required.
     */
    fun checkAccessibility() {
        if (childFragmentManager.fragments.isEmpty()) {
            (activityComponent as YazekaBrowserMainActivityComponentImpl).accessAccessibilityManagerController()
                .makeAccessibleViewTypes(InaccessibilitySource.NTP, *arrayOf(ViewGroupType.FLEX_NTP_PRIMARY_VIEW))
        } else {
            (activityComponent as YazekaBrowserMainActivityComponentImpl).accessAccessibilityManagerController()
                .makeInaccessibleViewTypes(ViewGroupType.FLEX_NTP_PRIMARY_VIEW)
        }
    }

    /**
     * Resolved on each read from the current activityDelegate, so it follows a replaced delegate.
     * With no delegate, error() throws IllegalStateException. Callers in this file cast the result
     * to YazekaBrowserMainActivityComponentImpl.
     */
    val activityComponent: YazekaBrowserMainActivityComponent
        get() {
            val activityDelegate = this.activityDelegate
            if (activityDelegate != null) {
                return activityDelegate.activityComponent as YazekaBrowserMainActivityComponent
            }
            error("activity delegate wasn't set")
        }

    /**
     * Builds the FlexNtpLifecycleHandler on first access and caches it on the ntp component, so
     * every later call, and every fragment sharing that component, gets the same instance. It is
     * built only while mFeaturesFLEX_NTP_isEnabled is true; otherwise get() is called on an empty
     * Optional. Throws through error() when activityDelegate is null.
     */
    val lifecycleHandler: FlexNtpLifecycleHandler
        get() {
            val activityDelegate = this.activityDelegate
            if (activityDelegate != null) {
                val ntpComponent = activityDelegate.ntpComponent
                val optional: Optional<FlexNtpLifecycleHandler>
                if (ntpComponent.mYazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
                    var handler = ntpComponent.mFlexNtpLifecycleHandlerInstance
                    // A plain null check without a lock, unlike the helper below. The cache write
                    // at the end of this block is what makes later accesses skip construction.
                    if (handler == null) {
                        val browserComponent = ntpComponent.mYazekaBrowserMainActivityComponent
                        val appComponent = ntpComponent.mYazekaAppMainApplicationComponent
                        val activity = browserComponent.cacheYandexBrowserMainActivity()
                        val activator = browserComponent.cacheActivator()
                        val dataBundleHandler = ntpComponent.cacheInternalDataBundleHandler()
                        val viewDelegate = browserComponent.cacheFlexNtpViewDelegateImpl()
                        val tabManager = browserComponent.cacheStandaloneTabManager()
                        val divContext = browserComponent.cacheJavaxInjectNamedValueFlexNtpContextDiv2Context()
                        val mordaShowObservable = appComponent.cacheMordaShowObservable()
                        val delegate = ntpComponent.cacheActivityDelegate()
                        val appPreferencesManager = appComponent.mApplicationStartComponent.cacheAppPreferencesManager()
                        val statsManager = appComponent.mApplicationStartComponent.cacheAppPerformanceStatsManagerImpl()
                        val datasyncController = appComponent.cacheDatasyncControllerImpl()
                        val secondAppPreferencesManager = appComponent.mApplicationStartComponent.cacheAppPreferencesManager()
                        val appProvider = ProviderImpl(appComponent, 114, 0)
                        val activeScreenResolver = browserComponent.cacheActiveScreenResolverImpl()
                        // Double-checked lazy initialization of the shared instance.
                        val helperLock = browserComponent.mWireframeTabManagerDelegateHelperInstance
                        var helperInstance: Any? = helperLock
                        if (helperLock is BrowserUninitializedLock) {
                            synchronized(helperLock) {
                                var current: Any? = browserComponent.mWireframeTabManagerDelegateHelperInstance
                                if (current is BrowserUninitializedLock) {
                                    current = WireframeTabManagerDelegateHelper(
                                        browserComponent.mYazekaAppMainApplicationComponent,
                                        browserComponent.cacheTabManagerOpenerImpl()
                                    )
                                    browserComponent.mWireframeTabManagerDelegateHelperInstance = current
                                }
                                helperInstance = current
                            }
                        }
                        // The cast holds because helperInstance is either the value already stored
                        // in the field or the helper created inside the lock, never the lock
                        // object itself.
                        val helper = helperInstance as WireframeTabManagerDelegateHelper
                        val bottomNavigationProxy = browserComponent.accessBottomNavigationProxy()
                        val attachController = browserComponent.cacheMordaDataProviderAttachController()
                        // Stories support is supplied when either the shortcuts-rotation stories
                        // flag or the welcome div stories flag is on. The handler gets an empty
                        // Optional only when both are off.
                        val storiesController: Optional<DivStoriesViewController> =
                            if (!browserComponent.mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled &&
                                !browserComponent.featuresDIV_WELCOME_FEATURE_getDivStoriesEnabled()
                            ) {
                                Optional.empty()
                            } else {
                                Optional.of(browserComponent.cacheDivStoriesViewController())
                            }
                        val omniboxProvider = PilotProviderImpl(browserComponent, 99, 12)
                        val secondPilotProvider = PilotProviderImpl(browserComponent, 115, 12)
                        val viewportUriHandler = appComponent.cacheViewportUriHandler()
                        val thirdPilotProvider = PilotProviderImpl(browserComponent, 116, 12)
                        val openSearchTracker = appComponent.cacheOpenSearchTracker()
                        handler = FlexNtpLifecycleHandler(
                            activity, activator, dataBundleHandler, viewDelegate, tabManager, divContext,
                            mordaShowObservable, delegate, appPreferencesManager, statsManager, datasyncController,
                            secondAppPreferencesManager, appProvider, activeScreenResolver, helper,
                            bottomNavigationProxy, attachController, storiesController, omniboxProvider,
                            secondPilotProvider, viewportUriHandler, thirdPilotProvider, openSearchTracker
                        )
                        // Stored before returning, so the next access takes the cached path
                        // instead of rebuilding the handler.
                        ntpComponent.mFlexNtpLifecycleHandlerInstance = handler
                    }
                    optional = Optional.of(handler)
                } else {
                    optional = Optional.empty()
                }
                return optional.get()
            }
            error("activity delegate wasn't set")
        }

    /**
     * Registers child attach and detach callbacks, restores savedState, runs or defers the
     * delegate's onCreate and finally records the MORDA_FRAGMENT_ON_CREATE_STARTED stage with the
     * holder created at entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered non-recursively, so only direct children of this fragment update the back
        // callback and the shared secondary-screens flag. These callbacks stay registered for the
        // fragment's whole life, unlike accessibilityCheckCallback, which is tied to the view.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // The back callback is enabled exactly while at least one child fragment is
                // present, as read during the attach or detach notification.
                onBackPressedCallback.isEnabled = childFragmentManager.fragments.isNotEmpty()
                updateSecondaryScreensState()
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                onBackPressedCallback.isEnabled = childFragmentManager.fragments.isNotEmpty()
                updateSecondaryScreensState()
            }
        }, false)
        // Created before any other work and passed to trackState at the end, so the tracked stage
        // uses this holder rather than one created after the delegate call.
        val perfStamp = AppPerformanceTimeHolder()
        // savedState changes only when the key is present. A saved instance state without the key
        // keeps whatever value savedState already had.
        if (savedInstanceState != null) {
            val state = savedInstanceState.getBundle("EXTRA_FLEX_NTP_BUNDLE")
            if (state != null) {
                this.savedState = state
            }
        }
        // requireActivity() is evaluated when the Runnable runs, so a deferred call needs the
        // fragment to be attached at that moment or it throws IllegalStateException.
        val callback = Runnable {
            activityDelegate!!.onCreate(savedInstanceState, requireActivity().getIntent())
        }
        if (activityDelegate != null) {
            callback.run()
        } else {
            setActivityDelegateCallback = callback
        }
        // The result is discarded. requireContext() throws IllegalStateException when the fragment
        // has no context, so the stats call below runs only while the fragment is attached.
        requireContext()
        (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).mApplicationStartComponent
            .cacheAppPerformanceStatsManagerImpl()
            .trackState(AppLaunchTimingStage.MORDA_FRAGMENT_ON_CREATE_STARTED, perfStamp)
    }

    /**
     * Runs in a fixed order: restore savedState, inflate and register the content view, trigger
     * the startup force update, build the fragment component and its controllers, restore their
     * state, notify the on-create-view listeners, and finally attach the page either directly or
     * through the single-component postpone controller. Every branch returns the inflated root
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Repeats the restoration done in onCreate, so savedState reflects this bundle before the
        // update and scroll controllers read it further down.
        if (savedInstanceState != null) {
            val state = savedInstanceState.getBundle("EXTRA_FLEX_NTP_BUNDLE")
            if (state != null) {
                savedState = state
            }
        }
        val browserComponentImpl = activityComponent as YazekaBrowserMainActivityComponentImpl
        val viewInflater: Optional<FlexNtpFragmentViewInflater> =
            if (browserComponentImpl.mYazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
                Optional.of(browserComponentImpl.cacheFlexNtpFragmentViewInflater())
            } else {
                Optional.empty()
            }
        // The outer get() is on an Optional that is filled only while mFeaturesFLEX_NTP_isEnabled
        // is true. The inner get() yields the root view, which must be a ViewGroup for the cast to
        // succeed.
        val view = viewInflater.get().get() as ViewGroup
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when this view is
        // destroyed, and the next view adds the same callback object again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        requireContext()
        val performanceAbroRelatedStatsManager =
            (getModuleComponentProvider().mStartComponentProvider.get() as `Yatagan$MainProcApplicationStartComponent`)
                .getPerformanceAbroRelatedStatsManager()
        val viewsWatcher = performanceAbroRelatedStatsManager.mEssentialMordaViewsWatcher
        // watchView is always called on the main thread. When onCreateView already runs there, it
        // is called directly (the thread ids are compared); otherwise it is posted to the
        // watcher's main handler at the front of its queue, so it runs before other pending
        // messages.
        val onRootViewCreated = {
            viewsWatcher.watchView(EssentialInitialMordaViewId.FLEX_NTP_ROOT_VIEW, view)
        }
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            onRootViewCreated()
        } else {
            viewsWatcher.mainThreadHandler.postAtFrontOfQueue { onRootViewCreated() }
        }
        val content = Views.findViewAndCast(R.id.flex_ntp_content, view) as ViewGroup
        // The scaffold top view's padding and margin are adjusted with the given values only when
        // accessibility is enabled. If the view is absent, nothing happens.
        if (isAccessibilityEnabled) {
            val topView =
                content.findViewById<View?>(R.id.flexsdk_divkit_scaffold_top_view_id)
            if (topView != null) {
                Views.setPaddingPixelSize(topView, 1, 8)
                Views.setMarginPixelSize(topView, -1, 8)
            }
        }
        // container points at the content group. The same group is registered with the
        // accessibility manager next, and the view delegate attaches to it at the end of this
        // method.
        this.container = content
        ((activityComponent as YazekaBrowserMainActivityComponentImpl).accessAccessibilityManagerController()).addView(
            content,
            ViewGroupType.FLEX_NTP_PRIMARY_VIEW
        )
        // Sets the initial accessibility state right after registration. The callback registered
        // next keeps it current as children come and go.
        checkAccessibility()
        childFragmentManager.registerFragmentLifecycleCallbacks(
            accessibilityCheckCallback,
            false
        )
        val flexLifecycleHandler = this.lifecycleHandler
        val mordaForceUpdateOnStartup =
            (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheMordaForceUpdateOnStartup()
        val mordaDataControllerProvider = mordaForceUpdateOnStartup.mordaDataController
        val mordaForceUpdateResolver = mordaForceUpdateOnStartup.forceUpdateResolver
        val appPreferencesManager = mordaForceUpdateOnStartup.appPreferencesManager
        val debugApiRequested = appPreferencesManager.mSharedPreferences.mSharedPreferences
            .getBoolean("is_morda_update_requested_by_debug_api", false)
        // A debug-API request wins over the resolver when choosing the reason text. The monitor,
        // however, is attached whenever shouldForceUpdate() is true, independently of that choice.
        // For example, with the debug flag set and a force update required, the cause reads
        // "requested by debug API" and a MordaUpdateMonitor is still added. With neither condition
        // true, no update is forced.
        val startupReason = if (debugApiRequested) {
            "requested by debug API"
        } else if (mordaForceUpdateResolver.shouldForceUpdate()) {
            "force update required on start"
        } else {
            null
        }
        if (startupReason != null) {
            val mordaDataController = mordaDataControllerProvider.get() as MordaDataController
            if (mordaForceUpdateResolver.shouldForceUpdate()) {
                // The reporter live data is assigned before the monitor listener is added and
                // before forceUpdate is called, so the value is in place when the update starts.
                @Suppress("UNCHECKED_CAST")
                (mordaForceUpdateResolver.forceUpdateOnStartupState.reporterLazy as MutableLiveData<Int>).value = 1
                mordaDataController.addListener(MordaUpdateMonitor(mordaDataController, mordaForceUpdateResolver))
            }
            (mordaDataControllerProvider.get() as MordaDataController)
                .forceUpdate(MordaUpdateCause("startup", startupReason, null, null))
            // The debug request flag is cleared after every forced update, including one triggered
            // only by the resolver. apply() writes it asynchronously.
            appPreferencesManager.mSharedPreferences.mSharedPreferences.edit()
                .putBoolean("is_morda_update_requested_by_debug_api", false)
                .apply()
        }
        // Gives the viewport URI handler an omnibox delegate for this view and adds the handler's
        // activation listener. onDestroyView sets the delegate back to null and removes that
        // listener.
        flexLifecycleHandler.viewportUriHandler.mDivOmniboxHandlerDelegate =
            MordaHandlers(6, flexLifecycleHandler.omniboxObserver, flexLifecycleHandler.openSearchTracker)
        flexLifecycleHandler.activator.addActivationListener(flexLifecycleHandler.activationListener)

        // Before the old component is replaced, its postponed document presenter decorator
        // receives mordaDataBundle as arguments. On the first view there is no previous component,
        // and this step is skipped.
        val previousComponent = this.fragmentComponent
        if (previousComponent != null) {
            previousComponent.mYazekaBrowserMainActivityComponent.cachePostponedDocumentPresenterDecorator().arguments =
                mordaDataBundle
        }

        // From here on the delegate is mandatory; error() throws IllegalStateException when it is
        // missing.
        val activityDelegate = this.activityDelegate ?: error("activity delegate wasn't set")

        val ntpComponent = activityDelegate.ntpComponent
        val appComponent = ntpComponent.mYazekaAppMainApplicationComponent
        val componentFactoryOptional: Optional<ComponentFactoryImpl>
        // The factory is built only while mFeaturesFLEX_NTP_isEnabled is true, and the get() below
        // relies on that.
        if (appComponent.mFeaturesFLEX_NTP_isEnabled) {
            val module = ComponentFactoryImpl()
            module.fYazekaBrowserMainActivityComponent = ntpComponent.mYazekaBrowserMainActivityComponent
            module.fSearchappNtpComponent = ntpComponent
            module.fYazekaAppMainApplicationComponent = appComponent
            componentFactoryOptional = Optional.of(module)
        } else {
            componentFactoryOptional = Optional.empty()
        }
        val componentFactory = componentFactoryOptional.get()
        // The new component is bound to this fragment and the inflated root view, so everything it
        // memoises belongs to the current view. Assigning it to fragmentComponent drops the
        // previous component and its cached fragment-scoped instances.
        val newComponent = FlexNtpFragmentComponentImpl(
            componentFactory.fYazekaBrowserMainActivityComponent!!,
            componentFactory.fSearchappNtpComponent!!,
            componentFactory.fYazekaAppMainApplicationComponent!!,
            this,
            view
        )
        this.fragmentComponent = newComponent
        this.applicationUpdateController = newComponent.cacheFlexNtpApplicationUpdateController()

        // Comes from the activity-level component, so the controller and its position are shared
        // beyond this view.
        this.flexNtpScrollController =
            this.fragmentComponent?.mYazekaBrowserMainActivityComponent?.cacheSearchappFlexNtpScrollPositionController()

        var yaButtonController: e0? = null
        val fragmentComponent1 = this.fragmentComponent
        if (fragmentComponent1 != null) {
            // Memoised on the fragment component. A repeated lookup on the same component returns
            // the controller built the first time.
            var ya = fragmentComponent1.mFlexNtpYaButtonControllerInstance
            if (ya == null) {
                val appComponent1 = fragmentComponent1.mYazekaAppMainApplicationComponent
                val browserComponent = fragmentComponent1.mYazekaBrowserMainActivityComponent
                ya = e0(
                    fragmentComponent1.mFragment,
                    browserComponent.cacheJavaxInjectNamedValueFlexNtpActivityContextFeedSdkComponent(),
                    fragmentComponent1.mSearchappNtpComponent.cacheActivityDelegate(),
                    appComponent1.mApplicationStartComponent.cacheAppPreferencesManager(),
                    browserComponent.cacheSearchappFlexNtpScrollPositionController(),
                    browserComponent.cacheFlexNtpSharedDataManager(),
                    appComponent1.cacheOnPullToRefreshObservable()
                )
                fragmentComponent1.mFlexNtpYaButtonControllerInstance = ya
            }
            yaButtonController = ya
        }
        this.flexNtpYaButtonController = yaButtonController

        val applicationUpdateController = this.applicationUpdateController
        if (applicationUpdateController != null) {
            val bundle = savedState
            // The flag is copied only when the key exists, so a bundle without it leaves the
            // controller's current value unchanged.
            if (bundle != null && bundle.containsKey("UPDATE_PANEL_SHOULD_BE_SHOWN_AGAIN")) {
                val controller = applicationUpdateController.applicationUpdateController
                if (controller != null) {
                    controller.mUpdatePanelShouldBeShownAgain =
                        bundle.getBoolean("UPDATE_PANEL_SHOULD_BE_SHOWN_AGAIN", false)
                }
            }
        }
        val flexNtpScrollController = this.flexNtpScrollController
        if (flexNtpScrollController != null) {
            val bundle2 = savedState
            if (bundle2 != null) {
                // A missing key yields INITIAL. The stored string comes from position.name in
                // pauseMorda, so it round-trips through valueOf. A name that is not a
                // SearchappScrollPosition constant would make valueOf throw
                // IllegalArgumentException.
                val position = bundle2.getString("scroll_position_saved_state_param", "INITIAL")
                if (position != null) {
                    flexNtpScrollController.position = SearchappScrollPosition.valueOf(position)
                }
            }
        }

        // Collects the on-create-view listeners in the order they are notified below. Each is
        // looked up in the cache of the component that owns it (fragment, ntp, browser or app) and
        // built on first use. Feature-gated entries are skipped when their flag is off.
        val fragmentComponent2 = this.fragmentComponent
        val listeners: List<Any>
        if (fragmentComponent2 != null) {
            // This is only the initial capacity; the list ends up with more or fewer entries
            // depending on the flags.
            val list = ArrayList<Any>(19)

            // The listener is cached on the fragment component, while the authentication div
            // updater it wraps is cached on the ntp component and so outlives the view.
            var authListener = fragmentComponent2.mRuYandexSearchpluginMordaFragmentSearchappFragmentOnCreateViewListenerInstance
            if (authListener == null) {
                val ntpComponent2 = fragmentComponent2.mSearchappNtpComponent
                val browserComponent = ntpComponent2.mYazekaBrowserMainActivityComponent
                val appComponent2 = ntpComponent2.mYazekaAppMainApplicationComponent
                var authenticationDivUpdater = ntpComponent2.mAuthenticationDivUpdaterInstance
                if (authenticationDivUpdater == null) {
                    val variablesProvider = PilotProviderImpl(browserComponent, 106, 12)
                    // All three profile-login conditions must hold for PushTokenHistograms to be
                    // used; if any is false, the portal-based provider is chosen. The same check
                    // picks the account state provider for the bender profile manager below.
                    val updatesProvider: Any =
                        if (appComponent2.mCompositeConditionsIsProfileLoginEnabled &&
                            appComponent2.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isEnabled() &&
                            browserComponent.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isMordaMigrationEnabled()
                        ) {
                            PushTokenHistograms(appComponent2.cacheProfileLoginAccountModel(), 24)
                        } else {
                            PortalAuthenticationDivUpdatesProvider(appComponent2.cachePortalAccountFacadeImpl())
                        }
                    authenticationDivUpdater = CallbackHolder(19, variablesProvider, updatesProvider)
                    ntpComponent2.mAuthenticationDivUpdaterInstance = authenticationDivUpdater
                }
                authListener = FlexNtpFragmentCreateViewListener(1, authenticationDivUpdater, fragmentComponent2.mFragment)
                fragmentComponent2.mRuYandexSearchpluginMordaFragmentSearchappFragmentOnCreateViewListenerInstance = authListener
            }
            list.add(authListener)

            var topicsListener = fragmentComponent2.mSearchappFragmentOnCreateViewListenerInstance
            if (topicsListener == null) {
                val ntpComponent2 = fragmentComponent2.mSearchappNtpComponent
                var topicsDivVariableSetter = ntpComponent2.mTopicsDivVariableSetterInstance
                if (topicsDivVariableSetter == null) {
                    val appProvider = ProviderImpl(ntpComponent2.mYazekaAppMainApplicationComponent, 113, 0)
                    val pilotProvider = PilotProviderImpl(ntpComponent2.mYazekaBrowserMainActivityComponent, 106, 12)
                    topicsDivVariableSetter = BaseUrlsManagerImpl(appProvider, pilotProvider)
                    ntpComponent2.mTopicsDivVariableSetterInstance = topicsDivVariableSetter
                }
                topicsListener = FlexNtpFragmentCreateViewListener(0, topicsDivVariableSetter, fragmentComponent2.cacheLifecycle())
                fragmentComponent2.mSearchappFragmentOnCreateViewListenerInstance = topicsListener
            }
            list.add(topicsListener)
            // Obtained through the same accessor used for applicationUpdateController above, so
            // the update controller also receives the onCreateView notification.
            list.add(fragmentComponent2.cacheFlexNtpApplicationUpdateController())

            var shownDetector = fragmentComponent2.mFlexMordaShownDetectorInstance
            if (shownDetector == null) {
                val statsManager =
                    fragmentComponent2.mYazekaAppMainApplicationComponent.mApplicationStartComponent.cacheAppPerformanceStatsManagerImpl()
                val browserComponent = fragmentComponent2.mYazekaBrowserMainActivityComponent
                val cardShownNotifier: Optional<MordaCardShownNotifierImpl>
                // The card-shown notifier is supplied only while
                // mLibBroCompositeConditionsIsRemoteDebuggingEnabled is true. It is created once
                // per browser component behind that component's lock object, using the same
                // double-checked pattern as the helper in lifecycleHandler.
                if (browserComponent.mYazekaAppMainApplicationComponent.mLibBroCompositeConditionsIsRemoteDebuggingEnabled) {
                    val notifierLock = browserComponent.mMordaCardShownNotifierImplInstance
                    var notifierInstance: Any? = notifierLock
                    if (notifierLock is BrowserUninitializedLock) {
                        synchronized(notifierLock) {
                            var current: Any? = browserComponent.mMordaCardShownNotifierImplInstance
                            if (current is BrowserUninitializedLock) {
                                current = MordaCardShownNotifierImpl(browserComponent.cacheMordaCardsShownDetector())
                                browserComponent.mMordaCardShownNotifierImplInstance = current
                            }
                            notifierInstance = current
                        }
                    }
                    cardShownNotifier = Optional.of(notifierInstance as MordaCardShownNotifierImpl)
                } else {
                    cardShownNotifier = Optional.empty()
                }
                val feedSdkComponent = browserComponent.cacheJavaxInjectNamedValueFlexNtpActivityContextFeedSdkComponent()
                val updateController = fragmentComponent2.cacheFlexNtpApplicationUpdateController()
                val omniboxProvider = PilotProviderImpl(browserComponent, 99, 12)
                val windowHelper = browserComponent.cacheWindowHelper()
                val fallbackInfoProvider = fragmentComponent2.mYazekaAppMainApplicationComponent.cacheFlexFallbackDocumentInfoProvider()
                val lifecycle = fragmentComponent2.cacheLifecycle()
                shownDetector = FlexMordaShownDetector(
                    statsManager, cardShownNotifier, feedSdkComponent, updateController,
                    omniboxProvider, windowHelper, fallbackInfoProvider, lifecycle
                )
                fragmentComponent2.mFlexMordaShownDetectorInstance = shownDetector
            }
            list.add(shownDetector)

            // The haptic controller is listed only when mFeaturesDESIGN_PACK_getHapticOnMordaPtr
            // is true; otherwise it is neither built nor notified.
            if (fragmentComponent2.mFeaturesDESIGN_PACK_getHapticOnMordaPtr) {
                var hapticController = fragmentComponent2.mFlexNtpHapticSwipeRefreshLayoutControllerInstance
                if (hapticController == null) {
                    hapticController = FlexNtpHapticSwipeRefreshLayoutController(
                        fragmentComponent2.mYazekaBrowserMainActivityComponent.cacheFlexNtpContainerProviderImpl(),
                        fragmentComponent2.mYazekaAppMainApplicationComponent.cacheVibrator()
                    )
                    fragmentComponent2.mFlexNtpHapticSwipeRefreshLayoutControllerInstance = hapticController
                }
                list.add(hapticController)
            }

            var scrollStateUpdater = fragmentComponent2.mFlexNtpScrollStateUpdaterInstance
            if (scrollStateUpdater == null) {
                val appComponent2 = fragmentComponent2.mYazekaAppMainApplicationComponent
                val browserComponent = fragmentComponent2.mYazekaBrowserMainActivityComponent
                val scrollController = browserComponent.cacheSearchappFlexNtpScrollPositionController()
                val mordaDataController = appComponent2.cacheMordaDataController()
                val resetHandler = appComponent2.cacheResetScrollPositionIfNeededActionHandler()
                val mordaShowObservable = appComponent2.cacheMordaShowObservable()
                val sharedDataManager = browserComponent.cacheFlexNtpSharedDataManager()
                // The last constructor argument is present only while mFeaturesSNOWFALL_isEnabled
                // is true.
                scrollStateUpdater = FlexNtpScrollStateUpdater(
                    scrollController, mordaDataController, resetHandler, mordaShowObservable, sharedDataManager,
                    if (browserComponent.mFeaturesSNOWFALL_isEnabled) {
                        Optional.of(PilotProviderImpl(browserComponent, 105, 12))
                    } else {
                        Optional.empty()
                    }
                )
                fragmentComponent2.mFlexNtpScrollStateUpdaterInstance = scrollStateUpdater
            }
            list.add(scrollStateUpdater)

            var swipeRefreshController = fragmentComponent2.mFlexNtpSwipeRefreshLayoutControllerInstance
            if (swipeRefreshController == null) {
                val appComponent2 = fragmentComponent2.mYazekaAppMainApplicationComponent
                val appProvider = ProviderImpl(appComponent2, 105, 0)
                val mordaDataController = appComponent2.cacheMordaDataController()
                val freshnessController = appComponent2.cacheDatasyncMordaFreshnessControllerImpl()
                val mordaShowObservable = appComponent2.cacheMordaShowObservable()
                val statsManager = appComponent2.mApplicationStartComponent.cacheAppPerformanceStatsManagerImpl()
                val containerProvider = fragmentComponent2.mYazekaBrowserMainActivityComponent.cacheFlexNtpContainerProviderImpl()
                val pullToRefreshObservable = appComponent2.cacheOnPullToRefreshObservable()
                val mordaLogger = appComponent2.cacheMordaLoggerImpl()
                val logsProvider = Command.getLogsProvider()
                swipeRefreshController = FlexNtpSwipeRefreshLayoutController(
                    appProvider, mordaDataController, freshnessController, mordaShowObservable, statsManager,
                    containerProvider, pullToRefreshObservable, mordaLogger, logsProvider
                )
                fragmentComponent2.mFlexNtpSwipeRefreshLayoutControllerInstance = swipeRefreshController
            }
            list.add(swipeRefreshController)

            val searchappNtpComponent = fragmentComponent2.mSearchappNtpComponent
            // Cached on the ntp component rather than the fragment component, so a recreated view
            // reuses the same updater.
            var offlineDivUpdater = searchappNtpComponent.mOfflineDivUpdaterInstance
            if (offlineDivUpdater == null) {
                val appComponent3 = searchappNtpComponent.mYazekaAppMainApplicationComponent
                offlineDivUpdater = OfflineDivUpdater(
                    appComponent3.cacheMordaDataController(),
                    appComponent3.cacheNetworkStateProvider()
                )
                searchappNtpComponent.mOfflineDivUpdaterInstance = offlineDivUpdater
            }
            list.add(offlineDivUpdater)
            // The variables controller here, and the postponed document presenter decorator
            // further down, are listed only when mFeaturesFLEX_NTP_isEnabled is true.
            if (fragmentComponent2.mYazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
                list.add(fragmentComponent2.mSearchappNtpComponent.cacheFlexNtpVariablesController())
            }

            var updateEventHandler = fragmentComponent2.mMordaUpdateEventHandlerInstance
            if (updateEventHandler == null) {
                val appComponent4 = fragmentComponent2.mYazekaAppMainApplicationComponent
                updateEventHandler = MordaUpdateEventHandler(
                    appComponent4.cacheRequestMordaUpdateEventTracker(),
                    appComponent4.cacheMordaDataController()
                )
                fragmentComponent2.mMordaUpdateEventHandlerInstance = updateEventHandler
            }
            list.add(updateEventHandler)
            if (fragmentComponent2.mYazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
                list.add(fragmentComponent2.mYazekaBrowserMainActivityComponent.cachePostponedDocumentPresenterDecorator())
            }

            var benderProfileManager = fragmentComponent2.mFlexBenderProfileManagerInstance
            if (benderProfileManager == null) {
                val browserComponent = fragmentComponent2.mYazekaBrowserMainActivityComponent
                val appComponent5 = fragmentComponent2.mYazekaAppMainApplicationComponent
                val appProvider = ProviderImpl(appComponent5, 21, 0)
                // Both providers get a fresh ObservableDelegate; only the profile-login provider
                // also takes the activity coroutine scope.
                val accountStateProvider: DivBenderAccountStateProvider =
                    if (appComponent5.mCompositeConditionsIsProfileLoginEnabled &&
                        appComponent5.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isEnabled() &&
                        browserComponent.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isMordaMigrationEnabled()
                    ) {
                        ProfileLoginDivBenderAccountStateProvider(
                            appComponent5.cacheProfileLoginAccountModel(),
                            ObservableDelegate(),
                            browserComponent.cacheActivityCoroutineScope()
                        )
                    } else {
                        PortalDivBenderAccountStateProvider(
                            appComponent5.cachePortalAccountFacadeImpl(),
                            ObservableDelegate()
                        )
                    }
                val profileViewProvider = browserComponent.cacheDivBenderProfileViewProvider()
                val fragmentProvider = PilotProviderImpl(fragmentComponent2, 0, 19)
                val plusApi = appComponent5.cachePlusApiImpl()
                val plusObserver = appComponent5.cachePlusObserver()
                val darkTheme = browserComponent.accessDarkTheme()
                val themeController = browserComponent.cacheMordaThemeControllerImpl()
                benderProfileManager = FlexBenderProfileManager(
                    appProvider, accountStateProvider, profileViewProvider, fragmentProvider,
                    plusApi, plusObserver, darkTheme, themeController
                )
                fragmentComponent2.mFlexBenderProfileManagerInstance = benderProfileManager
            }
            list.add(benderProfileManager)

            var bottomBarTabSwitcherController = fragmentComponent2.mFlexBottomBarTabSwitcherControllerInstance
            if (bottomBarTabSwitcherController == null) {
                val browserComponent = fragmentComponent2.mYazekaBrowserMainActivityComponent
                val activity = browserComponent.cacheYandexBrowserMainActivity()
                val fragment = fragmentComponent2.mFragment
                val tabSwitcherModel = browserComponent.cacheTabSwitcherModel()
                val pilotProvider = PilotProviderImpl(browserComponent, 102, 12)
                val viewProvider = browserComponent.cacheBottomBarTabSwitcherViewProvider()
                val colorController = browserComponent.cacheBottomBarButtonColorVariableController()
                val lifecycle = fragmentComponent2.cacheLifecycle()
                val fragmentProvider = PilotProviderImpl(fragmentComponent2, 1, 19)
                bottomBarTabSwitcherController = FlexBottomBarTabSwitcherController(
                    activity, fragment, tabSwitcherModel, pilotProvider, viewProvider,
                    colorController, lifecycle, fragmentProvider
                )
                fragmentComponent2.mFlexBottomBarTabSwitcherControllerInstance = bottomBarTabSwitcherController
            }
            list.add(bottomBarTabSwitcherController)

            var omniboxTabSwitcherController = fragmentComponent2.mFlexOmniboxTabSwitcherControllerInstance
            if (omniboxTabSwitcherController == null) {
                val browserComponent = fragmentComponent2.mYazekaBrowserMainActivityComponent
                val activity = browserComponent.cacheYandexBrowserMainActivity()
                val fragment = fragmentComponent2.mFragment
                val tabSwitcherModel = browserComponent.cacheTabSwitcherModel()
                val pilotProvider = PilotProviderImpl(browserComponent, 102, 12)
                val viewProvider = browserComponent.cacheOmniboxTabSwitcherViewProvider()
                val lifecycle = fragmentComponent2.cacheLifecycle()
                omniboxTabSwitcherController = CardCloseLoginSnackbarController(
                    activity, fragment, tabSwitcherModel, pilotProvider, viewProvider, lifecycle
                )
                fragmentComponent2.mFlexOmniboxTabSwitcherControllerInstance = omniboxTabSwitcherController
            }
            list.add(omniboxTabSwitcherController)

            var cardCloseLoginSnackbarController = fragmentComponent2.mCardCloseLoginSnackbarControllerInstance
            if (cardCloseLoginSnackbarController == null) {
                val appComponent6 = fragmentComponent2.mYazekaAppMainApplicationComponent
                // Double-checked creation on the app component. The field holds an
                // UninitializedLock until the first caller re-reads it inside a synchronized block
                // on that lock and replaces it with the tracker. Callers that find a real instance
                // skip locking entirely.
                val trackerLock = appComponent6.mAttemptHideCardWithoutLoginTrackerInstance
                var trackerInstance: Any? = trackerLock
                if (trackerLock is UninitializedLock) {
                    synchronized(trackerLock) {
                        var current: Any? = appComponent6.mAttemptHideCardWithoutLoginTrackerInstance
                        if (current is UninitializedLock) {
                            current = AttemptHideCardWithoutLoginTracker(9)
                            appComponent6.mAttemptHideCardWithoutLoginTrackerInstance = current
                        }
                        trackerInstance = current
                    }
                }
                val tracker = trackerInstance as AttemptHideCardWithoutLoginTracker
                val pilotProvider = PilotProviderImpl(fragmentComponent2.mYazekaBrowserMainActivityComponent, 15, 12)
                val snackbarNanny = fragmentComponent2.cacheMordaSnackbarNanny()
                val snackbarController = fragmentComponent2.cacheMordaSnackbarController()
                cardCloseLoginSnackbarController =
                    CardCloseLoginSnackbarController(tracker, pilotProvider, snackbarNanny, snackbarController)
                fragmentComponent2.mCardCloseLoginSnackbarControllerInstance = cardCloseLoginSnackbarController
            }
            list.add(cardCloseLoginSnackbarController)

            var loadingFailedSnackbarController = fragmentComponent2.mMordaLoadingFailedSnackbarControllerInstance
            if (loadingFailedSnackbarController == null) {
                val appComponent6 = fragmentComponent2.mYazekaAppMainApplicationComponent
                val conditionObserver: MordaLoadingFailedSnackbarConditionObserver
                // The non-single-component observer is used when FLEX_SINGLE_COMPONENT is off and
                // FLEX_NTP is on. In every other combination, the single-component observer built
                // from the feed SDK component is used. Each variant has its own app-level field
                // and lock, so creating one never overwrites the other.
                if (!appComponent6.mFeaturesFLEX_SINGLE_COMPONENT_isEnabled &&
                    appComponent6.mFeaturesFLEX_NTP_isEnabled
                ) {
                    val observerLock = appComponent6.mMordaLoadingFailedSnackbarConditionObserverImplInstance
                    var observerInstance: Any? = observerLock
                    if (observerLock is UninitializedLock) {
                        synchronized(observerLock) {
                            var current: Any? = appComponent6.mMordaLoadingFailedSnackbarConditionObserverImplInstance
                            if (current is UninitializedLock) {
                                val documentLoader = appComponent6.cacheFlexNtpComponent().cacheFlexNtpDocumentLoader()
                                current = MordaLoadingFailedSnackbarConditionObserverImpl(documentLoader)
                                appComponent6.mMordaLoadingFailedSnackbarConditionObserverImplInstance = current
                            }
                            observerInstance = current
                        }
                    }
                    conditionObserver = observerInstance as MordaLoadingFailedSnackbarConditionObserverImpl
                } else {
                    val observerLock = appComponent6.mSingleComponentMordaLoadingFailedSnackbarConditionObserverImplInstance
                    var observerInstance: Any? = observerLock
                    if (observerLock is UninitializedLock) {
                        synchronized(observerLock) {
                            var current: Any? = appComponent6.mSingleComponentMordaLoadingFailedSnackbarConditionObserverImplInstance
                            if (current is UninitializedLock) {
                                val feedSdkComponent =
                                    appComponent6.cacheJavaxInjectNamedValueFlexNtpApplicationComponentFeedSdkComponent()
                                current = SingleComponentMordaLoadingFailedSnackbarConditionObserverImpl(feedSdkComponent)
                                appComponent6.mSingleComponentMordaLoadingFailedSnackbarConditionObserverImplInstance = current
                            }
                            observerInstance = current
                        }
                    }
                    conditionObserver = observerInstance as SingleComponentMordaLoadingFailedSnackbarConditionObserverImpl
                }
                val snackbarNanny = fragmentComponent2.cacheMordaSnackbarNanny()
                val snackbarController = fragmentComponent2.cacheMordaSnackbarController()
                val networkStateProvider = fragmentComponent2.mYazekaAppMainApplicationComponent.cacheNetworkStateProvider()
                val mordaDataController = fragmentComponent2.mYazekaAppMainApplicationComponent.cacheMordaDataController()
                loadingFailedSnackbarController = CardCloseLoginSnackbarController(
                    conditionObserver, snackbarNanny, snackbarController, networkStateProvider, mordaDataController
                )
                fragmentComponent2.mMordaLoadingFailedSnackbarControllerInstance = loadingFailedSnackbarController
            }
            list.add(loadingFailedSnackbarController)

            // The voice input controller is listed only when both the voice search flag and
            // FLEX_NTP are on. It is cached on the ntp component, so later views reuse it.
            if (fragmentComponent2.mYazekaBrowserMainActivityComponent.mFeaturesVOICE_SEARCH_2024_isEnabled &&
                fragmentComponent2.mYazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled
            ) {
                val voiceNtpComponent = fragmentComponent2.mSearchappNtpComponent
                val appComponent7 = voiceNtpComponent.mYazekaAppMainApplicationComponent
                val browserComponent = voiceNtpComponent.mYazekaBrowserMainActivityComponent
                var voiceInputViewController = voiceNtpComponent.mMordaNtpVoiceInputViewControllerInstance
                if (voiceInputViewController == null) {
                    val backPressDispatcher = browserComponent.cacheSearchAppNtpBackPressDispatcher()
                    val speechkitController =
                        browserComponent.cacheJavaxInjectNamedValueNtpVoiceSearchControllerSpeechkitVoiceInputController()
                    val viewAdapter = browserComponent.cacheMordaFlexNtpVoiceInputViewAdapter()
                    val variablesController = voiceNtpComponent.cacheMordaFlexVoiceInputMordaVariablesControllerImpl()
                    val handlerVariablesController = voiceNtpComponent.cacheMordaFlexVoiceInputMordaVariablesControllerImpl()
                    val suggestViewControllerProvider = voiceNtpComponent.accessStandaloneSuggestViewControllerProvider()
                    val tabPageFacade = browserComponent.cacheSearchAppTabPageFacade()
                    val searchUriProvider = browserComponent.cacheBrowserSearchUriProviderForMainActivity()
                    val clidProvider = browserComponent.cacheAutocompleteClidProvider()
                    val querySourceParamAppender = browserComponent.cacheQuerySourceParamAppender()
                    val searchReportManager = appComponent7.cacheSearchReportManager()
                    val searchUrlRewriter = browserComponent.optOfMordaModeSearchUrlRewriter()
                    val appProvider = ProviderImpl(appComponent7, 115, 0)
                    val voiceInputHandler = MordaVoiceInputHandler(
                        handlerVariablesController, suggestViewControllerProvider, tabPageFacade, searchUriProvider,
                        clidProvider, querySourceParamAppender, searchReportManager, searchUrlRewriter, appProvider
                    )
                    voiceInputViewController = MordaNtpVoiceInputViewController(
                        backPressDispatcher, speechkitController, viewAdapter, variablesController, voiceInputHandler,
                        VoiceSearchLogger(), appComponent7.cacheShowMenuAccess(),
                        browserComponent.cacheSuggestVisibilityLiveData(), appComponent7.cacheMordaShowObservable()
                    )
                    voiceNtpComponent.mMordaNtpVoiceInputViewControllerInstance = voiceInputViewController
                }
                list.add(voiceInputViewController)
            }
            list.add(fragmentComponent2.mSearchappNtpComponent.cacheAliceProDivVariableSetter())

            val incognitoNtpComponent = fragmentComponent2.mSearchappNtpComponent
            var incognitoDivVariableSetter = incognitoNtpComponent.mIncognitoDivVariableSetterInstance
            if (incognitoDivVariableSetter == null) {
                incognitoDivVariableSetter = IncognitoDivVariableSetter(
                    PilotProviderImpl(incognitoNtpComponent.mYazekaBrowserMainActivityComponent, 106, 12)
                )
                incognitoNtpComponent.mIncognitoDivVariableSetterInstance = incognitoDivVariableSetter
            }
            list.add(incognitoDivVariableSetter)
            listeners = list
        } else {
            listeners = emptyList()
        }

        // Every listener is cast to SearchappFragmentOnCreateViewListener, so an entry of another
        // type would throw ClassCastException. Each receives the view's lifecycle, not the
        // fragment's, and therefore follows this view's creation and destruction.
        for (listener in listeners) {
            (listener as SearchappFragmentOnCreateViewListener).onCreateView(viewLifecycleOwner.lifecycle)
        }

        val fragmentComponent4 = this.fragmentComponent
        if (fragmentComponent4 != null) {
            // Edge-to-edge mode is switched on while the page view exists, and onDestroyView
            // switches it off through the same optional adapter. Without the adapter, both steps
            // are skipped.
            val adapter = fragmentComponent4.mYazekaBrowserMainActivityComponent.optOfPhoneRootLayoutEdge2EdgeAdapterImpl().orNull()
            if (adapter != null) {
                (adapter as PhoneRootLayoutEdge2EdgeAdapterImpl).changeEdge2EdgeMode(true)
            }
        }

        // Path taken when FLEX_SINGLE_COMPONENT is disabled: the view delegate attaches to the
        // content container at once and the method returns without using the postpone controller.
        if (Features.FLEX_SINGLE_COMPONENT.isDisabled()) {
            ((activityComponent as YazekaBrowserMainActivityComponentImpl).flexNtpViewDelegate.get() as FlexNtpViewDelegateImpl)
                .attachToContainer(content, viewLifecycleOwner)
            return view
        }

        val controller = (activityComponent as YazekaBrowserMainActivityComponentImpl)
            .singleComponentFlexNtpPostponeController.get() as SingleComponentFlexNtpPostponeController
        // The postpone controller's arguments are set here because the postponement check below
        // reads them.
        controller.arguments = mordaDataBundle
        val lifecycleOwner = viewLifecycleOwner
        // Starts the initial load and enters the loading critical section before deciding whether
        // to attach now or later.
        controller.loadController.tryToStartInitialLoad()
        val criticalSections = controller.criticalSections
        criticalSections.startMordaLoading()

        // Postponement applies only while uiWasPostponed is false and
        // PreconditionsApp.shouldPostponeFlexUI accepts the arguments. Otherwise the delegate
        // attaches immediately at the end of the method.
        if (!controller.uiWasPostponed && PreconditionsApp.shouldPostponeFlexUI(controller.arguments)) {
            // The attach step is stored as controller.task. The idle scheduler receives a wrapper
            // that reads task when it runs, with a 3000 ms deadline. Clearing task, as the
            // observer below and onDestroyView both do, makes a late run do nothing.
            controller.task = Runnable {
                controller.flexNtpViewDelegate.attachToContainer(content, lifecycleOwner)
            }
            controller.idleTaskScheduler.addTaskWithDeadline(Runnable { controller.task?.run() }, 3000L)
            // The critical section started above is closed here, rather than when the postponed
            // attach eventually runs.
            criticalSections.endMordaLoading()
            // When the view lifecycle is destroyed, the pending task is dropped and the observer
            // removes itself, so the controller keeps no Runnable that refers to this view's
            // container.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    controller.task = null
                    owner.lifecycle.removeObserver(this)
                }
            })
            return view
        }

        controller.flexNtpViewDelegate.attachToContainer(content, lifecycleOwner)
        return view
    }

    /**
     * Forwards configuration changes to the document engine's lifecycle handler only when a
     * content container exists, the delegate is set and the variables updater reports attached.
     * The Optional's get() relies on FLEX_NTP being enabled.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val container = this.container
        if (container != null && activityDelegate != null) {
            val impl = activityComponent as YazekaBrowserMainActivityComponentImpl
            val optional: Optional<FlexNtpVariablesUpdater> =
                if (impl.mYazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
                    Optional.of(impl.cacheFlexNtpVariablesUpdater())
                } else {
                    Optional.empty()
                }
            val updater = optional.get()
            if (updater.attached) {
                (updater.feedSdkComponent.get() as `Yatagan$FeedSdkComponent`).cacheDocumentEngine().lifecycleHandler
                    .onConfigurationChanged(container)
            }
        }
    }

    /**
     * Removes this fragment's own activationListener from the activator and drops savedState, so
     * no restored state remains once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        val activityDelegate = this.activityDelegate
        if (activityDelegate != null) {
            activityDelegate.ntpComponent.mYazekaBrowserMainActivityComponent
                .cacheActivator().removeActivationListener(activationListener)
        }
        this.savedState = null
    }

    /**
     * Undoes onCreateView in roughly reverse order: edge-to-edge off, accessibility tracking and
     * registration removed, attach listeners notified, document loader and engine detached, any
     * postponed attach cleared, the loading critical section ended, the handler hooks removed and
     * isInitialised reset.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val currentComponent = fragmentComponent
        if (currentComponent != null) {
            val adapter = currentComponent.mYazekaBrowserMainActivityComponent.optOfPhoneRootLayoutEdge2EdgeAdapterImpl().orNull()
            if (adapter != null) {
                (adapter as PhoneRootLayoutEdge2EdgeAdapterImpl).changeEdge2EdgeMode(false)
            }
        }

        // The callback is unregistered before the final check, so later child changes no longer
        // re-run the check for this destroyed view. The final check then applies the current child
        // count, and the primary view type is removed from the accessibility manager, matching the
        // addView in onCreateView.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(accessibilityCheckCallback)
        checkAccessibility()

        ((activityComponent as YazekaBrowserMainActivityComponentImpl).accessAccessibilityManagerController()).removeViewType(
            ViewGroupType.FLEX_NTP_PRIMARY_VIEW
        )

        val flexNtpViewDelegateAdapter =
            (activityComponent as YazekaBrowserMainActivityComponentImpl).flexNtpViewDelegate.get() as FlexNtpViewDelegateImpl
        val viewAttachListeners = flexNtpViewDelegateAdapter.viewAttachListeners
        // Index-based loop over the delegate's listeners; each is told it was detached before the
        // engine itself detaches from the container.
        for (i in 0 until viewAttachListeners.size) {
            (viewAttachListeners[i] as FlexNtpViewAttachListener).onDetachFromContainer()
        }
        val engine = (flexNtpViewDelegateAdapter.feedSdkComponent.get() as `Yatagan$FeedSdkComponent`).cacheDocumentEngine()
        // The document loader is reset only when FLEX_SINGLE_COMPONENT is disabled. The default
        // presenter is restored, the document tracker and event tracker are removed from the
        // engine, and the engine reference is cleared, so the loader no longer points at this
        // view's engine.
        if (Features.FLEX_SINGLE_COMPONENT.isDisabled()) {
            val documentLoader = flexNtpViewDelegateAdapter.documentLoader
            documentLoader.documentPresenter = documentLoader.defaultDocumentPresenter
            val detachedLoader = flexNtpViewDelegateAdapter.documentLoader
            detachedLoader.documentEngine?.removeDocumentTracker(detachedLoader.documentTracker)
            val documentEngine = detachedLoader.documentEngine
            if (documentEngine != null) {
                @Suppress("UNCHECKED_CAST")
                (documentEngine.eventSender.trackers as ArrayList<Any?>).remove(detachedLoader.documentEventTracker)
            }
            detachedLoader.documentEngine = null
        }
        // The scroll listener is removed before detachFromContainer. The jank logger, when
        // present, is also removed as a scroll listener, and its tracking is turned off if it was
        // on.
        engine.removeOnScrollListener(flexNtpViewDelegateAdapter.scrollListener)
        engine.detachFromContainer()
        val jankLogger = flexNtpViewDelegateAdapter.flexScrollJankLogger.orNull()
        if (jankLogger != null) {
            val logger = jankLogger as FlexScrollJankLogger
            engine.removeOnScrollListener(logger)
            val jankStats = logger.jankStats
            if (jankStats.isTrackingEnabled) {
                jankStats.isTrackingEnabled = false
            }
        }

        // Clears any postponed attach, so an idle run scheduled in onCreateView cannot attach the
        // page to the destroyed container.
        val postponeController =
            (activityComponent as YazekaBrowserMainActivityComponentImpl).singleComponentFlexNtpPostponeController.orNull()
        if (postponeController != null) {
            (postponeController as SingleComponentFlexNtpPostponeController).task = null
        }
        // endMordaLoading balances a startMordaLoading from onCreateView or resumeMorda that may
        // still be open; pauseMorda ends the critical section as well.
        val flexLifecycleHandler = this.lifecycleHandler
        (flexLifecycleHandler.criticalSections.get() as FlexNtpCriticalSections).endMordaLoading()
        flexLifecycleHandler.viewportUriHandler.mDivOmniboxHandlerDelegate = null
        flexLifecycleHandler.activator.removeActivationListener(flexLifecycleHandler.activationListener)
        // Reset so the next view repeats the initial load, and so pauseMorda stops capturing state
        // until that view has resumed.
        isInitialised = false
    }

    override fun onPause() {
        super.onPause()
        pauseMorda()
    }

    /**
     * Marks the page as left: records MORDA_WAS_LEFT, ends the loading critical section, clears
     * both show flags and tells observers the page is hidden, drops the morda_ui client from the
     * data provider, stops the auth snackbar's token observation and, once initialised, snapshots
     * state into savedState.
     */
    private fun pauseMorda() {
        val flexLifecycleHandler = this.lifecycleHandler
        flexLifecycleHandler.appPerformanceStatsManager.trackState(AppLaunchTimingStage.MORDA_WAS_LEFT)
        (flexLifecycleHandler.criticalSections.get() as FlexNtpCriticalSections).endMordaLoading()
        val mordaShowObservable = flexLifecycleHandler.mordaShowObservable
        // Both flags are cleared before the observers run, so an observer that reads the
        // observable sees the hidden state.
        mordaShowObservable.mordaShown = false
        mordaShowObservable.mordaWillBeShown = false
        for (observer in mordaShowObservable.observers) {
            (observer as `MordaShowObservable$Observer`).onMordaHidden()
        }
        flexLifecycleHandler.activeScreenResolver.notifyScreenChanged()
        val mordaDataProviderAttachController = flexLifecycleHandler.mordaDataProviderAttachController
        // Removing the morda_ui client and then invalidating lets the attach controller recompute
        // its state without the UI client. resumeMorda adds the same client back.
        mordaDataProviderAttachController.mordaClients.remove("morda_ui")
        mordaDataProviderAttachController.invalidateState()

        val fragmentComponent = this.fragmentComponent
        if (fragmentComponent != null) {
            val snackbarController =
                fragmentComponent.mordaAuthSnackbarController.orNull() as MordaAuthSnackbarController?
            if (snackbarController != null) {
                snackbarController.tokenProvider.tokenObservable.removeObserver(snackbarController.tokenChangeObserver)
            }
        }
        // Only an initialised page writes state; before the first resume, savedState keeps the
        // restored bundle. For example, a visible update panel and a scroll position named INITIAL
        // produce a bundle with UPDATE_PANEL_SHOULD_BE_SHOWN_AGAIN set to true and
        // scroll_position_saved_state_param set to INITIAL.
        if (isInitialised) {
            val state = Bundle()
            val applicationUpdateController = this.applicationUpdateController
            if (applicationUpdateController != null) {
                val controller = applicationUpdateController.applicationUpdateController
                if (controller != null) {
                    state.putBoolean(
                        "UPDATE_PANEL_SHOULD_BE_SHOWN_AGAIN",
                        controller.mUpdateViewWrapper.isVisible
                    )
                }
            }
            val flexNtpScrollController = this.flexNtpScrollController
            if (flexNtpScrollController != null) {
                state.putString(
                    "scroll_position_saved_state_param",
                    flexNtpScrollController.position.name
                )
            }
            // The new bundle replaces savedState entirely. A key whose controller is missing is
            // therefore absent afterwards, and the restore code in onCreateView then leaves that
            // controller alone.
            savedState = state
        }
    }

    override fun onResume() {
        super.onResume()
        resumeMorda()
    }

    /**
     * Mirror of pauseMorda: tracks the resume stage, updates bottom offsets, requests a datasync,
     * may request initial permissions, announces the page as shown, re-adds the morda_ui client,
     * keeps a showing welcome screen on top, starts the initial load once per view and resumes the
     * auth snackbar's token observation.
     */
    private fun resumeMorda() {
        val flexLifecycleHandler = this.lifecycleHandler
        val activity = flexLifecycleHandler.activity
        flexLifecycleHandler.appPerformanceStatsManager.trackState(AppLaunchTimingStage.MORDA_FRAGMENT_ON_RESUME_STARTED)
        val bottomOffsetObserver = flexLifecycleHandler.bottomOffsetObserver.get() as BottomOffsetObserver
        // The environment is set before updateCalculatedOffsets, so the offsets are computed for
        // it.
        bottomOffsetObserver.currentEnvironment = 1
        bottomOffsetObserver.updateCalculatedOffsets()
        (flexLifecycleHandler.datasyncController as DatasyncControllerImpl).requestSync()

        val searchActivityDelegate = flexLifecycleHandler.activityDelegate.delegate
        val welcomeDivShownDataHolder = searchActivityDelegate.mWelcomeDivShownDataHolder
        val searchActivity = searchActivityDelegate.mActivity
        val permissionsRequestObservable = searchActivityDelegate.mInitialPermissionsRequestObservable
        // Initial permissions are considered once per search activity delegate. Each bail-out (a
        // source list without MORDA, the disable-popups switch, the skip preference, an NTP that
        // is not open, or an already shown welcome div) calls notifyFinished, so waiters on the
        // observable are released without a request.
        if (!searchActivityDelegate.mInitialPermissionsAlreadyRequested) {
            if (!BroYandexSearchActivityDelegate.PERMISSIONS_ACCEPTED_SOURCES.contains("MORDA")) {
                permissionsRequestObservable.notifyFinished()
            } else if (CommandLine.getInstance().hasSwitch("disable-popups")) {
                permissionsRequestObservable.notifyFinished()
            } else if ((searchActivityDelegate.mAppPreferencesManager.get() as AppPreferencesManagerImpl).mSharedPreferences
                    .mSharedPreferences.getBoolean("skip_welcome_screen_and_permissions", false)
            ) {
                permissionsRequestObservable.notifyFinished()
            } else {
                searchActivity.intent
                Config.isSearchApp()
                if (!searchActivityDelegate.mTabPageFacade.isNtpOpened()) {
                    permissionsRequestObservable.notifyFinished()
                } else if (welcomeDivShownDataHolder.isPresent &&
                    (welcomeDivShownDataHolder.get() as WelcomeDivShownDataHolder).isShownInternal.value == true
                ) {
                    permissionsRequestObservable.notifyFinished()
                } else {
                    // The flag is set before requesting, so a later resume does not request again,
                    // whatever the outcome of this request.
                    searchActivityDelegate.mInitialPermissionsAlreadyRequested = true
                    searchActivityDelegate.requestInitialPermissions(searchActivity)
                }
            }
        }

        val mordaShowObservable = flexLifecycleHandler.mordaShowObservable
        // mordaWillBeShown is set before the observers hear onMordaWillBeShown. notifyMordaShown
        // is posted to the UI thread to run 500 ms later.
        mordaShowObservable.mordaWillBeShown = true
        for (observer in mordaShowObservable.observers) {
            (observer as `MordaShowObservable$Observer`).onMordaWillBeShown()
        }
        YPay.postOnUiThreadDelayed(Runnable { flexLifecycleHandler.mordaShowObservable.notifyMordaShown() }, 500L)
        flexLifecycleHandler.activeScreenResolver.notifyScreenChanged()
        flexLifecycleHandler.bottomNavigationProxy.bottomNavigationToolbarCallbacks?.bindBottomNavigationToolbar()
        val mordaDataProviderAttachController = flexLifecycleHandler.mordaDataProviderAttachController
        mordaDataProviderAttachController.mordaClients.add("morda_ui")
        mordaDataProviderAttachController.invalidateState()
        // When the welcome screen check reports it as showing, its container is moved to the front
        // of its parent, so the page does not cover it.
        if (WelcomeScreenViewControllerImpl.isWelcomeScreenShowing(activity)) {
            val welcomeView = activity.findViewById<View?>(R.id.welcome_screen_container)
            welcomeView?.bringToFront()
        }
        // Written on every resume; apply() stores the value asynchronously.
        flexLifecycleHandler.appPreferencesManager.mSharedPreferences.mSharedPreferences.edit()
            .putBoolean("forbid_welcome_screen_show", true)
            .apply()

        // The initial load runs once per view. The single-component path processes its initial
        // load result; the other path starts loading only if loading never started or the last
        // loading event was an error. For example, a first resume after a failed load restarts
        // loading, while a resume after a successful load skips straight to setting isInitialised.
        if (!isInitialised) {
            val feature = Features.FLEX_SINGLE_COMPONENT
            if (feature.isEnabled()) {
                val appComponent = (activityComponent as YazekaBrowserMainActivityComponentImpl).mYazekaAppMainApplicationComponent
                val optional: Optional<SingleComponentFlexNtpLoadController> =
                    if (appComponent.mFeaturesFLEX_NTP_isEnabled && appComponent.mFeaturesFLEX_SINGLE_COMPONENT_isEnabled) {
                        Optional.of(appComponent.cacheSingleComponentFlexNtpLoadController())
                    } else {
                        Optional.empty()
                    }
                // get() relies on both FLEX_NTP and FLEX_SINGLE_COMPONENT being enabled; the
                // surrounding branch already requires the latter.
                optional.get().tryToProcessInitialLoadResult()
            } else {
                val viewDelegate =
                    (activityComponent as YazekaBrowserMainActivityComponentImpl).flexNtpViewDelegate.get() as FlexNtpViewDelegateImpl
                if (!feature.isEnabled() &&
                    (!viewDelegate.loadingStarted || viewDelegate.documentLoader.isLastDocumentLoadingEventError)
                ) {
                    (viewDelegate.criticalSectionsDelegate.get() as FlexNtpCriticalSections).startMordaLoading()
                    // loadingStarted is set before loading, so a later fresh view retries only
                    // after an error event.
                    viewDelegate.loadingStarted = true
                    // With block_ui_on_load set, the document is loaded inside runBlocking, which
                    // blocks the calling thread until loadDocument returns. The duration is
                    // measured with elapsedRealtime, so a load from 1000 ms to 1350 ms records 350
                    // ms in the named histogram.
                    if (ConfigCore.getParam(Features.FLEX_NTP, "block_ui_on_load", false)) {
                        val histograms = viewDelegate.histograms.get() as SearchAppFlexNtpHistograms
                        histograms.blockingLoadStartTimestamp = SystemClock.elapsedRealtime()
                        val documentLoader = viewDelegate.documentLoader
                        runBlocking { documentLoader.loadDocument() }
                        val duration = SystemClock.elapsedRealtime() - histograms.blockingLoadStartTimestamp
                        histograms.recordHistogramProxy.recordCustomTimesHistogram(
                            100, duration, 1L, 5000L,
                            "YANDROID.FlexNTP.BlockingLoadTime", TimeUnit.MILLISECONDS
                        )
                    }
                    // Whether or not the load blocked, outdated data is then asked to update, with
                    // the cause "flex ntp fragment shown".
                    viewDelegate.mordaComponentProvider.getMordaComponent().cacheMordaDataController()
                        .updateOutdated(MordaUpdateCause("outdated", "flex ntp fragment shown", null, null))
                }
            }
        }
        // Set after the branch above, so the initial load repeats only after onDestroyView resets
        // the flag.
        isInitialised = true
        val fragmentComponent = this.fragmentComponent
        if (fragmentComponent != null) {
            val snackbarController =
                fragmentComponent.mordaAuthSnackbarController.orNull() as MordaAuthSnackbarController?
            if (snackbarController != null) {
                // Re-adds the token observer removed in pauseMorda, so the snackbar tracks token
                // changes only while the page is resumed.
                snackbarController.tokenProvider.addTokenObserver(snackbarController.tokenChangeObserver)
            }
        }
    }

    /**
     * Writes the last snapshot taken by pauseMorda, not a fresh one. After onDestroy, savedState
     * is null and a null bundle is stored, which both restore paths ignore because they check the
     * bundle for null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("EXTRA_FLEX_NTP_BUNDLE", savedState)
    }

    /**
     * Handles a Ya button press: hides the suggest, updates the bottom toolbar's at-home state,
     * then either refreshes or scrolls. When the page is initialised and at the initial scroll
     * position, a first press triggers pull-to-refresh and a repeated press does nothing more.
     * Otherwise, the scroll back runs through doOnSharedDataReceived, pending popups are
     * cancelled, and for the listed menu values the new-session onboarding preference is set.
     */
    fun onYaButtonClicked(menu: Int, isAlreadyPressed: Boolean, fromHiddenToolbar: Boolean) {
        // Returns early until onCreateView has built the controller.
        val yaButtonController = this.flexNtpYaButtonController ?: return
        val delegate = yaButtonController.d as ActivityDelegate
        val suggestViewController = delegate.suggestViewControllerProvider.peek()
        if (suggestViewController != null) {
            suggestViewController.hideSuggest("client_special")
        }
        val callbacks = delegate.bottomNavigationProxy.bottomNavigationToolbarCallbacks
        if (callbacks != null) {
            val lazyCallbacks = callbacks as LazyNtpBottomNavigationToolbarCallbacks
            lazyCallbacks.isAtHomeState()
            // The at-home state is set to true unless the press came from the hidden toolbar.
            lazyCallbacks.updateAtHomeState(!fromHiddenToolbar)
        }
        if ((yaButtonController.a as FlexNtpFragment).isInitialised &&
            (yaButtonController.f as SearchappFlexNtpScrollPositionController).isInInitialPosition()
        ) {
            if (!isAlreadyPressed) {
                (yaButtonController.h as OnPullToRefreshObservable).observableDelegate
                    .notify { observer -> observer.onPullToRefresh() }
                return
            }
        } else {
            (yaButtonController.g as FlexNtpSharedDataManager).doOnSharedDataReceived {
                (yaButtonController.f as SearchappFlexNtpScrollPositionController).scrollToInitialPosition(menu)
            }
            (delegate.delegate.mPopupManager.get() as DeferredShowPopupManager).cancelAllPopups("cancel all popups")
            // Only menu values in the listed set write dialog_onboarding_new_session. For example,
            // 3 sets it to true, while 5 leaves it unchanged.
            when (menu) {
                0, 1, 2, 3, 4, 8, 9, 11, 12, 13, 14, 15, 16, 18, 19 ->
                    (yaButtonController.e as AppPreferencesManagerImpl).mSharedPreferences.mSharedPreferences.edit()
                        .putBoolean("dialog_onboarding_new_session", true)
                        .apply()
                else -> {}
            }
        }
    }

    /**
     * Publishes whether any child fragment is present into the activity-level secondary-screens
     * state, replacing the value with isOpened through update. It is called from child attach and
     * detach and from activation changes, and throws through error() while activityDelegate is
     * null.
     */
    fun updateSecondaryScreensState() {
        val isOpened: Boolean = childFragmentManager.fragments.isNotEmpty()
        val activityDelegate = this.activityDelegate
        if (activityDelegate != null) {
            (activityDelegate.ntpComponent.mYazekaBrowserMainActivityComponent.optOfFlexNtpSecondaryScreensShownState()
                .get() as FlexNtpSecondaryScreensShownState)._state.update { isOpened }
        } else {
            error("activity delegate wasn't set")
        }
    }
}
