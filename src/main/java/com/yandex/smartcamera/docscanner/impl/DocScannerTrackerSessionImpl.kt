/*
 * Runs document scanning over camera frames: each frame is turned into a bitmap, passed to the QR
 * controllers and sent for edge detection, and the corners found are shown on the result view.
 * start registers this session as the dewarper listener and begins collecting QR results, and
 * finish undoes both. startImageProcessing aborts earlier work before converting a new frame, and
 * the detection callbacks close that cycle by clearing the volatile running flag. Detection
 * callbacks are filtered by clientId, and the current worker is kept in convertWorker so a later
 * frame or stop can abort it.
 */
package com.yandex.smartcamera.docscanner.impl

import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider
import com.yandex.smartcamera.docscanner.base.DocScannerTrackerResultView
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDetectConfig
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDewarpConfig
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperListener
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultProvider
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperWithTaskProviderRestore
import com.yandex.smartcamera.docscanner.impl.qr.QrScannerController
import com.yandex.smartcamera.docscanner.impl.qr.QrScannerControllerImpl

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.image_tracker.CameraInfoProvider
import ru.yandex.mt.image_tracker.TrackerConfig
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.mt.image_tracker.TrackerImageConverterImpl
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl
import ru.yandex.mt.image_tracker.TrackerSessionAbs

class DocScannerTrackerSessionImpl(
    trackerInterface: TrackerInterfaceImpl,
    private val imageDewarper: ImageDewarperWithTaskProviderRestore,
    private val imageConverter: TrackerImageConverterImpl,
    private val resultView: DocScannerTrackerResultView,
    private val offlineProvider: DocScannerOfflineProvider,
    cameraInfoProvider: CameraInfoProvider?
) : TrackerSessionAbs(
    trackerInterface,
    listOf(resultView),
    cameraInfoProvider,
    TrackerConfig(
        0.35F,
        0.75F,
        0.2F,
        0.03F,
        5,
        5,
        200L,
        false
    )
), ImageDewarperListener {

    /**
     * start, finish and startImageProcessing cast every element to QrScannerControllerImpl, so
     * adding any other implementation throws ClassCastException.
     */
    val imageListeners: Set<QrScannerController> = linkedSetOf()
    override val isTrackedPointsDrawableEnabled = false

    /**
     * This flag is written from worker and detection callbacks and read through isProcessingImage,
     * so it is volatile to stay visible across threads.
     */
    @Volatile
    private var running: Boolean = false
    private var convertWorker: TinyWorker? = null
    /**
     * Detection callbacks with any other id return early, so detections started by other users of
     * the shared dewarper do not change this session.
     */
    private val clientId = 14

    override fun clearResultData() {
        resultView.setResultData(null)
        // The argument true tells presenters there is no result, and onDetectionResult passes
        // false. Any other listener type would fail this cast.
        listeners.forEach { (it as DocScannerCameraPresenterImpl).onTrackingResult(true) }
    }

    /**
     * The base class is torn down first, then the converter that this session alone was given.
     */
    override fun destroy() {
        super.destroy()
        imageConverter.destroy()
    }

    /**
     * The dewarper listener is removed, and then each controller is reset. Its coroutines and QR
     * job are cancelled, a null result is emitted, its last bitmap is dropped, and its strategy
     * gets an empty list so shown codes are cleared.
     */
    override fun finish() {
        super.finish()
        imageDewarper.removeListener(this)
        imageListeners.forEach {
            val controller = it as QrScannerControllerImpl
            controller.scope.coroutineContext.cancelChildren()
            val qrScanner = controller.qrScanner
            qrScanner.qrProcessingJob?.cancel(null)
            qrScanner._result.tryEmit(null)
            controller.lastImage = null
            controller.onQrDetectedStrategy.onQrDetected(emptyList(), null)
        }
    }

    override fun isProcessingImage(): Boolean = running

    override fun onDetectionError(
        clientId: Int,
        config: ImageDewarperDetectConfig?,
        error: Throwable?
    ) {
        if (clientId != this.clientId) return
        running = false
        clearResultData()
        needToStartFindingAnchor = true
    }

    override fun onDetectionResult(
        clientId: Int,
        config: ImageDewarperDetectConfig?,
        points: ImageDewarperPoints
    ) {
        if (clientId != this.clientId) return

        running = false

        // A result is rejected when it is empty or any corner has a negative coordinate. For
        // example, a top-left corner at (-3, 10) clears the view.
        if (points.isEmpty
            || points.topLeft.hasNegativeValue
            || points.topRight.hasNegativeValue
            || points.bottomRight.hasNegativeValue
            || points.bottomLeft.hasNegativeValue
        ) {
            clearResultData()
            needToStartFindingAnchor = true
            return
        }

        // The view update is deferred through pendingResultCallback, while presenters are told
        // right away that a result exists.
        pendingResultCallback = {
            resultView.setResultData(points)
        }
        listeners.forEach { (it as DocScannerCameraPresenterImpl).onTrackingResult(false) }
    }

    override fun onDewarpingError(config: ImageDewarperDewarpConfig?, error: Throwable?) {
        // no - op
    }

    override fun onDewarpingResult(
        config: ImageDewarperDewarpConfig?,
        result: ImageDewarperResultProvider?
    ) {
        // no - op
    }

    override fun onStateUpdated() {
    }

    override fun start() {
        super.start()

        setActiveResultView(0)

        imageDewarper.addListener(this)
        imageListeners.forEach {
            val controller = it as QrScannerControllerImpl
            // A null result becomes an empty list. It is paired with whatever lastImage holds at
            // emission time, which may be a newer frame than the one scanned.
            controller.qrScanner.results
                .map { result -> result.orEmpty() to controller.lastImage }
                .onEach { (codes, image) -> controller.onQrDetectedStrategy.onQrDetected(codes, image) }
                .launchIn(controller.scope)
        }
    }

    @Suppress("MagicNumber")
    override fun startImageProcessing(image: TrackerImage) {
        // This use is paired with the release callback below, so the frame is freed whichever way
        // the worker ends.
        image.use()

        // Сбрасываем запуск предыдущего изображения
        running = false
        // The previous detection and conversion are aborted before the new worker is stored.
        imageDewarper.abort()
        convertWorker?.abort()
        convertWorker = null
        running = true

        val worker = TinyWorker.async { image.asBitmap(imageConverter, 0) }
        worker.accept { bitmap ->
            imageListeners.forEach {
                val controller = it as QrScannerControllerImpl
                controller.qrScanner.onBitmap(bitmap)
                controller.lastImage = bitmap
            }

            val provider = offlineProvider as DocScannerOfflineProviderImpl
            // The second flag is true only when the provider is synced and its file component is
            // installed.
            val detectConfig = ImageDewarperDetectConfig(
                bitmap,
                provider.synced && provider.fileComponent.installed,
                true
            )
            imageDewarper.detectEdges(detectConfig, clientId)
        }
        // A failed conversion clears running, so isProcessingImage no longer reports this frame as
        // in progress.
        worker.capture { throwable ->
            running = false
            needToStartFindingAnchor = true
        }
        worker.release {
            image.release()
        }
        worker.apply()
        convertWorker = worker
    }

    override fun stopImageProcessing() {
        running = false
        imageDewarper.abort()
        convertWorker?.abort()
        convertWorker = null
    }
}
