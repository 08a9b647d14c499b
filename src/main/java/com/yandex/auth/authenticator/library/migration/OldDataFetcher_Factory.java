/*
 * Builds an OldDataFetcher from a Context, a CoroutineDispatcher, SharedPreferences, an
 * OldDatabase, a PassportManager and a DbKeyProvider. get() resolves five of these at once but
 * passes OldDatabase as a Dagger Lazy, so the database object is not built until the fetcher first
 * calls get() on it. Later calls through that same Lazy return the same object. create() stores
 * the providers without resolving any of them.
 */
package com.yandex.auth.authenticator.library.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.auth.authenticator.library.passport.PassportManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OldDataFetcher_Factory implements Factory<OldDataFetcher> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> oldKeyPrefsProvider;

  private final Provider<OldDatabase> oldDatabaseProvider;

  private final Provider<PassportManager> passportProvider;

  /**
   * Provider of DbKeyProvider instances, resolved eagerly in get() on every call, unlike the
   * database.
   */
  private final Provider<DbKeyProvider> dbKeyProvider;

  public OldDataFetcher_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> oldKeyPrefsProvider,
      Provider<OldDatabase> oldDatabaseProvider, Provider<PassportManager> passportProvider,
      Provider<DbKeyProvider> dbKeyProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.oldKeyPrefsProvider = oldKeyPrefsProvider;
    this.oldDatabaseProvider = oldDatabaseProvider;
    this.passportProvider = passportProvider;
    this.dbKeyProvider = dbKeyProvider;
  }

  @Override
  public OldDataFetcher get() {
    // A new Lazy wrapper is made on each get(), so two fetchers built from this factory do not
    // share a cached OldDatabase unless the underlying provider does.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), oldKeyPrefsProvider.get(), DoubleCheck.lazy(oldDatabaseProvider), passportProvider.get(), dbKeyProvider.get());
  }

  public static OldDataFetcher_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> oldKeyPrefsProvider,
      Provider<OldDatabase> oldDatabaseProvider, Provider<PassportManager> passportProvider,
      Provider<DbKeyProvider> dbKeyProvider) {
    return new OldDataFetcher_Factory(contextProvider, dispatcherProvider, oldKeyPrefsProvider, oldDatabaseProvider, passportProvider, dbKeyProvider);
  }

  public static OldDataFetcher newInstance(Context context, CoroutineDispatcher dispatcher,
      SharedPreferences oldKeyPrefs, Lazy<OldDatabase> oldDatabase,
      PassportManager passportManager, DbKeyProvider dbKeyProvider) {
    return new OldDataFetcher(context, dispatcher, oldKeyPrefs, oldDatabase, passportManager, dbKeyProvider);
  }
}
