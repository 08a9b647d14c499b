/*
 * Builds ShortcutSupportManager objects for Dagger from a MainStore provider and a
 * NavigationPathProvider provider held in final fields. get() reads both providers on every call,
 * the store first, and forwards them through newInstance to the constructor. create wraps the
 * providers in a new factory.
 */
package com.yandex.auth.authenticator.library.ui.extra;

import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutSupportManager_Factory implements Factory<ShortcutSupportManager> {
  private final Provider<MainStore> storeProvider;

  /**
   * Unlike the other field, this one is named after the type it provides rather than with a
   * Provider suffix. It still holds a Provider of NavigationPathProvider, not the path provider
   * itself.
   */
  private final Provider<NavigationPathProvider> navigationPathProvider;

  public ShortcutSupportManager_Factory(Provider<MainStore> storeProvider,
      Provider<NavigationPathProvider> navigationPathProvider) {
    this.storeProvider = storeProvider;
    this.navigationPathProvider = navigationPathProvider;
  }

  @Override
  public ShortcutSupportManager get() {
    // A new manager is created per call. Both dependencies are fetched fresh from their providers
    // each time.
    return newInstance(storeProvider.get(), navigationPathProvider.get());
  }

  public static ShortcutSupportManager_Factory create(Provider<MainStore> storeProvider,
      Provider<NavigationPathProvider> navigationPathProvider) {
    return new ShortcutSupportManager_Factory(storeProvider, navigationPathProvider);
  }

  public static ShortcutSupportManager newInstance(MainStore store,
      NavigationPathProvider navigationPathProvider) {
    return new ShortcutSupportManager(store, navigationPathProvider);
  }
}
