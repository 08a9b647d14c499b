/*
 * Draws a dot for each tracked detected object at its on-screen position and maps touches to the
 * nearest dot. datasetChanged rebuilds the node list from tracking data, and transformUpdated
 * moves the existing nodes when their geometry changes. Both map image-space centers to view
 * coordinates through the matrix from viewMatrixProvider. Subclasses implement updateNodesInfo to
 * assign node states, which render turns into one or three circles per node. Whenever the list is
 * cleared, each node's animations are cancelled first.
 */
package com.yandex.smartcamera.search.view.points

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.annotation.ColorInt

import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeData` as NodeData
import com.yandex.smartcam.util.dimenFLazy
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.view.layers.DetectionsLayerView
import com.yandex.yazeka.R

import com.yandex.smartcam.tracking.view.TrackingNodesHolder

abstract class ViewTrackingDetectedCentersLayer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : DetectionsLayerView(context, attributeSet) {

    /**
     * Derives the selected-node inner color from yellow_200 by scaling saturation by 0.54 and
     * forcing brightness to full. For example, an HSV of (54°, 0.8, 0.9) becomes (54°, 0.432,
     * 1.0). It is computed once, on first use, with no thread synchronization.
     */
    private val selectedInnerPaintColorDelegate: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) {
        val hsv = FloatArray(3)
        @ColorInt val origColor = context.getColor(R.color.yellow_200)
        Color.colorToHSV(origColor, hsv)
        hsv[1] *= 0.54f
        hsv[2] = 1.0f
        @ColorInt val processedColor = Color.HSVToColor(hsv)
        processedColor
    }
    private val selectedInnerPaintColor: Int by selectedInnerPaintColorDelegate

    val nodeAnimationConfiguration: NodeAnimationConfiguration

    private val nodePointRadiusDelegate = context.dimenFLazy(R.dimen.smartcamera_cropV2_node_radius)
    private val nodePointRadius: Float by nodePointRadiusDelegate
    /**
     * This is a squared threshold compared against squared distances in findClosestNode. r*r*4
     * equals (2r)², so a touch counts if it lands within twice the node radius. With r = 10 px the
     * threshold is 400.
     */
    private val nodePointTouchAreaDelegate = lazy(LazyThreadSafetyMode.NONE) { nodePointRadius * nodePointRadius * 4f }
    private val nodePointTouchArea: Float by nodePointTouchAreaDelegate

    var onNodeSelected: ((DetectedObject?) -> Unit)? = null

    // Optimization. Avoid allocation cost of new array every time you map point.
    val tempPoint = FloatArray(2)
    /**
     * Passed into each NodeInfo when it is created, so changing it only affects nodes built by
     * later datasetChanged calls.
     */
    var scale: Float = 1f

    var nodes: MutableList<NodeInfo> = mutableListOf()
    var selectedObject: DetectedObject? = null

    /**
     * Reads the pulse animation radii, strokes and alphas from resources once and bundles them
     * into the configuration shared by every NodeInfo this layer creates.
     */
    init {
        val resources = context.resources
        val startAnimPulseRadii = floatArrayOf(
            resources.getDimension(R.dimen.smartcam_node_start_pulse_animation_radius_pre),
            resources.getDimension(R.dimen.smartcam_node_start_pulse_animation_radius_post),
            resources.getDimension(R.dimen.smartcam_node_start_pulse_animation_radius_medium)
        )
        val pulseAnimationPreRadius =
            resources.getDimension(R.dimen.smartcam_node_cyclic_pulse_animation_pre_radius)
        val pulseAnimationPreStroke =
            resources.getDimension(R.dimen.smartcam_node_cyclic_pulse_animation_pre_stroke)
        val pulseAnimationPreAlpha =
            resources.getInteger(R.integer.smartcam_node_cyclic_pulse_animation_pre_alpha)
        val pulseAnimationRadius =
            resources.getDimension(R.dimen.smartcam_node_cyclic_pulse_animation_radius)
        val pulseAnimationStroke =
            resources.getDimension(R.dimen.smartcam_node_cyclic_pulse_animation_stroke)
        val pulseAnimationAlpha = resources.getInteger(R.integer.smartcam_node_cyclic_pulse_animation_alpha)
        val pulseAnimationPostRadius =
            resources.getDimension(R.dimen.smartcam_node_cyclic_pulse_animation_post_radius)
        val pulseAnimationPostStroke =
            resources.getDimension(R.dimen.smartcam_node_cyclic_pulse_animation_post_stroke)
        val pulseAnimationPostAlpha =
            resources.getInteger(R.integer.smartcam_node_cyclic_pulse_animation_post_alpha)
        nodeAnimationConfiguration = NodeAnimationConfiguration(
            startAnimPulseRadii,
            pulseAnimationPreRadius,
            pulseAnimationPreStroke,
            pulseAnimationPreAlpha,
            pulseAnimationRadius,
            pulseAnimationStroke,
            pulseAnimationAlpha,
            pulseAnimationPostRadius,
            pulseAnimationPostStroke,
            pulseAnimationPostAlpha
        )
    }

    /**
     * Cancels both animations of every old node before clearing, so their callbacks stop
     * invalidating the view. If no view matrix is available yet, it returns with the list left
     * empty. Otherwise it rebuilds the nodes and ends with updateNodesInfo so the subclass can
     * assign states.
     */
    fun datasetChanged(trackingNodes: List<NodeData>) {
        with (nodes) {
            forEach { nodeInfo ->
                nodeInfo.startAnimation.cancel()
                nodeInfo.pulseAnimation.cancel()
            }
            clear()
        }
        val matrix = viewMatrixProvider?.invoke() ?: return
        trackingNodes.forEach { item ->
            val nodeInfo = NodeInfo(
                item.srcNode as DetectedObject,
                nodeAnimationConfiguration,
                selectedInnerPaintColor,
                scale
            ) {
                postInvalidateOnAnimation()
            }
            val geometry = item.currentGeometry
            val imageCenter = geometry.imageCenter
            // mapPoints writes the mapped center into the shared tempPoint. Its values are copied
            // out at once because the next node overwrites them.
            matrix.mapPoints(tempPoint, imageCenter)
            val newX = tempPoint[0]
            val newY = tempPoint[1]
            nodeInfo.cx = newX
            nodeInfo.cy = newY
            nodes.add(nodeInfo)
        }
        updateNodesInfo()
    }

    /**
     * Reacts only to a real change (compared with equals), so repeated calls with the same object
     * do not rerun updateNodesInfo.
     */
    fun selectionChanged(trackedObject: DetectedObject?) {
        if (this.selectedObject != trackedObject) {
            this.selectedObject = trackedObject
            updateNodesInfo()
        }
    }

    /**
     * Moves existing nodes in place and never adds or removes any. A node whose geometry lookup
     * returns null keeps its previous position. When there is no matrix, it returns without
     * redrawing.
     */
    fun transformUpdated(transform: TrackingNodesHolder) {
        val matrix = viewMatrixProvider?.invoke() ?: return
        nodes.forEach { nodeInfo ->
            val geometry = transform.getNodeGeometry(nodeInfo.obj)
            if (geometry != null) {
                matrix.mapPoints(tempPoint, geometry.imageCenter)
                val newX = tempPoint[0]
                val newY = tempPoint[1]
                nodeInfo.cx = newX
                nodeInfo.cy = newY
            }
        }
        invalidate()
    }

    abstract fun updateNodesInfo()

    /**
     * Picks the node with the smallest squared distance to the touch, and on ties the earliest in
     * list order. It returns null for an empty list or when the nearest node is not strictly
     * inside the threshold. Example with r = 10: a node at (100,100) and a touch at (110,115) give
     * 100 + 225 = 325 < 400, so that node is returned.
     */
    fun findClosestNode(event: MotionEvent): NodeInfo? {
        val map = nodes.associateWith { nodeInfo ->
            val dx = nodeInfo.cx - event.x
            val dy = nodeInfo.cy - event.y
            dx * dx + dy * dy
        }
        val entry = map.minByOrNull { it.value }
        return if (entry != null && entry.value < nodePointTouchArea) {
            entry.key
        } else {
            null
        }
    }

    /**
     * currState is 1-based, so a value of 0 or one beyond the entry count throws. SELECTED draws
     * inner, outer, then selected-inner circles, each painted over the previous one.
     * SELECTION_IN_PROGRESS draws nothing. All radii are multiplied by the node's own scale.
     */
    override fun render(canvas: Canvas) {
        nodes.forEach { nodeInfo ->
            // States are kept as ints, 1 for the first NodeState.
            val nodeState = NodeState.entries[nodeInfo.currState - 1]
            val innerPaint = (nodeInfo.`innerPaint$delegate` as Lazy<Paint>).value

            when (nodeState) {
                NodeState.REGULAR -> {
                    canvas.drawCircle(
                        nodeInfo.cx,
                        nodeInfo.cy,
                        nodeInfo.innerRadius * nodeInfo.scale,
                        innerPaint
                    )
                }
                NodeState.SELECTED -> {
                    val outerPaint = (nodeInfo.`outerPaint$delegate` as Lazy<Paint>).value
                    val selectedInnerPaint = (nodeInfo.`selectedInnerPaint$delegate` as Lazy<Paint>).value
                    canvas.drawCircle(
                        nodeInfo.cx,
                        nodeInfo.cy,
                        nodeInfo.innerRadius * nodeInfo.scale,
                        innerPaint
                    )
                    canvas.drawCircle(
                        nodeInfo.cx,
                        nodeInfo.cy,
                        nodeInfo.outerRadius * nodeInfo.scale,
                        outerPaint
                    )
                    canvas.drawCircle(
                        nodeInfo.cx,
                        nodeInfo.cy,
                        nodeInfo.selectedInnerRadius * nodeInfo.scale,
                        selectedInnerPaint
                    )
                }
                NodeState.SELECTION_IN_PROGRESS -> {
                    // Nothing to render here
                }
            }
        }
    }

    /**
     * Lets the parent layer trigger a state refresh without rebuilding or moving any nodes.
     */
    override fun update() {
        updateNodesInfo()
    }

    /**
     * Cancels animations and clears the list like datasetChanged does, but calls neither
     * updateNodesInfo nor invalidate.
     */
    override fun reset() {
        with (nodes) {
            forEach { nodeInfo ->
                nodeInfo.startAnimation.cancel()
                nodeInfo.pulseAnimation.cancel()
            }
            clear()
        }
    }
}
