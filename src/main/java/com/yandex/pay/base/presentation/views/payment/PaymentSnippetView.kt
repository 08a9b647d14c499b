package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.base.presentation.views.ViewAnimations
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.design.extensions.hide
import com.yandex.util.findChildViewById
import com.yandex.yazeka.R

/**
 * Loading placeholder: once inflated, only the shimmer is shown, while the icon, label, text and
 * accessory image stay hidden.
 */
internal class PaymentSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ypay_view_payment_snippet, this)
        // Every child of the layout is required; a missing one fails with its resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // The result is discarded. The lookup only enforces that the Flow exists in the layout, as
        // do the three shimmer child checks below.
        findChildViewById(R.id.textFlow, this) as Flow? ?: throw missingView(R.id.textFlow)
        val accessoryImage = findChildViewById(R.id.ypay_accessory_image, this) as ImageView?
            ?: throw missingView(R.id.ypay_accessory_image)
        val icon = findChildViewById(R.id.ypay_icon, this) as ImageView?
            ?: throw missingView(R.id.ypay_icon)
        val label = findChildViewById(R.id.ypay_label, this) as TextView?
            ?: throw missingView(R.id.ypay_label)
        val shimmer = findChildViewById(R.id.ypay_shimmer, this) as ShimmerFrameLayout?
            ?: throw missingView(R.id.ypay_shimmer)
        findChildViewById(R.id.ypay_shimmer_icon, this) as View?
            ?: throw missingView(R.id.ypay_shimmer_icon)
        findChildViewById(R.id.ypay_shimmer_label, this) as View?
            ?: throw missingView(R.id.ypay_shimmer_label)
        findChildViewById(R.id.ypay_shimmer_text, this) as View?
            ?: throw missingView(R.id.ypay_shimmer_text)
        val text = findChildViewById(R.id.ypay_text, this) as TextView?
            ?: throw missingView(R.id.ypay_text)
        // The 16-unit grid dimension pads top and bottom equally, and toInt() drops any fraction
        // of a pixel.
        val ypay2xGridSize = context.getDimension(R.dimen.ypay_grid_16).toInt()
        setPadding(0, ypay2xGridSize, 0, ypay2xGridSize)
        // The label is hidden at once, while the other content views go through the animated hide.
        label.hide()
        ViewAnimations.changeVisibilityAnimated(shimmer, VISIBLE, true)
        ViewAnimations.hideAnimated(icon)
        ViewAnimations.hideAnimated(text)
        ViewAnimations.hideAnimated(accessoryImage)
    }
}
