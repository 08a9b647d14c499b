/*
 * Hosts a web-based UI inside an AndroidX fragment. onCreate builds a per-fragment dependency
 * component and registers three string-keyed maps of native handlers for calls from the web page.
 * It wraps those maps in a JsApi and an AliceImplWebInterface, then starts the UI services. The
 * web interface is built lazily from that initializer, and onViewCreated moves its view into the
 * fragment's container. Two CompletableDeferred values link onCreate and onViewCreated: the load
 * coroutine started in onCreate waits for the view, then calls viewModel.load with the load
 * barrier. Lifecycle callbacks pass pause and resume to the web contents controller and tear it
 * down in onDestroy.
 */
package com.yandex.iot.ui.presentation

import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.js.VoidJsHandler
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import android.app.Activity
import com.yandex.iot.pulse.performance.PulseRecorderImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import com.yandex.iot.general.domain.js.handlers.AllContactsProvider
import androidx.fragment.app.UnrestoringFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galraro.logging.KLog
import com.google.common.collect.ImmutableMap
import com.yandex.browser.content.TexturedWebContentsController
import com.yandex.browser.content.TexturedWebContentsControllerFactory
import com.yandex.browser.iot.IotSdkWebInterfaceFacade
import com.yandex.browser.iot.IotUiSettingsImpl
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.div.svg.SvgDecoder
import com.yandex.divpro.di.NetworkModule
import com.yandex.divpro.di.ViewModule
import com.yandex.images.EmptyImageCache
import com.yandex.iot.alice.di.AliceModule
import com.yandex.iot.alice.js.handlers.SyncRemindersJsHandler
import com.yandex.iot.auth.js.domain.handlers.LoginJsHandler
import com.yandex.iot.auth.js.domain.handlers.LogoutJsHandler
import com.yandex.iot.authorization.domain.websync.WebSyncStatusManager
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.common.app.StartupTimeController
import com.yandex.iot.common.insets.InsetsWrapper
import com.yandex.iot.common.other.CloseDelegateHolder
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.iot.general.domain.js.handlers.CopyToClipboardJsHandler
import com.yandex.iot.general.domain.js.handlers.GetAllContactsJsHandler
import com.yandex.iot.general.domain.js.handlers.GetCurrentLocationJsHandler
import com.yandex.iot.general.domain.js.handlers.SaveFileJsHandler
import com.yandex.iot.general.domain.js.handlers.ShareFileJsHandler
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.media.control.js.MediaControlJsApiModule
import com.yandex.iot.media.control.js.MediaControlJsHandler
import com.yandex.iot.messenger.domain.js.AuthorizeMessengerUserJsHandler
import com.yandex.iot.messenger.domain.js.MessengerRegistrationStatusJsHandler
import com.yandex.iot.messenger.domain.js.OpenLocalFileJsHandler
import com.yandex.iot.permissions.domain.PermissionStatusManager
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.iot.qr.domain.QrReducer
import com.yandex.iot.quasar.domain.js.handlers.ForgetWifiJsHandler
import com.yandex.iot.quasar.domain.js.handlers.StopApDeviceJsHandler
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.saft.js.handlers.CloseMiniAppJsHandler
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.iot.splash.domain.HideSplashScreenJsHandler
import com.yandex.iot.storage.js.DeviceInfoSources
import com.yandex.iot.storage.js.GetNativeConfigurationJsHandler
import com.yandex.iot.tuya.activation.js.SetupIotDeviceJsHandler
import com.yandex.iot.ui.di.IotSdkUiDependencies
import com.yandex.iot.ui.di.UiModule
import com.yandex.iot.ui.domain.BlockingUiServices
import com.yandex.iot.ui.domain.UiLoadBarrier
import com.yandex.iot.url.config.UrlConfig
import com.yandex.iot.wakelock.domain.ApDevicePauseJsHandler
import com.yandex.iot.wakelock.domain.KeepScreenOnJsHandler
import com.yandex.iot.wakelock.domain.SettingsPageJsHandler
import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebModule
import com.yandex.iot.web.di.WebUiModule
import com.yandex.iot.web.domain.DefaultWebInterfaceProvider
import com.yandex.iot.web.domain.JsApi
import com.yandex.iot.web.domain.SystemBarController
import com.yandex.iot.web.domain.link.CommonLinkHandler
import com.yandex.iot.web.domain.url.UrlOverrideHandler
import com.yandex.iot.web.presentation.WebViewModel
import com.yandex.media.domain.interactor.VideoDownloadInteractor
import com.yandex.media.presentation.handlers.download.DownloadVideoJsHandler
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.payment.divkit.di.SelectModule
import com.yandex.paywall.js.handlers.PaywallJsHandler
import com.yandex.quasar.net.QuasarCommunicator
import com.yandex.quasar.sound.PairingSoundController
import com.yandex.xplat.xflags.EqOperation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import yads.AliceImplWebInterface
import com.yandex.iot.sdk.di.`DaggerSdkComponent$UiComponentImpl`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$UiComponentFactory`

/**
 * Both constructor values are kept for the fragment's lifetime. dependencyProvider is invoked at
 * the start of each onCreate rather than at construction, so the dependencies it returns are
 * resolved while the host activity is attached.
 */
class IotFragment(
    private val settings: IotUiSettingsImpl,
    private val dependencyProvider: () -> IotSdkUiDependencies
) : UnrestoringFragment() {

    // The fragment can't work without its settings, so it can't be created without arguments.
    constructor() : this(
        throw UninitializedPropertyAccessException("lateinit property settings has not been initialized"),
        { throw UninitializedPropertyAccessException("lateinit property settings has not been initialized") }
    )

    /**
     * Kept so that onDestroy can detach the callback registered at the end of onCreate.
     */
    var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Mirrors the canGoBack flag of the latest state from viewModel.uiStates. It is written by the
     * collector started in onViewCreated and stays false until the first state arrives.
     */
    var canGoBackOnState = false

    /**
     * This and the lateinit fields below it are assigned in onCreate from the UI or SDK component.
     * Reading any of them before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var closeDelegateHolder: CloseDelegateHolder

    /**
     * Assigned only after every handler and field has been resolved from it. It also backs the
     * child fragment factory, so children are built from the same component as this fragment.
     */
    lateinit var component: `DaggerSdkComponent$UiComponentImpl`

    lateinit var debugPanelSettings: IotSdkDependencies.DebugPanelSettings

    lateinit var dependencies: IotSdkUiDependencies

    lateinit var eventReporter: EventReporter

    lateinit var linkHandler: CommonLinkHandler

    /**
     * Resolved in onCreate and then handed to the load coroutine through loadBarrierDeferred, not
     * read directly from this field.
     */
    lateinit var loadBarrier: UiLoadBarrier

    lateinit var startupTimeController: StartupTimeController

    lateinit var systemBarController: SystemBarController

    /**
     * Supplies the root returned by onCreateView and the loading indicator that the UI-state
     * collector toggles.
     */
    lateinit var ui: IotFragmentUi

    lateinit var uiServices: BlockingUiServices

    lateinit var urlOverrideHandler: UrlOverrideHandler

    lateinit var webInterfaceFacade: IotSdkWebInterfaceFacade

    /**
     * Built at the end of onCreate's handler setup. It is consumed only by the webInterface lazy
     * initializer, which needs it together with webInterfaceProvider.
     */
    lateinit var webInterfaceInitializer: AliceImplWebInterface

    lateinit var webInterfaceProvider: DefaultWebInterfaceProvider

    lateinit var webSyncStatusManager: WebSyncStatusManager

    /**
     * Built on first access by passing the provider's interface through the initializer, so both
     * lateinit fields must be set first, meaning onCreate must have run. LazyThreadSafetyMode.NONE
     * adds no locking, so every access has to come from one thread. The lifecycle callbacks and
     * lifecycleScope coroutines that touch it here run on the main thread. The same instance
     * outlives view recreation, which is why onViewCreated detaches its view from any old parent.
     */
    val webInterface: IotWebInterface by lazy(LazyThreadSafetyMode.NONE) {
        webInterfaceInitializer.initialize(webInterfaceProvider.getWebInterface())
    }

    /**
     * Scoped to this fragment through the viewModels delegate. NewInstanceFactory creates
     * WebViewModel by reflection, so it needs a public no-argument constructor. The same instance
     * survives configuration changes while the fragment's ViewModelStore lives.
     */
    val viewModel by viewModels<WebViewModel>(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * One wrapper is shared by the UI component, the web interface initializer and the insets
     * listener set in onViewCreated. Its work is tied to lifecycleScope, so it ends when the
     * fragment is destroyed.
     */
    private val insetsWrapper = InsetsWrapper(lifecycleScope)

    /**
     * Supplies the SDK component that onCreate builds the per-fragment UI component from.
     */
    private val uiComponentProvider: `DaggerSdkComponent$UiComponentFactory` by ComponentProviderDelegate(
        `DaggerSdkComponent$UiComponentFactory`::class
    )

    /**
     * Completed in onCreate only after the UI services have started. The load coroutine awaits it,
     * so viewModel.load never sees a barrier before those services have run.
     */
    private val loadBarrierDeferred = CompletableDeferred<UiLoadBarrier>()

    /**
     * Completed with the root view at the end of onViewCreated. CompletableDeferred.complete
     * returns false and changes nothing once completed, so a recreated view does not start a
     * second load.
     */
    internal val viewPromise = CompletableDeferred<ViewGroup>()

    /**
     * Logs each construction with the instance's toString, so separate fragment instances can be
     * told apart in the logs.
     */
    init {
        KLog.i(TAG) { "($this) init()" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Performance marks bracket each phase of onCreate as start/finish pairs, with injection
        // and service start nested inside the overall create marks.
        viewModel.reportPerfMark("iot_fragment_create_start")
        KLog.i(TAG) { "($this) onCreate()" }
        // requireActivity throws IllegalStateException when the fragment is not attached. This
        // stops setup early instead of failing later inside the component.
        requireActivity()
        dependencies = dependencyProvider()

        viewModel.reportPerfMark("iot_fragment_inject_start")
        // The SDK component is shared state from the delegate. The UI component below is new on
        // every onCreate, so each fragment instance gets its own UI-scoped objects.
        val componentFactory = uiComponentProvider
        val hostActivity = requireActivity()
        val sdkComponent = componentFactory.sdkComponentImpl
        val context = sdkComponent.context
        // The module instances are created fresh here. The trailing arguments are the runtime
        // objects bound into the component: the host activity, this fragment, the settings and the
        // shared insets wrapper.
        val uiComponent = `DaggerSdkComponent$UiComponentImpl`(
            sdkComponent,
            UiModule(),
            dependencies,
            QrReducer(4),
            EmptyImageCache(24),
            SelectModule(1),
            QrJsApiModule(1),
            QrReducer(3),
            SvgDecoder(),
            QrJsApiModule(0),
            SvgDecoder(),
            EmptyImageCache(27),
            QrReducer(5),
            QrJsApiModule(4),
            WebLinkModule(5),
            EqOperation(5),
            MediaControlJsApiModule(),
            WebModule(4),
            ViewModule(27),
            NetworkModule(),
            SvgDecoder(),
            NetworkModule(),
            NetworkModule(),
            AliceModule(0),
            ViewModule(29),
            AliceModule(0),
            WebLinkModule(0),
            WebUiModule(0),
            WebUiModule(5),
            AliceModule(0),
            hostActivity,
            this,
            settings,
            insetsWrapper
        )

        // Each provider is read once here and the result kept in a field. Later code uses these
        // fields rather than asking the component again.
        ui = uiComponent.provideIotFragmentUiProvider.get()
        uiServices = uiComponent.blockingUiServicesProvider.get()
        uiComponent.intentHandlerProvider.get()
        linkHandler = uiComponent.commonLinkHandlerProvider.get()
        loadBarrier = uiComponent.uiLoadBarrierProvider.get()
        closeDelegateHolder = uiComponent.closeDelegateHolderProvider.get()
        uiComponent.linkSupportCheckerProvider.get()
        webSyncStatusManager = uiComponent.webSyncStatusManagerProvider.get()
        startupTimeController = sdkComponent.startupTimeControllerProvider.get()
        eventReporter = sdkComponent.eventReporterProvider.get()
        // These locals are captured now and passed to AliceImplWebInterface once the JsApi exists.
        val scriptGenerator = sdkComponent.jsScriptGeneratorProvider.get()
        val initializerUrlOverrideHandler = uiComponent.urlOverrideHandlerProvider.get()
        val initializerEventReporter = sdkComponent.eventReporterProvider.get()
        val urlChecker = sdkComponent.urlCheckerProvider.get()
        val splashActionConsumer = sdkComponent.provideSplashActionConsumerProvider.get()
        val initializerActivity = uiComponent.provideActivityProvider.get()
        val windowOpener = uiComponent.webWindowOpenerProvider.get()

        // The expected size is a presizing hint only. It equals the 22 entries put below, so
        // adding a handler without changing it still works.
        val handlers = ImmutableMap.builderWithExpectedSize<String, Any>(22)
        handlers.put(
            "hideSplashScreen",
            HideSplashScreenJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.provideSplashActionConsumerProvider.get(),
                sdkComponent.pulseRecorderImplProvider.get() as PulseRecorderImpl
            )
        )
        handlers.put(
            "forgetWifi",
            ForgetWifiJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.provideStationWifiIntentConsumerProvider.get()
            )
        )
        // Several keys reuse one handler class with different arguments (see also stopDiscovery,
        // syncReminders, openWifiSettings, showReviewPrompt and the MediaControl and CloseMiniApp
        // pairs). The class name alone does not tell which key an instance serves, so check the
        // key before changing one.
        handlers.put("stopPairingSound", SyncRemindersJsHandler(PairingSoundController(context), 2))
        handlers.put(
            "pauseApDevice",
            ApDevicePauseJsHandler(uiComponent.uiCoroutineScopeProvider.get(), QuasarCommunicator())
        )
        handlers.put(
            "stopApDevice",
            StopApDeviceJsHandler(uiComponent.uiCoroutineScopeProvider.get(), QuasarCommunicator())
        )
        handlers.put("stopDiscovery", SyncRemindersJsHandler(uiComponent.bleScanControllerProvider.get(), 1))
        handlers.put(
            "openSettingsPage",
            SettingsPageJsHandler(uiComponent.provideActivityProvider.get() as Activity, sdkComponent.eventReporterProvider.get())
        )
        handlers.put(
            "openWifiSettings",
            ForgetWifiJsHandler(1, uiComponent.provideActivityProvider.get(), sdkComponent.eventReporterProvider.get())
        )
        handlers.put(
            "showReviewPrompt",
            ForgetWifiJsHandler(2, uiComponent.provideActivityProvider.get(), sdkComponent.eventReporterProvider.get())
        )
        handlers.put("copyToClipboard", CopyToClipboardJsHandler(context))
        handlers.put("shareData", MediaControlJsHandler(uiComponent.provideActivityProvider.get() as Activity, 1))
        handlers.put(
            "shareFile",
            ShareFileJsHandler(
                uiComponent.provideActivityProvider.get() as Activity,
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.getCoroutineDispatchersProvider.get(),
                sdkComponent.eventReporterProvider.get()
            )
        )
        handlers.put("sendToAppMetrica", CopyToClipboardJsHandler(sdkComponent.eventReporterProvider.get()))
        handlers.put(
            "keepScreenOn",
            KeepScreenOnJsHandler(
                sdkComponent.sdkCoroutineScopeProvider.get(),
                sdkComponent.provideKeepScreenOnRequestConsumerProvider.get()
            )
        )
        handlers.put("setupIotDevice", SetupIotDeviceJsHandler())
        handlers.put("openMediaControl", MediaControlJsHandler(uiComponent.provideActivityProvider.get() as Activity, 0))
        handlers.put("closeMiniApp", CloseMiniAppJsHandler(uiComponent.getJsApiHandlersProvider.get(), 0))
        handlers.put("returnToHomeScreen", CloseMiniAppJsHandler(uiComponent.getJsApiHandlersProvider.get(), 1))
        handlers.put("hapticStandard", uiComponent.hapticStandardJsHandlerProvider.get())
        handlers.put(
            "syncReminders",
            SyncRemindersJsHandler(sdkComponent.getRemindersSynchronizerProvider.get(), 0)
        )
        uiComponent.uiCoroutineScopeProvider.get()
        handlers.put("forgetSatelliteDevice", SetupIotDeviceJsHandler(IotSatelliteCapabilities()))
        handlers.put("stopGlagolDiscovery", uiComponent.stopGlagolDiscoveryJsHandlerProvider.get())
        // buildOrThrow throws IllegalArgumentException if the same key was put twice, so a
        // duplicate handler name fails onCreate instead of silently replacing an entry.
        val handlerMap = handlers.buildOrThrow()

        // Presized for the 56 entries put below. The values are later treated as
        // AbstractPromiseJsHandler, so every entry here must be of that type.
        val promiseHandlers = ImmutableMap.builderWithExpectedSize<String, Any>(56)
        promiseHandlers.put(
            "login",
            LoginJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.authorizationFacadeProvider.get(),
                sdkComponent.startupTimeControllerProvider.get(),
                IotJsParsers(0),
                ViewModule(24)
            )
        )
        promiseHandlers.put(
            "logout",
            LogoutJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.authorizationFacadeProvider.get(),
                IotJsParsers(0),
                JsSerializers(0),
                ViewModule(24)
            )
        )
        // getUserInfo, bindPhone, getChildTokenCode and relogin share LogoutJsHandler with logout
        // but take different argument lists. Each key therefore gets its own instance configured
        // by those arguments.
        promiseHandlers.put(
            "getUserInfo",
            LogoutJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.authorizationFacadeProvider.get(),
                IotJsParsers(0),
                ViewModule(24),
                3
            )
        )
        promiseHandlers.put(
            "bindPhone",
            LogoutJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.authorizationFacadeProvider.get(),
                JsSerializers(0),
                ViewModule(24)
            )
        )
        promiseHandlers.put(
            "getChildTokenCode",
            LogoutJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.authorizationFacadeProvider.get(),
                ViewModule(24)
            )
        )
        promiseHandlers.put(
            "relogin",
            LogoutJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.authorizationFacadeProvider.get(),
                IotJsParsers(0),
                ViewModule(24),
                4
            )
        )
        // SaveFileJsHandler also backs saveFile, requestChangeConfiguration and
        // cancelDownloadVideo, each through a different argument list.
        promiseHandlers.put(
            "addPaymentCard",
            SaveFileJsHandler(
                sdkComponent.`provideOpenDialogConsumer$payment_releaseProvider`.get(),
                sdkComponent.authorizationFacadeProvider.get(),
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.getCoroutineDispatchersProvider.get(),
                WebModule(1)
            )
        )
        promiseHandlers.put("requestPermission", uiComponent.requestPermissionJsHandlerProvider.get())
        promiseHandlers.put("getPermissionStatus", GetNativeConfigurationJsHandler(PermissionStatusManager(context)))
        promiseHandlers.put("getCurrentWifiSsid", uiComponent.getCurrentWifiSsidJsHandlerProvider.get())
        promiseHandlers.put("getWifiList", uiComponent.getWifiListJsHandlerProvider.get())
        promiseHandlers.put("connectToWifi", uiComponent.connectToWifiJsHandlerProvider.get())
        promiseHandlers.put("getXTokenCode", uiComponent.getXTokenCodeJsHandlerProvider.get())
        promiseHandlers.put("getXTokenCodeV2", uiComponent.getXTokenCodeV2JsHandlerProvider.get())
        promiseHandlers.put("getAuthTokenCode", uiComponent.getAuthTokenCodeJsHandlerProvider.get())
        promiseHandlers.put("playPairingSound", uiComponent.playPairingSoundJsHandlerProvider.get())
        promiseHandlers.put("playAuthOnlyPairingSound", uiComponent.playAuthOnlyPairingSoundJsHandlerProvider.get())
        promiseHandlers.put("playIntroductionSound", uiComponent.playIntroductionSoundJsHandlerProvider.get())
        promiseHandlers.put("getApDeviceInfo", uiComponent.getApDeviceInfoJsHandlerProvider.get())
        promiseHandlers.put("getApDeviceWifiList", uiComponent.getApDeviceWifiListJsHandlerProvider.get())
        promiseHandlers.put("connectApDevice", uiComponent.connectApDeviceJsHandlerProvider.get())
        promiseHandlers.put("connectApDevicePkcs", uiComponent.connectApDevicePkcsJsHandlerProvider.get())
        promiseHandlers.put("getBleStatus", uiComponent.getBleStatusJsHandlerProvider.get())
        promiseHandlers.put("requestBlePermissions", uiComponent.requestBlePermissionsJsHandlerProvider.get())
        promiseHandlers.put("getBleDeviceWiFiList", uiComponent.getBleDeviceWiFiListJsHandlerProvider.get())
        promiseHandlers.put(
            "getMessengerRegistrationStatus",
            MessengerRegistrationStatusJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                uiComponent.getMessengerCallApiProvider.get(),
                IotJsParsers(0),
                JsSerializers(0)
            )
        )
        promiseHandlers.put(
            "authorizeMessengerUser",
            AuthorizeMessengerUserJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                uiComponent.getMessengerCallApiProvider.get(),
                IotJsParsers(0),
                JsSerializers(0)
            )
        )
        promiseHandlers.put("scanQr", uiComponent.scanQrJsHandlerProvider.get())
        promiseHandlers.put("scanQrV2", uiComponent.scanQrV2JsHandlerProvider.get())
        promiseHandlers.put("scanQrV3", uiComponent.scanQrV3JsHandlerProvider.get())
        promiseHandlers.put(
            "getDeviceInfo",
            GetNativeConfigurationJsHandler(
                DeviceInfoSources(context, sdkComponent.getIdProvider.get(), FlavorConfig()),
                IotJsParsers(0),
                JsSerializers(0)
            )
        )
        promiseHandlers.put(
            "getAllContacts",
            GetAllContactsJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                AllContactsProvider(context),
                sdkComponent.getCoroutineDispatchersProvider.get(),
                PermissionStatusManager(context),
                uiComponent.permissionRequestManagerProvider.get(),
                IotJsParsers(0)
            )
        )
        promiseHandlers.put(
            "getNotificationsStatus",
            GetNativeConfigurationJsHandler(context, IotJsParsers(0), JsSerializers(0))
        )
        // The saveFile dependencies are taken into locals before the put. The handler receives the
        // same activity, scope, dispatchers and reporter objects as the other entries built from
        // these providers.
        val saveFileActivity = uiComponent.provideActivityProvider.get() as Activity
        val saveFileScope = uiComponent.uiCoroutineScopeProvider.get()
        val saveFileDispatchers = sdkComponent.getCoroutineDispatchersProvider.get()
        val saveFileReporter = sdkComponent.eventReporterProvider.get()
        uiComponent.permissionRequestManagerProvider.get()
        promiseHandlers.put(
            "saveFile",
            SaveFileJsHandler(saveFileActivity, saveFileScope, saveFileDispatchers, saveFileReporter)
        )
        promiseHandlers.put(
            "openSystemGallery",
            OpenLocalFileJsHandler(
                uiComponent.provideActivityProvider.get() as Activity,
                sdkComponent.eventReporterProvider.get()
            )
        )
        promiseHandlers.put(
            "getCurrentLocation",
            GetCurrentLocationJsHandler(
                sdkComponent.context,
                uiComponent.uiCoroutineScopeProvider.get(),
                PermissionStatusManager(context),
                uiComponent.permissionRequestManagerProvider.get(),
                IotJsParsers(0)
            )
        )
        promiseHandlers.put(
            "obtainHostMetrics",
            LoginJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.startupTimeControllerProvider.get(),
                sdkComponent.appSessionIdHolderProvider.get(),
                IotJsParsers(0)
            )
        )
        promiseHandlers.put(
            "isSpeakerInSameNetwork",
            uiComponent.provideIsSpeakerInSameNetworkJsHandlerProvider.get()
        )
        promiseHandlers.put(
            "requestChangeConfiguration",
            SaveFileJsHandler(
                UrlConfig(FlavorConfig(), sdkComponent.getUrlsProvider.get()),
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.getCoroutineDispatchersProvider.get(),
                sdkComponent.configRepositoryProvider.get() as ConfigRepository
            )
        )
        // Shares the cast used for requestChangeConfiguration. If the provider returned another
        // type, the cast would throw ClassCastException during onCreate.
        val configRepository = sdkComponent.configRepositoryProvider.get() as ConfigRepository
        uiComponent.uiCoroutineScopeProvider.get()
        promiseHandlers.put(
            "getNativeConfiguration",
            GetNativeConfigurationJsHandler(configRepository, IotJsParsers(0))
        )
        // The handler's parser skips JSON keys it does not know instead of throwing on them, so
        // extra fields sent by the page do not fail the call.
        promiseHandlers.put(
            "showPaywall",
            PaywallJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                FlavorConfig(),
                uiComponent.getPaywallLauncherProvider.get(),
                Json { ignoreUnknownKeys = true }
            )
        )
        promiseHandlers.put("requestSatelliteState", uiComponent.requestSatelliteStateJsHandlerProvider.get())
        promiseHandlers.put("pushSatelliteState", uiComponent.pushSatelliteStateJsHandlerProvider.get())
        promiseHandlers.put("cancelSatelliteOta", uiComponent.cancelSatelliteOtaJsHandlerProvider.get())
        promiseHandlers.put("checkSatelliteUpdates", uiComponent.checkSatelliteUpdatesJsHandlerProvider.get())
        promiseHandlers.put("openSatelliteOnboarding", uiComponent.openSatelliteOnboardingJsHandlerProvider.get())
        promiseHandlers.put("startSatelliteOtaUpdate", uiComponent.startSatelliteOtaUpdateJsHandlerProvider.get())
        promiseHandlers.put("openSatelliteMusicPlayer", uiComponent.openMusicPlayerJsHandlerProvider.get())
        promiseHandlers.put(
            "startVoiceprintEnrollment",
            uiComponent.startVoicePrintEnrollmentJsHandlerProvider.get()
        )
        promiseHandlers.put("getUsersWithVoiceprints", uiComponent.getUsersWithVoicePrintJsHandlerProvider.get())
        promiseHandlers.put("removeVoiceprint", uiComponent.removeVoicePrintJsHandlerProvider.get())
        promiseHandlers.put("getYandexIoDeviceId", uiComponent.getYandexIoDeviceIdJsHandlerProvider.get())
        promiseHandlers.put(
            "cancelDownloadVideo",
            SaveFileJsHandler(
                uiComponent.uiCoroutineScopeProvider.get(),
                sdkComponent.getCoroutineDispatchersProvider.get(),
                sdkComponent.eventReporterProvider.get(),
                VideoDownloadInteractor(Div2CardSpec(JsSerializers(context), 28))
            )
        )
        promiseHandlers.put("requestGiftsAsync", uiComponent.requestGiftsAsyncJsHandlerProvider.get())
        promiseHandlers.put("launchGiftsScreen", uiComponent.launchGiftsScreenJsHandlerProvider.get())
        promiseHandlers.put("launchSubscriptionScreen", uiComponent.launchDivPaywallHandlerProvider.get())
        // Like the first map, building fails on a duplicate key. The same name may still appear in
        // two different maps, because each map is built separately.
        val promiseHandlerMap = promiseHandlers.buildOrThrow()

        // Presized for the 12 entries put below. These values are later treated as
        // VoidWithCallbacksJsHandler.
        val observingHandlers = ImmutableMap.builderWithExpectedSize<String, Any>(12)
        observingHandlers.put("startDiscovery", uiComponent.startDiscoveryJsHandlerProvider.get())
        observingHandlers.put("provideConfig", uiComponent.provideConfigJsHandlerProvider.get())
        observingHandlers.put("provideConfigV2", uiComponent.provideConfigV2JsHandlerProvider.get())
        observingHandlers.put("provideAuthOnlyConfig", uiComponent.provideAuthOnlyConfigJsHandlerProvider.get())
        observingHandlers.put("provideCloudConfig", uiComponent.provideCloudConfigJsHandlerProvider.get())
        observingHandlers.put("connectSatellite", uiComponent.connectSatelliteJsHandlerProvider.get())
        observingHandlers.put("observeSatelliteState", uiComponent.observeSatelliteStateJsHandlerProvider.get())
        observingHandlers.put(
            "observePairedSatelliteDevices",
            uiComponent.observePairedSatelliteDevicesJsHandlerProvider.get()
        )
        observingHandlers.put("observeSatelliteOta", uiComponent.observeSatelliteOtaJsHandlerProvider.get())
        observingHandlers.put("observeSatelliteMusicState", uiComponent.observeMusicStateJsHandlerProvider.get())
        observingHandlers.put("startGlagolDiscovery", uiComponent.startGlagolDiscoveryJsHandlerProvider.get())
        val downloadScope = uiComponent.uiCoroutineScopeProvider.get()
        val downloadDispatchers = sdkComponent.getCoroutineDispatchersProvider.get()
        val downloadReporter = sdkComponent.eventReporterProvider.get()
        uiComponent.permissionRequestManagerProvider.get()
        // The video download interactor is passed as its provider, not as an instance. Resolving
        // it is left to the handler instead of happening during onCreate.
        observingHandlers.put(
            "downloadVideo",
            DownloadVideoJsHandler(
                downloadScope,
                downloadDispatchers,
                downloadReporter,
                sdkComponent.`provideAuthorizationStateFlow$authorization_releaseProvider`.get(),
                IotJsParsers(0),
                uiComponent.videoDownloadInteractorProvider
            )
        )
        val observingHandlerMap = observingHandlers.buildOrThrow()

        // Generic casts are erased at runtime, so these casts check nothing here. A value of the
        // wrong type in a map shows up as ClassCastException only when JsApi reads that entry as
        // the declared handler type.
        @Suppress("UNCHECKED_CAST")
        val jsApi = JsApi(
            handlerMap as Map<String, VoidJsHandler>,
            promiseHandlerMap as Map<String, AbstractPromiseJsHandler>,
            observingHandlerMap as Map<String, VoidWithCallbacksJsHandler>,
            sdkComponent.jsEvaluatorProvider.get(),
            sdkComponent.eventReporterProvider.get(),
            uiComponent.getIotFeatureProvider.get(),
            sdkComponent.loadUrlBarrierManagerProvider.get()
        )
        // This object holds everything the web interface needs. Nothing is created from it until
        // webInterface is first read.
        webInterfaceInitializer = AliceImplWebInterface(
            scriptGenerator,
            initializerUrlOverrideHandler,
            initializerEventReporter,
            urlChecker,
            splashActionConsumer,
            initializerActivity,
            windowOpener,
            jsApi,
            sdkComponent.jsEvaluatorProvider.get(),
            settings,
            insetsWrapper,
            sdkComponent.startupTimeControllerProvider.get()
        )
        systemBarController = uiComponent.systemBarControllerProvider.get()
        debugPanelSettings = sdkComponent.getPanelSettingsProvider.get() as IotSdkDependencies.DebugPanelSettings
        urlOverrideHandler = uiComponent.urlOverrideHandlerProvider.get()
        webInterfaceFacade = sdkComponent.getWebInterfaceFacadeProvider.get()
        webInterfaceProvider = uiComponent.provideWebInterfaceProvider.get()
        // The component is stored last, after every field has been filled from it, and the child
        // fragment factory reads it immediately below.
        component = uiComponent

        viewModel.reportPerfMark("iot_fragment_inject_finish")

        // AndroidX requires the fragment factory to be set before super.onCreate, because child
        // fragments are created through it during that call.
        childFragmentManager.fragmentFactory = InjectingFragmentFactory(component)

        // Passing null instead of savedInstanceState stops the fragment manager from restoring
        // saved child fragments, so this fragment always starts without restored state.
        super.onCreate(null)

        viewModel.reportPerfMark("iot_fragment_start_services_start")
        // The tracer takes a (service, stage) pair and reports it to the view model. The same
        // function goes to the services through ServiceParams and is used here for the overall
        // Starting and Started stages.
        val tracer: (Pair<String, String>) -> Unit = { (service, stage) ->
            viewModel.reportServiceStage(service, stage)
        }
        val params = ServiceParams(tracer)
        KLog.d("$TAG($this)") { "Starting UiServices..." }
        tracer("UiServices" to "Starting")
        uiServices.start(params)
        KLog.d("$TAG($this)") { "Started UiServices" }
        tracer("UiServices" to "Started")
        viewModel.reportPerfMark("iot_fragment_start_services_finish")

        // Runs only after uiServices.start has returned, so anything awaiting the barrier also
        // waits for the services.
        loadBarrierDeferred.complete(loadBarrier)

        // Waits for two things in order: the view, completed at the end of onViewCreated, then the
        // barrier, already completed above. The load therefore happens once, after the first view
        // exists. Cancelling lifecycleScope on destroy drops the wait if no view was ever created.
        lifecycleScope.launch {
            viewPromise.await()
            viewModel.load(webInterface, loadBarrierDeferred.await())
        }

        // Created enabled, so while it is registered every back press goes to the view model.
        // Registering it with this fragment as lifecycle owner means the dispatcher uses it only
        // while the fragment is at least STARTED.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        backPressedCallback = callback
        viewModel.reportPerfMark("iot_fragment_create_finish")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root held by the UI object from onCreate, so each view creation for this
        // fragment instance gets that same root.
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.reportPerfMark("iot_fragment_view_created_start")
        KLog.i(TAG) { "($this) onViewCreated()" }

        // The web view is placed in this container, not in the root itself.
        val containerView: ViewGroup = view.findViewById(`IotFragmentUi$Companion`.iotContainer)
        viewModel.reportPerfMark("iot_fragment_view_created_add_web_view_start")
        (webInterface.view.parent as? ViewGroup)?.removeView(webInterface.view)
        containerView.addView(webInterface.view)
        viewModel.reportPerfMark("iot_fragment_view_created_add_web_view_finish")

        val uiStates = viewModel.uiStates
        // Each emitted state updates the back-navigation flag and the loading indicator. The
        // collection runs on lifecycleScope, so it lasts until the fragment itself is destroyed.
        lifecycleScope.launch {
            uiStates.collect { state ->
                canGoBackOnState = state.canGoBack
                ui.setLoadingIndicatorVisible(state.isLoadingIndicatorVisible)
            }
        }

        // Authorization URLs go to the override handler with the URL alone. External URLs below
        // also receive the view model as a second argument.
        val authorizationUrls = viewModel.authorizationUrlRequests.map { request -> request.url }
        lifecycleScope.launch {
            authorizationUrls.collect { url ->
                urlOverrideHandler.handleUrl(url)
            }
        }

        val webViewModel = viewModel
        val overrideHandler = urlOverrideHandler
        // onEach attaches the handling to the flow, and the bare collect() in the coroutine below
        // is the terminal call that drives it.
        val externalUrls = webViewModel.externalUrlRequests
            .map { request -> request.url }
            .onEach { url -> overrideHandler.handleUrl(url, webViewModel) }
        lifecycleScope.launch {
            externalUrls.collect()
        }
        viewModel.reportPerfMark("iot_fragment_view_created_finish")

        // Completed after the collectors are launched, which releases the load coroutine from
        // onCreate. The cast throws ClassCastException if the root is not a ViewGroup.
        viewPromise.complete(view as ViewGroup)

        // Each insets dispatch on the root is copied into the shared wrapper. The listener returns
        // the insets unchanged rather than consumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            insetsWrapper.setWindowInsets(insets)
            insets
        }
    }

    override fun onDestroy() {
        KLog.i(TAG) { "($this) onDestroy()" }
        // The callback is also tied to this fragment's lifecycle when registered. Removing it here
        // detaches it at the start of destruction.
        backPressedCallback?.remove()
        super.onDestroy()
        // Destroys the web contents once, or drops a request that hasn't created them yet.
        val wrapper = webInterface.wrapper
        // The flag is set before either branch runs, so later calls skip this block whichever path
        // was taken. With a live controller, the pending-request branch is skipped by the return.
        // Without one, the pending request loses its factory reference and the wrapper drops it.
        if (!wrapper.isDestroyed) {
            wrapper.isDestroyed = true
            val controller = wrapper.controller as TexturedWebContentsController?
            if (controller != null) {
                controller.destroy()
                return
            }
            val pendingRequest = wrapper.pendingRequest as TexturedWebContentsControllerFactory.PendingRequest?
            if (pendingRequest != null) {
                pendingRequest.mWebContentsControllerFactory = null
                wrapper.pendingRequest = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause goes to the web contents controller through the wrapper's runOrPostpone, the same
        // path onResume uses, so both calls take one route.
        webInterface.wrapper.runOrPostpone { webContentsController ->
            webContentsController.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both are injected in onCreate() and must be there by now.
        webInterfaceFacade
        debugPanelSettings
        webInterface.wrapper.runOrPostpone { webContentsController ->
            webContentsController.onResume()
        }
        // The system bar styles are reapplied from the current toggles on every resume, so a style
        // changed elsewhere while paused is restored when the fragment returns.
        systemBarController
            .run { setSystemBarStyle(relevantToggles.statusBarStyle, relevantToggles.navigationBarStyle) }
    }

    override fun onStart() {
        super.onStart()
        // Creates the web interface if it doesn't exist yet.
        webInterface
    }

    override fun onStop() {
        super.onStop()
        // Reading the lazy property here has the same effect as in onStart: it creates the web
        // interface if it does not exist yet.
        webInterface
    }

    private companion object {
        /**
         * Used as the log tag for the lifecycle messages and combined with the instance in the
         * service start logs.
         */
        const val TAG = "IotFragment"
    }
}
