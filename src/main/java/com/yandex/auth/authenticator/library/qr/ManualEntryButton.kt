/*
 * Manual entry choices: plain login, or WebAuthN carrying a URI string.
 */
package com.yandex.auth.authenticator.library.qr

sealed interface ManualEntryButton {
    data object Login : ManualEntryButton

    data class WebAuthN(
        val uriString: String
    ) : ManualEntryButton
}
