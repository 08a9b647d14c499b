package com.yandex.iot.web.domain

import com.yandex.browser.gdpr.GdprPopupFactoryLambda0

/**
 * The strategy for a window whose URL must open exactly in the external browser: the URL goes
 * there and the page gets no window, as with the other redirecting strategies.
 */
class ExternalBrowserWindowStrategy(
    private val opener: WebWindowOpener,
    private val url: String,
) : WebWindowOpener.WindowOpenStrategy {

    override fun requestOpenWindow(callback: GdprPopupFactoryLambda0): Boolean {
        opener.externalBrowserController.openUrlInExternalBrowser(url)
        return false
    }
}
