/*
 * Supplies a DeviceId by passing a Metrica, resolved at get() time, to
 * MetricaModule.INSTANCE.providesDeviceId.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.auth.authenticator.models.DeviceId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvidesDeviceIdFactory implements Factory<DeviceId> {
    private final Provider<Metrica> metricaProvider;

    public MetricaModule_ProvidesDeviceIdFactory(Provider<Metrica> metricaProvider) {
        this.metricaProvider = metricaProvider;
    }

    public static MetricaModule_ProvidesDeviceIdFactory create(
            Provider<Metrica> metricaProvider) {
        return new MetricaModule_ProvidesDeviceIdFactory(metricaProvider);
    }

    /**
     * Static route for callers that already hold a Metrica.
     */
    public static DeviceId providesDeviceId(Metrica metrica) {
        return MetricaModule.INSTANCE.providesDeviceId(metrica);
    }

    @Override
    public DeviceId get() {
        // Each call resolves Metrica again and repeats the module call; this factory keeps no
        // DeviceId between calls.
        return providesDeviceId(metricaProvider.get());
    }
}
