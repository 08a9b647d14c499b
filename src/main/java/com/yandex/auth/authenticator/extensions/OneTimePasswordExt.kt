/*
 * Splits a password value into two space-separated halves, e.g. "123456" becomes "123 456".
 */
package com.yandex.auth.authenticator.extensions

import com.yandex.auth.authenticator.otp.OneTimePassword

fun OneTimePassword.splitValue(): String {
    // Odd lengths and values shorter than six characters are returned unchanged.
    if (value.length >= 6 && value.length % 2 == 0) {
        return value.chunked(value.length / 2).joinToString(" ")
    }
    return value
}
