package com.yandex.browser.menu

import android.view.View
import com.yandex.browser.popup.PopupWindow

/**
 * Stays attached and repositions [DefaultMenuController]'s menu on each layout while it is shown.
 * Moved out of the shared org.chromium.ui.DropdownLayoutChangeListener (its kind 11), body unchanged.
 */
class `DefaultMenuController$MenuLayoutChangeListener`(private val owner: DefaultMenuController) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (owner.mIsMenuShown) {
            val popupWindow: PopupWindow = owner.popupWindow
            val location = owner.menuPosition
            popupWindow.update(
                location.gravity, location.x, location.y,
                popupWindow.mWidth, popupWindow.mHeight
            )
        }
    }
}
