/*
 * Supplies the PassportTrackIdAuthImplementation through an owner: get() resolves a
 * PassportTrackIdAuthImplementationOwner, PassportModule.INSTANCE obtains the implementation from
 * it, and the result is checked before return. Nothing is stored between calls, so each get()
 * repeats the whole lookup.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner;
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportModule_ProvidePassportTrackIdAuthImplementationFactory
    implements Factory<PassportTrackIdAuthImplementation> {
  /**
   * The only dependency; it is not read until get(), so the owner need not be resolvable when the
   * factory is created.
   */
  private final Provider<PassportTrackIdAuthImplementationOwner> ownerProvider;

  public PassportModule_ProvidePassportTrackIdAuthImplementationFactory(
      Provider<PassportTrackIdAuthImplementationOwner> ownerProvider) {
    this.ownerProvider = ownerProvider;
  }

  @Override
  public PassportTrackIdAuthImplementation get() {
    return providePassportTrackIdAuthImplementation(ownerProvider.get());
  }

  public static PassportModule_ProvidePassportTrackIdAuthImplementationFactory create(
      Provider<PassportTrackIdAuthImplementationOwner> ownerProvider) {
    return new PassportModule_ProvidePassportTrackIdAuthImplementationFactory(ownerProvider);
  }

  /**
   * Proxies {@link PassportModule#providePassportTrackIdAuthImplementation(PassportTrackIdAuthImplementationOwner)}.
   */
  public static PassportTrackIdAuthImplementation providePassportTrackIdAuthImplementation(
      PassportTrackIdAuthImplementationOwner owner) {
    PassportTrackIdAuthImplementation implementation =
        PassportModule.INSTANCE.providePassportTrackIdAuthImplementation(owner);
    // UtilsKt.checkNotNullFromProvides runs on the result, which is then returned unchanged to the
    // caller.
    UtilsKt.checkNotNullFromProvides(implementation);
    return implementation;
  }
}
