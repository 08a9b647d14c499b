/*
 * Enum with two constants, YES and NO, marking authorization on or off.
 */
package com.yandex.pay.core.network.di.mapkeys;

public enum OkHttpClientKey$Authorization {
    YES,
    NO
}
