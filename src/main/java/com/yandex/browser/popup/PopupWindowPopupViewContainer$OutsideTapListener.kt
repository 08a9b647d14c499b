package com.yandex.browser.popup

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Dismisses the popup on a tap outside its container. Moved out of TouchGestureListener (its
 * kind 8: only onSingleTapUp reacts), body unchanged.
 */
class `PopupWindowPopupViewContainer$OutsideTapListener`(
    val target: Any
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val popupViewContainer = target as PopupWindowPopupViewContainer
        val x = e.x.toInt()
        val y = e.y.toInt()
        // Taps inside the popup's bounds are left to its content. A tap outside dismisses
        // the popup and is consumed.
        if (x >= 0 && x < popupViewContainer.getWidth() && y >= 0 && y < popupViewContainer.getHeight()) {
            return false
        } else {
            popupViewContainer.window.dismiss(true)
            return true
        }
    }
}
