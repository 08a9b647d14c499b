/*
 * Creates the AccountsEnricher from the MainStore and a CoroutineScope, both resolved lazily and
 * passed to CommonModule.INSTANCE.provideAccountsEnricher. The scope is injected rather than
 * created here, so the enricher receives whatever lifetime that binding gives it.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.auto.AccountsEnricher;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CommonModule_ProvideAccountsEnricherFactory implements Factory<AccountsEnricher> {
  private final Provider<MainStore> storeProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CommonModule_ProvideAccountsEnricherFactory(Provider<MainStore> storeProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.storeProvider = storeProvider;
    this.scopeProvider = scopeProvider;
  }

  public static CommonModule_ProvideAccountsEnricherFactory create(Provider<MainStore> storeProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CommonModule_ProvideAccountsEnricherFactory(storeProvider, scopeProvider);
  }

  public static AccountsEnricher provideAccountsEnricher(MainStore store, CoroutineScope scope) {
    return CommonModule.INSTANCE.provideAccountsEnricher(store, scope);
  }

  @Override
  public AccountsEnricher get() {
    // The store goes first and the scope second, matching the module method's parameters. Both
    // providers are queried on every call.
    return provideAccountsEnricher(storeProvider.get(), scopeProvider.get());
  }
}
