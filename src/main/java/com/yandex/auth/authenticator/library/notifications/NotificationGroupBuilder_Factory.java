/*
 * Builds NotificationGroupBuilder objects for Dagger; each get() asks the stored provider for a
 * Context and constructs a new builder with it, keeping no instance between calls.
 */
package com.yandex.auth.authenticator.library.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationGroupBuilder_Factory implements Factory<NotificationGroupBuilder> {
  private final Provider<Context> contextProvider;

  public NotificationGroupBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationGroupBuilder get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the given provider; the Context is not fetched until get().
   */
  public static NotificationGroupBuilder_Factory create(Provider<Context> contextProvider) {
    return new NotificationGroupBuilder_Factory(contextProvider);
  }

  public static NotificationGroupBuilder newInstance(Context context) {
    return new NotificationGroupBuilder(context);
  }
}
