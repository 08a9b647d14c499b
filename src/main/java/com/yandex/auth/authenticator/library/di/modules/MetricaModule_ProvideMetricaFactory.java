/*
 * Supplies a Metrica, the input type of the device-id, device-data and UUID factories here, by
 * passing a MetricaOwner resolved at get() time to MetricaModule.INSTANCE.provideMetrica.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.MetricaOwner;
import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvideMetricaFactory implements Factory<Metrica> {
    private final Provider<MetricaOwner> metricaOwnerProvider;

    public MetricaModule_ProvideMetricaFactory(Provider<MetricaOwner> metricaOwnerProvider) {
        this.metricaOwnerProvider = metricaOwnerProvider;
    }

    public static MetricaModule_ProvideMetricaFactory create(
            Provider<MetricaOwner> metricaOwnerProvider) {
        return new MetricaModule_ProvideMetricaFactory(metricaOwnerProvider);
    }

    public static Metrica provideMetrica(MetricaOwner metricaOwner) {
        Metrica metrica = MetricaModule.INSTANCE.provideMetrica(metricaOwner);
        // Unlike most other factories in this package, this one hands the module's result to
        // UtilsKt.checkNotNullFromProvides before returning it.
        UtilsKt.checkNotNullFromProvides(metrica);
        return metrica;
    }

    @Override
    public Metrica get() {
        return provideMetrica(metricaOwnerProvider.get());
    }
}
