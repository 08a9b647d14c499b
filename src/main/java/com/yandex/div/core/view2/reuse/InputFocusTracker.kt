package com.yandex.div.core.view2.reuse

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Finds the input that holds the focus in a div view, so a click elsewhere can clear it. */
class InputFocusTracker(private val root: View) {

    /** Clears the focus of the focused view under the root and hides its keyboard, unless it is [clicked]. */
    fun clearFocus(clicked: View) {
        val focused = root.findFocus() ?: return
        if (focused === clicked) return
        focused.clearFocus()
        val imm = focused.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun clearFocusOnClick(view: View, tracker: InputFocusTracker) = tracker.clearFocus(view)
    }
}
