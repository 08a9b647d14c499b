package com.yandex.browser.infobars

/**
 * Returns the description fixed when the popup was built; moved, body unchanged, out of
 * com.yandex.browser.config.DeferredFunction (its else branch, created as kind 29).
 */
class `YandexInfoBarLayoutFactory$FixedDescription`(private val receiver: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return receiver as CharSequence
    }
}
