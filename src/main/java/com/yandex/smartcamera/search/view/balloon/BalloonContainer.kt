/*
 * A FrameLayout for a single balloon view that, each time it is attached to a window, fades the
 * child in from transparent while sliding it back to rest from an offset chosen by
 * animationDirection. Clipping is disabled on itself and on its parent so the offset child can be
 * drawn outside the bounds during the slide.
 */
package com.yandex.smartcamera.search.view.balloon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout

import com.yandex.yazeka.R

class BalloonContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

    enum class AnimationDirection {
        UP, DOWN, TO_RIGHT, TO_LEFT
    }

    var animationDirection = AnimationDirection.UP

    private var view: View? = null

    /**
     * The first child is kept in view; adding a second one throws IllegalStateException through
     * error.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (view != null) {
            error("BalloonContainer must have only one child")
        } else {
            view = child
            super.addView(child, index, params)
        }
    }

    override fun onAttachedToWindow() {
        (parent as ViewGroup).clipChildren = false
        // In the layout editor the child is left as it is and no animation runs.
        if (isInEditMode) {
            return
        }
        // The !! throws if the container is attached before a child has been added.
        val animationDistance = view!!.resources.getDimension(R.dimen.smartcam_balloon_animation_translation)
        var fromX = 0.0f
        var fromY = 0.0f
        // The start offset lies opposite the named direction: with a distance of 20px, UP starts
        // at fromY = 20 (below) and moves up to 0, and TO_RIGHT starts at fromX = -20 and moves
        // right to 0.
        when (animationDirection) {
            AnimationDirection.UP -> {
                fromY += animationDistance
            }

            AnimationDirection.DOWN -> {
                fromY -= animationDistance
            }

            AnimationDirection.TO_RIGHT -> {
                fromX -= animationDistance
            }

            AnimationDirection.TO_LEFT -> {
                fromX += animationDistance
            }
        }
        view?.apply {
            alpha = 0f
            // The curve starts fast and eases out at the end.
            val animation = animate()
                .alpha(1f)
                .setInterpolator(PathInterpolator(0f, 0f, 0.58f, 1f))
                .setDuration(
                    resources
                        .getInteger(R.integer.smartcam_balloon_animation_duration_ms).toLong()
                )
            // Each start value is set before the matching animator call, because the animator
            // reads the current value as the start when a property is queued.
            translationX = fromX
            animation.translationX(0f)
            translationY = fromY
            animation.translationY(0f)
        }

        super.onAttachedToWindow()
    }
}
