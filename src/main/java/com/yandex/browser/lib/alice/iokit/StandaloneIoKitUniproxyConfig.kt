/*
 * Implements UniproxyConfig with a URL looked up on every call and an API key chosen once by
 * process type.
 */
package com.yandex.browser.lib.alice.iokit

import android.app.Application
import com.yandex.alice.UniproxyConfig
import com.yandex.alice.UniproxyUrlProvider
import com.yandex.browser.BrowserProcessType
import com.yandex.yazeka.R
import javax.inject.Provider

class StandaloneIoKitUniproxyConfig(
    context: Application,
    val uniproxyUrlProvider: Provider<UniproxyUrlProvider>,
) : UniproxyConfig {
    /**
     * This is evaluated once at construction: the keyboard process gets a fixed string, and every
     * other process reads the key from string resources.
     */
    private val apiKey: String = if (BrowserProcessType.getBrowserProcessType() == "KEYBOARD") {
        // The keyboard process uses its own SpeechKit key.
        "SPEECHKIT_KEYBOARD_API_KEY_PLACEHOLDER"
    } else {
        context.getString(R.string.speechkit_api_key)
    }
    override fun getUniproxyUrl(): String = uniproxyUrlProvider.get().uniproxyUri

    override fun getApiKey(): String = apiKey
}
