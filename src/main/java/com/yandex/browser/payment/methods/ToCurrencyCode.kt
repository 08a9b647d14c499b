/*
 * Maps a currency code string to the SDK's CurrencyCode by exact, case-sensitive match against
 * nineteen codes. Any other input, for example lowercase "usd" or a code not listed, returns null,
 * so null marks an unsupported code.
 */
package com.yandex.browser.payment.methods

import com.yandex.pay.token.CurrencyCode

fun toCurrencyCode(value: String): CurrencyCode? {
    return when (value) {
        "AMD" -> CurrencyCode.AMD
        "AUD" -> CurrencyCode.AUD
        "AZN" -> CurrencyCode.AZN
        "BRL" -> CurrencyCode.BRL
        "BYN" -> CurrencyCode.BYN
        "CAD" -> CurrencyCode.CAD
        "CZK" -> CurrencyCode.CZK
        "EUR" -> CurrencyCode.EUR
        "GBP" -> CurrencyCode.GBP
        "GEL" -> CurrencyCode.GEL
        "INR" -> CurrencyCode.INR
        "KGS" -> CurrencyCode.KGS
        "KZT" -> CurrencyCode.KZT
        "PLN" -> CurrencyCode.PLN
        "RUB" -> CurrencyCode.RUB
        "SEK" -> CurrencyCode.SEK
        "UAH" -> CurrencyCode.UAH
        "USD" -> CurrencyCode.USD
        "UZS" -> CurrencyCode.UZS
        else -> null
    }
}
