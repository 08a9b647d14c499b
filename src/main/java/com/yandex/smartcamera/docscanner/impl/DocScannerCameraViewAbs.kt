/*
 * Base camera view for the document scanner. setupView inflates the layout and builds the
 * presenter from the view's logger, lifecycle, converter and offline provider, plus overridable
 * page count and realtime callback. It then finds the camera view, bottom space, container and
 * download popup, which the getters hand to the base camera class. Tracker sessions register the
 * presenter, destroyView detaches listeners and clears references, and each preview start wires
 * the flash button. Members that cast this to DocScannerCameraViewImpl require the instance to be
 * one.
 */
package com.yandex.smartcamera.docscanner.impl

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import com.yandex.smartcamera.docscanner.base.DocScannerCameraControlsController
import com.yandex.smartcamera.docscanner.base.DocScannerRealtimeCallback
import com.yandex.smartcamera.docscanner.base.DocScannerTrackerResultView
import com.yandex.smartcamera.docscanner.base.popup.PopupTheme
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraViewImpl
import com.yandex.smartcamera.docscanner.impl.popup.DocScannerPopupListener
import com.yandex.smartcamera.docscanner.impl.popup.DocScannerPopupViewImpl
import com.yandex.yazeka.R
import ru.yandex.mt.camera.CameraBaseViewAbs
import ru.yandex.mt.camera.CameraContainerAbs
import ru.yandex.mt.camera.CameraView
import ru.yandex.mt.camera.MtCameraView
import ru.yandex.mt.views.ViewUtils
import yads.CameraUiCallback

abstract class DocScannerCameraViewAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CameraBaseViewAbs(context, attrs, defStyle),
    DocScannerPopupListener {

    /**
     * Lazy, so the controls controller is read only when a preview first starts.
     */
    private val cameraController: DocScannerCameraControlsController by lazy {
        (this as DocScannerCameraViewImpl).docScannerCameraControlsController
    }

    /**
     * Set in setupView and cleared in destroyView; requirePresenter throws outside that span.
     */
    private var presenter: DocScannerCameraPresenterImpl? = null
    private var cameraContainer: CameraContainerAbs? = null
    var cameraView: CameraView? = null
    var bottomSpaceView: View? = null
        private set
    var downloadPopupView: DocScannerPopupViewImpl? = null
        private set

    /**
     * Each new session gets the presenter as a listener, so tracking results reach it.
     */
    override fun createTrackerSession(): DocScannerTrackerSessionImpl {
        val session = (this as DocScannerCameraViewImpl).trackerSessionFactory.create() as DocScannerTrackerSessionImpl
        session.addListener(requirePresenter())
        return session
    }

    /**
     * After this call, listeners no longer call back into this view and requirePresenter throws.
     */
    override fun destroyView() {
        cameraView?.destroy()
        cameraView = null
        bottomSpaceView = null
        cameraContainer?.setListener(null)
        cameraContainer = null
        downloadPopupView?.setListener(null)
        downloadPopupView = null
        presenter = null
    }

    override fun requirePresenter(): DocScannerCameraPresenterImpl {
        return presenter ?: error("Presenter is not initialized!")
    }

    override fun getCameraContainer(): CameraContainerAbs? {
        return cameraContainer
    }

    override fun getCameraView(): CameraView? {
        return cameraView
    }

    override fun getPictureSizePredicate(): DocScannerPictureSizePredicate {
        return DocScannerPictureSizePredicate.INSTANCE
    }

    open fun getTrackerResultView(): DocScannerTrackerResultView =
        findViewById(R.id.mt_doc_scanner_tracker_result_view)

    open fun providePageCount(): Int? = null

    open fun provideRealtimeCallback(): DocScannerRealtimeCallback {
        // View.inflate with a root attaches the hint layout to the hint container and returns that
        // container, which is hidden and wrapped as the callback.
        val view: View = inflate(
            context,
            R.layout.smartcamera_doc_scanner_camera_hint,
            findViewById(R.id.mt_doc_scanner_camera_hint)
        )
        ViewUtils.setGone(view)
        return CameraUiCallback(view)
    }

    open fun onAppend(pageCount: Int) {
        // Later logging reads the new page count; this does nothing before setupView or after
        // destroyView.
        presenter?.pageCount = pageCount
    }

    override fun onPreviewStarted() {
        super.onPreviewStarted()
        val cameraView = cameraView
        // Without a camera view the flash button is left unwired.
        cameraView ?: return
        cameraController.run {
            val buttonView = flashButtonView
            val torchMode = torchMode
            // Re-applies the stored flash flag on every preview start, so the flash state survives
            // a preview restart.
            buttonView.isSupported = cameraView.isFlashAvailable()
            cameraView.toggleFlash(isFlashEnabled)
            buttonView.isChecked = isFlashEnabled
            // Each click flips the shared flag, the button's checked state and the camera flash,
            // and logs the change.
            buttonView.setOnClickListener {
                if (isFlashEnabled) {
                    torchMode.logFlashOff()
                    buttonView.isChecked = false
                    isFlashEnabled = false
                    cameraView.toggleFlash(false)
                } else {
                    torchMode.logFlashOn()
                    buttonView.isChecked = true
                    isFlashEnabled = true
                    cameraView.toggleFlash(true)
                }
            }
        }
    }

    override fun onZoomFinished(currentTransform: Matrix) {
    }

    override fun setupView() {
        inflate(context, R.layout.smartcamera_doc_scanner_camera_view, this)
        with(this as DocScannerCameraViewImpl) {
            // providePageCount and provideRealtimeCallback are called once here, so later changes
            // reach the presenter only through onAppend.
            presenter = DocScannerCameraPresenterImpl(
                this,
                logger,
                lifecycle,
                imageConverter,
                offlineProvider,
                providePageCount(),
                provideRealtimeCallback()
            )
            cameraView = findViewById<MtCameraView>(R.id.mt_doc_scanner_camera_view).apply {
                // Each setup gives the camera view a new manager from the factory.
                setCameraManager(cameraManagerFactory.create())
            }
            this@DocScannerCameraViewAbs.bottomSpaceView = findViewById(R.id.mt_doc_scanner_bottom_space)
            cameraContainer = findViewById(R.id.mt_doc_scanner_camera_container)
            this@DocScannerCameraViewAbs.downloadPopupView = findViewById<DocScannerPopupViewImpl>(R.id.mt_doc_scanner_download_popup)
                .apply {
                    setListener(this@DocScannerCameraViewAbs)
                    // A null theme, the default, is passed to the popup unchanged.
                    popupTheme = providePopupTheme()
                }
        }
    }

    open fun providePopupTheme(): PopupTheme? = null
}
