/*
 * Draws tappable outlines over recognized words on top of the tracked camera result and opens a
 * translation card for the word the user taps. setResultData turns each TrackingResult into a flat
 * list of words plus a 1/scaleFactor matrix, and drawResultBitmap repaints every word as a filled,
 * bordered rounded placeholder, highlighting the selected index. onTouchEvent picks the nearest
 * word on ACTION_DOWN and confirms on ACTION_UP that the finger is still on it. It then stores
 * selectedNodeIndex, redraws, maps the word bounds into view coordinates and drives the session's
 * popup and camera views through the listener. Touch points travel the other way, from view to
 * image coordinates, through the inverted zoom, crop and result matrices.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.yandex.yazeka.R

import jason.statham.tools.extractBoxes

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.Box
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.Word
import ru.yandex.mt.image_tracker.PointsDrawable
import ru.yandex.mt.image_tracker.SnowPointsDrawable
import ru.yandex.mt.image_tracker.TrackerResultViewAbs
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.ocr.ui.OcrViewUtils
import ru.yandex.mt.translate.realtime.ocr.base.ByWordsResultView
import ru.yandex.mt.translate.realtime.ocr.base.TrackingResult
import ru.yandex.mt.translate.realtime.ocr.base.WordSelectedListener
import ru.yandex.mt.translate.realtime.ocr.base.widgets.OcrBottomBar
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenPresenterImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenViewAbs
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl

class ByWordsResultViewImpl @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackerResultViewAbs(context, attributeSet, defStyleAttr), ByWordsResultView {

    /**
     * Scratch objects shared by every instance and overwritten on each call, so their contents
     * never outlive the draw or tap that filled them.
     */
    companion object {
        val NODE_PATH = Path()
        val NODE_RECT = RectF()

        val SELECTED_WORD_BOUNDS = RectF()
        val SELECTED_WORD_BOUNDS_ROUND = Rect()
    }

    /**
     * Set through setListener and, when present, cast to TranslateTrackerSessionImpl to reach the
     * popup and camera presenters.
     */
    private var listener: WordSelectedListener? = null
    /**
     * Maps word coordinates by 1/scaleFactor of the latest result, so fillNodeRect and the
     * placeholders work in the space that resultMatrix maps from.
     */
    val scaleMatrix = Matrix()
    /**
     * Words from all boxes flattened in box order; selectedNodeIndex and currentTouchIndex are
     * indexes into this list.
     */
    val translatableNodes = ArrayList<Word?>()

    /**
     * Index of the highlighted word, or -1 when none is selected.
     */
    var selectedNodeIndex = -1

    val placeholderPaint: Paint
    val placeholderBorderPaint: Paint
    val placeholderCornerRadius: Float
    val placeholderCornerPathEffect: CornerPathEffect
    /**
     * Word hit on ACTION_DOWN, kept until ACTION_UP or ACTION_CANCEL; -1 means the gesture started
     * off every word.
     */
    var currentTouchIndex = -1
    /**
     * Scratch rect and point reused by isTouchOnNode and the ACTION_DOWN distance check, so each
     * caller refills them before reading.
     */
    val touchedRect = RectF()
    val touchedPoint = floatArrayOf(0f, 0f)
    val invertedMatrix = Matrix()

    /**
     * Border color of the selected word; its fill uses the same color at about 11% alpha.
     */
    val selectedWordColor: Int

    init {
        placeholderPaint =
            Paint().apply {
                style = Paint.Style.FILL
                isAntiAlias = true
            }
        placeholderBorderPaint =
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth =
                    resources.getDimensionPixelSize(R.dimen.mt_realtime_ocr_placeholder_border_width).toFloat()
                isAntiAlias = true
            }
        placeholderCornerRadius =
            resources.getDimensionPixelSize(R.dimen.mt_realtime_ocr_placeholder_corner_radius).toFloat()
        placeholderCornerPathEffect = CornerPathEffect(placeholderCornerRadius)
        selectedWordColor =
            ContextCompat.getColor(context, R.color.mt_realtime_ocr_selected_word_yellow)
        // Starts with tracked points enabled because there are no words yet; setTranslatableNodes
        // turns them off while words are shown.
        setCanDrawTrackedPoints(true)
    }

    override fun setListener(listener: WordSelectedListener?) {
        this.listener = listener
    }

    /**
     * A result downscaled by factor 2 gives a 0.5 scale here, taking word coordinates back to the
     * result's space.
     */
    private fun setScaleFactor(factor: Float) {
        val mappedScaleFactor = 1 / factor
        scaleMatrix.apply {
            reset()
            postScale(mappedScaleFactor, mappedScaleFactor)
        }
    }

    private fun setTranslatableNodes(boxes: List<Box>?) {
        // Skips the work when no boxes arrive and nothing is shown, so empty results don't redraw
        // every frame; an empty result after words clears them once.
        if (boxes.isNullOrEmpty().not() || translatableNodes.isNotEmpty()) {
            translatableNodes.clear()
            // Tracked points are drawn only while there are no words to outline.
            setCanDrawTrackedPoints(boxes.isNullOrEmpty())

            if (!boxes.isNullOrEmpty()) {
                for (box in boxes) {
                    box.words?.let { translatableNodes.addAll(it) }
                }
            }

            // Repaints at once so removed or added words show without waiting for a touch.
            drawResultBitmap()
        }
    }

    /**
     * Maps points in place from view to image space by undoing zoom, then crop, then result, the
     * reverse of the order used to map word bounds out to the view.
     */
    fun convertViewPointToImageCoordinates(points: FloatArray) {
        zoomMatrix.invert(invertedMatrix)
        invertedMatrix.mapPoints(points)
        cropMatrix.invert(invertedMatrix)
        invertedMatrix.mapPoints(points)
        resultMatrix.invert(invertedMatrix)
        invertedMatrix.mapPoints(points)
    }

    fun drawPlaceholder(
        node: Word,
        canvas: Canvas,
        fillColor: Int,
        borderColor: Int
    ) {
        // Clears the word's polyCoefs for good, so every later draw of this node, here or
        // elsewhere, sees it null.
        if (node.polyCoefs != null) {
            node.polyCoefs = null
        }
        placeholderPaint.color = fillColor
        OcrViewUtils.drawPlaceholder(
            canvas, node,
            NODE_PATH, NODE_RECT,
            placeholderPaint, scaleMatrix,
            placeholderCornerRadius, placeholderCornerPathEffect
        )
        // Drawn after the fill with the same path and corner effect, so the stroke sits on top of
        // the fill's edge.
        placeholderBorderPaint.color = borderColor
        OcrViewUtils.drawPlaceholder(
            canvas, node, NODE_PATH,
            NODE_RECT, placeholderBorderPaint, scaleMatrix,
            placeholderCornerRadius, placeholderCornerPathEffect
        )
    }

    /**
     * Erases the whole bitmap and redraws every word, so a change of selection only needs this one
     * call.
     */
    fun drawResultBitmap() {
        val bitmap = resultBitmap
        if (bitmap != null) {
            with(bitmap) {
                eraseColor(Color.TRANSPARENT)

                for ((index, node) in translatableNodes.withIndex()) {
                    val placeholderColor: Int
                    val borderColor: Int

                    // Unselected words get black at alpha 17 (0.07 × 255 = 17.85, truncated) and
                    // white borders at alpha 204; the selected word gets its color at alpha 28.
                    if (index != selectedNodeIndex) {
                        placeholderColor =
                            ColorUtils.setAlphaComponent(Color.BLACK, (0.07f * 255.toFloat()).toInt())
                        borderColor =
                            ColorUtils.setAlphaComponent(Color.WHITE, (0.8f * 255.toFloat()).toInt())
                    } else {
                        placeholderColor = ColorUtils.setAlphaComponent(
                            selectedWordColor,
                            (0.11f * 255.toFloat()).toInt()
                        )
                        borderColor = selectedWordColor
                    }

                    // Requires every entry to be non-null and resultCanvas to exist whenever
                    // resultBitmap does.
                    drawPlaceholder(
                        node!!,
                        resultCanvas!!,
                        placeholderColor,
                        borderColor
                    )
                }
            }
        }
        // Invalidates even without a bitmap so the view still redraws.
        invalidate()
    }

    /**
     * Hit test with a 20-unit margin around the word in image coordinates, so small words are
     * easier to tap.
     */
    fun isTouchOnNode(node: Word, x: Float, y: Float): Boolean {
        node.let {
            OcrViewUtils.fillNodeRect(touchedRect, it, scaleMatrix)
            // A negative inset grows the rect: 100..200 becomes 80..220 on each axis.
            touchedRect.inset(-20f, -20f)
        }

        // convert the view point to image coordinates
        touchedPoint[0] = x
        touchedPoint[1] = y
        // After this call touchedPoint holds image coordinates, the same space as touchedRect.
        convertViewPointToImageCoordinates(touchedPoint)
        return touchedRect.contains(touchedPoint[0], touchedPoint[1])
    }

    /**
     * The drawable gets invalidate as its callback so it can ask the view to redraw while it
     * changes.
     */
    override fun makeTrackedPointsDrawable(): PointsDrawable {
        return SnowPointsDrawable(context.resources.displayMetrics, this::invalidate)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Among all words whose padded rect contains the point, picks the one whose unpadded
            // rect is nearest.
            MotionEvent.ACTION_DOWN -> {
                currentTouchIndex = -1

                val matrix = scaleMatrix
                val nodes = translatableNodes

                // here we find the node that is nearest to the touch point
                var index = 0
                // Starts at 0, but the currentTouchIndex == -1 test below lets the first hit set
                // it whatever its distance.
                var minimalDistance = 0f
                for (node in nodes) {
                    val index_ = index
                    index++

                    if (isTouchOnNode(node!!, event.x, event.y)) {
                        // Refilled without the margin, because isTouchOnNode left the padded rect
                        // here.
                        OcrViewUtils.fillNodeRect(touchedRect, node, matrix)
                        touchedPoint[0] = event.x
                        touchedPoint[1] = event.y
                        convertViewPointToImageCoordinates(touchedPoint)

                        val pointX = touchedPoint[0]
                        val pointY = touchedPoint[1]
                        val distance: Float
                        // Distance is 0 inside the rect, the gap to the nearer horizontal or
                        // vertical edge when the point lies within the rect's span, and otherwise
                        // the nearest corner; a point 6 right and 8 below a corner gives hypot(6,
                        // 8) = 10.
                        if (touchedRect.contains(pointX, pointY)) {
                            distance = 0f
                        } else if (pointX <= touchedRect.right && touchedRect.left <= pointX) {
                            // the point is above or below the rect
                            distance = min(abs(touchedRect.top - pointY), abs(touchedRect.bottom - pointY))
                        } else if (pointY <= touchedRect.bottom && touchedRect.top <= pointY) {
                            // the point is left or right of the rect
                            distance = min(abs(touchedRect.left - pointX), abs(touchedRect.right - pointX))
                        } else {
                            // the point is nearest to one of the corners
                            distance = min(
                                min(
                                    hypot(touchedRect.left - pointX, touchedRect.top - pointY),
                                    hypot(touchedRect.left - pointX, touchedRect.bottom - pointY)
                                ),
                                min(
                                    hypot(touchedRect.right - pointX, touchedRect.top - pointY),
                                    hypot(touchedRect.right - pointX, touchedRect.bottom - pointY)
                                )
                            )
                        }

                        // Strict less-than keeps the earlier word on a tie.
                        if (distance < minimalDistance || currentTouchIndex == -1) {
                            currentTouchIndex = index_
                            minimalDistance = distance
                        }
                    }
                }

                // Returning false from ACTION_DOWN means the rest of this gesture is not delivered
                // here, so taps off all words pass through when nothing is selected.
                if (currentTouchIndex == -1 && selectedNodeIndex == -1) {
                    return false
                }
            }
            // Moving does not change the chosen word; only where the finger lifts matters.
            MotionEvent.ACTION_MOVE -> {}
            // A cancelled gesture drops both the pending touch and the current selection.
            MotionEvent.ACTION_CANCEL -> {
                currentTouchIndex = -1
                resetSelectedNode()
            }
            // Selects only when the finger lifts on the same word it went down on; lifting
            // anywhere else clears the selection.
            MotionEvent.ACTION_UP -> {
                val currentTouchX = event.x
                val currentTouchY = event.y
                // A gesture that began off every word but was kept because something was selected
                // acts as a tap that deselects.
                if (currentTouchIndex == -1) {
                    resetSelectedNode()
                    return true
                }

                val numTranslatableNodes = translatableNodes.size
                // Guards against the list being replaced with fewer words between down and up.
                if (currentTouchIndex >= 0 && currentTouchIndex < numTranslatableNodes) {
                    val translatableNode = translatableNodes[currentTouchIndex]!!

                    if (isTouchOnNode(translatableNode, currentTouchX, currentTouchY)) {
                        // Tapping the already selected word does nothing more but still consumes
                        // the event.
                        if (selectedNodeIndex != currentTouchIndex) {
                            selectedNodeIndex = currentTouchIndex
                            drawResultBitmap()

                            val word = translatableNode.text
                            if (word != null) {
                                // Map the word bounds from image coordinates to view coordinates
                                val selectedWordBounds = SELECTED_WORD_BOUNDS
                                OcrViewUtils.fillNodeRect(selectedWordBounds, translatableNode, scaleMatrix)
                                // Image-to-view mapping in the order result, crop, zoom, the
                                // reverse of convertViewPointToImageCoordinates.
                                resultMatrix.mapRect(selectedWordBounds)
                                cropMatrix.mapRect(selectedWordBounds)
                                zoomMatrix.mapRect(selectedWordBounds)
                                val newBounds = SELECTED_WORD_BOUNDS_ROUND
                                // Rounded into a shared Rect that is then copied into the popup's
                                // wordBounds.
                                selectedWordBounds.round(newBounds)

                                val selectedListener = listener
                                if (selectedListener != null) {
                                    // The listener must be a TranslateTrackerSessionImpl whose
                                    // langController is an OcrLangControllerImpl and whose
                                    // listeners are all CameraOpenPresenterImpl; any other type
                                    // throws ClassCastException.
                                    val session = selectedListener as TranslateTrackerSessionImpl
                                    val translationCardPopup = session.translationCardPopup
                                    val currentLangPair: LangPair =
                                        (session.langController as OcrLangControllerImpl).currentLangPair

                                    // pause the camera preview of every presenter and log the tap
                                    for (sessionListener in session.listeners) {
                                        // For each presenter, pauses the camera preview, hides the
                                        // bottom bar, fades in the resume button and logs the box
                                        // tap as "realtime".
                                        val presenter = sessionListener as CameraOpenPresenterImpl
                                        val view: CameraOpenViewAbs = presenter.view
                                        view.pauseCameraPreview()
                                        val bottomBar: OcrBottomBar? = view.bottomBar
                                        bottomBar?.toggle(false)
                                        ViewUtils.fadeIn(view.resumeButtonView)
                                        (presenter.model.realtimeOcrLogger as RealtimeOcrLoggerImpl).logger
                                            .ocrBoxTap("realtime")
                                    }

                                    // Any card already open is dismissed before it is given the
                                    // new bounds and shown for the tapped word and current
                                    // language pair.
                                    translationCardPopup.dismiss()
                                    val wordPopupClientId = session.wordPopupClientId
                                    translationCardPopup.wordBounds.set(newBounds)
                                    translationCardPopup.presenter.onShow(
                                        wordPopupClientId,
                                        wordPopupClientId,
                                        word,
                                        currentLangPair,
                                        true
                                    )
                                }
                            }
                        }
                        // Consumes the event whether the tap selected a new word or hit the
                        // selected one again.
                        currentTouchIndex = -1
                        return true
                    }
                }

                // Lifting off the chosen word, or after its index went out of range, clears the
                // selection.
                currentTouchIndex = -1
                resetSelectedNode()
                return true
            }
            else -> return false
        }

        return true
    }

    /**
     * Clears the selection after the base reset so any open card is dismissed and the bitmap
     * repainted.
     */
    override fun reset() {
        super.reset()
        resetSelectedNode()
    }

    fun resetSelectedNode() {
        // Returns early with no selection, so repeated calls don't dismiss the popup or redraw
        // again.
        if (selectedNodeIndex == -1) return

        selectedNodeIndex = -1
        val selectedListener = listener
        // The popup is dismissed only when a listener is set; the highlight is cleared by the
        // redraw either way.
        if (selectedListener != null) {
            (selectedListener as TranslateTrackerSessionImpl).translationCardPopup.dismiss()
        }
        drawResultBitmap()
    }

    override fun setResultAngle(angle: Int) {}
    /**
     * Null data leaves the scale matrix unchanged and passes null to setTranslatableNodes, which
     * clears any words shown.
     */
    override fun setResultData(data: Any?) {
        val resultData = data as TrackingResult?
        resultData?.apply {
            setScaleFactor(scaleFactor)
        }
        // The blocks are cast to a list of ImageRecognizerResult.Block and passed to extractBoxes
        // to get the boxes whose words are flattened into translatableNodes.
        setTranslatableNodes(resultData?.blocks?.let { extractBoxes(it as List<ImageRecognizerResult.Block>) })
    }

    override fun setResultValues(values: FloatArray) {}
}
