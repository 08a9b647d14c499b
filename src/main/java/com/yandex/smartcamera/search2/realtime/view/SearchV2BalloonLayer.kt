/*
 * Shows one info balloon for the selected detected object as a real child view of this layer's
 * parent, not by drawing on the canvas. setBalloon drops the previous balloon, takes a pooled view
 * holder for the info's class, computes a screen anchor with getBalloonAnchorPoint, then binds and
 * attaches the view. The anchor comes from the node geometry mapped through the matrix from
 * viewMatrixProvider, and is written into one shared two-float buffer. currentSelection must be
 * set before setBalloon, and viewHolderProviderFactory before the first balloon is built; reset
 * clears both the view and the selection.
 */
package com.yandex.smartcamera.search2.realtime.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeGeometry` as NodeGeometry
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.online.BalloonAlignment
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolder
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolderProvider
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolderProviderFactory
import com.yandex.smartcamera.search.view.layers.DetectionsLayerView
import com.yandex.yazeka.R

class SearchV2BalloonLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DetectionsLayerView(context, attrs) {

    /**
     * Must be assigned before balloonViewHolderProvider is first read, which happens in setBalloon
     * once both a selection and info exist; otherwise the lazy initializer throws
     * IllegalStateException.
     */
    var viewHolderProviderFactory: BalloonViewHolderProviderFactory? = null
    /**
     * Built once, on first use, against the parent ViewGroup, so later changes to
     * viewHolderProviderFactory have no effect. Lazy mode NONE is unsynchronized, so first access
     * must not race across threads.
     */
    private val balloonViewHolderProvider: BalloonViewHolderProvider by lazy(LazyThreadSafetyMode.NONE) {
        (viewHolderProviderFactory ?: error("balloonViewHolderProviderFactory not set")).create(
            getParentViewGroup(),
            balloonClickListener
        )
    }

    /**
     * The object setBalloon shows a balloon for; while it is null, setBalloon only removes the
     * current balloon.
     */
    var currentSelection: DetectedObject? = null
    var currentViewHolder: BalloonViewHolder? = null
    private val balloonClickListener: (DetectedObject) -> Unit = {
        balloonClicked?.invoke(it)
    }

    /**
     * Reused output buffer with x at index 0 and y at index 1. getBalloonAnchorPoint returns this
     * same array, so each call overwrites what earlier callers received.
     */
    private val translatedPoints = floatArrayOf(0f, 0f)

    private val nodePointXMarginForCenter =
        resources.getDimensionPixelSize(R.dimen.smartcam_balloon_node_padding)

    private val nodePointYMarginForCenter = nodePointXMarginForCenter

    private val nodePointXMarginForBorder =
        resources.getDimensionPixelSize(R.dimen.smartcam_balloon_node_padding_border)

    private val nodePointYMarginForBorder = nodePointXMarginForBorder

    /**
     * Public, and overwritten by getBalloonAnchorPoint with the center or border pair to match the
     * anchor kind it last computed.
     */
    var nodePointXMargin = nodePointXMarginForCenter
    var nodePointYMargin = nodePointYMarginForCenter

    private var balloonShowAllowed = true

    var balloonShown: ((DetectedObject) -> Unit)? = null
    var balloonClicked: ((DetectedObject) -> Unit)? = null

    /**
     * Empty because the balloon is a real view in the parent, so this layer draws and updates
     * nothing itself.
     */
    override fun render(canvas: Canvas) {
    }

    override fun update() {
    }

    /**
     * Removes the balloon view from the parent and forgets the selection, so the next setBalloon
     * shows nothing until currentSelection is set again.
     */
    override fun reset() {
        getParentViewGroup().removeView(currentViewHolder?.view)
        currentViewHolder = null
        currentSelection = null
    }

    /**
     * Throws if the layer is not attached or its parent is not a ViewGroup. Balloons are added
     * beside this layer in that parent.
     */
    private fun getParentViewGroup(): ViewGroup {
        return parent as ViewGroup
    }

    fun setBalloon(
        geometry: NodeGeometry?,
        info: ObjectInfo?
    ) {
        // The old balloon is removed before anything else, so it never stays on screen next to a
        // new one, even when this call returns early.
        getParentViewGroup().removeView(currentViewHolder?.view)
        currentViewHolder = null

        val sel = currentSelection

        if (sel == null || info == null) {
            return
        }

        val balloonAlignment = sel.balloonAlignment

        // View holders are pooled by the concrete info class
        val viewHolder = balloonViewHolderProvider.viewHolderPool[info::class]?.apply {
            alignment = balloonAlignment
        }

        // Stored even when no anchor is found below; in that case the holder is neither bound nor
        // attached.
        currentViewHolder = viewHolder
        val view = viewHolder?.view
        // A null anchor (no geometry, no matrix provider, or a null matrix) skips binding and
        // attaching entirely.
        getBalloonAnchorPoint(geometry, sel)?.let { anchorPoint ->
            viewHolder?.move(anchorPoint)
            // balloonShown fires on every bind, including when the same object's balloon is
            // rebuilt by a later call.
            viewHolder?.let {
                balloonViewHolderProvider.bind(it, info, sel)
                it.view.contentDescription = it.accessibilityText
                balloonShown?.invoke(sel)
            }

            // Only a view with no parent is attached, so a view is never added twice. Its
            // visibility follows balloonShowAllowed at that moment.
            if (view?.parent == null) {
                viewHolder?.view?.isVisible = balloonShowAllowed
                getParentViewGroup().addView(view)

                if (view != null) {
                    // The move above ran before the view was attached. It is repeated once the
                    // view has real bounds: right away if a layout has finished and none is
                    // pending, otherwise from a one-shot layout listener.
                    when {
                        view.isLaidOut && !view.isLayoutRequested ->
                            currentViewHolder?.move(anchorPoint)

                        else -> view.addOnLayoutChangeListener(
                            BalloonLayoutChangeListener(
                                anchorPoint
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the shared translatedPoints buffer in view coordinates, or null when the geometry,
     * the matrix provider or its matrix is null. Any balloonAnchor other than 0 or 1 leaves the
     * buffer and margins as the previous call left them. Example: anchor 1, alignment LEFT,
     * imageBox.left 40 and center (100, 80) give the image point (40, 80), which the transform
     * then maps.
     */
    fun getBalloonAnchorPoint(
        geometry: NodeGeometry?,
        detectedObject: DetectedObject,
    ): FloatArray? {
        val node = geometry
        node?.let {
            val provider: (() -> Matrix?) = viewMatrixProvider ?: return null
            val transform: Matrix = provider.invoke() ?: return null
            val center: FloatArray = it.imageCenter
            val imageBox = it.imageBox.toRectF()

            // Anchor 0 (object center) maps the center straight into the buffer. Anchor 1 (edge) writes image coordinates
            // first and then maps them in place.
            when (detectedObject.balloonAnchor) {
                0 -> {
                    transform.mapPoints(translatedPoints, center)
                    nodePointXMargin = nodePointXMarginForCenter
                    nodePointYMargin = nodePointYMarginForCenter
                }

                1 -> {
                    when (detectedObject.balloonAlignment) {

                        BalloonAlignment.LEFT -> {
                            translatedPoints[0] = imageBox.left
                            translatedPoints[1] = center[1]
                        }

                        BalloonAlignment.TOP -> {
                            translatedPoints[0] = center[0]
                            translatedPoints[1] = imageBox.top
                        }

                        BalloonAlignment.RIGHT -> {
                            translatedPoints[0] = imageBox.right
                            translatedPoints[1] = center[1]
                        }

                        BalloonAlignment.BOTTOM -> {
                            translatedPoints[0] = center[0]
                            translatedPoints[1] = imageBox.bottom
                        }

                        // UNKNOWN alignment anchors at the top edge, the same as TOP.
                        BalloonAlignment.UNKNOWN -> {
                            translatedPoints[0] = center[0]
                            translatedPoints[1] = imageBox.top
                        }
                    }
                    // Border anchors use the border padding and center anchors the center padding.
                    // The values are set before mapping and stay until the next call.
                    nodePointXMargin = nodePointXMarginForBorder
                    nodePointYMargin = nodePointYMarginForBorder
                    transform.mapPoints(translatedPoints)
                }
            }

            return translatedPoints
        }
        return null
    }

    // Moves the balloon once the freshly added view has been laid out
    private inner class BalloonLayoutChangeListener(
        private val anchorPoint: FloatArray,
    ) : View.OnLayoutChangeListener {

        /**
         * anchorPoint refers to the shared buffer, so the move uses the anchor computed most
         * recently when the layout happens.
         */
        override fun onLayoutChange(
            v: View?,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // The listener removes itself first, so it runs once per attach and not on every later
            // layout.
            v?.removeOnLayoutChangeListener(this)
            currentViewHolder?.move(anchorPoint)
        }
    }
}
