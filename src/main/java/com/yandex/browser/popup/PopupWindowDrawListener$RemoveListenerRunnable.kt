package com.yandex.browser.popup

import com.yandex.browser.ui.rootlayout.OnDrawListenerHelper

/**
 * Removes [PopupWindowDrawListener] from its draw-listener helper, posted from onDraw.
 * Moved out of `PopupWindow$2$$ExternalSyntheticLambda0` (kind 0), body unchanged.
 */
class `PopupWindowDrawListener$RemoveListenerRunnable`(val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        (first as OnDrawListenerHelper).removeListener(second as PopupWindowDrawListener)
        return
    }
}
