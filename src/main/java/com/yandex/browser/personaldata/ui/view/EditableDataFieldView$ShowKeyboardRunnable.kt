package com.yandex.browser.personaldata.ui.view

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows the soft keyboard for a data field's input once it is focused (EditViewWithPlaceholder
 * posts it). Moved, body unchanged, out of PopupWindow$2$$ExternalSyntheticLambda0 (kind 27).
 */
class `EditableDataFieldView$ShowKeyboardRunnable`(val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        val fieldView = first as EditableDataFieldView
        val editText = second as EditText?
        val systemService = fieldView.context.getSystemService("input_method")
        val inputMethodManager = if (systemService is InputMethodManager) {
            systemService
        } else {
            null
        }
        // The keyboard is requested only when the service really is an InputMethodManager;
        // flags are 0.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0)
        }
    }
}
