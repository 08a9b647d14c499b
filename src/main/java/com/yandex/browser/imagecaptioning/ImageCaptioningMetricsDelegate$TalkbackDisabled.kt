package com.yandex.browser.imagecaptioning

/**
 * Reads whether image captioning with TalkBack is off in the preferences; moved, body unchanged,
 * out of com.yandex.browser.config.DeferredFunction (kind 26).
 */
class `ImageCaptioningMetricsDelegate$TalkbackDisabled`(private val receiver: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return !((receiver as ImageCaptioningMetricsDelegate).preferencesManager.imageCaptioningTalkbackEnabled.retrieve() as Boolean)
    }
}
