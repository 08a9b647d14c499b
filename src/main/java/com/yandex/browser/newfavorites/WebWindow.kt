package com.yandex.browser.newfavorites

import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory

/**
 * The popup window the favorites web UI is shown in.
 */
class WebWindow(popupWindowFactory: PopupWindowFactory) {
    @JvmField val window: PopupWindow = popupWindowFactory.create()

    /**
     * Posts the dismiss to the UI thread; the dismiss listener is told.
     */
    fun close() {
        WebViewRunnable1(this, 0).run()
    }

    /**
     * Dismisses at once, on the calling (UI) thread, without telling the dismiss listener.
     */
    fun hide() {
        window.dismiss()
    }
}
