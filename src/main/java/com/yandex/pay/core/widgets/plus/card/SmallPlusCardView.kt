/*
 * SmallPlusCardView inflates a small card layout into itself, checks its required children once
 * into a binding, and redraws them from a PlusCardStateView through render(). Each render call
 * picks the background, cashback badge, subtitle text and icon, and shimmer visibility from the
 * card's state, then stores the state it drew. ClickListener reads that stored state when a click
 * arrives and routes it to a load, need-open or open callback. Because init renders the default
 * state, state is set before any click can read it.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.browser.books.databinding.LibraryBookMenuBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.CashbackBadgeView
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

internal class SmallPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Inflates the layout and looks up every required child, failing with the id of the first missing one.
    val binding: LibraryBookMenuBinding = run {
        // Passing this as the parent with attachToRoot false gives the inflated root layout params
        // from this FrameLayout; addView on the next line then attaches it as a child.
        val view = LayoutInflater.from(context).inflate(R.layout.ypay_view_plus_card_small, this, false)
        addView(view)
        // missingId is advanced just before each lookup, so when a lookup fails it still holds the
        // id of that first absent view; later views are never looked up.
        var missingId = R.id.ypayPlusCardSmallBackground
        val background = ViewBindings.findChildViewById<View>(view, R.id.ypayPlusCardSmallBackground)
        if (background != null) {
            missingId = R.id.ypayPlusCardSmallBadge
            val badge = ViewBindings.findChildViewById<View>(view, R.id.ypayPlusCardSmallBadge) as CashbackBadgeView?
            if (badge != null) {
                missingId = R.id.ypayPlusCardSmallContainerSubtitle
                val containerSubtitle =
                    ViewBindings.findChildViewById<View>(view, R.id.ypayPlusCardSmallContainerSubtitle) as LinearLayout?
                if (containerSubtitle != null) {
                    // The inflated root must be a ConstraintLayout; this cast is unchecked and
                    // throws ClassCastException otherwise, not the NullPointerException below.
                    val root = view as ConstraintLayout
                    missingId = R.id.ypayPlusCardSmallLogo
                    val logo = ViewBindings.findChildViewById<View>(view, R.id.ypayPlusCardSmallLogo) as ImageView?
                    if (logo != null) {
                        missingId = R.id.ypayPlusCardSmallSubtitle
                        val subtitle = ViewBindings.findChildViewById<View>(view, R.id.ypayPlusCardSmallSubtitle) as TextView?
                        if (subtitle != null) {
                            missingId = R.id.ypayPlusCardSmallTitle
                            // The title only has to be present; it is not kept in the binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.ypayPlusCardSmallTitle) as TextView? != null) {
                                missingId = R.id.ypayShimmerBalance
                                val shimmer =
                                    ViewBindings.findChildViewById<View>(view, R.id.ypayShimmerBalance) as ShimmerFrameLayout?
                                if (shimmer != null) {
                                    return@run LibraryBookMenuBinding(
                                        root,
                                        background,
                                        badge,
                                        containerSubtitle,
                                        logo,
                                        subtitle,
                                        shimmer,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:type/entry name of missingId for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Assigned only at the end of render, so it holds the last state fully drawn; reading it
     * before the first render throws UninitializedPropertyAccessException.
     */
    lateinit var state: PlusCardStateView

    init {
        // Initializers and init blocks run in declaration order, so binding already exists here;
        // moving this block above binding would make render read an uninitialized property.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    fun render(state: PlusCardStateView) {
        val binding = binding
        val logo = binding.resetProgress as ImageView
        val badge = binding.play as CashbackBadgeView
        val progress = binding.stop as ShimmerFrameLayout
        val containerSubtitle = binding.rootView as LinearLayout
        val subtitle = binding.share as TextView
        val background = binding.markFinished
        val info = state.info
        val cashback = info.cashback
        // The logo is loaded for every state, before the state branch, so no branch has to repeat
        // it.
        logo.loadImage(info.logoUrl, R.drawable.ypay_ic_plus_card)
        // Views keep whatever the previous render set, so each branch sets the background, badge
        // visibility, subtitle container visibility and shimmer visibility for itself.
        when (val cardState = info.state) {
            is PlusCardInfo.State.Content -> {
                // Only the Content state shows the selected background; every other branch always
                // uses the plain container drawable.
                if (state.isSelected) {
                    background.background = context.getCompatDrawable(R.drawable.ypay_box_main_container_selected)
                } else {
                    background.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
                }
                if (cashback != null) {
                    // The badge shows the amount as plain text, for example an amount of 5 becomes
                    // "5"; with no cashback the badge is hidden instead.
                    badge.text = cashback.amount.toString()
                    badge.isVisible = true
                } else {
                    badge.isVisible = false
                }
                // Clears any arrow or refresh icon left on the subtitle by an earlier NeedOpen or
                // Error render.
                subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                containerSubtitle.isVisible = false
                progress.isVisible = false
            }

            is PlusCardInfo.State.NeedOpen -> {
                background.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
                if (cashback != null) {
                    badge.text = cashback.amount.toString()
                    badge.isVisible = true
                } else {
                    badge.isVisible = false
                }
                containerSubtitle.isVisible = true
                subtitle.text = context.getString(R.string.ypay_open)
                subtitle.setTextColor(context.getColor(R.color.ypay_default_500))
                subtitle.isVisible = true
                // The int overload takes a resource id, so the arrow goes in the right slot with
                // its intrinsic size; 0 in the other slots means no drawable.
                subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.drawable.ypay_ic_arrow_short, 0)
                progress.isVisible = false
            }

            is PlusCardInfo.State.Error -> {
                background.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
                badge.isVisible = false
                containerSubtitle.isVisible = true
                subtitle.text = context.getString(R.string.ypay_button_error_message_short)
                subtitle.setTextColor(context.getColor(R.color.ypay_text_negative))
                subtitle.isVisible = true
                // The Drawable overload is used here so the refresh icon can be tinted with the
                // negative text color first; if getCompatDrawable returns null, the subtitle gets
                // no icon.
                subtitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context.getCompatDrawable(R.drawable.ypay_ic_refresh)?.apply {
                        setTint(context.getColor(R.color.ypay_text_negative))
                    },
                    null,
                )
                progress.isVisible = false
            }

            is PlusCardInfo.State.Unavailable -> {
                background.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
                badge.isVisible = false
                containerSubtitle.isVisible = true
                subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                subtitle.text = context.getString(R.string.ypay_card_unavailable)
                subtitle.isVisible = true
                progress.isVisible = false
            }

            is PlusCardInfo.State.Loading -> {
                background.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
                containerSubtitle.isVisible = true
                subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                badge.isVisible = false
                subtitle.isVisible = false
                // While loading, the shimmer takes the place of the subtitle, which is hidden, and
                // the badge is hidden too.
                progress.isVisible = true
            }
        }

        // Stored after all views are updated, so ClickListener always acts on what is currently
        // drawn.
        this.state = state
    }

    // Dispatches a click on the card to the callback that matches its current state.
    class ClickListener(
        private val view: SmallPlusCardView,
        private val loadCallback: (PlusCardInfo.Id?) -> Unit,
        private val needOpenCallback: () -> Unit,
        private val openCallback: (PlusCardInfo.Id?) -> Unit
    ) : View.OnClickListener {

        /**
         * The state is read at click time, not when the listener is built, so later render calls
         * change what a click does; the clicked view v is not used.
         */
        override fun onClick(v: View) {
            val state = view.state
            val info = state.info
            val cardState = info.state
            when (cardState) {
                is PlusCardInfo.State.Content -> {
                    // A Content card with a null cardId ignores the click.
                    info.cardId?.let { cardId ->
                        openCallback.invoke(cardId)
                    }
                }
                is PlusCardInfo.State.Error -> {
                    // Only card syncing errors trigger a retry; other errors do nothing on click.
                    when (cardState.errorType) {
                        // The retry passes the current cardId, which may be null; loadCallback
                        // accepts a nullable id.
                        PlusCardInfo.State.ERROR_SYNCING_CARD -> loadCallback.invoke(view.state.info.cardId)
                        PlusCardInfo.State.OTHER -> Unit
                    }
                }
                is PlusCardInfo.State.Loading -> Unit
                is PlusCardInfo.State.NeedOpen -> needOpenCallback.invoke()
                is PlusCardInfo.State.Unavailable -> Unit
            }
        }
    }
}
