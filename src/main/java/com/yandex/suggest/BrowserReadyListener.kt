/*
 * Sets the cold-start decorator's isBrowserReady flag when the browser process starts, after which
 * that decorator stops calling its base class.
 */
package com.yandex.suggest

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

internal class BrowserReadyListener(

    private val decorator: ColdStartSessionIdSuggestDecorator,

): `BrowserLoadingListener$Stub`() {

    override fun onBrowserProcessStarted() {
        decorator.isBrowserReady = true
    }
}
