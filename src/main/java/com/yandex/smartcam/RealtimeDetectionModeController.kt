/*
 * Builds the zoom, camera, preview and focus controllers for a real-time detection screen from its
 * views and configuration, hands them to a mode facade made by the factory, and forwards camera
 * and lifecycle events to that facade. start() resumes the analytics session and reports a start
 * event. It registers the lifecycle observer only when camera permission is granted, and otherwise
 * sets up the controls at once. Flash, camera-switch and zoom controls are set up by
 * initCameraControls, which also runs on every camera open because their availability comes from
 * the opened camera. The inner CameraListener records first-frame latency, frame rate, resolutions
 * and picture latency, and passes its callbacks on to the facade's listener and to
 * cameraListeners.
 */
package com.yandex.smartcam

import com.yandex.div.core.util.AccessibilityStateProvider
import android.Manifest
import android.content.Context
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.alice.DialogInfoProvider
import com.yandex.smartcam.zoom.ZoomViewController
import com.yandex.onboarding.PopupReset
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.CameraControllerImpl
import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.camera.CameraListenerEx
import com.yandex.smartcam.camera.FpsLogger
import com.yandex.smartcam.camera.SmartcamCameraManager
import com.yandex.smartcam.camera.preview.SmartcamCameraView
import com.yandex.smartcam.core.CameraModeFacade
import com.yandex.smartcam.core.CameraModeFacadeFactory
import com.yandex.smartcam.focus.FocusControllerImpl
import com.yandex.smartcam.menu.MenuControllerImpl
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher
import com.yandex.smartcam.util.dimenLazy
import com.yandex.smartcam.view.CheckableButtonWrapperImpl
import com.yandex.smartcam.zoom.ZoomController
import com.yandex.smartcam.zoom.ZoomControllerImpl
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter
import com.yandex.smartcamera.multiplatform.analytics.SessionAwareBaseReporter
import com.yandex.yazeka.R
import dagger.internal.Providers
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.round
import ru.yandex.mt.core.FixedSizeByteBufferPool
import ru.yandex.mt.translate.camera.CameraViewListener
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls
import ru.yandex.searchplugin.smartcamera.screen.CameraDeactivator

/**
 * Zoom step ratios are rounded to multiples of 1 / 0.02 = 50 in the camera's ratio units (100 is
 * 1x), e.g. 158.7 * 0.02 = 3.17, rounded to 3, gives 150.
 */
private const val DEFAULT_ZOOM_STEP_SIZE = 0.02f

/**
 * Property initializers run in declaration order and depend on it: zoomController must exist
 * before cameraController, and cameraModeFacade before focusController, which binds to the
 * facade's onCameraFocus.
 */
class RealtimeDetectionModeController(
    val activity: Activity,
    val lifecycle: Lifecycle,
    cameraManager: SmartcamCameraManager,
    val parentView: SmartCameraView,
    val configuration: SmartCameraConfiguration,
    val externalControlsFacade: ExternalCameraControls,
    modeFacadeFactory: CameraModeFacadeFactory,
    val controlsProvider: SmartCameraScreenControlsProviderImpl,
    val logsProvider: LogsProviderImpl,
    val histogramRecorder: HistogramRecorder,
    val viewfinderController: SmartCameraViewfinderController,
    val themeProvider: ThemeProvider,
    val toolbarController: ToolbarController,

    val menuController: MenuControllerImpl,
    val feedbackController: ModeFeedbackControllerImpl,

    val cameraDeactivator: CameraDeactivator,
    val modeNavigator: NavigationModeSwitcher,
) {

    val lifecycleObserver = LifecycleObserverImpl()
    /**
     * Copy-on-write, so forEach in the preview callbacks iterates a snapshot and listeners can be
     * added or removed meanwhile without a ConcurrentModificationException.
     */
    val cameraListeners = CopyOnWriteArrayList<com.yandex.smartcam.CameraListener>()
    /**
     * Its maxSize holds the mode start time and its currentSize the picture request time, both in
     * elapsedRealtimeNanos; CameraListener reads them to compute latencies.
     */
    val modeHistogramRecorder = ModeHistogramRecorder(histogramRecorder)

    val cameraView = parentView.findViewById<SmartcamCameraView>(R.id.mt_camera_view)
    val flashButton = controlsProvider.flashButtonView
    /**
     * Marked unsupported up front when the front camera is disabled; initCameraControls keeps it
     * unsupported in that case because it also checks enableFrontCamera.
     */
    val switchCameraButton = controlsProvider.switchCameraButtonView.apply {
        if (!configuration.uiConfiguration.enableFrontCamera) {
            setSupported(false)
        }
    }
    val zoomController = ZoomControllerImpl(
        cameraManager,
        parentView,
        parentView.findViewById(R.id.zoom_container),
        controlsProvider.zoomButtonView,
        logsProvider
    )
    /**
     * The preview controller gets a fresh CameraListener, so camera open, frame and picture
     * callbacks reach this controller and then the facade.
     */
    val cameraController = CameraControllerImpl(
        cameraManager,
        cameraView,
        `RealtimeDetectionModeController$PreviewControllerImpl`(cameraView, cameraManager, CameraListener(), logsProvider),
        zoomController,
        // The initial camera facing. A front-facing one is kept only if the front camera is
        // enabled. Otherwise null is passed.
        configuration.initialCameraFacing?.takeIf {
            // For example, an initial FRONT facing with enableFrontCamera false yields null, while
            // BACK is always kept.
            configuration.uiConfiguration.enableFrontCamera || !it.isFrontFacing
        }
    )

    /**
     * The dependencies read this controller's fields at access time, and every field they expose
     * is already set here, so the factory may read them during create.
     */
    val cameraModeFacade: CameraModeFacade = modeFacadeFactory.create(CommonDependenciesImpl())
    val focusController: FocusControllerImpl = FocusControllerImpl(
        cameraView,
        logsProvider,
        cameraModeFacade::onCameraFocus
    )

    init {
        // Touch-to-focus goes through the facade, which decides how touches reach focusController.
        cameraModeFacade.registerFocusOnTouch(focusController)
    }

    /**
     * A checked button means the flash is on, so the description names the action a tap performs,
     * e.g. checked gives the "turn off" string.
     */
    fun applyFlashContentDescription(button: CheckableButtonWrapperImpl) {
        button.setContentDescription(
            if ((button.view as Checkable).isChecked) {
                parentView.context.getString(R.string.smartcamera_flash_turn_off)
            } else {
                parentView.context.getString(R.string.smartcamera_flash_turn_on)
            }
        )
    }

    /**
     * Describes the camera a tap switches to: BACK facing gets the front-camera description and
     * FRONT the back-camera one.
     */
    fun applySwitchCameraContentDescription() {
        when (cameraController.cameraFacing) {
            CameraFacing.BACK -> switchCameraButton.setContentDescription(
                parentView.context.getString(R.string.smartcamera_switch_camera_button_front_description)
            )
            CameraFacing.FRONT -> switchCameraButton.setContentDescription(
                parentView.context.getString(R.string.smartcamera_switch_camera_button_back_description)
            )
        }
    }

    /**
     * Called from start() and onResume() when camera permission is missing, and from
     * CameraListener.onCameraOpen(); each call reassigns the click listeners and support states
     * from the current camera.
     */
    fun initCameraControls() {
        with (cameraController) {
            // Read once so the supported state and the click handler agree for this call.
            val isFlashAvailable = isFlashAvailable()
            with(flashButton) {
                if (isFlashAvailable) {
                    setSupported(true)
                    setChecked(cameraManager.isFlashEnabled())
                    applyFlashContentDescription(this)
                    setOnClickListener {
                        // The manager is read from the view at click time; with none, nothing is
                        // toggled and the button is shown unchecked.
                        val viewCameraManager = cameraView.cameraManager
                        val isFlashEnabledNew = if (viewCameraManager == null) {
                            false
                        } else {
                            val enabled = !viewCameraManager.isFlashEnabled()
                            cameraView.cameraManager?.toggleFlash(enabled)
                            enabled
                        }
                        setChecked(isFlashEnabledNew)
                        applyFlashContentDescription(this)
                        // The reported state is the one just applied, false when the view had no
                        // manager.
                        logsProvider.reportEvent(
                            "IMAGE_SEARCH_SMART_FLASH_STATE_CHANGED",
                            createEventField(Fields.FLASH_STATE_KEY, isFlashEnabledNew)
                        )
                    }
                } else {
                    // Clearing the listener keeps a handler from an earlier, flash-capable camera
                    // from acting on this one.
                    setSupported(false)
                    setOnClickListener(null)
                }
            }
            val viewCameraManager = cameraView.cameraManager
            // Switching needs an opened camera and a front-facing camera on the device
            val isCameraSwitchAvailable = configuration.uiConfiguration.enableFrontCamera
                    && viewCameraManager != null && viewCameraManager.isCameraOpened()
                    && (cameraView.cameraManager as? SmartcamCameraManager)
                        ?.context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) == true
                    && run {
                        // One CameraInfo is reused for every id; an id whose info can't be read
                        // counts as not front-facing, and any stops at the first front camera,
                        // e.g. ids 0 back and 1 front give true after checking id 1.
                        val cameraInfo = Camera.CameraInfo()
                        (0 until Camera.getNumberOfCameras()).any { cameraId ->
                            try {
                                Camera.getCameraInfo(cameraId, cameraInfo)
                            } catch (e: Exception) {
                                return@any false
                            }
                            cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        }
                    }
            with(switchCameraButton) {
                if (isCameraSwitchAvailable) {
                    // The preview is stopped before the camera id changes and restarted only after
                    // zoom is reset and the facade is told, so the new camera starts at its own
                    // minimum zoom.
                    setOnClickListener {
                        (cameraController.previewController.controllers as SmartcamCameraView).tryStopPreview(false)
                        // The order of the states doesn't matter because we only use two states
                        val selectedCameraFacing = when (cameraController.cameraFacing) {
                            CameraFacing.BACK -> CameraFacing.FRONT
                            CameraFacing.FRONT -> CameraFacing.BACK
                        }
                        if (selectedCameraFacing != cameraController.cameraFacing) {
                            cameraController.cameraFacing = selectedCameraFacing
                            cameraController.initCameraId(selectedCameraFacing)
                        }
                        applySwitchCameraContentDescription()
                        cameraController.zoomController.resetZoom()
                        cameraModeFacade.onCameraChanged(selectedCameraFacing.isFrontFacing)
                        cameraController.previewController.startPreview()

                        // Event values "back" and "front" describe the camera just selected.
                        val cameraSourceParam = when (selectedCameraFacing) {
                            CameraFacing.BACK -> "back"
                            CameraFacing.FRONT -> "front"
                        }
                        logsProvider.reportEvent(
                            "IMAGE_SEARCH_SMART_CHANGE_CAM",
                            createEventField(name = Fields.CAMERA_SOURCE_KEY, param = cameraSourceParam)
                        )
                    }
                    // Support is set after the listener, and the description then matches the
                    // current facing.
                    setSupported(true)
                    applySwitchCameraContentDescription()
                } else {
                    setSupported(false)
                    setOnClickListener(null)
                }
            }
            with(zoomController) {
                // Camera parameters are read three times, each guarded; a released camera, a
                // throwing getParameters or a missing camera gives false, 0 or an empty list.
                val cameraRef = zoomableCameraManager.cameraRef
                val isZoomAvailable = cameraRef.get()
                    ?.let { camera -> try { camera.parameters } catch (e: Exception) { null } }
                    ?.isZoomSupported ?: false
                if (isZoomAvailable) {
                    maxZoom = cameraRef.get()
                        ?.let { camera -> try { camera.parameters } catch (e: Exception) { null } }
                        ?.takeIf { it.isZoomSupported }
                        ?.maxZoom ?: 0
                    zoomRatios = cameraRef.get()
                        ?.let { camera -> try { camera.parameters } catch (e: Exception) { null } }
                        ?.takeIf { it.isZoomSupported }
                        ?.zoomRatios ?: Collections.emptyList()

                    // Without ratios there are no steps to offer, so the button is disabled even
                    // though zoom is reported as supported.
                    if (zoomRatios.isEmpty()) {
                        zoomButton.setSupported(false)
                    } else {
                        // The camera API lists maxZoom + 1 ratios, so index maxZoom is the last
                        // one, e.g. maxZoom 30 reads zoomRatios[30] of 31 entries.
                        minZoomRatio = zoomRatios[0]
                        maxZoomRatio = zoomRatios[maxZoom]

                        PopupReset(zoomingFrameLayout, this, logsProvider)
                        val context = parentView.context
                        // The button controller is given the context, the zoom button, this zoom
                        // controller and the logs provider, and gets the step set below.
                        val zoomButtonController = ZoomViewController()
                        zoomButtonController.onPlay = context
                        zoomButtonController.onClose = zoomButton
                        zoomButtonController.onPause = this
                        zoomButtonController.onNext = logsProvider

                        // Zoom steps at 0, 1/3, 2/3 and 1 of the way from the minimal to the maximal ratio
                        val zoomSteps = LinkedHashSet<Float>()
                        // Insertion-ordered sets keep the steps ascending and drop duplicates.
                        val stepPositions = LinkedHashSet<Float>()
                        stepPositions.add(0f)
                        for (i in 1 until 3) {
                            stepPositions.add(i * (1f / 3))
                        }
                        stepPositions.add(1f)
                        for (position in stepPositions) {
                            val minRatio = minZoomRatio.toFloat()
                            val maxRatio = maxZoomRatio.toFloat()
                            val fraction = position.coerceIn(0f, 1f)
                            // Endpoints take the exact ratios; inner positions interpolate
                            // geometrically, e.g. min 100 and max 400 give 100 * 4^(1/3) = 158.7
                            // and 251.98, which round to steps {100, 150, 250, 400}.
                            val ratio = if (fraction == 0f) {
                                minRatio
                            } else if (fraction == 1f) {
                                maxRatio
                            } else {
                                minRatio * (maxRatio / minRatio).pow(fraction)
                            }
                            // Close ratios can collapse: min 100 and max 120 give 106.3, 112.9 and
                            // 120, all rounding to 100, so the set holds only {100}.
                            zoomSteps.add(round(ratio * DEFAULT_ZOOM_STEP_SIZE) / DEFAULT_ZOOM_STEP_SIZE)
                        }
                        zoomButtonController.onClick = zoomSteps

                        zoomButton.setSupported(true)
                        zoomButton.setOnClickListener { zoomButtonController.onZoomButtonClick() }
                        // Long press is wired only when accessibility is off and a slider anchor
                        // exists; otherwise a long press has no handler here.
                        if (!AccessibilityStateProvider().isAccessibilityEnabled(context) && zoomButton.sliderAnchorView != null) {
                            zoomButton.view.setOnLongClickListener {
                                zoomButtonController.onZoomButtonLongClick()
                                true
                            }
                        }
                        // The button controller is stored on the zoom controller, which keeps it
                        // for later zoom interaction.
                        buttonController = zoomButtonController

                        val sliderAnchorView = zoomButton.sliderAnchorView
                        // A slider controller exists only when the button provides an anchor view;
                        // otherwise sliderController is null.
                        sliderController = if (sliderAnchorView != null) {
                            val zoomSliderController = ZoomViewController()
                            zoomSliderController.onPlay = parentView
                            zoomSliderController.onClose = sliderAnchorView
                            zoomSliderController.onPause = this
                            zoomSliderController.onNext = logsProvider

                            val sliderContext = parentView.context
                            // Two start-margin dimensions and the slider height are loaded lazily,
                            // as are the inflater, a PopupWindow on the same context, a two-int
                            // array and the popup's content view; the NONE lazies are not
                            // synchronized, so the first access has to happen on one thread.
                            val popupWindow = DialogInfoProvider()
                            popupWindow.idProvider = sliderContext
                            popupWindow.dialogsStorage =
                                sliderContext.dimenLazy(R.dimen.smartcamera_zoom_container_margin_start)
                            popupWindow.backgroundDispatcher =
                                sliderContext.dimenLazy(R.dimen.smartcamera_zoom_container_margin_start)
                            popupWindow.dialogsStorageV2 =
                                sliderContext.dimenLazy(R.dimen.smartcamera_zoom_slider_container_height)
                            popupWindow.dialogInfo = lazy(LazyThreadSafetyMode.NONE) {
                                LayoutInflater.from(sliderContext)
                            }
                            popupWindow.dialogInfoStub = lazy(LazyThreadSafetyMode.NONE) {
                                PopupWindow(popupWindow.idProvider as Context)
                            }
                            popupWindow.dialogInfoJob = lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }
                            // Reading this lazy first creates the PopupWindow lazy above.
                            popupWindow.infoLoadedCallbacks = lazy(LazyThreadSafetyMode.NONE) {
                                (popupWindow.dialogInfoStub.value as PopupWindow).contentView
                            }
                            zoomSliderController.onClick = popupWindow

                            // Listeners already registered at this point get setActive once per
                            // slider setup.
                            for (listener in listeners) {
                                listener.setActive()
                            }
                            zoomSliderController
                        } else {
                            null
                        }
                        // Zoom starts at the smallest ratio, matching the reset done when the
                        // camera is switched.
                        setZoomRatio(minZoomRatio)
                    }
                } else {
                    // Without zoom support the zoom controller keeps whatever steps and
                    // controllers it had before.
                    zoomButton.setSupported(false)
                }
            }

            // Sets the mode switcher and cloud to true whenever the zoom controller signals
            // setActive.
            zoomController.listeners.add(object : ZoomController.Listener {
                override fun setActive() {
                    externalControlsFacade.cameraUiFacade.toggleModeSwitcherAndCloud(true)
                }
            })
        }
    }

    fun start() {
        val baseReporter: BaseReporter = logsProvider.analytics.baseReporter
        // Only session-aware reporters have a session to resume; others just receive the start
        // event.
        if (baseReporter is SessionAwareBaseReporter) {
            baseReporter.resumeSession()
        }
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_START")

        // The permission is checked once here; the result picks between the observer path and
        // direct control setup.
        val permissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (permissionGranted) {
            // With permission, camera controls come from onCameraOpen once the camera opens, and
            // resume and pause handling come from this observer.
            lifecycle.addObserver(lifecycleObserver)
            // Start time of the mode, used for the first frame histogram
            modeHistogramRecorder.maxSize = SystemClock.elapsedRealtimeNanos()
        }

        if (!permissionGranted) {
            // Without permission no observer is added, so controls are set up here, from the
            // current camera state.
            initCameraControls()
        }
        // The facade starts in both branches, after the observer is added when there is one.
        cameraModeFacade.start()
    }

    /**
     * Getters read the outer fields on each access, so a facade always sees the controller's
     * current values.
     */
    inner class CommonDependenciesImpl {

        /**
         * The session id is read from the camera view on every call and may be null.
         */
        fun sessionIdProvider(): () -> String? = { cameraView.getMmkitSessionId() }

        // What a mode facade reads of this controller.
        val cameraController get() = this@RealtimeDetectionModeController.cameraController
        val cameraDeactivator get() = this@RealtimeDetectionModeController.cameraDeactivator
        val controlsProvider get() = this@RealtimeDetectionModeController.controlsProvider
        val externalControlsFacade get() = this@RealtimeDetectionModeController.externalControlsFacade
        val feedbackController get() = this@RealtimeDetectionModeController.feedbackController
        val logsProvider get() = this@RealtimeDetectionModeController.logsProvider
        val menuController get() = this@RealtimeDetectionModeController.menuController
        val modeNavigator get() = this@RealtimeDetectionModeController.modeNavigator
        val themeProvider get() = this@RealtimeDetectionModeController.themeProvider
        val toolbarController get() = this@RealtimeDetectionModeController.toolbarController
        val viewfinderController get() = this@RealtimeDetectionModeController.viewfinderController
    }

    inner class LifecycleObserverImpl : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            val hasCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

            // Flash is turned off on pause, so on resume the button is synced with the manager's
            // actual state instead of its old checked state.
            if (cameraController.cameraManager.isCameraOpened() && cameraController.isFlashAvailable()) {
                flashButton.setChecked(cameraController.cameraManager.isFlashEnabled())
                applyFlashContentDescription(flashButton)
            }
            // Reached only if permission was revoked after start(), since this observer is
            // registered only when it was granted.
            if (!hasCameraPermission) {
                initCameraControls()
            }
            if (hasCameraPermission) {
                // The facade decides whether the preview resumes, e.g. when its mode keeps the
                // preview stopped.
                if (cameraModeFacade.shouldResumePreviewOnResume()) {
                    cameraController.resumePreview()
                }
            }

            // The facade resumes on every resume, with or without permission.
            cameraModeFacade.resume()
        }

        override fun onPause(owner: LifecycleOwner) {
            // Flash is switched off and the preview stopped before the facade pauses, so the
            // facade pauses with the camera already idle.
            if (cameraController.isFlashAvailable()) {
                cameraController.cameraManager.toggleFlash(false)
            }
            (cameraController.previewController.controllers as SmartcamCameraView).tryStopPreview(false)

            cameraModeFacade.pause()
        }

        override fun onStop(owner: LifecycleOwner) {
            // A stop without finishing leaves the facade paused, ready for the next onResume; only
            // a finishing activity stops it.
            if (activity.isFinishing) cameraModeFacade.stop()
        }
    }

    /**
     * Records first-frame latency, frame rate and resolutions, then forwards camera events;
     * onPreviewStopped goes only to cameraListeners and not to the facade.
     */
    inner class CameraListener : CameraViewListener, CameraListenerEx {
        /**
         * Start of the current one-second frame-rate window, in elapsedRealtimeNanos.
         */
        private var prevTime = 0L
        /**
         * Frames counted in the current window.
         */
        private var fps = 0
        private val nanosecondsInSecond: Long = 1000000000
        private val fpsLogger = FpsLogger(logsProvider, histogramRecorder)
        /**
         * Cleared on the first frame, so first-frame work runs once per listener instance.
         */
        private var isFirstFrame = true

        override fun onCameraOpen() {
            // Controls are rebuilt from the newly opened camera before the facade hears of the
            // open.
            initCameraControls()

            cameraModeFacade.cameraListener.onCameraOpen()
        }

        override fun onCameraReady() {

            cameraModeFacade.cameraListener.onCameraReady()
        }

        override fun onCameraFocus(focused: Boolean) {
            cameraModeFacade.cameraListener.onCameraFocus(focused)

            if (focused) {
                // onFocusSucceeded runs later from the view's message queue rather than inside
                // this callback.
                focusController.cameraView.post { focusController.onFocusSucceeded() }
            }
        }

        override fun onCameraClose() {
            cameraModeFacade.cameraListener.onCameraClose()
        }

        override fun onCameraError() {
            cameraModeFacade.cameraListener.onCameraError()
        }

        override fun onCameraFrame(data: ByteArray, width: Int, height: Int, pool: FixedSizeByteBufferPool) {
            // Taken before the facade handles the frame, so the frame-rate window ignores that
            // work, while the first-frame latency below reads the clock again and includes it.
            val now = SystemClock.elapsedRealtimeNanos()
            cameraModeFacade.cameraListener.onCameraFrame(data, width, height, pool)

            if (isFirstFrame) {
                isFirstFrame = false
                logsProvider.reportEvent("IMAGE_SEARCH_SMART_FIRST_FRAME")
                // Latency runs from start(), e.g. 850,000,000 ns gives 850 ms; if start() never
                // set the start time, it is measured from whatever value maxSize held.
                val elapsedSinceStart = SystemClock.elapsedRealtimeNanos() - modeHistogramRecorder.maxSize
                (modeHistogramRecorder.cache as HistogramRecorder).recordTimesHistogram(
                    "SmartCamera.Start.FirstFrame",
                    elapsedSinceStart / 1000000L,
                    TimeUnit.MILLISECONDS
                )
                recordPreviewResolutionHistogram(width, height)
                // The first frame opens the first frame-rate window.
                prevTime = now
                cameraModeFacade.onFirstFrameRendered()
            }
            // Once a window reaches one second, its count goes to the frame-rate logger's handler
            // as message 1 with the count and a timestamp; the count restarts at 0 and this frame
            // is then counted in the new window.
            if (now - prevTime >= nanosecondsInSecond) {
                prevTime = now
                val handler: Handler = fpsLogger.handler as FpsLogger.FpsHandler
                handler.sendMessage(handler.obtainMessage(1, fps, 0, SystemClock.elapsedRealtimeNanos()))
                fps = 0
            }
            fps++
        }

        override fun onPreviewStarted() {
            // Front-camera previews are mirrored horizontally before the facade and listeners are
            // told the preview started.
            val useFrontCamera = cameraController.cameraFacing.isFrontFacing
            cameraView.setMirrorHorizontally(useFrontCamera)

            cameraModeFacade.cameraListener.onPreviewStarted()
            cameraListeners.forEach {
                it.onPreviewStarted(useFrontCamera)
            }
        }

        override fun onPreviewStopped() {
            val handler: Handler = fpsLogger.handler as FpsLogger.FpsHandler
            // Message 2 goes to the frame-rate logger's handler when the preview stops.
            handler.sendMessage(handler.obtainMessage(2))

            val useFrontCamera = cameraController.cameraFacing.isFrontFacing
            cameraListeners.forEach {
                it.onPreviewStopped(useFrontCamera)
            }
        }

        override fun onPictureTaken(data: ByteArray?) {
            // Null picture data skips the histograms, but the facade is still told.
            data?.let {
                // A positive value is the time the picture was requested at
                if (modeHistogramRecorder.currentSize > 0L) {
                    val elapsedMillis =
                        (SystemClock.elapsedRealtimeNanos() - modeHistogramRecorder.currentSize) / 1000000L
                    (modeHistogramRecorder.cache as HistogramRecorder).recordTimesHistogram(
                        "SmartCamera.Camera.TakePicture",
                        elapsedMillis,
                        TimeUnit.MILLISECONDS
                    )
                    modeHistogramRecorder.currentSize = -1L
                }
                recordPicturePhotoHistogram(it)
            }

            cameraModeFacade.cameraListener.onPictureTaken(data)
        }

        private fun recordPreviewResolutionHistogram(width: Int, height: Int) {
            // Width is stored in the high 16 bits and height in the low 16, e.g. 1280 x 720 gives
            // 1280 * 65536 + 720 = 83,886,800; heights of 65536 or more would overlap the width
            // bits.
            val encodedResolution = (width shl 16) or height
            histogramRecorder.recordSparseSlowlyHistogram(
                encodedResolution,
                "SmartCamera.PreviewResolution"
            )
        }

        private fun recordPicturePhotoHistogram(pictureData: ByteArray) {
            val options = BitmapFactory.Options().apply {
                // Only the bounds are decoded, so no pixels are allocated; data that can't be
                // decoded leaves outWidth and outHeight at -1, and the encoded value is then -1.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeByteArray(
                pictureData, 0, pictureData.size, options)
            val encodedResolution = (options.outWidth shl 16) or options.outHeight
            histogramRecorder.recordSparseSlowlyHistogram(
                encodedResolution,
                "SmartCamera.PictureResolution")
        }
    }
}
