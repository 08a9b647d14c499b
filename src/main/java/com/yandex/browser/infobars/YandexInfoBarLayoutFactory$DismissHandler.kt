package com.yandex.browser.infobars

import coil.intercept.RealInterceptorChain
import org.chromium.components.infobars.InfoBar

/**
 * The info bar popup's dismiss handler: logs the close and closes the info bar. Moved, body
 * unchanged, out of androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2 (kind 15).
 */
class `YandexInfoBarLayoutFactory$DismissHandler`(private val `f$0`: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val chain = `f$0` as RealInterceptorChain
        // The event is logged before the info bar is closed.
        chain.logInfoBarEvent("X")
        (chain.initialRequest as InfoBar).onCloseButtonClicked()
        return Unit
    }
}
