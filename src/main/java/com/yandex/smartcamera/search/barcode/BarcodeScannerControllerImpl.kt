/*
 * Turns a barcode scanner facade's results into lists of DetectedObject for a camera overlay,
 * published through scanResults. Camera frames and bitmaps are passed to the scanner, and each one
 * first emits an empty list so that earlier boxes vanish. start collects the scanner's distinct
 * results on the main dispatcher. There, processNewScanResult lets interceptors consume the codes,
 * hands the first QR code to the result card, and maps non-QR codes with four corners into
 * rotated, enlarged and normalized boxes. stop and destroy cancel that collection and clear
 * isActive, so start must be called again before results flow.
 */
package com.yandex.smartcamera.search.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.ViewGroup

import com.yandex.imagesearch.externalmode.QrScannerFacadeImpl
import com.yandex.qrscanner.model.BarcodeType
import com.yandex.qrscanner.model.QrDataModel
import com.yandex.smartcam.detection.Box
import com.yandex.smartcam.qr.ScanResult
import com.yandex.smartcam.qr.ScanResultFrame
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcamera.search.R
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.online.BalloonAlignment

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.yandex.mt.image_tracker.TrackerImage

import yads.CameraViewHolder

internal class BarcodeScannerControllerImpl(
    context: Context,
    private val scanner: SmartCameraQrScannerFacade,
    scope: CoroutineScope,
    private val currentFrameAngle: () -> Number,
) : BarcodeScannerController {

    /**
     * The SupervisorJob is a child of the caller's Job, so cancelling the outer scope also ends
     * this one. A failure in one child does not cancel its siblings, and collection runs on Main.
     */
    private val scope = CoroutineScope(SupervisorJob(scope.coroutineContext[Job]) + Dispatchers.Main)
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails. A slow collector sees only the
     * newest list.
     */
    private val _scanResults = MutableSharedFlow<List<DetectedObject>>(
       extraBufferCapacity = 1,
       onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Resolved on first read, without synchronization, and then cached.
     */
    private val codeBoxMinSize by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.barcode_box_min_size)
    }

    /**
     * Checked in order by processNewScanResult. The first one that returns true consumes the
     * codes.
     */
    private val codeHandleInterceptors = mutableListOf<(List<QrDataModel>) -> Boolean>()

    override val scanResults: Flow<List<DetectedObject>> = _scanResults.asSharedFlow()

    private var isActive = false

    /**
     * Counter of the last frame passed to onCameraFrame, or -1 when none has been passed since
     * construction or reset.
     */
    var currentFrame = -1L

    override fun start() {
        // Guards against launching a second collector, which would process each result twice.
        if (isActive) {
            return
        }
        isActive = true
        scanner.results
            .distinctUntilChanged()
            .onEach { scanResult -> processNewScanResult(scanResult) }
            .launchIn(this.scope)
    }

    override fun onBitmap(bitmap: Bitmap) {
        // Clears the drawn boxes before the scanner works on the new image.
        _scanResults.tryEmit(emptyList())
        scanner.onBitmap(bitmap)
    }

    override fun onCameraFrame(image: TrackerImage) {
        image.checkCorrectness()
        _scanResults.tryEmit(emptyList())
        scanner.processFrameWithOverflowStrategy { scanner.processFrame(image) }
        image.checkCorrectness()
        // Recorded only after the scanner call returns, so it is the frame most recently handed
        // over.
        currentFrame = image.frameCounter
    }

    /**
     * Call this to allow acceptance of new barcode results.
     * To be called after all processing of previous one was performed
     */
    override fun receiverReady() {
        // The lock is checked first because Mutex.unlock throws on an unlocked mutex.
        scanner.receiverMutex
            .takeIf { it.isLocked }
            ?.unlock(null)
    }

    override fun onBackPressed(): Boolean {
        // Hides the shown QR result, if there is one
        val scaffoldView =
            (scanner.qrScanner.qrScannerFacade as QrScannerFacadeImpl).qrResultController.scaffold as CameraViewHolder
        if (scaffoldView.qrResultData != null) {
            // Returning true tells the caller that the back press was consumed by closing the
            // result.
            scaffoldView.hide(5)
            return true
        }
        return false
    }

    override fun reset() {
        currentFrame = -1L
        // Draw empty DetectedObjects to avoid stale barcode icons
        processNewScanResult(null)
        // cancel results, so that view doesn't receive stale ScanResults
        scanner.qrProcessingJob?.cancel()
    }

    override fun stop() {
        scanner.qrProcessingJob?.cancel()
        // Pushes null into the scanner's result flow before the collector is cancelled.
        scanner._result.tryEmit(null)
        // Cancels the collector launched by start but keeps the scope usable, so a later start can
        // relaunch it.
        scope.coroutineContext.cancelChildren()
        isActive = false
    }

    override fun destroy() {
        scanner.destroy()
        scope.coroutineContext.cancelChildren()
        isActive = false
    }

    /**
     * Convert SC's [ScanResult] into the list of IS's [DetectedObject]
     */
    private fun mapScanResultToDetectedObjects(
        scanResult: ScanResult,
        rotationAngle: Float,
        minSize: Float,
    ): List<DetectedObject> =
        scanResult.getCodesNotQr()
            .map { qrDataModel ->
                mapQrDataModelToDetectedObject(
                    qrDataModel = qrDataModel,
                    rotationAngle = rotationAngle,
                    minSize = minSize,
                    xOffset = scanResult.width.toFloat(),
                    yOffset = scanResult.height.toFloat(),
                    mTrackId = -1,
                )
            }

    /**
     * Codes that are not QR codes and have exactly four corner points.
     */
    private fun ScanResult.getCodesNotQr() =
        codes.filter { qrDataModel ->
            qrDataModel.barcodeType != BarcodeType.QR_CODE &&
                qrDataModel.cornerPoints.size == 4
        }

    /**
     * Maps the corners of [qrDataModel] from the image of size [xOffset] x [yOffset]
     * into a [DetectedObject] rotated by [rotationAngle].
     */
    private fun mapQrDataModelToDetectedObject(
        qrDataModel: QrDataModel,
        rotationAngle: Float,
        minSize: Float,
        xOffset: Float,
        yOffset: Float,
        mTrackId: Int,
    ): DetectedObject {
        // Indexing 0 to 3 relies on getCodesNotQr, which keeps only codes with exactly four corner
        // points.
        val cornerPoints = qrDataModel.cornerPoints
        val corner0 = floatArrayOf(cornerPoints[0].x.toFloat(), cornerPoints[0].y.toFloat())
        val corner1 = floatArrayOf(cornerPoints[1].x.toFloat(), cornerPoints[1].y.toFloat())
        val corner2 = floatArrayOf(cornerPoints[2].x.toFloat(), cornerPoints[2].y.toFloat())
        val corner3 = floatArrayOf(cornerPoints[3].x.toFloat(), cornerPoints[3].y.toFloat())

        val rotationAngleInt = rotationAngle.toInt()
        val w: Int
        val h: Int
        // For 90 or 270 the output frame swaps sides. For example, 640x480 rotated by 90 gives w =
        // 480 and h = 640.
        if (isLandscapeAngle(rotationAngleInt)) {
            w = xOffset.toInt()
            h = yOffset.toInt()
        } else {
            w = yOffset.toInt()
            h = xOffset.toInt()
        }

        val transformedBox = run {
            // rotate around the image center and move into the rotated frame
            val m = Matrix().apply {
                // The centre moves to the origin, the box rotates, and then it moves to the centre
                // of the w x h frame. At 90 on 640x480, corner (640, 480) becomes (320, 240), then
                // (-240, 320), then (0, 640).
                postTranslate(-xOffset / 2.0f, -yOffset / 2.0f)
                postRotate(rotationAngle)
                postTranslate(w / 2.0f, h / 2.0f)
            }
            val bb = Box(corner0, corner1, corner3, corner2)
            bb.transform(m)

            // reorder the corners to match the rotation
            when (rotationAngleInt) {
                90 -> Box(corner3, corner0, corner2, corner1)
                180 -> Box(corner2, corner3, corner1, corner0)
                270 -> Box(corner1, corner2, corner0, corner3)
                else -> bb
            }
        }.let {
            // Grows the box by 10% on each axis around its own centre.
            val expansion = Matrix().apply {
                setScale(
                    1.1f,
                    1.1f,
                    it.toRectF().centerX(),
                    it.toRectF().centerY()
                )
            }
            it.transform(expansion)
            val widthNow = it.toRectF().width()
            val heightNow = it.toRectF().height()
            // Raises each axis independently up to minSize and never shrinks it. For example, a
            // width of 40 with a minSize of 60 gives a factor of 1.5.
            if (widthNow < minSize || heightNow < minSize) {
                expansion.setScale(
                    max(minSize / widthNow, 1.0f),
                    max(minSize / heightNow, 1.0f),
                    it.toRectF().centerX(),
                    it.toRectF().centerY()
                )
            }
            it.transform(expansion)
            it
        }

        // Normalized against the rotated frame size w x h, not the scanner's image size.
        val normalizedBox = transformedBox.normalize(w, h)

        // The box is built from the normalized coordinates, and additional keeps the same box in
        // pixels. The three point arrays are box centres, in normalized or pixel coordinates.
        return DetectedObject(
            box = normalizedBox,
            additional = transformedBox,
            additional2 = -1f,
            trackId = mTrackId,
            classTagOrEmptyIfOpenbox = "",
            type = "",
            topLeft = floatArrayOf(
                normalizedBox.toRectF().centerX(),
                normalizedBox.toRectF().centerY()
            ),
            realTopLeft = floatArrayOf(
                transformedBox.toRectF().centerX(),
                transformedBox.toRectF().centerY()
            ),
            codePoint = floatArrayOf(
                normalizedBox.toRectF().centerX(),
                normalizedBox.toRectF().centerY()
            ),
            viewWidth = w,
            viewHeight = h,
            textAlignment = BalloonAlignment.TOP,
            qrDataModel = qrDataModel,
        )
    }

    /**
     * Called from the collector launched by start, and from reset with null to clear the overlay.
     */
    fun processNewScanResult(
        scanResult: ScanResult?,
    ) {
        if (scanResult == null || scanResult.codes.isEmpty()) {
            _scanResults.tryEmit(emptyList())
        } else {
            // An interceptor that returns true stops all further handling here. Neither the result
            // card nor the flow is updated in that case.
            for (codeHandler in codeHandleInterceptors) {
                if (codeHandler.invoke(scanResult.codes)) {
                    return
                }
            }

            // the first QR code is shown in the result card
            val urlLabel = scanResult.codes.firstOrNull {
                it.barcodeType == BarcodeType.QR_CODE
            }

            // The QR code reaches the result card only while the controller is refreshing. It is
            // posted to the scaffold container's message queue.
            if (urlLabel != null) {
                val qrResultController =
                    (scanner.qrScanner.qrScannerFacade as QrScannerFacadeImpl).qrResultController
                if (qrResultController.refreshing) {
                    ((qrResultController.scaffold as CameraViewHolder).container as ViewGroup)
                        .post { qrResultController.setQrResult(urlLabel) }
                }
            }

            // The angle is read when the result arrives, not when its frame was captured.
            val rotationAngle = currentFrameAngle.invoke().toFloat()
            val minSize = codeBoxMinSize
            // Frame results get the inverse angle, so a device angle of 90 gives 270. Other
            // results are mapped without rotation.
            val finalRotationAngle = when (scanResult) {
                is ScanResultFrame -> 360 - rotationAngle
                else -> 0f
            }

            val mappedDetections = mapScanResultToDetectedObjects(
                scanResult,
                finalRotationAngle,
                minSize,
            )

            // Can be an empty list when every code is a QR code or lacks four corners.
            _scanResults.tryEmit(mappedDetections)
        }
    }
}

/** Returns `true` when passed an angle of 0 or 180 degrees */
private fun isLandscapeAngle(angleDegrees: Int): Boolean = angleDegrees % 180 == 0
