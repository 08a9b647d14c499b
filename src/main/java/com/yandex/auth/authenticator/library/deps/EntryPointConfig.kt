/*
 * Describes how the entry point starts: from a notification payload URI, a login by track id,
 * opening an account, or adding an account from an otpauth QR link.
 */
package com.yandex.auth.authenticator.library.deps

import android.net.Uri
import com.yandex.auth.authenticator.library.extensions.uri
import com.yandex.auth.authenticator.unilink.UniversalLinkPayload

sealed interface EntryPointConfig {
    class StartFromNotificationPayload(internal val uri: Uri) : EntryPointConfig

    class LoginWithTrackId(
        val trackId: String,
        val machineReadableLogin: String?,
    ) : EntryPointConfig

    class OpenAccount(
        internal val machineReadableLogin: String?,
        internal val doneCallback: ((String) -> Unit)?,
    ) : EntryPointConfig

    /**
     * The private constructor means instances only come from from(), so every AddAccountFromQr
     * holds a link that passed the otpauth check.
     */
    class AddAccountFromQr private constructor(val otpauthLink: Uri) : EntryPointConfig {
        companion object {
            private fun isSupportedLink(uri: Uri): Boolean {
                val commonUri = uri.uri ?: return false
                return UniversalLinkPayload.isOtpauthLink(commonUri)
            }

            fun from(uri: Uri): AddAccountFromQr? {
                val isSupported = isSupportedLink(uri)
                return AddAccountFromQr(uri).takeIf { isSupported }
            }
        }
    }
}
