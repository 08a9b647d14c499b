/*
 * Builds a loading placeholder for a payment snippet. The constructor inflates the snippet layout
 * into the view itself and checks that each expected child exists. It then sets vertical padding
 * and visibilities so that the shimmer is the part put on screen. The class declares nothing
 * beyond this setup.
 */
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
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * JvmOverloads lets both XML inflation and code create the view, and all four arguments go
 * straight to ConstraintLayout.
 */
internal class PaymentSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Passing this as root attaches the inflated children directly under this
        // ConstraintLayout, which is why every lookup below searches this.
        LayoutInflater.from(context).inflate(R.layout.ypay_view_payment_snippet, this)
        // Every child of the layout is required; a missing one fails with its resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // The flow and the three shimmer parts are looked up only so that a layout lacking them
        // fails here with its resource name; their references are not kept.
        ViewBindings.findChildViewById<View>(this, R.id.textFlow) as Flow? ?: throw missingView(R.id.textFlow)
        val accessoryImage = ViewBindings.findChildViewById<View>(this, R.id.ypay_accessory_image) as ImageView?
            ?: throw missingView(R.id.ypay_accessory_image)
        val icon = ViewBindings.findChildViewById<View>(this, R.id.ypay_icon) as ImageView?
            ?: throw missingView(R.id.ypay_icon)
        val label = ViewBindings.findChildViewById<View>(this, R.id.ypay_label) as TextView?
            ?: throw missingView(R.id.ypay_label)
        val shimmer = ViewBindings.findChildViewById<View>(this, R.id.ypay_shimmer) as ShimmerFrameLayout?
            ?: throw missingView(R.id.ypay_shimmer)
        ViewBindings.findChildViewById<View>(this, R.id.ypay_shimmer_icon) as View?
            ?: throw missingView(R.id.ypay_shimmer_icon)
        ViewBindings.findChildViewById<View>(this, R.id.ypay_shimmer_label) as View?
            ?: throw missingView(R.id.ypay_shimmer_label)
        ViewBindings.findChildViewById<View>(this, R.id.ypay_shimmer_text) as View?
            ?: throw missingView(R.id.ypay_shimmer_text)
        val text = ViewBindings.findChildViewById<View>(this, R.id.ypay_text) as TextView?
            ?: throw missingView(R.id.ypay_text)
        // Top and bottom padding both use the same grid dimension, while left and right stay zero.
        val ypay2xGridSize = context.getDimension(R.dimen.ypay_grid_16).toInt()
        setPadding(0, ypay2xGridSize, 0, ypay2xGridSize)
        label.hide()
        // The label is hidden at once, the shimmer is passed VISIBLE with the animated flag, and
        // the icon, text and accessory image go through hideAnimated.
        ViewAnimations.changeVisibilityAnimated(shimmer, VISIBLE, true)
        ViewAnimations.hideAnimated(icon)
        ViewAnimations.hideAnimated(text)
        ViewAnimations.hideAnimated(accessoryImage)
    }
}
