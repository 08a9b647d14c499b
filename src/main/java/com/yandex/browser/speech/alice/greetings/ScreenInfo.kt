/*
 * Models the current screen: either Morda, or a tab with its URL and two flags.
 */
package com.yandex.browser.speech.alice.greetings

sealed class ScreenInfo {
    object Morda : ScreenInfo()

    data class Tab(
        val isSerp: Boolean,
        val url: String,
        val isInFavorites: Boolean
    ) : ScreenInfo()
}
