/*
 * Bottom bar that inflates a layout holding a main button and a text view, keeps a binding to it,
 * and forwards button taps to a replaceable callback.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.yandex.pay.base.databinding.YpayViewBottomBarBinding
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.yazeka.R

internal class ButtonBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Invoked on each main-button tap; while it is null, taps do nothing.
     */
    public var onMainButtonClick: (() -> Unit)? = null

    val binding: YpayViewBottomBarBinding

    /**
     * Reads and writes the title inside the button's state object; the setter assigns a copied
     * state rather than changing it in place, so the button receives a fresh state value.
     */
    public var mainButtonTitle: String
        get() = binding.ypayButton.state.titleText
        set(value) {
            binding.ypayButton.state = binding.ypayButton.state.copy(titleText = value)
        }

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // this frame's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.ypay_view_bottom_bar, this, false)
        addView(view)
        val button = ViewBindings.findChildViewById<MainButton>(view, R.id.ypay_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypay_button)
            )
        // Looked up only to fail fast with the resource name if the layout lacks it; the result is
        // not kept.
        ViewBindings.findChildViewById<TextView>(view, R.id.ypay_protected_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypay_protected_text)
            )
        binding = YpayViewBottomBarBinding(view as ConstraintLayout, button, 0)
        button.setOnClickListener { onMainButtonClick?.invoke() }
        // Reported to accessibility services as a plain Button.
        button.setAccessibilityNodeClass(Button::class.java)
    }
}
