package com.yandex.payment.sdk.ui.common

import androidx.fragment.app.Fragment
import com.yandex.browser.books.databinding.LibraryBookBinding
import com.yandex.payment.sdk.ui.view.Card3DSWebView
import com.yandex.xplat.payment.sdk.ExtendedEventReporter

/** Fragment that hosts a 3DS web view in its binding's container; subclasses name their log tag. */
abstract class WebViewFragment : Fragment() {
    lateinit var binding: LibraryBookBinding
    lateinit var eventReporter: ExtendedEventReporter
    var card3DSView: Card3DSWebView? = null

    abstract val loggingTag: Int

    val webEventReporter: ExtendedEventReporter
        get() = eventReporter

    open fun onPrepareWebView(webView: Card3DSWebView) {}
}
