/*
 * Outcome of an entry button press: success or WebAuthN failure.
 */
package com.yandex.auth.authenticator.library.qr

sealed interface EntryButtonResult {

    data object Success : EntryButtonResult

    data object WebAuthNError : EntryButtonResult
}
