/*
 * Runs one of two WebView teardown actions: classId 0 closes the show-dialog delegate if one is
 * set and clears it; any other classId cancels the view's callbacks, passes the controller's web
 * contents to a native call when a controller exists, and detaches the controller.
 */
package com.yandex.browser.newfavorites

import J.N
import androidx.camera.core.impl.Quirks
import com.yandex.browser.content.TexturedWebContentsController

// One runnable for two WebView actions, chosen by classId.
class WebViewRunnable0(
    private val view: WebView,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
    0 -> {
        val delegate = this.view.delegate as NewFavoritesWebUIShowDialogDelegate?
        if (delegate != null) {
            delegate.closeUI()
        }
        this.view.delegate = null
    }

            else -> {
        (this.view.callbacks as Quirks).cancelAll()
        val controller = this.view.controller as TexturedWebContentsController?
        if (controller != null) {
            N.`MUG$POTs`(controller.mWebContentsStateHolder.webContents, null)
        }
        this.view.updateController(null)
    }
        }
    }
}
