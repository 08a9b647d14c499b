/*
 * Builds NotificationsPresenter objects for Dagger from a Context and an androidx
 * NotificationManagerCompat; get() resolves both providers, Context first, and passes them to the
 * constructor, so each call yields a new presenter.
 */
package com.yandex.auth.authenticator.library.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * The NotificationManagerCompat is injected rather than derived from the Context in this
   * factory, so the two values come from separate bindings and are not checked against each other.
   */
  private final Provider<NotificationManagerCompat> notificationsManagerProvider;

  public NotificationsPresenter_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationsManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return newInstance(contextProvider.get(), notificationsManagerProvider.get());
  }

  public static NotificationsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationsManagerProvider) {
    return new NotificationsPresenter_Factory(contextProvider, notificationsManagerProvider);
  }

  public static NotificationsPresenter newInstance(Context context,
      NotificationManagerCompat notificationsManager) {
    return new NotificationsPresenter(context, notificationsManager);
  }
}
