package com.yandex.pay.feature.webview.impl.bottomsheet

import android.content.Context
import android.webkit.WebView

/**
 * The web view shown inside a bottom sheet; it keeps the sheet's behaviour so the facade can lock
 * the sheet while the page takes the drags.
 */
internal class BottomSheetWebView(context: Context) : WebView(context) {
    var bottomSheetBehavior: WebViewBottomSheetBehavior<*>? = null
}
