/*
 * Turns per-frame detection results into on-screen tracking markers, balloons and a single
 * selected object for the camera search mode. The flow starts in setDetectionResult, which rotates
 * each object's geometry and hands the objects to resultsCombiner. The combiner's flow then calls
 * setDetections, which refreshes nodesHolder, the point, barcode and balloon layers, analytics and
 * the automatic choice of a main object. updateMatrix repositions everything when the view
 * transform changes and selects the visible node nearest the viewfinder center. All selection
 * changes go through setSelection, which may start a preselect search, while pause and resume
 * freeze and restore the layers.
 */
package com.yandex.smartcamera.search.tracking

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.BundleCompatApp
import androidx.room.TransactorAppKt
import com.yandex.alicekit.core.utils.NullableValue
import com.yandex.qrscanner.model.QrDataModel
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.menu.MenuItemMultiBinder
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.tracking.view.TrackingResultsController
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.search.ObjectSearchApi.Request.ImageRequest
import com.yandex.smartcamera.search.SearchCameraModeFacade
import com.yandex.smartcamera.search.`SearchCameraModeFacade$NodeSelectedListener`
import com.yandex.smartcamera.search.barcode.BarcodeScannerController
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.info.BarcodeObjectInfo
import com.yandex.smartcamera.search.view.balloon.SearchModeBalloonViewHolderProviderFactory
import com.yandex.smartcamera.search.view.layers.SearchBalloonLayer
import com.yandex.smartcamera.search.view.points.BarcodeBorderLayer
import com.yandex.smartcamera.search.view.points.RealtimeNodePointsLayer
import com.yandex.smartcamera.text.CheckSelectionFunctionRef
import com.yandex.smartcamera.text.TextModeFacadeFunction
import com.yandex.xplat.payment.sdk.`BillingService$$ExternalSyntheticLambda7`
import io.ktor.events.Events
import io.noties.markwon.RegistryImpl
import flex.network.cache.model.Headers
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import ru.rustore.sdk.pushclient.credentials.d
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Acts as the controller of a TrackingResultsView, registering itself with the view in init and
 * stacking its three marker layers inside layersContainer. objectInfoStorage supplies cached info
 * for the balloon of the current selection.
 */
class SearchTrackingResultsController(
    val view: TrackingResultsView,
    val layersContainer: FrameLayout,
    val nodesHolder: TrackingNodesHolder,
    val objectInfoStorage: Headers,
    val logsProvider: LogsProviderImpl,
    factory: SearchModeBalloonViewHolderProviderFactory,
    val viewTypeProvider: () -> String,
    hintControllerFactory: Function0<RealtimeModeViewfinderHintController>,
    val viewfinderRectProvider: Function0<RectF>,
    val barcodeScannerController: BarcodeScannerController,
    scope: CoroutineScope
) : TrackingResultsController {

    /**
     * Created from the factory on first use, which happens only in setDetections or resume while
     * not paused.
     */
    val viewfinderHintController by lazy(hintControllerFactory)

    @Volatile
    var isPaused = false

    /**
     * Replaced as a whole, never mutated, and only inside setSelection; readers cast its value
     * back to DetectedObject?.
     */
    var selection = NullableValue(null)

    /**
     * These listeners are assigned from outside; while one is null, the step that uses it is
     * skipped.
     */
    var detectionChangeListener: SearchCameraModeFacade? = null
    var preselectCandidateListener: Headers? = null
    var nodeSelectedListener: `SearchCameraModeFacade$NodeSelectedListener`? = null

    /**
     * Built without synchronization on the first unpaused updateMatrix, which is the only place it
     * is read.
     */
    val automaticNodeSelector by lazy(LazyThreadSafetyMode.NONE) {
        AutomaticNodeSelector(nodesHolder)
    }

    /**
     * Receives detected objects through its listener property and emits the combined list through
     * currentController, which init collects into setDetections.
     */
    val resultsCombiner = `SearchTrackingResultsController$ResultsCombiner`(barcodeScannerController, scope)

    /**
     * Draws a marker per visible node; a tap on a marker goes to handleManualSelection and gives
     * haptic feedback.
     */
    val pointsLayer : RealtimeNodePointsLayer = RealtimeNodePointsLayer(
        context = layersContainer.context
    ).apply {
        setHapticFeedbackOnSelection(true)
        setViewMatrixProvider { view.viewMatrix }
        setOnNodeSelected(this@SearchTrackingResultsController::handleManualSelection)
    }
    /**
     * Receives only the visible nodes of type 2 (see setDetections), so it draws borders for
     * barcodes alone.
     */
    val barcodesLayer : BarcodeBorderLayer = BarcodeBorderLayer(
        context = layersContainer.context
    ).apply {
        setViewMatrixProvider { view.viewMatrix }
        setOnNodeSelected(this@SearchTrackingResultsController::handleManualSelection)
    }
    /**
     * Shows the balloon of the selected node: the selection provider reads getSelectedNode, and
     * balloon clicks and shows are routed to onBalloonClicked and onBalloonShown through function
     * references.
     */
    val balloonLayer = SearchBalloonLayer(
        context = layersContainer.context
    ).apply {
        setViewMatrixProvider { view.viewMatrix }
        setViewHolderProviderFactory(factory)
        setSelectionProvider(
            TextModeFacadeFunction(
                0, this@SearchTrackingResultsController, SearchTrackingResultsController::class.java,
                "getSelectedNode", "getSelectedNode()Lcom/yandex/smartcamera/search/detection/DetectedObject;", 0, 5
            )
        )
        setBalloonClicked(
            CheckSelectionFunctionRef(
                1, this@SearchTrackingResultsController, SearchTrackingResultsController::class.java,
                "onBalloonClicked", "onBalloonClicked(Lcom/yandex/smartcamera/search/detection/DetectedObject;)V", 0, 6
            )
        )
        setBalloonShown(
            CheckSelectionFunctionRef(
                1, this@SearchTrackingResultsController, SearchTrackingResultsController::class.java,
                "onBalloonShown", "onBalloonShown(Lcom/yandex/smartcamera/search/detection/DetectedObject;)V", 0, 7
            )
        )
    }

    /**
     * FrameLayout draws children in the order they are added, so balloons draw above barcode
     * borders, which draw above points.
     */
    init {
        view.setController(this)
        layersContainer.apply {
            addView(pointsLayer)
            addView(barcodesLayer)
            addView(balloonLayer)
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        }

        // distinctUntilChanged drops a list equal to the previous one, so setDetections runs only
        // on a real change; launchIn ties the collection to the lifetime of scope.
        resultsCombiner.currentController.distinctUntilChanged().onEach { detectedObjects ->
            setDetections(detectedObjects)
        }.launchIn(scope)
    }

    /**
     * Does nothing when detectedObject equals the current selection; otherwise stores it, may ask
     * for a preselect search, and redraws the overlay and point layer.
     */
    fun setSelection(
        detectedObject: DetectedObject?,
        source: Int,
        inTap: Boolean
    ) {
        val currentDetectedObject = selection.value as DetectedObject?
        if (currentDetectedObject != detectedObject) {
            selection = NullableValue(detectedObject)

            // Parsed as (inTap and trySearch) or automatic source. Automatic picks always
            // preselect; a tap preselects only if the object allows searching; onNodeSelected
            // passes inTap false with user-input source, so it never preselects; resets pass null,
            // whose trySearch falls back to false.
            if (inTap && (detectedObject?.trySearch ?: false) || source == SOURCE_AUTOMATIC_SELECTION) {
                preselectCandidateListener?.apply {
                    val registry = keyValues as RegistryImpl
                    // A null selection skips the preselect work but still falls through to the
                    // redraw below.
                    if (detectedObject != null) {
                        // DetectedObject.type: 1 is an object, 2 a barcode.
                        when (detectedObject.type) {
                            1 -> {
                                (registry.plugins as Events).image?.let { image ->
                                    val searchTask = registry.origin as d
                                    val storage = searchTask.a as Headers
                                    val objectInfo = storage.getObjectInfo(detectedObject)
                                    // Cached info is stored again and reused for ordinary objects;
                                    // fullscreen objects, or ones without cached info, get a fresh
                                    // ImageRequest on the current image.
                                    if (objectInfo != null && !detectedObject.isFullscreen) {
                                        storage.storeObjectInfo(detectedObject, objectInfo)
                                    } else {
                                        searchTask.startTask(
                                            ImageRequest(detectedObject, image, false),
                                            `CombinedContext$$ExternalSyntheticLambda0`(10, searchTask, image),
                                            null
                                        )
                                    }
                                }
                            }

                            // Barcode info is built locally from the QR payload without any
                            // request; barcode data that is not a QrDataModel is ignored.
                            2 -> {
                                (detectedObject.data as? QrDataModel)?.let { qrData ->
                                    BarcodeObjectInfo(qrData).apply {
                                        (registry.pending as Headers).storeObjectInfo(detectedObject, this)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The overlay, the point layer's selection mark and the view are refreshed after every
            // real change, whatever the source.
            view.graphicsOverlay.update()
            pointsLayer.selectionChanged(detectedObject)
            view.invalidate()
        }
    }

    /**
     * Selects the tapped node, then logs a marker-tap event with its cbir id, its image box
     * normalized by the source width and height, its log id, the current view type and its
     * detector and class.
     */
    fun handleManualSelection(detectedObject: DetectedObject) {
        onNodeSelected(detectedObject)
        val uuid = detectedObject.cbirId
        val boundingBox = detectedObject.imageBox.normalize(detectedObject.srcWidth, detectedObject.srcHeight)
        val filterValue = detectedObject.logId
        val viewType = viewTypeProvider.invoke()
        val detectorType = detectedObject.detectorType
        val className = detectedObject.className
        logsProvider.reportEvent(
            "IMAGE_SEARCH_SMART_MARKER_TAP",
            `BillingService$$ExternalSyntheticLambda7`(
                uuid,
                boundingBox,
                logsProvider,
                filterValue,
                viewType,
                detectorType,
                className
            )
        )
    }

    /**
     * Clears the selection before setting the new one, so the second setSelection always sees a
     * change and re-runs its redraw even when the same node is tapped again; then it routes the
     * choice to the facade's results, gallery or compliments flows and scrolls the preview to the
     * node.
     */
    fun onNodeSelected(detectedObject: DetectedObject?) {
        var selectedObject = detectedObject
        setSelection(null, SOURCE_RESET, true)
        setSelection(detectedObject, SOURCE_USER_INPUT, false)
        view.graphicsOverlay.update()
        // Without a listener only the visual selection changes.
        val listener = nodeSelectedListener ?: return
        val facade = listener.handler as SearchCameraModeFacade
        val galleryPreviewController = facade.galleryPreviewController
        val complimentsFeatureController = facade.complimentsFeatureController
        val resultsViewController = facade.resultsViewController
        // Handled by the gallery's own tracking controller, so this controller does not change the
        // results sheet in that case.
        if (galleryPreviewController.galleryImageViewController.isVisible() && detectedObject == null) {
            // Without a selected node the shown gallery image is selected as a whole
            val imageId = galleryPreviewController.image?.hashCode()?.toString() ?: ""
            galleryPreviewController.trackingResultsController.onNodeSelected(
                TransactorAppKt.`fullScreenObject$default`(6, imageId, null, null)
            )
            return
        }
        val image = facade.searchImageProviderHolder.image
        if (detectedObject != null && detectedObject.isFullscreen) {
            // Fullscreen objects are bound to the current search image
            val imageId = image?.hashCode()?.toString() ?: ""
            // Copy identical to the tapped object except that imageId takes the place of the
            // twelfth constructor argument, binding the selection to the image hash.
            selectedObject = DetectedObject(
                detectedObject.normalizedBox,
                detectedObject.imageBox,
                detectedObject.classProb,
                detectedObject.classId,
                detectedObject.className,
                detectedObject.detectorType,
                detectedObject.center,
                detectedObject.imageCenter,
                detectedObject.srcWidth,
                detectedObject.srcHeight,
                detectedObject.realCenter,
                imageId,
                detectedObject.isMain,
                detectedObject.isVisible,
                detectedObject.trySearch,
                detectedObject.balloonAlignment,
                detectedObject.cbirId,
                detectedObject.isFullscreen,
                detectedObject.compressQuality,
                detectedObject.isCrop,
                detectedObject.cropSessionId,
                detectedObject.params,
                detectedObject.type,
                detectedObject.data,
                detectedObject.balloonAnchor,
                detectedObject.isGhost
            )
        }
        // The share button is hidden only for barcodes; objects and an empty selection keep it.
        facade.bottomSheetResultsViewHolder.canShowShareButton =
            selectedObject?.type != 2
        if (selectedObject != null) {
            // The compliments flow takes over only when the multimodal feature does not intercept
            // first; then the results sheet is hidden.
            if (!facade.multimodalFeatureController.isInterceptSelection()
                && complimentsFeatureController.isInterceptSelection()
            ) {
                resultsViewController.hide()
                complimentsFeatureController.startWithImage(image)
            } else {
                resultsViewController.setSelectedObject(selectedObject, image)
            }
        } else {
            // An empty selection hides the results sheet.
            resultsViewController.hide()
        }
        val previewScrollingController = facade.previewScrollingController
        if (selectedObject == null) {
            return
        }
        // Without geometry for the node in the preview's holder there is nothing to scroll to, so
        // the method ends here.
        val nodeGeometry = (previewScrollingController.plugins as TrackingNodesHolder).getNodeGeometry(selectedObject)
            ?: return
        // The node's image center is mapped through the preview view's matrix into view
        // coordinates; only the y value is used, e.g. a mapped point (300.7, 120.4) centers on y
        // 120.
        val point = floatArrayOf(0f, 0f)
        (previewScrollingController.origin as TrackingResultsView).viewMatrix.mapPoints(point, nodeGeometry.imageCenter)
        val behavior = previewScrollingController.pending as AutoscrollBehavior
        // Viewport bounds are cleared before centering, and when scrolling is disabled the center
        // point is cleared too, so no stale target remains.
        behavior.viewportBounds = null
        val centerY = point[1].toInt()
        if (!behavior.scrollingEnabled) {
            behavior.centerPoint = null
            return
        }
        behavior.centerPoint = centerY
        behavior.centeringType = 0
        behavior.updateCentering(true)
    }

    /**
     * Changes geometry in place on the result's own objects, so rotation is applied once per call;
     * with rotation 0 the filter empties the list and nothing is transformed.
     */
    override fun setDetectionResult(result: DetectionResult?) {

        result?.objects?.filter { result.rotation != 0 }?.forEach {
            val width: Int
            val height: Int
            val rotation = result.rotation
            // For 90 or 270 degrees the output size swaps axes, e.g. a 640x480 source becomes
            // 480x640; for 180 it stays 640x480.
            val isLandscape = rotation % 180 != 0
            if (isLandscape) {
                width = it.srcHeight
                height = it.srcWidth
            } else {
                width = it.srcWidth
                height = it.srcHeight
            }
            // The normalized box and center are rotated about the middle of the unit square (0.5,
            // 0.5), while image coordinates use the matrix built from source and output sizes.
            val rotationMatrix = Matrix().apply { postRotate(rotation.toFloat(), 0.5f, 0.5f) }
            val imageTransformMatrix =
                BundleCompatApp.computeRealRotationMatrix(it.srcWidth, it.srcHeight, width, height, rotation)
            it.normalizedBox.transform(rotationMatrix)
            it.imageBox.transform(imageTransformMatrix)
            rotationMatrix.mapPoints(it.center)
            imageTransformMatrix.mapPoints(it.imageCenter)
        }

        // The focus is forwarded even when null, clearing any previous focus.
        val focusPoint = result?.focus
        nodesHolder.setFocus(focusPoint)

        (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).rotation = result?.rotation ?: 0

        // A null result empties the combiner and resets the barcode scanner and overlay; otherwise
        // the combined list reaches setDetections later through the flow.
        if (result == null) {
            resultsCombiner.controllers = emptyList()
            resultsCombiner.listener = emptyList()
            resultsCombiner.supportedControllers.tryEmit(null)
            barcodeScannerController.reset()
            view.graphicsOverlay.reset()
        } else {
            resultsCombiner.listener = result.objects
            resultsCombiner.refreshResults()
        }
    }

    /**
     * Null is treated as an empty list; the visible count is read from the holder's storage after
     * setNodes, not from the incoming list.
     */
    fun setDetections(detectedObjects: List<DetectedObject>?) {
        val nodes = detectedObjects ?: emptyList()
        nodesHolder.setNodes(nodes)
        val nrVisible = (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData.size
        // Markers are logged only when something is visible, listing each visible node's kind and
        // log id.
        if (nrVisible > 0) {
            val visibleNodes = nodes.filter { it.isVisible }
            view.graphicsOverlay.update()
            logsProvider.reportEvent(
                "IMAGE_SEARCH_SMART_MARKERS_SHOW",
                MenuItemMultiBinder(
                    viewTypeProvider.invoke(),
                    visibleNodes.map {
                        // DetectedObject.type holds 1 (object) or 2 (barcode); the enum's
                        // exhaustive when threw on any other value.
                        when (it.type) {
                            1 -> "main"
                            2 -> "barcode"
                            else -> throw NoWhenBranchMatchedException()
                        }
                    },
                    visibleNodes.mapNotNull { it.logId },
                    19
                ) as Analytics.ParamsBuilder.() -> Unit
            )
        } else {
            view.graphicsOverlay.reset()
        }
        // The view's animator runs only while no node is visible and the controller is not paused;
        // in every other case it is cancelled.
        if (nrVisible == 0 && !isPaused) {
            view.startAnimator()
        } else {
            view.cancelAnimator()
        }
        pointsLayer.datasetChanged((nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData)
        barcodesLayer.datasetChanged((nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData.filter { (it.srcNode as DetectedObject).type == 2 })
        // An empty node list clears the selection; with no current selection, the first main and
        // visible node is chosen automatically, or the selection is reset if there is none. An
        // existing selection is left unchanged while nodes remain.
        if (nodesHolder.srcNodes.isEmpty()) {
            setSelection(
                detectedObject = null,
                source = SOURCE_RESET,
                inTap = true
            )
        } else {
            if (selection.value as DetectedObject? == null) {
                val newSelection = nodesHolder.srcNodes.firstOrNull { it.isMain && it.isVisible }

                if (newSelection != null) {
                    if (newSelection != selection.value as DetectedObject?) {
                        setSelection(
                            detectedObject = newSelection,
                            source = SOURCE_AUTOMATIC_SELECTION,
                            inTap = true
                        )
                    }
                } else {
                    setSelection(
                        detectedObject = null,
                        source = SOURCE_RESET,
                        inTap = true
                    )
                }
            }
        }
        view.invalidate()
        // The hint is not updated while paused.
        if (!isPaused) {
            viewfinderHintController.setHasData(nrVisible > 0)
        }
        // Crop data is rebound only when a real list arrived, not for the null that means no
        // detections.
        detectionChangeListener?.apply {
            if (detectedObjects != null) {
                cropControllerV2.bindCropData()
            }
        }
    }

    /**
     * Pushes the new transform into the holder, repositions both marker layers and the balloon of
     * the current selection (its info is null when nothing is cached), then, unless paused, runs
     * the automatic selection.
     */
    override fun updateMatrix(f: FloatArray) {
        nodesHolder.updateMatrix(f)
        view.graphicsOverlay.update()
        pointsLayer.transformUpdated(nodesHolder)
        barcodesLayer.transformUpdated(nodesHolder)
        val currentSelection = selection.value as DetectedObject?
        balloonLayer.setBalloon(
            nodesHolder.getNodeGeometry(currentSelection),
            currentSelection?.let { objectInfoStorage.getObjectInfo(it) }
        )
        view.invalidate()
        if (!isPaused) {
            // Picks the visible node inside the viewfinder that is closest to its center
            val selector = automaticNodeSelector
            val viewfinderRect = viewfinderRectProvider.invoke()
            val viewMatrix = view.viewMatrix
            val tempPoint = selector.tempPoint
            val storage = selector.nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`
            var closestNode: BaseDetectedObject? = null
            if (storage.visibleNodesData.isNotEmpty()) {
                val centerX = viewfinderRect.centerX()
                val centerY = viewfinderRect.centerY()
                val halfWidth = viewfinderRect.width() / 2
                val halfHeight = viewfinderRect.height() / 2
                var minDistance = Float.MAX_VALUE
                for (data in storage.visibleNodesData) {
                    viewMatrix.mapPoints(tempPoint, data.currentGeometry.imageCenter)
                    // A node counts only when its mapped center lies within the rect, edges
                    // included. With a rect from (0,0) to (1000,800), the center is (500,400) and
                    // the half sizes (500,400); a point at (900,100) is inside with squared
                    // distance 400²+300² = 250000.
                    if (!(abs(tempPoint[0] - centerX) > halfWidth) && !(abs(tempPoint[1] - centerY) > halfHeight)) {
                        val dx = centerX - tempPoint[0]
                        val dy = centerY - tempPoint[1]
                        // Squared distances give the same ordering as real ones, so no square root
                        // is taken.
                        val distance = dy * dy + dx * dx
                        if (distance < minDistance) {
                            closestNode = data.srcNode
                            minDistance = distance
                        }
                    }
                }
            }
            // When no node lies inside the viewfinder the current selection is kept, even if it
            // has moved outside.
            val selectedNode = closestNode as DetectedObject?
            if (selectedNode != null && selectedNode != selection.value as DetectedObject?) {
                setSelection(
                    detectedObject = selectedNode,
                    source = SOURCE_AUTOMATIC_SELECTION,
                    inTap = true
                )
            }
        }
    }

    /**
     * Clears nodes, all three layers, the combiner and the barcode scanner, then resets the
     * selection without starting any search.
     */
    fun invalidate() {
        nodesHolder.invalidate()
        pointsLayer.reset()
        barcodesLayer.reset()
        balloonLayer.reset()
        resultsCombiner.controllers = emptyList()
        resultsCombiner.listener = emptyList()
        resultsCombiner.supportedControllers.tryEmit(null)
        barcodeScannerController.reset()
        setSelection(
            detectedObject = null,
            source = SOURCE_RESET,
            inTap = true
        )
    }

    /**
     * Freezes the layers and hides the balloon; balloonShowAllowed false keeps new balloons from
     * appearing until resume.
     */
    fun pause() {
        view.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_NONE
        isPaused = true
        pointsLayer.isPaused = true
        pointsLayer.updateNodesInfo()
        barcodesLayer.isPaused = true
        barcodesLayer.invalidate()
        balloonLayer.balloonShowAllowed = false
        balloonLayer.currentViewHolder?.view?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Restores the layers and balloon, then sets the hint from the stored visible count: data
     * present when above zero, otherwise the hint is reset.
     */
    fun resume() {
        layersContainer.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        isPaused = false
        pointsLayer.isPaused = false
        pointsLayer.updateNodesInfo()
        barcodesLayer.isPaused = false
        barcodesLayer.invalidate()
        balloonLayer.balloonShowAllowed = true
        balloonLayer.currentViewHolder?.view?.apply {
            visibility = View.VISIBLE
        }
        val visibleNodesCount = (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData.size
        if (!isPaused) {
            if (visibleNodesCount > 0) {
                viewfinderHintController.setHasData(visibleNodesCount > 0)
            } else {
                viewfinderHintController.resetHint()
            }
        }
    }

    /**
     * Of these sources only SOURCE_AUTOMATIC_SELECTION changes setSelection's behavior; the other
     * two are passed along without being checked.
     */
    private companion object {
        const val SOURCE_AUTOMATIC_SELECTION = 1
        const val SOURCE_USER_INPUT = 2
        const val SOURCE_RESET = 3
    }
}
