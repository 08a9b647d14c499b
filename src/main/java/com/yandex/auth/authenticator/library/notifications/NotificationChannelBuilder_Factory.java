/*
 * Builds NotificationChannelBuilder objects for Dagger, fetching a Context from the stored
 * provider on each get() and passing it to the constructor, so each call yields a new builder.
 */
package com.yandex.auth.authenticator.library.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelBuilder_Factory implements Factory<NotificationChannelBuilder> {
  private final Provider<Context> contextProvider;

  public NotificationChannelBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannelBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationChannelBuilder_Factory create(Provider<Context> contextProvider) {
    return new NotificationChannelBuilder_Factory(contextProvider);
  }

  /**
   * Takes an already resolved Context, bypassing any provider.
   */
  public static NotificationChannelBuilder newInstance(Context context) {
    return new NotificationChannelBuilder(context);
  }
}
