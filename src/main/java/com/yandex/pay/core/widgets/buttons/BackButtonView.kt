/*
 * Builds a back button from a FrameLayout that holds one ImageView. The image gets a fixed size
 * and padding from grid dimensions, a state-driven animator, a transparent background, an icon and
 * a content description. The image is itself clickable and focusable, so it takes the touches. The
 * overrides copy the clickable and focusable flags and the click listener onto the image, which
 * keeps the outer view and its child acting as one button.
 */
package com.yandex.pay.core.widgets.buttons

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.yandex.yazeka.R

class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val backButtonImage = ImageView(context)

    init {
        backButtonImage.layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.ypay_grid_40),
            resources.getDimensionPixelSize(R.dimen.ypay_grid_40)
        )
        backButtonImage.setPadding(
            resources.getDimensionPixelSize(R.dimen.ypay_grid_8),
            resources.getDimensionPixelSize(R.dimen.ypay_grid_8),
            resources.getDimensionPixelSize(R.dimen.ypay_grid_8),
            resources.getDimensionPixelSize(R.dimen.ypay_grid_8)
        )
        // The animator loaded from the resource runs as the image's drawable state changes, for
        // example on press.
        backButtonImage.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.ypay_back_button_resize)
        // Being clickable, the image consumes taps within its bounds instead of passing them to
        // the frame, which is why the overrides below must forward to it.
        backButtonImage.isClickable = true
        backButtonImage.isFocusable = true
        backButtonImage.setBackgroundColor(context.getColor(android.R.color.transparent))
        backButtonImage.setImageResource(R.drawable.ypay_ic_back)
        backButtonImage.contentDescription = context.getString(R.string.ypay_back)
        addView(backButtonImage)
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        backButtonImage.isClickable = clickable
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        backButtonImage.isFocusable = focusable
    }

    /**
     * The same listener goes on both views, so a tap on the image still reaches it; in that case
     * onClick receives the image rather than this frame.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        backButtonImage.setOnClickListener(l)
    }
}
