/*
 * Card network constants ending with UNKNOWN; ordinals follow declaration order.
 */
package com.yandex.pay.token;

public enum CardNetwork {
    AMEX,
    DISCOVER,
    JCB,
    MASTERCARD,
    VISA,
    MIR,
    UNIONPAY,
    UZCARD,
    MAESTRO,
    VISAELECTRON,
    HUMOCARD,
    UNKNOWN
}
