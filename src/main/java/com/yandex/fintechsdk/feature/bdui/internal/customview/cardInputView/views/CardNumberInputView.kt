/*
 * Card number input laid out as a vertical LinearLayout that inflates its own layout and binds
 * four children by hand: a label, the editable number field, a hint and a masked field. The
 * binding is assembled in init before anything else uses it, and a missing child aborts
 * construction with that child's resource name. The hint is shown only while the number field is
 * empty. Number writes are skipped when the digits are already present, and locking applies to the
 * label and both fields together.
 */
package com.yandex.fintechsdk.feature.bdui.internal.customview.cardInputView.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import com.yandex.fintechsdk.feature.bdui.api.databinding.FinsdkViewCardNumberInputBinding
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.yazeka.R

internal class CardNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // region View Binding

    internal val binding: FinsdkViewCardNumberInputBinding

    init {
        // Inflating with this view as the root attaches the children directly to it, which the
        // findChildViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.finsdk_view_card_number_input, this)
        val label = ViewBindings.findChildViewById<TextView>(this, R.id.finsdkPanInputLabel)
            ?: throwMissingView(R.id.finsdkPanInputLabel)
        val text = ViewBindings.findChildViewById<EditText>(this, R.id.finsdkPanInputText)
            ?: throwMissingView(R.id.finsdkPanInputText)
        val hint = ViewBindings.findChildViewById<TextView>(this, R.id.finsdkPanInputTextHint)
            ?: throwMissingView(R.id.finsdkPanInputTextHint)
        val masked = ViewBindings.findChildViewById<EditText>(this, R.id.finsdkPanInputTextMasked)
            ?: throwMissingView(R.id.finsdkPanInputTextMasked)
        binding = FinsdkViewCardNumberInputBinding(this, label, text, hint, masked)

        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Sets the initial hint state, since the listener below fires only on later edits.
        binding.finsdkPanInputTextHint.isVisible = binding.finsdkPanInputText.text.isEmpty()

        binding.finsdkPanInputText.doAfterTextChanged {
            // Null or empty text shows the hint, and any character hides it.
            binding.finsdkPanInputTextHint.isVisible = it.isNullOrEmpty()
        }
    }

    /**
     * Returning Nothing lets this sit on the right of the elvis operators in init, and
     * getResourceName puts a readable id into the message.
     */
    private fun throwMissingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // endregion

    // region Public API & Properties

    private var textFieldValue: String
        get() = binding.finsdkPanInputText.text.toString()
        set(value) {
            binding.finsdkPanInputText.setText(value)
        }

    /**
     * Reading keeps only digits, so a masked text of "1234 5678" reads as "12345678". Writing
     * stores the given string unchanged.
     */
    internal var textFieldValueMasked: String
        get() = binding.finsdkPanInputTextMasked.text?.filter { it.isDigit() }?.toString().orEmpty()
        set(value) {
            binding.finsdkPanInputTextMasked.setText(value)
        }

    /**
     * The current text has its spaces removed before comparing, so a field showing "1234 5678" is
     * not rewritten by "12345678". The incoming value itself is not stripped, so "1234 5678"
     * passed in still triggers a write.
     */
    internal fun setCardNumberIfNew(value: String) {
        val currentNumber = textFieldValue.replace(" ", "")
        if (currentNumber != value) {
            // Writing goes through setText, which re-runs the hint listener and any other text
            // watchers on the field.
            textFieldValue = value
        }
    }

    /**
     * The label, the plain field and the masked field all receive the same lock state, so they
     * cannot disagree.
     */
    internal fun setLocked(isLocked: Boolean) {
        binding.finsdkPanInputLabel.apply {
            this.setLocked(isLocked)
            // Set after setLocked so the label always ends non-clickable.
            isClickable = false
        }
        binding.finsdkPanInputText.setLocked(isLocked)
        binding.finsdkPanInputTextMasked.setLocked(isLocked)
    }

    // endregion
}
