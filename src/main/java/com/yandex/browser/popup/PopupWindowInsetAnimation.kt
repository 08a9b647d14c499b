/*
 * Turns the IME inset animation into bottom padding on the popup container. onStart clears the
 * padding. onProgress only records the current IME bottom inset and does not touch the view. onEnd
 * applies the last recorded value and calls forceRemeasure. All three ignore animations whose type
 * mask lacks the IME bit.
 */
package com.yandex.browser.popup

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class PopupWindowInsetAnimation : WindowInsetsAnimationCompat.Callback {

    val mContainer: PopupWindowPopupViewContainer
    /**
     * Holds the last IME bottom inset seen during the animation. For example, a keyboard that ends
     * at 800px leaves a bottom padding of 800 after onEnd.
     */
    var mImePadding: Int = 0

    constructor(container: PopupWindowPopupViewContainer) : super(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
        mContainer = container
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            mContainer.setPadding(0, 0, 0, mImePadding)
            mContainer.forceRemeasure()
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        animations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        for (animation: WindowInsetsAnimationCompat in animations) {
            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                // Only the first IME animation in the list is read; the loop stops there.
                mImePadding = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                break
            }
        }
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            mImePadding = 0
            mContainer.setPadding(0, 0, 0, 0)
        }
        return bounds
    }
}
