/*
 * Security code input laid out as a vertical LinearLayout that inflates its own layout and binds a
 * label, an editable field and a hint by hand. Construction aborts with the resource name if any
 * child is missing. The hint follows whether the field is empty, and text writes happen only when
 * the value differs. Locking applies to the label and the field, and the label text can be
 * replaced from a string resource.
 */
package com.yandex.fintechsdk.feature.bdui.internal.customview.cardInputView.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import com.yandex.fintechsdk.feature.bdui.api.databinding.FinsdkViewCvvInputBinding
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.yazeka.R

internal class CvvInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // region View Binding

    val binding: FinsdkViewCvvInputBinding

    init {
        // Inflating with this view as the root puts the children directly under it, so the lookups
        // below search this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.finsdk_view_cvv_input, this)
        val label = ViewBindings.findChildViewById<TextView>(this, R.id.finsdkCvvInputLabel)
            ?: throwMissingView(R.id.finsdkCvvInputLabel)
        val text = ViewBindings.findChildViewById<EditText>(this, R.id.finsdkCvvInputText)
            ?: throwMissingView(R.id.finsdkCvvInputText)
        val hint = ViewBindings.findChildViewById<TextView>(this, R.id.finsdkCvvInputTextHint)
            ?: throwMissingView(R.id.finsdkCvvInputTextHint)
        binding = FinsdkViewCvvInputBinding(this, label, text, hint)

        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Sets the initial hint state, since the listener below runs only on later edits.
        binding.finsdkCvvInputTextHint.isVisible = binding.finsdkCvvInputText.text.isEmpty()

        binding.finsdkCvvInputText.doAfterTextChanged {
            // Null or empty text shows the hint, and any character hides it.
            binding.finsdkCvvInputTextHint.isVisible = it.isNullOrEmpty()
        }
    }

    /**
     * Returning Nothing lets this serve as the elvis fallback for each lookup in init.
     */
    private fun throwMissingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // endregion

    // region Public API & Properties

    var onError: ((String) -> Unit)? = null

    private var textFieldValue: String
        get() = binding.finsdkCvvInputText.text.toString()
        set(value) {
            binding.finsdkCvvInputText.setText(value)
        }

    /**
     * The comparison is exact, with no space stripping as in the card number view. Skipping equal
     * values avoids a setText that would re-run the hint listener and other watchers.
     */
    internal fun setTextIfNew(value: String) {
        if (textFieldValue != value) {
            textFieldValue = value
        }
    }

    fun setLocked(isLocked: Boolean) {
        binding.finsdkCvvInputLabel.apply {
            this.setLocked(isLocked)
            // Set after setLocked so the label always ends non-clickable.
            isClickable = false
        }
        // There is a single input field here, so only the label and this field take the lock
        // state.
        binding.finsdkCvvInputText.setLocked(isLocked)
    }

    /**
     * type must be a string resource id, and getString throws Resources.NotFoundException for an
     * unknown one. The label text is replaced, not appended to.
     */
    fun setSecurityCodeType(@StringRes type: Int) {
        binding.finsdkCvvInputLabel.setText(resources.getString(type))
    }

    // endregion
}
