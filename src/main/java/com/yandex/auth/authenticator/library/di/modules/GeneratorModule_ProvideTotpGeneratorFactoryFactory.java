/*
 * Supplies a TotpGeneratorFactory made by GeneratorModule.provideTotpGeneratorFactory from a
 * CounterTickerBuilder. The builder provider is kept from construction and asked on each get(), so
 * the factory can be created before any builder is available. No result is cached between calls.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.di.TotpGeneratorFactory;
import com.yandex.auth.authenticator.timer.CounterTickerBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneratorModule_ProvideTotpGeneratorFactoryFactory implements Factory<TotpGeneratorFactory> {
  private final Provider<CounterTickerBuilder> counterTickerBuilderProvider;

  public GeneratorModule_ProvideTotpGeneratorFactoryFactory(
      Provider<CounterTickerBuilder> counterTickerBuilderProvider) {
    this.counterTickerBuilderProvider = counterTickerBuilderProvider;
  }

  public static GeneratorModule_ProvideTotpGeneratorFactoryFactory create(
      Provider<CounterTickerBuilder> counterTickerBuilderProvider) {
    return new GeneratorModule_ProvideTotpGeneratorFactoryFactory(counterTickerBuilderProvider);
  }

  /**
   * Static entry for callers that already hold a CounterTickerBuilder; it reaches the same module
   * method as get().
   */
  public static TotpGeneratorFactory provideTotpGeneratorFactory(
      CounterTickerBuilder counterTickerBuilder) {
    return GeneratorModule.INSTANCE.provideTotpGeneratorFactory(counterTickerBuilder);
  }

  @Override
  public TotpGeneratorFactory get() {
    return provideTotpGeneratorFactory(counterTickerBuilderProvider.get());
  }
}
