/*
 * Draws a plus-points badge by inflating the badge layout into this FrameLayout and checking that
 * its image and text children exist. It then wraps them in a binding that the text setter writes
 * through, and gives the badge an elevated shadow shaped by its bounds.
 */
package com.yandex.pay.core.widgets

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yandex.pay.base.databinding.YpayActivityBinding
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * Badge with plus points.
 */
internal class CashbackBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private val binding: YpayActivityBinding

    /**
     * Text to be shown in the badge.
     */
    var text: String = ""
        set(value) {
            // The stored value and the shown text change together. The initial empty string never
            // reaches the view, because initializers skip the setter, so the layout's own text
            // shows until the first assignment.
            field = value
            (binding.ypayContainer as TextView).text = value
        }

    init {
        // inflate badge layout and get binding

        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false so the inflated root itself is returned. It is added by hand just
        // below and later cast to LinearLayout, which throws if the layout's root is of another
        // type.
        val view = layoutInflater.inflate(
            R.layout.ypay_badge_plus_points,
            this,
            false
        )

        addView(view)

        // both child views are required by the layout
        ViewBindings.findChildViewById<View>(view, R.id.ypay_badge_image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypay_badge_image)
            )
        val layout = view as LinearLayout
        val badgeText = ViewBindings.findChildViewById<View>(view, R.id.ypay_badge_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypay_badge_text)
            )
        binding = YpayActivityBinding(layout, badgeText, 6)

        // setup static properties of the view

        elevation = 10.0f
        // Both shadow colours come from one resource. With the BOUNDS outline, the shadow follows
        // the view's rectangle rather than the badge drawable's shape.
        outlineSpotShadowColor = resources.getColor(R.color.ypay_border_icon, null)
        outlineAmbientShadowColor = resources.getColor(R.color.ypay_border_icon, null)

        outlineProvider = ViewOutlineProvider.BOUNDS
    }
}
