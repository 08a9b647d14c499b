/*
 * Builds, per dialog host, the objects behind the cloud Alice screen and keeps each one in a
 * nullable field, so the first call to a cache method creates the instance and later calls return
 * the stored one. The two interface overrides both return the second-view controller. Building
 * that controller pulls in nearly every other piece here: the engine component holder, the
 * container provider, the div logger, the open-full controller, the permission manager and the
 * player factory. Many collaborators are handed over as PilotActivityProviderImpl handles cast to
 * Lazy, so they are looked up on first use rather than during construction. Two feature flags are
 * read once, when the object is created.
 */
package com.yandex.browser


import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullController
import com.yandex.browser.speech.alice.cloud.AliceCloudUriHandler
import com.yandex.div.lottie.DivLottieLogger
import com.yandex.yatagan.Lazy
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock` as UninitializedLock
import com.yandex.alice.engine.base.`ExternalRestrictionsManager$Stub`
import com.yandex.alice.ui.cloud2.`AliceScreenUnlocker$STUB`
import com.yandex.browser.di.`ActivityProductSpecificModule$Companion`
import androidx.pdf.content.SelectionBoundary

import coil.util._Collections

import com.yandex.alice.AliceHost
import com.yandex.alice.`SpotterConsts$Models` as Models
import com.yandex.alice.SpotterModel
import com.yandex.alice.cloud.player.AliceCloudPlayerControllerFactory
import com.yandex.alice.engine.base.ExternalRestrictionsManager
import com.yandex.alice.model.Div2Content
import com.yandex.alice.ui.cloud2.AliceScreenUnlocker
import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler
import com.yandex.alice.ui.cloud2.div.AliceCloud2LegacyDivActionHandler
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.alice.AliceDivLottieExtensionHandlerFactory
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Features
import com.yandex.browser.di.ActivityProductSpecificModule
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponentLambda
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.pilot.impl.di.PilotServiceComponentProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as YazekaAppMainApplicationComponentProviderImpl
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.root.AliceCloud2LockedScreenController
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.speech.alice.cloud.AliceCloudControllerCommonDelegate
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder
import com.yandex.browser.speech.alice.cloud.AliceCloudIntentHandler
import com.yandex.browser.speech.alice.cloud.AliceCloudMinimumContentControllerImpl
import com.yandex.browser.speech.alice.cloud.AliceCloudPermissionManager
import com.yandex.browser.speech.alice.cloud.AliceCloudUriHandlerWrapper
import com.yandex.browser.speech.alice.cloud.SearchAppAliceCloudLogger
import com.yandex.browser.speech.alice.cloud.di.AliceCloudComponent
import com.yandex.browser.speech.alice.cloud.di.`AliceCloudModule$Companion` as AliceCloudModule
import com.yandex.browser.speech.alice.cloud.di.AliceCloudModuleLambda
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullControllerSeamless
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullStrategy
import com.yandex.browser.speech.alice.cloud.music.AliceCloudPlayerBootstrapper
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2DirectivesHandler
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2ImageSearchToCloud
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2NavigationBarManagerImpl
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2OpenFullController
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.speech.alice.cloud.second.BrickLifecycleControllerFactory
import com.yandex.browser.speech.alice.cloud.second.onboarding.IOOnboardingVocalizer
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandDirectiveHandler
import com.yandex.browser.speech.alice.greetings.AliceAppScreenInfoReporter
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.stories.StoriesViewControllerLambda
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.div.core.Div2Context
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.state.DivPathUtils
import com.yandex.div.legacy.DivContext
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.ioc.ActivityCallbackDispatcherExtKtLambda
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.browser.speech.alice.cloud.di.`AliceCloudModule$ViewPoolReporter`
import com.yandex.yatagan.Optional

import io.appmetrica.analytics.impl.Ak

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import ru.yandex.json.BaseHomeParser
import ru.yandex.searchplugin.alice.AliceCloudGeolocationProvider
import ru.yandex.searchplugin.dialog.AliceHistogramRecorder
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.dialog.log.AliceDivLogger
import ru.yandex.searchplugin.dialog.performance.AliceCloudHistogramReporter
import ru.yandex.searchplugin.dialog.performance.HistogramMetricsObserver

/**
 * Holds the application component, the main-activity component and the dialog host. The dialog
 * host is passed unchanged to the engine component holder, the common controller delegate and the
 * second-view controller. None of the cache methods lock the fields of this class. Repeated
 * creation is avoided only by the null check in each method, so calls are expected from one
 * thread.
 */
class LibBroAliceCloudComponentImpl(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mDialogId: AliceHost,
) : AliceCloudComponent {
    /**
     * In each of these fields, null means the instance has not been built yet. The matching cache
     * method, or an inline null check inside a larger builder, fills the field once and returns it
     * afterwards.
     */
    @JvmField
    var mAliceAppScreenInfoReporterInstance: AliceAppScreenInfoReporter? = null

    @JvmField
    var mAliceCloud2ImageSearchToCloudInstance: AliceCloud2ImageSearchToCloud? = null

    @JvmField
    var mAliceCloud2LockedScreenControllerInstance: AliceCloud2LockedScreenController? =
        null

    @JvmField
    var mAliceCloud2NavigationBarManagerImplInstance: AliceCloud2NavigationBarManagerImpl? =
        null

    @JvmField
    var mAliceCloud2OpenFullControllerInstance: AliceCloud2OpenFullController? = null

    /**
     * Filled by cacheAliceCloudContainerProvider with a configured NavigationBarSystemState. The
     * second-view builder reads it twice and gets the same object both times.
     */
    @JvmField
    var mAliceCloudContainerProviderInstance: NavigationBarSystemState? = null

    @JvmField
    var mAliceCloudEngineComponentHolderInstance: AliceCloudEngineComponentHolder? = null

    /**
     * Both cacheAliceCloudEngineComponentHolder and cacheAliceCloudSecondViewController check this
     * field before creating a permission manager. Whichever runs first creates it, and the other
     * reuses it.
     */
    @JvmField
    var mAliceCloudPermissionManagerInstance: AliceCloudPermissionManager? = null

    @JvmField
    var mAliceCloudPlayerControllerFactoryInstance: AliceCloudPlayerControllerFactory? = null

    @JvmField
    var mAliceCloudSecondViewControllerInstance: AliceCloudSecondViewController? = null

    @JvmField
    var mExecuteJsCommandDirectiveHandlerInstance: ExecuteJsCommandDirectiveHandler? = null

    /**
     * Filled by cacheJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLogger. The same logger
     * is handed to both the Div2 and the legacy div context.
     */
    @JvmField
    var mJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLoggerInstance: AliceDivLogger? = null

    /**
     * Read once at construction, so a later flag change does not affect this component. When true,
     * the second-view controller receives a locked-screen controller; otherwise it receives
     * Optional.Empty.
     */
    @JvmField
    val mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled: Boolean =
        Features.STANDALONE_CLOUD_UNLOCKING_SUPPORT.isEnabled()

    /**
     * Read once at construction. Decides whether the intent handler receives an
     * image-search-to-cloud bridge or Optional.Empty.
     */
    @JvmField
    val mFeaturesIMAGE_SEARCH_RESULT_TO_CLOUD_isEnabled: Boolean =
        Features.IMAGE_SEARCH_RESULT_TO_CLOUD.isEnabled()

    /**
     * Not cached: every call returns a new wrapper with three deferred handles. The first handle
     * comes from the activity component, and the other two come from this component with different
     * first arguments. Callers that call this twice get two separate wrappers.
     */
    fun accessAliceCloudUriHandlerWrapper(): AliceCloudUriHandlerWrapper {
        return AliceCloudUriHandlerWrapper(
            PilotActivityProviderImpl(
                mYazekaBrowserMainActivityComponent,
                73,
                12
            ) as Lazy<AliceCloudUriHandler>,
            PilotActivityProviderImpl(this, 0, 9) as Lazy<AliceCloudSecondViewController>,
            PilotActivityProviderImpl(this, 3, 9) as Lazy<AliceCloudOpenFullController>,
        )
    }

    /**
     * Not cached. Each call wraps the current main activity in a new QrRecognizerFactoryImpl. It
     * serves as a visual context provider, as the player factory's context source and as a QR
     * module input.
     */
    fun accessVisualContextProvider(): QrRecognizerFactoryImpl {
        return QrRecognizerFactoryImpl(
            mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
            6,
        )
    }

    /**
     * Returns the cached open-full controller or builds it. Building it can trigger creation of
     * the engine component holder through cacheAliceCloudEngineComponentHolder.
     */
    fun cacheAliceCloud2OpenFullController(): AliceCloud2OpenFullController {
        val aliceCloud2OpenFullController = this.mAliceCloud2OpenFullControllerInstance
        if (aliceCloud2OpenFullController == null) {
            val yazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            val cacheAliceActivityOrVoiceStateDispatcher =
                yazekaAppMainApplicationComponent.cacheAliceActivityOrVoiceStateDispatcher()
            val providePreferencesProviderOptional =
                PilotActivityProviderImpl(this, 0, 9)
            val yazekaBrowserMainActivityComponent = this.mYazekaBrowserMainActivityComponent
            val featuresCoralAliceGetWebAlice = yazekaBrowserMainActivityComponent
                .mFeaturesCORAL_ALICE_getWebAlice

            // The activity component's web-Alice flag picks the strategy. When the flag is false,
            // a BarrierHolder is used over the application, a fresh visual context provider and
            // the module companion. When it is true, a QrStreamController is used over a new URI
            // handler wrapper, an optional web URI helper and a deferred handle.
            val strategy: AliceCloudOpenFullStrategy = if (!featuresCoralAliceGetWebAlice) BarrierHolder(
                yazekaAppMainApplicationComponent.mApplication,
                accessVisualContextProvider(),
                `ActivityProductSpecificModule$Companion`,
            ) else QrStreamController(
                accessAliceCloudUriHandlerWrapper(),
                if (yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) {
                    Optional(
                        AliceWebUriHelper(
                            yazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()
                        )
                    )
                } else {
                    Optional.Empty
                },
                PilotActivityProviderImpl(
                    this,
                    0,
                    9
                )
            )

            // The seamless controller combines the voice-state dispatcher, a deferred handle, the
            // chosen strategy and the engine component holder. The holder's own directives handler
            // reaches the open-full controller only through a Lazy handle, so building one does
            // not require the other to exist first.
            val controller = AliceCloudOpenFullControllerSeamless(
                cacheAliceActivityOrVoiceStateDispatcher,
                providePreferencesProviderOptional,
                strategy,
                cacheAliceCloudEngineComponentHolder()
            )
            // The wrapping controller is stored before it is returned, so the second call returns
            // the same object through the null check above.
            return AliceCloud2OpenFullController(
                controller
            ).also { this.mAliceCloud2OpenFullControllerInstance = it }
        }
        return aliceCloud2OpenFullController
    }

    /**
     * Builds the NavigationBarSystemState once from the main activity's window, the root layout
     * dimensions and the edge-to-edge state holder. A coroutine scope tied to the activity
     * lifecycle is attached as its animator.
     */
    fun cacheAliceCloudContainerProvider(): NavigationBarSystemState {
        val provider = this.mAliceCloudContainerProviderInstance
        if (provider == null) {
            val yazekaBrowserMainActivityComponent = this.mYazekaBrowserMainActivityComponent
            val cacheYandexBrowserMainActivity =
                yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
            val window = cacheYandexBrowserMainActivity.window
            val rootLayoutDimensions = yazekaBrowserMainActivityComponent.cacheRootLayoutDimensions()
            val providePhoneRootLayoutEdge2EdgeStateHolder =
                yazekaBrowserMainActivityComponent.cachePhoneRootLayoutEdge2EdgeStateHolder()
            val cacheActivityCallbackDispatcher =
                yazekaBrowserMainActivityComponent.cacheActivityCallbackDispatcher()
            val navigationBarSystemState = NavigationBarSystemState()
            navigationBarSystemState.window = window
            navigationBarSystemState.navBar = rootLayoutDimensions
            navigationBarSystemState.contrastEnforcer = providePhoneRootLayoutEdge2EdgeStateHolder
            // Kotlin's lazy delegate defers the insets controller until its value is first read.
            // At that point the lambda receives the already configured state object.
            navigationBarSystemState.windowInsetsController = lazy(
                StoriesViewControllerLambda(
                    navigationBarSystemState,
                    12
                )
            )

            // Main.immediate runs work started from the main thread without re-dispatching, which
            // suits UI animation on that thread.
            val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)
            // The scope lives as long as the activity; it is cancelled right away if the activity is not alive
            if (cacheActivityCallbackDispatcher.mActivityState == 1) {
                cacheActivityCallbackDispatcher.addListener(
                    ActivityCallbackDispatcherExtKtLambda(coroutineScope, 0)
                )
            } else {
                coroutineScope.cancel(null)
            }
            navigationBarSystemState.animator = coroutineScope

            // Stored before returning. For example, the DivPathUtils lambda and the second-view
            // controller in cacheAliceCloudSecondViewController receive this same instance.
            this.mAliceCloudContainerProviderInstance = navigationBarSystemState
            return navigationBarSystemState
        }
        return provider
    }

    /**
     * Builds the engine component holder once from thirteen collaborators and returns the cached
     * one on later calls. The open-full controller, the player bootstrapper, the intent handler
     * and the locked-screen controller all receive this shared holder.
     */
    fun cacheAliceCloudEngineComponentHolder(): AliceCloudEngineComponentHolder {
        val aliceCloudEngineComponentHolder = this.mAliceCloudEngineComponentHolderInstance
        if (aliceCloudEngineComponentHolder == null) {
            val application = this.mYazekaAppMainApplicationComponent.mApplication
            val provideUriHandlerWrapper = this.accessAliceCloudUriHandlerWrapper()
            // A second, separate wrapper instance: the first goes straight into the holder, and
            // this one goes only into the preference listener used by the directives handler.
            val aliceCloudUriHandlerWrapper = this.accessAliceCloudUriHandlerWrapper()
            val booleanPreferenceChangeListener =
                BooleanPreferenceChangeListener(aliceCloudUriHandlerWrapper)
            val providePreferencesProviderOptional =
                PilotActivityProviderImpl(this, 3, 9)
            val ioDispatcher = PilotActivityProviderImpl(this, 5, 9)
            // The directives handler receives the open-full controller and the JS command handler
            // as Lazy handles. That way, constructing the holder does not force those objects to
            // be built now.
            val directivesHandler = AliceCloud2DirectivesHandler(
                booleanPreferenceChangeListener,
                providePreferencesProviderOptional as Lazy<AliceCloudOpenFullController>,
                ioDispatcher as Lazy<ExecuteJsCommandDirectiveHandler>,
            )
            val playerControllerFactory = this.cacheAliceCloudPlayerControllerFactory()
            // The player factory is always present here, so this Optional is never empty.
            val provideMusicManagerOptional = Optional(playerControllerFactory)
            this.mYazekaAppMainApplicationComponent.cacheAliceInternalReportManager()
            this.mYazekaAppMainApplicationComponent.cacheAliceHistogramBridge()
            val browserComponent = this.mYazekaBrowserMainActivityComponent
            var permissionManager = this.mAliceCloudPermissionManagerInstance
            // Uses the same field as the second-view builder, so only one permission manager is
            // created for this component, built from the application, the main activity and its
            // view visibility controller.
            if (permissionManager == null) {
                permissionManager = AliceCloudPermissionManager(
                    this.mYazekaAppMainApplicationComponent.mApplication,
                    browserComponent.cacheYandexBrowserMainActivity(),
                    browserComponent.cacheAliceCloudViewVisibilityController(),
                )
                this.mAliceCloudPermissionManagerInstance = permissionManager
            }
            // A shared stub instance is used for external restrictions instead of a configured
            // manager.
            val externalRestrictionsManager = `ExternalRestrictionsManager$Stub`.INSTANCE
            val launcher =
                this.mYazekaBrowserMainActivityComponent.cacheAliceActivityResultLauncher()
            val darkTheme = this.mYazekaBrowserMainActivityComponent.accessDarkTheme()
            val window = this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                .window
            // The Div2Content passed to the holder is built from the main activity's window at the
            // time of this call.
            val provideMarketCheckoutWidgetProvider2 = Div2Content(window)
            val dialogId = this.mDialogId
            val commonInitPreferences = CommonInitPreferences()
            val optionalEmpty = Optional.Empty
            val yazekaBrowserMainActivityComponent = this.mYazekaBrowserMainActivityComponent
            var cachedAliceCloudGeolocationProvider = yazekaBrowserMainActivityComponent
                .mAliceCloudGeolocationProviderInstance
            // Double-checked lazy creation of the activity-scoped geolocation provider
            if (cachedAliceCloudGeolocationProvider is UninitializedLock) {
                // Locks on the sentinel object itself and re-reads the field inside the lock. If
                // another thread stored a provider first, that provider is used and no second one
                // is created.
                synchronized(cachedAliceCloudGeolocationProvider) {
                    var cachedAliceCloudGeolocationProvider2 =
                        yazekaBrowserMainActivityComponent.mAliceCloudGeolocationProviderInstance
                    if (cachedAliceCloudGeolocationProvider2 is UninitializedLock) {
                        cachedAliceCloudGeolocationProvider2 =
                            AliceCloudGeolocationProvider(
                                YazekaAppMainApplicationComponentProviderImpl(
                                    yazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent,
                                    88,
                                    0
                                ),
                                YazekaAppMainApplicationComponentProviderImpl(
                                    yazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent,
                                    89,
                                    0
                                ),
                            )
                        yazekaBrowserMainActivityComponent.mAliceCloudGeolocationProviderInstance =
                            cachedAliceCloudGeolocationProvider2
                    }
                    // After the block, the local holds the provider, whether it was created here
                    // or by another thread. When the field held a provider from the start, the
                    // value read before the check is used.
                    cachedAliceCloudGeolocationProvider = cachedAliceCloudGeolocationProvider2
                }
            }
            // The cast throws ClassCastException if the field holds anything other than an
            // AliceCloudGeolocationProvider once the sentinel is gone.
            val provideAliceCloudGeolocationProvider =
                cachedAliceCloudGeolocationProvider as AliceCloudGeolocationProvider
            this.mYazekaAppMainApplicationComponent.cacheIOKitManager()
            listOf<SpotterModel>(Models.ALICE_MODEL, Models.YANDEX_MODEL)
            this.mYazekaAppMainApplicationComponent.mApplication
            this.mYazekaAppMainApplicationComponent.cacheSpeechKitInitializerImpl()
            this.mYazekaAppMainApplicationComponent.mApplication
            // Argument order must match the holder's constructor. Here the dialog host and the
            // empty Optional sit between the common preferences and the geolocation provider.
            val result = AliceCloudEngineComponentHolder(
                application,
                provideUriHandlerWrapper,
                directivesHandler,
                provideMusicManagerOptional,
                permissionManager,
                externalRestrictionsManager,
                launcher,
                darkTheme,
                provideMarketCheckoutWidgetProvider2,
                dialogId,
                commonInitPreferences,
                optionalEmpty,
                provideAliceCloudGeolocationProvider,
            )
            // Stored before returning so that the many later calls from the second-view builder
            // reuse this holder instead of rebuilding it.
            this.mAliceCloudEngineComponentHolderInstance = result
            return result
        }
        return aliceCloudEngineComponentHolder
    }

    /**
     * Created once from the application's music manager, the context of a fresh visual context
     * provider and the main activity's lifecycle, then stored through the also block.
     */
    fun cacheAliceCloudPlayerControllerFactory(): AliceCloudPlayerControllerFactory {
        return this.mAliceCloudPlayerControllerFactoryInstance
            ?: run {
                AliceCloudPlayerControllerFactory(
                    this.mYazekaAppMainApplicationComponent.cacheMusicManager(),
                    accessVisualContextProvider().context,
                    this.mYazekaBrowserMainActivityComponent
                        .cacheYandexBrowserMainActivity().lifecycle,
                ).also { this.mAliceCloudPlayerControllerFactoryInstance = it }
            }
    }

    /**
     * Builds the second-view controller once. Along the way it uses or creates the engine holder,
     * container provider, div logger, permission manager, open-full controller, player factory and
     * the optional feature pieces. The instance is stored at the end and returned on every later
     * call.
     */
    fun cacheAliceCloudSecondViewController(): AliceCloudSecondViewController {
        val controller = this.mAliceCloudSecondViewControllerInstance
            ?: run {
                // The first constructor argument is a fresh visual context provider, not a cached
                // object.
                val imageSearchToCloud = accessVisualContextProvider()
                val engineComponentHolder = this.cacheAliceCloudEngineComponentHolder()
                val yazekaBrowserMainActivityComponent = this.mYazekaBrowserMainActivityComponent
                val activityOrVoiceStateDispatcher =
                    yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                val app = this.mYazekaAppMainApplicationComponent.mApplication
                val context = this.mYazekaAppMainApplicationComponent.mApplication
                val mainRoot = yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

                // The reporter for the application context is wrapped so the Div2 view pool can
                // report through it.
                val reporter: Ak = _Collections.getReporter(context)
                val metrica = `AliceCloudModule$ViewPoolReporter`(reporter)

                val eventReporter = PilotActivityProviderImpl(this, 1, 9)
                val activeAwaiter = PilotActivityProviderImpl(this, 4, 9)
                // The Div2 action handler and the legacy one below are built from the same two
                // kinds of deferred handles. They differ only in the last argument to
                // AliceCloudModuleLambda, which is 0 here and 1 for the legacy path.
                val actionHandler = AliceCloudModuleLambda(activeAwaiter, eventReporter, 0)
                val div2ActionHandler = AliceCloud2DivActionHandler(actionHandler, 0)

                val containerProvider = this.cacheAliceCloudContainerProvider()
                // The lambda captures the container provider. This is the same cached instance
                // that the controller receives later.
                val divPathUtils = DivPathUtils(
                    DaggerWarmedUpYandexBrowserMainActivityComponentLambda(containerProvider, 16)
                )

                val divLogger = this.cacheJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLogger()
                val getBackgroundColor = PilotActivityProviderImpl(this, 2, 9)
                val cacheChromiumUrlFetcherFactory =
                    this.mYazekaAppMainApplicationComponent.cacheChromiumUrlFetcherFactory()
                val updatedTabFactory = UpdatedTabFactory(
                    context,
                    cacheChromiumUrlFetcherFactory,
                    this.mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
                )
                val optional = Optional(
                    AliceDivLottieExtensionHandlerFactory(updatedTabFactory)
                )
                // The errors reporter factory is included only when the application's DivKit
                // runtime error reporting flag is on; otherwise the Div2 context gets
                // Optional.Empty.
                val isAliceDivkitRuntimeErrorsReportingFeatureEnabled =
                    this.mYazekaAppMainApplicationComponent.mFeaturesDIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE_isEnabled
                val div2ErrorsReporterFactoryOptional =
                    if (isAliceDivkitRuntimeErrorsReportingFeatureEnabled) {
                        Optional(
                            YazekaAppMainApplicationComponentDivErrorsReporterFactoryImpl(
                                this.mYazekaAppMainApplicationComponent,
                                0
                            )
                        )
                    } else {
                        Optional.Empty
                    }

                // The Div2 context brings together the activity, the application, the action
                // handler, path utilities, logger, Lottie extension factory and optional error
                // reporting. The deferred handle of type DivLottieLogger comes from this
                // component.
                val provideDiv2Context: Div2Context = AliceCloudModule.provideDiv2Context(
                    activityOrVoiceStateDispatcher,
                    app,
                    mainRoot,
                    metrica,
                    div2ActionHandler,
                    divPathUtils,
                    divLogger,
                    getBackgroundColor as Lazy<DivLottieLogger>,
                    optional,
                    div2ErrorsReporterFactoryOptional,
                    YazekaAppMainApplicationComponentProviderImpl(
                        this.mYazekaAppMainApplicationComponent,
                        21,
                        0
                    ),
                )

                val activityOrVoiceStateDispatcher2 = this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                val eventReporter2 = PilotActivityProviderImpl(this, 1, 9)
                val activeAwaiter2 = PilotActivityProviderImpl(this, 4, 9)
                val actionHandler2 = AliceCloudModuleLambda(activeAwaiter2, eventReporter2, 1)
                val legacyDivActionHandler = AliceCloud2LegacyDivActionHandler(actionHandler2, 0)
                // The legacy div context is built with its own action handler but reuses the
                // cached div logger. It gets the same kind of application-level handle as the Div2
                // context.
                val provideDivContext: DivContext = AliceCloudModule.provideDivContext(
                    context,
                    activityOrVoiceStateDispatcher2,
                    legacyDivActionHandler,
                    this.cacheJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLogger(),
                    YazekaAppMainApplicationComponentProviderImpl(
                        this.mYazekaAppMainApplicationComponent,
                        21,
                        0
                    )
                )

                // Reuses the permission manager if the engine holder build already created it.
                // Otherwise it creates one here and stores it, so both paths share a single
                // instance.
                val cacheAliceCloudPermissionManager = yazekaBrowserMainActivityComponent.let { component ->
                    this.mAliceCloudPermissionManagerInstance ?: run {
                        AliceCloudPermissionManager(
                            this.mYazekaAppMainApplicationComponent.mApplication,
                            component.cacheYandexBrowserMainActivity(),
                            component.cacheAliceCloudViewVisibilityController(),
                        ).also { this.mAliceCloudPermissionManagerInstance = it }
                    }
                }

                val aliceState = AliceCloudIntentHandler.DEFAULT_ALICE_STATE
                val engineComponentHolder2 = this.cacheAliceCloudEngineComponentHolder()

                // With the image-search flag on, the bridge is created once from the engine
                // holder, cached, and wrapped in a new Optional. With the flag off, the intent
                // handler gets Optional.Empty.
                val imageSearchToCloud2 = if (this.mFeaturesIMAGE_SEARCH_RESULT_TO_CLOUD_isEnabled) {
                    (this.mAliceCloud2ImageSearchToCloudInstance
                        ?: run {
                            AliceCloud2ImageSearchToCloud(
                                this.cacheAliceCloudEngineComponentHolder()
                            ).also { it2 ->
                                this.mAliceCloud2ImageSearchToCloudInstance = it2
                            }
                        }).let { Optional(it) }
                } else {
                    Optional.Empty
                }

                val intentHandler = AliceCloudIntentHandler(
                    engineComponentHolder2,
                    imageSearchToCloud2,
                )

                // This second call returns the instance stored by the first call above, so the
                // controller and the DivPathUtils lambda share one container provider.
                val containerProvider2 = this.cacheAliceCloudContainerProvider()
                val imageManager = this.mYazekaAppMainApplicationComponent.cacheImageManager()
                val resultLauncher = this.mYazekaBrowserMainActivityComponent.cacheAliceActivityResultLauncher()
                val clidProvider = PilotActivityProviderImpl(this, 3, 9)
                val providerHolder = ClidProviderHolder(clidProvider)

                val delegate = yazekaBrowserMainActivityComponent.cacheAliceCloudVisibilityControllerCommonDelegate()
                // Bars visibility tracking is built on the activity component's common visibility
                // delegate.
                val barsVisibilityTracker = PushTokenHistograms(delegate, 18)
                val onboardingFacade = PilotActivityProviderImpl(this, 0, 9)

                // The screen info reporter is cached across calls, but each build wraps it in a
                // new Optional. It holds the engine holder only through a Lazy handle.
                val screenInfoReporter = (this.mAliceAppScreenInfoReporterInstance
                    ?: run {
                        AliceAppScreenInfoReporter(
                            PilotActivityProviderImpl(this, 1, 9) as Lazy<AliceCloudEngineComponentHolder>,
                            YazekaAppMainApplicationComponentProviderImpl(
                                this.mYazekaAppMainApplicationComponent,
                                84,
                                0
                            ),
                        ).also { this.mAliceAppScreenInfoReporterInstance = it }
                    }).let { Optional(it) }

                val engineComponentHolder3 = this.cacheAliceCloudEngineComponentHolder()
                val configuration = SearchAppAliceCloudLogger()
                val guidProvider = PilotActivityProviderImpl(
                    yazekaBrowserMainActivityComponent,
                    11,
                    12
                )
                val querySetter = PilotActivityProviderImpl(
                    yazekaBrowserMainActivityComponent,
                    74,
                    12
                )
                val activator = yazekaBrowserMainActivityComponent.cacheActivator()
                // The event builder combines two deferred handles from the activity component with
                // its activator.
                val reportEventBuilder = ReportEventBuilder(guidProvider, querySetter, activator)

                val openFullController = this.cacheAliceCloud2OpenFullController()
                val intentStartHistogramsWrapper = this.mYazekaAppMainApplicationComponent.cacheIntentStartHistogramsWrapper()
                val controller = this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivityController()
                val dispatcher = this.mYazekaBrowserMainActivityComponent.cacheFrameDrawTimeDispatcher()
                // The reporter's fields are set after construction, inside apply. The observer and
                // the startup monitor are attached afterwards, once this block has finished.
                val streamController = AliceCloudHistogramReporter().apply {
                    this.a = intentStartHistogramsWrapper
                    this.b = controller
                    this.c = dispatcher
                    // The recorder from the AliceLib configuration is cast to AliceHistogramRecorder. Any other
                    // type throws ClassCastException here, before the controller is complete.
                    this.d = AliceLib.getInstance(context).mConfiguration.mHistogramRecorder as AliceHistogramRecorder
                }
                // The observer is created with the reporter and then stored back into it. That
                // two-way link exists before the observer is registered with the startup monitor.
                val metricsObserver = HistogramMetricsObserver(
                    streamController,
                    1
                ).also { streamController.e = it }
                // AliceLib is looked up again for the same application context, and its startup
                // monitor is both observed and stored on the reporter.
                val startupMonitor = AliceLib.getInstance(context).mStartupMonitor
                startupMonitor.addObserver(metricsObserver)
                streamController.f = startupMonitor

                val accessibilityManagerController = this.mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController()
                val minimumContentController = AliceCloudMinimumContentControllerImpl(PilotActivityProviderImpl(this, 0, 9))

                // The common delegate gathers onboarding, the optional screen info reporter, the
                // engine holder, logging, event building, the open-full controller, the histogram
                // reporter, accessibility, the dialog host, the minimum-content controller and a
                // deferred handle. The order must match its constructor.
                val engineDelegate = AliceCloudControllerCommonDelegate(
                    onboardingFacade,
                    screenInfoReporter,
                    engineComponentHolder3,
                    configuration,
                    reportEventBuilder,
                    openFullController,
                    streamController,
                    accessibilityManagerController,
                    this.mDialogId,
                    minimumContentController,
                    PilotActivityProviderImpl(this, 5, 9)
                )

                val context3 = this.mYazekaAppMainApplicationComponent.mApplication
                val engineHolder4 = this.cacheAliceCloudEngineComponentHolder()
                val cloudPreferences = CommonPreferencesWrapperImpl()
                val requestParamsProvider = SearchAppAliceCloudLogger()
                val locationProvider = this.mYazekaAppMainApplicationComponent.cacheAliceRequestParamsProviderImpl()
                val audioIO = AliceLib.getInstance(this.mYazekaAppMainApplicationComponent.mApplication).ioSDK()
                val engineHolder5 = this.cacheAliceCloudEngineComponentHolder()
                val metricsLogger = SelectionBoundary(20)
                // The vocalizer is built from the AliceLib IO SDK, the engine holder and a
                // SelectionBoundary. It is used only by the BaseHomeParser created below.
                val onboardingVocalizer = IOOnboardingVocalizer(
                    audioIO,
                    engineHolder5,
                    metricsLogger
                )
                // The parser is built from the application context, the engine holder, fresh
                // preferences and logger objects, the application's request params provider and
                // the vocalizer above.
                val baseHomeParser = BaseHomeParser(
                    context3,
                    engineHolder4,
                    cloudPreferences,
                    requestParamsProvider,
                    locationProvider,
                    onboardingVocalizer
                )

                // With the standalone unlocking flag on, the locked-screen controller is created
                // once, cached and wrapped; otherwise Optional.Empty is passed.
                val lockedScreenController = if (this.mFeaturesSTANDALONE_CLOUD_UNLOCKING_SUPPORT_isEnabled) {
                    (this.mAliceCloud2LockedScreenControllerInstance
                        ?: run {
                            AliceCloud2LockedScreenController(
                                context,
                                PilotActivityProviderImpl(this, 0, 9),
                                this.cacheAliceCloudEngineComponentHolder(),
                                let {
                                    val configuration2 = AliceLib.getInstance(this.mYazekaAppMainApplicationComponent.mApplication).ioSDK()
                                    val tokenProvider = this.cacheAliceCloudEngineComponentHolder()
                                    val audioPlayback = SelectionBoundary(20)
                                    IOOnboardingVocalizer(configuration2, tokenProvider, audioPlayback)
                                },
                            ).also { this.mAliceCloud2LockedScreenControllerInstance = it }
                        }).let { Optional(it) }
                } else {
                    Optional.Empty
                }

                val strategy = SearchAppAliceCloudLogger()
                // The navigation bar manager wrapper is cached across calls and wraps the activity
                // component's navigation bar manager. Each build puts it in a new Optional.
                val oemFeaturesManager = (this.mAliceCloud2NavigationBarManagerImplInstance
                    ?: run {
                        AliceCloud2NavigationBarManagerImpl(
                            this.mYazekaBrowserMainActivityComponent.cacheNavigationBarManagerImpl()
                        ).also { this.mAliceCloud2NavigationBarManagerImplInstance = it }
                    }).let { Optional(it) }

                val dialogsPool = this.mYazekaBrowserMainActivityComponent.cacheActivityCallbackDispatcher()
                // The application's standalone cloud flag picks the type: when true, an
                // AlertDialogBuilder over the main activity is used; when false, a FabPopupLayout.
                val lifecycleController: BrickLifecycleControllerFactory = if (this.mYazekaAppMainApplicationComponent.mFeaturesSTANDALONE_CLOUD_isEnabled) {
                    AlertDialogBuilder(this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity() as Any)
                } else {
                    FabPopupLayout()
                }

                val smartCampaignEligibility = this.cacheAliceCloudPlayerControllerFactory()
                val intentFilter = this.cacheAliceCloudEngineComponentHolder()
                val historyViewPortProvider = PilotActivityProviderImpl(this, 0, 9)
                val playerSwitchBridgeProvider = this.accessVisualContextProvider()
                val historyPolicy = this.mYazekaAppMainApplicationComponent.cacheMusicBarSwitchFactoryImpl()

                // The same choice is made again, producing a separate instance that goes to the QR
                // activity module rather than to the controller.
                val navigationBarManager = if (this.mYazekaAppMainApplicationComponent.mFeaturesSTANDALONE_CLOUD_isEnabled) {
                    AlertDialogBuilder(this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity() as Any)
                } else {
                    FabPopupLayout()
                }

                val qrActivityModule = QrActivityModule(
                    playerSwitchBridgeProvider,
                    historyPolicy,
                    navigationBarManager,
                )
                // The player bootstrapper receives the cached player factory, the engine holder
                // (passed twice, through the same cache), a deferred handle, the QR module and a
                // new minimum-content controller.
                val playerBootstrapper = AliceCloudPlayerBootstrapper(
                    smartCampaignEligibility,
                    intentFilter,
                    historyViewPortProvider,
                    qrActivityModule,
                    this.cacheAliceCloudEngineComponentHolder(),
                    AliceCloudMinimumContentControllerImpl(PilotActivityProviderImpl(this, 0, 9)),
                )
                val musicBarPlayerBootstrapperOptional = Optional(playerBootstrapper)

                AliceLib.getInstance(context).applicationComponent
                val startupMonitorProvider = PrefsProvider(13)
                val onConfigChangeListener = MordaStateNotifierImpl(0)
                val firebaseDecoder = this.mYazekaBrowserMainActivityComponent.accessRuntimeTester()
                val scopeRemovalListener = `AliceScreenUnlocker$STUB`.INSTANCE
                val app2 = this.mDialogId
                // The constructor takes twenty-four arguments in a fixed order. The optional
                // pieces (locked screen, navigation bar manager, player bootstrapper) are always
                // passed as Optional values, empty or present, and never as null.
                val pluginApi = AliceCloudSecondViewController(
                    imageSearchToCloud,
                    engineComponentHolder,
                    provideDiv2Context,
                    provideDivContext,
                    cacheAliceCloudPermissionManager,
                    intentHandler,
                    containerProvider2,
                    imageManager,
                    resultLauncher,
                    providerHolder,
                    barsVisibilityTracker,
                    engineDelegate,
                    baseHomeParser,
                    lockedScreenController,
                    strategy,
                    app2,
                    oemFeaturesManager,
                    dialogsPool,
                    lifecycleController,
                    musicBarPlayerBootstrapperOptional,
                    startupMonitorProvider,
                    onConfigChangeListener,
                    firebaseDecoder,
                    scopeRemovalListener
                )
                // Stored before returning, so both interface overrides return this same controller
                // from then on.
                this.mAliceCloudSecondViewControllerInstance = pluginApi
                pluginApi
            }
        return controller
    }

    /**
     * Built once from the application and a deferred handle. The Div2 logger from the AliceLib
     * configuration is cast to Div2Logger, and any other type throws ClassCastException before the
     * logger is stored.
     */
    fun cacheJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLogger(): AliceDivLogger {
        val logger = this.mJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLoggerInstance
            ?: run {
                val application = this.mYazekaAppMainApplicationComponent.mApplication
                val aliceCloudLibHost = PilotActivityProviderImpl(this, 0, 9)
                val lib = AliceLib.getInstance(application)
                AliceDivLogger(
                    application,
                    lib.mConfiguration.mDiv2Logger as Div2Logger,
                    aliceCloudLibHost,
                ).also { this.mJavaxInjectNamedValueAliceCloudDivLoggerAliceCloudDivLoggerInstance = it }
            }
        return logger
    }

    /**
     * Delegates to the cached builder, so the first call builds the whole graph and later calls
     * return the stored controller.
     */
    override fun getAliceCloudViewController(): AliceCloudSecondViewController {
        return cacheAliceCloudSecondViewController()
    }

    /**
     * Returns the same cached controller as getAliceCloudViewController, so both callers share one
     * instance.
     */
    override fun getCollapsingView(): AliceCloudSecondViewController {
        return cacheAliceCloudSecondViewController()
    }
}
