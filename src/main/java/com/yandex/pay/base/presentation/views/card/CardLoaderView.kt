/*
 * Shows a card-sized placeholder: a ShimmerFrameLayout child with a card border background, under
 * a ripple foreground on a view that accepts clicks and focus.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.yazeka.R

public class CardLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val shimmerLayout = ShimmerFrameLayout(context).apply {
            // with returns its lambda's result, so the trailing this hands the configured
            // LayoutParams back as the value of layoutParams.
            layoutParams = with(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.ypay_card_item_height),
                )
            ) {
                // Inside this inner with, this is the margin in pixels, applied to the left and
                // right edges only; top and bottom stay 0.
                with(resources.getDimensionPixelSize(R.dimen.ypay_grid_24)) {
                    setMargins(this, 0, this, 0)
                }
                // The inner with has ended, so this refers to the LayoutParams again.
                this
            }
        }.also(::addView)
        val shimmerBackgroundDrawable = resources.getDrawable(
            R.drawable.ypay_bg_card_border,
            context.theme,
        )
        val foregroundDrawable = getCompatDrawable(R.drawable.ypay_ripple_card)
        foreground = foregroundDrawable
        // Because the view is clickable, touches reach the pressed state that the ripple
        // foreground draws from.
        isClickable = true
        isFocusable = true
        shimmerLayout.background = shimmerBackgroundDrawable
    }
}
