/*
 * Maps a country code to CountryCode; only "RU" and "US" are recognised, others give null.
 */
package com.yandex.browser.payment.methods

import com.yandex.pay.token.CountryCode

fun toCountryCode(value: String): CountryCode? {
    return when (value) {
        "RU" -> CountryCode.RU
        "US" -> CountryCode.US
        else -> null
    }
}
