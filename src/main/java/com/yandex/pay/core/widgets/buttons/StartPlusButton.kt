/*
 * Builds a button from an inflated layout and keeps its look in step with one state object. The
 * constructor inflates the layout, finds the icon, title container and title text by ID, and wraps
 * them in a binding. Only then does it read size and title from XML attributes and assign state,
 * because the state setter reads that binding. Each assignment to state restyles the view by
 * button state, shows either the icon or the title container by size, and sets the title text.
 */
package com.yandex.pay.core.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.browser.books.databinding.LibraryBookBinding
import com.yandex.pay.core.design.`R$styleable`
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.quark.utils.CircleOutlineProvider
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * Yandex Pay Plus button: the full size shows the title container, the compact size only the icon.
 */
public class StartPlusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the three child views found in init; the state setter casts its previewAuthor,
     * previewTitle and preview fields to TextView, LinearLayout and ImageView.
     */
    public val binding: LibraryBookBinding

    @Volatile
    public var state: StartPlusButtonStateView = StartPlusButtonStateView.DEFAULT_STATE
        set(value) {
            // The new value is stored before it is applied, and nothing compares it with the old
            // one, so assigning an equal state restyles the view again.
            field = value
            val logoView = binding.previewAuthor as TextView
            // Any buttonState other than 1, 2 or 3 throws, after field already holds the new
            // value.
            when (value.buttonState) {
                // enabled
                1 -> {
                    logoView.setTextColor(context.getColor(R.color.ypay_static_black))
                    background = getCompatDrawable(R.color.ypay_skeleton_static, this)
                    isEnabled = true
                    isClickable = true
                    // Clearing the foreground removes any shimmer that an earlier loading state
                    // left running.
                    foreground = null
                }
                // disabled
                2 -> {
                    logoView.setTextColor(context.getColor(R.color.ypay_text_quaternary))
                    isEnabled = false
                    isClickable = false
                    foreground = null
                }
                // loading
                3 -> {
                    // Loading uses the tertiary text color when isInverseColors is true and the
                    // inverted variant when it is false.
                    logoView.setTextColor(
                        context.getColor(
                            if (value.isInverseColors) {
                                R.color.ypay_text_tertiary
                            } else {
                                R.color.ypay_text_tertiary_inverted
                            }
                        )
                    )
                    isClickable = false
                    // Each loading assignment creates and starts a fresh shimmer, which stays as
                    // the foreground until an enabled or disabled state clears it.
                    val shimmer = AnimatedVectorDrawableCompat.create(
                        context,
                        R.drawable.ypay_bg_button_shimmer
                    )
                    foreground = shimmer
                    shimmer!!.start()
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Exactly one of the title container and the icon is visible after any assignment.
            when (value.size) {
                StartPlusButtonStateView.Size.FULL -> {
                    (binding.previewTitle as LinearLayout).visibility = View.VISIBLE
                    (binding.preview as ImageView).hide()
                }
                StartPlusButtonStateView.Size.COMPACT -> {
                    (binding.previewTitle as LinearLayout).hide()
                    (binding.preview as ImageView).visibility = View.VISIBLE
                }
            }
            logoView.text = value.titleText
        }

    init {
        // With this as root, the layout's children attach directly to the button, so the IDs below
        // are looked up on this.
        LayoutInflater.from(context).inflate(R.layout.ypay_start_plus_button, this)

        // A missing required child fails construction with a NullPointerException naming the
        // resource.
        val plateLogo = ViewBindings.findChildViewById<View>(this, R.id.icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.icon)
            )
        val logoContainer = ViewBindings.findChildViewById<View>(this, R.id.yPayContainerPlusButton) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yPayContainerPlusButton)
            )
        val titleView = ViewBindings.findChildViewById<View>(this, R.id.yPayTitleText) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yPayTitleText)
            )
        // Must be assigned before the state assignment below, because the setter dereferences
        // binding.
        binding = LibraryBookBinding(this, plateLogo, logoContainer, titleView)

        // The state assignment below runs the enabled branch for the default buttonState 1, which
        // sets the background again.
        background = getCompatDrawable(R.drawable.ypay_box_bg_plus_button, this)

        // Keeps buttonState, sublineText and isInverseColors from DEFAULT_STATE; only size and
        // title come from XML.
        val currentState = state
        // An absent title attribute yields null, which becomes an empty string; each typed array
        // is recycled in finally.
        val title: String = context.obtainStyledAttributes(attrs, `R$styleable`.MainButton, 0, 0).let {
            try {
                it.getString(2)
            } finally {
                it.recycle()
            }
        } ?: ""
        // Defaults to 0, so a button without the attribute is FULL; 1 gives COMPACT by position in
        // Size.entries.
        val sizeIndex: Int = context.obtainStyledAttributes(attrs, `R$styleable`.MainButton, 0, 0).let {
            try {
                it.getInt(1, 0)
            } finally {
                it.recycle()
            }
        }
        val size: StartPlusButtonStateView.Size? = StartPlusButtonStateView.Size.entries.getOrNull(sizeIndex)
        // Any other value, such as 2 or -1, makes getOrNull return null and construction fails
        // with IllegalArgumentException.
        requireNotNull(size) { "Unsupported size: $sizeIndex" }
        state = StartPlusButtonStateView(
            buttonState = currentState.buttonState,
            size = size,
            titleText = title,
            sublineText = currentState.sublineText,
            isInverseColors = currentState.isInverseColors
        )

        // Clips drawing to the outline that the provider reports for this view.
        clipToOutline = true
        outlineProvider = CircleOutlineProvider(this)
    }
}
