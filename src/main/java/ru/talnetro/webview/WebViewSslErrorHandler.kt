package ru.talnetro.webview

import android.net.http.SslError

/** Decides what a web view does on an SSL error: go on to the page or stop. */
interface WebViewSslErrorHandler {
    /** Answers [callback] with the decision; true when the error is handled here. */
    fun handleSslError(error: SslError?, callback: Callback): Boolean

    /** The decision on one SSL error: proceeding is the only answer a caller must take. */
    fun interface Callback {
        fun onProceeded()

        fun onCanceled() {}
    }
}
