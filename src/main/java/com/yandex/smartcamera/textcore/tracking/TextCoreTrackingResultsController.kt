/*
 * Connects a tracking view to detected text blocks: each detection result is stored in the nodes
 * holder, its entities are kept, and the view and viewfinder hint are refreshed. Touches go to the
 * selection handler, which calls back while a rectangle is dragged (rebuilding pendingSelection
 * through the selection strategy) and when it is released (marking nodes and finishing the
 * selection in the detections layer). Final selections go to the selection delegate and the
 * reporter. matrix() joins the storage's translate matrix with the view matrix; it maps objects to
 * the screen, and its inverse maps the selection rectangle back. selectionDelegate must be
 * assigned before processFinalSelection or resetSelection runs.
 */
package com.yandex.smartcamera.textcore.tracking

import android.graphics.Matrix
import android.graphics.PointF
import androidx.core.os.inverted
import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage` as DetectionsStorage
import com.yandex.smartcam.tracking.view.TrackingResultsController
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory
import com.yandex.smartcamera.textcore.text.Reporter
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectionResult
import com.yandex.smartcamera.textcore.text.ocr.Entity
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController

abstract class TextCoreTrackingResultsController(
    val view: TrackingResultsView,
    val nodesHolder: TrackingNodesHolder,
    factory: TextCoreDetectionsLayerFactory,
    registry: PreviewScrollingController,
    private val reporter: Reporter,
    val selectionStrategy: TextCoreSelectionStrategy,
    factory3: SelectionRectHandlerFactory,
    val viewfinderHintController: RealtimeModeViewfinderHintController,
    val viewfinderController: SmartCameraViewfinderController,
    private val invalidateListener: () -> Unit,
) : TrackingResultsController {

    /**
     * The bound callbacks may fire on any touch; pendingSelection is declared above the init
     * block, so it already exists when the touch listener is installed.
     */
    val selectionHandler =
        factory3.create(registry, ::onSelectionRectChanged, ::onSelectionFinished)

    /** Размер последнего сообщения о выделении блоков */
    private var lastFinishedSelectionSize = 0
    /** Текущее состояние выделения. */
    var selectionState = 0

    /**
     * Cleared by every new detection result and by resetSelection.
     */
    val selection = arrayListOf<OcrSelectedObject>()

    private var detectionSource = 1

    var entities: List<Entity> = emptyList()

    /**
     * The layer asks getSelectionFor about each object to learn whether it is selected.
     */
    val detectionsLayer = factory.create(
        view.graphicsOverlay,
        nodesHolder,
        ::getSelectionFor,
    )

    lateinit var selectionDelegate: SelectionDelegate

    val pendingSelection: ArrayList<OcrSelectedObject> = arrayListOf()

    init {
        view.setController(this)
        view.graphicsOverlay.layers.add(detectionsLayer)

        // The handler's return value becomes the listener's consumed flag.
        view.setOnTouchListener { _, event -> selectionHandler.onTouchEvent(event) }
    }

    interface SelectionDelegate {
        fun processFinalSelection(
            selectedCount: Int,
            entities: List<OcrSelectedObject>,
            entitiesFound: Boolean
        )

        fun processPreviewSelecton(entities: List<Entity>) {}
    }

    fun getSelectionFor(detectedObject: BaseDetectedObject): OcrSelectedObject? {
        // Example: with state 0 and no pending items the committed selection is read; with state 1
        // or any pending item the pending list is read.
        val source =
            if (selectionState != 1 && pendingSelection.isEmpty()) selection else pendingSelection
        // Matches by equality of detectedObject and yields null when no entry matches.
        return source.firstOrNull { it.detectedObject == detectedObject }
    }

    fun invalidate() {
        nodesHolder.invalidate()
        view.graphicsOverlay.reset()
    }

    fun processFinalSelection(
        selectedCount: Int,
        entities: List<OcrSelectedObject>
    ) {
        selectionDelegate.processFinalSelection(
            selectedCount,
            entities,
            lastFinishedSelectionSize == 0,
        )

        // An empty list is reported as a reset, any other as a finished selection.
        if (entities.isEmpty()) {
            reporter.reportSelectionReset(selection, selectedCount, detectionSource)
        } else {
            reporter.reportSelectionFinished(selection, selectedCount, detectionSource)
        }

        lastFinishedSelectionSize = entities.size
    }

    override fun updateMatrix(viewMatrix: FloatArray) {
        // The nodes take the new matrix first, so the overlay update and redraw use it.
        nodesHolder.updateMatrix(viewMatrix)
        view.graphicsOverlay.update()
        invalidateView()
    }

    override fun setDetectionResult(detectionResults: DetectionResult?) {
        // Reuses the source stored by the last two-argument call, initially 1.
        setDetectionResult(detectionResults, detectionSource)
    }

    private fun onSelectionFinished(selection: Selection) {
        // Every source node is switched to stroke drawing before the layer finalizes the
        // selection.
        nodesHolder.srcNodes.forEach {
            it.detectorState = DetectorState.DRAW_STROKE
        }

        detectionsLayer.onSelectionChangedFinal(selection.pivotPoint,
            { recognizableTextObject ->
                matrix().mapPoints(recognizableTextObject)
                // Both mappers apply the current matrix first; they differ only in which parallel
                // line the position is taken from.
                recognizableTextObject.toPositionOnLine(isFirstParallel = true)
            },
            { recognizableTextObject ->
                matrix().mapPoints(recognizableTextObject)
                recognizableTextObject.toPositionOnLine(isFirstParallel = false)
            }
        ) { strokeItem: StrokePath, selectionRect: SegmentsF ->
            val bounds = nodesHolder.strokeNodeFor(strokeItem).detectedObject.boundsBox()
            selectionRect.isCompletelyInRect(bounds, PointF(), 0.0f)
        }
    }

    fun pause() {
        viewfinderController.setFrameVisible(true)
        detectionsLayer.pause()
        viewfinderHintController.hide()
    }

    fun resetSelection() {
        pendingSelection.clear()
        selection.clear()
        // Both lists are empty here, so the reset branch is reported and lastFinishedSelectionSize
        // returns to zero.
        processFinalSelection(3, selection)
    }

    private fun onSelectionRectChanged(selection: Selection) {
        if (selectWithRect(pendingSelection, selection)) {
            // The state changes only when the pending list was actually replaced.
            selectionState = 1
        }
    }

    fun selectWithRect(out: MutableList<OcrSelectedObject>, selection: Selection) : Boolean {
        if (!nodesHolder.srcNodes.isEmpty()) {
            val list = arrayListOf<OcrSelectedObject>()

            nodesHolder.srcNodes.let {
                // The inverted matrix maps the on-screen selection back into node coordinates.
                selectionStrategy.fillRectSelection(
                    it,
                    selection,
                    matrix().inverted(),
                    list
                )
            }
            // Order is ignored: out [A, B] and list [B, A] count as unchanged. An empty out is
            // always replaced, so with nodes present this returns true even when list is empty
            // too.
            if (out.isEmpty() || out.size != list.size || !out.containsAll(list)) {
                out.clear()
                out.addAll(list)
                invalidateView()

                return true
            }
        }

        return false
    }

    /**
     * Устанавливает новый результат детектирования и следует алгоритм отображения блоков и результата
     * распознавания на экране.
     */
    fun setDetectionResult(
        detectionResults: DetectionResult?,
        detectionSource: Int,
    ) {
        // Stored for later reports and for the one-argument overload.
        this.detectionSource = detectionSource
        selection.clear()

        nodesHolder.setFocus(detectionResults?.focus)
        // A null result clears the nodes; entities stay empty unless the result is an
        // OcrDetectionResult.
        nodesHolder.setNodes(detectionResults?.objects ?: listOf())
        entities = (detectionResults as? OcrDetectionResult)?.entities ?: listOf()

        if (detectionResults != null) {
            val publications = detectionResults.objects
            selectionHandler.reset()

            reporter.reportBlocksShown(detectionSource, publications)

            // Objects present stop the waiting animation; an empty or null result starts it.
            if (publications.isNotEmpty()) {
                view.cancelAnimator()
            } else {
                view.startAnimator()
            }
        } else {
            view.startAnimator()
        }

        invalidateView()
        // The hint reports data only when at least one object was detected.
        viewfinderHintController.setHasData((detectionResults?.objects?.size ?: 0) > 0)
    }

    /**
     * Вызывает перерисование экрана.
     */
    fun invalidateView() {
        invalidateListener()
        // postInvalidate queues the redraw on the UI thread, so callers need not be on it.
        view.postInvalidate()
    }

    /**
     * Возвращает текущую матрицу трансформации, которая применяется к элементам еще до их отображения.
     */
    fun matrix(): Matrix =
        (nodesHolder.message as DetectionsStorage).translateMatrix.let { matrix ->
            if (matrix.isIdentity) {
                // An identity translation adds nothing, so the view matrix itself is returned.
                view.viewMatrix
            } else {
                // The copy leaves the stored matrix untouched; postConcat applies the translation
                // first, then the view matrix.
                Matrix(matrix).apply {
                    postConcat(view.viewMatrix)
                }
            }
        }
}
