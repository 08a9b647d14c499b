/*
 * Document-scanner camera view that adds injected dependencies, a dots overlay animator and a
 * contextual hint callback to the abstract base view. The lateinit properties must be assigned
 * before setupView or the permission hooks run, because both read them. Preview start and stop
 * events are forwarded to every registered CameraListener. Each provideRealtimeCallback call
 * builds a new hint controller, keeps it in hintControllerImpl and hands out a
 * SharedCallbackHolder built from it and the dots animator.
 */
package com.yandex.smartcamera.docscanner.camera

import android.content.Context
import android.graphics.Canvas
import androidx.lifecycle.Lifecycle
import com.yandex.smartcam.CameraListener
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.tracking.view.animations.DotsAnimator
import com.yandex.smartcam.viewfinder.RealtimeModeContextualHintsController
import com.yandex.smartcamera.docscanner.DocScannerAlicePopupTheme
import com.yandex.smartcamera.docscanner.DocScannerConfig
import com.yandex.smartcamera.docscanner.RealtimeOcrButtonWrapper
import com.yandex.smartcamera.docscanner.RootViewBottomSpaceProvider
import com.yandex.smartcamera.docscanner.base.DocScannerCameraControlsController
import com.yandex.smartcamera.docscanner.base.DocScannerLogger
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider
import com.yandex.smartcamera.docscanner.base.DocScannerRealtimeCallback
import com.yandex.smartcamera.docscanner.base.popup.PopupTheme
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraViewAbs
import com.yandex.smartcamera.docscanner.impl.DocScannerTrackerSessionImpl
import com.yandex.smartcamera.docscanner.impl.qr.QrScannerController
import com.yandex.yazeka.R
import ru.rustore.sdk.appupdate.SharedCallbackHolder
import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.core.Factory
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents

class DocScannerCameraViewImpl(context: Context) :
    DocScannerCameraViewAbs(context) {

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var config: DocScannerConfig
    lateinit var lifecycle: Lifecycle
    lateinit var logger: DocScannerLogger
    lateinit var offlineProvider: DocScannerOfflineProvider
    lateinit var permissionManager: PermissionManager
    lateinit var popupTheme: DocScannerAlicePopupTheme
    lateinit var rootViewBottomSpaceProvider: RootViewBottomSpaceProvider
    lateinit var smartCameraViewfinderController: SmartCameraViewfinderController
    lateinit var realtimeOcrButton: RealtimeOcrButtonWrapper
    lateinit var docScannerCameraControlsController: DocScannerCameraControlsController
    lateinit var controller: DocScannerCameraController
    lateinit var trackerSessionFactory: Factory
    lateinit var imageConverter: CameraImageConverter
    lateinit var qrScannerController: QrScannerController
    lateinit var cameraManagerFactory: Factory

    /**
     * Always reports zero pages.
     */
    override fun providePageCount(): Int? = 0

    /**
     * Written by onAppend and read when a tracker session is created, so only sessions created
     * after onAppend see the new value.
     */
    private var isInAppendMode = false
    var hintControllerImpl: DocScannerContextualHintController? = null

    val listeners = ArrayList<CameraListener>()
    /**
     * Built on first use with no locking, so the first access must not race between threads.
     */
    private val dotsAnimator by lazy(LazyThreadSafetyMode.NONE) {
        DotsAnimator(this)
    }

    /**
     * Every size change re-initializes and restarts the animator, so the dots follow the new
     * dimensions.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dotsAnimator.initialize()
        dotsAnimator.start()
    }

    override fun setupView() {
        super.setupView()
        val bottomSpace = rootViewBottomSpaceProvider.bottomSpace
        // Does nothing when bottomSpaceView or its layout params are null. The next statements
        // replace the button's tabs handler so any tab event calls onExit, then load the native
        // library synchronously. Both casts throw ClassCastException if other implementations are
        // injected.
        bottomSpaceView?.layoutParams?.height = bottomSpace
        (realtimeOcrButton as DefaultHorizontalTabsTouchEvents).tabs =
            { _, _ ->
                onExit()
            }
        (controller as DocScannerCameraControllerImpl).nativeLibManager.loadLibSync()
    }

    override fun onAppend(pageCount: Int) {
        super.onAppend(pageCount)
        // onAppend(3) sets append mode and onAppend(0) clears it.
        isInAppendMode = pageCount != 0
    }

    /**
     * The QR scanner listens to images only outside append mode.
     */
    override fun createTrackerSession(): DocScannerTrackerSessionImpl = super.createTrackerSession().apply {
        if (!isInAppendMode) {
            imageListeners.add(qrScannerController)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the dots appear on top of them.
        super.dispatchDraw(canvas)
        dotsAnimator.drawDots(canvas)
    }

    override fun onPreviewStarted() {
        super.onPreviewStarted()
        for (listener in listeners) listener.onPreviewStarted(false)
    }

    override fun onPreviewStopped() {
        // Unlike onPreviewStarted, this does not call super first. Listeners receive false in both
        // cases.
        for (listener in listeners) listener.onPreviewStopped(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dotsAnimator.destroy()
    }

    /**
     * Returns a fixed request code.
     */
    override fun provideCameraPermissionCode(): Int {
        // config must be initialized before the permission request
        config
        return 86
    }
    override fun providePermissionManager(): PermissionManager = permissionManager
    override fun providePopupTheme(): PopupTheme = popupTheme
    override fun provideRealtimeCallback(): DocScannerRealtimeCallback =
        DocScannerContextualHintController(
            context = context,
            controller = smartCameraViewfinderController,
            realtimeOcrButton = realtimeOcrButton
        ).also {
            // The reference is kept here, but the callback handed out is the holder built
            // around it and dotsAnimator.
            hintControllerImpl = it
        }.let { SharedCallbackHolder(it, dotsAnimator) }

    /**
     * Gates hint updates on whether the download popup is visible and remembers the latest
     * tracking result so hints can be restored once the popup closes.
     */
    class DocScannerContextualHintController(
        context: Context,
        controller: SmartCameraViewfinderController,
        val realtimeOcrButton: RealtimeOcrButtonWrapper,
    ) : DocScannerRealtimeCallback {
        /**
         * pulseCapture is passed as a callback, so this controller can trigger the capture pulse.
         */
        val hintController = RealtimeModeContextualHintsController(
            controller,
            context.resources.getString(R.string.smartcamera_hint_point_to_document),
            context.resources.getString(R.string.smartcamera_hint_capture_document),
            4000L,
            true,
            ::pulseCapture
        )
        /**
         * Cleared by onCapture and restored through downloadPopupHidden.
         */
        var hasData = false
        var popupShown = false
        /**
         * Never reset, so each instance pulses at most once.
         */
        var wasPulsed = false

        /**
         * While the popup is shown the hint stays hidden until downloadPopupHidden.
         */
        override fun start() {
            if (!popupShown) {
                hintController.resetHint()
            }
        }

        override fun stop() {
            hintController.hide()
        }

        override fun trackingResult(hasData: Boolean) {
            // Stored even while the popup is shown, so the result survives until it closes.
            this.hasData = hasData
            if (!popupShown) {
                hintController.setHasData(hasData)
            }
        }

        override fun onCapture() {
            hasData = false
            hintController.hide()
        }

        override fun downloadPopupShown() {
            popupShown = true
            hintController.hide()
        }

        /**
         * With hasData true the data hint returns. Otherwise hints start over.
         */
        override fun downloadPopupHidden() {
            popupShown = false
            if (hasData) {
                hintController.setHasData(true)
            } else {
                hintController.resetHint()
            }
        }

        fun pulseCapture() {
            // Pulses only when a document is currently detected and no earlier pulse happened.
            if (hasData && !wasPulsed) {
                wasPulsed = true
                realtimeOcrButton.pulseCapture()
            }
        }
    }
}
