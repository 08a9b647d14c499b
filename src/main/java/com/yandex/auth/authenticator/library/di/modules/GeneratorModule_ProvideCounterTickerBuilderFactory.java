/*
 * Builds a CounterTickerBuilder from ISettings and an IClock via
 * GeneratorModule.provideCounterTickerBuilder. The settings and clock providers are kept from
 * construction and read on every get(), settings first. The TOTP and on-demand OTP generator
 * factories in this package take a CounterTickerBuilder provider, which this factory can serve.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.timer.CounterTickerBuilder;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneratorModule_ProvideCounterTickerBuilderFactory implements Factory<CounterTickerBuilder> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<IClock> clockProvider;

  public GeneratorModule_ProvideCounterTickerBuilderFactory(Provider<ISettings> settingsProvider,
      Provider<IClock> clockProvider) {
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  public static GeneratorModule_ProvideCounterTickerBuilderFactory create(
      Provider<ISettings> settingsProvider, Provider<IClock> clockProvider) {
    return new GeneratorModule_ProvideCounterTickerBuilderFactory(settingsProvider, clockProvider);
  }

  public static CounterTickerBuilder provideCounterTickerBuilder(ISettings settings, IClock clock) {
    return GeneratorModule.INSTANCE.provideCounterTickerBuilder(settings, clock);
  }

  @Override
  public CounterTickerBuilder get() {
    // No builder is cached, so every get() asks the module again.
    return provideCounterTickerBuilder(settingsProvider.get(), clockProvider.get());
  }
}
