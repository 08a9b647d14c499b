/*
 * Supplies a ServicesAutoupdater built from the MainStore given by storeProvider. It holds no
 * module field: the static provideServicesAutoupdater calls the shared ServicesModule.INSTANCE, so
 * callers that already have a store can use the same path.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.auto.ServicesAutoupdater;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesModule_ProvideServicesAutoupdaterFactory implements Factory<ServicesAutoupdater> {
  private final Provider<MainStore> storeProvider;

  public ServicesModule_ProvideServicesAutoupdaterFactory(
      Provider<MainStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static ServicesModule_ProvideServicesAutoupdaterFactory create(
      Provider<MainStore> storeProvider) {
    return new ServicesModule_ProvideServicesAutoupdaterFactory(storeProvider);
  }

  public static ServicesAutoupdater provideServicesAutoupdater(MainStore store) {
    return ServicesModule.INSTANCE.provideServicesAutoupdater(store);
  }

  @Override
  public ServicesAutoupdater get() {
    // The store is resolved anew on each get().
    return provideServicesAutoupdater(storeProvider.get());
  }
}
