package com.yandex.browser.base.ui.view

import android.view.View

/**
 * The dialog's pre-draw action when the opening animation is on: posts the switch to the start
 * state on the container. Moved out of the shared zzbApp runnable (kind 16).
 */
class `BottomSheetDialog$OpeningAnimationStart`(
    private val view: View,
    private val dialog: BottomSheetDialog
) : Runnable {
    override fun run() {
        view.post(`BottomSheetDialog$StartStateSetter`(dialog))
    }
}
