/*
 * Draws one slot of a CVV entry: a blinking cursor view and a text view that shows a dot, a brief
 * digit or nothing. Assigning `state` is the only way to change the slot. Its setter starts or
 * stops the cursor animation, sets visibility, text and color on both views, and then stores the
 * value. The `init` block runs the setter once so the views match the initial `Hidden` state.
 */
package com.yandex.payment.divkit.select

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.yandex.bricks.Hooks
import com.yandex.payment.sdk.divkit.databinding.PaymentsdkNumberViewBinding
import com.yandex.yazeka.R

class DivCvvNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing `true` attaches the inflated layout to this frame, so its cursor and number views
     * become children of this view.
     */
    private val binding = PaymentsdkNumberViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once at construction and used for `Visible` and `Number`; `Error` uses `Color.RED` and
     * `Success` uses `successColor`.
     */
    private val textColor =
        Hooks.resolveColor(R.attr.paymentsdk_cvv_input_text_color, binding.root.context.theme)
    private val successColor =
        ContextCompat.getColor(binding.root.context, R.color.paymentsdk_divkit_success_cvv_color)

    /**
     * The setter updates the views first and assigns `field` last, so `state` always holds the
     * value just applied.
     */
    var state: CvvNumberState = CvvNumberState.Dot.Hidden
        set(value) {
            // Together the two branches cover every state: the cursor states start the flash
            // animation, and all others cancel any animation running on the cursor.
            if (value is CvvNumberState.LastCursor || value == CvvNumberState.Dot.Cursor) {
                val animation = AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.paymentsdk_flash_animation
                )
                binding.paymentsdkNumberViewCursor.startAnimation(animation)
            } else if (
                value == CvvNumberState.Dot.Visible ||
                value == CvvNumberState.Dot.Error ||
                value == CvvNumberState.Dot.Hidden ||
                value == CvvNumberState.Dot.Success ||
                value is CvvNumberState.Number
            ) {
                binding.paymentsdkNumberViewCursor.animation?.cancel()
            }

            val color = textColor

            // `isInvisible` keeps a view's layout space, while `LastCursor` sets the number
            // `isGone` so it takes none.
            when {
                value == CvvNumberState.Dot.Visible -> {
                    with(binding) {
                        paymentsdkNumberViewCursor.isInvisible = true

                        paymentsdkNumberViewNumber.apply {
                            text = "·"
                            isVisible = true
                            setTextColor(color)
                        }
                    }
                }

                value == CvvNumberState.Dot.Hidden -> {
                    with(binding) {
                        paymentsdkNumberViewCursor.isInvisible = true
                        paymentsdkNumberViewNumber.isInvisible = true
                    }
                }

                value is CvvNumberState.Number -> {
                    with(binding) {
                        val textView = paymentsdkNumberViewNumber
                        textView.setTextColor(color)
                        paymentsdkNumberViewCursor.isInvisible = true
                        textView.isVisible = true
                        // The delayed runnable changes only the text after 200 ms and leaves color
                        // and visibility as they are.
                        textView.text = value.value
                        // Show the digit briefly, then mask it with a dot.
                        textView.postDelayed({ textView.text = "·" }, 200)
                    }
                }

                value == CvvNumberState.Dot.Error -> {

                    with(binding) {

                        paymentsdkNumberViewCursor.isInvisible = true
                        paymentsdkNumberViewNumber.apply {
                            isVisible = true
                            text = "·"
                            setTextColor(Color.RED)
                        }
                    }
                }

                value == CvvNumberState.Dot.Cursor -> {
                    binding.paymentsdkNumberViewCursor.isVisible = true
                    binding.paymentsdkNumberViewNumber.isInvisible = true
                }

                value is CvvNumberState.LastCursor -> {
                    // `LastCursor(false)` hides the cursor even though the flash animation was
                    // started above.
                    binding.paymentsdkNumberViewCursor.isVisible = value.isVisible
                    binding.paymentsdkNumberViewNumber.isGone = true
                }

                value == CvvNumberState.Dot.Success -> {
                    with(binding) {
                        paymentsdkNumberViewCursor.isInvisible = true
                        paymentsdkNumberViewNumber.apply {
                            isVisible = true
                            text = "·"
                            setTextColor(successColor)
                        }
                    }
                }
            }
            field = value
        }

    init {
        // Assigning the property to itself runs the custom setter with `Hidden`, so both views
        // start invisible instead of keeping their layout defaults.
        state = state
    }

    /**
     * `Dot` states are singletons matched with `==`; `Number` and `LastCursor` carry data and are
     * matched with `is`.
     */
    sealed class CvvNumberState {

        sealed class Dot : CvvNumberState() {
            object Cursor : Dot()
            object Visible : Dot()
            object Hidden : Dot()
            object Error : Dot()
            object Success : Dot()
        }

        class Number(val value: String) : CvvNumberState()

        class LastCursor(val isVisible: Boolean) : CvvNumberState()
    }
}
