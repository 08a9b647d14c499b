/*
 * Renders a button whose whole look comes from one MainButtonStateView value: assigning state
 * restyles text colours, background, foreground, enabled and clickable flags, and which child
 * views are shown. Construction inflates the layout, binds four child views by ID, reads three
 * styled attributes, then assigns state once so the setter applies them. The binding must exist
 * before that first assignment because the setter uses it. updateState changes only the button
 * state and skips the setter when the value is unchanged, and drawing is clipped to the outline
 * from CircleOutlineProvider.
 */
package com.yandex.pay.core.widgets.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewbinding.ViewBindings

import com.yandex.pay.core.widgets.databinding.YpayViewMainButtonBinding
import com.yandex.pay.core.design.`R$styleable`
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.quark.utils.CircleOutlineProvider
import com.yandex.yazeka.R

class MainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Volatile makes a write visible to reads on other threads, but the setter itself updates
     * views, so assignments belong on the main thread.
     */
    @Volatile
    var state: MainButtonStateView = MainButtonStateView.DEFAULT_STATE
        set(mainButtonStateView) {
            // The field is stored first so that the later reads of state inside this setter see
            // the new isInverseColors.
            field = mainButtonStateView
            when (mainButtonStateView.buttonState) {
                // Header colour and background both depend on isInverseColors, with the branches
                // in opposite order. Clearing the foreground removes any shimmer left from
                // LOADING.
                MainButtonStateView.ButtonState.ENABLED -> {
                    (binding.bannerHeader as TextView).setTextColor(
                        context.getColor(
                            if (state.isInverseColors) {
                                R.color.ypay_text_primary
                            } else {
                                R.color.ypay_text_primary_inverted
                            },
                        ),
                    )
                    (binding.bannerBody as TextView).setTextColor(context.getColor(R.color.ypay_text_secondary_inverted))
                    background = getCompatDrawable(
                        if (state.isInverseColors.not()) {
                            R.drawable.ypay_box_bg_main_button
                        } else {
                            R.drawable.ypay_box_bg_main_button_inverted
                        },
                        this,
                    )
                    isEnabled = true
                    isClickable = true
                    foreground = null as Drawable?
                }
                // The background is left as it was; only the text is greyed and input is turned
                // off.
                MainButtonStateView.ButtonState.DISABLED -> {
                    (binding.bannerHeader as TextView).setTextColor(context.getColor(R.color.ypay_text_quaternary))
                    (binding.bannerBody as TextView).setTextColor(context.getColor(R.color.ypay_text_quaternary))
                    isEnabled = false
                    isClickable = false
                    foreground = null as Drawable?
                }
                // isEnabled and the body colour keep their previous values; only clicks are
                // blocked. create can return null, in which case the foreground is cleared and no
                // animation starts.
                MainButtonStateView.ButtonState.LOADING -> {
                    (binding.bannerHeader as TextView).setTextColor(
                        context.getColor(
                            if (state.isInverseColors) {
                                R.color.ypay_text_tertiary
                            } else {
                                R.color.ypay_text_tertiary_inverted
                            },
                        ),
                    )
                    isClickable = false
                    val shimmer = AnimatedVectorDrawableCompat.create(
                        context,
                        R.drawable.ypay_bg_button_shimmer,
                    )
                    foreground = shimmer
                    shimmer?.start()
                }
            }
            // FULL shows the banner root and hides the close icon; SHORT does the reverse.
            when (mainButtonStateView.size) {
                MainButtonStateView.Size.FULL -> {
                    (binding.bannerRoot as LinearLayout).visibility = View.VISIBLE
                    (binding.bannerClose as ImageView).hide()
                }
                MainButtonStateView.Size.SHORT -> {
                    (binding.bannerRoot as LinearLayout).hide()
                    (binding.bannerClose as ImageView).visibility = View.VISIBLE
                }
            }
            (binding.bannerHeader as TextView).text = mainButtonStateView.titleText
            // A null subline hides the body with GONE, so it takes no layout space; otherwise its
            // text is set and it is shown.
            mainButtonStateView.sublineText.let { sublineText ->
                if (sublineText == null) {
                    (binding.bannerBody as TextView).visibility = View.GONE
                } else {
                    (binding.bannerBody as TextView).text = sublineText
                    (binding.bannerBody as TextView).visibility = View.VISIBLE
                }
            }
        }
    /**
     * Set once in init; the state setter dereferences it, so state must not be assigned before
     * this is initialised.
     */
    private val binding: YpayViewMainButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ypay_view_main_button, this)
        // Each required child is looked up in turn, and missingId is advanced before each lookup
        // so the exception names the first ID not found. For example, if the icon exists but the
        // container does not, the message names ypay_container_mainbutton.
        binding = run {
            // Tracks the view that is looked up, for the error message
            var missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(this, missingId)
            if (icon != null) {
                missingId = R.id.ypay_container_mainbutton
                val container = ViewBindings.findChildViewById<LinearLayout>(this, missingId)
                if (container != null) {
                    missingId = R.id.ypay_title_subtext
                    val subtitle = ViewBindings.findChildViewById<TextView>(this, missingId)
                    if (subtitle != null) {
                        missingId = R.id.ypay_title_text
                        val title = ViewBindings.findChildViewById<TextView>(this, missingId)
                        if (title != null) {
                            return@run YpayViewMainButtonBinding(this, icon, container, subtitle, title)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // Default background, which the state setter may replace when the state is ENABLED.
        background = getCompatDrawable(R.drawable.ypay_box_bg_main_button, this)
        // Each attribute is read from its own TypedArray, which is recycled in finally even if
        // reading throws. A missing title becomes an empty string.
        var stateText = context.obtainStyledAttributes(
            attrs,
            `R$styleable`.MainButton,
            0,
            0,
        ).run {
            try {
                // title text attribute
                this.getString(2)
            } finally {
                this.recycle()
            }
        } ?: ""
        // The default 0 maps to the first Size entry; any value past the last entry throws
        // IllegalStateException through error.
        var size = context.obtainStyledAttributes(
            attrs,
            `R$styleable`.MainButton,
            0,
            0,
        ).run {
            try {
                // size attribute
                this.getInt(1, 0)
            } finally {
                this.recycle()
            }
        }.let { int -> MainButtonStateView.Size.values().getOrNull(int) ?: error("Unsupported size: $int") }
        var isInverseColors = context.obtainStyledAttributes(
            attrs,
            `R$styleable`.MainButton,
            0,
            0,
        ).run {
            try {
                // inverse colors attribute
                this.getBoolean(0, false)
            } finally {
                this.recycle()
            }
        }

        // Copying keeps the current button state and subline while replacing the three
        // attribute-derived fields; this assignment runs the setter, which applies everything at
        // once.
        state = state.copy(
            size = size,
            titleText = stateText,
            isInverseColors = isInverseColors,
        )

        // Together with the outline provider, this clips all drawing, including the shimmer
        // foreground, to the outline shape.
        clipToOutline = true

        outlineProvider = CircleOutlineProvider(this)
    }

    fun updateState(
        buttonState: MainButtonStateView.ButtonState,
    ) {
        // An equal button state returns early, so repeated calls neither restart the shimmer nor
        // reapply styling. Size or text changes have to go through state directly.
        if (state.buttonState == buttonState) return
        val newState = state.copy(buttonState = buttonState)
        state = newState
    }

    /** The same, with the state given by its number: 1 enabled, 2 disabled, 3 loading. */
    fun updateState(buttonState: Int) = updateState(MainButtonStateView.ButtonState.entries[buttonState - 1])
}
