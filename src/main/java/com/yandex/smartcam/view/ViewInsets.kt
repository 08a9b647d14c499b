package com.yandex.smartcam.view

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [block] on each insets pass with the insets and the view's padding and margins as they
 * were when this was called, so the block can add the insets to them without piling them up.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Insets, Insets) -> Unit) {
    val padding = Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val margin = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { Insets.of(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        ?: Insets.NONE
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, padding, margin)
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/** The same, for a block that needs no initial margins. */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Insets) -> Unit) =
    doOnApplyWindowInsets { view, insets, padding, _ -> block(view, insets, padding) }

/** The same, for a block that reads only the system bars' insets. */
fun View.doOnApplyWindowInsets(block: (Insets) -> Unit) =
    doOnApplyWindowInsets { _, insets, _, _ -> block(insets.getInsets(WindowInsetsCompat.Type.systemBars())) }

/** Pads the chosen sides of the view by the system bars' insets, on top of its own padding. */
fun View.applyInsets(left: Boolean = false, top: Boolean = false, right: Boolean = false, bottom: Boolean = false) {
    doOnApplyWindowInsets { view, insets, padding, _ ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            padding.left + if (left) bars.left else 0,
            padding.top + if (top) bars.top else 0,
            padding.right + if (right) bars.right else 0,
            padding.bottom + if (bottom) bars.bottom else 0,
        )
    }
}

/** Pads every side of the view by the insets of the given [types] (a WindowInsetsCompat.Type mask). */
fun View.applyInsets(types: Int) {
    doOnApplyWindowInsets { view, insets, padding, _ ->
        val bars = insets.getInsets(types)
        view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom + bars.bottom)
    }
}
