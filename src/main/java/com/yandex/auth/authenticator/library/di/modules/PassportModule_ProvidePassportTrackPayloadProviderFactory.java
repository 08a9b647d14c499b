/*
 * Supplies the PassportTrackPayloadProvider in the same way as the track-ID factory: an owner from
 * the provider goes to PassportModule.INSTANCE, and the result is checked and returned. Each get()
 * repeats the lookup, with no state kept between calls.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner;
import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportModule_ProvidePassportTrackPayloadProviderFactory
    implements Factory<PassportTrackPayloadProvider> {
  /**
   * Resolved per get(), so the factory holds only this provider and never the owner.
   */
  private final Provider<PassportTrackPayloadProviderOwner> ownerProvider;

  public PassportModule_ProvidePassportTrackPayloadProviderFactory(
      Provider<PassportTrackPayloadProviderOwner> ownerProvider) {
    this.ownerProvider = ownerProvider;
  }

  @Override
  public PassportTrackPayloadProvider get() {
    return providePassportTrackPayloadProvider(ownerProvider.get());
  }

  public static PassportModule_ProvidePassportTrackPayloadProviderFactory create(
      Provider<PassportTrackPayloadProviderOwner> ownerProvider) {
    return new PassportModule_ProvidePassportTrackPayloadProviderFactory(ownerProvider);
  }

  /**
   * Proxies {@link PassportModule#providePassportTrackPayloadProvider(PassportTrackPayloadProviderOwner)}.
   */
  public static PassportTrackPayloadProvider providePassportTrackPayloadProvider(
      PassportTrackPayloadProviderOwner owner) {
    PassportTrackPayloadProvider provider =
        PassportModule.INSTANCE.providePassportTrackPayloadProvider(owner);
    // The caller receives the same reference that was passed to UtilsKt.checkNotNullFromProvides.
    UtilsKt.checkNotNullFromProvides(provider);
    return provider;
  }
}
