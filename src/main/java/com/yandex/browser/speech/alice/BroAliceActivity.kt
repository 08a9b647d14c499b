/*
 * Runs an AppCompat activity that joins two dependency graphs. One is a BroAliceComponent built
 * from the browser's MainRoot component. The other is an activity component from AliceLib, whose
 * AliceActivityLogic drives fragments, the music bar, image requests and auth dialogs. Most
 * framework callbacks are split in two: a *AliceActivity helper does the AliceLib work and calls
 * super, and the override forwards the event to the LifecycleDispatcherProxyWithLoader cached on
 * BroAliceComponent. attachBaseContext sets night mode and opens startup-monitor sections,
 * onCreate sets mComponent before the dispatcher is asked for, and mLogic is assigned only at the
 * end of onCreateAliceActivity.
 */
package com.yandex.browser.speech.alice

import android.content.Context
import com.yandex.alice.ui.accessibility.`AccessibilityFocusController$AliceEngineListenerImpl`
import com.yandex.alice.`SpotterConsts$Models`
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.ViewModelProvider
import androidx.pdf.content.SelectionBoundary
import coil.ComponentRegistry
import com.yandex.alice.contextmenu.snackbar.AliceV2Snackbar
import com.galraro.time.setDecorFitsSystemWindows
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.zxing.qrcode.detector.Detector
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.alice.AliceActivityLogic
import com.yandex.alice.AliceActivityModel
import com.yandex.alice.DialogSession
import com.yandex.alice.FragmentSwitchDelegate
import com.yandex.alice.FragmentSwitchHelper
import com.yandex.alice.alicepro.AliceProPaywallRouter
import com.yandex.alice.dagger.NullableProvider
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.Div2Content
import com.yandex.alice.ui.accessibility.AliceAccessibilityDelegate
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.BroAliceProviderImpl
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.browser.config.Config
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.root.MainRoot
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.chatlist.assertNotNull
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.images.Action
import com.yandex.images.ImageManagerImpl
import com.yandex.smartcam.analytics.`BaseLogsProvider$$ExternalSyntheticLambda0`
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.Objects
import ru.rustore.sdk.pushclient.app.ForwardingCallbacks
import ru.yandex.searchplugin.dialog.`AliceActivity$1`
import ru.yandex.searchplugin.dialog.AliceFragment
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.dialog.dagger.`Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl`
import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor
import ru.yandex.searchplugin.dialog.performance.HistogramMetricsObserver
import ru.yandex.searchplugin.dialog.permissions.AliceStartupPermissionsController
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputController
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogResultRegister
import yads.BroAliceComponent

class BroAliceActivity : AppCompatActivity() {
    /**
     * Built in onCreate just before onCreateAliceActivity; onPause and onResume forward to it
     * through `!!`, so it must be set by then.
     */
    var mBlinkTimersController: Div2Content? = null
    /**
     * Set first thing in onCreate; lifecycleDispatcher() and onCreateAliceActivity both read it,
     * so any dispatch before onCreate fails on the `!!`.
     */
    var mComponent: BroAliceComponent? = null
    /**
     * Assigned only at the end of onCreateAliceActivity, reusing the activity component's cached
     * AliceActivityLogic when there is one; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLogic: AliceActivityLogic
    /**
     * The snackbar that onBackPressed dismisses first; setSnackbar replaces it, and every
     * onBackPressed path leaves it null.
     */
    var mSnackbar: AliceV2Snackbar? = null
    /**
     * Assigned in attachBaseContextAliceActivity, so it is ready before onCreateAliceActivity and
     * onStartAliceActivity record their sections.
     */
    lateinit var mStartupMonitor: AliceStartupMonitor
    /**
     * Checks the launching intent in onCreateAliceActivity and again for each intent delivered to
     * onNewIntent.
     */
    val mLockscreenHelper = ForwardingCallbacks(this)
    /**
     * When set, onPause removes it from mAccessibilityTreeViewMonitor's listeners and clears it.
     */
    var mAccessibilityListener: AccessibilityFocusListener? = null
    /**
     * Created and started in onCreate only when isAccessibilityEnabled is true; onPause
     * dereferences it under the same flag.
     */
    var mAccessibilityTreeViewMonitor: AccessibilityTreeViewMonitor? = null

    override fun attachBaseContext(context: Context) {
        // The helper chooses night mode and opens the startup sections on the wrapped context
        // before SplitCompat installs the activity.
        attachBaseContextAliceActivity(AsmContextWrapperChain.wrapContext(context))
        SplitCompat.installActivity(this)
    }

    fun attachBaseContextAliceActivity(context: Context) {
        val delegate = delegate
        // Casts the configured dark-theme provider to Storage and its preferences to
        // DarkThemeStateControllerImpl; any other implementation throws ClassCastException here.
        val darkThemeProvider = AliceLib.getInstance(context).mConfiguration.mDarkThemeProvider as Storage
        Config.isBrowser()
        val state = (darkThemeProvider.mPreferences as DarkThemeStateControllerImpl).state
        // Worked mapping: state 1 gives theme 2, state 2 gives theme 3, and state 0 or any other
        // value leaves theme at 1.
        var theme = 1
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    Objects.toString(darkThemeProvider.mPreferences as DarkThemeStateControllerImpl)
                } else {
                    theme = 3
                }
            } else {
                theme = 2
            }
        }
        // Maps the browser theme state to an AppCompat night mode
        val nightMode = when (theme) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            3 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> throw NullPointerException()
        }
        // The mode is set on the delegate before super.attachBaseContext attaches the base
        // context.
        delegate.setLocalNightMode(nightMode)
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context))
        // Four sections open here, before onCreate; Created is recorded at the end of
        // onCreateAliceActivity and Started in onStartAliceActivity.
        val startupMonitor = AliceLib.getInstance(this).mStartupMonitor
        mStartupMonitor = startupMonitor
        startupMonitor.startSection("AliceActivity.Created")
        startupMonitor.startSection("AliceActivity.Started")
        startupMonitor.startSection("AliceActivity.Drawn")
        startupMonitor.startSection("AliceActivity.RecognitionStarted")
        SplitCompat.installActivity(this)
    }

    /**
     * Returns the view of the last fragment in supportFragmentManager's list, null when that
     * fragment has no view; with no fragments the index is -1 and the lookup throws.
     */
    fun getLastFragmentRoot(): View? {
        val count = supportFragmentManager.fragments.size
        return supportFragmentManager.fragments[count - 1].view
    }

    /**
     * Builds the dispatcher lazily and stores it on mComponent, so later calls get the same
     * instance for this component; it needs mComponent, which onCreate sets first.
     */
    fun lifecycleDispatcher(): LifecycleDispatcherProxyWithLoader {
        assertNotNull(mComponent, "BroAliceComponent accessed before onCreate() is completed")
        val component = mComponent!!
        var dispatcher = component.lifecycleDispatcherInstance as LifecycleDispatcherProxyWithLoader?
        if (dispatcher == null) {
            // The inner StrictLifecycleDispatcherWithNative gets this activity, the component's
            // activity callback dispatcher and five BroAliceProviderImpl instances numbered 0 to
            // 4, all with 22 as their last argument; the outer proxy pairs it with the browser
            // loading controller.
            dispatcher = LifecycleDispatcherProxyWithLoader(
                (component.applicationComponent as `Yatagan$YazekaAppMainApplicationComponent`)
                    .cacheBrowserLoadingController(),
                StrictLifecycleDispatcherWithNative(
                    component.activity as BroAliceActivity,
                    component.cacheActivityCallbackDispatcher(),
                    BroAliceProviderImpl(component, 0, 22),
                    BroAliceProviderImpl(component, 1, 22),
                    BroAliceProviderImpl(component, 2, 22),
                    BroAliceProviderImpl(component, 3, 22),
                    BroAliceProviderImpl(component, 4, 22)
                )
            )
            component.lifecycleDispatcherInstance = dispatcher
        }
        return dispatcher
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super and the active fragment see the result before the browser-side dispatcher does.
        onActivityResultAliceActivity(requestCode, resultCode, data)
        lifecycleDispatcher().dispatchActivityResult(requestCode, resultCode, data)
    }

    fun onActivityResultAliceActivity(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no active fragment only super handles the result here.
        val activeFragment = mLogic.mFragmentViewSwitcher.activeFragment
        activeFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Checks run in a fixed order and the first that applies consumes the press: a shown snackbar
     * is dismissed; the messenger_onboarding fragment closes animated; with TalkBack on and input
     * focus active, a busy engine cancels its current operation; active suggest-item focus returns
     * to the list; otherwise the back stack is popped, then an animated close is tried, and only
     * if both return false does the framework handle the press.
     */
    override fun onBackPressed() {
        val snackbar = mSnackbar
        if (snackbar != null && snackbar.snackbar.isShown) {
            mSnackbar!!.snackbar.dismiss()
        } else {
            val logic = mLogic
            val parentFragment = logic.mFragmentViewSwitcher.activeFragment
            if (parentFragment != null) {
                // Returns whatever tryCloseAnimated reports, so this tag never reaches the back
                // stack or super.
                if (parentFragment.tag != null && parentFragment.tag == "messenger_onboarding") {
                    logic.tryCloseAnimated()
                    mSnackbar = null
                    return
                }
                if (parentFragment is AliceFragment) {
                    val dialogController = parentFragment.mAliceViewController.mDialogController
                    val dialogInputController = dialogController.mDialogInputController
                    if (dialogInputController.isAccessibilityFocusInputViewActive) {
                        // The focus controller comes from the input controller provider cast to
                        // `Yatagan$FeedSdkComponent$ProviderImpl`; a null controller or TalkBack
                        // off falls through to the suggest-item check.
                        val focusController = ((dialogInputController.inputControllerProvider
                                as `Yatagan$FeedSdkComponent$ProviderImpl`).get() as AliceDialogInputController)
                            .accessibilityFocusController
                        if (focusController != null
                            && (focusController.mNotificationPreferences as AliceAccessibilityController)
                                .isTalkBackEnabled()
                        ) {
                            val focusListener =
                                focusController.mSplashLauncher as `AccessibilityFocusController$AliceEngineListenerImpl`
                            // If any of isVocalizing, isRecogniting or isVinsProcessing holds, the
                            // press only cancels the engine's current operation and goes no
                            // further.
                            if (focusListener.isVocalizing || focusListener.isRecogniting || focusListener.isVinsProcessing) {
                                (focusListener.`this$0`.mAppContext as IOAliceEngine).cancelCurrentOperation()
                                mSnackbar = null
                                return
                            }
                        }
                    }
                    val accessibilityDelegate =
                        dialogController.mDialogSuggestController.mCallback as AliceAccessibilityDelegate?
                    if (accessibilityDelegate != null && accessibilityDelegate.isItemsFocusActive) {
                        // Accessibility focus is given to the suggest recycler view first, then
                        // item focus is cleared.
                        AccessibilityUtils.gainAccessibilityFocus(accessibilityDelegate.recyclerView)
                        accessibilityDelegate.clearItemsFocus()
                        mSnackbar = null
                        return
                    }
                }
            }
            // Short-circuit: tryCloseAnimated runs only when popBackStack returns false, and super
            // only when both are false.
            if (!logic.mTransactionsController.popBackStack() && !logic.tryCloseAnimated()) {
                super.onBackPressed()
            }
        }
        // Reached after the dismiss branch and the fallback path; the early returns clear
        // mSnackbar themselves, so the field is null after every back press.
        mSnackbar = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The dispatcher hears of the change both before and after super applies it.
        lifecycleDispatcher().dispatchBeforeConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
        lifecycleDispatcher().dispatchConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        // Creates a new BroAliceComponent on each onCreate and stores it before any dispatcher
        // lookup.
        val browserComponent = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
        val component = BroAliceComponent(browserComponent, this)
        mComponent = component
        var activityController = component.activityControllerInstance as BroAliceActivityController?
        if (activityController == null) {
            activityController = BroAliceActivityController(
                this,
                component.cacheAliceInitializer(),
                browserComponent.cacheAliceActivityOrVoiceStateDispatcher(),
                browserComponent.cacheBroAliceHistogramBridge(),
                component.cacheActivityCallbackDispatcher()
            )
            component.activityControllerInstance = activityController
        }
        val aliceInitializer = activityController.mAliceInitializer
        // mDependenciesAreInjected guards this block, so for a given initializer the keeper's
        // mInitCount rises and the unknown-directive handler is wired at most once.
        if (!aliceInitializer.mDependenciesAreInjected) {
            aliceInitializer.mDependenciesAreInjected = true
            val dependenciesInjector = aliceInitializer.mDependenciesInjector
            val keeper = dependenciesInjector.mActivityScopeKeeper
            keeper.mInitCount++
            val directiveHandler = dependenciesInjector.mUnknownDirectiveHandler
            keeper.mUnknownDirectiveHandlerWrapper.delegate = directiveHandler
        }
        // dispatchCreate runs before super.onCreate, which only happens later inside
        // onCreateAliceActivity.
        lifecycleDispatcher().dispatchCreate(savedInstanceState)
        // Takes the browser loading controller and blink timers controller from MainRoot's
        // component; it must exist before onPause and onResume run.
        mBlinkTimersController = Div2Content(
            22,
            (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`).cacheBrowserLoadingController(),
            (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`).cacheBlinkTimersController()
        )
        onCreateAliceActivity(savedInstanceState)
        // The tree-view monitor exists only when accessibility is enabled at creation time;
        // onPause relies on the same check.
        if (isAccessibilityEnabled) {
            mAccessibilityTreeViewMonitor = AccessibilityTreeViewMonitor(this).also { it.startObserve() }
        }
    }

    fun onCreateAliceActivity(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // Window, theme, orientation and volume stream are set right after super.onCreate and
        // before setContentView.
        setDecorFitsSystemWindows(window, false)
        theme.applyStyle(R.style.AliceActivityTheme, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        // Volume keys adjust STREAM_MUSIC while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        mLockscreenHelper.checkIntentForLockBehaviour(intent)
        getIntent()
        // mComponent must already be set by onCreate; it supplies the unknown-directive handler
        // wrapper below.
        assertNotNull(mComponent, "BroAliceComponent accessed before onCreate() is completed")
        setContentView(R.layout.activity_alice)
        val applicationComponent = AliceLib.getInstance(this).getApplicationComponent()
        // Wrapping the bundle in NullableProvider allows a first launch with a null bundle; the
        // same provider is later passed to AliceActivityLogic.
        val savedStateProvider = NullableProvider(savedInstanceState)
        val directiveHandlerWrapper =
            (mComponent!!.applicationComponent as `Yatagan$YazekaAppMainApplicationComponent`)
                .cacheUnknownDirectiveHandlerWrapper()
        val directiveHandlerProvider = NullableProvider(directiveHandlerWrapper)
        // A new AliceLib activity component is made on each creation; its m...Instance fields
        // cache objects so each is built once per component below.
        val component = `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl`(
            applicationComponent,
            this,
            savedStateProvider,
            directiveHandlerProvider
        )
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(store, factory, extras)
        val modelClass = AliceActivityModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the default key ViewModelProvider.get(Class) would use, so the same
        // AliceActivityModel comes back across configuration changes; it is then pointed at the
        // new component.
        val model = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass
        ) as AliceActivityModel
        model._component = component
        model._aliceComponent = component
        // The whole block runs only when the component has no cached logic; the new
        // AliceActivityLogic is stored on the component at the end.
        var activityLogic = component.mAliceActivityLogicInstance
        if (activityLogic == null) {
            val viewSwitcher = component.cacheFragmentViewSwitcher()
            var viewController = component.mAliceActivityViewControllerInstance
            if (viewController == null) {
                val rootViewProvider = component.cacheAliceRootViewProvider()
                viewController = DialogSession(this, rootViewProvider)
                component.mAliceActivityViewControllerInstance = viewController
            }
            val aliceLib = applicationComponent.mAliceLib
            val configuration = aliceLib.mConfiguration
            val experiments = component.accessAlicengerExperiments()
            val boundaryExperiments = component.accessAlicengerExperiments()
            val boundary = SelectionBoundary(boundaryExperiments)
            val fragmentTransactions = component.cacheAliceFragmentTransactions()
            val helperViewSwitcher = component.cacheFragmentViewSwitcher()
            val transactionsController = component.cacheTransactionsController()
            // The SimpleActor holds the fragment transactions, view switcher and transactions
            // controller in its scope, consumeMessage and messageQueue fields and is handed to
            // ComponentRegistry.Builder.
            val transactionHelper = SimpleActor()
            transactionHelper.scope = fragmentTransactions
            transactionHelper.consumeMessage = helperViewSwitcher
            transactionHelper.messageQueue = transactionsController
            val rootContainer = ComponentRegistry.Builder(
                viewSwitcher,
                viewController,
                experiments,
                boundary,
                transactionHelper,
                18
            )
            // This lookup finds the DialogSession stored above, so the root container and
            // AliceActivityLogic share one view controller.
            var logicViewController = component.mAliceActivityViewControllerInstance
            if (logicViewController == null) {
                val rootViewProvider = component.cacheAliceRootViewProvider()
                logicViewController = DialogSession(this, rootViewProvider)
                component.mAliceActivityViewControllerInstance = logicViewController
            }
            val logicFragmentTransactions = component.cacheAliceFragmentTransactions()
            val logicViewSwitcher = component.cacheFragmentViewSwitcher()
            val histogramRecorder = configuration.mHistogramRecorder as Detector
            val histogramMetricsObserver = HistogramMetricsObserver(histogramRecorder, 0)
            val imageLoader = component.cacheAliceImageLoader()
            var fragmentSwitchHelper = component.mFragmentSwitchHelperInstance
            if (fragmentSwitchHelper == null) {
                val switchExperiments = component.accessAlicengerExperiments()
                val switchTransactions = component.cacheAliceFragmentTransactions()
                fragmentSwitchHelper = FragmentSwitchHelper(switchExperiments, switchTransactions)
                component.mFragmentSwitchHelperInstance = fragmentSwitchHelper
            }
            val musicBarSwitch = component.cacheJavaxInjectNamedValueDefaultPlayerControllerMusicBarSwitch()
            val transitionTransactionsController = component.cacheTransactionsController()
            val transitionFragmentTransactions = component.cacheAliceFragmentTransactions()
            // This lookup finds the FragmentSwitchHelper created just above, so AliceActivityLogic
            // and FragmentSwitchDelegate share one helper.
            var transitionSwitchHelper = component.mFragmentSwitchHelperInstance
            if (transitionSwitchHelper == null) {
                val switchExperiments = component.accessAlicengerExperiments()
                val switchTransactions = component.cacheAliceFragmentTransactions()
                transitionSwitchHelper = FragmentSwitchHelper(switchExperiments, switchTransactions)
                component.mFragmentSwitchHelperInstance = transitionSwitchHelper
            }
            val transitionHelper = FragmentSwitchDelegate(
                this,
                transitionTransactionsController,
                transitionFragmentTransactions,
                transitionSwitchHelper
            )
            val startExperiments = component.accessAlicengerExperiments()
            val startTransactionHelper = SelectionBoundary(startExperiments)
            val preferences = configuration.mPreferences as DefaultAlicePreferences
            val startupMonitor = aliceLib.mStartupMonitor
            val wizard = applicationComponent.cacheAssistantWizard()
            val permissionsController = AliceStartupPermissionsController(this, wizard)
            component.accessAlicengerExperiments()
            val logicTransactionsController = component.cacheTransactionsController()
            val logger = configuration.mLogger as AliceInternalReportManager
            getRequestedOrientation()
            // The register exists only when both the component's and the application's
            // trial-requests experiments are on; otherwise Optional.Empty, whose null value makes
            // onStartAliceActivity and onDestroyAliceActivity skip their register work.
            val authRequestDialogResultRegister = if (component.alice2ExperimentsIsAliceTrialRequestsUiEnabled()
                && applicationComponent.alice2ExperimentsIsAliceTrialRequestsEnabled()
            ) {
                var register = component.mAliceV2AuthRequestDialogResultRegisterInstance
                if (register == null) {
                    val router = component.accessAliceProRouter()
                    val availabilityController = applicationComponent.optOfAliceTrialRequestsAvailabilityController()
                    val trialStateInfoHolder = applicationComponent.optOfAlice2TrialStateInfoHolder()
                    val accountInfoProvider = configuration.mAccountInfoProvider as AliceAccountInfoProvider
                    val authActivityLauncherProvider =
                        configuration.mAuthActivityLauncherProvider as `SpotterConsts$Models`
                    // The AliceProPaywallRouter is cached on the component, so any later lookup
                    // gets the same opener.
                    var proDialogOpener = component.mAliceProDialogOpenerInstance
                    if (proDialogOpener == null) {
                        val activityModel = component.accessActivityModel()
                        proDialogOpener = AliceProPaywallRouter(activityModel)
                        component.mAliceProDialogOpenerInstance = proDialogOpener
                    }
                    val shadowViewController = component.optOfAliceV2RequestDialogShadowViewController()
                    register = AliceV2AuthRequestDialogResultRegister(
                        this,
                        router,
                        availabilityController,
                        trialStateInfoHolder,
                        accountInfoProvider,
                        authActivityLauncherProvider,
                        proDialogOpener,
                        shadowViewController
                    )
                    component.mAliceV2AuthRequestDialogResultRegisterInstance = register
                }
                Optional(register)
            } else {
                Optional.Empty
            }
            val rootViewProvider = component.cacheAliceRootViewProvider()
            activityLogic = AliceActivityLogic(
                this,
                rootContainer,
                logicViewController,
                logicFragmentTransactions,
                logicViewSwitcher,
                histogramMetricsObserver,
                imageLoader,
                fragmentSwitchHelper,
                musicBarSwitch,
                transitionHelper,
                startTransactionHelper,
                preferences,
                savedStateProvider,
                startupMonitor,
                permissionsController,
                logicTransactionsController,
                logger,
                authRequestDialogResultRegister,
                rootViewProvider
            )
            component.mAliceActivityLogicInstance = activityLogic
        }
        mLogic = activityLogic
        window.setSharedElementsUseOverlay(false)
        // Registers `AliceActivity$1` as a pre-draw listener on the decor view's tree observer.
        window.decorView.viewTreeObserver.addOnPreDrawListener(`AliceActivity$1`(this, 0))
        val startupMonitor = mStartupMonitor
        val activityCreatedOnce = startupMonitor.activityCreatedOnce
        // The lambda gets the flag's value before it is set to true, so only the first creation
        // seen by this startup monitor passes false.
        startupMonitor.recordSection(
            "AliceActivity.Created",
            `BaseLogsProvider$$ExternalSyntheticLambda0`(activityCreatedOnce, 9)
        )
        startupMonitor.activityCreatedOnce = true
    }

    override fun onDestroy() {
        // The dispatcher hears of destruction before super.onDestroy and the AliceLib cleanup.
        lifecycleDispatcher().dispatchDestroy()
        onDestroyAliceActivity()
    }

    fun onDestroyAliceActivity() {
        super.onDestroy()
        val logic = mLogic
        // Casts whatever the image loader's provider returns to ImageManagerImpl; another
        // implementation would throw here.
        val imageManager = logic.mImageLoader.imageManagerProvider.get() as ImageManagerImpl
        // Values are copied under the map's lock and the loop runs on the copy, so
        // cancelExistingRequest is called without holding that lock or walking the live map.
        val actions = synchronized(imageManager.mTargetToActionMap) {
            ArrayList(imageManager.mTargetToActionMap.values)
        }
        val size = actions.size
        for (index in 0 until size) {
            val action = actions[index] as Action
            // Only requests in alice_image_group are cancelled; requests of other groups in the
            // same manager stay.
            if (TextUtils.equals(action.mGroup, "alice_image_group")) {
                imageManager.cancelExistingRequest(action.getTarget())
            }
        }
        val startupMonitor = logic.mStartupMonitor
        val histogramMetricsObserver = logic.mHistogramMetricsObserver
        @Suppress("UNCHECKED_CAST")
        (startupMonitor.observers as ObserverList<Any?>).removeObserver(histogramMetricsObserver)
        logic.mMusicBarController.onDestroy()
        val value = logic.mAuthRequestDialogResultRegister.value
        if (value != null) {
            val register = value as AliceV2AuthRequestDialogResultRegister
            // Both observers are closed and nulled, the auth callback registered in
            // onStartAliceActivity is unregistered, and the lifecycle observer is removed.
            register.infoHolderObserver?.close()
            register.accountInfoObserver?.close()
            register.infoHolderObserver = null
            register.accountInfoObserver = null
            register.authActivityLauncherProvider.unregisterAuthCallback()
            register.activity.lifecycle.removeObserver(register.proDialogNavigationLifecycleObserver)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true swallows the menu key before super sees it; every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Logs TOOLBAR_MENU_OPENED on each menu opening, then returns the default result.
        mLogic.mAliceLogger.log(DialogStage.TOOLBAR_MENU_OPENED)
        return super.onMenuOpened(featureId, menu)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        // Only the one-argument super is called; newConfig goes to the dispatcher alone.
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        lifecycleDispatcher().dispatchMultiWindowModeChanged(isInMultiWindowMode, newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, which
        // onRequestPermissionsResultAliceActivity later reads through the activity.
        setIntent(intent)
        mLockscreenHelper.checkIntentForLockBehaviour(intent)
        mLogic.handleIntent(intent)
    }

    override fun onPause() {
        // The pause work, including super.onPause, runs before the dispatcher and the blink timers
        // are told.
        onPauseAliceActivity()
        lifecycleDispatcher().dispatchPause()
        assertNotNull(mBlinkTimersController, "ActivityBlinkTimersController accessed before onCreate() is completed")
        mBlinkTimersController!!.onPause()
        // The monitor is dereferenced with `!!`, relying on the same flag that gated its creation
        // in onCreate.
        if (isAccessibilityEnabled) {
            val accessibilityListener = mAccessibilityListener
            if (accessibilityListener != null) {
                mAccessibilityTreeViewMonitor!!.listeners.remove(accessibilityListener)
                mAccessibilityListener = null
            }
        }
    }

    fun onPauseAliceActivity() {
        super.onPause()
        val aliceActivityLogic = mLogic
        aliceActivityLogic.mMusicBarController.onPause()
        // Touch stays disabled while paused; onResumeAliceActivity enables it again.
        aliceActivityLogic.mRootLayout.setTouchEnabled(false)
        val activity = aliceActivityLogic.mActivity
        // When finishing, an RTL curtain suppresses the exit animation, and the
        // should_finish_activity_on_resume flag is stored so onResumeAliceActivity finishes the
        // activity when it next runs.
        if (activity.isFinishing) {
            if (aliceActivityLogic.mCurtainEnabledHolder.isRtl) {
                activity.overridePendingTransition(0, 0)
            }
            aliceActivityLogic.mPreferences.mPreferencesProvider.setValue("should_finish_activity_on_resume", true)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Only the one-argument super is called; newConfig goes to the dispatcher alone.
        lifecycleDispatcher().dispatchPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super and the AliceLib handling run before the dispatcher gets the result.
        onRequestPermissionsResultAliceActivity(requestCode, permissions, grantResults)
        lifecycleDispatcher().dispatchRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onRequestPermissionsResultAliceActivity(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val logic = mLogic
        // Request code of the Alice startup permissions request
        if (requestCode == 55010) {
            // The activity leaves silent mode and commits an AliceFragment built from the current
            // intent's extras (null when there is no intent); other request codes reach only super
            // and the dispatcher.
            logic.mActivityViewController.silentMode = false
            val intent = logic.mActivity.intent
            val transaction = logic.createAliceFragment(intent?.extras)
            logic.mTransactionsController.commitTransactionSafe(transaction)
        }
    }

    override fun onResume() {
        // Own resume work runs first, then the dispatcher, then the blink timers.
        onResumeAliceActivity()
        lifecycleDispatcher().dispatchResume()
        assertNotNull(mBlinkTimersController, "ActivityBlinkTimersController accessed before onCreate() is completed")
        mBlinkTimersController!!.onResume()
    }

    fun onResumeAliceActivity() {
        super.onResume()
        val logic = mLogic
        // Reads the flag written by onPauseAliceActivity with false as default; finish() does not
        // return early, so touch and the music bar still resume after it.
        if (logic.mPreferences.mPreferencesProvider.getBoolean("should_finish_activity_on_resume", false)) {
            logic.mActivity.finish()
        }
        logic.mRootLayout.setTouchEnabled(true)
        logic.mMusicBarController.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The dispatcher writes to outState before super and the flag below.
        lifecycleDispatcher().dispatchSaveInstanceState(outState)
        onSaveInstanceStateAliceActivity(outState)
    }

    fun onSaveInstanceStateAliceActivity(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written on every save, whatever the activity's state.
        outState.putBoolean("RECREATED_AFTER_INFECTION_CHANGED", true)
    }

    override fun onStart() {
        // Own start work runs before the dispatcher.
        onStartAliceActivity()
        lifecycleDispatcher().dispatchStart()
    }

    fun onStartAliceActivity() {
        super.onStart()
        val logic = mLogic
        val handler: Handler = (logic.mImageLoader.imageManagerProvider.get() as ImageManagerImpl).mImageDispatcher.handler
        // Posts what 5 with the alice_image_group tag to the image dispatcher's handler;
        // onStopAliceActivity posts what 4 with the same tag.
        handler.sendMessage(handler.obtainMessage(5, "alice_image_group"))
        logic.mMusicBarController.onStart()
        val value = logic.mAuthRequestDialogResultRegister.value
        if (value != null) {
            val register = value as AliceV2AuthRequestDialogResultRegister
            // The auth callback is registered only while account info is null;
            // onDestroyAliceActivity unregisters it whenever the register exists.
            if (register.accountInfoProvider.getAccountInfo() == null) {
                register.authActivityLauncherProvider.registerAuthCallback(
                    register.activity,
                    register::onAuthCompleted,
                    register::onAuthFailed
                )
            }
        }
        val startupMonitor = mStartupMonitor
        val activityStartedOnce = startupMonitor.activityStartedOnce
        // The lambda gets the flag's value before it is set to true, so only the first start seen
        // by this startup monitor passes false.
        startupMonitor.recordSection(
            "AliceActivity.Started",
            `BaseLogsProvider$$ExternalSyntheticLambda0`(activityStartedOnce, 9)
        )
        startupMonitor.activityStartedOnce = true
    }

    override fun onStop() {
        // Own stop work runs before the dispatcher.
        onStopAliceActivity()
        lifecycleDispatcher().dispatchStop()
    }

    fun onStopAliceActivity() {
        super.onStop()
        val logic = mLogic
        val handler: Handler = (logic.mImageLoader.imageManagerProvider.get() as ImageManagerImpl).mImageDispatcher.handler
        handler.sendMessage(handler.obtainMessage(4, "alice_image_group"))
        logic.mMusicBarController.onStop()
    }

    override fun onUserInteraction() {
        // The dispatcher is told after super.
        super.onUserInteraction()
        lifecycleDispatcher().dispatchUserInteraction()
    }

    override fun onUserLeaveHint() {
        // The dispatcher is told after super.
        super.onUserLeaveHint()
        lifecycleDispatcher().dispatchUserLeaveHint()
    }

    /**
     * A shown previous snackbar is dismissed before replacement; one that is set but not shown is
     * just dropped, and null clears the field.
     */
    fun setSnackbar(snackbar: AliceV2Snackbar?) {
        val currentSnackbar = mSnackbar
        if (currentSnackbar != null && currentSnackbar.snackbar.isShown) {
            mSnackbar!!.snackbar.dismiss()
        }
        mSnackbar = snackbar
    }
}
