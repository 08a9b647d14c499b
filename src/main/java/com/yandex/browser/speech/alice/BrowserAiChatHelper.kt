package com.yandex.browser.speech.alice

/** Told by AliceLauncher each time Alice is about to open. */
interface BrowserAiChatHelper {
    fun onTryToOpenAlice()
}
