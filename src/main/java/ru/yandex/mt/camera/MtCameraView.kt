/*
 * Hosts a camera preview in a FrameLayout: a TextureView drawn through MtCameraPreview, with a
 * camera manager that this view opens and closes and whose callbacks it receives. startPreview
 * works only after setCameraManager and once the preview reports it is available; it registers
 * this view as the manager's listener, and tryStopPreview unregisters it. Manager callbacks are
 * passed to a CameraViewListener, mostly posted through uiHandler, while frames are copied into
 * the preview's Y and UV buffers on the calling thread. Orientation fields are written by an
 * OrientationEventListener that is enabled only while preview runs. cropMatrix from
 * updatePreviewMatrix feeds getCropRect, and invertedZoomMatrix from setZoomMatrix feeds
 * setFocusArea.
 */
package ru.yandex.mt.camera

import com.yandex.yazeka.R as YazekaR
import ru.yandex.mt.translate.camera.CameraSize

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.isLandscapeAngle
import kotlin.math.min


import ru.yandex.mt.camera.impl.R
import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.core.FixedSizeByteBufferPool
import ru.yandex.mt.image_tracker.FrameMeta
import com.yandex.smartcam.camera.preview.SmartcamCameraView
import ru.yandex.mt.timer.FpsMeter
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraViewImpl
import ru.yandex.mt.timer.Timer

open class MtCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    CameraView {

    /**
     * Merged: kind 0 (the default) serves MtCameraView, kind 1 SmartcamCameraView, kind 2
     * CameraViewImpl; each hands the angle to its target's own handleOrientationChange.
     */
    class InnerOrientationEventListener @JvmOverloads constructor(
        private val target: FrameLayout,
        ctx: Context,
        private val kind: Int = 0
    ) : OrientationEventListener(ctx) {
        /**
         * An unknown orientation is passed on as 0 for every kind; a target whose type does not
         * match its kind fails the cast with ClassCastException.
         */
        override fun onOrientationChanged(orientation: Int) {
            if (kind == 1) {
                (target as SmartcamCameraView).handleOrientationChange(
                    if (orientation == ORIENTATION_UNKNOWN) 0 else orientation)
            } else if (kind == 2) {
                (target as CameraViewImpl).handleOrientationChange(
                    if (orientation == ORIENTATION_UNKNOWN) 0 else orientation)
            } else if (orientation == ORIENTATION_UNKNOWN) {
                (target as MtCameraView).handleOrientationChange(0)
            } else {
                (target as MtCameraView).handleOrientationChange(orientation)
            }
        }
    }

    @JvmField
    val textureView: TextureView
    @JvmField
    val cameraPreview: MtCameraPreview
    @JvmField
    var cameraManager: CameraManager? = null

    /**
     * Atomic because camera callbacks read the listener while setListener and destroy may replace
     * it.
     */
    @JvmField
    val listenerRef = AtomicReference<CameraViewListener>()

    @JvmField
    @Volatile
    var displayRotation = 0

    /**
     * Device tilt rounded to the nearest multiple of 90 degrees, in the range 0 to 270.
     */
    @JvmField
    @Volatile
    var deviceOrientation = 0

    /**
     * Camera mounting rotation, read from the manager each time the camera opens, or 0 without a
     * manager.
     */
    @JvmField
    @Volatile
    var sensorOrientation = 0

    /**
     * Focus ring opacity; it fades from 1 to 0 once focusProgress reaches 1.
     */
    @JvmField
    var focusAlpha = 0f
    @JvmField
    val focusPoint = FloatArray(2)
    /**
     * Focus ring growth from 0 to 1 as a fraction of focusRadius; 1 together with zero alpha means
     * no ring is drawn.
     */
    @JvmField
    var focusProgress = 1f
    @JvmField
    val focusRadius: Int
    @JvmField
    val lineThickness: Int
    @JvmField
    val focusPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scales about the view centre from view size to the centre-cropped preview size; getCropRect
     * relies on it.
     */
    @JvmField
    val cropMatrix = Matrix()
    @JvmField
    val invertedZoomMatrix = Matrix()

    @JvmField
    val uiHandler: Handler = CoreUtils.newUiHandler()
    @JvmField
    val pictureTimer = Timer(0)
    @JvmField
    val firstFrameTimer = Timer(0)
    /**
     * Time of the previous animated draw, so each frame advances the ring by real elapsed
     * milliseconds.
     */
    @JvmField
    var invalidateTime = 0L

    @JvmField
    val previewFpsMeter = FpsMeter()
    @JvmField
    var orientationEventListener: InnerOrientationEventListener? = null

    @JvmField
    var isRealtime = false
    /**
     * focusRadius expressed in unzoomed preview coordinates; it equals focusRadius until a zoom
     * matrix is set.
     */
    @JvmField
    var zoomedFocusRadius = 0

    init {
        // Attributes are read by index 0 and 1, defaulting to 0 px, and must be read before
        // setupView, which uses lineThickness as the stroke width.
        val typedArray = context.obtainStyledAttributes(attrs, YazekaR.styleable.MtCameraView)
        try {
            focusRadius = typedArray.getDimensionPixelSize(0, 0)
            lineThickness = typedArray.getDimensionPixelSize(1, 0)
            zoomedFocusRadius = focusRadius
        } finally {
            typedArray.recycle()
        }
        setupView(context)
        textureView = TextureView(context)
        cameraPreview = MtCameraPreview(textureView)
        cameraPreview.listener = this
        addView(textureView)
    }

    fun setListener(listener: CameraViewListener?) {
        listenerRef.set(listener)
    }

    override fun toggleFlash(isOn: Boolean) {
        cameraManager?.toggleFlash(isOn)
    }

    /**
     * Converts the display's Surface rotation constant to degrees; a view not attached to a
     * display gets 0.
     */
    private val displayRotationInternal: Int
        get() {
            val display = display ?: return 0
            return when (display.rotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
        }

    private val pictureSize: CameraSize?
        get() = cameraManager?.pictureSize

    private fun getPreviewSize(): CameraSize? {
        return cameraManager?.previewSize
    }

    private fun setupView(context: Context) {
        focusPaint.run {
            color = 0x80FFFFFF.toInt()
            style = Paint.Style.STROKE
            strokeWidth = lineThickness.toFloat()
        }
        orientationEventListener = InnerOrientationEventListener(this, context)
    }

    override fun canStartPreview(): Boolean {
        return cameraManager != null && cameraPreview.available
    }

    /**
     * Returns a rect at the origin whose sides are swapped unless there is no manager or the
     * relative rotation is a landscape angle. For a 1920x1080 size, the landscape case gives right
     * 1920 and bottom 1080; otherwise it gives right 1080 and bottom 1920.
     */
    fun convertCameraSizeToRect(size: CameraSize?): Rect? {
        if (size == null) return null
        var width = size.width
        var height = size.height
        return Rect().apply {
            if (cameraManager == null || cameraManager!!.relativeRotation.isLandscapeAngle()) {
                width = size.height
                height = size.width
            }
            right = height
            bottom = width
        }
    }

    /**
     * Stops preview while the manager still exists and clears the listener before releasing the
     * preview and manager; any UI posts still pending are dropped last.
     */
    override fun destroy() {
        tryStopPreview(false)
        setListener(null)

        cameraPreview.destroy()

        cameraManager?.destroy()
        cameraManager = null

        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // The preview frame is rendered before the children are drawn.
        cameraPreview.drawFrame()

        val result = super.drawChild(canvas, child, drawingTime)

        // Animates in two phases, each calling invalidate to request the next frame: the ring
        // grows over 250 ms, then fades over 200 ms. With dt 50 ms, progress rises by 0.2 per
        // frame; once full, alpha falls from 1 to 0.75.
        if (focusAlpha > 0 || focusProgress < 1f) {
            val now = SystemClock.uptimeMillis()
            val dt = now - invalidateTime
            invalidateTime = now

            focusPaint.alpha = (focusAlpha * 255).toInt()
            canvas.drawCircle(
                focusPoint[0].toInt().toFloat(),
                focusPoint[1].toInt().toFloat(),
                focusRadius * focusProgress,
                focusPaint
            )
            if (focusProgress < 1f) {
                focusProgress += dt / 250f
                if (focusProgress > 1) focusProgress = 1f
                invalidate()
            } else if (focusAlpha > 0) {
                focusAlpha -= dt / 200f
                if (focusAlpha < 0) focusAlpha = 0f
                invalidate()
            }
        }

        return result
    }

    /**
     * Starts from the view bounds and maps them through cropMatrix, then offsets them so the
     * visible area is relative to the scaled preview. It then rescales to picture pixels. Example:
     * with a view of 1000x2000 and a preview of 1080x1920, tmp is 1125 wide with left -62.5, so
     * the rect becomes (62, 0, 1062, 2000); a picture 2250 wide doubles the horizontal values.
     */
    override fun getCropRect(): Rect? {
        val pictureRect = pictureRect ?: return null
        return Rect().apply {
            textureView.run { set(0, 0, width, height) }
            val tmp = RectF(0f, 0f, textureView.width.toFloat(), textureView.height.toFloat())
            cropMatrix.mapRect(tmp)
            offset((-tmp.left).toInt(), (-tmp.top).toInt())
            val factorH = pictureRect.width() / tmp.width()
            val factorV = pictureRect.height() / tmp.height()
            top = (top * factorV).toInt()
            left = (left * factorH).toInt()
            right = (right * factorH).toInt()
            bottom = (bottom * factorV).toInt()
        }
    }

    override fun getDeviceOrientation() = deviceOrientation

    override fun getDisplayRotation() = displayRotation

    override fun getOrientation() = sensorOrientation

    override fun getPictureRect() = convertCameraSizeToRect(pictureSize)

    fun getPreviewRect() = convertCameraSizeToRect(getPreviewSize())

    fun handleOrientationChange(deviceOrientation: Int) {
        // Rounds to the nearest 90 degrees: 100 becomes 90, and 330 becomes 360 % 360 = 0. The
        // display rotation is polled here and the camera is reoriented only when it has changed.
        this.deviceOrientation = (deviceOrientation + 45) / 90 * 90 % 360

        val displayRotation = displayRotationInternal
        if (this.displayRotation != displayRotation) {
            this.displayRotation = displayRotation

            updateCameraOrientation()
        }
    }

    override fun isFlashAvailable(): Boolean {
        return cameraManager != null && cameraManager!!.canUseFlash()
    }

    override fun onCameraClose() {
        pictureTimer.stop()
        firstFrameTimer.stop()

        postToUiThread(Runnable {
            val cameraViewListener = listenerRef.get()
            cameraViewListener
        })
    }

    override fun onCameraError() {

        firstFrameTimer.stop()

        listenerRef.get()?.let {listener -> postToUiThread(Runnable {
                listener.onCameraError()
            })
        }
    }

    override fun onCameraFocus(success: Boolean) {
        listenerRef.get()?.let { listener -> postToUiThread(Runnable {
                listener.onCameraFocus(success)
            })
        }
    }

    override fun onCameraFrame(
        data: ByteArray,
        width: Int,
        height: Int,
        timestamp: Long,
        meta: FrameMeta,
        bufferPool: FixedSizeByteBufferPool
    ) {

        // measure first frame time by general callback
        if (firstFrameTimer.isStarted) {
            firstFrameTimer.stop()
            val firstFrameTime = firstFrameTimer.getElapsed(TimeUnit.MILLISECONDS)
            if (firstFrameTime > 0) {
                postToUiThread(Runnable {
                })
            }
        }

        previewFpsMeter.countFrame()

        // The listener gets the frame directly on the calling thread, before it is copied for
        // display.
        listenerRef.get()?.onCameraFrame(data, width, height, timestamp, meta, bufferPool)

        // Holds the preview's monitor while resizing and filling its buffers. data is taken as a
        // luma plane of frameWidth*frameHeight bytes followed by a block half that size. Positions
        // are reset to 0 so readers start at the beginning.
        cameraPreview.run {
            synchronized(this) {
                handleFrameSize(width, height)
                if (frameYBuffer != null) {
                    frameYBuffer!!.put(data, 0, frameWidth * frameHeight)
                    frameYBuffer!!.position(0)
                }
                if (frameUvBuffer != null) {
                    frameUvBuffer!!.put(data, frameWidth * frameHeight, frameWidth * frameHeight / 2)
                    frameUvBuffer!!.position(0)
                }
            }
        }
        // postInvalidate is used because this runs off the UI thread.
        postInvalidate()
    }

    override fun onCameraOpen() {
        // Sensor orientation, orientation update, preview resume and listener notification all run
        // in this order on the UI thread.
        postToUiThread(Runnable {
            sensorOrientation = if (cameraManager != null) cameraManager!!.cameraAbsoluteRotation else 0
            updateCameraOrientation()
            resumePreview()

            listenerRef.get()?.onCameraOpen()
        })
    }

    override fun onCameraPreviewAvailable() {
        // The listener must be a CameraBaseViewAbs, or the cast throws.
        listenerRef.get()?.let { listener -> postToUiThread(Runnable {
                (listener as CameraBaseViewAbs).requirePresenter().onCameraReady()
            })
        }
    }

    override fun onCameraPreviewSizeChanged() {
        updateCameraOrientation()
        updatePreviewMatrix()
    }

    override fun onPictureTaken(data: ByteArray?) {
        if (data != null && pictureTimer.isStarted) {
            pictureTimer.stop()
            val elapsed = pictureTimer.getElapsed(TimeUnit.MILLISECONDS)
            if (elapsed > 0) {
                postToUiThread(Runnable {
                })
            }
        }

        // The listener is notified even when data is null or the timer was not started.
        listenerRef.get()?.let { listener -> postToUiThread(Runnable { listener.onPictureTaken(data) }) }
    }

    override fun onPreviewStarted() {

        // Locks the meter while zeroing its counters, so each preview run measures its own frame
        // rate.
        synchronized(previewFpsMeter) {
            previewFpsMeter.frameCount = 0L
            previewFpsMeter.allFramesTime = 0L
            previewFpsMeter.lastFrameTime = 0L
        }

        updatePreviewMatrix()

        orientationEventListener?.run {
            enable()
            // Resolves to this view's handleOrientationChange, which seeds device orientation 0
            // and polls the display rotation until the sensor reports.
            handleOrientationChange(0)
        }

        listenerRef.get()?.onPreviewStarted()
    }

    override fun onPreviewStopped() {
        val realtimePreviewMeasured = previewFpsMeter.averageFps > 0
        if (realtimePreviewMeasured) {
            postToUiThread(Runnable {
            })
        }

        orientationEventListener?.disable()

        listenerRef.get()?.onPreviewStopped()
    }

    override fun pausePreview() {
        cameraManager?.pausePreview()
    }

    fun postToUiThread(r: Runnable) {
        CoreUtils.runOnUiThread(uiHandler, r)
    }

    override fun resumePreview() {
        cameraManager?.resumePreview()
    }

    override fun setCameraManager(cameraManager: CameraManager?) {
        this.cameraManager = cameraManager
    }

    override fun setCameraPreview(cameraPreview: CameraPreview?) {
    }

    /**
     * Maps the touch point through the inverse zoom before passing it to the manager, with a
     * diameter of twice zoomedFocusRadius. The raw point is then restored because the ring is
     * drawn in view coordinates. The animation starts only when the manager accepts the area.
     */
    override fun setFocusArea(x: Float, y: Float) {
        val cameraManager = cameraManager ?: return

        focusPoint[0] = x
        focusPoint[1] = y
        invertedZoomMatrix.mapPoints(focusPoint)

        val setFocusArea = cameraManager.setFocusArea(
            textureView.width,
            textureView.height,
            focusPoint[0].toInt(),
            focusPoint[1].toInt(),
            2 * zoomedFocusRadius
        )

        focusPoint[0] = x
        focusPoint[1] = y

        if (setFocusArea) {
            focusAlpha = 1f
            focusProgress = 0f
            invalidateTime = SystemClock.uptimeMillis()
            invalidate()
        }
    }

    fun setHorizontalMirroringEnabled(isEnabled: Boolean) {
        cameraPreview.setHorizontalMirroringEnabled(isEnabled)
    }

    override fun setListener(listener: Any?) {
        setListener(listener as CameraViewListener?)
    }

    open fun setPerfReporter(perfReporter: CameraPerfReporter) {
    }

    override fun setZoomMatrix(matrix: Matrix) {
        // The inverse is stored before anything else because setFocusArea and the radius below
        // both rely on it.
        matrix.invert(invertedZoomMatrix)

        cameraPreview.setZoomMatrix(matrix)

        // For example, a 2x zoom inverts to 0.5, so a focusRadius of 40 becomes 20.
        zoomedFocusRadius = invertedZoomMatrix.mapRadius(focusRadius.toFloat()).toInt()
    }

    /**
     * This does nothing without a manager, when the preview is unavailable, or when the camera is
     * already open in the requested mode; otherwise it closes the camera and reopens it.
     */
    override fun startPreview(isRealtime: Boolean, sizePredicate: CameraSizePredicate) {
        if (!canStartPreview()) {
            return
        }

        val cameraManager = cameraManager ?: return
        if (cameraManager.isCameraOpened && isRealtime == this.isRealtime) {
            // already open
            return
        }

        tryStopPreview(false)

        this.isRealtime = isRealtime
        cameraManager.setListener(this)

        displayRotation = displayRotationInternal

        val rect = Rect().apply {
            right = textureView.width
            bottom = textureView.height
        }

        // Realtime mode shrinks the requested size so its shorter side equals
        // REALTIME_PREVIEW_MIN_SIZE. For example, 1080x2160 with a limit of 480 gives a factor of
        // 0.444 and a size of 480x960; non-realtime mode keeps the full view size.
        if (isRealtime) {
            val minSize = min(rect.right, rect.bottom).toFloat()
            if (minSize > REALTIME_PREVIEW_MIN_SIZE) {
                val factor = REALTIME_PREVIEW_MIN_SIZE / minSize
                rect.right = (rect.right * factor).toInt()
                rect.bottom = (rect.bottom * factor).toInt()
            }
        }

        firstFrameTimer.start()
        cameraManager.openCamera(rect.width(), rect.height(), displayRotation, sizePredicate)
    }

    override fun stopPreview() {
        tryStopPreview(false)
    }

    override fun stopPreviewImmediately() {
        tryStopPreview(true)
    }

    override fun takePicture(takeSafeCopy: Boolean) {
        val cameraManager = cameraManager ?: return
        // The timer starts before the request so onPictureTaken can measure the capture latency.
        pictureTimer.start()
        cameraManager.takePicture(takeSafeCopy)
    }

    /**
     * Returns the new flash state, or false when there is no manager.
     */
    override fun toggleFlash(): Boolean {
        return cameraManager?.let {
            val current = it.isFlashEnabled()
            toggleFlash(!current)
            !current
        } ?: false
    }

    fun tryStopPreview(isImmediate: Boolean) {
        // Pending UI posts are dropped even when there is no manager, so stale callbacks do not
        // run after a stop.
        uiHandler.removeCallbacksAndMessages(null)

        val cameraManager = cameraManager ?: return

        isRealtime = false

        if (isImmediate) {
            cameraManager.closeCameraImmediately()
        } else {
            cameraManager.closeCamera()
        }

        // The listener is detached only after the close call has been issued.
        cameraManager.setListener(null)
    }

    fun updateCameraOrientation() {
        val cameraManager = cameraManager ?: return

        // The display rotation is pushed first, so the preview receives relativeRotation after the
        // manager has seen the new rotation.
        cameraManager.setDisplayRotation(displayRotation)
        cameraPreview.setCameraOrientation(cameraManager.relativeRotation)
    }

    /**
     * Centre-crop scaling: the preview is enlarged by the larger ratio so it covers the view. With
     * a view of 1000x2000 and a preview of 1080x1920, the factor is max(0.926, 1.042) = 1.042,
     * giving scales of 1.125 horizontally and 1.0 vertically about the centre.
     */
    fun updatePreviewMatrix() {
        val previewRect = getPreviewRect() ?: return
        val textureViewWidth = textureView.width.toFloat()
        val textureViewHeight = textureView.height.toFloat()
        val previewWidth = previewRect.width()
        val previewHeight = previewRect.height()
        val factor = maxOf(textureViewWidth / previewWidth, textureViewHeight / previewHeight)
        cropMatrix.setScale(previewWidth * factor / textureViewWidth, previewHeight * factor / textureViewHeight, textureViewWidth / 2f, textureViewHeight / 2f)
    }

    companion object {
        /**
         * The realtime size limit is 480 px on devices with fewer than 8 processors and 720 px
         * otherwise.
         */
        @JvmField
        val REALTIME_PREVIEW_MIN_SIZE = if (Runtime.getRuntime().availableProcessors() < 8) 480f else 720f
    }
}
