/*
 * Supplies a DeviceIdProvider, as opposed to the DeviceId value the neighbouring factory returns,
 * by passing a Metrica resolved at get() time to MetricaModule.INSTANCE.providesDeviceIdProvider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.auth.authenticator.models.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvidesDeviceIdProviderFactory implements Factory<DeviceIdProvider> {
    private final Provider<Metrica> metricaProvider;

    public MetricaModule_ProvidesDeviceIdProviderFactory(Provider<Metrica> metricaProvider) {
        this.metricaProvider = metricaProvider;
    }

    public static MetricaModule_ProvidesDeviceIdProviderFactory create(
            Provider<Metrica> metricaProvider) {
        return new MetricaModule_ProvidesDeviceIdProviderFactory(metricaProvider);
    }

    public static DeviceIdProvider providesDeviceIdProvider(Metrica metrica) {
        return MetricaModule.INSTANCE.providesDeviceIdProvider(metrica);
    }

    @Override
    public DeviceIdProvider get() {
        // Queries the Metrica provider on every call and keeps nothing, so any caching lies in the
        // module or in the Metrica binding.
        return providesDeviceIdProvider(metricaProvider.get());
    }
}
