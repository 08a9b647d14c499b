package com.yandex.smartcam.util

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.yandex.smartcam.view.doOnApplyWindowInsets
import kotlin.jvm.functions.Function4

/**
 * Adds window insets to [view] on each side: mode 1 applies them to the margin,
 * mode 2 to the padding, on top of the initial values passed to [invoke].
 */
internal class InsetsApplier(
    val view: View,
    val leftMode: Int,
    val topMode: Int,
    val rightMode: Int,
    val bottomMode: Int
) : Function4<View, WindowInsetsCompat, Insets, Insets, Unit> {
    /**
     * Offsets are added to the initial values, not the current ones, so repeated calls do not
     * accumulate: initial margin 16 plus inset 24 gives 40 every time.
     */
    override fun invoke(
        targetView: View,
        windowInsets: WindowInsetsCompat,
        initialPadding: Insets,
        initialMargins: Insets
    ) {
        val insets = windowInsets.getInsets(519)
        if (leftMode == 1 || topMode == 1 || rightMode == 1 || bottomMode == 1) {
            // Throws ClassCastException unless the layout params are MarginLayoutParams; reached
            // only when some side uses mode 1.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            if (leftMode == 1) {
                params.leftMargin = initialMargins.left + insets.left
            }
            if (topMode == 1) {
                params.topMargin = initialMargins.top + insets.top
            }
            if (rightMode == 1) {
                params.rightMargin = initialMargins.right + insets.right
            }
            if (bottomMode == 1) {
                params.bottomMargin = initialMargins.bottom + insets.bottom
            }
            // Reassigning the params requests a layout so the new margins take effect.
            view.layoutParams = params
        }
        if (leftMode == 2 || topMode == 2 || rightMode == 2 || bottomMode == 2) {
            // Sides not in mode 2 keep their current padding. Modes other than 1 and 2 leave a
            // side untouched.
            view.setPadding(
                if (leftMode == 2) initialPadding.left + insets.left else view.paddingLeft,
                if (topMode == 2) initialPadding.top + insets.top else view.paddingTop,
                if (rightMode == 2) initialPadding.right + insets.right else view.paddingRight,
                if (bottomMode == 2) initialPadding.bottom + insets.bottom else view.paddingBottom
            )
        }
    }
}

/**
 * Adds the window insets to the chosen sides of the view on each insets pass: per side, 1 adds
 * them to the margin, 2 to the padding, and the default 0 leaves the side as it is.
 */
fun View.applyInsets(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
    doOnApplyWindowInsets(InsetsApplier(this, left, top, right, bottom)::invoke)
