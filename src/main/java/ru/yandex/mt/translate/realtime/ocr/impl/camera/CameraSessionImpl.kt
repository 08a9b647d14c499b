/*
 * Picks a back camera through the Camera2 API, chooses preview and picture sizes that match the
 * view, builds preview and autofocus capture requests, and turns the images from the preview and
 * picture readers into listener callbacks. The camera info, device, capture session, image readers
 * and camera handler thread are shared through atomic references that other code fills in.
 * closeAll clears and closes each of them. createRequestBuilder returns null until the camera
 * info, device and preview reader are all set, and setRepeatingRequest fails until the handler and
 * session are set. Every state change goes through cameraStateLock and is reported to the listener
 * through mainHandler.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Range
import android.util.Size
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.max
import ru.yandex.mt.camera.CameraListener
import ru.yandex.mt.core.CoreUtils
import ru.rustore.sdk.appupdate.SdkUtils
import ru.yandex.mt.core.Listenable
import ru.yandex.mt.core.YuvFrame
import ru.yandex.mt.timer.Timer

/**
 * viewSize.angle is treated as the display rotation, and its width and height are the target that
 * both size searches measure against.
 */
internal class CameraSessionImpl(
    context: Context,
    @JvmField val viewSize: CameraSessionSize
) : Listenable<CameraSessionListener> {

    companion object {
        /**
         * Only a fixed range whose lower and upper ends both equal this value is requested; ranges
         * such as [15, 30] are ignored.
         */
        private const val FRAME_RATE = 30

        /**
         * Orders raw sizes by width, then by height.
         */
        private val sizeComparator = CameraSizeComparator()
        /**
         * Orders preview candidates by scaleRatio, then by aspectDiff in reverse.
         */
        private val previewSizeComparator = CameraSizeComparator(true)

        /**
         * Walks the sizes from smallest to largest, remembering each one whose ratio matches the
         * view, and stops at the first match wider than the view. Example: view 1600x1200 with
         * sizes 640x480, 1280x960 and 2048x1536 returns 2048x1536. If no match is wider, the
         * widest match is returned. If nothing matches, the result is null. The result keeps the
         * view's angle.
         */
        fun findOptimalPictureSize(
            sizes: Array<Size>,
            viewSize: CameraSessionSize
        ): CameraSessionSize? {
            var resultSize: CameraSessionSize? = null
            val viewRatio = viewSize.width.toFloat() / viewSize.height

            val iterator = sizes.sortedWith(sizeComparator).iterator()
            while (iterator.hasNext()) {
                val size = iterator.next()
                val previewRatio = size.width.toFloat() / size.height
                if (SdkUtils.isEqualRatios(viewRatio, previewRatio)) {
                    resultSize =
                        CameraSessionSize(viewSize.angle, size.width, size.height)
                    // Stopping here returns the smallest matching size that is wider than the view
                    // instead of the largest size.
                    if (size.width > viewSize.width) break
                }
            }

            return resultSize
        }
    }

    val cameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Read when request builders are created and cleared by closeAll; a null value makes those
     * builders return null.
     */
    val cameraInfoRef = AtomicReference<CameraInfo>()

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Its handler receives the repeating-request callbacks. closeAll takes it out and quits its
     * thread.
     */
    @JvmField val cameraHandlerRef = AtomicReference<CameraHandler>()

    @JvmField val previewSizeRef = AtomicReference<CameraSessionSize>()

    private val cameraStateLock = Object()

    @JvmField val listenerRef = AtomicReference<CameraSessionListener>()

    @JvmField val cameraDeviceRef = AtomicReference<CameraDevice>()

    @JvmField val captureSessionRef = AtomicReference<CameraCaptureSession>()

    @JvmField val pictureImageReaderRef = AtomicReference<ImageReader>()
    val previewImageReaderRef = AtomicReference<ImageReader>()

    /**
     * Only read when a request builder is created, so a change takes effect on the next built
     * request, such as one from restartPreview. The torch is also gated on isFlashSupported.
     */
    @Volatile
    @JvmField var isFlashEnabled: Boolean = false

    @Volatile
    @JvmField var isFlashSupported: Boolean = false

    @Volatile
    @JvmField var isFocusSupported: Boolean = false

    /**
     * Written here only under cameraStateLock; volatile so reads without the lock see the latest
     * value.
     */
    @Volatile
    @JvmField var cameraState: CameraSessionState = CameraSessionState.Closed

    override fun setListener(listener: CameraSessionListener?) {
        throw NullPointerException()
    }

    /**
     * Succeeds only when the current state equals oldCameraSessionState and differs from
     * newCameraSessionState. A call with equal old and new states therefore always returns false
     * and notifies nothing. The listener is read when the notification runs, not when the state
     * changes.
     */
    fun compareAndSetCameraState(
        oldCameraSessionState: CameraSessionState,
        newCameraSessionState: CameraSessionState
    ): Boolean {
        var isSuccess: Boolean
        synchronized(cameraStateLock) {
            isSuccess = (cameraState == oldCameraSessionState
                    && cameraState != newCameraSessionState)
            if (isSuccess) {
                cameraState = newCameraSessionState
                CoreUtils.runOnUiThread(mainHandler) {
                    listenerRef.get()?.onCameraStateUpdated(newCameraSessionState)
                }
            }
        }
        return isSuccess
    }

    /**
     * Any exception from the camera service or the capability check becomes null, the same result
     * as having no back camera.
     */
    fun findOptimalCameraInfo(): CameraInfo? {
        return try {
            findOptimalCamera(cameraManager)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each picture size whose ratio matches an accepted preview ratio becomes a candidate with
     * scaleRatio = max(viewWidth / width, viewHeight / height). Example: view 1920x1080 gives 1.0
     * for a 1920x1080 picture and 0.476 for 4032x2268, so both cover the view, while 1280x720
     * gives 1.5 and does not. Among covering candidates the largest scaleRatio wins, which is the
     * smallest picture that still covers the view (1920x1080 here). Only when none covers does the
     * smallest scaleRatio win, which is the largest picture.
     */
    fun findOptimalPreviewSize(
        previewClassSize: Array<Size>,
        pictureClassSize: Array<Size>,
        deviceOrientation: Int
    ): CameraSessionSize? {
        // First of all only 4:3 and 16:9 ratios of the preview sizes are accepted.
        // After that the picture size must have one of these ratios.
        // Finally we need to choose optimal size by screen size.

        var resultSize: CameraSessionSize? = null

        val displayRotation = viewSize.angle

        val viewWidth: Float
        val viewHeight: Float
        // The view's width and height are swapped when exactly one of the display rotation and the
        // device orientation is a quarter turn. Example: angle 90 with orientation 0 swaps them,
        // and 90 with 270 does not.
        if ((displayRotation % 180 != 0) == (deviceOrientation % 180 != 0)) {
            viewWidth = viewSize.width.toFloat()
            viewHeight = viewSize.height.toFloat()
        } else {
            viewWidth = viewSize.height.toFloat()
            viewHeight = viewSize.width.toFloat()
        }
        val aspectRatio = viewWidth / viewHeight

        val previewRatios = ArrayList<Float>(previewClassSize.size)
        for (previewSize in previewClassSize) {
            previewRatios.add(previewSize.width.toFloat() / previewSize.height)
        }

        val correctSizeRatios = ArrayList<Float>()
        for (previewRatio in previewRatios) {
            if (SdkUtils.isEqualRatios(previewRatio, 1.3333334f) ||
                SdkUtils.isEqualRatios(previewRatio, 1.7777778f)
            ) {
                correctSizeRatios.add(previewRatio)
            }
        }

        val previewSizeHolders: MutableList<PreviewSizeHolder> = ArrayList()
        val invertedPreviewSizeHolders: MutableList<PreviewSizeHolder> = ArrayList()

        for (pictureSize in pictureClassSize) {
            val pictureRatio = pictureSize.width.toFloat() / pictureSize.height
            // With no 4:3 or 16:9 preview ratio, every picture size is skipped and the result is
            // null.
            if (correctSizeRatios.isEmpty()) {
                continue
            }

            for (correctSizeRatio in correctSizeRatios) {
                if (SdkUtils.isEqualRatios(correctSizeRatio, pictureRatio)) {
                    val scaleRatioWidth = viewWidth / pictureSize.width
                    val scaleRatioHeight = viewHeight / pictureSize.height
                    val scaleRatio = max(scaleRatioWidth, scaleRatioHeight)
                    val aspectDiff = abs(aspectRatio - pictureRatio)

                    val previewSize = CameraSessionSize(
                        deviceOrientation,
                        pictureSize.width,
                        pictureSize.height
                    )
                    // The tolerance of isEqualRatios lets a scale just above 1 still count as
                    // covering the view.
                    if (scaleRatio < 1f || SdkUtils.isEqualRatios(scaleRatio, 1f)) {
                        previewSizeHolders.add(
                            PreviewSizeHolder(previewSize, scaleRatio, aspectDiff)
                        )
                    } else {
                        invertedPreviewSizeHolders.add(
                            PreviewSizeHolder(previewSize, scaleRatio, aspectDiff)
                        )
                    }
                    // Stops after the first matching ratio, so a picture size is added once even
                    // when several preview sizes share its ratio.
                    break
                }
            }
        }

        if (previewSizeHolders.isNotEmpty()) {
            resultSize = Collections.max(previewSizeHolders, previewSizeComparator).size
        } else if (invertedPreviewSizeHolders.isNotEmpty()) {
            resultSize = Collections.min(invertedPreviewSizeHolders, previewSizeComparator).size
        }

        return resultSize
    }

    /**
     * Tear-down order: stop the camera thread and drop its pending work, then close the session
     * before the device that owns it, then close the readers. Each getAndSet(null) leaves the
     * reference empty, so a repeated call finds nothing left to close. The final state is Closed
     * without an error and Failed(error) with one, and it is reported only if it differs from the
     * current state.
     */
    fun closeAll(error: Exception?) {
        isFlashEnabled = false

        cameraInfoRef.set(null)
        previewSizeRef.set(null)

        cameraHandlerRef.getAndSet(null)?.let {
            // requireHandler throws IllegalStateException if the handler was never assigned.
            it.requireHandler().removeCallbacksAndMessages(null)
            val handler = it.handlerThread
            handler.interrupt()
            handler.quitSafely()
        }

        captureSessionRef.getAndSet(null)?.close()
        cameraDeviceRef.getAndSet(null)?.close()

        pictureImageReaderRef.getAndSet(null)?.close()
        previewImageReaderRef.getAndSet(null)?.close()

        // Drops work already queued on the main looper before the final state is reported.
        mainHandler.removeCallbacksAndMessages(null)

        val finalState =
            if (error == null) {
                CameraSessionState.Closed
            } else {
                CameraSessionState.Failed(error)
            }

        synchronized(cameraStateLock) {
            if (cameraState != finalState) {
                cameraState = finalState
                CoreUtils.runOnUiThread(mainHandler) {
                    listenerRef.get()?.onCameraStateUpdated(finalState)
                }
            }
        }
    }

    /**
     * Converts the latest preview image into one packed buffer, with Y first and chroma after it,
     * and hands it to the camera listener as a YuvFrame. Every check of interruptionChecker that
     * returns false, and every other exception, silently drops the frame.
     */
    class PreviewImageReaderListener(
        private val listenerRef: AtomicReference<CameraSessionListener>,
        private val interruptionChecker: () -> Boolean
    ) : ImageReader.OnImageAvailableListener {

        /**
         * Kept across frames, so each delivered frame shares one buffer with the next; a consumer
         * has to finish with or copy a frame before the next image arrives.
         */
        private var byteBuffer: ByteBuffer? = null

        override fun onImageAvailable(reader: ImageReader) {
            try {
                if (!interruptionChecker()) {
                    throw InterruptedException()
                }
                // acquireLatestImage skips older queued images and may return null, which is
                // checked inside use so the image is still closed.
                val acquiredImage = reader.acquireLatestImage()
                acquiredImage.use {
                    if (!interruptionChecker()) {
                        throw InterruptedException()
                    }
                    if (acquiredImage != null) {
                        startProcessing(acquiredImage)
                    }
                }
            } catch (e: Exception) {
                return
            }
        }

        /**
         * The output buffer holds frameLength = width * height * 3 / 2 bytes. Example: a 640x480
         * image uses 307200 bytes of Y and 153600 bytes of chroma, 460800 in all. The chroma
         * layout is planar when the U pixel stride is 1 and interleaved when it is 2, and step
         * carries that choice into the frame.
         */
        private fun startProcessing(image: Image) {
            val width = image.width
            val height = image.height

            val (yPlane, uPlane, vPlane) = image.planes

            val yPixelStride = yPlane.pixelStride
            require(yPixelStride == 1) {
                "Pixel stride for Y plane must be 1 but got $yPixelStride instead"
            }
            val yRowStride = yPlane.rowStride
            val yBuffer = yPlane.buffer

            val halfWidth = width / 2
            val halfHeight = height / 2

            val uPixelStride = uPlane.pixelStride
            val uRowStride = uPlane.rowStride
            val uBuffer = uPlane.buffer

            val vPixelStride = vPlane.pixelStride
            val vRowStride = vPlane.rowStride
            val vBuffer = vPlane.buffer

            require(uPixelStride == 1 || uPixelStride == 2) {
                "Supported pixel strides for U and V planes are 1 and 2"
            }
            check(uPixelStride == vPixelStride && uRowStride == vRowStride) {
                "U and V planes must have the same pixel and row strides " +
                        "but got pixel=$uPixelStride row=$uRowStride for U and pixel=$vPixelStride and row=$vRowStride for V"
            }
            val step = if (uPixelStride == 1) 1 else 2
            val frameLength = width * height * 3 / 2

            // The previous buffer is reused when it fits
            val previousBuffer = this.byteBuffer
            // A new direct buffer is allocated only when there is none yet, it is too small, or it
            // is read-only or not direct.
            val byteBuffer =
                if (previousBuffer == null || previousBuffer.capacity() < frameLength ||
                    previousBuffer.isReadOnly || !previousBuffer.isDirect
                ) {
                    ByteBuffer.allocateDirect(frameLength)
                } else {
                    previousBuffer
                }
            byteBuffer.rewind()

            // The U plane starts right after Y, and vRowLength is one chroma plane's size, so V
            // starts at uPlaneStart + vRowLength. For 640x480 that is 307200 and 384000.
            val uPlaneStart = width * height
            val vRowLength = halfWidth * halfHeight

            // Row padding is dropped by copying width bytes from each row. Example: a row stride
            // of 704 with width 640 skips 64 bytes per row.
            if (yRowStride > width) {
                require(yPixelStride == 1) { "Use removePaddingCompact with pixelStride == 1" }

                byteBuffer.position(0)
                for (row in 0 until height) {
                    byteBuffer.put(clipBuffer(yBuffer, row * yRowStride, width))
                }
            } else {
                byteBuffer.position(0)
                // Copies all remaining bytes of the Y buffer in one call.
                byteBuffer.put(yBuffer)
            }

            if (step == 1) {
                // Padded planar chroma is copied row by row, halfWidth bytes each, first into the
                // U region and then into the V region.
                if (uRowStride > halfWidth) {
                    require(uPixelStride == 1) { "Use removePaddingCompact with pixelStride == 1" }

                    byteBuffer.position(uPlaneStart)
                    for (row in 0 until halfHeight) {
                        byteBuffer.put(clipBuffer(uBuffer, row * uRowStride, halfWidth))
                    }

                    require(vPixelStride == 1) { "Use removePaddingCompact with pixelStride == 1" }

                    byteBuffer.position(uPlaneStart + vRowLength)
                    for (row in 0 until halfHeight) {
                        byteBuffer.put(clipBuffer(vBuffer, row * vRowStride, halfWidth))
                    }
                } else {
                    // Without padding, each chroma plane is copied whole to its region.
                    byteBuffer.position(uPlaneStart)
                    byteBuffer.put(uBuffer)
                    byteBuffer.position(uPlaneStart + vRowLength)
                    byteBuffer.put(vBuffer)
                }
            } else {
                // Interleaved chroma: rows of the V plane followed by the last byte of the U plane
                val uvPixelStride = halfWidth * 2
                // This branch is used when a chroma row stride is longer than width bytes, so each
                // row is clipped to width bytes.
                if (uRowStride > uvPixelStride) {
                    require(uPixelStride == 2) { "Use removePaddingNotCompact pixelStride == 2" }

                    byteBuffer.position(uPlaneStart)
                    val lastRow = halfHeight - 1
                    for (row in 0 until lastRow) {
                        byteBuffer.put(clipBuffer(vBuffer, row * uRowStride, uvPixelStride))
                    }

                    byteBuffer.put(clipBuffer(uBuffer, lastRow * uRowStride - 1, uvPixelStride))
                } else {
                    byteBuffer.position(uPlaneStart)

                    // Example: with no padding, 640x480 gives 240 * 640 - 1 = 153599 bytes from
                    // the V buffer. One more byte, taken from the end of the U buffer, is written
                    // at the buffer's last index without moving the position.
                    val maxVVbBufferCapacity = halfHeight * vRowStride - 1
                    val uBytes = if (vBuffer.capacity() > maxVVbBufferCapacity) {
                        clipBuffer(vBuffer, 0, maxVVbBufferCapacity)
                    } else {
                        vBuffer
                    }
                    byteBuffer.put(uBytes)
                    byteBuffer.put(byteBuffer.capacity() - 1, uBuffer.get(uBuffer.capacity() - 1))
                }
            }
            // Rewound so the consumer reads the frame from index 0.
            byteBuffer.rewind()

            val frame = YuvFrame(byteBuffer, step, width, height, 0)

            if (!interruptionChecker()) {
                throw InterruptedException()
            }
            // The buffer is kept for reuse only after the interruption checks pass; an interrupted
            // frame's new buffer is dropped, and the next frame allocates again.
            this.byteBuffer = byteBuffer

            if (!interruptionChecker()) {
                throw InterruptedException()
            }
            val listener = listenerRef.get()
            if (listener != null) {
                // The counter is advanced only when a listener is present, so it counts frames
                // that were handed on.
                val frameConter = listener.frameCounter.incrementAndGet()
                (listener.manager.cameraListener as CameraListener?)?.onCameraFrame(frameConter, frame)
            }
        }
    }

    /**
     * Copies the first plane of the latest picture image into a byte array for onPictureTaken.
     * Interruption ends the call without notifying anyone. Any other failure, including a null
     * image, calls onPictureTaken(null).
     */
    class PictureImageReaderListener(
        viewSize: CameraSessionSize,
        private val listenerRef: AtomicReference<CameraSessionListener>,
        private val interruptionChecker: () -> Boolean
    ) : ImageReader.OnImageAvailableListener {

        override fun onImageAvailable(reader: ImageReader) {
            try {
                if (!interruptionChecker()) {
                    throw InterruptedException()
                }
                val acquiredImage = reader.acquireLatestImage()
                acquiredImage.use {
                    if (!interruptionChecker()) {
                        throw InterruptedException()
                    }
                    startProcessing(requireNotNull(acquiredImage))
                }
            } catch (e: InterruptedException) {
                return
            } catch (e: Exception) {
                val listener = listenerRef.get()
                if (listener != null) {
                    (listener.manager.cameraListener as CameraListener?)?.onPictureTaken(null)
                }
            }
        }

        private fun startProcessing(image: Image) {
            val buffer = image.planes.first().buffer
            // If the buffer has fewer bytes remaining than its capacity, get throws, and the outer
            // catch reports null.
            val bytes = ByteArray(buffer.capacity())
            if (!interruptionChecker()) {
                throw InterruptedException()
            }
            buffer.get(bytes)

            if (!interruptionChecker()) {
                throw InterruptedException()
            }
            val listener = listenerRef.get()
            if (listener != null) {
                (listener.manager.cameraListener as CameraListener?)?.onPictureTaken(bytes)
            }
        }
    }

    /**
     * One preview candidate, ranked by previewSizeComparator first on scaleRatio and then on
     * aspectDiff.
     */
    private class PreviewSizeHolder(
        val size: CameraSessionSize,
        val scaleRatio: Float,
        val aspectDiff: Float
    ) {

    }

    /**
     * Pairs a camera id with the characteristics read for it when the camera was chosen.
     */
    class CameraInfo(
        val characteristics: CameraCharacteristics,
        val cameraId: String
    ) {

    }

    // true - compares PreviewSizeHolder, false - compares Size
    private class CameraSizeComparator(
        private val type: Boolean = false
    ) : Comparator<Any> {

        /**
         * For holders, equal scale ratios are ordered by aspectDiff in reverse. Example:
         * aspectDiff 0.1 against 0.3 compares as greater, so Collections.max prefers the closer
         * aspect. For sizes, width decides and height breaks ties.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            return if (type) {
                val ratio1 = (o1 as PreviewSizeHolder).scaleRatio
                val ratio2 = (o2 as PreviewSizeHolder).scaleRatio
                if (ratio1 > ratio2) {
                    1
                } else if (ratio1 < ratio2) {
                    -1
                } else {
                    o2.aspectDiff.compareTo(o1.aspectDiff)
                }
            } else {
                (o1 as Size).width.compareTo((o2 as Size).width)
                        .takeIf { it != 0 }
                        ?: o1.height.compareTo(o2.height)
            }
        }
    }

    /**
     * handler starts out null and must be assigned before requireHandler, setRepeatingRequest or
     * closeAll use it.
     */
    class CameraHandler {

        val handlerThread = HandlerThread("CameraHandler", -4)

        @Volatile
        var handler: Handler? = null

        /**
         * Throws IllegalStateException while no handler has been assigned.
         */
        fun requireHandler(): Handler {
            val sHandler = handler
            return checkNotNull(sHandler)
        }
    }

    /**
     * Completes when a result reports CONTROL_AF_STATE_FOCUSED_LOCKED, or when the timer reports
     * at least 2 seconds elapsed. Once completed is set, later results return at once.
     */
    private class CameraFocusCallback(
        private val completeCallback: () -> Unit
    ) : Function1<TotalCaptureResult, Unit> {

        @Volatile
        private var completed: Boolean = false

        private val timer = Timer(0)

        override fun invoke(result: TotalCaptureResult) {
            if (completed) {
                return
            }
            timer.start()

            if (result.get(CaptureResult.CONTROL_AF_STATE) != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                && timer.getElapsed(TimeUnit.SECONDS) < 2L
            ) {
                return
            }
            completed = true
            completeCallback()
        }
    }

    /**
     * Collects the back-facing cameras and prefers the first one that lists the
     * BACKWARD_COMPATIBLE capability. If none does, the first back-facing camera is used, and null
     * is returned when there is none. A camera with no capability list throws
     * IllegalArgumentException, which findOptimalCameraInfo turns into null.
     */
    private fun findOptimalCamera(cameraManager: CameraManager): CameraInfo? {
        var cameraInfo: CameraInfo? = null

        val cameraIds = cameraManager.cameraIdList

        val backFacingCameras: MutableList<CameraInfo> = ArrayList()
        for (cameraId in cameraIds) {
            val cameraCharacteristics =
                cameraManager.getCameraCharacteristics(cameraId)
            val lensFacing =
                cameraCharacteristics[CameraCharacteristics.LENS_FACING]
            if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                backFacingCameras.add(
                    CameraInfo(
                        cameraCharacteristics,
                        cameraId
                    )
                )
            }
        }

        for (backFacingCamera in backFacingCameras) {
            val availableCapabilities = requireNotNull(
                backFacingCamera.characteristics[CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES]
            )
            if (CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE in availableCapabilities) {
                cameraInfo = backFacingCamera
                break
            }
        }

        if (cameraInfo == null && backFacingCameras.isNotEmpty()) {
            cameraInfo = backFacingCameras.first()
        }

        return cameraInfo
    }

    /**
     * Returns null without camera info, without an active array size, or when no request builder
     * can be made. The autofocus region is the centered half of the active array. Example: a
     * 4000x3000 array gives x 1000, y 750, width 2000, height 1500 at maximum weight. useTrigger
     * chooses between starting a focus scan and leaving the trigger idle.
     */
    fun buildAutoFocusRequest(useTrigger: Boolean): CaptureRequest? {
        val cameraInfo = cameraInfoRef.get()
        val cameraCharacteristics = cameraInfo?.characteristics
        val sensorSize =
            cameraCharacteristics?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        if (sensorSize == null) {
            return null
        }

        val builder = createRequestBuilder()
        return builder?.let {
            with(builder) {
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
                set(
                    CaptureRequest.CONTROL_AF_REGIONS, arrayOf(
                        MeteringRectangle(
                            sensorSize.width() / 4,
                            sensorSize.height() / 4,
                            sensorSize.width() / 2,
                            sensorSize.height() / 2,
                            MeteringRectangle.METERING_WEIGHT_MAX
                        )
                    )
                )
                set(
                    CaptureRequest.CONTROL_AF_TRIGGER, if (useTrigger) {
                        CaptureRequest.CONTROL_AF_TRIGGER_START
                    } else {
                        CaptureRequest.CONTROL_AF_TRIGGER_IDLE
                    }
                )
            }
            builder.build()
        }
    }

    /**
     * Throws IllegalStateException when the camera handler or capture session is missing;
     * otherwise the request repeats with its callbacks delivered on the camera handler thread.
     */
    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(
        request: CaptureRequest,
        completeCallback: TotalCaptureResult.() -> Unit
    ) {
        val handler = cameraHandlerRef.get() ?: error("cameraHandler is not present")
        val captureSession = captureSessionRef.get() ?: error("captureSession is not present")

        captureSession.setRepeatingRequest(
            request,
            SessionCaptureCallback({}, completeCallback),
            handler.requireHandler()
        )
    }

    /**
     * Rebuilds the preview request, which picks up the current flash setting. Any failure,
     * including a missing builder, closes everything with the Failed state.
     */
    fun restartPreview() {
        try {
            val builder = createRequestBuilder()
                ?: throw IllegalArgumentException("Required value was null.")
            setRepeatingRequest(builder.build()) {}
        } catch (e: Exception) {
            closeAll(e)
        }
    }

    /**
     * Only the preview reader's surface is added as a target, so the repeating request feeds
     * PreviewImageReaderListener.
     */
    private fun createRequestBuilder(): CaptureRequest.Builder? {
        val cameraInfo = cameraInfoRef.get()
        val camera = cameraDeviceRef.get()
        if (cameraInfo == null || camera == null) {
            return null
        }

        val imageReader = previewImageReaderRef.get()
        if (imageReader == null) {
            return null
        }

        // Returns the first range with both ends equal to fps, or null; with null the request
        // keeps the template's frame rate.
        fun findOptimalFpsRange(ranges: Array<Range<Int>>, fps: Int): Range<Int>? {
            ranges.forEach { range ->
                val rangeLower = range.lower
                val rangeLowerIsOptimalFps = rangeLower != null && rangeLower == fps

                if (rangeLowerIsOptimalFps) {
                    val rangeUpper = range.upper
                    val rangeUppeIsOptimalFps = rangeUpper != null && rangeUpper == fps

                    if (rangeUppeIsOptimalFps) {
                        return range
                    }
                }
            }
            return null
        }

        val builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            .apply {
                set(
                    CaptureRequest.CONTROL_MODE,
                    CameraMetadata.CONTROL_MODE_AUTO
                )
                if (isFlashEnabled && isFlashSupported) {
                    set(
                        CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_TORCH
                    )
                }

                val fpsRanges =
                    cameraInfo.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
                if (fpsRanges == null || fpsRanges.isEmpty()) {
                    // Leaves out only the frame rate; the builder still gets its target below.
                    return@apply
                }

                val optimalRange = findOptimalFpsRange(fpsRanges, FRAME_RATE)

                if (optimalRange != null) {
                    set(
                        CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                        optimalRange
                    )
                }
            }

        builder.addTarget(imageReader.surface)
        return builder
    }
}

/**
 * A view of length bytes of buffer from start on, leaving the buffer's own position and limit as
 * they are.
 */
private fun clipBuffer(buffer: ByteBuffer, start: Int, length: Int): ByteBuffer {
    // The start offset is checked against the source buffer's limit before the new limit is set.
    // An end past the capacity throws IllegalArgumentException. The slice is zero-based, so a bulk
    // put copies exactly length bytes.
    val view = buffer.duplicate()
    view.position(start)
    view.limit(start + length)
    return view.slice()
}
