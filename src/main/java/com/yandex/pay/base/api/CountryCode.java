package com.yandex.pay.base.api;

/**
 * Code of country according to ISO 3166-1 alpha-2; the token SDK's CountryCode lists the same
 * codes in the same order, since the two are mapped by ordinal.
 */
public enum CountryCode {
    RU, US
}
