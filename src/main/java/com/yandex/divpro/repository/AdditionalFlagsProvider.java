/*
 * Bundles the parameters with the alternative store provider and stores both, with no logic of its
 * own.
 */
package com.yandex.divpro.repository;

import com.yandex.divpro.DivProParams;

public final class AdditionalFlagsProvider {
    public final DivProParams params;
    public final AlternativeStoreProvider alternativeStoreProvider;

    public AdditionalFlagsProvider(DivProParams params, AlternativeStoreProvider alternativeStoreProvider) {
        this.params = params;
        this.alternativeStoreProvider = alternativeStoreProvider;
    }
}
