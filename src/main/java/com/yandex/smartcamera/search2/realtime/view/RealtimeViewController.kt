/*
 * Draws live camera detections as overlays: object points, barcode borders, an info balloon and
 * recognised text. Each layer is driven by flows from two stores. `viewStore` supplies the
 * transform matrix, which reprojects all three node holders. `realtimeStore` supplies node lists,
 * the selection, balloon info and hints. Until `enable` runs, nothing is collected and the layer
 * tap callbacks are empty, so taps reach no store.
 */
package com.yandex.smartcamera.search2.realtime.view

import android.content.Context
import android.widget.FrameLayout

import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.focus.FocusRequestListener
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search.view.balloon.Alignment
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolderProviderFactory
import com.yandex.smartcamera.search.view.points.BarcodeBorderLayer
import com.yandex.smartcamera.search.view.points.RealtimeNodePointsLayer
import com.yandex.smartcamera.search2.freeze.view.NearestNormalizedPointSelector
import com.yandex.smartcamera.search2.freeze.view.TextLayerView
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.Action.BalloonClicked
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.Action.BalloonShown
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.Action.BarcodeClicked
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.Action.PointClicked
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.RealtimeHint
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.RealtimeHint.CaptureToSearch
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.RealtimeHint.PointToObject
import com.yandex.yazeka.R

import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Takes its views, stores and scope from outside and launches its collectors in the given
 * `realtimeScope`, so they stop only when that scope is cancelled.
 */
class RealtimeViewController(

    val trackingResultsView: TrackingResultsView,
    val focusRequestListener: FocusRequestListener,

    val realtimeLayersContainer: FrameLayout,

    val viewfinderController: SmartCameraViewfinderController,

    val viewStore: Store,
    val realtimeStore: Store<RealtimeFeature.State, RealtimeFeature.Action>,

    val themeProvider: ThemeProvider,

    val realtimeScope: CoroutineScope,
    balloonViewHolderProviderFactory: BalloonViewHolderProviderFactory,

) {

    val context: Context = trackingResultsView.context

    /**
     * Three separate holders keep general objects, barcodes and OCR text apart, each with its own
     * visible subset, all fed the same matrix.
     */
    val nodesHolder = TrackingNodesHolder()
    val barcodeNodesHolder = TrackingNodesHolder()
    val ocrNodesHolder = TrackingNodesHolder()

    val pointsLayer: RealtimeNodePointsLayer

    val barcodesLayer: BarcodeBorderLayer

    val balloonLayer: SearchV2BalloonLayer

    val textLayer: TextLayerView

    init {
        // One provider instance is shared by the points, barcode and balloon layers
        val viewMatrixProvider = { nodesHolder }

        // Haptic feedback on selection applies to object points only, not to barcodes.
        pointsLayer = RealtimeNodePointsLayer(context).apply {
            hapticFeedbackOnSelection = true
            setViewMatrixProvider(viewMatrixProvider)
            setOnNodeSelected { }
        }

        barcodesLayer = BarcodeBorderLayer(context).apply {
            setViewMatrixProvider(viewMatrixProvider)
            setOnNodeSelected { }
        }

        balloonLayer = SearchV2BalloonLayer(context).apply {
            setViewMatrixProvider(viewMatrixProvider)
            setViewHolderProviderFactory(balloonViewHolderProviderFactory)
        }

        // Text is positioned with the general holder as view matrix but the OCR holder as
        // transform, and taps pick the nearest normalised point.
        textLayer = TextLayerView(context).apply {
            setThemeProvider(themeProvider)
            setViewMatrixProvider { nodesHolder }
            setTransformMatrixProvider { ocrNodesHolder }
            setSelectionStrategy(NearestNormalizedPointSelector())
            setSelectionMaker { it }
        }
    }

    /**
     * Last object applied by `selectObject`; `showBalloonInfo` reads it to place the balloon.
     */
    var selection: DetectedObject? = null

    /**
     * `setNodes` must run first, because the points layer is handed the visible data that the
     * holder derives from the new list.
     */
    private fun updateNodes(nodes: List<DetectedObject>) {
        nodesHolder.setNodes(nodes)
        pointsLayer.datasetChanged((nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData)
    }

    /**
     * The balloon is placed at the geometry of the object last chosen by `selectObject`, not of
     * any object carried with `info`.
     */
    private fun showBalloonInfo(info: ObjectInfo) {
        balloonLayer.setBalloon(nodesHolder.getNodeGeometry(selection), info)
    }

    /**
     * Stores the object and pushes it to both the points and balloon layers; null clears the
     * selection in each.
     */
    private fun selectObject(obj: DetectedObject?) {
        selection = obj
        pointsLayer.selectionChanged(obj)
        balloonLayer.currentSelection = obj
    }

    private fun updateBarcodeNodes(nodes: List<DetectedObject>) {
        barcodeNodesHolder.setNodes(nodes)
        barcodesLayer.datasetChanged((barcodeNodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData)
    }

    private fun updateOcrNodes(nodes: List<DetectedObject>) {
        ocrNodesHolder.setNodes(nodes)
        textLayer.datasetChanged((ocrNodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData)
    }

    /**
     * The `when` covers both hint values plus null, so any newly added hint value will fail to
     * compile here until it is handled.
     */
    private fun updateHint(hint: RealtimeHint?) {
        when (hint) {
            CaptureToSearch -> viewfinderController.setHint(
                context.getString(R.string.smartcamera_multisearch_hint_capture_to_search),
                { }
            )

            PointToObject -> viewfinderController.setHint(
                context.getString(R.string.smartcamera_multisearch_hint_point_to_object),
                { }
            )

            // A null hint hides the hint instead of setting text.
            null -> viewfinderController.setHintVisible(false)
        }
    }

    /**
     * Called on every matrix emission. Every holder is updated before the layers redraw and the
     * balloon moves, so all of them read the same frame's projection.
     */
    private fun updateMatrices(matrix: FloatArray) {

        nodesHolder.updateMatrix(matrix)
        // Keeps the balloon attached to its node, shifted by the margin on the aligned side
        fun updateBalloonPosition() {
            val balloonViewHolder = balloonLayer.currentViewHolder
            val objectToShowBalloon = balloonLayer.currentSelection
            // With no balloon shown or nothing selected, there is nothing to move.
            if (balloonViewHolder == null || objectToShowBalloon == null) return
            // A null anchor, such as when the node has no geometry, leaves the balloon where it
            // was.
            val viewXY = balloonLayer.getBalloonAnchorPoint(
                nodeGeom = nodesHolder.getNodeGeometry(objectToShowBalloon),
                objectToShowBalloon
            )
                ?: return
            val viewHolder = balloonLayer.currentViewHolder ?: return
            when (viewHolder.alignment) {
                // Example: a LEFT balloon with anchor x 120.4 and an x margin of 16 gives
                // round(104.4) = 104, so the balloon sits 16 px left of the point.
                Alignment.LEFT -> viewXY[0] = round(viewXY[0] - balloonLayer.nodePointXMargin)
                Alignment.TOP -> viewXY[1] = round(viewXY[1] - balloonLayer.nodePointYMargin)
                Alignment.RIGHT -> viewXY[0] = round(viewXY[0] + balloonLayer.nodePointXMargin)
                Alignment.BOTTOM -> viewXY[1] = round(viewXY[1] + balloonLayer.nodePointYMargin)
                // OVER keeps the raw anchor, with no margin shift.
                Alignment.OVER -> Unit
            }

            viewHolder.move(viewXY)
        }

        ocrNodesHolder.updateMatrix(matrix)
        barcodeNodesHolder.updateMatrix(matrix)
        // Points and barcodes redraw from their own holders after those holders took the new
        // matrix.
        pointsLayer.transformUpdated(nodesHolder)
        barcodesLayer.transformUpdated(barcodeNodesHolder)
        // Runs after `nodesHolder.updateMatrix`, so the anchor comes from the new projection.
        updateBalloonPosition()

        // The text layer reads its holders itself, so it only needs a redraw.
        textLayer.invalidate()
    }

    /**
     * Each call replaces the tap callbacks and launches seven more collectors, so calling it twice
     * would handle every state twice.
     */
    fun enable() {
        // Taps are only forwarded as actions with the node id; selection changes come back through
        // the `selectedObject` collector.
        pointsLayer.setOnNodeSelected { realtimeStore.send(PointClicked(it.id)) }
        barcodesLayer.setOnNodeSelected { realtimeStore.send(BarcodeClicked(it.id)) }
        balloonLayer.setOnBalloonClicked { realtimeStore.send(BalloonClicked(it.id)) }
        balloonLayer.setOnBalloonShown { realtimeStore.send(BalloonShown(it.id)) }

        // No `distinctUntilChanged` here, so every matrix emission triggers a full reprojection.
        viewStore.state
            .map { it.transformMatrix }
            .onEach { updateMatrices(it) }
            .launchIn(realtimeScope)

        realtimeStore.states
            .map { it.nodes }
            .distinctUntilChanged()
            .onEach { updateNodes(it) }
            .launchIn(realtimeScope)

        // Objects are compared by id only, so a changed object that keeps its id is not
        // re-selected.
        realtimeStore.states
            .map { it.selectedObject }
            .distinctUntilChanged { oldObj: DetectedObject?, newObj: DetectedObject? ->
                oldObj?.id == newObj?.id
            }
            .onEach { selectObject(it) }
            .launchIn(realtimeScope)

        // Null balloon info is dropped, so it never clears the balloon. Non-null info is
        // re-applied on every state emission, even when unchanged.
        realtimeStore.states
            .mapNotNull { it.balloonInfoToShow }
            .onEach { showBalloonInfo(it) }
            .launchIn(realtimeScope)

        realtimeStore.states
            .map { it.barcodeNodes }
            .distinctUntilChanged()
            .onEach { updateBarcodeNodes(it) }
            .launchIn(realtimeScope)

        realtimeStore.states
            .map { it.ocrNodes }
            .distinctUntilChanged()
            .onEach { updateOcrNodes(it) }
            .launchIn(realtimeScope)

        realtimeStore.states
            .map { it.visibleHint }
            .distinctUntilChanged()
            .onEach { updateHint(it) }
            .launchIn(realtimeScope)
    }
}
