package com.yandex.pay.base.presentation.activity.insets

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Moves the controller's view with the keyboard while its animation runs; at the end the view
 * goes back in place and the insets are applied again with the final bottom.
 */
class InsetsAnimationCallback(
    private val controller: InsetsController,
    dispatchMode: Int,
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        controller.animationComplete = false
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        val keyboardBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        controller.view.translationY = (controller.bottom - maxOf(keyboardBottom, navBottom)).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        controller.animationComplete = true
        controller.view.translationY = 0f
        ViewCompat.requestApplyInsets(controller.view)
    }
}
