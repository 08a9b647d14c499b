/*
 * Places one balloon view over the selected detected object as a sibling inside this layer's
 * parent, not by drawing on the canvas. setBalloon reads the selection from selectionProvider and
 * maps an anchor point through the view matrix. That anchor is the object center or a border
 * midpoint. It then pushes the point away from the object by a margin and moves the balloon there.
 * currentSelection and currentViewHolder persist between calls, so binding and balloonShown happen
 * only when the selection changes, while moving happens on every call.
 */
package com.yandex.smartcamera.search.view.layers

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeGeometry`
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.online.BalloonAlignment
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolder
import com.yandex.smartcamera.search.view.balloon.`BalloonViewHolder$ClickListener`
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolderProvider
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolderProviderFactory
import com.yandex.yazeka.R

class SearchBalloonLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DetectionsLayerView(context, attrs) {

    /**
     * Requires the layer to sit under a ViewGroup, since the cast fails otherwise.
     */
    private val parentViewGroup get() = parent as ViewGroup
    var currentViewHolder: BalloonViewHolder? = null
    var currentSelection: DetectedObject? = null
    /**
     * Built on first use without synchronization, so viewHolderProviderFactory must be set before
     * the first selection with object info.
     */
    private val balloonViewHolderProvider: BalloonViewHolderProvider by lazy(LazyThreadSafetyMode.NONE) {
        viewHolderProviderFactory?.run {
            create(parentViewGroup, balloonClickListener)
        } ?: error("balloonViewHolderProviderFactory not set")
    }

    var balloonClicked: ((DetectedObject) -> Unit)? = null
    var balloonShown: ((DetectedObject) -> Unit)? = null

    var selectionProvider: (() -> DetectedObject?)? = null
    var viewHolderProviderFactory: BalloonViewHolderProviderFactory? = null

    /**
     * Forwards a click with the current selection; does nothing when there is none.
     */
    private val balloonClickListener = `BalloonViewHolder$ClickListener` {
        currentSelection?.let { balloonClicked?.invoke(it) }
    }

    /**
     * Scratch (x, y) pair reused by every setBalloon call; trackingPoints below is this same
     * array.
     */
    private val translatedPoints = floatArrayOf(0f, 0f)
    var balloonShowAllowed = true
    /**
     * Margins for a center anchor and a border anchor; X and Y use the same dimension.
     */
    private val nodePointXMarginForCenter =
        resources.getDimensionPixelSize(R.dimen.smartcam_balloon_node_padding)
    private val nodePointYMarginForCenter = nodePointXMarginForCenter
    private val nodePointXMarginForBorder =
        resources.getDimensionPixelSize(R.dimen.smartcam_balloon_node_padding_border)
    private val nodePointYMarginForBorder = nodePointXMarginForBorder
    /**
     * Set while the anchor is computed and read when the point is offset, so both happen within
     * one setBalloon call.
     */
    private var nodePointXMargin = nodePointXMarginForCenter
    private var nodePointYMargin = nodePointYMarginForCenter

    /**
     * Draws nothing, because the balloon is a separate view in the parent.
     */
    override fun render(canvas: Canvas) {
    }

    override fun update() {
    }

    /**
     * Clears the selection as well, so the next setBalloon treats any selection as new.
     */
    override fun reset() {
        parentViewGroup.removeView(currentViewHolder?.view)
        currentViewHolder = null
        currentSelection = null
    }

    fun setBalloon(
        point: `TrackingNodesHolder$NodeGeometry`?,
        objectInfo: ObjectInfo?
    ) {
        if (!balloonShowAllowed)
            return

        val newSelection = selectionProvider?.invoke()

        // No selection before or now: nothing is shown and nothing needs clearing.
        if (newSelection == null && newSelection == currentSelection) {
            return
        }

        if (newSelection == null) {
            // Detaches only if attached.
            if (currentViewHolder?.view?.parent != null) {
                parentViewGroup.removeView(currentViewHolder?.view)
                currentViewHolder = null
            }
            currentSelection = null
            return
        }

        val alignment = newSelection.balloonAlignment

        // A fullscreen selection hides the balloon just as having no selection does.
        if (newSelection.isFullscreen) {
            if (currentViewHolder?.view?.parent != null) {
                parentViewGroup.removeView(currentViewHolder?.view)
                currentViewHolder = null
            }
            currentSelection = null
            return
        }

        // Balloon anchor point in view coordinates
        val trackingPoints = point?.let {
            // Without a point or a matrix the call returns early, leaving the balloon where it
            // was.
            viewMatrixProvider?.invoke()?.run {
                val imageCenterPoints = it.imageCenter
                val imageBox = it.imageBox.toRectF()

                when (newSelection.balloonAnchor) {
                    // Anchored at the object center
                    0 -> {
                        nodePointXMargin = nodePointXMarginForCenter
                        nodePointYMargin = nodePointYMarginForCenter
                        // Writes the mapped center into the scratch array; the source stays
                        // untouched.
                        mapPoints(translatedPoints, imageCenterPoints)
                    }
                    // Anchored at the object border chosen by the alignment
                    1 -> {
                        when (alignment) {
                            BalloonAlignment.LEFT -> {
                                // Border points are first written in image coordinates. For
                                // example, LEFT with box left 40 and center y 120 gives (40, 120)
                                // before mapping.
                                translatedPoints[0] = imageBox.left
                                translatedPoints[1] = imageCenterPoints[1]
                            }
                            BalloonAlignment.TOP -> {
                                translatedPoints[0] = imageCenterPoints[0]
                                translatedPoints[1] = imageBox.top
                            }
                            BalloonAlignment.RIGHT -> {
                                translatedPoints[0] = imageBox.right
                                translatedPoints[1] = imageCenterPoints[1]
                            }
                            BalloonAlignment.BOTTOM -> {
                                translatedPoints[0] = imageCenterPoints[0]
                                translatedPoints[1] = imageBox.bottom
                            }
                            // An UNKNOWN alignment still anchors at the top border's midpoint when
                            // the anchor is on the border.
                            BalloonAlignment.UNKNOWN -> {
                                translatedPoints[0] = imageCenterPoints[0]
                                translatedPoints[1] = imageBox.top
                            }
                        }

                        nodePointXMargin = nodePointXMarginForBorder
                        nodePointYMargin = nodePointYMarginForBorder
                        // Maps the image-space border point in place.
                        mapPoints(translatedPoints)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                translatedPoints
            } ?: return
        } ?: return


        // For a new selection the old balloon is detached. The takeIf guard means
        // getOrPutViewHolder runs only when objectInfo is non-null, so without it the holder
        // becomes null.
        if (newSelection != currentSelection) {
            parentViewGroup.removeView(currentViewHolder?.view)
            currentViewHolder = balloonViewHolderProvider.takeIf {
                objectInfo != null
            }?.getOrPutViewHolder(objectInfo!!, alignment)
        }

        // With no holder or no info, everything is cleared, including the selection.
        if (currentViewHolder == null || objectInfo == null) {
            reset()
            return
        }

        // Binding, accessibility text and the balloonShown callback run once per selection change,
        // not on each position update.
        if (newSelection != currentSelection) {
            currentSelection = newSelection
            currentViewHolder?.let {
                balloonViewHolderProvider.bind(it, objectInfo, newSelection)
                with(it.view) {
                    contentDescription = it.accessibilityText
                }
                balloonShown?.invoke(newSelection)
            }
        }
        currentViewHolder?.let {
            // Pushes the anchor away from the object by the margin for the chosen anchor kind,
            // rounded to whole pixels. For example, LEFT with x 100.4 and margin 8 gives
            // rint(92.4) = 92.
            when (it.alignment) {
                BalloonAlignment.LEFT -> {
                    trackingPoints[0] = Math.rint((trackingPoints[0] - nodePointXMargin).toDouble()).toFloat()
                }
                BalloonAlignment.TOP -> {
                    // rint rounds ties to even, so y 50.5 with margin 8 gives 42.5, which becomes
                    // 42.
                    trackingPoints[1] = Math.rint((trackingPoints[1] - nodePointYMargin).toDouble()).toFloat()
                }
                BalloonAlignment.RIGHT -> {
                    trackingPoints[0] = Math.rint((trackingPoints[0] + nodePointXMargin).toDouble()).toFloat()
                }
                BalloonAlignment.BOTTOM -> {
                    trackingPoints[1] = Math.rint((trackingPoints[1] + nodePointYMargin).toDouble()).toFloat()
                }
                BalloonAlignment.UNKNOWN -> {
                    // no change
                }
            }
            // Repositions on every call, even when the selection did not change.
            it.move(trackingPoints)
        }
        val balloonView = currentViewHolder?.view
        // The first time the balloon is shown, or after it was detached, it is made visible and
        // added to the parent.
        if (balloonView?.parent == null) {
            currentViewHolder?.view?.visibility = View.VISIBLE
            parentViewGroup.addView(balloonView)
            balloonView?.let {
                // If the view is already laid out, it is placed at once. Otherwise a one-shot
                // listener places it after the next layout and then removes itself.
                if (it.isLaidOut && !it.isLayoutRequested) {
                    currentViewHolder?.move(trackingPoints)
                } else {
                    it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            // Reads the shared scratch array and current holder at layout time,
                            // not at the time it was registered.
                            currentViewHolder?.move(trackingPoints)
                        }
                    })
                }
            }
        }
    }
}
