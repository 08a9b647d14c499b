/*
 * Supplies a Uuid value by passing a Metrica, resolved at get() time, to
 * MetricaModule.INSTANCE.providesUuid; the UuidProvider that the app-status reporter takes comes
 * from a separate factory.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.auth.authenticator.models.Uuid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvidesUuidFactory implements Factory<Uuid> {
    private final Provider<Metrica> metricaProvider;

    public MetricaModule_ProvidesUuidFactory(Provider<Metrica> metricaProvider) {
        this.metricaProvider = metricaProvider;
    }

    public static MetricaModule_ProvidesUuidFactory create(Provider<Metrica> metricaProvider) {
        return new MetricaModule_ProvidesUuidFactory(metricaProvider);
    }

    public static Uuid providesUuid(Metrica metrica) {
        return MetricaModule.INSTANCE.providesUuid(metrica);
    }

    @Override
    public Uuid get() {
        // Resolves Metrica and calls the module again on each invocation; no Uuid is held here.
        return providesUuid(metricaProvider.get());
    }
}
