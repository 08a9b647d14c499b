/*
 * Produces the backup location as a Path from an Android Context via
 * BackupModule.INSTANCE.provideBackupPath.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.file_system.Path;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupPathFactory implements Factory<Path> {
  private final Provider<Context> contextProvider;

  public BackupModule_ProvideBackupPathFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BackupModule_ProvideBackupPathFactory create(Provider<Context> contextProvider) {
    return new BackupModule_ProvideBackupPathFactory(contextProvider);
  }

  public static Path provideBackupPath(Context context) {
    return BackupModule.INSTANCE.provideBackupPath(context);
  }

  @Override
  public Path get() {
    // The Context is looked up on every call, and the module recomputes the Path each time instead
    // of it being stored here.
    return provideBackupPath(contextProvider.get());
  }
}
