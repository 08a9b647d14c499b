package com.yandex.browser.newfavorites

import com.yandex.pay.base.api.YPay

// Case 0 posts case 1 to the UI thread, which dismisses the window.
class WebViewRunnable1(
    private val webWindow: WebWindow,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
    0 -> {
        // Posts a new instance with classId 1, so the dismiss runs on the UI thread.
        YPay.postOnUiThread(WebViewRunnable1(webWindow, 1), 7)
    }

            else -> {
        webWindow.window.dismiss(true)
    }
        }
    }
}
