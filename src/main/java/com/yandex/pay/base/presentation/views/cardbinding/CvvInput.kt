/*
 * Wraps a CVV text field together with a hint that shows only while the field is empty, and a
 * label whose color marks the error state. A text listener keeps the hint's visibility in step
 * with the content. Error changes are reported through onError: a message on showError and null on
 * hideError.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener

import com.yandex.pay.base.databinding.YpayViewCvnInputBinding
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.yazeka.R

@SuppressLint("ViewConstructor")
public class CvvInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Receives the error text from showError and null from hideError.
     */
    public var onError: ((String?) -> Unit)? = null

    /**
     * Has no backing field; reads and writes go straight to the text field.
     */
    private var textFieldValue: String
        set(value) {
            binding.ypayCvnInputText.setText(value)
        }
        get() = binding.ypayCvnInputText.text.toString()

    public val binding: YpayViewCvnInputBinding

    init {
        inflate(context, R.layout.ypay_view_cvn_input, this)
        binding = YpayViewCvnInputBinding.bind(this)
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Sets the starting visibility here, because the listener below fires only on later edits.
        binding.ypayCvnInputTextHint.isVisible = binding.ypayCvnInputText.text.isEmpty()

        binding.ypayCvnInputText.addTextChangedListener(
            afterTextChanged = { binding.ypayCvnInputTextHint.isVisible = it.isNullOrEmpty() }
        )
    }

    /**
     * Skips setText when the text is unchanged, so text watchers such as the hint listener do not
     * fire. For example, "123" over "123" does nothing.
     */
    internal fun setTextIfNew(text: String) = with(binding) {
        if (ypayCvnInputText.text.toString() == text) {
            return@with
        }
        ypayCvnInputText.setText(text)
    }

    public fun showError() {
        // Runs first, so onError gets null and then the message.
        hideError()
        binding.ypayCvnInputLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_negative, context.theme)
        )
        onError?.invoke(resources.getString(R.string.ypay_addcard_input_cvv_wrong))
    }

    public fun hideError() {
        binding.ypayCvnInputLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_secondary, context.theme)
        )
        onError?.invoke(null)
    }

    /**
     * Inside run the receiver is the label, so isClickable applies to it. It is set after
     * setLocked, so the label ends up not clickable whatever the lock call did.
     */
    public fun setLocked(locked: Boolean) = with(binding) {
        ypayCvnInputLabel.run {
            ypayCvnInputLabel.setLocked(locked)
            isClickable = false
        }
        ypayCvnInputText.setLocked(locked)
    }

    public fun setSecurityCodeType(@StringRes type: Int) {
        // An invalid resource id makes getString throw Resources.NotFoundException.
        binding.ypayCvnInputLabel.text = resources.getString(type)
    }
}
