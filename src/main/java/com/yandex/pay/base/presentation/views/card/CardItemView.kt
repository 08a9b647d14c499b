/*
 * Builds a card list row by wrapping a ConstraintLayout in a FrameLayout and inflating the card
 * item layout into it, with a fixed height and side margins. The constructor looks up the required
 * children, fails at once if any is absent, and then makes the inner layout a clickable, focusable
 * ripple surface. Callers push state through update with a Card. That sets the masked number,
 * starts an asynchronous logo load, and switches the radio icon, status visibility, clickability,
 * background and accessibility flags by accessory type. Click listeners are attached to
 * binding.bannerRoot rather than to this FrameLayout.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.request.ImageRequest

import com.yandex.pay.base.databinding.YpayViewCardListItemCardBinding
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.core.design.coil.ImageLoaderProvider
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClassInfo
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * UI for displaying card's information from a [Card] object state.
 * The card's accessory type also sets the accessibility info according to it.
 */
internal class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned once in init from the inner layout and its four looked-up children, so every method
     * after construction can use it.
     */
    private val binding: YpayViewCardListItemCardBinding

    init {
        val view = ConstraintLayout(context)
        // Height comes from a dimension resource, so each row keeps the same height whatever its
        // content.
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ypay_card_item_height),
        ).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            setMargins(margin, 0, margin, 0)
        }
        this.addView(view)

        // Inflating with the inner layout as root attaches the layout's children to it, which is
        // why the lookups below search view.
        LayoutInflater.from(context).inflate(R.layout.ypay_view_card_list_item_card, view)

        // Every required child of the inflated layout must be present
        val cardError = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_error) as TextView?
        val cardImage = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_item_image) as ImageView?
        val cardRadio = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_item_radio) as ImageView?
        val cardTitle = ViewBindings.findChildViewById<View>(view, R.id.ypay_card_title) as TextView?
        if (cardError == null || cardImage == null || cardRadio == null || cardTitle == null) {
            // Only the first missing ID is reported, checked in the order error, image, radio,
            // title. For example, if both image and title are absent, the message names the image
            // ID.
            val missingId = when {
                cardError == null -> R.id.ypay_card_error
                cardImage == null -> R.id.ypay_card_item_image
                cardRadio == null -> R.id.ypay_card_item_radio
                else -> R.id.ypay_card_title
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        binding = YpayViewCardListItemCardBinding(view, cardError, cardImage, cardRadio, cardTitle)
        // Setting the ripple as foreground draws it over the content instead of replacing a
        // background.
        view.foreground = view.getCompatDrawable(R.drawable.ypay_ripple_card)
        view.isClickable = true
        view.isFocusable = true
    }

    /**
     * update toggles clickability on bannerRoot, so a listener placed there stops receiving clicks
     * in the Locked state.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.bannerRoot.setOnClickListener(listener)
    }

    private fun setCardLogo(card: Card) {
        val placeholder = R.drawable.ypay_ic_unknown_bank
        // With a logo, the link is picked for the current dark-mode setting and the placeholder
        // shows until the load finishes. Without a logo, the placeholder resource itself is
        // loaded.
        card.bankLogo?.let { bankLogo ->
            val isDarkMode = resources.isDarkMode()
            (binding.rootView as ImageView).run {
                // enqueue returns before loading, so the image may change after update has
                // returned.
                ImageLoaderProvider.INSTANCE.getImageLoader(context).enqueue(
                    ImageRequest.Builder(context).apply {
                        data(bankLogo.getLink(isDarkMode))
                        placeholder(placeholder)
                        target(this@run)
                    }.build()
                )
            }
        } ?: run {
            (binding.rootView as ImageView).run {
                ImageLoaderProvider.INSTANCE.getImageLoader(context).enqueue(
                    ImageRequest.Builder(context).apply {
                        data(placeholder)
                        target(this@run)
                    }.build()
                )
            }
        }
    }

    /**
     * Reapplies every visible property on each call, so a reused row carries nothing over from the
     * previous card.
     */
    fun update(card: Card) {
        val bannerLayout = binding.bannerRoot as ConstraintLayout
        val bannerStatus = binding.bannerBody as TextView
        val bannerCheckBox = binding.bannerClose as ImageView
        // Reset to clickable first; only the Locked branch turns it off again.
        bannerLayout.isClickable = true
        (binding.bannerHeader as TextView).run {
            visibility = View.VISIBLE
            text = card.maskedCard
            contentDescription = card.accessibilityDescription
        }
        (binding.rootView as ImageView).visibility = View.VISIBLE
        setCardLogo(card)

        // Each branch sets the same properties: icon, status visibility, clickability, background
        // and accessibility flags. Switching state therefore leaves no stale value behind.
        when (card.accessoryType) {
            AccessoryType.Unselected ->
                bannerCheckBox.run {
                    setImageDrawable(resources.getDrawable(R.drawable.ypay_ic_card_item_radio_not_checked, context.theme))
                    bannerStatus.hide()
                    bannerLayout.isClickable = true
                    // Null clears the background that an earlier Selected state may have set.
                    bannerLayout.background = null
                    // Reports the row as a button to accessibility services, with isSelected and
                    // isEnabled matching the visual state.
                    setAccessibilityNodeClassInfo(bannerLayout) { compat ->
                        compat.className = "android.widget.Button"
                        compat.isSelected = false
                        compat.isEnabled = true
                    }
                }
            AccessoryType.Locked ->
                bannerCheckBox.run {
                    setImageDrawable(resources.getDrawable(R.drawable.ypay_ic_card_item_radio_locked, context.theme))
                    // Locked is the only state that shows the status text and disables both clicks
                    // and the accessibility node.
                    bannerStatus.visibility = View.VISIBLE
                    bannerLayout.isClickable = false
                    bannerLayout.background = null
                    setAccessibilityNodeClassInfo(bannerLayout) { compat ->
                        compat.className = "android.widget.Button"
                        compat.isSelected = false
                        compat.isEnabled = false
                    }
                }
            AccessoryType.Selected ->
                bannerCheckBox.run {
                    setImageDrawable(resources.getDrawable(R.drawable.ypay_ic_card_item_radio_checked, context.theme))
                    bannerStatus.hide()
                    bannerLayout.isClickable = true
                    // Selected is the only state that sets a background drawable.
                    bannerLayout.background = resources.getDrawable(R.drawable.ypay_bg_selected_card, context.theme)
                    setAccessibilityNodeClassInfo(bannerLayout) { compat ->
                        compat.className = "android.widget.Button"
                        compat.isSelected = true
                        compat.isEnabled = true
                    }
                }
        }
    }

    /**
     * Chooses the radio icon and the interaction rules that update applies.
     */
    enum class AccessoryType {
        Unselected,
        Locked,
        Selected,
    }

    /**
     * Snapshot passed to update. A null bankLogo makes setCardLogo load only the unknown-bank
     * placeholder.
     */
    data class Card(
        val accessoryType: AccessoryType,
        val name: String,
        val maskedCard: String,
        val bankLogo: BankLogo?,
        val accessibilityDescription: String,
    )
}
