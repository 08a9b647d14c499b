/*
 * Wires up text-style selection for the tracking results view. At construction it builds a
 * selection processor, a handle provider and a selection strategy, each chosen by
 * selectionV2Enabled, and it hands factories and a delegate to its caller. bootstrap must run
 * before onDataChanged or the V2 strategy's callback, because both read the lateinit controller
 * that bootstrap stores. On each data change the processor recomputes handles from the visible
 * nodes, and the two handle points plus a direction derived from an angle are mapped and passed to
 * the controller's selection handler. With V2 and a scalable layout, scale events resize the
 * handles, and when scaling ends the top-level helper recomputes the gesture exclusion rectangles
 * around both handles.
 */
package com.yandex.smartcamera.homework.tracking

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import androidx.core.os.mapPointsInternal
import com.yandex.smartcamera.textcore.tracking.getOrientationByAngle
import com.yandex.smartcam.RealtimeDetectionModeController.CommonDependenciesImpl
import com.yandex.smartcam.compat.ApiHelperForQ
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcamera.homework.view.HomeworkResultViewController
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory
import com.yandex.smartcamera.textcore.tracking.Selection
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory
import com.yandex.smartcamera.textcore.tracking.TextCoreSelectionStrategy
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController
import com.yandex.smartcamera.textcore.view.TextDetectionsLayerFactory
import com.yandex.smartcamera.textcore.view.TextHandlesProvider
import com.yandex.smartcamera.textcore.view.TextSelectionProcessor
import com.yandex.smartcamera.textcore.view.selection.SelectByBlocksAndCurves
import com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy
import com.yandex.smartcamera.textcore.tracking.TextSelectionRectHandlerFactory
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import io.noties.markwon.RegistryImpl
import com.yandex.smartcamera.textcore.tracking.OrientedSelection
import com.yandex.smartcamera.textcore.view.`TextSelectionProcessor$PathSelectionMaker`

class CarriageSelectionBootstrapper(
    context: Activity,
    val nodesHolder: TrackingNodesHolder,
    val commonDependencies: CommonDependenciesImpl,
    val trackingView: TrackingResultsView,
    val selectionV2Enabled: Boolean,
    val scalableLayout: ScalableLayout?,
) : SelectionBootstrapper {

    /**
     * Assigned only in bootstrap; reading it earlier, from onDataChanged or the V2 strategy
     * lambda, throws UninitializedPropertyAccessException.
     */
    lateinit var trackingResultsController: HomeworkTrackingResultsController
    val context: Context = context
    val textSelectionProcessor: TextSelectionProcessor
    val textHandlesProvider: TextHandlesProvider
    private val selectionStrategy: ObjectsSelectionStrategy

    init {
        // The processor pulls selections back through getSelectionFor; V2 uses
        // SelectByBlocksAndCurves with the argument 11, otherwise the path-based maker.
        textSelectionProcessor = TextSelectionProcessor(
            ::getSelectionFor,
            if (selectionV2Enabled) {
                SelectByBlocksAndCurves(11)
            } else {
                `TextSelectionProcessor$PathSelectionMaker`()
            }
        )
        textHandlesProvider = TextHandlesProvider(
            context,
            commonDependencies.themeProvider
        )
        // The V2 strategy forwards its argument to the controller's extendSelectionToMask; the
        // lambda looks up the controller only when called, so it works once bootstrap has run.
        selectionStrategy = if (selectionV2Enabled) {
            HomeworkV2SelectionStrategy {
                trackingResultsController.extendSelectionToMask(it)
            }
        } else {
            ObjectsSelectionStrategy()
        }
    }

    override fun bootstrap(trackingResultsController: HomeworkTrackingResultsController) {
        this.trackingResultsController = trackingResultsController
        // Scale and tap wiring happen only when V2 is on and a layout was supplied; otherwise
        // bootstrap just stores the controller.
        if (selectionV2Enabled) {
            scalableLayout?.let { layout ->
                // Keeps the selection handles at their on-screen size while the layout is scaled
                layout.scaleListeners.add(object : ScalableLayout.ScaleListener {
                    override fun onScaleBegin(scale: Float) {
                    }

                    override fun onScale(scale: Float) {
                        // Dividing by the layout scale cancels it: at scale 2 the handles get 0.5,
                        // so they keep their on-screen size, and invalidate redraws them.
                        textHandlesProvider.beginSelectionHandle.currentScale = 1f / scale
                        textHandlesProvider.endSelectionHandle.currentScale = 1f / scale
                        trackingView.invalidate()
                    }

                    override fun onScaleEnd(scale: Float) {
                        // Exclusion rects are recomputed only once scaling ends, not on every
                        // scale step.
                        updateHandleExclusionRects(this@CarriageSelectionBootstrapper, textHandlesProvider)
                    }
                })
                layout.singleTapListener = trackingResultsController.selectionHandler
            }
        }
    }

    override fun createDetectionsLayerFactory(): TextCoreDetectionsLayerFactory {
        val themeProvider = commonDependencies.themeProvider
        return TextDetectionsLayerFactory(textHandlesProvider, textSelectionProcessor, themeProvider)
    }

    override fun onDataChanged() {
        // The cast throws ClassCastException if the holder's message is any other type.
        val trackingNodesHolder = nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`
        val visibleNodesData = trackingNodesHolder.visibleNodesData
        textSelectionProcessor.processDataChanged(visibleNodesData)
        val textHandles = textSelectionProcessor.textHandles
        // With no handles there is nothing to refine, so the selection handler is left untouched.
        if (!textHandles.isEmpty()) {
            val beginP = textHandles.currentColorFilter as PointF
            val endP = textHandles.currentRenderEffect as PointF

            // The angle is bucketed into 90-degree sectors: 45 up to 135 gives 2, 135 up to 225
            // gives 3, 225 up to 315 gives 4, and anything else gives 1. For 450 the remainder is
            // 90, giving 2; a negative angle such as -90 stays negative after % and so gives 1.
            val angle = textHandles.currentBlurRadius % 360f
            val direction = when {
                45f <= angle && angle < 135f -> 2
                135f <= angle && angle < 225f -> 3
                225f <= angle && angle < 315f -> 4
                else -> 1
            }

            val matrix = trackingResultsController.matrix()
            // Handle points are mapped through the controller's matrix before being sent, and the
            // flag passed along is whether the controller's selectionState is 0.
            val isInitialState = trackingResultsController.selectionState == 0
            val points = mapPointsInternal(matrix, false, arrayOf(beginP, endP))
            trackingResultsController.selectionHandler.refineSelection(
                OrientedSelection(Selection(points[0], points[1], 4), direction),
                isInitialState
            )
        }
    }

    override fun createSelectionRectHandlerFactory(): SelectionRectHandlerFactory {
        return TextSelectionRectHandlerFactory(context, textHandlesProvider, false)
    }

    override fun createSelectionDelegate(controller: HomeworkResultViewController): TextCoreTrackingResultsController.SelectionDelegate {
        return RegistryImpl(this, controller, this.trackingView)
    }

    override fun getSelectionStrategy(): TextCoreSelectionStrategy = selectionStrategy

    override fun getAllowCrop(): Boolean = false
}

/**
 * Computes the two handle rectangles and registers them as system gesture exclusion rectangles on
 * the tracking view, so system edge gestures do not claim touches over the handles.
 */
private fun updateHandleExclusionRects(
    bootstrapper: CarriageSelectionBootstrapper,
    textHandles: TextHandlesProvider
) {
    val selectionHandler = bootstrapper.let {
        it.textSelectionProcessor.textHandles
    }
    val selectionMatrix = bootstrapper.let {
        (it.nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).translateMatrix
    }
    // Both handle points are mapped through the storage's translateMatrix.
    val selectionPoints = mapPointsInternal(
        selectionMatrix,
        false,
        arrayOf(
            selectionHandler.currentColorFilter as PointF,
            selectionHandler.currentRenderEffect as PointF
        )
    ).also {
        val trackingView = bootstrapper.trackingView
        mapPointsInternal(trackingView.viewMatrix, true, arrayOf(it[0], it[1]))
    }

    // The begin handle's orientation comes from currentBlurRadius and the end handle's from
    // currentGradientHeight, each converted with getOrientationByAngle.
    val border = textHandles.beginSelectionHandle.selectionHandleRectAt(
        getOrientationByAngle(selectionHandler.currentBlurRadius),
        selectionPoints[0].x,
        selectionPoints[0].y
    )
    val border2 = textHandles.endSelectionHandle.selectionHandleRectAt(
        getOrientationByAngle(selectionHandler.currentGradientHeight),
        selectionPoints[1].x,
        selectionPoints[1].y
    )
    // Moving top up by the height doubles each rect upward: top 100 and bottom 150 become top 50
    // and bottom 150.
    border.top -= border.height()
    border2.top -= border2.height()
    // roundOut rounds outward to integer bounds, so each Rect covers the whole float rect.
    val rects = arrayOf(border, border2).toList().map {
        val rect = Rect()
        it.roundOut(rect)
        rect
    }

    // A rect sticking out past the left edge is shifted to start at 0 while keeping its width:
    // left -10 and right 30 become left 0 and right 40, because width is read before left is
    // reset.
    rects.forEach { rect ->
        if (rect.left < 0) {
            rect.right = rect.width()
            rect.left = 0
        }
    }

    val trackingView = bootstrapper.trackingView
    // Before the view has a valid layout, the rects are applied from a layout change listener
    // instead of immediately.
    if (!trackingView.isLaidOut || trackingView.isLayoutRequested) {
        trackingView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ApiHelperForQ.INSTANCE.setGestureExclusionRects(trackingView, rects)
        }
    } else {
        ApiHelperForQ.INSTANCE.setGestureExclusionRects(trackingView, rects)
    }
}
