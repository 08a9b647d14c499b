package com.yandex.browser.newfavorites

/**
 * What the favorites manager asks of the UI that shows it: the URL actions it supports, its
 * notifications, the dialog's parameters, and opening, sharing and closing.
 */
abstract class NewFavoritesManagerUIDelegate {
    abstract fun getSupportedUrlActions(): IntArray

    abstract fun showNotification(kind: Int, text: String)

    abstract fun closeUI()

    abstract fun getDialogParameters(): ByteArray

    abstract fun open(url: String, flags: Int)

    abstract fun share(url: String, text: String)
}
