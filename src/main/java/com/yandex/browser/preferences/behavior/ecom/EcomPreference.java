/*
 * Lists e-commerce settings; the split controller reports SPLIT, CHEAPER or PRICE_COMPARISON
 * changes.
 */
package com.yandex.browser.preferences.behavior.ecom;

public enum EcomPreference {
    SPLIT,
    PROMOCODES,
    CASHBACK,
    PRICE_COMPARISON,
    CHEAPER
}
