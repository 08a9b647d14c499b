/*
 * Supplies a NotificationsManager made from the MainStore by
 * MainStoreModule.provideNotificationsManager. The store provider is saved at construction and
 * asked for the store on each get(), so the manager gets whatever store that provider returns at
 * call time. Nothing is cached here between calls.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainStoreModule_ProvideNotificationsManagerFactory implements Factory<NotificationsManager> {
  private final Provider<MainStore> storeProvider;

  public MainStoreModule_ProvideNotificationsManagerFactory(Provider<MainStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static MainStoreModule_ProvideNotificationsManagerFactory create(
      Provider<MainStore> storeProvider) {
    return new MainStoreModule_ProvideNotificationsManagerFactory(storeProvider);
  }

  public static NotificationsManager provideNotificationsManager(MainStore store) {
    return MainStoreModule.INSTANCE.provideNotificationsManager(store);
  }

  @Override
  public NotificationsManager get() {
    return provideNotificationsManager(storeProvider.get());
  }
}
