package com.yandex.pay.base.core.models.cards

import com.yandex.yazeka.R

/**
 * Card network of a user's card. The add-card screen picks icons and security code titles by
 * ordinal, so the order stays as it is. stringCode is the name that the backend sends.
 */
enum class CardNetwork {
    AMEX,
    DISCOVER,
    HUMOCARD,
    JCB,
    MAESTRO,
    MASTERCARD,
    MIR,
    UNIONPAY,
    UNKNOWN,
    UZCARD,
    VISA,
    VISAELECTRON;

    val stringCode: String
        get() = name

    val lowercaseName: String
        get() = name.lowercase()

    /** The network's logo, as the add-card screen shows it; 0 for networks without one. */
    val logoImageRes: Int
        get() = when (this) {
            AMEX -> R.drawable.ypay_ic_card_network_amex
            DISCOVER -> R.drawable.ypay_ic_card_network_discover
            HUMOCARD -> R.drawable.ypay_ic_card_network_humocard
            JCB -> R.drawable.ypay_ic_card_network_jcb
            MAESTRO -> R.drawable.ypay_ic_card_network_maestro
            MASTERCARD -> R.drawable.ypay_ic_card_network_mastercard
            MIR, UNKNOWN -> 0
            UNIONPAY -> R.drawable.ypay_ic_card_network_unionpay
            UZCARD -> R.drawable.ypay_ic_card_network_uzcard
            VISA -> R.drawable.ypay_ic_card_network_visa
            VISAELECTRON -> R.drawable.ypay_ic_card_network_visa_electron
        }

    companion object {
        /** The entry whose [stringCode] is [code]; UNKNOWN for any other code. */
        @JvmStatic
        fun fromString(code: String): CardNetwork = entries.firstOrNull { it.stringCode == code } ?: UNKNOWN
    }
}
