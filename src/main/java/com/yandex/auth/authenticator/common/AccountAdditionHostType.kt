/*
 * Maps a URI's host, case-insensitively, to one of three OTP account kinds; invalid URIs or
 * unknown hosts give null.
 */
package com.yandex.auth.authenticator.common

enum class AccountAdditionHostType {
    TOTP, HOTP, YAOTP;

    companion object {
        fun from(uri: Uri): AccountAdditionHostType? {
            if (!UriParser.isValid(uri)) {
                return null
            }
            return runCatching {
                AccountAdditionHostType.valueOf(uri.host.uppercase())
            }.getOrNull()
        }
    }
}
