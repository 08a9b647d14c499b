/*
 * Turns a FieldView into an editable field. On construction it shows the description, enables the
 * input and forwards each text change to the replaceable onTextChange callback. A click on the
 * container, or a requestFocus call, focuses the input and forces the soft keyboard open. setText
 * goes through the input view, so text set from code also reaches onTextChange.
 */
package com.yandex.browser.personalinfo.detail.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.yandex.browser.personaldata.ui.view.FieldView
import com.yandex.yazeka.R

/**
 * Editable text view, where user can type something.
 */
internal class EditableFieldView(viewGroup: ViewGroup) : FieldView(viewGroup) {

    /**
     * The default does nothing, so the watcher can fire safely before an owner assigns a callback;
     * owners replace it on each bind.
     */
    var onTextChange: (String) -> Unit = {}

    init {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Passes the whole new text, not the changed range, on every change, including
                // setText calls.
                onTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable) = Unit
        }

        setHeight()

        view.background =
            viewGroup.context.getDrawable(R.drawable.bro_personal_data_field_background)

        descriptionView.visibility = View.VISIBLE
        textInputView.isCursorVisible = true
        textInputView.isEnabled = true
        textInputView.addTextChangedListener(watcher)

        container.setOnClickListener {
            requestFocus(this)
        }
    }

    fun setHint(@StringRes id: Int) {
        descriptionView.setText(id)
    }

    fun setText(text: String) {
        textInputView.setText(text)
    }

    fun requestFocus() = requestFocus(this)

    companion object {

        // Focuses the input and shows keyboard
        fun requestFocus(editableFieldView: EditableFieldView) {
            val textInputView = editableFieldView.textInputView
            // Focus is requested only when the input does not already have it, but the keyboard is
            // toggled in both cases.
            if (!textInputView.hasFocus()) {
                textInputView.requestFocus()
            }
            (textInputView.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as? InputMethodManager)?.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
    }
}
