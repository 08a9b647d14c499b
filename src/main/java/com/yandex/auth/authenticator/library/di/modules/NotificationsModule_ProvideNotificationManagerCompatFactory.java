/*
 * Supplies NotificationManagerCompat by resolving a Context on each get() and delegating to
 * NotificationsModule.INSTANCE; the static provideNotificationManagerCompat() takes the same path
 * for callers that already hold a Context.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationManagerCompatFactory
    implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public NotificationsModule_ProvideNotificationManagerCompatFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(contextProvider.get());
  }

  public static NotificationsModule_ProvideNotificationManagerCompatFactory create(Provider<Context> contextProvider) {
    return new NotificationsModule_ProvideNotificationManagerCompatFactory(contextProvider);
  }

  /** Proxies {@link NotificationsModule#provideNotificationManagerCompat(Context)}. */
  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    // Returned without the checkNotNullFromProvides step used by the IntentBuilder factory, so
    // this path adds no check of its own on the result.
    return NotificationsModule.INSTANCE.provideNotificationManagerCompat(context);
  }
}
