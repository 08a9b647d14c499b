package com.yandex.browser.tabs.controls

import android.view.View

/**
 * Removes the one-shot draw listener from its view's tree observer, posted from its first onDraw.
 * Moved, body unchanged, out of PopupWindow$2$$ExternalSyntheticLambda0 (kind 17).
 */
class `BrowserControl$ControlPart$1$RemoveDrawListenerRunnable`(val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        val view = first as View
        val drawListener = second as `BrowserControl$ControlPart$1`
        val viewTreeObserver = view.getViewTreeObserver()
        // The observer is null-checked before the listener is removed.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnDrawListener(drawListener)
        }
        return
    }
}
