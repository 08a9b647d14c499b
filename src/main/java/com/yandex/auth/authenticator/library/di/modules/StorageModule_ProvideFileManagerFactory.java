/*
 * Supplies the IFileManager from StorageModule.INSTANCE with no dependencies. create() always
 * returns the single factory held in InstanceHolder, while get() asks the module again on each
 * call.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.file_system.IFileManager;

import dagger.internal.Factory;

public final class StorageModule_ProvideFileManagerFactory implements Factory<IFileManager> {
  @Override
  public IFileManager get() {
    return provideFileManager();
  }

  public static StorageModule_ProvideFileManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFileManager provideFileManager() {
    return StorageModule.INSTANCE.provideFileManager();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on first access to InstanceHolder, so only once per class loader.
     */
    private static final StorageModule_ProvideFileManagerFactory INSTANCE = new StorageModule_ProvideFileManagerFactory();

    private InstanceHolder() {}
  }
}
