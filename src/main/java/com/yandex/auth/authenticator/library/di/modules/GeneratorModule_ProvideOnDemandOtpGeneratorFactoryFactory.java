/*
 * Produces an OnDemandOtpGeneratorFactory from a CounterTickerBuilder and an IClock through
 * GeneratorModule. Both providers are stored when the factory is made and read only inside get(),
 * builder first and then clock. The static provideOnDemandOtpGeneratorFactory accepts ready
 * objects for callers that resolve them themselves.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.otp.OnDemandOtpGeneratorFactory;
import com.yandex.auth.authenticator.timer.CounterTickerBuilder;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneratorModule_ProvideOnDemandOtpGeneratorFactoryFactory implements Factory<OnDemandOtpGeneratorFactory> {
  private final Provider<CounterTickerBuilder> counterTickerBuilderProvider;

  private final Provider<IClock> clockProvider;

  /**
   * It takes a clock as well as the ticker builder, whereas the TOTP generator factory takes the
   * builder alone.
   */
  public GeneratorModule_ProvideOnDemandOtpGeneratorFactoryFactory(
      Provider<CounterTickerBuilder> counterTickerBuilderProvider,
      Provider<IClock> clockProvider) {
    this.counterTickerBuilderProvider = counterTickerBuilderProvider;
    this.clockProvider = clockProvider;
  }

  public static GeneratorModule_ProvideOnDemandOtpGeneratorFactoryFactory create(
      Provider<CounterTickerBuilder> counterTickerBuilderProvider,
      Provider<IClock> clockProvider) {
    return new GeneratorModule_ProvideOnDemandOtpGeneratorFactoryFactory(counterTickerBuilderProvider, clockProvider);
  }

  public static OnDemandOtpGeneratorFactory provideOnDemandOtpGeneratorFactory(
      CounterTickerBuilder counterTickerBuilder, IClock clock) {
    return GeneratorModule.INSTANCE.provideOnDemandOtpGeneratorFactory(counterTickerBuilder, clock);
  }

  @Override
  public OnDemandOtpGeneratorFactory get() {
    // Each get() makes a new module call with freshly resolved arguments.
    return provideOnDemandOtpGeneratorFactory(counterTickerBuilderProvider.get(), clockProvider.get());
  }
}
