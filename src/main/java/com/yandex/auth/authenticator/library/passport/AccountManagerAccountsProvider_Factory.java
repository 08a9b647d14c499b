/*
 * Builds AccountManagerAccountsProvider objects for Dagger from two providers, a
 * PassportAccountsProvider and a PassportFilter. create only wraps the providers, and get resolves
 * them on each call. get then hands the results to newInstance, the one place that calls the
 * constructor.
 */
package com.yandex.auth.authenticator.library.passport;

import com.yandex.passport.api.PassportFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerAccountsProvider_Factory implements Factory<AccountManagerAccountsProvider> {
  private final Provider<PassportAccountsProvider> accountsProvider;

  private final Provider<PassportFilter> filterProvider;

  public AccountManagerAccountsProvider_Factory(Provider<PassportAccountsProvider> accountsProvider,
      Provider<PassportFilter> filterProvider) {
    this.accountsProvider = accountsProvider;
    this.filterProvider = filterProvider;
  }

  public static AccountManagerAccountsProvider_Factory create(
      Provider<PassportAccountsProvider> accountsProvider,
      Provider<PassportFilter> filterProvider) {
    return new AccountManagerAccountsProvider_Factory(accountsProvider, filterProvider);
  }

  public static AccountManagerAccountsProvider newInstance(PassportAccountsProvider accounts,
      PassportFilter filter) {
    return new AccountManagerAccountsProvider(accounts, filter);
  }

  @Override
  public AccountManagerAccountsProvider get() {
    return newInstance(accountsProvider.get(), filterProvider.get());
  }
}
