package com.yandex.pay.base.core.models.cards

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
}
