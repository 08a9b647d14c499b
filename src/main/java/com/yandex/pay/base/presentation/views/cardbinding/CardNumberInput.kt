package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import com.yandex.pay.base.databinding.YpayViewCardNumberInputBinding
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.yazeka.R

/**
 * The card number field: the full number, and a masked copy that shows its last digits.
 */
class CardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: YpayViewCardNumberInputBinding

    /** No stored value: reads and writes go straight to the masked field. */
    var textFieldValueMasked: String
        set(value) {
            binding.ypayPanInputTextMasked.setText(value)
        }
        get() = binding.ypayPanInputTextMasked.text.toString()

    init {
        inflate(context, R.layout.ypay_view_card_number_input, this)
        binding = YpayViewCardNumberInputBinding(
            this,
            findViewById(R.id.ypayPanInputLabel),
            findViewById(R.id.ypayPanInputText),
            findViewById(R.id.ypayPanInputTextHint),
            findViewById(R.id.ypayPanInputTextMasked),
        )
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The listener fires only on later edits, so the hint is synced to the initial text here.
        binding.ypayPanInputTextHint.isVisible = binding.ypayPanInputText.text.isEmpty()
        binding.ypayPanInputText.doAfterTextChanged {
            binding.ypayPanInputTextHint.isVisible = it.isNullOrEmpty()
        }
    }

    /** An equal number is skipped, so text listeners don't fire and the cursor doesn't move. */
    fun setCardNumberIfNew(cardNumber: String) = with(binding) {
        if (ypayPanInputText.text.toString() == cardNumber) {
            return@with
        }
        ypayPanInputText.setText(cardNumber)
    }

    /** As the expiry and CVV inputs do: the label turns negative-coloured. */
    fun showError() {
        binding.ypayPanInputLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_negative, context.theme),
        )
    }

    fun hideError() {
        binding.ypayPanInputLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_secondary, context.theme),
        )
    }

    fun setLocked(locked: Boolean) = with(binding) {
        ypayPanInputLabel.setLocked(locked)
        // The label stays non-clickable whether locked or not.
        ypayPanInputLabel.isClickable = false
        ypayPanInputText.setLocked(locked)
        ypayPanInputTextMasked.setLocked(locked)
    }
}
