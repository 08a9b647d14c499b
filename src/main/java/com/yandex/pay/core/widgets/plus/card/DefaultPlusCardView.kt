/*
 * Shows a selectable payment card inside a FrameLayout. Construction inflates one layout, checks
 * that each listed child exists, wraps the children in a binding and renders a default state. Each
 * later render call reads the state's info and, by its State case, sets the radio icon, title,
 * texts, badge and shimmer visibility, then stores the state it drew. The lock and click helpers
 * act on the binding's root and on this view as a whole. Kotlin runs property initializers and
 * init blocks in declaration order, so the binding must come before the first render.
 */
package com.yandex.pay.core.widgets.plus.card

import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.base.databinding.YpayViewContactItemBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.widgets.CashbackBadgeView
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

internal class DefaultPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built once per instance, before the init block runs, so render can rely on it. Each lookup
     * throws a NullPointerException naming the missing id, so a layout that lacks any listed child
     * fails at construction rather than during a later render.
     */
    val binding: YpayViewContactItemBinding = run {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // inflated root itself, which is what gets cast to ConstraintLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.ypay_view_plus_card_big, this, false)
        addView(view)
        val buttonText = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_plus_button_text) as TextView?
            ?: throw missingViewError(view, R.id.ypay_card_plus_button_text)
        val logo = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_plus_logo) as ImageView?
            ?: throw missingViewError(view, R.id.ypay_card_plus_logo)
        // The title and the text container are only required to be present.
        ViewBindings.findChildViewById<View>(view, R.id.ypay_card_plus_title) as TextView?
            ?: throw missingViewError(view, R.id.ypay_card_plus_title)
        val cashbackBadge = ViewBindings.findChildViewById<View>(view, R.id.ypay_cashback_badge) as CashbackBadgeView?
            ?: throw missingViewError(view, R.id.ypay_cashback_badge)
        val button = ViewBindings.findChildViewById<View>(view, R.id.ypay_plus_card_button) as FrameLayout?
            ?: throw missingViewError(view, R.id.ypay_plus_card_button)
        ViewBindings.findChildViewById<View>(view, R.id.ypay_plus_card_container_text) as LinearLayout?
            ?: throw missingViewError(view, R.id.ypay_plus_card_container_text)
        val radioAccessoryState = ViewBindings.findChildViewById<View>(view, R.id.ypay_plus_card_radio_accessory_state) as ImageView?
            ?: throw missingViewError(view, R.id.ypay_plus_card_radio_accessory_state)
        val sublineText = ViewBindings.findChildViewById<View>(view, R.id.ypay_plus_card_subline_text) as TextView?
            ?: throw missingViewError(view, R.id.ypay_plus_card_subline_text)
        val shimmerBalance = ViewBindings.findChildViewById<View>(view, R.id.ypay_shimmer_balance) as ShimmerFrameLayout?
            ?: throw missingViewError(view, R.id.ypay_shimmer_balance)
        // The cast assumes the layout's top element is a ConstraintLayout; any other root type
        // throws a ClassCastException here.
        return@run YpayViewContactItemBinding(
            view as ConstraintLayout,
            buttonText,
            logo,
            cashbackBadge,
            button,
            radioAccessoryState,
            sublineText,
            shimmerBalance,
        )
    }

    /**
     * Holds the last state passed to render, and only render writes it. It is declared before the
     * init block, so its null initializer runs first and the default render then overwrites it.
     */
    var state: PlusCardStateView? = null
        private set

    init {
        // Draws a default so the card never appears unbound; this works only because binding is
        // declared above this block.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    /**
     * Builds the exception but does not throw it. Callers throw the result, so the message carries
     * the resource name of the missing id.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Every branch sets visibility on the radio icon, second subtitle, badge, first subtitle and
     * shimmer, so a card rendered again never keeps one of those parts from an earlier state.
     * Title text and subtitle colour are set only in some branches; in the others they keep
     * whatever an earlier render left.
     */
    fun render(state: PlusCardStateView) {
        // The binding fields are cast to concrete widget types on every call, so a type mismatch
        // throws each time render runs.
        val ypayAccessoryImage = binding.ypayAccessoryImage as ImageView
        val ypayContactName = binding.ypayContactName as TextView
        val ypayEditHandler = binding.ypayEditHandler as ShimmerFrameLayout
        val ypaySecondSubtitle = binding.ypaySecondSubtitle as FrameLayout
        val ypayFirstSubtitle = binding.ypayFirstSubtitle as TextView
        val ypayErrorIndicatorImage = binding.ypayErrorIndicatorImage as CashbackBadgeView
        val ypayContactItemRadio = binding.ypayContactItemRadio as ImageView
        val info = state.info
        val cashback = info.cashback
        // Runs in every state, passing the plus card drawable as the default image for the info's
        // logo URL.
        ypayAccessoryImage.loadImage(info.logoUrl, defaultImage = R.drawable.ypay_ic_plus_card)

        when (val infoState = info.state) {
            is PlusCardInfo.State.Content -> {
                // Only the Content case reflects selection; the other cases pick a fixed radio
                // drawable or hide the icon.
                if (state.isSelected) {
                    ypayContactItemRadio.setImageDrawable(
                        context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked)
                    )
                } else {
                    ypayContactItemRadio.setImageDrawable(
                        context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
                    )
                }
                ypayContactItemRadio.isVisible = true

                ypayAccessoryImage.isVisible = true
                ypaySecondSubtitle.isGone = true
                // The badge shows the raw amount, so 50 becomes "50". With no cashback the badge
                // is removed from layout rather than left blank.
                if (cashback != null) {
                    ypayErrorIndicatorImage.text = cashback.amount.toString()
                    ypayErrorIndicatorImage.isVisible = true
                } else {
                    ypayErrorIndicatorImage.isGone = true
                }
                ypayFirstSubtitle.isGone = true
                ypayEditHandler.isGone = true
            }

            PlusCardInfo.State.NeedOpen -> {
                ypayContactItemRadio.isGone = true

                ypayAccessoryImage.isVisible = true
                // The title becomes the open label, and the second subtitle is shown only in this
                // case and in Error.
                ypayContactName.text = resources.getString(R.string.ypay_open)
                ypaySecondSubtitle.isVisible = true
                ypayErrorIndicatorImage.isGone = true
                if (cashback != null) {
                    ypayFirstSubtitle.setTextColor(context.getColor(R.color.ypay_static_cashback))
                    // The amount both picks the plural form and fills the format, so amounts of 1
                    // and 5 may use different wordings of the points string.
                    ypayFirstSubtitle.text = resources.getQuantityString(
                        R.plurals.ypay_plus_cashback_in_points,
                        cashback.amount,
                        cashback.amount
                    )
                    ypayFirstSubtitle.isVisible = true
                } else {
                    ypayFirstSubtitle.isGone = true
                }
                ypayEditHandler.isGone = true
            }

            is PlusCardInfo.State.Error -> {
                ypayContactItemRadio.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
                )
                ypayContactItemRadio.isGone = true

                ypayAccessoryImage.isVisible = true
                ypayContactName.text = context.getString(R.string.ypay_reload)
                ypaySecondSubtitle.isVisible = true
                ypayErrorIndicatorImage.isGone = true
                // Error text uses the negative colour, while Unavailable uses a grey and NeedOpen
                // a cashback colour, so each branch sets its own colour before its text.
                ypayFirstSubtitle.setTextColor(context.getColor(R.color.ypay_text_negative))
                ypayFirstSubtitle.text = context.getString(R.string.ypay_some_error)
                ypayFirstSubtitle.isVisible = true
                ypayEditHandler.isGone = true
            }

            is PlusCardInfo.State.Unavailable -> {
                ypayContactItemRadio.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_locked)
                )
                ypayContactItemRadio.isVisible = true

                ypayAccessoryImage.isVisible = true
                ypaySecondSubtitle.isGone = true
                ypayErrorIndicatorImage.isGone = true
                // The locked radio drawable and the unavailable text are shown together, and the
                // badge is hidden even when cashback exists.
                ypayFirstSubtitle.setTextColor(context.getColor(R.color.ypay_default_500))
                ypayFirstSubtitle.text = context.getString(R.string.ypay_card_unavailable)
                ypayFirstSubtitle.isVisible = true
                ypayEditHandler.isGone = true
            }

            PlusCardInfo.State.Loading -> {
                ypayContactItemRadio.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_disabled)
                )
                ypayContactItemRadio.isVisible = true

                ypayAccessoryImage.isVisible = true
                ypaySecondSubtitle.isGone = true
                ypayErrorIndicatorImage.isGone = true
                ypayFirstSubtitle.isGone = true
                // Loading is the only case that shows the shimmer; every other branch hides it.
                ypayEditHandler.isVisible = true
            }
        }

        // Stored only after all views are updated, so the property matches what was last drawn.
        // The qualifier is needed because the parameter of the same name shadows the property.
        this@DefaultPlusCardView.state = state
    }

    /**
     * Locking targets the inflated root, not this FrameLayout, so its effect depends on what
     * setLocked does to that layout's children.
     */
    fun setLocked(isLocked: Boolean) {
        (binding.rootView as ConstraintLayout).setLocked(isLocked)
    }

    /** A tap anywhere on the card runs [startPlusCardAction]. */
    fun setOnClickListener(startPlusCardAction: () -> Unit) {
        // A view keeps a single click listener, so each call replaces the lambda set by any
        // previous call.
        super.setOnClickListener(View.OnClickListener { startPlusCardAction() })
    }

}
