package com.yandex.browser.sentry.panels

/**
 * Run when a recognition started by [PhoneVoiceSearchController.openVoiceSearch] finishes.
 * Moved out of MainRootRunnable (kind 10).
 */
class `PhoneVoiceSearchController$RecognitionFinishedRunnable`(private val target: PhoneVoiceSearchController) : Runnable {
    override fun run() {
        (target as PhoneVoiceSearchController)
            .mStateDispatcher.notifyResultProcessed(false)
        return
    }
}
