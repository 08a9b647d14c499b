/*
 * Builds a KeyOldDatabaseExistenceProvider around an OldDataFetcher taken from its provider. get()
 * resolves the fetcher and calls newInstance, which constructs a new object each time.
 */
package com.yandex.auth.authenticator.library.metrica;

import com.yandex.auth.authenticator.library.migration.OldDataFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyOldDatabaseExistenceProvider_Factory implements Factory<KeyOldDatabaseExistenceProvider> {
  private final Provider<OldDataFetcher> oldDataFetcherProvider;

  public KeyOldDatabaseExistenceProvider_Factory(Provider<OldDataFetcher> oldDataFetcherProvider) {
    this.oldDataFetcherProvider = oldDataFetcherProvider;
  }

  @Override
  public KeyOldDatabaseExistenceProvider get() {
    // The OldDataFetcher is resolved eagerly here, so building this object also resolves a fetcher
    // from that provider on every call.
    return newInstance(oldDataFetcherProvider.get());
  }

  public static KeyOldDatabaseExistenceProvider_Factory create(
      Provider<OldDataFetcher> oldDataFetcherProvider) {
    return new KeyOldDatabaseExistenceProvider_Factory(oldDataFetcherProvider);
  }

  public static KeyOldDatabaseExistenceProvider newInstance(OldDataFetcher oldDataFetcher) {
    return new KeyOldDatabaseExistenceProvider(oldDataFetcher);
  }
}
