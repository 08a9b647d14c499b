/*
 * Vertical, labelled text field for a card's expiration date. It inflates its layout into itself,
 * binds the label, input and hint views by ID, and shows the hint only while the input is empty.
 * Callers lock the label and input together through setLocked. They push text in with
 * setTextIfNew, which leaves the field alone when the text already matches.
 */
package com.yandex.fintechsdk.feature.bdui.internal.customview.cardInputView.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.addTextChangedListener

import com.yandex.fintechsdk.feature.bdui.api.databinding.FinsdkViewExpirationDateInputBinding
import com.yandex.pay.core.design.extensions.setLocked
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * View for input expiration date
 */
class ExpirationDateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: FinsdkViewExpirationDateInputBinding

    init {
        // Inflating with this view as root attaches the layout's views directly to this
        // LinearLayout, so the ID lookups below search its own children.
        LayoutInflater.from(context).inflate(R.layout.finsdk_view_expiration_date_input, this)

        // Each required child is looked up by ID; if one is missing, construction fails with a
        // NullPointerException naming the resource.
        val label = ViewBindings.findChildViewById<View>(this, R.id.finsdkExpirationDateInputLabel) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.finsdkExpirationDateInputLabel)
            )
        val input = ViewBindings.findChildViewById<View>(this, R.id.finsdkExpirationDateInputText) as EditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.finsdkExpirationDateInputText)
            )
        val hint = ViewBindings.findChildViewById<View>(this, R.id.finsdkExpirationDateInputTextHint) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.finsdkExpirationDateInputTextHint)
            )
        binding = FinsdkViewExpirationDateInputBinding(this, label, input, hint)

        orientation = VERTICAL

        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // The hint is set once for the initial text and again after every edit, so it stays
        // VISIBLE exactly while the input is empty, e.g. visible for "" and GONE for "1".
        binding.run {
            finsdkExpirationDateInputTextHint.visibility =
                if (finsdkExpirationDateInputText.text.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            finsdkExpirationDateInputText.addTextChangedListener {
                finsdkExpirationDateInputTextHint.visibility =
                    if (finsdkExpirationDateInputText.text.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    private fun getTextFieldValue(): String {
        return binding.finsdkExpirationDateInputText.text?.toString().orEmpty()
    }

    private fun setTextFieldValue(id: String) {
        binding.finsdkExpirationDateInputText.setText(id)
    }

    fun setLocked(isLocked: Boolean) {
        binding.finsdkExpirationDateInputLabel.apply {
            this.setLocked(isLocked)
            // The label is made non-clickable on every call, whether locking or unlocking.
            isClickable = false
        }
        binding.finsdkExpirationDateInputText.setLocked(isLocked)
    }

    internal fun setTextIfNew(text: String) {
        binding.finsdkExpirationDateInputText.run {
            // Comparing first skips setText for an unchanged value, so text watchers, including
            // the hint toggle above, are not triggered again.
            if (this.text.toString() != text) {
                setText(text)
            }
        }
    }
}
