package com.yandex.pay.core.network.models.api;

/**
 * Country code of a payment sheet as the backend names it (ISO 3166-1 alpha-2); the constants
 * follow CountryCode's order, which the converter maps by ordinal.
 */
public enum CountryCodeDto {
    RU,
    US
}
