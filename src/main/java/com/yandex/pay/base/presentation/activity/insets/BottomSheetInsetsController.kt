/*
 * Keeps a bottom sheet clear of the system bars and the keyboard by turning window insets into
 * margins on its view. It replaces the base controller's inset handling. It stores the insets in
 * the shared left/top/right/bottom fields, applies them as margins, updates keyboardState and
 * consumes the insets. It also installs its own animation callback.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope

class BottomSheetInsetsController(
    override val window: Window,
    override val view: View,
    lifecycleScope: LifecycleCoroutineScope,
) : InsetsController(view) {

    override fun animateKeyboardDisplay() {
        // Installs a callback built with Int.MAX_VALUE as its second argument, instead of the base
        // class's DISPATCH_MODE_STOP.
        val callBack = InsetsAnimationCallback(this, Int.MAX_VALUE)
        ViewCompat.setWindowInsetsAnimationCallback(view, callBack)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typeMask = WindowInsetsCompat.Type.systemBars()
        val typeInsetsMax = WindowInsetsCompat.Type.ime()
        val typeInsetsMin = WindowInsetsCompat.Type.systemBars()
        val lastKeyboardBottom = insets.getInsets(typeInsetsMax).bottom
        val navBottom = insets.getInsets(typeInsetsMin).bottom

        super.left = insets.getInsets(typeMask).left
        super.top = insets.getInsets(typeMask).top
        super.right = insets.getInsets(typeMask).right
        // Bottom is only the part of the keyboard that rises above the navigation bar. For
        // example, keyboard 800 and nav 120 give 680, while a hidden keyboard (0) gives 120 - 120
        // = 0.
        super.bottom = maxOf(lastKeyboardBottom, navBottom) - navBottom

        val params = view.layoutParams as ViewGroup.MarginLayoutParams

        // While animationComplete is false, only the side margins change, and the top and bottom
        // margins keep their current values.
        if (animationComplete) {
            params.setMargins(left, top, right, bottom)
        } else {
            params.setMargins(left, params.topMargin, right, params.bottomMargin)
        }

        view.layoutParams = params

        _keyboardState.value = if (insets.isVisible(typeInsetsMax)) {
            `KeyboardState$KeyboardShowed`.INSTANCE
        } else {
            `KeyboardState$Idle`.OTHER_INSTANCE
        }

        // The insets are consumed, so child views receive none of them.
        return WindowInsetsCompat.CONSUMED
    }
}
