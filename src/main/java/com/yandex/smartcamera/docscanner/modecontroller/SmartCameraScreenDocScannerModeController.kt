/*
 * Plugs a document-scanner mode into the camera screen through ExtendedCameraModeController.
 * initialize has to run first: it builds the search overlay facade, the camera controls, the
 * shared HTTP client, the layered viewfinder controllers and the QR scanner controller. getView
 * then reads all of these from lateinit fields. getView builds one DocScannerCameraViewImpl, wires
 * its dependencies through Dagger providers and stores it as both resultHandler and
 * cameraEventsHandler. Capture, image, mode-action, listener and back events go to that view while
 * it is set, and deactivate tears the view down and clears both references, so most forwarding
 * methods then do nothing.
 */
package com.yandex.smartcamera.docscanner.modecontroller

import com.yandex.smartcamera.docscanner.di.`DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder`
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import flex.engine.event.tracker.Event
import com.yandex.smartcamera.screen.common.mode.ModeDependencies
import com.yandex.browser.pdf.ui.`PdfViewerFragment$$ExternalSyntheticLambda6`
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.imagesearch.externalmode.QrScannerFacadeImpl
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory
import com.yandex.smartcamera.docscanner.qr.QrHintHandler
import com.yandex.onboarding.PopupReset
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory
import com.yandex.pulse.metrics.`MetricsService$$ExternalSyntheticLambda1`
import com.yandex.pulse.metrics.`MetricsState$$ExternalSyntheticLambda0`
import com.yandex.smartcam.CameraListener
import com.yandex.smartcam.ModeAction
import com.yandex.smartcam.SearchByBitmapAction
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl
import com.yandex.smartcam.screen.history.promo.HistoryPromo_Factory
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintDebouncingSmartCameraViewfinderController
import com.yandex.smartcam.screen.mode.viewfinder.hint.`HintMixer$ViewfinderControllerProxy` as ViewfinderControllerProxy
import com.yandex.smartcam.screen.mode.viewfinder.hint.ShowInterceptingHintController
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher
import com.yandex.smartcamera.camera.CameraListener_Factory
import com.yandex.smartcamera.docscanner.DocScannerAlicePopupTheme
import com.yandex.smartcamera.docscanner.DocScannerSearchOverlayFacadeImpl
import com.yandex.smartcamera.docscanner.base.DocScannerCameraControlsController
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraController
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraControllerImpl
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraViewImpl
import com.yandex.smartcamera.docscanner.di.DocScannerOfflineModule_ProvideFileUnpackerFactory
import com.yandex.smartcamera.docscanner.impl.DocScannerLoggerImpl
import com.yandex.smartcamera.docscanner.impl.DocScannerOfflineProviderImpl
import com.yandex.smartcamera.docscanner.impl.qr.QrScannerControllerImpl
import com.yandex.smartcamera.docscanner.qr.`QrHintControllerImpl$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.screen.common.mode.ExtendedCameraModeController
import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController
import com.yandex.smartcamera.search.detection.webview.`WebViewResultsLoader$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.QrCodeHandler_Factory
import com.yandex.smartcamera.search2.freeze.view.FreezeViewController_Factory
import com.yandex.yazeka.R
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import ru.rustore.sdk.pushclient.delivery.l
import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.core.Factory
import ru.yandex.mt.network.provider.SharedOkHttpClientProvider
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import yads.nn1

/**
 * Controller of the document scanner mode in the camera screen.
 */
class SmartCameraScreenDocScannerModeController(
    val activity: Activity,
    val viewProvider: AdvanceViewPool,
    lifecycle: Lifecycle,
    val captureButtonWrapper: DefaultHorizontalTabsTouchEvents,
    val rootViewBottomSpaceProvider: PopupReset,
    val logger: DocScannerLoggerImpl,
    val qrControllerProvider: DocScannerQrControllerProvider,
) : ExtendedCameraModeController {
    /**
     * The same view object as resultHandler, set by getView and cleared by deactivate. While it is
     * null, adding or removing camera listeners has no effect.
     */
    var cameraEventsHandler: DocScannerCameraViewImpl? = null
    /**
     * Assigned only in onCaptureButtonInitialized. The overlay facade's lambda reads this field
     * when it is invoked, so that invocation throws if the button has not been initialized yet.
     */
    lateinit var captureButtonController: SmartCameraCaptureButtonController
    /**
     * Created in initialize with flash off, then passed to the camera view in getView.
     */
    lateinit var docScannerCameraControlsController: DocScannerCameraControlsController
    /**
     * Created in initialize from the camera UI facade. Its overlayContainer anchors the QR scanner
     * facade, and getView injects it into the camera view's controller graph.
     */
    lateinit var mDocScannerSearchOverlayFacade: DocScannerSearchOverlayFacadeImpl
    /**
     * Built at the very end of initialize. getView hands it to the camera view, and onBackPressed
     * walks through it to reach the QR result scaffold.
     */
    lateinit var qrScannerController: QrScannerControllerImpl
    /**
     * Wraps mixer layer 2 with hint debouncing. The intercepting hint controller's callback
     * launches tryToShowPopup on this object, and the QR hint handler uses it as onPlay.
     */
    lateinit var qrViewfinderController: HintDebouncingSmartCameraViewfinderController
    /**
     * Non-null only between getView and deactivate. Image delivery, bitmap actions, back handling
     * and close all skip their work while it is null.
     */
    var resultHandler: DocScannerCameraViewImpl? = null
    /**
     * Mixer layer 1, given to the camera view as its smartCameraViewfinderController.
     */
    lateinit var viewViewfinderController: ViewfinderControllerProxy

    /**
     * Reads four lateinit fields first, so calling it before initialize fails with
     * UninitializedPropertyAccessException. Each call builds a fresh view with a fresh provider
     * graph, so nothing memoized here is shared between two views.
     */
    override fun getView(lifecycle: Lifecycle): View {
        val viewfinderController = viewViewfinderController
        val controlsController = docScannerCameraControlsController
        val searchOverlayFacade = mDocScannerSearchOverlayFacade
        val qrController = qrScannerController
        // The view is created with viewProvider.viewCreator cast to Activity. Any other type there
        // fails with ClassCastException.
        val cameraView = DocScannerCameraViewImpl(viewProvider.viewCreator as Activity)
        // The component that supplies the activity, logger, lifecycle, config, native library and
        // OkHttp providers comes from casting viewProvider.channels.
        val component = (viewProvider.channels as `DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl`)
            .docScannerModeControllerComponentImpl

        // Dependency graph of the camera view
        val popupThemeProvider = DoubleCheck.provider(QrCodeHandler_Factory(component.activityProvider, 7))
        // InstanceFactory wraps objects that already exist, so they can be inputs to the factories
        // below. The camera view is fed into its own controller's graph before any of its fields
        // are set.
        val searchOverlayFacadeFactory = InstanceFactory.create(searchOverlayFacade)
        // Wraps the camera view as a factory input for the controller dependency graph.
        val cameraViewFactory = InstanceFactory.create(cameraView)
        val activityDependentProvider = DoubleCheck.provider(QrCodeHandler_Factory(component.activityProvider, 4))
        val loggerDependentProvider = DoubleCheck.provider(
            CameraListener_Factory(activityDependentProvider, component.provideAbstractLoggerProvider, 11)
        )
        // Combines the overlay facade, the activity, the camera view, the logger-dependent
        // provider and the component provider. Every later controller instance comes from this
        // single memoized object.
        val controllerDependencyProvider = DoubleCheck.provider(
            FreezeViewController_Factory(
                searchOverlayFacadeFactory,
                component.activityProvider,
                cameraViewFactory,
                loggerDependentProvider,
                component.docScannerModeControllerComponentProvider
            )
        )
        val cameraControllerProvider = DoubleCheck.provider(
            CameraListener_Factory(controllerDependencyProvider, component.nativeLibManagerProvider, 13)
        )
        val imageConverterProvider = DoubleCheck.provider(QrCodeHandler_Factory(activityDependentProvider, 3))
        // The offline singletons come from static instance holders, and DoubleCheck makes each of
        // them resolve once per view graph.
        val offlineProviderDependency = DoubleCheck.provider(
            `DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder`.OFFLINE_PROVIDER_INSTANCE
        )
        val offlineProviderActivityDependency = DoubleCheck.provider(QrCodeHandler_Factory(activityDependentProvider, 5))
        val httpClientDependency = DoubleCheck.provider(QrCodeHandler_Factory(component.okHttpProvider, 9))
        val httpDependentProvider = DoubleCheck.provider(QrCodeHandler_Factory(httpClientDependency, 11))
        val offlineModelDependency = DoubleCheck.provider(
            `DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder`.OFFLINE_MODEL_INSTANCE
        )
        val offlineModelActivityDependency = DoubleCheck.provider(QrCodeHandler_Factory(activityDependentProvider, 10))
        val fileUnpackerProvider = DoubleCheck.provider(
            `DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder`.INSTANCE
        )
        val fileUnpackerDependentProvider = DoubleCheck.provider(QrCodeHandler_Factory(fileUnpackerProvider, 12))
        // The offline model is assembled from the HTTP-dependent provider, the model singleton, an
        // activity-dependent value and the file unpacker. Creating it therefore needs the shared
        // OkHttp provider from the component.
        val offlineModelProvider = DoubleCheck.provider(
            HistoryPromo_Factory(
                httpDependentProvider,
                offlineModelDependency,
                offlineModelActivityDependency,
                fileUnpackerDependentProvider,
                11
            )
        )
        val offlineProviderExtraDependency = DoubleCheck.provider(
            `DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder`.OFFLINE_PROVIDER_EXTRA_INSTANCE
        )
        // The offline provider depends on offlineModelProvider, so its first get() also builds the
        // model chain. deactivate later casts this object to DocScannerOfflineProviderImpl and
        // destroys it.
        val offlineProviderProvider = DoubleCheck.provider(
            QrActivityRenderer_Factory(
                activityDependentProvider,
                offlineProviderDependency,
                offlineProviderActivityDependency,
                offlineModelProvider,
                offlineProviderExtraDependency,
                19
            )
        )
        val permissionManagerProvider = DoubleCheck.provider(QrCodeHandler_Factory(component.activityProvider, 6))
        val cameraManagerDependency = DoubleCheck.provider(
            `DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder`.CAMERA_MANAGER_INSTANCE
        )
        val cameraManagerFactoryProvider = DoubleCheck.provider(
            CameraListener_Factory(activityDependentProvider, cameraManagerDependency, 12)
        )
        // The tracker session is built from the HTTP client, an activity value, the offline
        // provider and the camera view passed in twice.
        val trackerHttpDependency = DoubleCheck.provider(QrCodeHandler_Factory(httpClientDependency, 8))
        val trackerActivityDependency = QrCodeHandler_Factory(activityDependentProvider, 14)
        // The same view is wrapped twice so that it fills two separate constructor slots of the
        // tracker session factory.
        val trackerCameraViewFactory = InstanceFactory.create(cameraView)
        val trackerCameraViewCallbackFactory = InstanceFactory.create(cameraView)
        val trackerSessionDependency = AddSyncedCardUseCase_Factory(
            trackerHttpDependency,
            trackerActivityDependency,
            offlineProviderProvider,
            trackerCameraViewFactory,
            trackerCameraViewCallbackFactory,
            5
        )
        // Only this outer provider is memoized, so trackerSessionDependency is reached only
        // through it.
        val trackerSessionFactoryProvider = DoubleCheck.provider(SyncedCardManager_Factory(trackerSessionDependency, 22))

        // The get() calls below are the first use of each DoubleCheck provider, so the objects are
        // actually built here, in this order. Each cast throws if a provider yields a different
        // type.
        cameraView.config = component.config
        cameraView.logger = component.docScannerLogger()
        cameraView.lifecycle = component.lifecycle
        cameraView.popupTheme = popupThemeProvider.get() as DocScannerAlicePopupTheme
        cameraView.controller = cameraControllerProvider.get() as DocScannerCameraController
        cameraView.imageConverter = imageConverterProvider.get() as CameraImageConverter
        cameraView.offlineProvider = offlineProviderProvider.get() as DocScannerOfflineProvider
        // The capture-button wrapper doubles as the realtime OCR button. deactivate casts it back
        // and clears its tabs, which disconnects onCaptureClicked.
        cameraView.realtimeOcrButton = captureButtonWrapper
        cameraView.permissionManager = permissionManagerProvider.get() as PermissionManager
        cameraView.cameraManagerFactory = cameraManagerFactoryProvider.get() as Factory<*>
        cameraView.trackerSessionFactory = trackerSessionFactoryProvider.get() as Factory<*>
        cameraView.rootViewBottomSpaceProvider = rootViewBottomSpaceProvider
        cameraView.docScannerCameraControlsController = controlsController
        cameraView.smartCameraViewfinderController = viewfinderController
        cameraView.qrScannerController = qrController
        // Both references point to the single view returned here. Until this line runs, every
        // view-dependent handler in the class is a no-op.
        resultHandler = cameraView
        cameraEventsHandler = cameraView
        return cameraView
    }

    /**
     * Stores the controller for the overlay facade's lambda and also hands it to the wrapper. The
     * button is made visible and clickable with its loading indicator hidden.
     */
    override fun onCaptureButtonInitialized(controller: SmartCameraCaptureButtonController) {
        captureButtonController = controller
        captureButtonWrapper.dictViewProvider = controller
        with(controller) {
            setVisible()
            setClickable()
            setLoadingVisible(false)
        }
    }

    /**
     * Reaches the camera view through the capture listener stored in the wrapper's tabs. Once
     * deactivate has cleared tabs, or before any listener is set, a click does nothing.
     */
    override fun onCaptureClicked() {
        // The capture listener is set by the camera view and holds that view
        val captureListener = captureButtonWrapper.tabs as `MetricsService$$ExternalSyntheticLambda1`?
        if (captureListener != null) {
            val cameraView = captureListener.`f$0` as DocScannerCameraViewImpl
            // requirePresenter is called on the view; after that the realtime callback is
            // notified, a picture is requested, and only then is the page count read for logging.
            val presenter = cameraView.requirePresenter()
            presenter.realtimeCallback.onCapture()
            presenter.view.takePicture()
            val model = presenter.model
            val pageCount = presenter.pageCount
            val modelLogger = model.logger
            val shouldUseOffline = model.shouldUseOffline()
            val loggerImpl = modelLogger as DocScannerLoggerImpl
            val abstractLogger = loggerImpl.abstractLogger
            // The params carry the offline flag from model.shouldUseOffline(). pageParams adds the
            // page count before the event is sent under the name "capture".
            val params = loggerImpl.createModeParams(shouldUseOffline)
            loggerImpl.pageParams(params, pageCount)
            abstractLogger.invoke("capture", params)
        }
    }

    /**
     * The image URI is posted through the view's readyHandler instead of being handled
     * immediately. With no view attached, the image is dropped.
     */
    override fun onImageReceived(image: SearchImage) {
        val handler = resultHandler
        if (handler != null) {
            val uri = image.uri
            handler.readyHandler.postAction(`MetricsState$$ExternalSyntheticLambda0`(28, handler, uri))
        }
    }

    /**
     * Only SearchByBitmapAction is handled: its bitmap image is posted through readyHandler the
     * same way as in onImageReceived. Every other action type is ignored.
     */
    override fun onModeAction(modeAction: ModeAction, isFinishMode: Boolean) {
        if (modeAction is SearchByBitmapAction) {
            val handler = resultHandler
            if (handler != null) {
                val image = modeAction.image
                handler.readyHandler.postAction(`MetricsState$$ExternalSyntheticLambda0`(29, handler, image))
            }
        }
    }

    /**
     * Listeners live in the view's own list. A listener added before getView or after deactivate
     * is silently lost and is not re-added when a new view is created.
     */
    override fun addCameraListener(listener: CameraListener) {
        cameraEventsHandler?.listeners?.add(listener)
    }

    override fun removeCameraListener(listener: CameraListener) {
        cameraEventsHandler?.listeners?.remove(listener)
    }

    /**
     * Teardown order is: hide the view, destroy its offline provider, detach the capture listener
     * from the wrapper, then hide the hint and reset its flags. The wrapper is destroyed even when
     * no view exists.
     */
    override fun deactivate(uiFacade: CameraUiFacadeImplV2) {
        val handler = resultHandler
        if (handler != null) {
            handler.visibility = View.GONE
            (handler.offlineProvider as DocScannerOfflineProviderImpl).destroy()
            (handler.realtimeOcrButton as DefaultHorizontalTabsTouchEvents).tabs = null
            val hintControllerImpl = handler.hintControllerImpl
            hintControllerImpl.hintController.hide()
            hintControllerImpl.hasData = false
            hintControllerImpl.popupShown = false
            resultHandler = null
        }
        cameraEventsHandler = null
        captureButtonWrapper.destroy()
    }

    /**
     * The dependencies object arrives as the parameter webView; it supplies the UI facade, the
     * camera controls, the viewfinder controller and the mode switcher.
     */
    override fun initialize(webView: ModeDependencies) {
        val uiFacade = webView.cameraUiFacade

        rootViewBottomSpaceProvider.resets = uiFacade

        // The lambda defers reading captureButtonController until the facade asks for it, because
        // the button may be initialized after this point.
        mDocScannerSearchOverlayFacade = DocScannerSearchOverlayFacadeImpl(uiFacade) {
            captureButtonController
        }

        val controlsProvider = webView.cameraControlsProvider
        // Flash is marked unsupported only when the CAMERA permission is missing. Switch-camera
        // and zoom are always unsupported in this mode.
        if (ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            controlsProvider.flashButtonView.setSupported(false)
        }
        controlsProvider.switchCameraButtonView.setSupported(false)
        controlsProvider.zoomButtonView.setSupported(false)
        docScannerCameraControlsController = object : DocScannerCameraControlsController {
            override var isFlashEnabled: Boolean = false
        }

        // The shared client is created only when none exists. Inside the lock, finding
        // sharedOkHttpClient already set throws IllegalStateException instead of replacing the
        // client.
        if (!SharedOkHttpClientProvider.INSTANCE.isInitialized()) {
            val clientProvider = SharedOkHttpClientProvider.instance
            val applicationContext = activity.applicationContext
            synchronized(clientProvider) {
                if (SharedOkHttpClientProvider.sharedOkHttpClient != null) {
                    throw IllegalStateException("Shared client already initialized and cannot be modified")
                }
                applicationContext.applicationContext
                SharedOkHttpClientProvider.sharedOkHttpClient = OkHttpClient.Builder().build()
            }
        }

        val currentViewfinderController =
            webView.viewfinderController
        // When the wrapped viewfinder intercepts a hint show, the callback launches tryToShowPopup
        // in the debouncing controller's scope. That field is only read when the callback fires,
        // so it is assigned a few lines below.
        val hintInterceptingController = ShowInterceptingHintController(currentViewfinderController) {
            val debouncingController = qrViewfinderController
            debouncingController.coroutineScope.launch {
                debouncingController.tryToShowPopup()
            }
        }
        // The result provides newLayer, from which the two viewfinder proxies are taken. Both
        // proxies sit on top of the intercepting controller.
        val hintMixer = l(hintInterceptingController)

        // Layer 2 feeds the QR debouncing controller and layer 1 goes to the camera view.
        val viewfinderProxy = hintMixer.newLayer(2)
        // The debouncing controller launches its popup attempts in this activity-derived coroutine
        // scope.
        val coroutineScope = Event.getCoroutineScope(activity)
        qrViewfinderController =
            HintDebouncingSmartCameraViewfinderController(viewfinderProxy, coroutineScope)
        viewViewfinderController = hintMixer.newLayer(1)

        val searchOverlayFacade = mDocScannerSearchOverlayFacade
        val navigationModeSwitcher = webView.modeSwitcher
        val debouncingViewfinderController = qrViewfinderController
        val overlayContainer = searchOverlayFacade.overlayContainer
        val modeControllerFactory = qrControllerProvider.modeControllerFactory
        val fragmentActivity = qrControllerProvider.activity
        val creatorLifecycle = qrControllerProvider.lifecycle
        val logParamsProvider = qrControllerProvider.logParamsProvider
        // The provider's lifecycle is used when it is non-null, otherwise the activity's lifecycle.
        val facadeLifecycle = creatorLifecycle ?: fragmentActivity.lifecycle
        val sessionId = logParamsProvider.sessionId
        // The QR scanner is attached to the overlay container and tagged with "doc_scanner" plus
        // the session id from the log params provider.
        val qrScannerFacade: SmartCameraQrScannerFacade = modeControllerFactory.qrScannerInitializer.initializeQrScannerFacade(
            fragmentActivity,
            facadeLifecycle,
            overlayContainer,
            "doc_scanner",
            sessionId
        )

        val logsProvider = qrControllerProvider.logsProvider
        // Both hint callbacks log through logsProvider, and the click callback also gets the mode
        // switcher.
        val onHintClose = `WebViewResultsLoader$$ExternalSyntheticLambda0`(logsProvider, 1)
        val context = qrControllerProvider.context
        val hintText = context.getString(R.string.smartcamera_hint_recognize_qr_in_search)
        val buttonText = context.getString(qrControllerProvider.buttonTextRes)
        val onHintClick = `CombinedContext$$ExternalSyntheticLambda0`(6, logsProvider, navigationModeSwitcher)
        // The factory captures the hint text, the button text and the click callback.
        val hintFactory = `PdfViewerFragment$$ExternalSyntheticLambda6`(hintText, buttonText, onHintClick, 27)
        val qrHintHandler = QrHintHandler()
        qrHintHandler.onPlay = debouncingViewfinderController
        qrHintHandler.onClose = onHintClose
        // The factory is given two lambdas bound to this handler, and its result is cast to Hint.
        // The handler's onPlay, onClose and onClick are all set before it is passed to the message
        // sender.
        qrHintHandler.onClick = hintFactory.invoke(
            `QrHintControllerImpl$$ExternalSyntheticLambda0`(qrHintHandler, 0),
            `QrHintControllerImpl$$ExternalSyntheticLambda0`(qrHintHandler, 1)
        ) as Hint
        // Joins the QR facade and the hint handler into the message sender that
        // QrScannerControllerImpl receives.
        val messageSender = JsSerializers(28, qrScannerFacade, qrHintHandler)
        val controllerScope = qrControllerProvider.coroutineScope
        // Runs in the provider's coroutine scope, not in the activity scope used for hint
        // debouncing.
        qrScannerController = QrScannerControllerImpl(controllerScope, qrScannerFacade, messageSender)
    }

    /**
     * A visible QR result scaffold (its l field non-null) is hidden first and the press counts as
     * handled. Otherwise the press goes to the view's resultStarter, and the method returns false
     * when no view exists or the starter does not consume it.
     */
    override fun onBackPressed(): Boolean {
        // The chain of casts reaches the scaffold through the QR controller. It needs initialize
        // to have run, and any cast mismatch throws.
        val scaffold = (((qrScannerController.onQrDetectedStrategy.empty as SmartCameraQrScannerFacade)
            .qrScanner.`val$missingCardReporter` as QrScannerFacadeImpl)
            .qrResultController.scaffold) as nn1
        if (scaffold.l != null) {
            scaffold.hide(5)
        } else {
            val handler = resultHandler
            if (handler == null ||
                !(handler.controller as DocScannerCameraControllerImpl).resultStarter.onBackPressed()
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Unlike onBackPressed, no QR scaffold check is made: the result is only the resultStarter's
     * answer, or false without a view.
     */
    override fun onClose(): Boolean {
        val handler = resultHandler
        if (handler != null) {
            return (handler.controller as DocScannerCameraControllerImpl).resultStarter.onBackPressed()
        }
        return false
    }
}
