/*
 * Draws tracking feedback over a camera preview. It maps camera-frame coordinates to view
 * coordinates with a center-crop matrix, paints either a dots animation or tracked snow points,
 * and draws the graphics overlay on top. The tracker drives it through the TrackerResultView and
 * TrackerPointsView callbacks. setFrameSize and setMirrorHorizontally rebuild the shared
 * cropMatrix through fillCropMatrix, while the viewMatrix setter can install a custom matrix that
 * lasts until the next rebuild. Homography and detection results are passed on to the optional
 * controller, and most point and animation calls act only for the SNOW or DOTS animation type.
 */
package com.yandex.smartcam.tracking.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.room.util.DBUtilApp

import com.yandex.browser.ui.TouchGestureListener
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.focus.FocusRequestListener
import com.yandex.smartcam.tracking.TrackingResult
import com.yandex.smartcam.tracking.view.animations.AnimationType
import com.yandex.smartcam.tracking.view.animations.DotsAnimator
import com.yandex.smartcam.tracking.view.animations.SnowAnimator
import com.yandex.smartcam.tracking.view.animations.TrackingAnimatorsWrapper

import ru.yandex.mt.image_tracker.SnowPointsDrawable
import ru.yandex.mt.image_tracker.TrackedPoint
import ru.yandex.mt.image_tracker.TrackerPointsView
import ru.yandex.mt.image_tracker.TrackerResultView

class TrackingResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TrackerResultView, TrackerPointsView {

    @JvmField
    val overlay = GraphicsOverlay(this)

    @JvmField
    val gestureDetector = GestureDetector(context, TouchGestureListener(this, 19))

    @JvmField
    val animatorsWrapper = TrackingAnimatorsWrapper(this)

    /**
     * Frame dimensions start at -1 and are set to 0 by reset; setFrameSize compares against them
     * to decide whether the crop matrix must be rebuilt.
     */
    @JvmField
    var frameWidth = -1
    @JvmField
    var frameHeight = -1

    @JvmField
    var mirrorHorizontally = false

    @JvmField
    val cropMatrix = Matrix()

    /**
     * True while cropMatrix holds a matrix supplied through the viewMatrix setter rather than one
     * built by fillCropMatrix.
     */
    @JvmField
    var isCustomCropMatrixUsed = false

    /**
     * Every read of the crop matrix goes through this getter, which returns the same cropMatrix
     * instance, so callers that reset or set it change the shared state drawn by this view.
     */
    private val ensureWorkerThreadMainThread: Matrix
        get() {
            // main-thread access check, skipped when assertions are ignored
            if (!DBUtilApp.assertsAreIgnored()) {
                Looper.getMainLooper().thread
                Thread.currentThread()
            }
            return cropMatrix
        }

    @JvmField
    var controller: TrackingResultsController? = null

    @JvmField
    var nonHideableView: Boolean = false

    @JvmField
    var focusRequestListener: FocusRequestListener? = null

    val graphicsOverlay: GraphicsOverlay
        get() = overlay

    init {
        // A FrameLayout skips onDraw by default as a ViewGroup; turning this off makes onDraw run
        // so the animations and overlay get painted.
        setWillNotDraw(false)
    }

    var viewMatrix: Matrix
        get() {
            return ensureWorkerThreadMainThread
        }
        set(matrix) {
            // Copies the given matrix into the shared instance rather than keeping a reference,
            // then marks it custom so getNonMirroredViewMatrix returns it unchanged.
            val cropMatrix = ensureWorkerThreadMainThread
            cropMatrix.reset()
            cropMatrix.set(matrix)
            isCustomCropMatrixUsed = true
        }

    /**
     * Returns a fresh matrix, so callers may modify it. A custom matrix is copied as it is;
     * otherwise the crop is rebuilt from the stored frame size with mirroring forced off.
     */
    fun getNonMirroredViewMatrix(): Matrix {
        val matrix = Matrix()
        if (isCustomCropMatrixUsed) {
            matrix.set(ensureWorkerThreadMainThread)
        } else {
            val mw = frameWidth
            val mh = frameHeight
            fillCropMatrix(matrix, mw, mh, false)
        }
        return matrix
    }

    override fun reset() {
        if (animatorsWrapper.animationType == AnimationType.SNOW) {
            animatorsWrapper.snowAnimator.rotateMatrix.reset()
        }

        // Zeroing the frame size guarantees that the next setFrameSize call with a real size
        // differs from the stored one and rebuilds the matrix.
        ensureWorkerThreadMainThread.reset()
        frameWidth = 0
        frameHeight = 0
        isCustomCropMatrixUsed = false
    }

    override fun setFrameSize(width: Int, height: Int) {
        // Until the view has been laid out, the frame size is not stored and the matrix is left as
        // it is.
        if (this.width <= 0 || this.height <= 0) {
            return
        }
        if (this.frameWidth != width || this.frameHeight != height) {
            this.frameWidth = width
            this.frameHeight = height
            if (animatorsWrapper.animationType == AnimationType.SNOW) {
                val snowAnimator: SnowAnimator = animatorsWrapper.snowAnimator
                snowAnimator.frameWidth = width
                snowAnimator.frameHeight = height
            }
            // A new frame size discards any custom matrix, because the crop is recomputed for the
            // new dimensions.
            isCustomCropMatrixUsed = false
            fillCropMatrix(
                ensureWorkerThreadMainThread, width, height, mirrorHorizontally
            )
        }
    }

    fun setController(controller: TrackingResultsController) {
        this.controller = controller
    }

    override fun setZoomMatrix(matrix: Matrix) {
        // Not used
    }

    override fun setOnlineAllowed(allowed: Boolean) {
        // Not used
    }

    override fun setHomographyValues(matrix: FloatArray) {
        controller?.updateMatrix(matrix)
        // The view is redrawn even when no controller is attached.
        invalidate()
    }

    override fun setResultValues(matrix: FloatArray) {
        // Not used
    }

    override fun setResultAngle(angle: Int) {
        // Not used
    }

    fun setResultData(resultData: TrackingResult?) {
        setDetectionResult(resultData?.detectionResult)
    }

    private fun setDetectionResult(detectionResult: DetectionResult?) {
        controller?.setDetectionResult(detectionResult)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (animatorsWrapper.animationType) {
            AnimationType.DOTS -> animatorsWrapper.dotsAnimator.drawDots(canvas)
            AnimationType.SNOW -> {
                val snowAnimator: SnowAnimator = animatorsWrapper.snowAnimator
                val view = snowAnimator.view
                // Points are painted only while tracking points are enabled; startAnimator,
                // setAnimationType and setTrackedPointsEnabled switch this on.
                if (snowAnimator.trackPointsEnabled) {
                    canvas.save()
                    // align the frame centre with the view centre
                    canvas.translate(
                        (snowAnimator.frameWidth / 2 - view.width / 2) * -1f,
                        view.height / 2f - snowAnimator.frameHeight / 2f
                    )
                    // concat pre-multiplies, so drawn points pass through the view matrix first,
                    // then the rotation, then the centering translation.
                    canvas.concat(snowAnimator.rotateMatrix)
                    canvas.concat(view.viewMatrix)
                    ((snowAnimator.trackedPointsDrawable as Lazy<*>).value as SnowPointsDrawable).draw(canvas)
                    canvas.restore()
                }
            }
            else -> Unit
        }
        overlay.render(canvas)
    }

    /**
     * Builds a center-crop transform. The frame is scaled by the larger of the two view-to-frame
     * ratios so it covers the whole view, then shifted so the overflow is split evenly. For
     * example, a 1080x1920 view and a 480x640 frame give ratios of 2.25 and 3.0, so the scale is
     * 3.0; the scaled frame is 1440x1920 and is translated by -180, 0.
     */
    fun fillCropMatrix(
        outMatrix: Matrix, targetWidth: Int, targetHeight: Int,
        horizontallyMirrored: Boolean
    ) {
        val transformWidth = width.toFloat()
        val transformHeight = height.toFloat()
        val modelWidth = targetWidth.toFloat()
        val modelHeight = targetHeight.toFloat()
        val centerScale = Math.max(transformWidth / modelWidth, transformHeight / modelHeight)
        outMatrix.reset()
        if (horizontallyMirrored) {
            // Mirroring is applied in frame space before scaling: x becomes modelWidth - x.
            outMatrix.postScale(-1f, 1f)
            outMatrix.postTranslate(modelWidth, 0f)
        }
        outMatrix.postScale(centerScale, centerScale)
        outMatrix.postTranslate(
            -(centerScale * modelWidth - transformWidth) / 2f,
            -(centerScale * modelHeight - transformHeight) / 2f
        )
    }

    override fun setVisible(visible: Boolean) {
        // a non-hideable view ignores requests to hide it
        if (!nonHideableView || visible) {
            setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
    }

    fun setMirrorHorizontally(mirror: Boolean) {
        // Setting the same value does nothing, so a custom matrix survives repeated calls with an
        // unchanged value.
        if (mirror == this.mirrorHorizontally) return
        this.mirrorHorizontally = mirror
        val mw = frameWidth
        val mh = frameHeight
        isCustomCropMatrixUsed = false
        fillCropMatrix(ensureWorkerThreadMainThread, mw, mh, mirrorHorizontally)
    }

    fun startAnimator() {
        when (animatorsWrapper.animationType) {
            AnimationType.DOTS -> animatorsWrapper.dotsAnimator.start()
            // SNOW has no animator to start; it only turns on drawing of the tracked points.
            AnimationType.SNOW -> animatorsWrapper.snowAnimator.trackPointsEnabled = true
            else -> Unit
        }
    }

    fun cancelAnimator() {
        when (animatorsWrapper.animationType) {
            AnimationType.DOTS -> animatorsWrapper.dotsAnimator.cancel()
            AnimationType.SNOW -> animatorsWrapper.snowAnimator.trackPointsEnabled = false
            else -> Unit
        }
    }

    fun setAnimationType(animationType: AnimationType) {
        animatorsWrapper.animationType = animationType
        if (animationType == AnimationType.SNOW) {
            // Choosing SNOW turns point drawing on at once; other types leave the snow flag
            // untouched.
            animatorsWrapper.snowAnimator.trackPointsEnabled = true
        }
    }

    override fun setResultData(data: Any?) {
        // Any non-null value that is not a TrackingResult throws ClassCastException here; null
        // passes through and clears the detection result.
        setResultData(data as TrackingResult?)
    }

    override fun setTrackedPoints(trackedPoints: Array<TrackedPoint>?, frameIndex: Int) {
        if (animatorsWrapper.animationType == AnimationType.SNOW) {
            animatorsWrapper.snowAnimator.setTrackedPoints(trackedPoints, frameIndex)
        }
    }

    override fun setTrackedPointsEnabled(enabled: Boolean) {
        if (animatorsWrapper.animationType == AnimationType.SNOW) {
            animatorsWrapper.snowAnimator.trackPointsEnabled = enabled
        }
    }

    /**
     * Reports false for every type except SNOW, whatever the snow animator's own flag holds.
     */
    override fun isTrackedPointsEnabled(): Boolean {
        if (animatorsWrapper.animationType == AnimationType.SNOW) {
            return animatorsWrapper.snowAnimator.trackPointsEnabled
        }
        return false
    }

    override fun handleAnchorChange() {
        if (animatorsWrapper.animationType == AnimationType.SNOW) {
            animatorsWrapper.snowAnimator.handleAnchorChange()
        }
    }

    override fun resetTrackedPoints() {
        if (animatorsWrapper.animationType == AnimationType.SNOW) {
            animatorsWrapper.snowAnimator.resetTrackedPoints()
        }
    }

    override fun destroy() {
        when (animatorsWrapper.animationType) {
            AnimationType.DOTS -> animatorsWrapper.dotsAnimator.destroy()
            // For SNOW, destroy only stops point drawing; the dots animator is destroyed only when
            // DOTS is the active type.
            AnimationType.SNOW -> animatorsWrapper.snowAnimator.trackPointsEnabled = false
            else -> Unit
        }
    }

    fun setNonHideableView(nonHideableView: Boolean) {
        this.nonHideableView = nonHideableView
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Once the view has a real size, the stored frame size is passed back through
            // setFrameSize; it is skipped after reset, which leaves the size at 0.
            if (frameWidth != 0 && frameHeight != 0) {
                setFrameSize(frameWidth, frameHeight)
            }
            if (animatorsWrapper.animationType == AnimationType.DOTS) {
                // The dots animator is initialized whenever the view size changes to a positive
                // size.
                animatorsWrapper.dotsAnimator.initialize()
            }
        }
    }

    fun setFocusRequestListener(listener: FocusRequestListener?) {
        focusRequestListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // All touch handling is delegated to the gesture detector, and its result decides whether
        // the event is consumed.
        return gestureDetector.onTouchEvent(event)
    }
}
