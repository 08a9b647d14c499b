/*
 * Drives the document-scanner camera screen by reacting to view and lifecycle events. It binds the
 * view, makes the model the offline provider's listener, and starts or stops preview and tracking.
 * Starting the preview first asks for an offline package sync unless one is already done. Only
 * after that does it log detection start, update the download popup and start tracking and the
 * realtime callback. Camera shots go to the model for cropping, while received images stop the
 * preview and open the result screen, reusing it when it exists. Tracking results feed the
 * realtime callback, and the first non-empty one logs the time since detection start.
 */
package com.yandex.smartcamera.docscanner.impl

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.smartcamera.docscanner.base.DocScannerLogger
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider
import com.yandex.smartcamera.docscanner.base.DocScannerRealtimeCallback
import com.yandex.smartcamera.docscanner.base.DocScannerResultConfig
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraControllerImpl
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraViewImpl
import com.yandex.smartcamera.docscanner.result.DocScannerResultFragment
import com.yandex.yazeka.R
import java.util.Collections
import java.util.concurrent.TimeUnit
import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.camera.CameraBasePresenter
import ru.yandex.mt.timer.Timer

class DocScannerCameraPresenterImpl(
    val view: DocScannerCameraViewAbs,
    logger: DocScannerLogger,
    private val lifecycle: Lifecycle,
    imageConverter: CameraImageConverter,
    offlineProvider: DocScannerOfflineProvider,
    var pageCount: Int?,
    val realtimeCallback: DocScannerRealtimeCallback
) : CameraBasePresenter {
    /**
     * The model gets this presenter plus the shared logger, converter and offline provider; later
     * code reads the logger and provider back through it.
     */
    val model = DocScannerCameraModelImpl(this, logger, imageConverter, offlineProvider)
    /**
     * Runs from the detection_start log until the first non-empty tracking result, which logs the
     * elapsed time.
     */
    private val trackingFirstResultTimer = Timer(0)
    var downloadStartLogged = false

    override fun onViewReady() {
        // The first ready event runs the same setup as a later appearance.
        onViewDidAppear()
    }

    override fun onViewDidAppear() {
        view.bindEvents()
        val logger = model.logger as DocScannerLoggerImpl
        logger.abstractLogger.invoke("open", logger.createBaseParams())
        (model.offlineProvider as DocScannerOfflineProviderImpl).listener = model
        // Registering makes onResume, onPause and onDestroy arrive from the lifecycle; it is
        // removed in onViewDidDisappear and onDestroy.
        lifecycle.addObserver(this)
        // If the preview is not ready yet, onCameraReady or onCameraPermissionResultReceived
        // starts it later.
        if (view.isCameraPreviewReady) {
            startCameraPreview(false)
        }
    }

    override fun onViewDidDisappear() {
        (model.offlineProvider as DocScannerOfflineProviderImpl).listener = null
        stopCameraPreview()
        view.unbindEvents()
        lifecycle.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Repeats onViewDidAppear's binding, listener and preview steps, but without the open log
        // or another observer registration.
        view.bindEvents()
        (model.offlineProvider as DocScannerOfflineProviderImpl).listener = model
        if (view.isCameraPreviewReady) {
            startCameraPreview(false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        (model.offlineProvider as DocScannerOfflineProviderImpl).listener = null
        stopCameraPreview()
        view.unbindEvents()
    }

    override fun onDestroy() {
        // The preview and tracking stop before the model is destroyed.
        stopCameraPreview()
        model.destroy()
        lifecycle.removeObserver(this)
    }

    override fun onViewSizeChanged() {
        view.resetScale()
        // A size change always resets the scale, and it resets tracking only when tracking is
        // running.
        if (view.isTrackingStarted) {
            view.resetTracking()
        }
    }

    override fun onCameraPermissionResultReceived() {
        startCameraPreview(false)
    }

    override fun onCameraReady() {
        startCameraPreview(false)
    }

    override fun onCameraOpen() {

    }

    override fun onCameraError() {

    }

    override fun onFocusRequested(x: Float, y: Float) {
        view.getCameraView()?.setFocusArea(x, y)
    }

    override fun onZoomStarted() {

    }

    override fun onImageTaken(imageData: ByteArray, outerRect: Rect, innerRect: Rect) {
        model.cropImage(imageData, outerRect, innerRect)
    }

    override fun onImageReceived(camera: Boolean, uri: Uri?) {
        // A null uri is ignored, with no logging and no screen change.
        uri ?: return
        // Only gallery picks log the gallery event, with mode and page-count params.
        if (!camera) {
            val logger = model.logger as DocScannerLoggerImpl
            val params = logger.createModeParams(model.shouldUseOffline())
            with(logger) { params.pageParams(pageCount) }
            logger.abstractLogger.invoke("gallery", params)
        }
        // The casts require the view to be a DocScannerCameraViewImpl whose controller is a
        // DocScannerCameraControllerImpl; otherwise a ClassCastException is thrown.
        val resultStarter =
            ((view as DocScannerCameraViewImpl).controller as DocScannerCameraControllerImpl).resultStarter
        val cameraView = resultStarter.cameraView
        cameraView.getCameraView()?.stopPreview()
        cameraView.stopTracking()
        val overlayFacade = resultStarter.overlayFacade
        overlayFacade.setViewState(2)
        val resultFragment = resultStarter.resultFragment
        // An existing result fragment gets the new config posted through its result view's
        // readyHandler, is made visible, and no new fragment is added.
        if (resultFragment != null) {
            // Reuse the existing result screen with the new image
            resultFragment.resultView?.let { wrapped ->
                val config = DocScannerResultConfig(camera, uri)
                val resultView = wrapped.resultView
                resultView.readyHandler.postAction { resultView.applyConfig(config) }
            }
            resultStarter.setVisibility(resultFragment, true)
            return
        }
        resultStarter.logSome("result_fragment_new_instance")
        // A new fragment gets the uri and the camera flag as arguments and is stored on
        // resultStarter, so the next image reuses it.
        val bundle = Bundle()
        bundle.putParcelable("imageUri", uri)
        bundle.putBoolean("fromCamera", camera)
        val fragment = DocScannerResultFragment()
        fragment.arguments = bundle
        fragment.controller = resultStarter
        resultStarter.resultFragment = fragment
        resultStarter.fm.beginTransaction()
            .add(overlayFacade.overlayContainer.id, fragment)
            .commit()
        resultStarter.logSome("result_fragment_added")
    }

    override fun onImageError() {

    }

    fun startCameraPreview(skipSync: Boolean) {
        // Returns early when the camera status is 3 or tracking is already running, so repeated
        // calls from resume, permission or camera-ready do not restart tracking.
        if (view.getCameraStatus() == 3) {
            return
        }
        if (view.isTrackingStarted) {
            return
        }
        val offlineProvider = model.offlineProvider as DocScannerOfflineProviderImpl
        // Every call in this class passes false. While the provider is unsynced, a call only
        // requests a package sync and starts the preview with false, then returns. Tracking and
        // detection logging therefore start only once synced is true.
        if (!skipSync && !offlineProvider.synced) {
            offlineProvider.synced = false
            offlineProvider.fileRepository.syncPackages(14, Collections.singletonList(offlineProvider.filePackage))
            view.startCameraPreview(false)
            return
        }
        val logger = model.logger as DocScannerLoggerImpl
        val params = logger.createBaseParams()
        with(logger) { params.pageParams(pageCount) }
        logger.abstractLogger.invoke("detection_start", params)
        trackingFirstResultTimer.start()
        val downloadPopupView = view.downloadPopupView
        // The popup hides when the component is installed and shows the download state while the
        // package installs; otherwise it stays as it is.
        if (offlineProvider.fileComponent.installed) {
            downloadPopupView?.setHiddenState()
        } else if (offlineProvider.fileRepository.isInstallingPackage(offlineProvider.filePackage)) {
            downloadPopupView?.setDownloadState(0, R.string.smartcamera_doc_scanner_popup_summary_download)
        }
        view.startCameraPreview(true)
        view.startTracking()
        realtimeCallback.start()
    }

    /**
     * Called on disappear, pause and destroy; it undoes startCameraPreview's scale, tracking,
     * preview and realtime-callback steps.
     */
    private fun stopCameraPreview() {
        view.resetScale()
        view.stopTracking()
        view.getCameraView()?.stopPreviewImmediately()
        realtimeCallback.stop()
    }

    fun onTrackingResult(isEmpty: Boolean) {
        // The callback gets true for a non-empty result.
        realtimeCallback.trackingResult(!isEmpty)
        // Stopping the timer makes only the first non-empty result after each detection start log.
        // For example, empty results are skipped, and a hit 420 ms after start logs time 420.
        if (trackingFirstResultTimer.isStarted && !isEmpty) {
            trackingFirstResultTimer.stop()
            val elapsed = trackingFirstResultTimer.getElapsed(TimeUnit.MILLISECONDS)
            val logger = model.logger as DocScannerLoggerImpl
            val params = logger.createModeParams(model.shouldUseOffline())
            params["time"] = elapsed
            logger.abstractLogger.invoke("detection_show", params)
        }
    }
}
