/*
 * Builds a DbKeyProvider from an Android Context, a SharedPreferences and a Scrypt instance. get()
 * resolves the three providers in that order on every call and forwards them to newInstance, which
 * constructs a new DbKeyProvider. create() only stores the providers and resolves nothing.
 */
package com.yandex.auth.authenticator.library.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.auth.authenticator.backup.Scrypt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbKeyProvider_Factory implements Factory<DbKeyProvider> {
  private final Provider<Context> contextProvider;

  /**
   * The binding for this provider decides which preferences are supplied. This class passes them
   * through unchanged as the oldKeyPreferences argument.
   */
  private final Provider<SharedPreferences> oldKeyPreferencesProvider;

  private final Provider<Scrypt> scryptProvider;

  public DbKeyProvider_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> oldKeyPreferencesProvider, Provider<Scrypt> scryptProvider) {
    this.contextProvider = contextProvider;
    this.oldKeyPreferencesProvider = oldKeyPreferencesProvider;
    this.scryptProvider = scryptProvider;
  }

  @Override
  public DbKeyProvider get() {
    return newInstance(contextProvider.get(), oldKeyPreferencesProvider.get(), scryptProvider.get());
  }

  public static DbKeyProvider_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> oldKeyPreferencesProvider, Provider<Scrypt> scryptProvider) {
    return new DbKeyProvider_Factory(contextProvider, oldKeyPreferencesProvider, scryptProvider);
  }

  public static DbKeyProvider newInstance(Context context,
      SharedPreferences oldKeyPreferences, Scrypt scrypt) {
    return new DbKeyProvider(context, oldKeyPreferences, scrypt);
  }
}
