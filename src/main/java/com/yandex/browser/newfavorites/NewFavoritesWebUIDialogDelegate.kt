/*
 * Adapts NewFavoritesWebUI to the favorites manager delegate API. It returns the dialog parameter
 * bytes, supports no URL actions, shows snackbars, and hides the window while notifying close
 * observers. It opens URLs in a foreground, background or incognito tab, depending on the flags.
 */
package com.yandex.browser.newfavorites

import androidx.pdf.compose.PdfViewerLambda1
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.pay.base.api.YPay

class NewFavoritesWebUIDialogDelegate(
    private val ui : NewFavoritesWebUI,
    private val parameters: ByteArray
) : NewFavoritesManagerUIDelegate() {

    override fun getSupportedUrlActions(): IntArray {
        // The empty array means the web UI is offered no URL actions.
        return intArrayOf()
    }

    override fun showNotification(kind: Int, text: String) {
        val snackbars = ui.snackbars
        // The kind picks the icon (2 and 3 have one).
        snackbars.showSnackbar(text, PdfViewerLambda1(snackbars, kind, 8))
    }

    override fun closeUI() {
        val webWindow = ui.webWindow
        // Hiding is posted to the UI thread, while observers are notified right away, so they run
        // before the window is actually hidden.
        YPay.postOnUiThread({ webWindow.hide() }, 7)
        for (observer in ui.observers) {
            observer.onWebUiClosed()
        }
    }

    override fun getDialogParameters() = parameters
    override fun open(url: String, flags: Int) {
        val lazyNavigation = ui.lazyNavigation
        // 0 closes the UI and opens an active tab, 1 opens a background tab and leaves the UI
        // open, and 2 closes the UI and opens an active tab in the incognito group. Any other
        // value does nothing.
        when (flags) {
            0 -> {
                closeUI()
                (lazyNavigation.get() as NewFavoritesNavigationDelegateImpl).openTab(url, activate = true)
            }
            1 -> {
                (lazyNavigation.get() as NewFavoritesNavigationDelegateImpl).openTab(url, activate = false)
            }
            2 -> {
                closeUI()
                (lazyNavigation.get() as NewFavoritesNavigationDelegateImpl).openTab(url, activate = true, IncognitoTabGroupId.INSTANCE)
            }
        }
    }

    override fun share(url: String, text: String) {
        // unimplemented
    }
}
