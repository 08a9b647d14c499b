/*
 * Exposes the limited passport API by wrapping a KPassportApiImpl that it keeps and consults for
 * the shared limited instance.
 */
package com.yandex.passport.internal.impl;

import com.yandex.passport.api.KPassportApi;
import com.yandex.passport.api.limited.KPassportLimitedApi;

public final class KPassportLimitedApiImpl implements KPassportLimitedApi, KPassportApi {
    public final KPassportApiImpl baseApiImpl;

    public KPassportLimitedApiImpl(KPassportApiImpl baseApiImpl) {
        this.baseApiImpl = baseApiImpl;
    }

    /**
     * The cast assumes the base delegate yields a KPassportLimitedApiImpl; any other type throws
     * ClassCastException.
     */
    @Override
    public final KPassportLimitedApiImpl getLimitedApi() {
        // Lazily created instance held by the base API.
        return (KPassportLimitedApiImpl) baseApiImpl.limitedApi$delegate.getValue();
    }
}
