/*
 * Nineteen three-letter currency codes. ordinal() follows declaration order, so reordering the
 * constants changes it.
 */
package com.yandex.pay.core.network.models.api;

public enum CurrencyCodeDto {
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
    UZS
}
