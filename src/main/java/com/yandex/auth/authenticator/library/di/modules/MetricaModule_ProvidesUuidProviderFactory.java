/*
 * Supplies a UuidProvider, the type the app-status reporter factory takes, by passing a Metrica
 * resolved at get() time to MetricaModule.INSTANCE.providesUuidProvider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.auth.authenticator.models.UuidProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvidesUuidProviderFactory implements Factory<UuidProvider> {
  private final Provider<Metrica> metricaProvider;

  public MetricaModule_ProvidesUuidProviderFactory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  public static MetricaModule_ProvidesUuidProviderFactory create(
      Provider<Metrica> metricaProvider) {
    return new MetricaModule_ProvidesUuidProviderFactory(metricaProvider);
  }

  public static UuidProvider providesUuidProvider(Metrica metrica) {
    return MetricaModule.INSTANCE.providesUuidProvider(metrica);
  }

  @Override
  public UuidProvider get() {
    // Nothing is cached: every call queries the Metrica provider and asks the module for a
    // UuidProvider again.
    return providesUuidProvider(metricaProvider.get());
  }
}
