/*
 * Maps a card network name to the SDK's CardNetwork by exact, case-sensitive match on twelve
 * uppercase names; any other string, such as "visa", yields null.
 */
package com.yandex.browser.payment.methods

import com.yandex.pay.token.CardNetwork

fun toAllowedCardNetwork(value: String): CardNetwork? {
    // "UNKNOWN" maps to a real enum value, so null means only that the string was not matched.
    return when (value) {
        "VISA" -> CardNetwork.VISA
        "MASTERCARD" -> CardNetwork.MASTERCARD
        "AMEX" -> CardNetwork.AMEX
        "DISCOVER" -> CardNetwork.DISCOVER
        "MIR" -> CardNetwork.MIR
        "UZCARD" -> CardNetwork.UZCARD
        "HUMOCARD" -> CardNetwork.HUMOCARD
        "MAESTRO" -> CardNetwork.MAESTRO
        "VISAELECTRON" -> CardNetwork.VISAELECTRON
        "UNIONPAY" -> CardNetwork.UNIONPAY
        "JCB" -> CardNetwork.JCB
        "UNKNOWN" -> CardNetwork.UNKNOWN
        else -> null
    }
}
