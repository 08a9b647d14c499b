/*
 * Picks the truncation step that turns an HMAC into a code. Regular accounts and version-2 Yandex
 * accounts get RfcOtpHashProcessor, and version-1 Yandex accounts get YandexOtpHashProcessor.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.version

internal object HashProcessorFactory {

    operator fun invoke(account: Account): HashProcessor {
        // Both when blocks are expressions, so a new Account subtype or Version value breaks
        // compilation until it is mapped here.
        return when (account) {
            is Account.Regular -> {
                RfcOtpHashProcessor
            }
            is Account.Yandex -> {
                invoke(account.version)
            }
        }
    }

    fun invoke(version: Account.Yandex.Version): HashProcessor {
        return when (version) {
            Account.Yandex.Version.V1 -> {
                YandexOtpHashProcessor
            }
            Account.Yandex.Version.V2 -> {
                RfcOtpHashProcessor
            }
        }
    }
}
