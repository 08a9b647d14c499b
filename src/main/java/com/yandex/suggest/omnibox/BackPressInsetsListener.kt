package com.yandex.suggest.omnibox

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * From TIRAMISU on, back does not reach the edit field as a key press while the keyboard is open:
 * the keyboard just closes. This listener watches the keyboard through the view's insets and
 * treats its closing as a back press. The omnibox clears keyboardVisible before it hides the
 * keyboard itself, so that hide is not taken for back.
 */
class BackPressInsetsListener(
    view: View,
    private val onBackPressed: () -> Any?
) : OnApplyWindowInsetsListener {

    var keyboardVisible = false

    init {
        ViewCompat.setOnApplyWindowInsetsListener(view, this)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (keyboardVisible && !visible) {
            onBackPressed()
        }
        keyboardVisible = visible
        return insets
    }
}
