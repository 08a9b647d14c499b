/*
 * Provides the MainStoreFactory from MainStoreModule with no inputs, so create() returns one
 * shared instance kept in InstanceHolder.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.store.main.MainStoreFactory;

import dagger.internal.Factory;

public final class MainStoreModule_ProvideMainStoreFactoryFactory implements Factory<MainStoreFactory> {
  @Override
  public MainStoreFactory get() {
    return provideMainStoreFactory();
  }

  public static MainStoreModule_ProvideMainStoreFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainStoreFactory provideMainStoreFactory() {
    return MainStoreModule.INSTANCE.provideMainStoreFactory();
  }

  /**
   * The nested holder is initialized on first access, and the JVM does this only once, even when
   * create() is called from several threads at the same time.
   */
  public static final class InstanceHolder {
    private static final MainStoreModule_ProvideMainStoreFactoryFactory INSTANCE = new MainStoreModule_ProvideMainStoreFactoryFactory();

    private InstanceHolder() {}
  }
}
