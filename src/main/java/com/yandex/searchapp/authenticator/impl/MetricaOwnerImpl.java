/*
 * Exposes one fixed MetricaImpl to the library through MetricaOwner, returning the same instance
 * on every call.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.deps.MetricaOwner;
import com.yandex.auth.authenticator.library.metrica.Metrica;

public final class MetricaOwnerImpl implements MetricaOwner {
    public final MetricaImpl metrica;

    public MetricaOwnerImpl(MetricaImpl metricaImpl) {
        this.metrica = metricaImpl;
    }

    @Override // com.yandex.auth.authenticator.library.deps.MetricaOwner
    public final Metrica getMetrica() {
        return this.metrica;
    }
}
