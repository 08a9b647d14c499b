package com.yandex.pay.base.api;

/**
 * Code of currency according to ISO 4217.
 */
public enum CurrencyCode {

    /**
     * Declaration order fixes ordinal(); reordering or inserting codes changes ordinals.
     */
    RUB, BYN, USD, EUR, KZT, UAH, AMD,
    GEL, AZN, KGS, GBP, SEK, PLN, INR,
    CZK, CAD, BRL, AUD, UZS
}
