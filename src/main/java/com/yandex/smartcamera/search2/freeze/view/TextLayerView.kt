/*
 * Draws OCR text blocks and the user's text selection over a camera image, and turns touch
 * gestures into selection callbacks. datasetChanged replaces the tracked nodes and lets the lazily
 * built TextSelectionProcessor rebuild its paths and handle positions. It then fades the
 * background in or out and seeds the handle points of TextSelectionRectHandler, which render and
 * updateHandleExclusionRects read afterwards. Drawing and selection mapping both apply
 * transformMatrixProvider's matrix first and viewMatrixProvider's alignment matrix second.
 * themeProvider, selectionMaker, transformMatrixProvider and selectionStrategy must be assigned
 * before the lazy helpers or drawing are first used.
 */
package com.yandex.smartcamera.search2.freeze.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withMatrix
import androidx.core.os.inverted
import androidx.core.os.mapPointsInternal
import com.yandex.smartcamera.textcore.tracking.getOrientationByAngle
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeData`
import com.yandex.smartcam.view.TouchLayerHandler
import com.yandex.smartcamera.search.view.layers.DetectionsLayerView
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.smartcamera.textcore.tracking.Selection
import com.yandex.smartcamera.textcore.tracking.TextCoreSelectionStrategy
import com.yandex.smartcamera.textcore.view.TextHandlesProvider
import com.yandex.smartcamera.textcore.view.TextSelectionProcessor
import com.yandex.smartcamera.textcore.view.selection.SelectionMaker
import com.yandex.yazeka.R
import kotlin.math.PI

class TextLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DetectionsLayerView(context, attrs), TouchLayerHandler {

    lateinit var themeProvider: ThemeProvider

    lateinit var selectionMaker: SelectionMaker

    /**
     * Accent color at alpha 76 of 255, about 30% opacity, so the text under a selection stays
     * readable.
     */
    private val selectionColor: Int
        get() = ColorUtils.setAlphaComponent(themeProvider.accentBlue, 76)

    /**
     * Called again on every render, mapping and exclusion update; its matrix is applied to points
     * before the alignment matrix.
     */
    lateinit var transformMatrixProvider: () -> Matrix

    /**
     * Lazy because it reads themeProvider, which is only assigned after construction.
     */
    private val textHandlesProvider: TextHandlesProvider by lazy {
        TextHandlesProvider(context, themeProvider)
    }

    private val textSelectionProcessor: TextSelectionProcessor by lazy {
        // A null selectionCheckDelegate makes every check return null.
        TextSelectionProcessor({ selectionCheckDelegate?.invoke(it) }, selectionMaker)
    }

    /**
     * Selection-change and selection-finish callbacks both convert the handler's Selection through
     * selectedObjects; the third callback refreshes the gesture exclusion rects.
     */
    private val selectionRectHandler: TextSelectionRectHandler by lazy {
        TextSelectionRectHandler(context, { selection ->
            onSelectionChanged?.invoke(selectedObjects(selection))
        }, { selection ->
            onSelectionFinished?.invoke(
                selectedObjects(selection),
                // The selection's type constants follow the order Tap, Drag, Auto, None
                when (selection.selectionType.ordinal) {
                    0 -> SelectionType.Tap
                    1 -> SelectionType.Drag
                    2 -> SelectionType.Auto
                    3 -> SelectionType.None
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }, {
            updateHandleExclusionRects()
        }, textHandlesProvider)
    }

    /**
     * Gates tap and touch handling and the drawing of the selection handles.
     */
    var selectionEnabled = false

    var onTouchEvent : ((Float, Float) -> Unit)? = null
    /**
     * Receives the start and end handle rects, in that order, in view coordinates.
     */
    var onGestureExclusionRectsChanged: ((List<RectF>) -> Unit)? = null
    var onSelectionChanged : ((selectedObjects: List<OcrSelectedObject>) -> Unit)? = null
    var onSelectionFinished : ((selectedObjects: List<OcrSelectedObject>, type: SelectionType) -> Unit)? = null
    lateinit var selectionStrategy: TextCoreSelectionStrategy
    var selectionCheckDelegate: ((OcrDetectedObject) -> OcrSelectedObject?)? = null
    var onCaretSelectionStateChanged: ((Boolean) -> Unit)? = null

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.smartcamera_textcore_blocks_layer_block, null)
            style = Paint.Style.FILL_AND_STROKE
        }
    }
    private val selectionPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = selectionColor
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val backgroundColor = ContextCompat.getColor(context, R.color.smartcamera_textcore_blocks_layer_background)
    private var alphaAnimator: ValueAnimator? = null

    /**
     * A value of 0 is fully transparent, and render then skips the background fill.
     */
    private var currentBackgroundColor = 0

    private val nodes = ArrayList<OcrDetectedObject>()
    /**
     * Last caret-selection state reported, so onCaretSelectionStateChanged fires only on
     * transitions.
     */
    private var isSelecting = false

    override fun reset() {

    }

    /**
     * Empty only when both the block path and the selected path are empty; this decides the
     * background fade and whether render draws anything.
     */
    fun isEmpty(): Boolean = textSelectionProcessor.path.isEmpty() && textSelectionProcessor.selectedPath.isEmpty()

    /**
     * Each srcNode is cast to OcrDetectedObject, so a node of any other type throws
     * ClassCastException.
     */
    fun datasetChanged(dataset: List<`TrackingNodesHolder$NodeData`>) {
        // Captured before the processor rebuilds its paths, so the fade only starts when emptiness
        // actually flips.
        val wasEmpty = isEmpty()
        nodes.clear()
        nodes.addAll(dataset.map { it.srcNode as OcrDetectedObject })
        textSelectionProcessor.processDataChanged(dataset)
        if (wasEmpty != isEmpty()) {
            // Cancelling first keeps two animators from writing currentBackgroundColor at once.
            alphaAnimator?.cancel()
            alphaAnimator = null
            val animator = if (!isEmpty()) {
                // Fading in starts from the current color at alpha 0, and fading out starts from
                // whatever value a cancelled fade reached, so an interrupted fade continues
                // without a jump.
                ValueAnimator.ofArgb(ColorUtils.setAlphaComponent(currentBackgroundColor, 0), backgroundColor).apply {
                    duration = 300
                }
            } else {
                ValueAnimator.ofArgb(currentBackgroundColor, ColorUtils.setAlphaComponent(backgroundColor, 0)).apply {
                    duration = 300
                }
            }
            animator.addUpdateListener { currentValue ->
                currentBackgroundColor = currentValue.animatedValue as Int
                invalidate()
            }
            animator.start()
            alphaAnimator = animator
        }

        // Read before the handle points are rewritten below, so it reflects the state from before
        // this dataset.
        val hadPreviousSelection = selectionRectHandler.starterSelectedEndPt != null

        matrixForSelection()?.let { transformationMatrix ->
            if (!textSelectionProcessor.textHandles.isEmpty()) {
                val pt1 = textSelectionProcessor.textHandles.currentColorFilter as PointF
                val pt2 = textSelectionProcessor.textHandles.currentRenderEffect as PointF
                // Kotlin's % keeps the sign: 450 becomes 90, and -90 stays -90.
                val angle = textSelectionProcessor.textHandles.currentBlurRadius % 360
                val handleOrientation = angle.getOrientationByAngle()
                // Transform the mapping points set from SC coords to Preview view coordinates.
                val (b, e) = transformationMatrix.mapPointsInternal(false, arrayOf(pt1, pt2))

                selectionRectHandler.handleOrientation = handleOrientation
                selectionRectHandler.beginHandlePt = b
                selectionRectHandler.endHandlePt = e
                // A selection already in progress keeps its chosen points; the handle positions
                // still follow the new data.
                if (!hadPreviousSelection || selectionRectHandler.selectedStartPt == null) {
                    selectionRectHandler.selectedStartPt = b
                }
                if (!hadPreviousSelection || selectionRectHandler.selectedEndPt == null) {
                    selectionRectHandler.selectedEndPt = e
                }
            }
        }

        updateHandleExclusionRects()
        invalidate()
    }

    /**
     * Returns null when no alignment matrix is available. Otherwise it returns a copy of the
     * rotation matrix followed by the alignment matrix, so the provider's matrix is never
     * modified.
     */
    fun matrixForSelection(): Matrix? {
        val alignmentMatrix = viewMatrixProvider?.invoke()?: return null
        val rotationMatrix = transformMatrixProvider()
        if (rotationMatrix.isIdentity) {
            return alignmentMatrix
        }
        return Matrix(rotationMatrix).apply {
            postConcat(alignmentMatrix)
        }
    }

    override fun handleScroll(e: MotionEvent, dx: Float, dy: Float): Boolean {
        // Scrolls are consumed only while a handle drag is active; otherwise false lets other
        // layers scroll.
        if (selectionRectHandler.starterSelectedEndPt != null) {
            return selectionRectHandler.onTouchEvent(e)
        }
        return false
    }

    override fun handleSingleTapConfirmed(e: MotionEvent): Boolean {
        if (selectionEnabled) {
            selectionRectHandler.handleSingleTap(e.x, e.y)
            return true
        }
        return false
    }

    override fun handleTouchEvent(e: MotionEvent): Boolean {
        if (selectionEnabled) {
            val result = selectionRectHandler.onTouchEvent(e)
            val isActive = selectionRectHandler.starterSelectedEndPt != null
            if (isSelecting != isActive) {
                isSelecting = isActive
                onCaretSelectionStateChanged?.invoke(isActive)
            }
            // A false result from the handler falls through to false, leaving the event to other
            // handlers.
            if (result) {
                return true
            }
        }
        return false
    }

    override fun onScale(scale: Float) {
        // Inverse scale keeps handles the same size on screen: a zoom of 2 gives handles a scale
        // of 0.5.
        val hScale = 1 / scale
        textHandlesProvider.beginSelectionHandle.currentScale = hScale
        textHandlesProvider.endSelectionHandle.currentScale = hScale
        updateHandleExclusionRects()
        invalidate()
    }

    override fun update() {
    }

    override fun render(canvas: Canvas) {
        // Drawn before the emptiness check so a fade-out stays visible after the paths are
        // cleared.
        if (currentBackgroundColor != 0) {
            canvas.drawColor(currentBackgroundColor)
        }
        if (isEmpty()) return
        val alignmentMatrix = viewMatrixProvider?.invoke() ?: return
        val rotationMatrix = transformMatrixProvider()
        // Nested withMatrix applies rotation to points before alignment, the same order as
        // matrixForSelection.
        canvas.withMatrix(alignmentMatrix) {
            withMatrix(rotationMatrix) {
                drawPath(textSelectionProcessor.path, paint)

                drawPath(textSelectionProcessor.selectedPath, selectionPaint)
            }
        }
        // Handles are drawn outside the canvas matrices so they are not stretched, and their
        // centers are mapped by hand through the same two matrices.
        if (selectionEnabled && !textSelectionProcessor.textHandles.isEmpty()) {
            val (successfulSelectionStartPt, successfulSelectionEndPt) = rotationMatrix.mapPointsInternal(
                false,
                arrayOf(
                    textSelectionProcessor.textHandles.currentColorFilter as PointF,
                    textSelectionProcessor.textHandles.currentRenderEffect as PointF
                )
            )
            alignmentMatrix.mapPointsInternal(
                true,
                arrayOf(successfulSelectionStartPt, successfulSelectionEndPt)
            )
            // The total rotation is the angle of both matrices plus each handle's own angle. For
            // example, alignment 0 and rotation 90 add 90 degrees to each handle.
            val rotation = getRotationAngle(alignmentMatrix) + getRotationAngle(rotationMatrix)
            textHandlesProvider.beginSelectionHandle.draw(canvas, successfulSelectionStartPt.x, successfulSelectionStartPt.y, rotation + textSelectionProcessor.textHandles.currentBlurRadius)
            textHandlesProvider.endSelectionHandle.draw(canvas, successfulSelectionEndPt.x, successfulSelectionEndPt.y, rotation + textSelectionProcessor.textHandles.currentGradientHeight)
        }
    }

    fun updateHandleExclusionRects() {
        val alignmentMatrix = viewMatrixProvider?.invoke()?: return
        val rotationMatrix = transformMatrixProvider()
        val (successfulSelectionStartPt, successfulSelectionEndPt) = rotationMatrix.mapPointsInternal(
            false,
            arrayOf(
                textSelectionProcessor.textHandles.currentColorFilter as PointF,
                textSelectionProcessor.textHandles.currentRenderEffect as PointF
            )
        )
        alignmentMatrix.mapPointsInternal(
            true,
            arrayOf(successfulSelectionStartPt, successfulSelectionEndPt)
        )

        // Uses the same orientation-by-angle conversion as datasetChanged, so hit areas match the
        // drawn handle shapes.
        val startRect = textHandlesProvider.beginSelectionHandle.selectionHandleRectAt(
            textSelectionProcessor.textHandles.currentBlurRadius.getOrientationByAngle(),
            successfulSelectionStartPt.x,
            successfulSelectionStartPt.y)
        val endRect = textHandlesProvider.endSelectionHandle.selectionHandleRectAt(
            textSelectionProcessor.textHandles.currentGradientHeight.getOrientationByAngle(),
            successfulSelectionEndPt.x,
            successfulSelectionEndPt.y)

        // Exclude area ~ bounds below handle
        startRect.top -= startRect.height()
        // Moving top up by the height doubles the rect: top 100 with height 40 becomes top 60 with
        // height 80.
        endRect.top -= endRect.height()

        onGestureExclusionRectsChanged?.invoke(listOf(startRect, endRect))
    }

    private fun selectedObjects(selection: Selection): List<OcrSelectedObject> {
        val selectedObjects = ArrayList<OcrSelectedObject>()
        // The selection is in view coordinates, so the combined matrix's inverted() is passed to
        // map it back to node space; with no matrix, the result is an empty list.
        return matrixForSelection()?.let {
            selectionStrategy.fillRectSelection(nodes, selection, it.inverted(), selectedObjects)
            selectedObjects
        } ?: emptyList()
    }

    /**
     * Retints both handles with the current accent color.
     */
    fun updateTheme() {
        updateHandleColor(textHandlesProvider.beginSelectionHandle)
        updateHandleColor(textHandlesProvider.endSelectionHandle)
    }

    private fun updateHandleColor(selectionHandle: TextHandlesProvider.SelectionHandle) {
        val accentColor = textHandlesProvider.themeProvider.accentBlue
        selectionHandle.drawable.setTint(accentColor)
    }

    companion object {
        /**
         * Returns the rotation in degrees, using the sign convention of Matrix.setRotate. For
         * setRotate(90), MSCALE_X is 0 and MSKEW_X is -1, atan2(-1, 0) is -π/2, and the negation
         * gives 90. Uniform positive scale does not change the result.
         */
        fun getRotationAngle(matrix: Matrix): Float {
            val v = FloatArray(9)
            matrix.getValues(v)
            // Regular rotation matrix:
            //[Cos(Q) , -Sin(Q) , 0; //a, b, c
            //Sin(Q) , Cos(Q) , 0; //d, e, f
            //   0   , 0  ,  1; //g, h, i
            //[a  , b  , c; //0 1 2
            //d  , e  , f; //3 4 5
            //g  , h  , i] //6 7 8
            return if (v[Matrix.MSKEW_X] == 0f && v[Matrix.MSCALE_X] == 1f) {
                // Fast path for unrotated matrices with unit x scale.
                0f
            } else {
                -Math.atan2(v[Matrix.MSKEW_X].toDouble(), v[Matrix.MSCALE_X].toDouble()).toFloat() * 180 / PI.toFloat()
            }
        }
    }
}
