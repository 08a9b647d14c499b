package com.yandex.iot.web.domain

import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.iot.web.state.ExternalUrlRequest
import org.zaldaren.compound.launchNamed

/**
 * The window-open strategy for a link whose scheme is neither http(s) nor about: it hands the
 * opener's back-to-main-window consumer a Unit and opens no window. Moved out of
 * com.yandex.div.DivSizeTrait (kind 13, requestOpenWindow) beside its only creator,
 * WebWindowOpener, body unchanged; [type] keeps the link as the creator passed it.
 */
class `WebWindowOpener$ExternalUrlStrategy`(
    @JvmField val value: Any?,
    @JvmField var type: Any?
) : WebWindowOpener.WindowOpenStrategy {

    override fun requestOpenWindow(onOpen: GdprPopupFactoryLambda0): Boolean {
        val opener = value as WebWindowOpener
        val backToMainWindowConsumer = opener.backToMainWindowConsumer
        opener.coroutineScope.launchNamed("Handling ${ExternalUrlRequest::class}") {
            backToMainWindowConsumer.consume(Unit)
        }
        return false
    }
}
