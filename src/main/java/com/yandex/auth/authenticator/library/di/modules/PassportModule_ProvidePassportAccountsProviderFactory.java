/*
 * Supplies the PassportAccountsProvider by taking a PassportAccountsProviderOwner from its
 * provider and asking PassportModule.INSTANCE for the accounts provider from that owner. Each
 * get() repeats the lookup, so any reuse of a single instance depends on what the owner and module
 * return.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner;
import com.yandex.auth.authenticator.library.passport.PassportAccountsProvider;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportModule_ProvidePassportAccountsProviderFactory
    implements Factory<PassportAccountsProvider> {
  private final Provider<PassportAccountsProviderOwner> ownerProvider;

  public PassportModule_ProvidePassportAccountsProviderFactory(
      Provider<PassportAccountsProviderOwner> ownerProvider) {
    this.ownerProvider = ownerProvider;
  }

  @Override
  public PassportAccountsProvider get() {
    return providePassportAccountsProvider(ownerProvider.get());
  }

  public static PassportModule_ProvidePassportAccountsProviderFactory create(
      Provider<PassportAccountsProviderOwner> ownerProvider) {
    return new PassportModule_ProvidePassportAccountsProviderFactory(ownerProvider);
  }

  /** Proxies {@link PassportModule#providePassportAccountsProvider(PassportAccountsProviderOwner)}. */
  public static PassportAccountsProvider providePassportAccountsProvider(
      PassportAccountsProviderOwner owner) {
    PassportAccountsProvider provider = PassportModule.INSTANCE.providePassportAccountsProvider(owner);
    // Checked by UtilsKt.checkNotNullFromProvides before it is returned; the same reference goes
    // back to the caller.
    UtilsKt.checkNotNullFromProvides(provider);
    return provider;
  }
}
