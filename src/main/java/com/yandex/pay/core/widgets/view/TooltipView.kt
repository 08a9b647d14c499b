/*
 * Places a tooltip just below an anchor view inside its parent and fades it in. The constructor
 * reads the corner radius, pointer width and horizontal padding dimensions, inflates the tooltip
 * layout and throws if the pointer or text child is absent. setAnchor must be called before
 * appearWithAnim, which returns early when there is no anchor. That method turns screen positions
 * into parent coordinates, measures itself, picks a left-edge, centred or right-edge placement and
 * then runs a 400 ms alpha animation. canChangeVisibleState is shared between that method and the
 * animation listener, so a second appear cannot start mid-fade.
 */
package com.yandex.pay.core.widgets.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.yandex.pay.base.databinding.YpayActivityBinding
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

class TooltipView : LinearLayout {

    private val horizontalPadding: Int
    private var anchor: View? = null
    private val binding: YpayActivityBinding
    /**
     * Set to false while the fade-in runs and back to true when it ends; appearWithAnim does
     * nothing while it is false.
     */
    internal var canChangeVisibleState = true
    private val offsetToMiddleOfPointer: Int

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        val radiusPx = resources.getDimension(R.dimen.ypay_tooltip_view_radius).toInt()
        val widthPx = resources.getDimension(R.dimen.ypay_tooltip_view_pointer_width).toInt()
        horizontalPadding =
            resources.getDimension(R.dimen.ypay_tooltip_view_horizontal_padding).toInt()
        // Distance from the tooltip's left edge to the pointer centre when the pointer sits at the
        // start; e.g. pointer width 16, radius 8 and padding 12 give 8 + 8 + 12 = 28 px.
        offsetToMiddleOfPointer = widthPx / 2 + radiusPx + horizontalPadding

        inflate(context, R.layout.ypay_view_tooltip, this)
        ViewBindings.findChildViewById<View>(this, R.id.ypayTooltipPointer) as ImageView?
            ?: missingViewError(R.id.ypayTooltipPointer)
        val tooltipText = ViewBindings.findChildViewById<View>(this, R.id.ypayTooltipText) as TextView?
            ?: missingViewError(R.id.ypayTooltipText)
        binding = YpayActivityBinding(this, tooltipText, 7)

        orientation = VERTICAL
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    /**
     * Reports the absent child by its resource name; the Nothing return type lets the elvis chains
     * yield non-null views.
     */
    private fun missingViewError(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Smallest anchor centre at which a centred tooltip still keeps the horizontal padding from
     * the parent's left edge; it reads measuredWidth, so measure must run first.
     */
    private fun getMinTargetXForCenteringPointer(): Float {
        return measuredWidth / 2f + horizontalPadding
    }

    /**
     * Mirror of the minimum for the parent's right edge, using the parent's current width.
     */
    private fun getMaxTargetXForCenteringPointer(): Float {
        return (parent as View).width - measuredWidth / 2f - horizontalPadding
    }

    fun appearWithAnim() {
        val anchor = anchor ?: return
        // A tooltip that is already visible, or still fading in, is left unchanged.
        if (visibility == VISIBLE || !canChangeVisibleState) return

        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)

        val viewLocationX = anchorLocation[0]
        val viewLocationY = anchorLocation[1]

        val parentLocation = IntArray(2)
        (parent as View).getLocationOnScreen(parentLocation)

        val parentLocationX = parentLocation[0]
        val parentLocationY = parentLocation[1]

        // Anchor centre in the parent's coordinates, found by subtracting the parent's on-screen
        // position from the anchor's.
        val anchorCenterX = viewLocationX + anchor.width / 2f - parentLocationX

        // Refreshes measuredWidth, which both edge bounds and every x offset below depend on.
        measure(layoutParams.width, layoutParams.height)

        val layoutParams = layoutParams as ViewGroup.LayoutParams

        val maxTargetXForCenteringPointer = getMaxTargetXForCenteringPointer()
        val minTargetXForCenteringPointer = getMinTargetXForCenteringPointer()

        // With measuredWidth 200, padding 12 and parent width 400 the bounds are 112 and 288: a
        // centre of 50 gives LEFT_EDGE, 150 gives NONE, and 300 or any negative centre gives
        // RIGHT_EDGE.
        val exceptionCase = when {
            anchorCenterX >= 0 && anchorCenterX < minTargetXForCenteringPointer -> ExceptionCase.LEFT_EDGE
            anchorCenterX >= minTargetXForCenteringPointer &&
                anchorCenterX < maxTargetXForCenteringPointer -> ExceptionCase.NONE
            else -> ExceptionCase.RIGHT_EDGE
        }

        // Each case sets gravity and x so the pointer lands under the anchor centre; with the
        // numbers above and an offset of 28, x becomes 50 - 28 = 22, 150 - 100 = 50 and 300 - 200
        // + 28 = 128.
        when (exceptionCase) {
            ExceptionCase.LEFT_EDGE -> {
                gravity = Gravity.START
                x = anchorCenterX - offsetToMiddleOfPointer
            }
            ExceptionCase.NONE -> {
                gravity = Gravity.CENTER_HORIZONTAL
                x = anchorCenterX - measuredWidth / 2f
            }
            ExceptionCase.RIGHT_EDGE -> {
                gravity = Gravity.END
                x = anchorCenterX - measuredWidth + offsetToMiddleOfPointer
            }
        }

        // The tooltip's top meets the anchor's bottom edge, again expressed in parent coordinates.
        y = (anchor.height + viewLocationY).toFloat() - parentLocationY
        setLayoutParams(layoutParams)

        // Blocks further appear calls until onAnimationEnd; starting from alpha 0 means the switch
        // to VISIBLE does not show the tooltip at full opacity at once.
        canChangeVisibleState = false
        alpha = 0f
        visibility = VISIBLE
        isClickable = true
        animate()
            .alpha(1f)
            .setDuration(400L)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        canChangeVisibleState = true
                    }
                }
            )
    }

    fun setAnchor(view: View?) {
        anchor = view
    }

    /**
     * Resolves the string and writes it into the binding's ypayContainer view.
     */
    fun setText(@StringRes stringResId: Int) {
        (binding.ypayContainer as TextView).setText(resources.getString(stringResId))
    }
}

private enum class ExceptionCase {
    LEFT_EDGE, NONE, RIGHT_EDGE
}
