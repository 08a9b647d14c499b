package com.yandex.browser.popup

import com.yandex.browser.menu.DefaultMenuController
import com.yandex.browser.newfavorites.NewFavoritesWebUILambda0

class `PopupWindow$$ExternalSyntheticLambda1`(val target: Any, val id: Int) : PopupWindow.OnKeyEventListener {

    /**
     * Id 0 dismisses the popup and 1 hides the menu. Any other id runs the favourites lambda.
     */
    override fun onKeyEvent() {
        when(id) {
            0 -> (target as PopupWindow).dismiss(true)
            1 -> (target as DefaultMenuController).hideMenu(1, true)
            else -> (target as NewFavoritesWebUILambda0).invoke()
        }
    }
}
