/*
 * Supplies an IntentBuilder: get() takes an IntentBuilderOwner from its provider and asks
 * NotificationsModule.INSTANCE to produce the builder from it, repeating the lookup on every call.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.IntentBuilderOwner;
import com.yandex.auth.authenticator.library.notifications.IntentBuilder;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsModule_ProvideIntentBuilderFactory implements Factory<IntentBuilder> {
  /**
   * The owner is resolved per get(), so the factory holds only the provider, never the owner
   * itself.
   */
  private final Provider<IntentBuilderOwner> ownerProvider;

  public NotificationsModule_ProvideIntentBuilderFactory(
      Provider<IntentBuilderOwner> ownerProvider) {
    this.ownerProvider = ownerProvider;
  }

  @Override
  public IntentBuilder get() {
    return provideIntentBuilder(ownerProvider.get());
  }

  public static NotificationsModule_ProvideIntentBuilderFactory create(Provider<IntentBuilderOwner> ownerProvider) {
    return new NotificationsModule_ProvideIntentBuilderFactory(ownerProvider);
  }

  /** Proxies {@link NotificationsModule#provideIntentBuilder(IntentBuilderOwner)}. */
  public static IntentBuilder provideIntentBuilder(IntentBuilderOwner owner) {
    IntentBuilder builder = NotificationsModule.INSTANCE.provideIntentBuilder(owner);
    // Passed to UtilsKt.checkNotNullFromProvides and then returned as is.
    UtilsKt.checkNotNullFromProvides(builder);
    return builder;
  }
}
