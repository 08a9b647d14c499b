/*
 * Supplies a DeviceDataProvider by resolving a Metrica and passing it to
 * MetricaModule.INSTANCE.provideDeviceDataProvider; the Metrica provider is only queried when
 * get() runs.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.auth.authenticator.models.DeviceDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvideDeviceDataProviderFactory implements Factory<DeviceDataProvider> {
    private final Provider<Metrica> metricaProvider;

    public MetricaModule_ProvideDeviceDataProviderFactory(Provider<Metrica> metricaProvider) {
        this.metricaProvider = metricaProvider;
    }

    public static MetricaModule_ProvideDeviceDataProviderFactory create(
            Provider<Metrica> metricaProvider) {
        return new MetricaModule_ProvideDeviceDataProviderFactory(metricaProvider);
    }

    public static DeviceDataProvider provideDeviceDataProvider(Metrica metrica) {
        return MetricaModule.INSTANCE.provideDeviceDataProvider(metrica);
    }

    @Override
    public DeviceDataProvider get() {
        // Each call queries the Metrica provider and the module anew, so whether callers share one
        // DeviceDataProvider depends on the module and the Metrica binding, not on this factory.
        return provideDeviceDataProvider(metricaProvider.get());
    }
}
