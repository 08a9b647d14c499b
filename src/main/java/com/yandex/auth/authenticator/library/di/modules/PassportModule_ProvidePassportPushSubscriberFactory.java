/*
 * Supplies a PassportPushSubscriber by resolving a PassportPushSubscriberOwner on each get() and
 * delegating to PassportModule.INSTANCE; the static providePassportPushSubscriber() is the same
 * call without a provider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.PassportPushSubscriberOwner;
import com.yandex.auth.authenticator.library.passport.PassportPushSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportModule_ProvidePassportPushSubscriberFactory
    implements Factory<PassportPushSubscriber> {
  /**
   * Read in get(), so constructing this factory does not resolve the owner.
   */
  private final Provider<PassportPushSubscriberOwner> ownerProvider;

  public PassportModule_ProvidePassportPushSubscriberFactory(
      Provider<PassportPushSubscriberOwner> ownerProvider) {
    this.ownerProvider = ownerProvider;
  }

  @Override
  public PassportPushSubscriber get() {
    return providePassportPushSubscriber(ownerProvider.get());
  }

  public static PassportModule_ProvidePassportPushSubscriberFactory create(
      Provider<PassportPushSubscriberOwner> ownerProvider) {
    return new PassportModule_ProvidePassportPushSubscriberFactory(ownerProvider);
  }

  /** Proxies {@link PassportModule#providePassportPushSubscriber(PassportPushSubscriberOwner)}. */
  public static PassportPushSubscriber providePassportPushSubscriber(
      PassportPushSubscriberOwner owner) {
    // Returned with no checkNotNullFromProvides step, unlike the other owner-based PassportModule
    // factories here.
    return PassportModule.INSTANCE.providePassportPushSubscriber(owner);
  }
}
