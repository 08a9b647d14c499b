/*
 * Builds a clickable row of fixed height with side insets that hosts the inflated footer layout,
 * checks that its required children exist, and presents it to accessibility services as a button
 * with a ripple foreground. All setup happens in init, in a set order: a ConstraintLayout wrapper
 * is created and added to this FrameLayout, the layout is inflated into it, the children are
 * checked, and then the binding is created. Click listeners set on this view are passed on to the
 * binding's root rather than kept on the FrameLayout.
 */
package com.yandex.pay.base.presentation.views.card

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.pay.base.databinding.YpayViewCardListItemFooterBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * UI for the "add new card" item, exposed to accessibility as a [Button].
 */
internal class AddNewCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: YpayViewCardListItemFooterBinding

    init {
        // The wrapper carries the item height and the grid-24 side margins, so these come from
        // dimension resources and not from the inflated layout's root.
        val view = ConstraintLayout(context)
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ypay_card_item_height),
        ).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            setMargins(margin, 0, margin, 0)
        }
        this.addView(view)

        // Inflating with the wrapper as root adds the layout's children to it, which is why the
        // lookups below search the wrapper.
        LayoutInflater.from(context).inflate(R.layout.ypay_view_card_list_item_footer, view)

        // Every required child of the inflated layout must be present
        val accessoryImage = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_item_accessory_image) as ImageView?
        val cardImage = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_item_image) as ImageView?
        val cardTitle = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_title) as TextView?
        if (accessoryImage == null || cardImage == null || cardTitle == null) {
            // Only the first missing child is reported, in the order accessory image, card image,
            // title; for example, if both the card image and the title are missing, the message
            // names the card image.
            val missingId = when {
                accessoryImage == null -> R.id.ypay_card_item_accessory_image
                cardImage == null -> R.id.ypay_card_item_image
                else -> R.id.ypay_card_title
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // The binding is created only after the checks pass, so it never wraps a layout that lacks
        // a required child.
        binding = YpayViewCardListItemFooterBinding(view, 0)
        view.setAccessibilityNodeClass(Button::class.java)
        view.foreground = view.getCompatDrawable(R.drawable.ypay_ripple_card)
    }

    /**
     * The listener goes to the binding's root and not to this FrameLayout, so a later call
     * replaces the earlier listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.rootView.setOnClickListener(listener)
    }
}
