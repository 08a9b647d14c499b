/*
 * Nineteen currency codes; declaration order fixes each constant's ordinal value.
 */
package com.yandex.pay.token;

public enum CurrencyCode {
    RUB,
    BYN,
    USD,
    EUR,
    KZT,
    UAH,
    AMD,
    GEL,
    AZN,
    KGS,
    GBP,
    SEK,
    PLN,
    INR,
    CZK,
    CAD,
    BRL,
    AUD,
    UZS;
}
