/*
 * Event requesting a URL be opened, with flags for the auth URL and WebView closure.
 */
package com.yandex.passport.sloth

data class SlothEventOpenExternalUrl(val url: String, val isAuthUrlRequired: Boolean, val isWebViewClosed: Boolean) : SlothEvent {
    override fun toString(): String =
        "OpenExternalUrl(url=$url, isAuthUrlRequired=$isAuthUrlRequired, isWebViewClosed=$isWebViewClosed)"
}
