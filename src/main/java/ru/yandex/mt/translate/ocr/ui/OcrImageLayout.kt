/*
 * Stacks an image, an OCR result overlay and a selection overlay inside a zoomable layout and
 * keeps them aligned. The image view is placed by a matrix built from the bitmap size, the view
 * size and the orientation. The result view gets its own matrix that fits the orientation-adjusted
 * bitmap rectangle, centered, into the view. Layout passes, orientation changes and new images all
 * lead to updateMatrices, and zoom start and finish hand the layout's transform to the overlays
 * and report the zoom state to the listener. destroy releases the image, the overlay bitmaps and
 * every callback.
 */
package ru.yandex.mt.translate.ocr.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.translate.ocr.OcrImagePatch
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.impl.R
import ru.yandex.mt.ui.MtUiSelectionView
import ru.yandex.mt.ui.`MtUiSelectionView$SelectionListener`
import ru.yandex.mt.ui.MtUiZoomableLayout

open class OcrImageLayout(
    context: Context,
    attrs: AttributeSet
) : MtUiZoomableLayout(context, attrs), Destroyable, `MtUiSelectionView$SelectionListener` {
    /**
     * Read once from the MtOcrImageLayout styled attributes at indices 0 to 2; an attribute that
     * is not set falls back to 0.
     */
    private val nodeColor: Int
    private val selectionColor: Int
    private val selectionStrokeWidth: Int

    val imageView: ImageView
    val resultView: OcrResultView
    internal val selectionView: MtUiSelectionView
    /**
     * Rebuilt in updateMatrices and given to imageView, whose MATRIX scale type makes this matrix
     * the only placement of the bitmap.
     */
    private val imageMatrix: Matrix = Matrix()
    /**
     * Maps orientation-adjusted bitmap coordinates to view coordinates with one uniform scale,
     * centered.
     */
    val resultMatrix: Matrix = Matrix()
    val viewRect: RectF = RectF()
    val bitmapRect: RectF = RectF()

    var resultListener: ResultListener? = null
    /**
     * Size of the current image, or 0 when there is none; updateMatrices reads these fields rather
     * than the drawable.
     */
    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0

    /**
     * Setting this recomputes the matrices at once, so bitmapWidth and bitmapHeight must already
     * describe the current image.
     */
    var orientation: Int = 0
        set(value) {
            field = value
            updateMatrices()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MtOcrImageLayout).run {
            // The finally block returns the TypedArray even if reading an attribute throws.
            try {
                nodeColor = getColor(0, 0)
                selectionColor = getColor(1, 0)
                selectionStrokeWidth = getDimensionPixelSize(2, 0)
            } finally {
                recycle()
            }
        }

        imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.MATRIX
        }

        resultView = OcrResultView(context).apply {
            setNodeColor(this@OcrImageLayout.nodeColor)
            setSelectionColor(this@OcrImageLayout.selectionColor)
            // Each callback casts resultListener to OcrRecognitionViewAbs, so any listener
            // assigned must be of that type; a null listener skips the call.
            pressCallback = OcrResultView.PressCallback { pressed -> (resultListener as OcrRecognitionViewAbs?)?.onResultPress(pressed) }
            setOnClickListener { (resultListener as OcrRecognitionViewAbs?)?.onResultClick() }
            // The long click is consumed only when a listener exists; returning false otherwise
            // lets default handling continue.
            setOnLongClickListener {
                if (resultListener != null) {
                    (resultListener as OcrRecognitionViewAbs).onResultLongClick()
                    true
                } else false
            }
        }

        selectionView = MtUiSelectionView(context).apply {
            setSelectionColor(this@OcrImageLayout.selectionColor)
            setSelectionListener(this@OcrImageLayout)
            setSelectionStrokeWidth(this@OcrImageLayout.selectionStrokeWidth)
        }

        // Adding order sets the drawing order: the image at the bottom, the result overlay above
        // it and the selection overlay on top.
        addView(imageView)
        addView(resultView)
        addView(selectionView)
    }

    final override fun destroy() {
        setImage(null)
        setImagePatch(null)
        resultListener = null

        // Each canvas is detached from its bitmap before that bitmap is recycled, so no canvas
        // still points at a recycled bitmap.
        resultView.resultCanvas.setBitmap(null)
        val resultBitmap = resultView.resultBitmap
        if (resultBitmap != null) {
            resultBitmap.recycle()
            resultView.resultBitmap = null
        }
        resultView.pressCallback = null
        resultView.setOnClickListener(null)
        resultView.setOnLongClickListener(null)

        selectionView.selectionCanvas.setBitmap(null)
        val selectionBitmap = selectionView.selectionBitmap
        if (selectionBitmap != null) {
            selectionBitmap.recycle()
            selectionView.selectionBitmap = null
        }
        selectionView.setSelectionListener(null)
    }

    /**
     * Null when no drawable is set or when the drawable is not a BitmapDrawable.
     */
    val bitmap: Bitmap?
        get() {
            val drawable = imageView.drawable ?: return null
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            return null
        }

    val resultNodes: List<ImageRecognizerResult.NodeExt>
        get() = resultView.getTranslatableNodes()

    /**
     * Runs when a zoom ends: both overlays take the layout's final transform, and the listener is
     * told that zooming stopped.
     */
    final override fun handleScaleFinish() {
        resultView.setResultMatrix(transformMatrix)
        selectionView.setTransformMatrix(transformMatrix)
        (resultListener as OcrRecognitionViewAbs?)?.onResultZoom(false)
    }

    /**
     * The selection overlay keeps its previous transform until handleScaleFinish.
     */
    final override fun handleScaleStart() {
        resultView.setResultMatrix(null)
        (resultListener as OcrRecognitionViewAbs?)?.onResultZoom(true)
    }

    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The matrices depend on width and height, so they are rebuilt after every layout pass.
        updateMatrices()
    }

    fun resetSelection() {
        var changed = false
        for (node in resultView.selectableNodes) {
            if (node.isSelected) {
                node.isSelected = false
                changed = true
            }
        }
        // Redraws only if at least one node was actually deselected.
        if (changed) {
            resultView.drawResult()
        }
    }

    fun resetTransform() {
        // Runs only when scale is not exactly 1 (1.0001 counts as zoomed) and wraps the reset in
        // the same start and finish callbacks as a gesture, so the listener sees a zoom start and
        // end.
        if (scale.compareTo(1f) != 0) {
            handleScaleStart()
            scale = 1f
            transformMatrix.reset()
            handleScaleFinish()
            postInvalidateOnAnimation()
        }
        // Runs even when no reset was needed and clears the result matrix that handleScaleFinish
        // just set.
        resultView.setResultMatrix(null)
        selectionView.setTransformMatrix(transformMatrix)
    }

    fun setImage(image: Bitmap?) {
        // The size is stored before orientation is assigned, because the orientation setter calls
        // updateMatrices with these values; a null image gives 0 by 0.
        bitmapWidth = image?.width ?: 0
        bitmapHeight = image?.height ?: 0
        orientation = 0
        imageView.setImageBitmap(image)
    }

    fun setImagePatch(patch: OcrImagePatch?) = resultView.setImagePatch(patch)

    fun setResultDrawer(drawer: OcrResultDrawer?) {
        resultView.resultDrawer = drawer
    }

    fun setResultLang(resultLang: String) = resultView.setResultLang(resultLang)

    fun setScaleFactor(scale: Float) = resultView.setScaleFactor(scale)

    fun setSelectable(selectable: Boolean) {
        val selectionView = this.selectionView
        selectionView.clearSelection()
        resetSelection()
        // Panning is enabled only while the layout is not selectable.
        setPanningEnabled(!selectable)
        resultView.selectable = selectable
        selectionView.setEnabled(selectable)
    }

    fun setSelectableNodes(nodes: List<ImageRecognizerResult.NodeExt>?) = resultView.setSelectableNodes(nodes)

    fun setTranslatableNodes(blocks: List<ImageRecognizerResult.Block>?) = resultView.setTranslatableNodes(blocks)

    fun updateMatrices() {
        val landscapeAngle = orientation.isLandscapeAngle()

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        viewRect.set(0f, 0f, viewWidth, viewHeight)

        // Bitmap bounds as seen after applying the current orientation
        val rectWidth = if (landscapeAngle) bitmapWidth.toFloat() else bitmapHeight.toFloat()
        val rectHeight = if (landscapeAngle) bitmapHeight.toFloat() else bitmapWidth.toFloat()
        bitmapRect.set(0f, 0f, rectWidth, rectHeight)

        // Takes the raw bitmap size plus the orientation, unlike bitmapRect, whose sides are
        // already swapped.
        OcrViewUtils.fillImageMatrix(
            imageMatrix,
            this.width,
            this.height,
            this.bitmapWidth,
            this.bitmapHeight,
            orientation
        )
        imageView.imageMatrix = imageMatrix

        resultMatrix.reset()
        // Example: a 4000×3000 bitmap with a non-landscape angle gives bitmapRect 3000×4000; in a
        // 1080×1920 view the scale is min(1080/3000, 1920/4000) = 0.36, so the result is
        // 1080×1440, moved down by (1920−1440)/2 = 240.
        resultMatrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.CENTER)
        resultView.setMatrix(resultMatrix)
    }

    /**
     * Marker type with no members; the callbacks above cast it to OcrRecognitionViewAbs.
     */
    interface ResultListener
}
