/*
 * Turns a launching Intent into a SmartCameraIntentScreen and supplies per-mode lambdas for
 * translate, smart search, goods, text, homework and document scanning. buildFromIntent reads the
 * intent extras and builds the logging parameters. It takes the theme and login controller from
 * the browser activity when it can, then hands everything, including this factory, to the screen.
 * Each mode lambda builds its SmartCameraScreenMode description at once and hands controller
 * creation to the block or provider given to ModeControllerProvider. The optional translate and
 * doc scanner factories are unwrapped only inside those blocks.
 */
package ru.yandex.searchplugin.smartcamera.screen

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import flex.engine.event.tracker.Event
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Features
import com.yandex.browser.utils.ExternalOptional
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.onboarding.PopupReset
import com.yandex.smartcam.LoginController
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.ThemeProviderStub
import com.yandex.smartcam.ToolbarController
import com.yandex.smartcam.ToolbarControllerImpl
import com.yandex.smartcam.analytics.AppMetricaSessionAwareReporter
import com.yandex.smartcam.analytics.BaseReporterImpl
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider
import com.yandex.smartcam.screen.mode.viewfinder.ModeViewfinderConfig
import com.yandex.smartcamera.docscanner.DocScannerConfig
import com.yandex.smartcamera.docscanner.modecontroller.`DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl` as DocScannerModeControllerComponentImpl
import com.yandex.smartcamera.docscanner.modecontroller.DocScannerQrControllerProvider
import com.yandex.smartcamera.docscanner.modecontroller.SmartCameraScreenDocScannerModeController
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.UUID
import okio.AsyncTimeout
import ru.yandex.mt.permissions.ActivityPermissionWrapper
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.searchplugin.LoginControllerWrapper
import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider
import ru.yandex.searchplugin.smartcamera.HistogramRecorderImpl
import ru.yandex.searchplugin.smartcamera.SearchAppLinkOpener
import ru.yandex.searchplugin.smartcamera.SearchAppSmartCameraOkHttpClientFactory
import ru.yandex.searchplugin.smartcamera.ToolbarControllerStub
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory
import ru.yandex.searchplugin.smartcamera.docscanner.`SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.smartcamera.docscanner.`SmartCameraDocScannerModeControllerFactory$create$3`
import ru.yandex.searchplugin.snackbar.DefaultModesListInitializer
import ru.yandex.searchplugin.translate.TranslateCameraModeControllerFactory
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl
import ru.yandex.searchplugin.translate.TranslateUserAgentProvider
import ru.yandex.searchplugin.translate.controllers.SmartCameraRealtimeOcrButtonWrapperImpl
import ru.yandex.searchplugin.translate.controllers.SmartCameraScreenTranslateModeController
import ru.yandex.searchplugin.translate.controllers.TranslateCameraModeViewControllerFactory
import ru.yandex.searchplugin.widgets.promo.WidgetPromoPersistence
import ru.yandex.searchplugin.smartcamera.shortcut.SmartCameraShortcutController
import ru.yandex.weatherlib.graphql.model.location.Location
import yads.SmartCameraScreenControllerFactory

/**
 * Builds the intent-driven camera screen and holds one provider lambda per mode. Each lambda
 * returns a ModeControllerProvider right away. The block that creates the controller runs only when
 * the holder's controller is first read.
 */
class SmartCameraScreenModeFactory(
    val application: Application,
    val docScannerFactory: Optional<SmartCameraDocScannerModeControllerFactory>,
    val translateFactory: Optional<TranslateCameraModeControllerFactory>,
    val smartCameraFactory: SmartCameraScreenControllerFactory,
    val serverConfig: ExternalOptional,
    val imageManager: Lazy<*>,
    val histogramRecorder: HistogramRecorderImpl,
    feedSdkFactory: ExternalOptional,
    val userInfoProvider: Lazy<*>,
    val okHttpClientFactory: SearchAppSmartCameraOkHttpClientFactory,
    val linkOpener: SearchAppLinkOpener
) {
    /**
     * Uses Kotlin's default synchronized lazy, and its initializer receives this factory, so the
     * list is built on first access rather than during construction.
     */
    val DEFAULT_MODES_LIST by lazy(DefaultModesListInitializer(this, 7))

    /**
     * Reads every setting from the intent, builds only lightweight objects (log params, theme,
     * toolbar and login wrappers), and returns the screen. Each call makes a new session id, so
     * two screens built from the same intent still log separately.
     */
    fun buildFromIntent(
        activity: FragmentActivity, intent: Intent,
        lifecycle: LifecycleRegistry,
        toolbarView: View?,
        shortcutController: SmartCameraShortcutController,
        closeHandler: (() -> Unit)?
    ): SmartCameraIntentScreen {
        // Comparing to true maps both a missing extra (null) and false to false.
        val newScreenMultimodalSearch = `SmartCameraIntentParam$SmartCameraScreen`.INSTANCE.fromIntent(intent) == true
        // A multimodal-screen intent names its start mode through the ModeId param, which may be
        // null. Otherwise the legacy image-search parameters supply mCameraMode.
        val startModeId = if (newScreenMultimodalSearch) `SmartCameraIntentParam$ModeId`.INSTANCE.fromIntent(
            intent
        ) else ImageSearchIntentParameters.fromIntent(intent).mCameraMode
        // The match ignores case: "Front" or "FRONT" gives FRONT, and any other value such as
        // "rear" gives BACK. A missing extra leaves facing null, so the screen params decide.
        val cameraFacing: CameraFacing? =
            `SmartCameraIntentParam$Camera`.INSTANCE.fromIntent(intent)?.let { camera ->
                if (camera.lowercase() == "front") CameraFacing.FRONT else CameraFacing.BACK
            }
        // Intents without a source extra are logged as "default".
        val source = `SmartCameraIntentParam$Source`.INSTANCE.fromIntent(intent) ?: "default"
        // This flag is used only when a close handler is supplied, as it reaches the screen
        // through CameraDeactivator.
        val exitOnBsClose = `SmartCameraIntentParam$ExitOnBsClose`.INSTANCE.fromIntent(intent) == true
        val skipOnboardings = `SmartCameraIntentParam$SkipOnboardings`.INSTANCE.fromIntent(intent) == true
        val skipSplashScreen = `SmartCameraIntentParam$SkipSplashScreen`.INSTANCE.fromIntent(intent) == true
        // -1 marks a launch with no start timestamp extra.
        val startTimestamp = intent.getLongExtra("KEY_START_TIMESTAMP", -1)
        // The first argument is a fresh random UUID string for this screen. The second is an
        // appearance label derived from the intent.
        val logParamsProvider = DefaultSmartCameraLogParamsProvider(
            UUID.randomUUID().toString(),
            if (newScreenMultimodalSearch)
                "EXTERNAL"
            else {
                // For the legacy path, the appearance enum's ordinal picks the label.
                val appearance = ImageSearchIntentParameters.fromIntent(intent).mAppearance
                // Ordinal 0 gives "ALICE". Ordinal 1 and every other ordinal give "EXTERNAL", so
                // only ordinal 0 produces a different label.
                when (appearance.ordinal) {
                    0 -> "ALICE"
                    1 -> "EXTERNAL"
                    else -> {
                        appearance.toString()
                        "EXTERNAL"
                    }
                }
            },
            startTimestamp,
            Analytics(
                BaseReporterImpl(
                    BaseReporterImpl(AppMetricaSessionAwareReporter(activity.applicationContext), 0),
                    1
                )
            ),
            source
        )
        // Outside the browser activity the stub theme provider is used
        val themeProvider: ThemeProvider =
            (activity as? YandexBrowserMainActivity)?.mComponent
                ?.optional_smart_camera_theme_provider?.orNull()
                ?: ThemeProviderStub()
        // Null when the activity is not the browser activity or its component is null. The
        // nullable value is passed on to both the screen and LoginControllerWrapper.
        val loginController: LoginController? =
            (activity as? YandexBrowserMainActivity)?.mComponent?.smart_camera_login_controller
        // A CameraDeactivator is created only when closeHandler is non-null, and the screen
        // otherwise gets null. A null toolbar view falls back to the shared stub controller.
        return SmartCameraIntentScreen(
            logParamsProvider, closeHandler?.let { CameraDeactivator(exitOnBsClose, activity, it) }, this,
            activity, startModeId, lifecycle,
            themeProvider,
            if (toolbarView != null) ToolbarControllerImpl(toolbarView) else ToolbarControllerStub.INSTANCE,
            loginController,
            cameraFacing,
            skipOnboardings,
            skipSplashScreen,
            LoginControllerWrapper(loginController, 17),
            shortcutController
        )
    }

    /**
     * Translate mode: the mode description is built right away, while everything in the trailing
     * block runs only when the controller is requested.
     */
    val translateModeControllerProvider =
        { activity: FragmentActivity, lifecycle: Lifecycle?, logParams: DefaultSmartCameraLogParamsProvider, p: PermissionOrUserAgentProvider, up: UserInfoProviderImpl, tp: ThemeProvider, tc: ToolbarController, lc: LoginController? ->
            ModeControllerProvider(
                SmartCameraScreenMode(
                    "translate",
                    application.getString(
                        R.string.image_search_mode_translate_short
                    ),
                    activity.getDrawable(
                        R.drawable.smartcamera_translator_mode_icon
                    ),
                    viewfinderConfig = ModeViewfinderConfig(
                        activity.getDrawable(R.drawable.smartcamera_translator_mode_icon),
                        activity.resources.getString(R.string.mt_realtime_ocr_live_translation),
                        activity.resources.getString(R.string.smartcamera_hint_point_to_text)
                    ), accessibilityCaptureClickAction = activity.getString(
                        R.string.smartcamera_capture_description_translate
                    ),
                    supportsMultimodal = false
                )
            ) {
                // translateFactory.get() is reached only inside this block, so a screen that never
                // opens translate never unwraps the optional.
                val translateComponentDependencies = translateFactory.get().translateComponentDependencies
                // The lifecycle is wrapped here and unwrapped with orNull further down, so the
                // controller receives the lifecycle or null exactly as passed.
                val optional = if (lifecycle != null)
                    ExternalOptional(Optional.of(lifecycle))
                else
                    ExternalOptional(Optional.empty<Lifecycle>())
                // The OCR button wrapper and the permission wrapper are both tied to this
                // activity, and the permission wrapper uses the translate intent helper.
                val realtimeOcrButtonWrapper = SmartCameraRealtimeOcrButtonWrapperImpl(activity)
                val permissionWrapper = ActivityPermissionWrapper(
                    activity,
                    translateComponentDependencies.translateIntentHelper
                )
                // Collects the translate logs provider, native library manager, user agent and
                // speech initialization from the same dependencies object.
                val viewControllerFactory = TranslateCameraModeViewControllerFactory(
                    activity,
                    permissionWrapper,
                    translateComponentDependencies.translateLogsProviderImpl,
                    translateComponentDependencies.arcadiaNativeLibManager,
                    TranslateUserAgentProvider(translateComponentDependencies),
                    translateComponentDependencies.speechKitInitializationDelegate
                )
                // The controller gets the unwrapped lifecycle, which may be null, and the log
                // params of the screen that asked for it.
                SmartCameraScreenTranslateModeController(
                    activity,
                    optional.optional.orNull(),
                    realtimeOcrButtonWrapper,
                    viewControllerFactory,
                    `SmartCameraScreenModeFactory$BottomSpaceProvider`(Location(activity, 11)),
                    logParams
                )
            }
        }
    /**
     * Smart search mode: supportsMultimodal follows the multimodal feature flag as read when this
     * lambda runs. The controller comes from smartCameraFactory with mode id "smartcamera" and a
     * null last argument.
     */
    val smartModeControllerProvider =
        { activity: FragmentActivity, lifecycle: Lifecycle?, logParams: DefaultSmartCameraLogParamsProvider, p: PermissionOrUserAgentProvider, up: UserInfoProviderImpl, tp: ThemeProvider, tc: ToolbarController, lc: LoginController? ->
            ModeControllerProvider(
                SmartCameraScreenMode(
                    "smartcamera",
                    application.getString(
                        R.string.image_search_mode_smartcamera_short
                    ),
                    activity.getDrawable(
                        R.drawable.smartcamera_search_mode_icon
                    ),
                    viewfinderConfig = ModeViewfinderConfig(
                        activity.getDrawable(R.drawable.smartcamera_search_mode_icon),
                        activity.resources.getString(R.string.smartcamera_mode_name),
                        activity.resources.getString(R.string.smartcamera_hint_point_to_object)
                    ), accessibilityCaptureClickAction = activity.getString(
                        R.string.smartcamera_capture_description_search
                    ),
                    supportsMultimodal = Features.SMART_CAMERA_MULTIMODAL_SEARCH.isEnabled
                )
            ) {
                (smartCameraFactory.createSmartCameraScreenController(
                    activity,
                    lifecycle,
                    "smartcamera",
                    logParams,
                    up,
                    tp,
                    tc,
                    null
                ))
            }
        }
    /**
     * Goods mode stores the mode in a local so the same instance goes to both
     * ModeControllerProvider and GoodsOrServerModeProvider. Multimodal is on only when multimodal
     * search is enabled and web neuro is not. For example, both flags on gives false.
     */
    val goodsModeControllerProvider =
        { activity: FragmentActivity, lifecycle: Lifecycle?, logParams: DefaultSmartCameraLogParamsProvider, p: PermissionOrUserAgentProvider, up: UserInfoProviderImpl, tp: ThemeProvider, tc: ToolbarController, lc: LoginController? ->
            val mode = SmartCameraScreenMode(
                "goods",
                application.getString(
                    R.string.smartcamera_mode_goods_name
                ),
                activity.getDrawable(
                    R.drawable.smartcamera_goods_mode_icon
                ),
                viewfinderConfig = ModeViewfinderConfig(
                    activity.getDrawable(R.drawable.smartcamera_goods_mode_icon),
                    activity.resources.getString(R.string.smartcamera_mode_goods_title),
                    activity.resources.getString(R.string.smartcamera_hint_point_to_object)
                ), accessibilityCaptureClickAction = activity.getString(
                    R.string.smartcamera_capture_description_goods
                ),
                supportsMultimodal = Features.SMART_CAMERA_MULTIMODAL_SEARCH.isEnabled && !Features.SMART_CAMERA_WEB_NEURO.isEnabled
            )
            ModeControllerProvider(mode,
                GoodsOrServerModeProvider(
                    this, activity, lifecycle, logParams, up, tp, tc, mode
                )
            )
        }
    /**
     * Text mode passes no supportsMultimodal, so it gets SmartCameraScreenMode's default. Its
     * controller comes from the shared factory with mode id "text".
     */
    val textModeControllerProvider =
        { activity: FragmentActivity, lifecycle: Lifecycle?, logParams: DefaultSmartCameraLogParamsProvider, p: PermissionOrUserAgentProvider, up: UserInfoProviderImpl, tp: ThemeProvider, tc: ToolbarController, lc: LoginController? ->
            ModeControllerProvider(
                SmartCameraScreenMode(
                    "text",
                    application.getString(
                        R.string.smartcamera_text_mode_name
                    ),
                    activity.getDrawable(
                        R.drawable.smartcamera_text_mode_icon
                    ),
                    viewfinderConfig = ModeViewfinderConfig(
                        activity.getDrawable(R.drawable.smartcamera_text_mode_icon),
                        activity.resources.getString(R.string.smartcamera_text_mode_name),
                        activity.resources.getString(R.string.smartcamera_hint_point_to_text)
                    ), accessibilityCaptureClickAction = activity.getString(
                        R.string.smartcamera_capture_description_text
                    )
                )
            ) {
                (smartCameraFactory.createSmartCameraScreenController(
                    activity,
                    lifecycle,
                    "text",
                    logParams,
                    up,
                    tp,
                    tc,
                    null
                ))
            }
        }
    /**
     * Homework mode reads the generative solver flag once per call and uses it for both the
     * viewfinder size and its color.
     */
    val homeworkModeControllerProvider =
        { activity: FragmentActivity, lifecycle: Lifecycle?, logParams: DefaultSmartCameraLogParamsProvider, p: PermissionOrUserAgentProvider, up: UserInfoProviderImpl, tp: ThemeProvider, tc: ToolbarController, lc: LoginController? ->
            val generativeEnabled =
                Features.SMART_CAMERA_HOMEWORK_GENERATIVE_SOLVER.isEnabled
            ModeControllerProvider(
                SmartCameraScreenMode(
                    "homework",
                    application.getString(R.string.smartcamera_homework_mode_name),
                    activity.getDrawable(R.drawable.smartcamera_homework_mode_icon),
                    viewfinderConfig = ModeViewfinderConfig(
                        activity.getDrawable(R.drawable.smartcamera_homework_mode_icon),
                        activity.resources.getString(R.string.smartcamera_homework_mode_name),
                        activity.resources.getString(R.string.smartcamera_hint_capture_to_solve),
                        // Without the generative solver the viewfinder gets a fixed height
                        // and a solid background color
                        if (generativeEnabled) null else SizeF(
                            ViewGroup.LayoutParams.WRAP_CONTENT.toFloat(),
                            activity.resources.getDimension(R.dimen.smartcamera_textcore_viewfinder_height)
                        ),
                        if (generativeEnabled) Color.TRANSPARENT else activity.resources.getColor(
                            R.color.smartcamera_textcore_viewfinder_background_color
                        )
                    ), accessibilityCaptureClickAction = activity.getString(
                        R.string.smartcamera_capture_description_homework
                    )
                )
            ) {
                (smartCameraFactory.createSmartCameraScreenController(
                    activity,
                    lifecycle,
                    "homework",
                    logParams,
                    up,
                    tp,
                    tc,
                    null
                ))
            }
        }
    /**
     * Document scanner mode builds a full scanner component and controller inside the deferred
     * block, all from docScannerFactory.
     */
    val docScannerMigratedControllerProvider =
        { activity: FragmentActivity, lifecycle: Lifecycle?, logParams: DefaultSmartCameraLogParamsProvider, p: PermissionOrUserAgentProvider, up: UserInfoProviderImpl, tp: ThemeProvider, tc: ToolbarController, lc: LoginController? ->
            ModeControllerProvider(
                SmartCameraScreenMode(
                    "doc_scanner",
                    application.getString(
                        R.string.image_search_mode_scanner
                    ),
                    activity.getDrawable(
                        R.drawable.smartcamera_scanner_mode_icon
                    ),
                    viewfinderConfig = ModeViewfinderConfig(
                        activity.getDrawable(R.drawable.smartcamera_scanner_mode_icon),
                        activity.resources.getString(
                            R.string.smartcamera_screen_welcome_onboarding_feature_scanner_title
                        ),
                        activity.resources.getString(R.string.smartcamera_hint_point_to_document)
                    ), accessibilityCaptureClickAction = activity.getString(
                        R.string.smartcamera_capture_description_scanner
                    )
                )
            ) {
                // docScannerFactory is unwrapped only here, when the scanner controller is
                // requested.
                val scannerFactory = docScannerFactory.get()
                // With no lifecycle given, the activity's own lifecycle is used, so the component
                // and controller always receive a non-null lifecycle.
                val scannerLifecycle = lifecycle ?: activity.lifecycle
                val controllerFactoryCallback = `SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0`(scannerFactory)
                // Reusing the screen's session id ties scanner events to the same session as the
                // screen logs.
                val sessionId = logParams.sessionId
                val ttsListener = TranslateTtsListenerImpl(lc)
                val config = DocScannerConfig()
                val createCallback = `SmartCameraDocScannerModeControllerFactory$create$3`(scannerFactory)
                // This Analytics wraps a single BaseReporterImpl layer around the AppMetrica
                // reporter, unlike the two layers built in buildFromIntent.
                val analytics = Analytics(
                    BaseReporterImpl(AppMetricaSessionAwareReporter(activity.applicationContext), 0)
                )
                // Coroutine work started through the QR controller provider runs in the scope
                // obtained for this activity.
                val coroutineScope = Event.getCoroutineScope(activity)
                // The scanner's logs carry the screen's appearance, analytics and session id,
                // tagged with mode "doc_scanner".
                val logsProvider = LogsProviderImpl(
                    logParams.appearance,
                    logParams.analytics,
                    "doc_scanner",
                    logParams.sessionId
                )
                // This same QR controller provider goes to both the component and the controller.
                // It receives the original lifecycle argument, which may be null, rather than
                // scannerLifecycle.
                val qrControllerProvider = DocScannerQrControllerProvider(
                    scannerFactory,
                    activity,
                    lifecycle,
                    logParams,
                    coroutineScope,
                    activity,
                    R.string.smartcamera_hint_recognize,
                    logsProvider
                )
                // The component is built with scannerLifecycle and the shared QR controller
                // provider. Both the view pool and the logger are taken from it.
                val component = DocScannerModeControllerComponentImpl(
                    activity,
                    scannerLifecycle,
                    controllerFactoryCallback,
                    sessionId,
                    ttsListener,
                    config,
                    createCallback,
                    analytics,
                    qrControllerProvider
                )
                val timeoutCompanion = AsyncTimeout.Companion(8)
                // The component's provider result is cast back to the component implementation,
                // and the cast throws ClassCastException if it returns another type.
                val componentInstance =
                    component.docScannerModeControllerComponentProvider.get() as DocScannerModeControllerComponentImpl
                // The view pool is built from the activity, the timeout companion and the
                // component instance obtained above.
                val viewPool = AdvanceViewPool(activity, timeoutCompanion, componentInstance, 27)
                val docScannerLogger = component.docScannerLogger()
                val touchEvents = DefaultHorizontalTabsTouchEvents(activity)
                val popupReset = PopupReset(WidgetPromoPersistence(activity), 28)
                // The controller gets scannerLifecycle rather than the nullable argument, together
                // with the same QR controller provider the component holds.
                SmartCameraScreenDocScannerModeController(
                    activity,
                    viewPool,
                    scannerLifecycle,
                    touchEvents,
                    popupReset,
                    docScannerLogger,
                    qrControllerProvider
                )
            }
        }

    companion object {
        /**
         * Computed once on first access with no synchronization, so the first read must not race
         * across threads.
         */
        val productName by lazy(LazyThreadSafetyMode.NONE, MusicDeviceTrackerProvider(26))

        /**
         * Declares three products, with ordinals 0 for SEARCHAPP, 1 for BROWSER and 2 for START.
         */
        enum class ProductName {
            SEARCHAPP, BROWSER, START
        }
    }
}
