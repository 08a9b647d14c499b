/*
 * Draws a frame-sized result bitmap over the view and, when enabled, a tracked-points drawable
 * beneath it. setFrameSize allocates a bitmap matching the camera frame and recomputes cropMatrix,
 * which rotates the frame by viewAngle and scales it to fill the view, centred.
 * setHomographyValues fills resultMatrix and triggers a redraw. onDraw maps the bitmap through
 * resultMatrix first and cropMatrix second, so resultMatrix works in frame coordinates. The matrix
 * and canvas getters assert the main thread, and setFrameSize does nothing until the view has a
 * positive size.
 */
package ru.yandex.mt.image_tracker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.yandex.mt.android.utils.DrawUtils
import ru.yandex.mt.validate.assertMainThread
import ru.yandex.mt.views.ViewUtils

abstract class TrackerResultViewAbs @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TrackerResultView, TrackerPointsView {

    /**
     * Volatile for reads off the main thread. It is replaced only through setResultBitmap, which
     * recycles the previous bitmap, so the view owns whatever bitmap it holds.
     */
    @Volatile
    @JvmField
    var resultBitmap: Bitmap? = null

    @JvmField
    val resultPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @JvmField
    val cropMatrix: Matrix = Matrix()

    @JvmField
    val zoomMatrix: Matrix = Matrix()

    /**
     * Kept bound to resultBitmap by setResultBitmap, so drawing through it writes into the current
     * result bitmap.
     */
    @JvmField
    val resultCanvas: Canvas = Canvas()

    @JvmField
    val resultMatrix: Matrix = Matrix()

    @JvmField
    val rotateMatrix: Matrix = Matrix()

    @JvmField
    var frameWidth = 0

    @JvmField
    var frameHeight = 0

    @JvmField
    var viewAngle = 0

    /**
     * Created on first access through makeTrackedPointsDrawable. The casts below require a
     * subclass to return a SnowPointsDrawable or null.
     */
    private val trackedPointsDrawable: PointsDrawable? by lazy { makeTrackedPointsDrawable() }

    @JvmField
    var canDrawTrackedPoints = false

    @JvmField
    var trackedPointsEnabled = false

    @JvmField
    var onlineAllowed = false

    /**
     * The default null keeps tracked points off, since isTrackedPointsEnabled requires a drawable.
     */
    open fun makeTrackedPointsDrawable(): PointsDrawable? = null

    override fun setOnlineAllowed(allow: Boolean) {
        onlineAllowed = allow
    }

    override fun destroy() {
        // reset recycles the bitmap through setResultBitmap(null), which asserts the main thread,
        // so destroy must run there.
        reset()
        trackedPointsEnabled = false
    }

    override fun reset() {
        rotateMatrix.reset()
        getCropMatrix().reset()
        getZoomMatrix().reset()
        setResultBitmap(null)
        getResultMatrix().reset()
    }

    override fun setVisible(visible: Boolean) {
        assertMainThread()
        ViewUtils.toggle(this, visible)
    }

    fun getResultBitmap(): Bitmap? = resultBitmap

    fun getResultBitmapForTest(): Bitmap? = resultBitmap

    fun getCropMatrix(): Matrix {
        assertMainThread()
        return cropMatrix
    }

    fun getResultCanvas(): Canvas {
        assertMainThread()
        return resultCanvas
    }

    fun getResultMatrix(): Matrix {
        assertMainThread()
        return resultMatrix
    }

    fun getZoomMatrix(): Matrix {
        assertMainThread()
        return zoomMatrix
    }

    fun updateCropMatrix() {
        getCropMatrix().reset()
        // With no frame size the matrix is left as the identity.
        if (frameWidth == 0 || frameHeight == 0) {
            return
        }
        // k is the larger of the two view-to-frame ratios, so the rotated frame covers the view
        // and its overflow is cropped; on the non-landscape branch the frame sides swap. For a
        // 1080x1920 view and a 1280x720 frame on that branch, k = max(1080/720, 1920/1280) = 1.5.
        val k = if (viewAngle.isLandscapeAngle()) {
            Math.max(
                width.toFloat() / frameWidth,
                height.toFloat() / frameHeight
            )
        } else {
            Math.max(
                width.toFloat() / frameHeight,
                height.toFloat() / frameWidth
            )
        }
        // Rotating about the frame centre keeps that centre fixed, and the translation then moves
        // the scaled centre to the view centre. In the example with a 90-degree angle, the frame
        // spans x 280..1000 and y -280..1000. Scaling gives 420..1500 and -420..1500, and the
        // shift of -420 and +420 lands on 0..1080 and 0..1920.
        getCropMatrix().apply {
            postRotate(viewAngle.toFloat(), frameWidth / 2f, frameHeight / 2f)
            postScale(k, k)
            postTranslate(-(frameWidth * k - width) / 2, -(frameHeight * k - height) / 2)
        }
    }

    override fun setResultAngle(angle: Int) {}

    abstract override fun setResultData(data: Any?)

    override fun setResultValues(m: FloatArray) {}

    final override fun setFrameSize(frameWidth: Int, frameHeight: Int, viewAngle: Int) {
        // viewAngle is stored before delegating so that any crop computed there uses it. If the
        // frame size is unchanged, the crop is not recomputed.
        this.viewAngle = viewAngle
        setFrameSize(frameWidth, frameHeight)
    }

    open fun drawBitmap(canvas: Canvas) {
        val bitmap = resultBitmap
        if (bitmap != null) {
            // Because of the concat order, each bitmap point goes through resultMatrix first and
            // cropMatrix second. Save and restore keep these transforms off later drawing.
            canvas.save()
            canvas.concat(getCropMatrix())
            canvas.concat(getResultMatrix())
            canvas.drawBitmap(bitmap, 0f, 0f, resultPaint)
            canvas.restore()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Points are drawn before the bitmap, so the bitmap lands on top.
        if (isTrackedPointsEnabled()) {
            val trackedPointsDrawable = trackedPointsDrawable
            if (trackedPointsDrawable != null) {
                canvas.save()
                canvas.translate(
                    -1f * (frameWidth / 2 - width / 2), height / 2f - frameHeight / 2f
                )
                canvas.concat(rotateMatrix)
                canvas.concat(getCropMatrix())
                (trackedPointsDrawable as SnowPointsDrawable).draw(canvas)
                canvas.restore()
            }
        }
        drawBitmap(canvas)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a positive size recomputes the crop; the bitmap is not reallocated here.
        if (w > 0 && h > 0) {
            updateCropMatrix()
        }
    }

    fun setResultBitmap(bitmap: Bitmap?) {
        assertMainThread()
        // The outgoing bitmap is recycled, so callers must not use it after handing in a new one
        // or null.
        resultBitmap?.recycle()
        resultBitmap = bitmap
        getResultCanvas().setBitmap(resultBitmap)
    }

    final override fun setFrameSize(frameWidth: Int, frameHeight: Int) {
        // Before layout the whole call is ignored, frame size included, so it has to be repeated
        // once the view has a size.
        if (width <= 0 || height <= 0) {
            return
        }
        this.frameWidth = frameWidth
        this.frameHeight = frameHeight
        val oldBitmap = getResultBitmap()

        // A null old bitmap compares unequal to frameWidth, so the first accepted call always
        // allocates. A same-sized frame keeps both the bitmap and the crop.
        if (oldBitmap?.width != frameWidth || oldBitmap.height != frameHeight) {
            val bitmap = DrawUtils.createBitmapSafely(
                frameWidth,
                frameHeight
            )
            setResultBitmap(bitmap)
            updateCropMatrix()
        }
    }

    override fun setHomographyValues(values: FloatArray) {
        // Android's Matrix.setValues reads the first nine values, and invalidate redraws with the
        // new mapping.
        getResultMatrix().setValues(values)
        invalidate()
    }

    override fun setZoomMatrix(matrix: Matrix) {
        getZoomMatrix().set(matrix)
    }

    final override fun handleAnchorChange() {
        (trackedPointsDrawable as SnowPointsDrawable?)?.handleAnchorChange()
    }

    fun setCanDrawTrackedPoints(canDraw: Boolean) {
        canDrawTrackedPoints = canDraw
    }

    final override fun setTrackedPoints(newPoints: Array<TrackedPoint>, angle: Int) {
        (trackedPointsDrawable as SnowPointsDrawable?)?.update(newPoints)

        val cx: Float
        val cy: Float

        // The rotation pivot is the frame centre in the orientation of angle, with the sides
        // swapped when the angle is not landscape. The negative angle undoes that rotation when
        // the points are drawn.
        if (angle.isLandscapeAngle()) {
            cx = frameWidth / 2.toFloat()
            cy = frameHeight / 2.toFloat()
        } else {
            cx = frameHeight / 2.toFloat()
            cy = frameWidth / 2.toFloat()
        }

        rotateMatrix.setRotate(-angle.toFloat(), cx, cy)
        invalidate()
    }

    final override fun resetTrackedPoints() {
        val trackedPointsDrawable = trackedPointsDrawable
        if (trackedPointsDrawable != null) {
            val drawable = trackedPointsDrawable as SnowPointsDrawable
            // Clears the count and both point lists so the next update starts empty.
            drawable.currentCount = 0
            drawable.activePoints.clear()
            drawable.lostPoints.clear()
        }
    }

    /**
     * Reading trackedPointsDrawable here triggers its lazy creation.
     */
    final override fun isTrackedPointsEnabled(): Boolean = trackedPointsEnabled && canDrawTrackedPoints && trackedPointsDrawable != null

    override fun setTrackedPointsEnabled(enabled: Boolean) {
        trackedPointsEnabled = enabled
    }

}
