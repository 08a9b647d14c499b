package com.yandex.pay.token;

/**
 * Code of country according to ISO 3166-1 alpha-2; the base CountryCode lists the same codes in
 * the same order, since the two are mapped by ordinal.
 */
public enum CountryCode {
    RU, US
}
