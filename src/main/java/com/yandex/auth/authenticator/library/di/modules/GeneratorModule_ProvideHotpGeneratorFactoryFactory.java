/*
 * Supplies a HotpGeneratorFactory built from the MainStore through
 * GeneratorModule.provideHotpGeneratorFactory. Unlike the TOTP and on-demand factories, it depends
 * on neither a CounterTickerBuilder nor a clock, only the store. The store is fetched from its
 * provider on each get() and not at construction.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.di.HotpGeneratorFactory;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneratorModule_ProvideHotpGeneratorFactoryFactory implements Factory<HotpGeneratorFactory> {
  private final Provider<MainStore> storeProvider;

  public GeneratorModule_ProvideHotpGeneratorFactoryFactory(Provider<MainStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static GeneratorModule_ProvideHotpGeneratorFactoryFactory create(
      Provider<MainStore> storeProvider) {
    return new GeneratorModule_ProvideHotpGeneratorFactoryFactory(storeProvider);
  }

  public static HotpGeneratorFactory provideHotpGeneratorFactory(MainStore store) {
    return GeneratorModule.INSTANCE.provideHotpGeneratorFactory(store);
  }

  @Override
  public HotpGeneratorFactory get() {
    return provideHotpGeneratorFactory(storeProvider.get());
  }
}
