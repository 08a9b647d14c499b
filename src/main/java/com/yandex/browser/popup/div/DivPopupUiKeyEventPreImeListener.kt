/*
 * Handles a key event before the input method sees it: an open keyboard is closed first, and
 * otherwise the popup is hidden without animation.
 */
package com.yandex.browser.popup.div

import android.view.inputmethod.InputMethodManager

import com.yandex.browser.popup.PopupWindow

internal class DivPopupUiKeyEventPreImeListener(
  private val ui: DivPopupUi,
) : PopupWindow.OnKeyEventPreImeListener {

  override fun onKeyEventPreIme(keyCode: Int): Boolean {
    val divView = ui.divView
    if (divView != null && ui.keyboardController.isKeyboardOpened()) {
      divView.clearFocus()
      divView.context.getSystemService(InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(divView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } else {
      ui.hide("back button", `DivPopupAnimation$None`.INSTANCE)
      divView?.tryLogVisibility()
    }
    // Always consumes the event. The local divView still holds the view after hide has set
    // ui.divView to null.
    return true
  }
}
