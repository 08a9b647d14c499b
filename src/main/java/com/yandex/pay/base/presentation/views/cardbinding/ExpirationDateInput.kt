/*
 * A vertical card-form field for the expiration date. The inflated binding holds a text input, a
 * hint shown only while the input is empty, and a label whose colour marks the error state.
 * Callers opt into digit-only, four-character input through setInputFilters, switch the label
 * colour with showError and hideError, lock the label and input together, and push model values in
 * through setTextIfNew.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import com.yandex.pay.base.databinding.YpayViewExpirationDateInputBinding
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.yazeka.R

import java.util.Locale

class ExpirationDateInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = YpayViewExpirationDateInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // Sets the hint's starting visibility, because doAfterTextChanged only reacts to later
        // edits.
        binding.ypayExpirationDateInputTextHint.isVisible = binding.ypayExpirationDateInputText.text.isEmpty()

        binding.ypayExpirationDateInputText.doAfterTextChanged {
            binding.ypayExpirationDateInputTextHint.isVisible = it.isNullOrEmpty()
        }
    }

    fun setInputFilters() = with(binding) {
        // These filters replace any filters already on the input. Digits are filtered first and
        // the result is then cut to four characters, so pasting "12/25" leaves "1225".
        ypayExpirationDateInputText.filters = buildList {
            add(DigitsKeyListener(Locale.getDefault()))
            add(InputFilter.LengthFilter(EXPIRATION_DATE_SIZE))
        }.toTypedArray()
    }

    fun hideError(): Unit = with(binding) {
        ypayExpirationDateInputLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_secondary, context.theme),
        )
    }

    fun showError() {
        hideError()

        textFieldValue.isBlank()
        binding.ypayExpirationDateInputLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_negative, context.theme),
        )
    }

    fun setLocked(locked: Boolean) {
        with(binding.ypayExpirationDateInputLabel) {
            setLocked(locked)
            isClickable = false
        }
        binding.ypayExpirationDateInputText.setLocked(locked)
    }

    private var textFieldValue: String
        get() = binding.ypayExpirationDateInputText.text?.toString().orEmpty()
        set(value) = binding.ypayExpirationDateInputText.setText(value)

    internal fun setTextIfNew(text: String) {
        // Skipping an equal value avoids calling setText, which would move the cursor and re-run
        // the text-change listeners, such as the hint toggle.
        if (binding.ypayExpirationDateInputText.text.toString() != text) {
            binding.ypayExpirationDateInputText.setText(text)
        }
    }

    companion object {
        private const val EXPIRATION_DATE_SIZE = 4
    }
}
