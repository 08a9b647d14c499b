/*
 * Builds and drives one smart-camera mode view for a camera screen. initialize must run first to
 * store the ModeDependencies and camera UI facade. getView then loads the native library and fills
 * an IotSdkDependencies bag with collaborators. It picks a CameraModeFacadeFactory by mode string
 * ("text", "smartcamera", "homework", or any other value as the search mode), wraps it in a
 * RealtimeDetectionModeController and publishes the bag in modeHolder. The other callbacks reach
 * that controller through modeHolder and do nothing, or return false, while it is null; deactivate
 * clears modeHolder, so they stay inert until getView runs again.
 */
package ru.yandex.searchplugin.smartcamera.controller

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.CameraListener
import com.yandex.smartcam.ModeAction
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.SmartCameraConfiguration
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.ToolbarController
import com.yandex.smartcam.UiConfiguration
import com.yandex.smartcam.analytics.AppMetricaSessionAwareReporter
import com.yandex.smartcam.analytics.BaseReporterImpl
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.camera.SmartcamCameraManager
import com.yandex.smartcam.camera.preview.SmartcamCameraView
import com.yandex.smartcam.core.CameraModeFacadeFactory
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.menu.MenuControllerImpl
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl
import com.yandex.smartcam.screen.histograms.`ModeInitHistogramRecorder$recordHistogram$1`
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher
import com.yandex.smartcam.tracking.NativeLibLoader
import com.yandex.smartcam.tracking.TrackerConfiguration
import com.yandex.smartcamera.homework.config.HomeworkModeConfig
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.screen.common.mode.ExtendedCameraModeController
import com.yandex.smartcamera.screen.common.mode.ModeDependencies
import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController
import com.yandex.smartcamera.search.SearchModeConfig
import com.yandex.smartcamera.search.detection.online.OnlineDetectorParams
import com.yandex.smartcamera.search2.SearchV2ModeConfig
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory
import com.yandex.smartcamera.search2.TabsConfig
import com.yandex.smartcamera.text.config.TextModeConfig
import com.yandex.smartcamera.text.config.UiConfig
import io.noties.markwon.MarkwonVisitorImpl
import kotlin.text.`Regex$$ExternalSyntheticLambda0`
import ru.yandex.mt.translate.dialog.mode.DialogItem
import ru.yandex.searchplugin.MainActivityProvider
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0
import ru.yandex.searchplugin.portal.api2.DivBenderHeader
import ru.yandex.searchplugin.portal.api2.DivNtp
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import ru.yandex.searchplugin.smartcamera.SearchAppLinkOpener
import ru.yandex.searchplugin.smartcamera.SearchAppSmartCameraOkHttpClientFactory
import ru.yandex.searchplugin.smartcamera.SmartCameraDetectionModeHolder
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$$ExternalSyntheticLambda4`
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5`
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import ru.yandex.searchplugin.smartcamera.qr.SmartCameraScreenQrScannerInitializer
import ru.yandex.searchplugin.smartcamera.screen.CameraDeactivator
import ru.yandex.searchplugin.smartcamera.serverconfig.ServerModeConfig
import ru.yandex.searchplugin.snackbar.`YandexSnackbar$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl
import ru.yandex.video.player.provider.DrmTypeProvider
import unicorn.core.`Store$$ExternalSyntheticLambda1`
import unicorn.core.`Store$$ExternalSyntheticLambda2`
import yads.AliceMenuActionsHandler
import yads.AliceV2ChatListViewController
import yads.DebugSettings
import yads.HomeworkRedirectToAliceConfig
import yads.WebViewBuilder
import ru.yandex.mt.translate.dialog.mode.`DialogItem$Builder`
import com.yandex.smartcamera.search2.`SearchV2ModeConfig$Builder`

/**
 * Constructor collaborators are shared by every mode branch of getView. overriddenLifecycle, when
 * non-null, replaces the lifecycle passed to getView everywhere a lifecycle is handed on.
 * cameraMode selects the branch. configOverride's searchUrl, webUrl and detectorUrl feed only the
 * search (else) branch.
 */
class SmartCameraScreenModeController(
    val activity: FragmentActivity,
    val webViewPageApiFactory: AliceMenuActionsHandler,
    okHttpClientFactoryProvider: com.yandex.yatagan.Lazy<Any>,
    val userInfoProvider: UserInfoProviderImpl,
    val linkOpener: SearchAppLinkOpener,
    val imageManager: com.yandex.yatagan.Lazy<Any>,
    val overriddenLifecycle: Lifecycle?,
    val cameraMode: String,
    val configOverride: ServerModeConfig?,
    val logParamsProvider: DefaultSmartCameraLogParamsProvider,
    val qrScannerInitializer: SmartCameraScreenQrScannerInitializer,
    val nativeLibManager: ArcadiaNativeLibManagerImpl,
    val histogramRecorder: HistogramRecorder,
    val imageProcessor: SmartCameraImageProcessor,
    val themeProvider: ThemeProvider,
    val toolbarController: ToolbarController,
    val appSettingsProvider: DrmTypeProvider,
    val speechKitInitializer: `YandexSnackbar$$ExternalSyntheticLambda0`,
) : ExtendedCameraModeController {

    /**
     * Resolved once at construction by calling get on the lazy provider and casting. A provider
     * yielding any other type makes construction throw ClassCastException rather than failing
     * later in getView.
     */
    val okHttpClientFactory: SearchAppSmartCameraOkHttpClientFactory =
        okHttpClientFactoryProvider.get() as SearchAppSmartCameraOkHttpClientFactory

    /**
     * Adapts nativeLibManager's synchronous load to the NativeLibLoader interface. The same
     * instance is stored as panelSettings in the dependency bag and passed directly to the
     * homework controller.
     */
    val nativeLibLoader: NativeLibLoader =
        object : NativeLibLoader {
            override fun loadLibSync() {
                nativeLibManager.loadLibSync()
            }
        }

    /**
     * Set by onCaptureButtonInitialized. createExternalCameraControls reads it through a lambda,
     * so a button controller that arrives after getView is still picked up.
     */
    var captureButtonController: SmartCameraCaptureButtonController? = null

    /**
     * Non-null only from the end of a successful getView until deactivate. Its aliceLanguage field
     * holds the RealtimeDetectionModeController and its authorizationApi field holds the camera UI
     * facade; every callback below casts those fields back to these types.
     */
    var modeHolder: IotSdkDependencies? = null

    /**
     * Assigned only in initialize; getView reads it first, so calling getView before initialize
     * throws UninitializedPropertyAccessException.
     */
    lateinit var modeDependencies: ModeDependencies

    /**
     * Copied from modeDependencies in initialize and, like it, unusable before that call.
     */
    lateinit var cameraUiFacade: CameraUiFacadeImplV2

    /**
     * Adds to the live controller's listener list. When no view is active the listener is dropped,
     * not queued for a later getView.
     */
    override fun addCameraListener(listener: CameraListener) {
        modeHolder?.let {
            (it.aliceLanguage as RealtimeDetectionModeController).cameraListeners.add(listener)
        }
    }

    /**
     * Empties and hides the overlay container of the facade passed in. It also hides the overlay
     * of the facade stored in the holder, which may be a different instance. Clearing modeHolder
     * afterwards turns every forwarding callback into a no-op.
     */
    override fun deactivate(uiFacade: CameraUiFacadeImplV2) {
        val overlayContainer = uiFacade.getOverlayContainer()
        overlayContainer.removeAllViews()
        overlayContainer.visibility = View.GONE

        modeHolder?.let {
            (
                    it.authorizationApi as CameraUiFacadeImplV2
                    ).getOverlayContainer().visibility = View.GONE
        }

        modeHolder = null
    }

    /**
     * Assembles the whole mode. Shared collaborators go into an IotSdkDependencies bag, a
     * mode-specific factory is built from them, and a RealtimeDetectionModeController is bound to
     * the new SmartCameraView. The bag is stored as modeHolder only as the last step, so if
     * anything throws, the previous holder stays in place.
     */
    override fun getView(lifecycle: Lifecycle): View {
        // Loads the native library synchronously on the calling thread before any camera objects
        // exist.
        nativeLibManager.loadLibSync()

        val smartCameraViewfinderController = modeDependencies.viewfinderController
        val menuControllerImpl = modeDependencies.menuController
        // Serves as the delayedCloseAction for the smartcamera close action and for the
        // search-mode factory.
        val delayedCloseAction = MainActivityProvider(modeDependencies.screenParamsProvider, 16)
        val modeFeedbackControllerImpl = modeDependencies.modeFeedbackController
        val modeDeactivator = modeDependencies.cameraDeactivator
        val navigationModeSwitcher = modeDependencies.modeSwitcher
        val smartCameraView = SmartCameraView(activity)

        // Hides the overlay of a previous holder, which matters when getView runs again without
        // deactivate. The current facade's overlay is shown again further down.
        modeHolder?.let {
            (
                    it.authorizationApi as CameraUiFacadeImplV2
                    ).getOverlayContainer().visibility = View.GONE
        }

        val webViewProvider = BroWebViewProvider(activity as AppCompatActivity, webViewPageApiFactory, linkOpener)
        val cameraUiFacade = this.cameraUiFacade
        val loadingTask = modeDependencies.cameraControlsProvider
        val cameraControls = createExternalCameraControls(cameraUiFacade)
        // A provider, not a facade: it is invoked only in the smartcamera and search branches, so
        // text and homework never create a QR scanner facade.
        val qrScannerFacadeProvider = `Regex$$ExternalSyntheticLambda0`(11, this, lifecycle)
        val cameraFacing = modeDependencies.initialCameraFacing
        // Compares openedFrom against one fixed source name. The flag is used only by
        // makeSearchUrl in the smartcamera and search branches.
        val isOpenedFromHuawei = logParamsProvider.openedFrom == "huawei"

        // Every collaborator assigned here is later read back with a cast, both in the branches
        // and for the RealtimeDetectionModeController. For example, coroutineDispatchers gets the
        // activity and is read as Activity, so each assigned type must match its later cast.
        val iotSdkDependencies = IotSdkDependencies()
        iotSdkDependencies.coroutineDispatchers = activity
        iotSdkDependencies.coroutineScope = userInfoProvider
        // The same lifecycle choice is applied to every factory and to the controller, by reading
        // this field back.
        iotSdkDependencies.webInterfaceFacade = overriddenLifecycle ?: lifecycle
        iotSdkDependencies.authorizationApi = cameraUiFacade
        iotSdkDependencies.analytics = imageManager
        iotSdkDependencies.idProvider = configOverride
        iotSdkDependencies.sdkSettings = appSettingsProvider
        iotSdkDependencies.panelSettings = nativeLibLoader
        iotSdkDependencies.urlsProvider = modeFeedbackControllerImpl
        iotSdkDependencies.onReportEvent = modeDeactivator
        iotSdkDependencies.remindersSynchronizer = navigationModeSwitcher
        iotSdkDependencies.systemBarColorRequestHandler = speechKitInitializer

        // Shows the overlay of the facade this view is being built for.
        cameraUiFacade.getOverlayContainer().visibility = View.VISIBLE

        val browserLauncher = SearchAppBrowserLauncher(activity, linkOpener)

        // mode equals cameraMode in every case. It picks the factory branch and is passed to
        // logging and to SmartCameraConfiguration.
        val mode = if (cameraMode == "smartcamera") {
            "smartcamera"
        } else {
            cameraMode
        }
        // Analytics events go to a session-aware reporter on the application context, wrapped
        // twice in BaseReporterImpl. They are tagged with the mode and the facade's current
        // request id.
        val logsProvider = LogsProviderImpl(
            logParamsProvider.appearance,
            Analytics(
                BaseReporterImpl(
                    BaseReporterImpl(
                        AppMetricaSessionAwareReporter(activity.applicationContext),
                        0
                    ),
                    1
                )
            ),
            mode,
            cameraUiFacade.getRequestId()
        )
        // The unlock-FPS feature is passed negated, as isDisabled, so the manager receives true
        // when that feature is off.
        val cameraManager = SmartcamCameraManager(
            smartCameraView.context,
            Features.SMART_CAMERA_UNLOCK_FPS.isDisabled,
            logsProvider
        )

        val feature = Features.SMART_CAMERA
        // Both debug switches come from the SMART_CAMERA feature parameters and default to false
        // when absent.
        val debugSettings = DebugSettings(
            ConfigCore.getParam(feature, "showDebugInfo", false),
            ConfigCore.getParam(feature, "logAnchors", false)
        )

        // The first flag is true except in homework and text modes. Dots animation comes from
        // config, the balloon flag from the dark-theme feature, and the remaining flags are fixed
        // true.
        val uiConfiguration = UiConfiguration(
            mode != "homework" && mode != "text",
            true,
            ConfigCore.getParam(feature, "enableDotsAnimation", false),
            Features.SMART_CAMERA_DARK_THEME_BALLOONS.isEnabled,
            true,
            true,
            true
        )

        val configuration = SmartCameraConfiguration(
            userInfoProvider,
            debugSettings,
            uiConfiguration,
            mode,
            TrackerConfiguration(true),
            cameraFacing
        )

        // Wraps okHttpClientFactory. It supplies every OkHttp network client created below and the
        // search client in the smartcamera branch.
        val supplier = `YandexSnackbar$$ExternalSyntheticLambda0`(okHttpClientFactory, 2)
        // Used only in the homework branch, as the explanation URL when no OCR URL is configured
        // and the generative solver is enabled.
        val searchUrl = "https://search.example/images-apphost/cbir-features?type=json&cbird=197"

        // Chooses the mode-specific facade factory. "text", "smartcamera" and "homework" have
        // their own setups, and any other mode string falls through to the search setup.
        val cameraModeFacadeFactory: CameraModeFacadeFactory = when (mode) {
            "text" -> {
                // The text mode uses fixed endpoints only, with no config lookups. Its builder's
                // last argument is 2, while homework passes 1.
                val client = iotSdkDependencies.createOkHttpNetworkClient(supplier)
                val dialogItem = `DialogItem$Builder`(
                    "https://search.example/images-apphost/cbir-features?type=json&cbird=163",
                    "https://search.example/images-apphost/cbir-features?type=json&cbird=163",
                    "https://search.example/images-apphost/cbir-features?type=json&cbird=163",
                    "https://search.example/search/touch/",
                    1024,
                    75,
                    2
                )
                // Unlike homework, the text controller gets the browser launcher but no web view
                // provider.
                AliceV2ChatListViewController(
                    activity,
                    overriddenLifecycle ?: lifecycle,
                    smartCameraView,
                    browserLauncher,
                    client,
                    configuration,
                    TextModeConfig(dialogItem, UiConfig()),
                    imageProcessor,
                    histogramRecorder,
                    SmartCameraDetectionModeHolder.createSmartCameraKeyboardController(activity),
                    `SmartCameraDetectionModeHolder$$ExternalSyntheticLambda1`(),
                    speechKitInitializer,
                    16
                )
            }

            "smartcamera" -> {
                // The smartcamera branch builds a SearchV2ModeConfig from builder presets, lets a
                // config-driven action override them, and then falls back to defaults for anything
                // left unset.
                val cameraQrScannerFacade = qrScannerFacadeProvider.invoke() as SmartCameraQrScannerFacade
                val context: Context = activity as AppCompatActivity
                // Built from the SMART_CAMERA "uploadImageUrl" parameter, which defaults to an
                // empty string, and is handed to the action that fills the builder.
                val uploadSearchUrl = SmartCameraDetectionModeHolder.makeSearchUrl(
                    isOpenedFromHuawei,
                    ConfigCore.getParam(feature, "uploadImageUrl", "")
                )
                // This action receives the dependency bag, the feature and the upload URL, and is
                // applied to the builder after the presets below.
                val action = `Store$$ExternalSyntheticLambda2`(iotSdkDependencies, feature, uploadSearchUrl, 10)
                val builder = `SearchV2ModeConfig$Builder`()
                // The -1 presets mark the sizes and qualities as unset. Unless the action replaces
                // them, the range checks below substitute defaults.
                builder.detectorMaxImageSideSize = -1
                builder.detectorJpegQuality = -1
                builder.searchMaxImageSideSize = -1
                builder.searchJpegQuality = -1
                builder.multimodalEnabled = true
                builder.productsEnabled = true
                builder.barcodeProductSearchEnabled = true
                builder.tabsConfig = TabsConfig.DEFAULT
                builder.searchContentFiltration = 1
                builder.homeworkEnabled = true
                builder.homeworkRedirectToAliceConfig = HomeworkRedirectToAliceConfig()
                // Runs after the presets, so any value the action sets wins over them. The
                // fallback checks read the builder only afterwards.
                action.invoke(builder)

                // Unset, blank or out-of-range builder values fall back to defaults
                val detectorUrl = builder.detectorUrl
                    ?.takeIf { it.isNotBlank() }
                    ?: "https://search.example/images-apphost/cbir-camera-detection?cbird=78"
                // Qualities must lie in 1..100 and sizes must be positive. For example, a detector
                // quality of -1, 0 or 101 becomes 40 while 80 is kept, and a detector side of -1
                // becomes 512.
                val detectorJpegQuality = builder.detectorJpegQuality
                    .let { if (it in 1..100) it else 40 }
                val detectorMaxImageSideSize = builder.detectorMaxImageSideSize
                    .let { if (it > 0) it else 512 }
                val imageSearchUrl = builder.searchUrl
                    ?.takeIf { it.isNotBlank() }
                    ?: "https://search.example/images-apphost/cbir-camera-search?cbird=83"
                val searchMaxImageSideSize = builder.searchMaxImageSideSize
                    .let { if (it > 0) it else 1024 }
                val searchJpegQuality = builder.searchJpegQuality
                    .let { if (it in 1..100) it else 75 }
                val homeworkOcrUrl = builder.homeworkOcrUrl
                    ?.takeIf { it.isNotBlank() }
                    ?: "https://search.example/images-apphost/cbir-features?type=json&cbird=197"
                val serpUrl = builder.serpUrl
                    ?.takeIf { it.isNotBlank() }
                    ?: "https://search.example/search/touch/"
                // The two fixed numbers after homeworkOcrUrl cannot be changed through the
                // builder. The boolean options and tabsConfig are copied from the builder
                // unchanged.
                val smartCameraSearchV2ModeConfig = SearchV2ModeConfig(
                    detectorUrl,
                    detectorMaxImageSideSize,
                    detectorJpegQuality,
                    imageSearchUrl,
                    searchMaxImageSideSize,
                    searchJpegQuality,
                    homeworkOcrUrl,
                    1024,
                    75,
                    serpUrl,
                    builder.multimodalEnabled,
                    builder.productsEnabled,
                    builder.barcodeProductSearchEnabled,
                    builder.tabsConfig,
                    builder.searchContentFiltration,
                    builder.homeworkEnabled,
                    builder.complimentsEnabled,
                    builder.complimentsFrontFlowEnabled,
                    builder.changeNeuroTitleToAlice,
                    builder.changeTld,
                    builder.suggestsEnabled,
                    builder.fullscreenDialogDesignV2Enabled,
                    builder.searchMultimodalFlowEnabled,
                    builder.homeworkRedirectToAliceConfig
                )
                // The detector client is built from the dependency bag, while the search client is
                // built from the OkHttp supplier.
                val cameraDetectorClient = `SmartCameraDetectionModeHolder$$ExternalSyntheticLambda4`(iotSdkDependencies, 0)
                val searchClient = `SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5`(supplier, 0)
                val userAgent = iotSdkDependencies.makeUserAgent()
                // Wraps delayedCloseAction as the close action for this factory.
                val closeAction = `YandexSnackbar$$ExternalSyntheticLambda0`(delayedCloseAction, 3)
                val applicationInfoProvider = ApplicationInfoProviderImpl(context.applicationContext)
                // analytics holds imageManager, so this cast yields the same lazy instance that
                // was passed to the constructor.
                val reporter = iotSdkDependencies.analytics as com.yandex.yatagan.Lazy<*>
                val statusBarColorSwitcher =
                    iotSdkDependencies.systemBarColorRequestHandler as `YandexSnackbar$$ExternalSyntheticLambda0`
                val keyboardController = SmartCameraDetectionModeHolder.createSmartCameraKeyboardController(activity)
                // The smartcamera factory receives both the browser launcher and the web view
                // provider, plus the QR scanner facade created above.
                SearchV2ModeFacadeFactory(
                    context,
                    overriddenLifecycle ?: lifecycle,
                    imageProcessor,
                    histogramRecorder,
                    configuration,
                    smartCameraSearchV2ModeConfig,
                    smartCameraView,
                    cameraDetectorClient,
                    searchClient,
                    userAgent,
                    closeAction,
                    applicationInfoProvider,
                    browserLauncher,
                    reporter,
                    cameraQrScannerFacade,
                    webViewProvider,
                    statusBarColorSwitcher,
                    keyboardController
                )
            }

            "homework" -> {
                // The homework branch reads OCR and SERP overrides from the homework-mode feature;
                // a non-blank override replaces the fixed endpoints.
                val ntp = DivNtp(browserLauncher, 3)
                val networkClient = iotSdkDependencies.createOkHttpNetworkClient(supplier)
                val generativeSolverEnabled = Features.SMART_CAMERA_HOMEWORK_GENERATIVE_SOLVER.isEnabled
                val homeworkFeature = Features.SMART_CAMERA_HOMEWORK_MODE
                val ocrUrl = ConfigCore.getParam(homeworkFeature, "ocr_url", "")
                val homeworkSerpUrl = ConfigCore.getParam(homeworkFeature, "serp_url", "")
                // When ocr_url is set, it wins for all three solver URLs. When it is blank, the
                // explanation URL depends on the generative solver: enabled uses searchUrl,
                // disabled uses a separate fixed endpoint.
                val explanationSearchUrl = if (ocrUrl.isBlank()) {
                    if (!generativeSolverEnabled) {
                        "https://search.example/images-apphost/cbir-features?type=json&cbird=164"
                    } else {
                        searchUrl
                    }
                } else {
                    ocrUrl
                }
                val generativeSolverSearchUrl = if (ocrUrl.isBlank()) {
                    "https://search.example/images-apphost/cbir-features?type=json&cbird=165"
                } else {
                    ocrUrl
                }
                val generativeSolverWithReCrop = if (ocrUrl.isBlank()) {
                    "https://search.example/images-apphost/cbir-features?type=json&cbird=166"
                } else {
                    ocrUrl
                }
                // A blank serp_url, including an absent parameter read as an empty string, falls
                // back to the fixed SERP endpoint.
                val alice2SerpUrl = if (homeworkSerpUrl.isBlank()) {
                    "https://search.example/search/touch/"
                } else {
                    homeworkSerpUrl
                }
                val dialogItem = `DialogItem$Builder`(
                    explanationSearchUrl,
                    generativeSolverSearchUrl,
                    generativeSolverWithReCrop,
                    alice2SerpUrl,
                    1024,
                    75,
                    1
                )
                // Carriage selection is forced on whenever the generative solver is enabled,
                // whatever the carriage-selection feature says.
                val carriageSelectionEnabled =
                    generativeSolverEnabled || Features.SMART_CAMERA_HOMEWORK_CARRIAGE_SELECTION.isEnabled
                // Unlike text mode, homework passes the web view provider and the DivNtp wrapper,
                // plus the nativeLibLoader adapter.
                AliceV2ChatListViewController(
                    activity,
                    overriddenLifecycle ?: lifecycle,
                    smartCameraView,
                    webViewProvider,
                    ntp,
                    networkClient,
                    configuration,
                    HomeworkModeConfig(dialogItem, UiConfig(), carriageSelectionEnabled, generativeSolverEnabled),
                    imageProcessor,
                    histogramRecorder,
                    SmartCameraDetectionModeHolder.createSmartCameraKeyboardController(activity),
                    nativeLibLoader,
                    15
                )
            }

            else -> {
                // The search branch draws on configOverride, SMART_CAMERA parameters and user
                // settings, then builds detector, web view and mode configs for
                // FeedbackFormStateController.
                val url = SmartCameraDetectionModeHolder.makeSearchUrl(
                    isOpenedFromHuawei,
                    configOverride?.searchUrl,
                    ConfigCore.getParam(feature, "uploadImageUrl", "")
                )
                // The feature's webUrl parameter is read only while SMART_CAMERA is enabled;
                // otherwise an empty string is offered alongside the override.
                val webUrl = SmartCameraDetectionModeHolder.nonEmptyStringOrEmpty(
                    configOverride?.webUrl,
                    if (feature.isEnabled) {
                        feature.getStringParamUnchecked("webUrl")
                    } else {
                        ""
                    }
                )
                val isWebWarmupEnabled = ConfigCore.getParam(feature, "webWarmupEnabled", false)
                // Declared var so that a blank warm-up URL can be replaced by the fixed prefetch
                // page further down.
                var webViewUrl = if (feature.isEnabled) {
                    feature.getStringParamUnchecked("webWarmupUrl")
                } else {
                    ""
                }
                // Only a positive webWarmupDelayMs is used. For example, absent (-1) or 0 gives
                // 1000 ms, while 250 gives 250 ms.
                val webWarmupDelayMs = if (ConfigCore.getParam(feature, "webWarmupDelayMs", -1) > 0) {
                    ConfigCore.getParam(feature, "webWarmupDelayMs", -1).toLong()
                } else {
                    1000L
                }
                // Maps the user's filtration level to the search content filtration value
                val personalUrls = when (
                    (appSettingsProvider.statefulProvider as UserPreferencesManagerImpl).getFiltrationLevel()
                ) {
                    // Filtration level 0 maps to 1 and level 2 maps to 3. Level 1, and any other
                    // value, maps to 2. The provider is cast to UserPreferencesManagerImpl, so it
                    // must be that type.
                    0 -> 1
                    2 -> 3
                    else -> 2
                }
                // A blank web URL, after the override and the feature lookup, falls back to the
                // fixed image-view page.
                val value3 = if (webUrl.isBlank()) {
                    "https://search.example/images/touch/search?rpt=imageview&appsearch_header=1"
                } else {
                    webUrl
                }
                if (webViewUrl.isBlank()) {
                    webViewUrl = "https://search.example/images/touch/search?rpt=imageview&cbir_page=prefetch"
                }
                // The fields take, in order: the web URL, the warm-up switch, the warm-up URL, the
                // warm-up delay and the filtration value computed above.
                val webViewBuilder = WebViewBuilder().apply {
                    this.getSerializableParam = value3
                    this.onPageContentChanged = isWebWarmupEnabled
                    this.signalViewModel = webViewUrl
                    this.updateProgress = webWarmupDelayMs
                    this.handleMessage = personalUrls
                }
                // Detector URL, JPEG qualities and side sizes all default to blank or -1 here, so
                // they pick up the fixed fallbacks inside OnlineDetectorParams.
                val detectorUrl = SmartCameraDetectionModeHolder.nonEmptyStringOrEmpty(
                    configOverride?.detectorUrl,
                    ConfigCore.getParam(feature, "detectorUrl", "")
                )
                val detectorJpegQuality = ConfigCore.getParam(feature, "detectorJpegQuality", -1)
                val detectorMaxImageSideSize = ConfigCore.getParam(feature, "detectorMaxImageSideSize", -1)
                val imageJpegQuality = ConfigCore.getParam(feature, "uploadImageJpegQuality", -1)
                val imageMaxImageSideSize = ConfigCore.getParam(feature, "uploadMaxImageSideSize", -1)
                // Same range rules as in the smartcamera branch. Detector values fall back to 40
                // and 512, and upload values to 75 and 1024; for example, an upload quality of 120
                // becomes 75. A blank url from makeSearchUrl takes the fixed search endpoint.
                val detectorConfiguration = OnlineDetectorParams(
                    if (detectorUrl.isBlank()) {
                        "https://search.example/images-apphost/cbir-camera-detection?cbird=78"
                    } else {
                        detectorUrl
                    },
                    if (detectorJpegQuality in 1..100) detectorJpegQuality else 40,
                    if (detectorMaxImageSideSize > 0) detectorMaxImageSideSize else 512,
                    if (url.isBlank()) {
                        "https://search.example/images-apphost/cbir-camera-search?cbird=83"
                    } else {
                        url
                    },
                    if (imageJpegQuality in 1..100) imageJpegQuality else 75,
                    if (imageMaxImageSideSize > 0) imageMaxImageSideSize else 1024,
                    false
                )
                val multimodalSearchFeature = Features.SMART_CAMERA_MULTIMODAL_SEARCH
                // In this branch mode is never "smartcamera", so the flag is on only when
                // multimodal search is enabled and web neuro is disabled.
                val isSearchMultimodalFlowEnabled =
                    multimodalSearchFeature.isEnabled &&
                            (mode == "smartcamera" ||
                                    !Features.SMART_CAMERA_WEB_NEURO.isEnabled)
                // showNeuroHeader is read only while multimodal search is enabled; otherwise
                // false.
                val phoneFrame = if (multimodalSearchFeature.isEnabled) {
                    multimodalSearchFeature.getBooleanParamUnchecked("showNeuroHeader")
                } else {
                    false
                }
                val webNeuroMode = Features.SMART_CAMERA_WEB_NEURO.isEnabled
                val homeworkGenerativeSolverFeature = Features.SMART_CAMERA_HOMEWORK_GENERATIVE_SOLVER
                val redirectFromSearch = ConfigCore.getParam(
                    homeworkGenerativeSolverFeature,
                    "redirectFromSearch",
                    false
                )
                // Chooses 3 when the always-use-main-point feature is on, else 1.
                val nativeP = if (Features.SMART_CAMERA_ALWAYS_USE_MAIN_POINT.isEnabled) {
                    3
                } else {
                    1
                }
                val versionTag = Config.sConfigCore.versionTag
                // For version tags 2, 4 and 7 the flag is always true. For any other tag it is
                // true only when the country code is RU, BY or KZ, compared case-insensitively.
                val dataCheckerWarning = if (versionTag != 2 && versionTag != 4 && versionTag != 7) {
                    Config.isSearchApp()
                    val countryCode = ConfigCore.getCountryCode()
                    "RU".equals(countryCode, ignoreCase = true) ||
                            "BY".equals(countryCode, ignoreCase = true) ||
                            "KZ".equals(countryCode, ignoreCase = true)
                } else {
                    true
                }
                Config.isBrowser()
                // googleAd mirrors the always-take-picture-by-shutter feature, and assistiveTouch
                // mirrors the change-TLD feature.
                val googleAd = Features.SMART_CAMERA_ALWAYS_TAKE_PICTURE_BY_SHUTTER.isEnabled
                val assistiveTouch = Features.SMART_CAMERA_CHANGE_TLD.isEnabled
                val cameraModeConfigs = SearchModeConfig(
                    detectorConfiguration,
                    webViewBuilder,
                    isSearchMultimodalFlowEnabled,
                    phoneFrame,
                    webNeuroMode,
                    nativeP,
                    redirectFromSearch,
                    dataCheckerWarning,
                    googleAd,
                    assistiveTouch
                )

                // Collaborators are read back out of the dependency bag with casts, so they must
                // keep the types assigned at the top of getView.
                val context = smartCameraView.context
                val coroutineScope = iotSdkDependencies.coroutineScope as UserInfoProviderImpl
                val ntp = DivNtp(browserLauncher, 3)
                // Shares the same webViewBuilder and logsProvider as the mode config and
                // analytics. Wrapped below, it is passed as the web view factory.
                val markwonVisitor = MarkwonVisitorImpl(
                    context,
                    webViewProvider,
                    coroutineScope,
                    webViewBuilder,
                    logsProvider,
                    ntp
                )
                val webViewFactory = BottomMenuBookPlayerViewHolderSyntheticLambda0(markwonVisitor, 28)
                val coroutineDispatchers = iotSdkDependencies.coroutineDispatchers as Activity
                val webInterfaceFacade = iotSdkDependencies.webInterfaceFacade as Lifecycle
                val client = iotSdkDependencies.createOkHttpNetworkClient(supplier)
                val reporter = iotSdkDependencies.analytics as com.yandex.yatagan.Lazy<*>
                val cameraQrScannerFacade = qrScannerFacadeProvider.invoke() as SmartCameraQrScannerFacade
                val userAgentFactory = `Store$$ExternalSyntheticLambda1`(iotSdkDependencies, 24)
                val keyboardController = SmartCameraDetectionModeHolder.createSmartCameraKeyboardController(
                    iotSdkDependencies.coroutineDispatchers as Activity
                )
                val panelSettings = iotSdkDependencies.panelSettings as NativeLibLoader
                val statusBarColorSwitcher =
                    iotSdkDependencies.systemBarColorRequestHandler as `YandexSnackbar$$ExternalSyntheticLambda0`

                // The search-mode factory. It also receives delayedCloseAction directly, not
                // wrapped as in the smartcamera branch.
                FeedbackFormStateController(
                    coroutineDispatchers,
                    webInterfaceFacade,
                    smartCameraView,
                    webViewFactory,
                    browserLauncher,
                    client,
                    reporter,
                    configuration,
                    cameraModeConfigs,
                    cameraQrScannerFacade,
                    histogramRecorder,
                    imageProcessor,
                    userAgentFactory,
                    keyboardController,
                    delayedCloseAction,
                    panelSettings,
                    statusBarColorSwitcher
                )
            }
        }

        // The layout has to come from the chosen factory before setupView binds the controller to
        // the view.
        smartCameraView.setLayoutId(cameraModeFacadeFactory.getModeLayout())

        // Every mode shares this controller. It combines the camera manager, the factory and the
        // screen collaborators, several of them cast back out of the bag.
        val controller = RealtimeDetectionModeController(
            iotSdkDependencies.coroutineDispatchers as Activity,
            iotSdkDependencies.webInterfaceFacade as Lifecycle,
            cameraManager,
            smartCameraView,
            configuration,
            cameraControls,
            cameraModeFacadeFactory,
            loadingTask,
            logsProvider,
            histogramRecorder,
            smartCameraViewfinderController,
            themeProvider,
            toolbarController,
            menuControllerImpl,
            iotSdkDependencies.urlsProvider as ModeFeedbackControllerImpl,
            iotSdkDependencies.onReportEvent as CameraDeactivator,
            iotSdkDependencies.remindersSynchronizer as NavigationModeSwitcher
        )
        // Stored in the bag so that the forwarding callbacks can find the controller through
        // modeHolder.aliceLanguage.
        iotSdkDependencies.aliceLanguage = controller
        smartCameraView.setupView(controller)

        // The attach listener is handed the whole dependency bag, not just the controller.
        smartCameraView.setAttachedToWindowListener(DivBenderHeader(iotSdkDependencies, 3))

        // Published last, so the callbacks start forwarding only once the view is fully wired.
        modeHolder = iotSdkDependencies
        return smartCameraView
    }

    // Lets the camera mode drive the screen menu and capture button of the hosting camera UI
    private fun createExternalCameraControls(cameraUiFacade: CameraUiFacadeImplV2) =
        ExternalCameraControls(cameraUiFacade) { captureButtonController }

    /**
     * Must run before getView, which reads both stored values.
     */
    override fun initialize(modeDependencies: ModeDependencies) {
        this.modeDependencies = modeDependencies
        cameraUiFacade = modeDependencies.cameraUiFacade
    }

    /**
     * While a view is active, the back event is reported on every press and the facade's answer is
     * returned. Without a holder the result is false.
     */
    override fun onBackPressed(): Boolean {
        return modeHolder?.let {
            val realtimeController = it.aliceLanguage as RealtimeDetectionModeController
            val result = realtimeController.cameraModeFacade.onBackPressed()
            realtimeController.logsProvider.reportEvent("IMAGE_SEARCH_SMART_BACK")
            result
        } ?: false
    }

    override fun onCaptureButtonInitialized(captureButtonController: SmartCameraCaptureButtonController) {
        this.captureButtonController = captureButtonController
    }

    /**
     * If the facade's takePicture returns false, the controller captures a frame itself. The
     * elapsed-realtime timestamp is stored in the histogram recorder first, so it marks the moment
     * just before the capture call.
     */
    override fun onCaptureClicked() {
        modeHolder?.let {
            val realtimeController = it.aliceLanguage as RealtimeDetectionModeController
            val isSmartMode = realtimeController.cameraModeFacade.takePicture()
            if (!isSmartMode) {
                realtimeController.modeHistogramRecorder.currentSize = SystemClock.elapsedRealtimeNanos()
                realtimeController.cameraController.takePicture()
            }
        }
    }

    /**
     * Delegates only when the mode's UI configuration enables close handling; otherwise, or with
     * no holder, it returns false so the caller handles the close.
     */
    override fun onClose(): Boolean {
        return modeHolder?.let {
            val realtimeController = it.aliceLanguage as RealtimeDetectionModeController
            if (realtimeController.configuration.uiConfiguration.handleCloseInModeEnabled) {
                realtimeController.cameraModeFacade.onClose()
            } else {
                false
            }
        } ?: false
    }

    /**
     * Stops the camera preview before handing the image to the facade's search, so live detection
     * does not run alongside the image search.
     */
    override fun onImageReceived(image: SearchImage) {
        modeHolder?.let {
            val realtimeController = it.aliceLanguage as RealtimeDetectionModeController
            val cameraController = realtimeController.cameraController
            (cameraController.previewController.controllers as SmartcamCameraView)
                .tryStopPreview(false)
            realtimeController.cameraModeFacade.searchForImage(image)
        }
    }

    /**
     * Forwarded unchanged to the active facade. Without a holder the action is ignored.
     */
    override fun onModeAction(action: ModeAction, isReportEvent: Boolean) {
        modeHolder?.let {
            val realtimeController = it.aliceLanguage as RealtimeDetectionModeController
            realtimeController.cameraModeFacade.onModeAction(action, isReportEvent)
        }
    }

    /**
     * Removes from the same listener list that addCameraListener fills. Without a holder it does
     * nothing.
     */
    override fun removeCameraListener(listener: `ModeInitHistogramRecorder$recordHistogram$1`) {
        modeHolder?.let {
            val realtimeController = it.aliceLanguage as RealtimeDetectionModeController
            realtimeController.cameraListeners.remove(listener)
        }
    }

    /**
     * With an active holder, the lambda is handed to the facade's reset and not invoked here.
     * Without one, it runs immediately.
     */
    override fun reset(lambda: () -> Unit) {
        val holder = modeHolder
        if (holder != null) {
            val realtimeController = holder.aliceLanguage as RealtimeDetectionModeController
            realtimeController.cameraModeFacade.reset(lambda)
            return
        }
        lambda.invoke()
    }
}
