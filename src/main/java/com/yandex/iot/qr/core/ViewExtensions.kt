package com.yandex.iot.qr.core

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.galraro.time.doOnApplyWindowInsets

private const val FADE_DURATION_MS = 150L

/** Fades the view in, or out and then to GONE; a view already in the asked state is left as is. */
fun View.showHideWithFade(visible: Boolean) {
    animate().cancel()
    if (visible) {
        if (visibility == View.VISIBLE && alpha == 1f) return
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
    } else {
        if (visibility != View.VISIBLE) return
        animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction { visibility = View.GONE }.start()
    }
}

/** Pads the view by the system bars' insets on each insets pass, plus the given extra pixels. */
fun View.applyInsets(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    doOnApplyWindowInsets { view, insets, padding ->
        val bars = insets.getInsets(WindowInsets.Type.systemBars())
        view.setPadding(
            padding.left + bars.left + left,
            padding.top + bars.top + top,
            padding.right + bars.right + right,
            padding.bottom + bars.bottom + bottom,
        )
    }
}

/** Detaches the view from its parent, if it has one. */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
