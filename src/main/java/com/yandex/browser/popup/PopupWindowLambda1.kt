package com.yandex.browser.popup

import com.yandex.browser.menu.DefaultMenuController

class `PopupWindow$$ExternalSyntheticLambda1`(val target: Any, val id: Int) : PopupWindow.OnKeyEventListener {

    /**
     * Id 0 dismisses the popup and 1 hides the menu; no file creates another id.
     */
    override fun onKeyEvent() {
        when(id) {
            0 -> (target as PopupWindow).dismiss(true)
            1 -> (target as DefaultMenuController).hideMenu(1, true)
            // The favourites branch (any other id) is cut: no file creates it and its class is in
            // no file.
        }
    }
}
