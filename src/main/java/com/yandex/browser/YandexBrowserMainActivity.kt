/*
 * Main browser activity. Construction takes two objects from the application component: a shared
 * guard that counts live instances of this activity, and a load-duration logging controller.
 * onCreate first registers with the guard. When another instance is alive and no fix is running
 * yet, it finishes every instance and relaunches or exits the process. Otherwise it opens an
 * analytics session, records startup timings, obtains the activity controller and adds its views
 * and loaders. Most later lifecycle callbacks return early until isControllerInitialized, then
 * forward to the controller's loader, ReportManager and callback dispatcher iterators. mComponent
 * is read right after super.onCreate, and onCreateBeforeFragmentsRestored is its only setter here.
 */
package com.yandex.browser


import com.yandex.browser.helpers.`LoadDurationLoggingController$Factory`
import com.yandex.browser.helpers.`StartTimeMetricaLogger$Event`
import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import android.app.Activity
import android.app.ActivityManager
import android.app.assist.AssistContent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ActionMode
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.yandex.browser.config.AutoDisplayScaling
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.browser.base.lazy.LazyProvider
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.auth.browser.launcher.di.PassportDependencies
import com.yandex.auth.browser.launcher.di.PassportDependenciesProvider
import com.yandex.bricks.SaveStateView
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.about.`LogoAnimator$$ExternalSyntheticLambda0`
import com.yandex.browser.activator.sessionness.SessionnessInterceptor
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.AutofillDependenciesHolder
import com.yandex.browser.autofill.AutofillKeyboardAccessoryHelperDependencies
import com.yandex.browser.autofill.AutofillKeyboardAccessoryResourcesProvider
import com.yandex.browser.base.perf.InteractionTracker
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.async.PrefetcherFutureTask
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.coldstart.ColdStartStateHolder
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.PhoneConfig
import com.yandex.browser.di.BeforeFragmentsRestoredDelegate
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.guard.MultipleYbmaGuard
import com.yandex.browser.guard.MultipleYbmaGuardHistograms
import com.yandex.browser.guard.MultipleYbmaGuardSplashActivity
import com.yandex.browser.helpers.LoadDurationLoggingController
import com.yandex.browser.helpers.`LoadDurationLoggingController$FirstFrameListener`
import com.yandex.browser.helpers.OverlayUiHelper
import com.yandex.browser.helpers.StartTimeMetricaLogger
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.histogram.intentstart.IntentStartHistogramsImpl
import com.yandex.browser.iot.IotSdkUiDependenciesInjection
import com.yandex.browser.fullscreen.`SystemUiVisibilityHelper$ApplyVisibilityRunnable`
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.histograms.ObjectLifeDurationMonitor
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.loader.ActivityBrowserLoader
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.ReinstallBrowserDialog
import com.yandex.browser.menu.MenuController
import com.yandex.browser.menu.chinese.MenuRotationListener
import com.yandex.browser.navigation.backdispatcher.PhoneBackDispatcher
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlStubInitializer
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.settings.PassmanPreferencesImpl
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.render.RenderView
import com.yandex.browser.report.YandexMapsSkippedIntentReportController
import com.yandex.browser.report.mvi.MobileVelocityIndexReporterImpl
import com.yandex.browser.report.mvi.MviActivityToken
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.MainRoot
import com.yandex.browser.runtime.tests.RageTouchesController
import com.yandex.browser.runtime.tests.RageTouchesControllerImpl
import com.yandex.browser.sharing.RecentsUrlSharingController
import com.yandex.browser.speech.alice.AliceLauncher
import com.yandex.browser.speech.alice.AliceLauncherHolder
import com.yandex.browser.speech.alice.cloud.AliceCloudStubInitializer
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.stories.StoriesStubInitializer
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.YandexChromeActivityAdapter
import com.yandex.browser.ui.ActivityMotionEventInfoProviderImpl
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.rootlayout.PostPreDrawListener
import com.yandex.browser.utils.ActivityCreateSessionOpener
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.PackageUtils
import com.yandex.browser.utils.isLauncherIntent
import com.yandex.browser.utils.isProcessTextIntent
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityWindowFocusChanged
import com.yandex.ioc.BeforeConfigurationChange
import com.yandex.ioc.ConfigurationChange
import com.yandex.pulse.mvi.PerformanceTimestamp
import com.yandex.pulse.mvi.ScreenTouch
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import io.appmetrica.analytics.AppMetrica
import java.lang.ref.WeakReference
import org.apache.commons.io.`IOUtils$$ExternalSyntheticLambda0`
import org.chromium.base.ApplicationStatus
import org.chromium.base.Log
import org.chromium.base.ObserverList
import org.chromium.base.TraceEvent
import org.chromium.base.process_launcher.ChildProcessLauncher
import org.chromium.chrome.browser.app.ChromeActivity
import org.chromium.chrome.browser.util.ChromeAccessibilityUtil
import org.chromium.content.browser.`ChildProcessLauncherHelperImpl$2`
import org.chromium.content.browser.LauncherThread
import org.chromium.ui.base.WindowAndroid
import org.chromium.ui.modaldialog.ModalDialogManager
import ru.yandex.json.BaseHomeParser
import ru.yandex.searchplugin.dialog.`AliceActivity$1`
import ru.yandex.searchplugin.log.ScopeLogNameProvider
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependencies
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependenciesProvider
import com.yandex.browser.autofill.AutofillKeyboardAccessoryUiDependencies
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies$Holder`
import com.yandex.browser.passman.`DialogsController$Dependencies$Holder`
import com.yandex.browser.lib.histograms.`ObjectLifeDurationMonitor$MonitorThread`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies$Holder`
import com.yandex.browser.helpers.`OverlayUiHelper$Default`
import com.yandex.browser.helpers.`HotLoadDurationLoggingController$FrameDrawnListener`

public open class YandexBrowserMainActivity : BaseBrowserActivity(), ChromeActivity, SessionnessInterceptor, ScopeLogNameProvider, AliceLauncherHolder, AutofillDependenciesHolder, `DialogsController$Dependencies$Holder`, `MasterPasswordFlowDelegate$Dependencies$Holder`, `MasterPasswordStorageController$Dependencies$Holder`, AccessibilitySnackbarDependenciesProvider, PassportDependenciesProvider {

    /**
     * Activity-scoped dependency component, assigned in onCreateBeforeFragmentsRestored and set
     * back to null as the last step of onDestroy. Many members cast it to
     * YazekaBrowserMainActivityComponentImpl with no null check, so they throw when called before
     * creation or after destruction; getComponent throws with a descriptive message instead.
     */
    @JvmField
    public var mComponent: YazekaBrowserMainActivityComponent? = null

    /**
     * Stays null until onCreate assigns it after super.onCreate. The dispatch methods call it
     * through a safe call, so input that arrives earlier is passed on without being tracked.
     */
    @JvmField
    public var mInteractionTracker: InteractionTracker? = null

    /**
     * Assigned in init, which also stamps the constructor time. onCreate later writes the onCreate
     * start and end timestamps into it, and onResume writes the resume-end timestamp.
     */
    @JvmField
    public val mLoadDurationLoggingController: LoadDurationLoggingController

    /**
     * One guard shared by every instance, because init takes it from the application component's
     * cache. Its ybmas collection holds the live instances: onCreate adds this activity and
     * onDestroy removes it, so its size is the number of live copies.
     */
    @JvmField
    public val mMultipleYbmaGuard: MultipleYbmaGuard

    /**
     * Set once in onCreate, after super.onCreate. It is RageTouchesControllerImpl when the
     * rage-touches feature flag is on; otherwise onCreate assigns a FabPopupLayout, which the code
     * uses through the RageTouchesController type.
     */
    @JvmField
    public var mRageTouchesController: RageTouchesController? = null

    /**
     * The context passed to attachBaseContext before any wrapping. Only getSystemService reads it,
     * for the "print" service.
     */
    @JvmField
    public var mOriginalBaseContext: Context? = null

    /**
     * Null when the component's optional reporter is absent; dispatchTouchEvent forwards touches
     * to its tracker only when it is set.
     */
    @JvmField
    public var mMobileVelocityIndexReporter: MobileVelocityIndexReporterImpl? = null

    /**
     * Assigned as the last step of onCreate, so touches delivered before that do not update the
     * last touch-down position.
     */
    @JvmField
    public var mMotionEventInfoConsumer: ActivityMotionEventInfoProviderImpl? = null

    /**
     * Null until the middle of onCreate, and never assigned when the duplicate-instance fix
     * returns early. onDestroy does not clear it, so isControllerInitialized stays true after
     * destruction.
     */
    @JvmField
    public var mMainActivityController: YandexBrowserMainActivityController? = null

    /**
     * The guard used by most lifecycle callbacks: they call super first and then return early
     * while the controller is missing.
     */
    public val isControllerInitialized: Boolean
        get() = this.mMainActivityController != null

    /**
     * The component itself is the snackbar dependency object, so the result is null before
     * onCreateBeforeFragmentsRestored and after onDestroy.
     */
    override fun getAccessibilitySnackbarDependencies(): AccessibilitySnackbarDependencies? = this.mComponent

    /**
     * Reads the adapter through the controller's lazy holder; the non-null assertion throws when
     * called before onCreate has stored the controller. activityTab, modalDialogManager and
     * windowAndroid below reach the same adapter in the same way.
     */
    override val activity: Activity
        get() = (this.mMainActivityController!!.mYandexChromeActivityAdapter.get() as YandexChromeActivityAdapter).mActivity

    override val activityTab: ChromiumTab
        get() = (this.mMainActivityController!!.mYandexChromeActivityAdapter.get() as YandexChromeActivityAdapter).getActivityTab()

    /**
     * Delegates to the component's cached launcher; the cast throws while mComponent is null.
     */
    override val aliceLauncher: AliceLauncher
        get() {
            return (this.mComponent as YazekaBrowserMainActivityComponentImpl).cacheAliceLauncher()
        }

    /**
     * Builds the autofill accessory dependencies on first access and caches them in the component.
     * The field holds an UninitializedLock marker until it is built.
     */
    override val autofillDependencies: AutofillKeyboardAccessoryHelperDependencies
        get() {
            val component = this.mComponent as YazekaBrowserMainActivityComponentImpl
            var dependenciesInstance = component.mAutofillKeyboardAccessoryHelperDependenciesInstance
            // First check without locking; once the field holds the built object, later calls skip
            // the synchronized block entirely.
            if (dependenciesInstance is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                val lock: Any = dependenciesInstance
                dependenciesInstance = synchronized(lock) {
                    var current = component.mAutofillKeyboardAccessoryHelperDependenciesInstance
                    // Second check under the marker's own monitor. A thread that waited on the
                    // lock finds the object another thread already stored and returns it, so the
                    // dependencies are built at most once.
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        val preferencesManager = component.mYazekaAppMainApplicationComponent.cachePreferencesManager()
                        val passmanPreferences = PassmanPreferencesImpl(preferencesManager)
                        val accessoryInitializer = component.cacheAutofillKeyboardAccessoryInitializer()
                        val keyboardController = component.cacheBrowserKeyboardController()
                        val passmanReportManager = component.cachePassmanReportManager()
                        val cardmanReportManager = component.cacheCardmanReportManager()
                        val cardmanReportManagerOptional = Optional(cardmanReportManager)
                        // The initializer is fetched a second time for the UI dependencies, while
                        // the first fetch goes into the outer dependencies object.
                        val accessoryInitializer2 = component.cacheAutofillKeyboardAccessoryInitializer()
                        val mainActivity = component.cacheYandexBrowserMainActivity()
                        val darkTheme = component.accessDarkTheme()
                        // The resources provider is built from the activity and the dark-theme
                        // value read just before it.
                        val resourcesProvider = AutofillKeyboardAccessoryResourcesProvider(mainActivity, darkTheme)
                        val shortcutHandler = component.cacheAutofillShortcutHandlerImpl()
                        val darkTheme2 = component.accessDarkTheme()
                        val fillFromYandexIdController = component.cacheFillFromYandexIdController()
                        val passwordGeneratorController = component.cacheAutofillPasswordGeneratorBottomSheetController()
                        val accessorySheetController = component.optOfAutofillAccessorySheetController()
                        val feedbackHelper = component.accessFeedbackHelperImpl()
                        val uiDependencies = AutofillKeyboardAccessoryUiDependencies(
                            keyboardController,
                            passmanReportManager,
                            cardmanReportManagerOptional,
                            accessoryInitializer2,
                            resourcesProvider,
                            shortcutHandler,
                            darkTheme2,
                            fillFromYandexIdController,
                            passwordGeneratorController,
                            accessorySheetController,
                            feedbackHelper,
                        )
                        // The outer object combines the passman preferences, the accessory
                        // initializer and the UI bundle. It is stored back into the component
                        // before the lock is released, which ends the marker state.
                        current = AutofillKeyboardAccessoryHelperDependencies(passmanPreferences, accessoryInitializer, uiDependencies)
                        component.mAutofillKeyboardAccessoryHelperDependenciesInstance = current
                    }
                    current
                }
            }
            return dependenciesInstance as AutofillKeyboardAccessoryHelperDependencies
        }

    /**
     * These three getters return mComponent unchanged, so the activity component type itself
     * satisfies each passman dependency interface, and each getter returns null whenever
     * mComponent is null.
     */
    override val dialogControllerDependencies: `DialogsController$Dependencies`?
        get() {
            return this.mComponent
        }

    override val masterPasswordFlowDelegateDependencies: `MasterPasswordFlowDelegate$Dependencies`?
        get() {
            return this.mComponent
        }

    override val masterPasswordStorageControllerDependencies: `MasterPasswordStorageController$Dependencies`?
        get() {
            return this.mComponent
        }

    override val modalDialogManager: ModalDialogManager
        get() = (this.mMainActivityController!!.mYandexChromeActivityAdapter.get() as YandexChromeActivityAdapter).mModalDialogManager

    /**
     * Explicitly selects BaseBrowserActivity's implementation among the inherited declarations of
     * this method.
     */
    override fun isInPictureInPictureMode(): Boolean = super<BaseBrowserActivity>.isInPictureInPictureMode()

    /**
     * Safe cast: returns null both when mComponent is null and when the component does not
     * implement PassportDependencies.
     */
    override val passportDependencies: PassportDependencies?
        get() {
            var component = this.mComponent as? PassportDependencies
            return component
        }

    override val windowAndroid: WindowAndroid
        get() = (this.mMainActivityController!!.mYandexChromeActivityAdapter.get() as YandexChromeActivityAdapter).mWindowAndroid

    /**
     * Always true, for every call.
     */
    override fun interceptSessionness(): Boolean {
        return true
    }

    /**
     * Keeps the raw context for getSystemService, then attaches a chain of wrappers: a theme
     * wrapper with Theme_AppCompat_Empty, then the wrapper from BuildConfig.searchAppWrapContext
     * for the current browser process type.
     */
    public override fun attachBaseContext(context: Context) {
        val context2 = context
        this.mOriginalBaseContext = context
        super.attachBaseContext(
            BuildConfig.searchAppWrapContext(
                ContextThemeWrapper(context2, R.style.Theme_AppCompat_Empty),
                BrowserProcessType.getBrowserProcessType()
            )
        )
        // Runs after super.attachBaseContext, so the wrapped base context is already attached when
        // SplitCompat installs for this activity.
        SplitCompat.installActivity(this)
    }

    /**
     * Like the key, shortcut and trackball overrides below, this reports the event to the
     * interaction tracker first and returns super's result unchanged.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        val interactionTracker = this.mInteractionTracker
        interactionTracker?.onInputEvent(event)
        return super.dispatchGenericMotionEvent(event)
    }

    public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val interactionTracker = this.mInteractionTracker
        interactionTracker?.onInputEvent(event)
        return super.dispatchKeyEvent(event)
    }

    public override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val interactionTracker = this.mInteractionTracker
        interactionTracker?.onInputEvent(event)
        return super.dispatchKeyShortcutEvent(event)
    }

    /**
     * Each touch passes through, in order, the interaction tracker, the velocity-index tracker,
     * the last touch-down record and the rage-touch controller, and only then goes to normal view
     * dispatch. None of them can consume the event.
     */
    open override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        this.mInteractionTracker?.onInputEvent(event)
        val activity = this@YandexBrowserMainActivity
        this.mMobileVelocityIndexReporter?.let {
            it.tracker.onTouchEvent(
                MviActivityToken(activity),
                ScreenTouch(activity, event),
            )
        }
        this.mMotionEventInfoConsumer?.let {
            var lastTouchDownPosition = it.lastTouchDownPosition
            // Action 0 is MotionEvent.ACTION_DOWN. Only down events update the stored position.
            // Coordinates are truncated to integers, so a touch at x = 12.7, y = 40.2 is stored as
            // (12, 40) together with the event time.
            val isActionDown = event.action == 0
            if (isActionDown) {
                lastTouchDownPosition.x = event.x.toInt()
                lastTouchDownPosition.y = event.y.toInt()
                lastTouchDownPosition.time = event.eventTime
            }
        }
        this.mRageTouchesController?.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        val interactionTracker = this.mInteractionTracker
        interactionTracker?.onInputEvent(event)
        return super.dispatchTrackballEvent(event)
    }

    /**
     * Unlike the direct casts of mComponent, this throws a NullPointerException with a readable
     * message, for example when a focus change arrives after onDestroy has cleared the component.
     */
    fun getComponent(): YazekaBrowserMainActivityComponent {
        return this.mComponent ?: throw NullPointerException("Component can be accessed only on created activity")
    }

    /**
     * The print service is looked up on the unwrapped context saved in attachBaseContext. If that
     * context is missing, or for any other service name, the lookup goes through the wrapped
     * chain.
     */
    public override fun getSystemService(str: String): Any? {
        if ("print" == str) {
            var context2 = this.mOriginalBaseContext
            if (context2 != null) {
                return context2.getSystemService(str)
            }
        }
        return super.getSystemService(str)
    }

    /**
     * Returns a factory for the beta-mode fragment component only when the application component
     * is flagged as the Yazeka app and the beta-mode feature is on; in every other case the
     * Optional passed to get() is Optional.Empty.
     */
    fun getYazekaBetaModeFragmentComponentBuilder(): `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl$ComponentFactoryImpl` {
        val component = this.mComponent as YazekaBrowserMainActivityComponentImpl
        val applicationComponent = component.mYazekaAppMainApplicationComponent
        val optional: Optional<*>
        if (applicationComponent.mConfigIsYazekaApp) {
            // The feature check is cached in a byte with three states: 0 means not yet read, 1
            // means enabled, 2 means disabled. Features.YAZEKA_BETA_MODE is therefore queried at
            // most once per component.
            if (component.mFeaturesYAZEKA_BETA_MODE_isEnabled.toInt() == 0) {
                component.mFeaturesYAZEKA_BETA_MODE_isEnabled = (if (Features.YAZEKA_BETA_MODE.isEnabled()) 1 else 2).toByte()
            }
            if (component.mFeaturesYAZEKA_BETA_MODE_isEnabled.toInt() == 1) {
                val factory = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl$ComponentFactoryImpl`()
                factory.fYazekaBrowserMainActivityComponent = component
                factory.fYazekaAppMainApplicationComponent = applicationComponent
                optional = Optional(factory)
            } else {
                optional = Optional.Empty
            }
        } else {
            optional = Optional.Empty
        }
        return optional.get() as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl$ComponentFactoryImpl`
    }

    /**
     * Reapplies the main activity's window flags once a text-selection action mode ends.
     */
    public override fun onActionModeFinished(actionMode: ActionMode?) {
        super.onActionModeFinished(actionMode)
        Config.isBrowser()
        PhoneConfig.sConfig.configureMainActivityFlags(this)
    }

    /**
     * Removes from the action-mode menu every item whose intent is a process-text intent aimed at
     * the class com.yandex.browser.ProcessTextActivity.
     */
    override fun onActionModeStarted(actionMode: ActionMode) {
        super.onActionModeStarted(actionMode)
        val menu2 = actionMode.getMenu()
        // Matching item IDs are collected first and removed afterwards, because removing items
        // during the index loop would shift the positions still to be visited.
        val arrayList = ArrayList<Int>(menu2.size())
        for (i2 in 0 until menu2.size()) {
            val item = menu2.getItem(i2)
            val intent2 = item.getIntent()
            val component = intent2?.getComponent()
            val z2 = if (intent2 != null && component != null && isProcessTextIntent(intent2)) {
                component.getClassName() == "com.yandex.browser.ProcessTextActivity"
            } else {
                false
            }
            if (z2) {
                arrayList.add(item.getItemId())
            }
        }
        val it2 = arrayList.iterator()
        while (it2.hasNext()) {
            menu2.removeItem(it2.next())
        }
        // The mode is invalidated only when something was removed. For example, a five-item menu
        // with one match loses that item and is refreshed; a menu with no match is left as it is.
        if (!arrayList.isEmpty()) {
            actionMode.invalidate()
        }
    }

    /**
     * super always sees the result. The activity loader sees it only after the controller exists;
     * it is created in onCreate.
     */
    public override fun onActivityResult(i2: Int, i3: Int, intent2: Intent?) {
        super.onActivityResult(i2, i3, intent2)
        if (!this.isControllerInitialized) {
            return
        }
        this.mMainActivityController!!.mActivityLoader.onActivityResult(i2, i3, intent2)
    }

    /**
     * The phone back dispatcher handles back only while the activity loader is in its isInState
     * state; otherwise, and before the controller exists, the platform default runs.
     */
    override fun onBackPressed() {
        if (!this.isControllerInitialized) {
            super.onBackPressed()
            return
        }
        val activityLoader = this.mMainActivityController!!.mActivityLoader
        if (activityLoader.isInState) {
            (this.mMainActivityController!!.mAbstractBackDispatcher.get() as PhoneBackDispatcher).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Scaling is applied and the before-change listeners run before super.onConfigurationChanged,
     * so they observe the state that is about to change. The after-change listeners run once super
     * has returned.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        if (this.isControllerInitialized) {
            AutoDisplayScaling.onConfigurationChanged(this, configuration)
            this.getResources()
            if (!Config.isYandexAuto()) {
                Config.isBrowser()
            }
            val lifecycleDispatcherWithNative = this.mMainActivityController!!.mLifecycleDispatcherWithNative
            val activityCallbackDispatcher = lifecycleDispatcherWithNative.mActivityCallbackDispatcher
            val dispatcherActivity = lifecycleDispatcherWithNative.mActivity
            val beforeConfigurationChangeIterator = activityCallbackDispatcher.mBeforeConfigurationChangeForward
            // The dispatcher's iterators are reused between calls, so each dispatch rewinds to the
            // first listener before walking the list.
            beforeConfigurationChangeIterator.rewind()
            while (beforeConfigurationChangeIterator.hasNext()) {
                (beforeConfigurationChangeIterator.next() as BeforeConfigurationChange)
                    .onBeforeActivityConfigurationChanged(dispatcherActivity, configuration)
            }
        }
        super.onConfigurationChanged(configuration)
        if (!this.isControllerInitialized) return
        val mainActivityController = this.mMainActivityController
        val renderView = mainActivityController!!.mRenderView
        // RenderView reports isConfigurationChanging for the whole after-change dispatch. The
        // finally block resets it even when a listener throws.
        try {
            (renderView.get() as RenderView).isConfigurationChanging = true
            val configurationChangeIterator = mainActivityController.mLifecycleDispatcherWithNative.mActivityCallbackDispatcher.mConfigurationChangeForward
            configurationChangeIterator.rewind()
            while (configurationChangeIterator.hasNext()) {
                (configurationChangeIterator.next() as ConfigurationChange).onActivityConfigurationChanged(configuration)
            }
        } finally {
            (renderView.get() as RenderView).isConfigurationChanging = false
        }
    }

    /**
     * Runs the duplicate-instance guard, then the normal creation path: session, timings,
     * controller, views, loaders and listeners. The duplicate fix returns before the controller is
     * created.
     */
    public override fun onCreate(bundle: Bundle?) {
        val root = MainRoot
        val mMultipleYbmaGuard = this.mMultipleYbmaGuard
        val ybma = mMultipleYbmaGuard.ybmas
        // This activity is added before counting, so the size includes it: 1 means no other live
        // instance, 2 means one older instance is still alive.
        ybma.add(this)
        val size = ybma.size
        val multipleYbmaGuardKeyboardTeaser = mMultipleYbmaGuard.reporter
        val application = (multipleYbmaGuardKeyboardTeaser.application as MultipleYbmaGuardHistograms)
        // For example, with one older instance still registered the size is 2, success is false,
        // and the failure is both recorded in histograms and reported.
        val success = size <= 1
        application.onYbmaLaunched(success)
        multipleYbmaGuardKeyboardTeaser.report(if (success) { "ybma successfully launched" } else { "ybma failed to launch" })
        if (!success) {
            // isFixing2Ybma lets only the first duplicate attempt the fix. A duplicate created
            // while a fix is running reports the attempt as not taken and continues with normal
            // creation.
            if (!mMultipleYbmaGuard.isFixing2Ybma) {
                mMultipleYbmaGuard.isFixing2Ybma = true
                multipleYbmaGuardKeyboardTeaser.onFixAttempted(true, this, ybma)
                set2YbmaDetected()
                // super.onCreate still runs on this path, because the platform requires it, even
                // though the activity is about to be finished.
                super.onCreate(bundle)
                val guard = this.mMultipleYbmaGuard
                val guardContext = guard.application
                val guardedActivities = guard.ybmas
                val keyboardTeaser = guard.reporter
                val splash = guard.splash
                // Finish every duplicate main activity together with its task, then relaunch.
                try {
                    // Every instance is asked to finish first; the second loop then finishes each
                    // one's affinity and task.
                    for (guardedActivity in guardedActivities) {
                        guardedActivity.finish()
                    }
                    for (guardedActivity in guardedActivities) {
                        guardedActivity.finishAffinity()
                        guardedActivity.finishAndRemoveTask()
                        // The system's app tasks are searched for the one whose taskId equals the
                        // instance's task, and that task is also finished and removed. When none
                        // matches, task stays null and nothing more happens.
                        val appTasks = (guardContext.getSystemService("activity") as ActivityManager).appTasks
                        var task: ActivityManager.AppTask? = null
                        for (candidate in appTasks) {
                            val taskInfo = candidate.taskInfo
                            val taskId: Int? = taskInfo?.taskId
                            if (taskId != null && guardedActivity.taskId == taskId) {
                                task = candidate
                                break
                            }
                        }
                        task?.finishAndRemoveTask()
                    }
                    // With the splash variant enabled, the process is restarted through
                    // MultipleYbmaGuardSplashActivity instead of relaunching in-process. The
                    // config can also clear the stored session-end preferences first.
                    if (splash.isEnabled()) {
                        if (ConfigCore.getParam(splash, "prevent_sessionness", false)) {
                            CommonPreferences.remove("session_end_time")
                            CommonPreferences.remove("session_end_time_time_zone")
                            CommonPreferences.remove("session_ended_in_web")
                        }
                        val restoreIntent = (if (ConfigCore.getParam(splash, "preserve_intent", false)) this.getIntent() else null)
                        restoreIntent?.putExtra("ybma_intent_source", "2YBMAGuard_Splash")
                        // The restart delay comes from config, default 0, and travels to the
                        // splash activity as an extra.
                        val restartDelay = ConfigCore.getParam(splash, "restart_delay", 0)
                        val intent2 = Intent(restoreIntent)
                        intent2.putExtra("2ybma.guard.RestartDelay", restartDelay)
                        // The original component is saved in the extras before setClass redirects
                        // the intent to the splash activity, both as a component and as a string.
                        intent2.putExtra("2ybma.guard.OriginalComponent", intent2.component)
                        val originalComponent = intent2.component
                        intent2.putExtra("2ybma.guard.OriginalComponent.Info", originalComponent?.toString())
                        intent2.setClass(guardContext, MultipleYbmaGuardSplashActivity::class.java)
                        intent2.setFlags(1350631425)
                        // After the splash is started, the fix is recorded as finished and
                        // histograms are preserved before the process is killed. The process then
                        // waits 100 ms and exits with status 0, so the code after System.exit does
                        // not run when the exit succeeds.
                        guardContext.startActivity(intent2)
                        (keyboardTeaser.application as MultipleYbmaGuardHistograms).onFixFinished(true)
                        keyboardTeaser.report("fix finished", throwable = null)
                        (keyboardTeaser.application as MultipleYbmaGuardHistograms).preserveBeforeProcessDeath()
                        // A fresh RuntimeException is passed to report as the throwable for the
                        // restart message.
                        keyboardTeaser.report("restart main process", throwable = RuntimeException())
                        try {
                            Thread.sleep(100L)
                        } catch (e2: InterruptedException) {
                        }
                        System.runFinalization()
                        System.exit(0)
                    }
                    (keyboardTeaser.application as MultipleYbmaGuardHistograms).onFixFinished(true)
                    keyboardTeaser.report("fix finished", throwable = null)
                } catch (th: Throwable) {
                    (keyboardTeaser.application as MultipleYbmaGuardHistograms).onFixFinished(false)
                    keyboardTeaser.report("fix failed", throwable = th)
                } finally {
                    // When the splash variant is disabled, the guard waits for the instances to be
                    // destroyed and launches a new one, after both a successful and a failed
                    // attempt.
                    if (!splash.isEnabled()) {
                        guard.waitYbmasDestroyedAndLaunchYbma()
                    }
                }
                // Returning here skips the rest of creation, so mMainActivityController stays null
                // and the guarded lifecycle callbacks return early for this instance.
                return
            }
            multipleYbmaGuardKeyboardTeaser.onFixAttempted(false, this, ybma)
        }
        val mMultipleYbmaGuard2 = this.mMultipleYbmaGuard
        val keyboardTeaser2 = mMultipleYbmaGuard2.reporter
        // Reached either with this instance alone or while a fix is already running, so the count
        // recorded here can still be above one.
        val isMultipleYbmaExist = mMultipleYbmaGuard2.ybmas.size > 1
        (keyboardTeaser2.application as MultipleYbmaGuardHistograms).onMultipleYbmaExist(isMultipleYbmaExist)
        keyboardTeaser2.report(if (isMultipleYbmaExist) "multiple ybma exist" else "single ybma exist")
        // The session opener is stored in a static map keyed by this activity. It resumes the
        // AppMetrica session now, posts its callback 5000 ms later and listens to state changes of
        // all activities.
        val sessionOpener = ActivityCreateSessionOpener(this)
        ActivityCreateSessionOpener.mInstances.put(this, sessionOpener)
        AppMetrica.resumeSession(sessionOpener.mActivity)
        sessionOpener.mHandler.postDelayed(sessionOpener.mCallback, 5000L)
        ApplicationStatus.registerStateListenerForAllActivities(sessionOpener.mActivityStateListener)
        val component = root.component as YazekaAppMainApplicationComponentImpl
        val coldStartInfo = component.accessColdStartInfo()
        // A non-null bundle tells the cold-start info that this activity is recreated from saved
        // state.
        coldStartInfo.onMainActivityCreate(this, bundle != null)
        component.cacheReferrerReporter().mMainActivityCreationUptime = SystemClock.uptimeMillis()
        val earlyOnCreateCriticalSection = component.cacheCriticalSectionsProvider().activityEarlyOnCreateCriticalSection()
        val mLoadDurationLoggingController = this.mLoadDurationLoggingController
        val intentStartHistogramsHelper = component.cacheIntentStartHistogramsWrapper()
        // Opens the early-onCreate critical section; onPause ends it together with the
        // late-onCreate section.
        earlyOnCreateCriticalSection.mCriticalSectionsManager.startSection(earlyOnCreateCriticalSection.mSectionId)
        val onCreateStartUptime = SystemClock.uptimeMillis()
        val onCreateStartElapsedRealtime = SystemClock.elapsedRealtime()
        // The start time is kept on three clocks: uptime and elapsed realtime in one
        // EventTimestamp, then elapsed realtime and wall-clock time in separate fields.
        mLoadDurationLoggingController.mMainActivityOnCreateStartTimestamp = EventTimestamp(onCreateStartUptime, onCreateStartElapsedRealtime)
        mLoadDurationLoggingController.mMainActivityOnCreateStartElapsedRealtime = SystemClock.elapsedRealtime()
        mLoadDurationLoggingController.mMainActivityOnCreateStartWallClockTime = System.currentTimeMillis()
        val startTimeMetricaLogger = mLoadDurationLoggingController.mStartTimeMetricaLogger
        startTimeMetricaLogger.onEvent(`StartTimeMetricaLogger$Event`.MAIN_ACTIVITY_CREATE_START)
        val gcStatsHistogramMonitor = mLoadDurationLoggingController.mGcStatsHistogramMonitor
        // GC counters come from ART runtime stats as strings. A missing or non-numeric value
        // becomes -1; for example "abc" gives -1 rather than an exception.
        val gcCountStat = Debug.getRuntimeStat("art.gc.gc-count")
        val gcCount = if (gcCountStat != null) {
            try {
                gcCountStat.toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        } else {
            -1
        }
        gcStatsHistogramMonitor.gcCountAtStart = gcCount
        val gcTimeStat = Debug.getRuntimeStat("art.gc.gc-time")
        var gcTime = -1L
        if (gcTimeStat != null) {
            try {
                gcTime = gcTimeStat.toLong()
            } catch (e: NumberFormatException) {
            }
        }
        gcStatsHistogramMonitor.gcTimeAtStart = gcTime
        val recordHistogramProxy = intentStartHistogramsHelper.mHistogramProxy.get() as RecordHistogramProxyImpl
        val intentStartHistogramsImpl = IntentStartHistogramsImpl(recordHistogramProxy)
        // A fresh histogram implementation is installed for each creation. If it already reports
        // itself finished, the helper switches to its empty implementation so later calls record
        // nothing.
        intentStartHistogramsHelper.mImpl = intentStartHistogramsImpl
        intentStartHistogramsImpl.mMainActivityOnCreateStartTimestamp = SystemClock.uptimeMillis()
        if (intentStartHistogramsHelper.mImpl.isFinished()) {
            intentStartHistogramsHelper.mImpl = intentStartHistogramsHelper.mEmptyImpl
        }
        // Window features have to be requested before content is added, so this comes before
        // super.onCreate and the addContentView calls below.
        this.requestWindowFeature(10)
        // Reading decorView makes the window create its decor view now.
        this.getWindow().decorView
        super.onCreate(bundle)
        // From here on, mComponent is cast directly, so it must already be set by
        // onCreateBeforeFragmentsRestored.
        val interactionTracker = (this.mComponent as YazekaBrowserMainActivityComponentImpl).cacheInteractionTracker()
        this.mInteractionTracker = interactionTracker
        val str1 = "YBMA"
        // The histogram name gets the activity suffix, giving
        // "ABRO.InputEvent.ProcessingDelay.YBMA".
        interactionTracker.mHistogramWithSuffix = "ABRO.InputEvent.ProcessingDelay.".plus(str1)
        val activityComponent = this.mComponent as YazekaBrowserMainActivityComponentImpl
        // The rage-touch controller uses the same lazy, double-checked caching in the component as
        // autofillDependencies, so every read returns one shared instance.
        val rageTouchesController: RageTouchesController = if (activityComponent.mFeaturesRAGE_TOUCHES_DETECTION_FEATURE_isEnabled) {
            var rageTouchesInstance = activityComponent.mRageTouchesControllerImplInstance
            if (rageTouchesInstance is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                val lock: Any = rageTouchesInstance
                rageTouchesInstance = synchronized(lock) {
                    var current = activityComponent.mRageTouchesControllerImplInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        val mainActivity = activityComponent.cacheYandexBrowserMainActivity()
                        val mordaStateNotifier = MordaStateNotifierImpl(0)
                        val barrierActivity = activityComponent.cacheYandexBrowserMainActivity()
                        val barrier = Barrier(barrierActivity, 14)
                        current = RageTouchesControllerImpl(mainActivity, mordaStateNotifier, barrier)
                        activityComponent.mRageTouchesControllerImplInstance = current
                    }
                    current
                }
            }
            rageTouchesInstance as RageTouchesControllerImpl
        } else {
            FabPopupLayout()
        }
        this.mRageTouchesController = rageTouchesController
        // May be null when the optional reporter is not bound; dispatchTouchEvent checks for that.
        this.mMobileVelocityIndexReporter = component.optOfMobileVelocityIndexReporterImpl().value as MobileVelocityIndexReporterImpl?
        val mainActivityController = (this.mComponent as YazekaBrowserMainActivityComponentImpl).cacheYandexBrowserMainActivityController()
        this.mMainActivityController = mainActivityController
        Config.isBrowser()
        val mPhoneConfig4 = PhoneConfig.sConfig
        val mLoadDurationLoggingController4 = mainActivityController.mLoadDurationLoggingController
        val mColdStartInfo = mainActivityController.mColdStartInfo
        val a3 = mainActivityController.mMainActivity
        val mRootLayoutController = mainActivityController.mRootLayoutController
        // The fake bottom control stub is added first, with full width and wrap-content height (-1
        // and -2 are MATCH_PARENT and WRAP_CONTENT). Views added later sit above earlier ones in
        // the content frame.
        val fakeBottomControlStubInitializer = (mRootLayoutController.dialogUpdateObserver as Lazy<*>).get() as FakeBottomControlStubInitializer
        val idProvider = fakeBottomControlStubInitializer.activity
        val stub = ViewStub(idProvider)
        stub.setId(R.id.bro_fake_bottom_control_stub)
        idProvider.addContentView(stub, ViewGroup.LayoutParams(-1, -2))
        // The content views are added in this order: fake bottom stub, render view, page layout,
        // overlay stub, system bars, fullscreen fragment container, then the web view stub and the
        // two optional stubs. This order fixes their stacking.
        mRootLayoutController.addRenderViewToActivity()
        val orientationController = mainActivityController.mOrientationController.get() as OrientationController
        orientationController.addOrientationChangeListener(`YandexBrowserMainActivityController$2`(), true)
        mRootLayoutController.addPageLayoutToActivity()
        val idProvider2 = mRootLayoutController.idProvider as Activity
        val stub2 = ViewStub(idProvider2)
        stub2.setId(R.id.bro_overlay_view_stub)
        idProvider2.addContentView(stub2, ViewGroup.LayoutParams(-1, -1))
        mRootLayoutController.addSystemBarsToActivity()
        val idProvider3 = mRootLayoutController.idProvider as Activity
        val view = FrameLayout(idProvider3)
        view.setFitsSystemWindows(false);
        view.setId(R.id.bro_fullscreen_fragment_container)
        // The SaveStateView overlay is attached to the fullscreen container unless that feature is
        // explicitly disabled.
        if (!Features.BRO_SMART_CAMERA_EXTRACT_FROM_SENTRY.isDisabled) {
            val overlay = view.getOverlay()
            val saveStateView = SaveStateView(1, view.getContext(), view)
            overlay.add(saveStateView)
        }
        idProvider3.addContentView(view, ViewGroup.LayoutParams(-1, -1))
        val idProvider4 = mRootLayoutController.idProvider as Activity
        val stub3 = ViewStub(idProvider4)
        stub3.setId(R.id.alice_web_view_stub)
        idProvider4.addContentView(stub3, ViewGroup.LayoutParams(-1, -1))
        (mRootLayoutController.infoLoadedCallbacks as Optional<*>).value?.let {
            val aliceCloudStubInitializer = (it as Lazy<*>).get() as AliceCloudStubInitializer
            val cloudActivity = aliceCloudStubInitializer.activity
            val a = ViewStub(cloudActivity)
            a.setId(R.id.alice_cloud_view_stub)
            cloudActivity.addContentView(a, ViewGroup.LayoutParams(-1, -1))
        }
        (mRootLayoutController.infoUpdatedCallbacks as Optional<*>).value?.let {
            val storiesStubInitializer = (it as Lazy<*>).get() as StoriesStubInitializer
            val a = storiesStubInitializer.activity
            val a1 = ViewStub(a)
            a1.setId(R.id.stories_container_stub)
            a.addContentView(a1, ViewGroup.LayoutParams(-1, -1))
        }
        val windowHelper = mainActivityController.mWindowHelper
        val onPreDrawListener = mainActivityController.mOnPreDrawListener
        // The controller's pre-draw listener is registered on the decor view before the first
        // frame is drawn.
        windowHelper.getDecor().getViewTreeObserver().addOnPreDrawListener(onPreDrawListener)
        mPhoneConfig4.configureMainActivityFlags(a3)
        ReportManager.onActivityCreate(a3, bundle)
        val browserLoadingController = mainActivityController.mBrowserLoadingController.get() as BrowserLoadingController
        val intent = a3.getIntent()
        // The cold flag and entry time are written unless both extras are already present. If only
        // one of them exists, both are overwritten; for example, an intent carrying only
        // enter_time receives fresh values for both.
        if (intent != null && (!(intent.hasExtra("com.yandex.browser.enter_time") && intent.hasExtra("com.yandex.browser.is_cold")))) {
            intent.putExtra("com.yandex.browser.is_cold", mColdStartInfo.isColdStart())
            intent.putExtra("com.yandex.browser.enter_time", mainActivityController.mStartTime)
        }
        // The loader is created here. The loader-forwarding callbacks (result, pause, resume, save
        // state) dereference it only after isControllerInitialized, which has been true since the
        // controller was stored above.
        mainActivityController.mActivityLoader = ActivityBrowserLoader(browserLoadingController, mainActivityController)
        mainActivityController.mActivityLoader.onCreate(bundle)
        val activityLoader = mainActivityController.mActivityLoader
        val tabPageFacade = mainActivityController.mTabPageFacade
        val inputFieldController = mainActivityController.mNtpInputFieldControllerLazy
        val profileInfo = ProfileInfo()
        val handler = Handler(Looper.getMainLooper())
        profileInfo.mLifecycle = handler
        profileInfo.mPassportAccountsProvider = activityLoader
        profileInfo.mObservers = tabPageFacade
        profileInfo.mAccountChangeListener = inputFieldController
        val windowHelper1 = mainActivityController.mWindowHelper
        val activityLoader1 = mainActivityController.mActivityLoader
        val coldStartStateHolder = mainActivityController.mColdStartStateHolder.get() as ColdStartStateHolder
        val loadIntentObservers = mainActivityController.mLoadIntentObservers
        val parser = BaseHomeParser()
        // The parser's three listener fields are used below: the histogram recorder runs after
        // intent loading, and exactly one of the other two is registered as a draw listener.
        parser.mMordaBrokenCardsInventory = `AliceActivity$1`(parser, 3)
        parser.mMordaCardsEventReporter = `YandexBrowserMainActivity$NativeLoadListener`(parser)
        parser.mHistogramRecorder = `LogoAnimator$$ExternalSyntheticLambda0`(parser, 2)
        parser.mRequestUri = windowHelper1
        parser.mHomeCardFactory = activityLoader1
        parser.mBlockParser = profileInfo
        val launchIntent = a3.getIntent()
        val hasRestoredTabs = coldStartStateHolder.mColdStartState.mTabsCount > 0
        Config.isStartApp()
        val launcherIntent = isLauncherIntent(launchIntent)
        // When tabs were restored and the launch came from the launcher, a task is posted to the
        // launcher thread with the application context.
        if (hasRestoredTabs && launcherIntent) {
            val applicationContext = Log.sApplicationContext
            LauncherThread.post(`ChildProcessLauncherHelperImpl$2`(applicationContext, 0))
        }
        val histogramRecorder = parser.mHistogramRecorder as `LogoAnimator$$ExternalSyntheticLambda0`
        // If intent loading is already handled, the recorder runs now; otherwise it waits as an
        // observer of the load-intent callbacks.
        if (loadIntentObservers.mHandled) {
            histogramRecorder.run()
        } else {
            loadIntentObservers.mCallbacks.addObserver(histogramRecorder)
        }
        val yatsFeature = Features.YATS_NATIVE_LIBRARY
        // With the native-library feature and its start_load_after_first_frame parameter both on,
        // loading waits for the post-pre-draw point. Otherwise it hooks the pre-draw of the first
        // frame. A trace event marks which path was taken.
        if (yatsFeature.isEnabled() && yatsFeature.getBooleanParam("start_load_after_first_frame")) {
            TraceEvent.instant("BrowserLoad.Setup.OnPostDraw")
            windowHelper1.addOnPostPreDrawListener(parser.mMordaCardsEventReporter as PostPreDrawListener)
        } else {
            TraceEvent.instant("BrowserLoad.Setup.OnPreDraw")
            val mordaOnPreDraw = parser.mMordaBrokenCardsInventory as `AliceActivity$1`
            windowHelper1.getDecor().getViewTreeObserver().addOnPreDrawListener(mordaOnPreDraw)
        }
        val intentRequestTracker = mainActivityController.mIntentRequestTracker
        // The saved map is restored only when it is a HashMap. Any other value leaves the
        // tracker's current error messages untouched.
        if (bundle != null) {
            val readSerializable = bundle.getSerializable("window_callback_errors")
            if (readSerializable is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                intentRequestTracker.mIntentErrors = readSerializable as HashMap<Int, String>
            }
        }
        val coldStartInfo2 = mColdStartInfo.isColdStart()
        val mLoadDurationLoggingController2 = mLoadDurationLoggingController4
        val onCreateEndUptime = SystemClock.uptimeMillis()
        val onCreateEndElapsedRealtime = SystemClock.elapsedRealtime()
        mLoadDurationLoggingController2.mMainActivityOnCreateEndTimestamp = EventTimestamp(onCreateEndUptime, onCreateEndElapsedRealtime)
        mLoadDurationLoggingController2.mMainActivityOnCreateEndElapsedRealtime = SystemClock.elapsedRealtime()
        mLoadDurationLoggingController2.mMainActivityOnCreateEndWallClockTime = System.currentTimeMillis()
        val startTimeMetricaLogger2 = mLoadDurationLoggingController2.mStartTimeMetricaLogger
        // A cold start logs the onCreate-end event and forces the proc-stat logger through its
        // lazy get; a warm start resets the start-time logger instead.
        if (coldStartInfo2) {
            startTimeMetricaLogger2.onEvent(`StartTimeMetricaLogger$Event`.MAIN_ACTIVITY_CREATE_END)
            mLoadDurationLoggingController2.mEntriesProcStatLogger.get()
        } else {
            startTimeMetricaLogger2.reset()
        }
        mainActivityController.mIntentStartHistograms.onMainActivityOnCreateEnd(bundle, a3.getIntent(), mColdStartInfo.isColdStart())
        val mobileVelocityIndexReporter = mainActivityController.mMobileVelocityIndexReporter.value
        if (mobileVelocityIndexReporter != null) {
            val reporter = mobileVelocityIndexReporter as MobileVelocityIndexReporterImpl
            // The velocity-index tracker receives the onCreate start uptime recorded at the top of
            // this method, labelled "cold" or "warm".
            val safeGetUptime = EventTimestamp.safeGetUptime(mLoadDurationLoggingController4.mMainActivityOnCreateStartTimestamp)
            reporter.tracker.onCreate(MviActivityToken(a3), bundle, PerformanceTimestamp(safeGetUptime), if (mColdStartInfo.isColdStart()) "cold" else "warm")
        }
        mainActivityController.mCreated = true
        val motionEventComponent = this.mComponent as YazekaBrowserMainActivityComponentImpl
        // The motion-event info provider uses the same lazy, double-checked caching, and is stored
        // into the field last so touch-down recording begins only after creation.
        var motionEventInfoInstance = motionEventComponent.mActivityMotionEventInfoProviderImplInstance
        if (motionEventInfoInstance is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
            val lock: Any = motionEventInfoInstance
            motionEventInfoInstance = synchronized(lock) {
                var current = motionEventComponent.mActivityMotionEventInfoProviderImplInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                    current = ActivityMotionEventInfoProviderImpl()
                    motionEventComponent.mActivityMotionEventInfoProviderImplInstance = current
                }
                current
            }
        }
        this.mMotionEventInfoConsumer = motionEventInfoInstance as ActivityMotionEventInfoProviderImpl
    }

    /**
     * Supplies the activity component before fragments are restored and runs the setup that must
     * happen before that restore.
     */
    override fun onCreateBeforeFragmentsRestored(bundle: Bundle?) {
        val warmedUpComponent = (MainRoot.component as YazekaAppMainApplicationComponentImpl)
            .cacheDaggerWarmedUpYandexBrowserMainActivityComponent()
        warmedUpComponent.activity = this
        val componentFuture = warmedUpComponent.componentFuture
        var component2: YazekaBrowserMainActivityComponent? = if (componentFuture != null) {
            // Prefers the component that the previous onDestroy prefetched. get() blocks until
            // that background build completes.
            componentFuture.get() as YazekaBrowserMainActivityComponent?
        } else {
            null
        }
        // Without a prefetched component, one is built synchronously on this thread.
        if (component2 == null) {
            component2 = YazekaBrowserMainActivityComponentImpl(warmedUpComponent.mainApplicationComponent, warmedUpComponent.activityProvider)
        }
        // The future is cleared so each prefetched component is used by one activity only.
        warmedUpComponent.componentFuture = null
        this.mComponent = component2
        val customComponent = component2 as YazekaBrowserMainActivityComponentImpl
        // The chat list's fragments take a new root component from this activity's component.
        com.yandex.chatlist.presentation.root.ChatListDiHolder.chatListRootGraph =
            object : com.yandex.chatlist.presentation.root.ChatListRootGraph {
                override val component: Any
                    get() = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl`(
                        customComponent, customComponent.mYazekaAppMainApplicationComponent)
            }
        // Capacity 3 matches the most delegates that can be added: the fragment factory setter is
        // always added, and the IoT injection and the bootstrapper each depend on their feature
        // flag.
        val delegates = ArrayList<Any>(3)
        val mainActivity = customComponent.cacheYandexBrowserMainActivity()
        val fragmentFactoryProvider = PilotActivityProviderImpl(customComponent, 464, 12)
        delegates.add(FragmentFactorySetter(mainActivity, fragmentFactoryProvider))
        if (customComponent.mYazekaAppMainApplicationComponent.mFeaturesIOT_IN_SEARCH_APP_isEnabled) {
            customComponent.cacheIotPaymentDialogInterface()
            zzf(24)
            delegates.add(IotSdkUiDependenciesInjection())
        }
        if (customComponent.mFeaturesDONT_CREATE_NTP_ON_SEARCHAPP_TAB_isEnabled) {
            delegates.add(customComponent.cacheMordaFragmentDependenciesBootstrapper())
        }
        // Delegates run in insertion order, so the fragment factory is installed before the
        // feature-gated ones.
        for (delegate in delegates) {
            (delegate as BeforeFragmentsRestoredDelegate).onCreateBeforeFragmentsRestored()
        }
    }

    public override fun onDestroy() {
        // Deregisters from the guard first, so an instance created next counts the correct number
        // of live copies.
        this.mMultipleYbmaGuard.ybmas.remove(this)
        super.onDestroy()
        // Removes the tracker's accessibility observer. The observer list is created first if it
        // is missing, so removeObserver is never called on null.
        this.mInteractionTracker?.let {
            val accessibilityUtil = ChromeAccessibilityUtil.get()
            val accessibilityModeObserver = it.mAccessibilityModeObserver
            if (accessibilityUtil.mObservers == null) {
                accessibilityUtil.mObservers = ObserverList()
            }
            accessibilityUtil.mObservers.removeObserver(accessibilityModeObserver)
        }
        val mainActivityController = this.mMainActivityController
        if (mainActivityController != null) {
            mainActivityController.mActivityLoader.onDestroy()
            val a2 = mainActivityController.mMainActivity
            ReportManager.onActivityDestroy(a2)
            val dispatcher = mainActivityController.mLifecycleDispatcherWithNative
            dispatcher.mActivityCallbackDispatcher.onActivityDestroy()
            val orGet = mainActivityController.mWarmedUpComponent
            // The warmed-up holder drops its activity reference only if it still points at this
            // activity; a newer instance may already have replaced it.
            if (orGet.activity == a2) {
                orGet.activity = null
            }
            // Prepares the next activity's component in parallel, consumed by the next
            // onCreateBeforeFragmentsRestored, built the way that method builds one without a
            // future.
            orGet.componentFuture = PrefetcherFutureTask.prefetch(YaExecutor.PARALLEL_EXECUTOR) {
                YazekaBrowserMainActivityComponentImpl(orGet.mainApplicationComponent, orGet.activityProvider)
            }
            // Drops this activity's entry from the velocity-index tracker map.
            val mobileVelocityIndexReporter = mainActivityController.mMobileVelocityIndexReporter.value
            if (mobileVelocityIndexReporter != null) {
                (mobileVelocityIndexReporter as MobileVelocityIndexReporterImpl).tracker.mTrackers.remove(MviActivityToken(a2))
            }
        }
        // Cleared last, after every step above that reads the controller or component.
        this.mComponent = null
    }

    /**
     * A first menu-key press (repeat count 0) goes to the menu controller. Auto-repeats return
     * true and do nothing else. Every other key is false here, and only a false left side reaches
     * super.onKeyDown: a held menu key with repeat count 1 returns true without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_MENU -> if (event.getRepeatCount() == 0) {
                val mMenuController = this.mMainActivityController!!.mMenuController
                (mMenuController.get() as MenuController).onHardwareButtonPress()
            } else {
                true
            }
            else -> false
        } || super.onKeyDown(keyCode, event)
    }

    override fun onMultiWindowModeChanged(z2: Boolean, configuration: Configuration) {
        super.onMultiWindowModeChanged(z2, configuration)
        if (!this.isControllerInitialized) {
            return
        }
        // Each listener registered for multi-window mode changes is handled as a
        // MenuRotationListener, and its controller is told the configuration changed.
        val activityMultiWindowModeChangedIterator = this.mMainActivityController!!.mLifecycleDispatcherWithNative.mActivityCallbackDispatcher
        val iterator = activityMultiWindowModeChangedIterator.mActivityMultiWindowModeChangedIterator
        iterator.rewind()
        while (iterator.hasNext()) {
            (iterator.next() as MenuRotationListener).controller.notifyConfigurationChanged()
        }
    }

    /**
     * The intent is forwarded to the controller only after onCreate has stored it; otherwise only
     * the platform handling in super runs.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val controller = this.mMainActivityController
        if (controller == null) {
            this.isFinishing()
            return
        }
        controller.onNewIntent(intent)
    }

    public override fun onPause() {
        super.onPause()
        if (!this.isControllerInitialized) {
            return
        }
        val controller = this.mMainActivityController!!
        val a2 = controller.mMainActivity
        ReportManager.onActivityPause(a2)
        // The pending fake new intent is discarded when pausing.
        controller.mFakeActivityNewIntent = null
        controller.mActivityLoader.onPause()
        val objectLifeDurationMonitor = controller.mObjectLifeDurationMonitor
        val it2 = objectLifeDurationMonitor.mMonitorThread
        val it = it2

        // Interrupting the monitor thread and clearing the field lets onResume start a fresh
        // thread with a new resume time.
        if (it != null) {
            it.interrupt()
            objectLifeDurationMonitor.mMonitorThread = null
        }
        // Marks that the activity paused, on the load-duration controller.
        controller.mLoadDurationLoggingController.mWasActivityPaused = true
        // Unregisters the HMS fragment callbacks, matching the registration in onResume under the
        // same feature flag.
        if (Features.AUTO_DISMISS_PLAY_SERVICES_ERROR_DIALOG_ON_HMS.isEnabled) {
            val supportFragmentManager = a2.supportFragmentManager
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(controller.mHmsFragmentLifecycleCallbacks)
        }
        // Ends both the early-onCreate and late-onCreate critical sections.
        val criticalSection = (MainRoot.component as YazekaAppMainApplicationComponentImpl).cacheCriticalSectionsProvider()
        criticalSection.activityEarlyOnCreateCriticalSection().endSection()
        criticalSection.activityLateOnCreateCriticalSection().endSection()
    }

    override fun onPictureInPictureModeChanged(z: Boolean, configuration: Configuration) {
        super.onPictureInPictureModeChanged(z, configuration)
        if (this.isControllerInitialized) {
            val activityCallbackDispatcher = this.mMainActivityController!!.mLifecycleDispatcherWithNative.mActivityCallbackDispatcher
            val a2 = activityCallbackDispatcher.mActivityPictureInPictureModeChangedIterator
            a2.rewind()
            if (a2.hasNext()) {
                a2.next()
                throw NullPointerException()
            }
        }
    }

    override fun onProvideAssistContent(assistContent: AssistContent?) {
        super.onProvideAssistContent(assistContent)
        if (!this.isControllerInitialized) {
            return
        }
        // The optional sharing controller, when present, adds the current page data to the assist
        // content.
        val value = this.mMainActivityController!!.mRecentsUrlSharingController.value
        if (value != null) {
            val recentsUrlSharingController = (value as Lazy<*>).get() as RecentsUrlSharingController
            recentsUrlSharingController.onProvideAssistContent(assistContent)
        }
    }

    override fun onProvideAssistData(bundle2: Bundle?) {
        super.onProvideAssistData(bundle2)
        if (!this.isControllerInitialized) {
            return
        }
        val activityLoader = this.mMainActivityController!!.mActivityLoader
        // Assist data is handed to the loader callbacks only while the loader is in its isInState
        // state.
        if (activityLoader.isInState) {
            val browserLoaderCallbacks = activityLoader.mCallbacks
            browserLoaderCallbacks.handleProvideAssistData(bundle2)
        }
    }

    override fun onRequestPermissionsResult(i: Int, strArr: Array<String>, iArr: IntArray) {
        super.onRequestPermissionsResult(i, strArr, iArr)
        if (!this.isControllerInitialized) {
            return
        }
        val controller = this.mMainActivityController!!
        controller.mActivityLoader.onRequestPermissionsResult(i, strArr, iArr)
    }

    /**
     * First finishes the duplicate-guard bookkeeping, then records first/last show times, restarts
     * per-resume monitors and runs the resume-time logging.
     */
    public override fun onResume() {
        val mMultipleYbmaGuard = this.mMultipleYbmaGuard
        val splash = mMultipleYbmaGuard.splash
        val ybma = mMultipleYbmaGuard.ybmas
        val multipleYbmaGuardKeyboardTeaser = mMultipleYbmaGuard.reporter
        val application = (multipleYbmaGuardKeyboardTeaser.application as MultipleYbmaGuardHistograms)
        if (mMultipleYbmaGuard.isFixing2Ybma) {
            // While a fix is in progress, the fix counts as working only when this is the sole
            // instance and its resume intent carries the "2ybma.guard.flag" extra.
            val resumeIntent = if (ybma.size <= 1) getResumeIntent() else null
            val success = resumeIntent != null && resumeIntent.hasExtra("2ybma.guard.flag")
            application.onFixWorked(success)
            multipleYbmaGuardKeyboardTeaser.report(if (success) { "fix worked" } else { "fix not worked" }, throwable = null)
        } else if (splash.isEnabled()) {
            val resumeIntent = getResumeIntent()
            val fromSplash = resumeIntent != null && resumeIntent.getBooleanExtra("2ybma.guard.FromSplash", false)
            // The FromSplash marker is removed after reading, so a later resume of the same intent
            // does not report the fix again.
            resumeIntent?.removeExtra("2ybma.guard.FromSplash")
            if (fromSplash) {
                val resumeIntent2 = getResumeIntent()
                val serializableExtra = resumeIntent2?.getSerializableExtra("2ybma.guard.OriginalIntent.Exception")
                val a4 = (serializableExtra as? Throwable)
                resumeIntent2?.removeExtra("2ybma.guard.OriginalIntent.Exception")
                // A splash relaunch counts as failed only when preserve_intent is on and the
                // splash passed back an exception; that exception is sent along with the report.
                val success = !(ConfigCore.getParam(splash, "preserve_intent", false) && a4 != null)
                application.onFixWorked(success)
                multipleYbmaGuardKeyboardTeaser.report(if (success) "fix worked" else "fix not worked", throwable = a4)
            }
        }
        // Recomputed on every resume, so the fix flag is cleared once only one instance remains.
        mMultipleYbmaGuard.isFixing2Ybma = ybma.size > 1
        application.flush()
        val controller = this.mMainActivityController
        controller!!.mLoadDurationLoggingController.mStartTimeMetricaLogger.onEvent(`StartTimeMetricaLogger$Event`.MAIN_ACTIVITY_RESUME_START)
        val utils = controller.mPackageUtils.get() as PackageUtils
        val currentTimeMillis = System.currentTimeMillis()
        // Zero means the first-show time was never stored. It is written once in memory and in
        // permanent settings, while the last-show time is updated on every resume.
        if (utils.mFirstInterfaceShowTime == 0L) {
            utils.mFirstInterfaceShowTime = currentTimeMillis
            PackageUtils.putPermanentUserSettingsLong(currentTimeMillis, "FIRST_INTERFACE_SHOW_TIME")
        }
        if (utils.mFirstInterfaceShowAfterLastUpdateTime == 0L) {
            utils.mFirstInterfaceShowAfterLastUpdateTime = currentTimeMillis
            PackageUtils.putPermanentUserSettingsLong(currentTimeMillis, "FIRST_INTERFACE_SHOW_AFTER_LAST_UPDATE_TIME")
        }
        utils.mLastInterfaceShowTime = currentTimeMillis
        PackageUtils.putPermanentUserSettingsLong(currentTimeMillis, "LAST_INTERFACE_SHOW_TIME")
        val objectLifeDurationMonitor = controller.mObjectLifeDurationMonitor
        // Starts a monitor thread only if onPause cleared the previous one, stamping the resume
        // time first.
        if (objectLifeDurationMonitor.mMonitorThread == null) {
            objectLifeDurationMonitor.mActivityResumeTime = SystemClock.uptimeMillis()
            objectLifeDurationMonitor.mMonitorThread = `ObjectLifeDurationMonitor$MonitorThread`(objectLifeDurationMonitor)
            objectLifeDurationMonitor.mMonitorThread!!.start()
        }
        if (Features.AUTO_DISMISS_PLAY_SERVICES_ERROR_DIALOG_ON_HMS.isEnabled) {
            val supportFragmentManager = controller.mMainActivity.supportFragmentManager
            supportFragmentManager.registerFragmentLifecycleCallbacks(controller.mHmsFragmentLifecycleCallbacks, false)
        }
        super.onResume()
        val mainActivityController = this.mMainActivityController
        val a3 = mainActivityController!!.mMainActivity
        ReportManager.onActivityResume(a3)
        mainActivityController.mActivityLoader.onResume()
        val loadDurationLoggingController = mainActivityController.mLoadDurationLoggingController
        val coldStartInfo = mainActivityController.mColdStartInfo
        val a4 = coldStartInfo.isColdStart();
        val a5 = loadDurationLoggingController.mMainActivityOnResumeEndTimestamp
        // The resume-end timestamp is set only once. The first-frame listener and duration
        // recording therefore run on the first resume handled by this controller, not on later
        // resumes.
        if (a5 == null) {
            val frameDrawTimeDispatcher = loadDurationLoggingController.mFrameDrawTimeDispatcher.get() as FrameDrawTimeDispatcher
            val graphics = frameDrawTimeDispatcher
            val firstFrameListener = `LoadDurationLoggingController$FirstFrameListener`(loadDurationLoggingController, a3, a4)
            graphics.addStickyFirstFramePostPreDrawListener(firstFrameListener)
            val startTimeMetricaLogger = loadDurationLoggingController.mStartTimeMetricaLogger
            startTimeMetricaLogger.onEvent(`StartTimeMetricaLogger$Event`.MAIN_ACTIVITY_RESUME_END)
            loadDurationLoggingController.mMainActivityOnResumeEndTimestamp = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
            loadDurationLoggingController.tryRecordDurations(a3)
        }
        mainActivityController.mIntentStartHistograms.onMainActivityOnResumeEnd(mainActivityController.mFrameDrawTimeDispatcher)
        val hotLoadDurationLoggingController = mainActivityController.mHotLoadDurationLoggingController

        // One resume consumes the armed flag: it is cleared and a single frame-drawn listener is
        // added.
        if (hotLoadDurationLoggingController.mWatchFrameAfterNextResume) {
            hotLoadDurationLoggingController.mWatchFrameAfterNextResume = false
            val windowHelper = hotLoadDurationLoggingController.mWindowHelper
            windowHelper.addOnPostPreDrawListener(`HotLoadDurationLoggingController$FrameDrawnListener`(hotLoadDurationLoggingController))
        }
        val browserNetworkChangeNotifier = mainActivityController.mBrowserNetworkChangeNotifier.get() as BrowserNetworkChangeNotifier

        // When the network change notifier failed to initialise, the reinstall dialog is shown.
        if (!browserNetworkChangeNotifier.mIsInitializeSuccessful) {
            ReinstallBrowserDialog.show(a3)
        }
    }

    /**
     * The loader callbacks always save their state; the with-native part is added only while the
     * loader is in its isInState state.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!this.isControllerInitialized) {
            return
        }
        val controller = this.mMainActivityController!!
        val activityLoader = controller.mActivityLoader
        val browserLoaderCallbacks = activityLoader.mCallbacks
        browserLoaderCallbacks.handleSaveInstanceState(outState)
        val isClosed = activityLoader.isInState
        if (isClosed) {
            browserLoaderCallbacks.handleSaveInstanceStateWithNative(outState)
        }
    }

    /**
     * Cold-start info and the start-begin metric are updated before super.onStart; the rest runs
     * after it.
     */
    public override fun onStart() {
        if (this.isControllerInitialized) {
            val controller = this.mMainActivityController!!
            val coldStartInfo = controller.mColdStartInfo
            coldStartInfo.onMainActivityStart()
            val loadDurationLoggingController = controller.mLoadDurationLoggingController
            val startTimeMetricaLogger = loadDurationLoggingController.mStartTimeMetricaLogger
            startTimeMetricaLogger.onEvent(`StartTimeMetricaLogger$Event`.MAIN_ACTIVITY_START_START)
            val hotLoadDurationLoggingController = controller.mHotLoadDurationLoggingController
            // The hot-load controller keeps the latest onStart uptime.
            hotLoadDurationLoggingController.mMainActivityLastOnStartTimestamp = SystemClock.uptimeMillis()
        }
        super.onStart()
        if (this.isControllerInitialized) {
            val controller = this.mMainActivityController!!
            val a2 = controller.mMainActivity
            a2.setVisible(true)
            ReportManager.onActivityStart(a2)
            val intentDispatcher = controller.mFakeActivityIntentDispatcher.get() as FakeActivityIntentDispatcher
            // Any earlier weak reference to a new-intent listener is dropped before this
            // controller's listener is installed. The weak reference does not keep the listener
            // alive.
            val registeredListener = intentDispatcher.mOnNewIntentListener
            if (registeredListener != null) {
                registeredListener.get()
                intentDispatcher.mOnNewIntentListener = null
            }
            intentDispatcher.mOnNewIntentListener = WeakReference(controller.mOnNewIntentListener)
            controller.mActivityLoader.onStart()
            val loadDurationLoggingController = controller.mLoadDurationLoggingController
            val startTimeMetricaLogger = loadDurationLoggingController.mStartTimeMetricaLogger
            startTimeMetricaLogger.onEvent(`StartTimeMetricaLogger$Event`.MAIN_ACTIVITY_START_END)
            val mobileVelocityIndexReporter = controller.mMobileVelocityIndexReporter.value as MobileVelocityIndexReporterImpl?
            val reporter = mobileVelocityIndexReporter
            reporter?.tracker?.onStart(MviActivityToken(a2), PerformanceTimestamp.create())
        }
    }

    /**
     * The work is the reverse of onStart's: the new-intent listener is cleared, and the loader,
     * cold-start info and velocity-index tracker are told the activity stopped.
     */
    public override fun onStop() {
        super.onStop()
        if (this.isControllerInitialized) {
            val controller = this.mMainActivityController!!
            val a2 = controller.mMainActivity
            ReportManager.onActivityStop(a2)
            (controller.mFakeActivityIntentDispatcher.get() as FakeActivityIntentDispatcher).mOnNewIntentListener = null
            controller.mActivityLoader.onStop()
            controller.mColdStartInfo.onMainActivityStop()
            val mobileVelocityIndexReporter = controller.mMobileVelocityIndexReporter.value as MobileVelocityIndexReporterImpl?
            mobileVelocityIndexReporter?.tracker?.onStop(MviActivityToken(a2))
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (!this.isControllerInitialized) {
            return
        }
        val activityCallbackDispatcher = this.mMainActivityController!!.mLifecycleDispatcherWithNative.mActivityCallbackDispatcher
        val iterator = activityCallbackDispatcher.mUserInteractionIterator
        iterator.rewind()
        if (iterator.hasNext()) {
            iterator.next()
            throw NullPointerException()
        }
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (!this.isControllerInitialized) {
            return
        }
        // Forwards the leave hint through the activity callback dispatcher.
        this.mMainActivityController!!.mLifecycleDispatcherWithNative.mActivityCallbackDispatcher.onUserLeaveHint()
    }

    override fun onWindowFocusChanged(z: Boolean) {
        super.onWindowFocusChanged(z)
        // Uses getComponent, so a focus change after onDestroy throws with its "created activity"
        // message.
        val systemUiVisibilityHelper = (this.getComponent() as YazekaBrowserMainActivityComponentImpl).cacheSystemUiVisibilityHelper()
        val helperHandler = systemUiVisibilityHelper.mHandler
        // When focus is gained, pending visibility work is cancelled and the system UI visibility
        // is applied again on the helper's handler.
        if (z) {
            helperHandler.removeCallbacksAndMessages(null)
            helperHandler.post(`SystemUiVisibilityHelper$ApplyVisibilityRunnable`(systemUiVisibilityHelper))
        }
        if (this.isControllerInitialized) {
            val activityCallbackDispatcher = this.mMainActivityController!!.mLifecycleDispatcherWithNative.mActivityCallbackDispatcher
            val it = activityCallbackDispatcher.mActivityWindowFocusChangedIterator
            it.rewind()
            while (it.hasNext()) {
                (it.next() as ActivityWindowFocusChanged).onActivityWindowFocusChanged(z)
            }
        }
    }

    /**
     * The optional skipped-intent report controller sees each outgoing intent before it is
     * started.
     */
    override fun startActivity(intent: Intent) {
        val controller = this.mMainActivityController!!
        val yandexMapsSkippedIntentReportController = controller.mYandexMapsSkippedIntentReportController.value
        if (yandexMapsSkippedIntentReportController != null) {
            (yandexMapsSkippedIntentReportController as YandexMapsSkippedIntentReportController).handleSkippedMapsIntent(this, intent)
        }
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, a3: Int) {
        // The controller is told the request code before the activity starts; an
        // ActivityNotFoundException still reaches the caller.
        try {
            this.mMainActivityController!!.onStartActivityForResult(this, a3)
            super.startActivityForResult(intent, a3)
        } catch (e2: ActivityNotFoundException) {
            throw e2
        } catch (th: Exception) {
        }
    }

    /**
     * Runs at construction, before attachBaseContext, so it can use only the application
     * component.
     */
    init {
        val mainRoot = MainRoot
        val amc = (mainRoot.component as YazekaAppMainApplicationComponentImpl)
        var multipleYbmaGuardInstance = amc.mMultipleYbmaGuardInstance
        // The guard is created lazily, under the same double-checked locking, in the application
        // component, so all instances share it.
        if (multipleYbmaGuardInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            val lock: Any = multipleYbmaGuardInstance
            multipleYbmaGuardInstance = synchronized(lock) {
                var current = amc.mMultipleYbmaGuardInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val guardApplication = amc.mApplication
                    // The histogram implementation given to the guard's reporter depends on
                    // whether the splash variant of the guard is enabled.
                    val histograms: MultipleYbmaGuardHistograms = if (amc.mFeaturesMULTIPLE_YBMA_GUARD_SPLASH_isEnabled) {
                        val histogramProxy = amc.cacheRecordHistogramProxyImpl()
                        val dispatchers = amc.cacheApplicationCoroutineDispatchersImpl()
                        ChildProcessLauncher(guardApplication, histogramProxy, dispatchers)
                    } else {
                        val histogramProxy = amc.cacheRecordHistogramProxyImpl()
                        TabSyncerReporter(histogramProxy)
                    }
                    val guardReporter = KeyboardTeaser(histograms)
                    current = MultipleYbmaGuard(guardApplication, guardReporter)
                    amc.mMultipleYbmaGuardInstance = current
                }
                current
            }
        }
        this.mMultipleYbmaGuard = multipleYbmaGuardInstance as MultipleYbmaGuard
        val amc2 = (mainRoot.component as YazekaAppMainApplicationComponentImpl)
        var factoryInstance = amc2.mLoadDurationLoggingControllerFactoryInstance
        // The logging controller factory is cached in the application component the same way; each
        // activity then builds its own controller from it.
        if (factoryInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            val lock: Any = factoryInstance
            factoryInstance = synchronized(lock) {
                var current = amc2.mLoadDurationLoggingControllerFactoryInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val mApplication = amc2.mApplication
                    val mPreferencesManager = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(amc2, 4, 0)
                    val mRecordHistogramProxy2 = amc2.cacheRecordHistogramProxyImpl()
                    val mIdleTaskScheduler = amc2.cacheIdleTaskScheduler()
                    val mLoadTimeReporter = CommonInitPreferences()
                    val mColdStartReporter = XmlStartupInfoParser()
                    val mMainEntriesProcStatLogger = YazekaAppMainApplicationDoubleCheck(amc2, 313)
                    val mMobileVelocityIndexReporterOptional = amc2.optOfMobileVelocityIndexReporterImpl()
                    val mEventWriter = amc2.accessEventWriter()
                    val mMetricsStatus = if (amc2.mLibBroCompositeConditionsIsRemoteDebuggingEnabled) {
                        Optional(amc2.cacheFirstStartMetricsStatus())
                    } else {
                        Optional.Empty
                    }
                    current = `LoadDurationLoggingController$Factory`(
                        mApplication,
                        mPreferencesManager,
                        mRecordHistogramProxy2,
                        mIdleTaskScheduler,
                        mLoadTimeReporter,
                        mColdStartReporter,
                        mMainEntriesProcStatLogger,
                        mMobileVelocityIndexReporterOptional,
                        mEventWriter,
                        mMetricsStatus,
                    )
                    amc2.mLoadDurationLoggingControllerFactoryInstance = current
                }
                current
            }
        }
        val factory = factoryInstance as `LoadDurationLoggingController$Factory`
        // Two lambdas are bound to this activity with indices 0 and 1 and handed to
        // LazyProvider.lazy before being passed to the controller.
        val lambda0 = `YandexBrowserMainActivity$$ExternalSyntheticLambda1`(this, 0)
        val lambda1 = `YandexBrowserMainActivity$$ExternalSyntheticLambda1`(this, 1)
        val ioLambda = `IOUtils$$ExternalSyntheticLambda0`(5)
        val lazy0 = LazyProvider.lazy(lambda0)
        val lazy1 = LazyProvider.lazy(lambda1)
        val assertionDialog = AssertionDialog(factory.mRecordHistogramProxy, factory.mEventWriter, factory.mMetricsStatus)
        val overlayUiHelper = `OverlayUiHelper$Default`()
        val activityHolder = ActivityHolder(8)
        val tabSyncNewTabInfo = TabSyncNewTabInfo(factory.mApplication, 19)
        // StartTimeMetricaLogger.sInstance must be set before any instance is constructed. Otherwise
        // construction fails with "You must initialize logger".
        val logger = StartTimeMetricaLogger.sInstance ?: error("You must initialize logger")
        // Each activity gets its own logging controller, assembled from the factory's shared parts
        // and the per-activity objects built above.
        this.mLoadDurationLoggingController = LoadDurationLoggingController(
            factory.mApplication,
            factory.mPreferencesManager,
            factory.mRecordHistogramProxy,
            factory.mLoadTimeReporter,
            factory.mColdStartReporter,
            lazy0,
            lazy1,
            factory.mMainEntriesProcStatLogger,
            assertionDialog,
            overlayUiHelper,
            activityHolder,
            tabSyncNewTabInfo,
            logger,
            ioLambda,
            factory.mMobileVelocityIndexReporter,
        )
        // The constructor time is recorded on both uptime and elapsed realtime, matching the two
        // clocks onCreate records for its start and end.
        val mRecordHistogramProxy0 = SystemClock.uptimeMillis()
        val r = SystemClock.elapsedRealtime()
        this.mLoadDurationLoggingController.mMainActivityConstructorTimestamp = EventTimestamp(mRecordHistogramProxy0, r)
    }
}
