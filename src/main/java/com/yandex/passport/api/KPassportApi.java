/*
 * Exposes a limited API implementation through one getter.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.impl.KPassportLimitedApiImpl;

public interface KPassportApi {
    KPassportLimitedApiImpl getLimitedApi();
}
