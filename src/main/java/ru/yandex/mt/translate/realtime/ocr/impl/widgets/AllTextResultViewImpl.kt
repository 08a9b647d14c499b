/*
 * Draws OCR results over the camera preview in two stages. While recognition runs, setPlaceholders
 * turns tracked blocks into boxes, which onDraw paints as rounded, pulsing fills. When
 * setResultData arrives, the placeholders are cleared and the result drawer renders the blocks
 * into the inherited result bitmap, which applyResult hands to the camera preview. scaleMatrix is
 * rebuilt from each result's scaleFactor and maps both kinds of content. reset clears the lists,
 * the matrix and the preview bitmap, and stops the animation.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.core.graphics.ColorUtils

import com.yandex.yazeka.R

import jason.statham.tools.extractBoxes

import ru.yandex.mt.camera.CameraPreview
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.image_tracker.PointsDrawable
import ru.yandex.mt.image_tracker.SnowPointsDrawable
import ru.yandex.mt.image_tracker.TrackerResultViewAbs
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.OcrResultDrawerNewTextImpl
import ru.yandex.mt.translate.ocr.ui.OcrViewUtils
import ru.yandex.mt.translate.realtime.ocr.base.AllTextResultView
import ru.yandex.mt.translate.realtime.ocr.base.TrackingResult

class AllTextResultViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackerResultViewAbs(context, attrs, defStyleAttr), AllTextResultView {
    /**
     * Volatile, so a preview set on one thread is seen by callers on another. Every use goes
     * through ?., so a null preview turns those calls into no-ops.
     */
    @Volatile
    private var cameraPreview: CameraPreview? = null

    /**
     * When non-null, this must be an OcrResultDrawerNewTextImpl, because setTranslatableBlocks and
     * setResultData cast it to that type.
     */
    private var resultDrawer: OcrResultDrawer? = null
    /**
     * Holds the inverse of the result's scaleFactor, mapping recognizer coordinates to bitmap
     * coordinates.
     */
    private val scaleMatrix = Matrix()
    /**
     * Not modified in this class. It is passed to the drawer alongside scaleMatrix.
     */
    private val canvasMatrix = Matrix()
    private val translatableBlocks = ArrayList<ImageRecognizerResult.Block>()
    private val placeholderCornerRadius: Float = getResources()
        .getDimensionPixelSize(R.dimen.mt_realtime_ocr_placeholder_corner_radius)
        .toFloat()
    private val placeholderCornerPathEffect = CornerPathEffect(placeholderCornerRadius)
    private val placeholders = ArrayList<ImageRecognizerResult.Box?>()
    private val placeholderPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * Starts at the animator's lower bound, so placeholders drawn before the first animation frame
     * match its starting alpha.
     */
    private var placeholderAlpha = 130
    private val placeholderAlphaAnimatorListener =
        ValueAnimator.AnimatorUpdateListener {
            placeholderAlpha = it.animatedValue as Int
            invalidate()
        }
    /**
     * Pulses alpha from 130 to 190 over 500 ms and back, repeating until cancelled in
     * setPlaceholders or reset.
     */
    private val placeholderAlphaAnimator: ValueAnimator =
        ValueAnimator.ofInt(130, 190).apply {
            duration = 500L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(placeholderAlphaAnimatorListener)
        }

    override fun setCameraPreview(cameraPreview: CameraPreview?) {
        this.cameraPreview = cameraPreview
    }

    override fun setResultDrawer(resultDrawer: OcrResultDrawer?) {
        this.resultDrawer = resultDrawer
    }

    /**
     * A scaleFactor of 4 gives a scale of 0.25 on both axes.
     */
    private fun setScaleFactor(scaleFactor: Float) {
        val scale = 1f / scaleFactor
        scaleMatrix.setScale(scale, scale)
    }

    /**
     * Replaces the stored blocks and redraws them into the result bitmap. When both the old and
     * new lists are empty it returns early, so the bitmap is not erased needlessly.
     */
    private fun setTranslatableBlocks(blocks: List<ImageRecognizerResult.Block>?) {
        val blocksNonEmpty = !blocks.isNullOrEmpty()
        val translatableBlocks = translatableBlocks

        if (blocksNonEmpty || !translatableBlocks.isEmpty()) {
            translatableBlocks.clear()

            if (blocksNonEmpty) {
                translatableBlocks.addAll(blocks!!)
            }

            // Tracked points are allowed only when there are no blocks to show and online mode is
            // on.
            setCanDrawTrackedPoints(translatableBlocks.isEmpty() && onlineAllowed)

            // Without a result bitmap the blocks are still stored, but nothing is drawn.
            getResultBitmap()?.let { bitmap ->
                bitmap.eraseColor(Color.TRANSPARENT)
                (resultDrawer as OcrResultDrawerNewTextImpl?)?.drawBlocks(
                    translatableBlocks,
                    getResultCanvas(),
                    scaleMatrix,
                    canvasMatrix
                )
            }
        }
    }

    override fun applyResult() {
        cameraPreview?.setResultBitmap(getResultBitmap())
    }

    override fun destroy() {
        super.destroy()
        reset()
        // The animator is already cancelled by reset. Removing the listener stops it from
        // invalidating a destroyed view.
        placeholderAlphaAnimator.removeUpdateListener(placeholderAlphaAnimatorListener)
    }

    /**
     * Left empty because results reach the screen through the camera preview's bitmap in
     * applyResult.
     */
    override fun drawBitmap(canvas: Canvas) {}

    override fun makeTrackedPointsDrawable(): PointsDrawable {
        return SnowPointsDrawable(
            context.resources.displayMetrics,
            this::invalidate
        )
    }

    /**
     * Placeholders take precedence: while any exist, the base drawing (such as tracked points) is
     * skipped.
     */
    override fun onDraw(canvas: Canvas) {
        if (placeholders.isNotEmpty()) {
            canvas.save()
            // Crop is concatenated before the result matrix, so box coordinates pass through the
            // result transform first and then the crop.
            canvas.concat(getCropMatrix())
            canvas.concat(getResultMatrix())

            for (box in placeholders) {
                box!!

                val blendedColor = ColorUtils.blendARGB(
                    box.foreground.color,
                    box.background.color,
                    .5f
                )
                // One Paint is reused for every box. The blend takes the midpoint of each channel,
                // so black text on a white background gives mid grey, and the animated alpha then
                // replaces the blended alpha.
                val paint = placeholderPaint.apply {
                    color = blendedColor
                    alpha = placeholderAlpha
                }

                // NODE_PATH and NODE_RECT are shared scratch objects that drawPlaceholder fills
                // for each box.
                OcrViewUtils.drawPlaceholder(
                    canvas,
                    box,
                    NODE_PATH,
                    NODE_RECT,
                    paint,
                    scaleMatrix,
                    placeholderCornerRadius,
                    placeholderCornerPathEffect
                )
            }

            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

    override fun reset() {
        super.reset()
        placeholders.clear()
        placeholderAlphaAnimator.cancel()
        scaleMatrix.reset()
        translatableBlocks.clear()
        cameraPreview?.setResultBitmap(null)
    }

    override fun resetResult() {
        cameraPreview?.setResultBitmap(null)
    }

    override fun setOnlineAllowed(onlineAllowed: Boolean) {
        super.setOnlineAllowed(onlineAllowed)
        // Tracked points return only when neither placeholders nor translated blocks are present.
        if (onlineAllowed) {
            setCanDrawTrackedPoints(placeholders.isEmpty() && translatableBlocks.isEmpty())
        } else {
            setCanDrawTrackedPoints(false)
        }
    }

    /**
     * Null data clears the placeholders and leaves the scale unchanged.
     */
    override fun setPlaceholders(data: TrackingResult?) {
        data?.let { setScaleFactor(it.scaleFactor) }

        val blocks = data?.blocks
        val placeholdersNew =
            if (data != null && blocks != null) extractBoxes(blocks as List<ImageRecognizerResult.Block>) else null

        val placeholdersNonEmpty = !placeholdersNew.isNullOrEmpty()
        val placeholders = placeholders

        // When both old and new lists are empty, nothing happens, so the animation is not
        // restarted and no redraw is requested.
        if (placeholdersNonEmpty || placeholders.isNotEmpty()) {
            with(placeholders) {
                clear()

                // The animation is cancelled before any restart, and left stopped when the new
                // list is empty.
                placeholderAlphaAnimator.cancel()
                if (placeholdersNonEmpty) {
                    addAll(placeholdersNew!!)
                    placeholderAlphaAnimator.start()
                }

                invalidate()
            }
        }
    }

    override fun setResultAngle(angle: Int) {
        cameraPreview?.setResultAngle(angle)
    }

    override fun setResultValues(values: FloatArray) {
        cameraPreview?.setResultValues(values)
    }

    override fun setResultData(data: Any?) {
        val resultData = data as TrackingResult?
        setPlaceholders(null)

        if (resultData == null) {
            setTranslatableBlocks(null)
        } else {
            resultDrawer?.let { drawer ->
                val lang = resultData.lang
                val impl = drawer as OcrResultDrawerNewTextImpl
                // The language code sjn selects the Tengwar typeface; any other code selects the
                // condensed sans typeface.
                impl.textPaint.typeface =
                    if (lang == "sjn")
                        impl.fontHelper.tengwarTypeface
                    else
                        impl.fontHelper.yandexSansCondMediumTypeface
            }

            // Must run before setTranslatableBlocks, which draws the blocks through scaleMatrix.
            setScaleFactor(resultData.scaleFactor)
            setTranslatableBlocks(resultData.blocks as List<ImageRecognizerResult.Block>)
        }
    }

    companion object {
        /**
         * Shared by every instance as scratch storage for placeholder drawing.
         */
        private val NODE_PATH = Path()
        private val NODE_RECT = RectF()
    }
}
