/*
 * Supplies the PassportLoginImplementation from PassportUiModule rather than PassportModule: get()
 * resolves a PassportLoginImplementationOwner, hands it to PassportUiModule.INSTANCE, then checks
 * the result. The static providePassportLoginImplementation() follows the same path for callers
 * that already hold an owner.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner;
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportUiModule_ProvidePassportLoginImplementationFactory
    implements Factory<PassportLoginImplementation> {
  /**
   * Not read at construction; each get() asks this provider for the owner again.
   */
  private final Provider<PassportLoginImplementationOwner> ownerProvider;

  public PassportUiModule_ProvidePassportLoginImplementationFactory(
      Provider<PassportLoginImplementationOwner> ownerProvider) {
    this.ownerProvider = ownerProvider;
  }

  @Override
  public PassportLoginImplementation get() {
    return providePassportLoginImplementation(ownerProvider.get());
  }

  public static PassportUiModule_ProvidePassportLoginImplementationFactory create(
      Provider<PassportLoginImplementationOwner> ownerProvider) {
    return new PassportUiModule_ProvidePassportLoginImplementationFactory(ownerProvider);
  }

  /**
   * Proxies {@link PassportUiModule#providePassportLoginImplementation(PassportLoginImplementationOwner)}.
   */
  public static PassportLoginImplementation providePassportLoginImplementation(
      PassportLoginImplementationOwner owner) {
    PassportLoginImplementation implementation =
        PassportUiModule.INSTANCE.providePassportLoginImplementation(owner);
    // The result goes through UtilsKt.checkNotNullFromProvides and the same object is returned.
    UtilsKt.checkNotNullFromProvides(implementation);
    return implementation;
  }
}
