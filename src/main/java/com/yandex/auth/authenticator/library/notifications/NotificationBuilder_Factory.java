/*
 * Builds NotificationBuilder objects for Dagger from a Context, an IntentBuilder and a
 * NavigationPathProvider; get() resolves the three providers in that order and passes them to the
 * constructor, returning a new builder on every call.
 */
package com.yandex.auth.authenticator.library.notifications;

import android.content.Context;

import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationBuilder_Factory implements Factory<NotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<NavigationPathProvider> navigationPathProvider;

  public NotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<NavigationPathProvider> navigationPathProvider) {
    this.contextProvider = contextProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.navigationPathProvider = navigationPathProvider;
  }

  @Override
  public NotificationBuilder get() {
    // Resolution happens here rather than in the factory's constructor, so the factory can exist
    // before its dependencies are obtained, and a failure in any of them surfaces at this call.
    return newInstance(contextProvider.get(), intentBuilderProvider.get(), navigationPathProvider.get());
  }

  public static NotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<NavigationPathProvider> navigationPathProvider) {
    return new NotificationBuilder_Factory(contextProvider, intentBuilderProvider, navigationPathProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values.
   */
  public static NotificationBuilder newInstance(Context context, IntentBuilder intentBuilder,
      NavigationPathProvider navigationPathProvider) {
    return new NotificationBuilder(context, intentBuilder, navigationPathProvider);
  }
}
