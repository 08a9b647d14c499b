/*
 * Builds a Migrator from SharedPreferences, an OldDataFetcher, the MainStore and a HapticFeedback
 * helper. get() resolves all four providers eagerly, left to right, on each call and passes them
 * to newInstance, so each call makes a new Migrator. The static create() and newInstance let graph
 * code and other callers build it the same way.
 */
package com.yandex.auth.authenticator.library.migration;

import android.content.SharedPreferences;

import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Migrator_Factory implements Factory<Migrator> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OldDataFetcher> oldDataFetcherProvider;

  /**
   * MainStore is also a dependency of the track-payload poller; whether both receive one instance
   * depends on how MainStore is bound.
   */
  private final Provider<MainStore> storeProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  public Migrator_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OldDataFetcher> oldDataFetcherProvider, Provider<MainStore> storeProvider,
      Provider<HapticFeedback> hapticFeedbackProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.oldDataFetcherProvider = oldDataFetcherProvider;
    this.storeProvider = storeProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
  }

  @Override
  public Migrator get() {
    // All four values are resolved before the constructor runs, so if any provider throws, no
    // Migrator is built and the exception reaches the caller.
    return newInstance(sharedPreferencesProvider.get(), oldDataFetcherProvider.get(), storeProvider.get(), hapticFeedbackProvider.get());
  }

  public static Migrator_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OldDataFetcher> oldDataFetcherProvider, Provider<MainStore> storeProvider,
      Provider<HapticFeedback> hapticFeedbackProvider) {
    return new Migrator_Factory(sharedPreferencesProvider, oldDataFetcherProvider, storeProvider, hapticFeedbackProvider);
  }

  public static Migrator newInstance(SharedPreferences sharedPreferences,
      OldDataFetcher oldDataFetcher, MainStore store, HapticFeedback hapticFeedback) {
    return new Migrator(sharedPreferences, oldDataFetcher, store, hapticFeedback);
  }
}
