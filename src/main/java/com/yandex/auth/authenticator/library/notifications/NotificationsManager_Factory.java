/*
 * Builds NotificationsManager objects for Dagger from eight dependencies: the notifications
 * presenter, the authorization-request notification constructor, the plain and picture
 * notification builders, the channel and group builders, the metrics reporter and a Boolean flag
 * for pictures. The constructor and create() only store the providers. get() resolves each in turn
 * and hands them to newInstance(), so every call builds a new manager around whatever its
 * providers return at that moment.
 */
package com.yandex.auth.authenticator.library.notifications;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsManager_Factory implements Factory<NotificationsManager> {
  /**
   * Like the other seven provider fields, this one is read only inside get().
   */
  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private final Provider<AuthorizationRequestNotificationConstructor> requestNotificationConstructorProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  private final Provider<NotificationPictureBuilder> notificationPictureBuilderProvider;

  private final Provider<NotificationChannelBuilder> channelBuilderProvider;

  private final Provider<NotificationGroupBuilder> groupBuilderProvider;

  private final Provider<IMetricaReporter> metricaProvider;

  /**
   * Typed Provider<Boolean> because a generic type argument cannot be a primitive; the value is
   * unboxed to boolean when get() passes it to newInstance().
   */
  private final Provider<Boolean> picturesEnabledProvider;

  public NotificationsManager_Factory(
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AuthorizationRequestNotificationConstructor> requestNotificationConstructorProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<NotificationPictureBuilder> notificationPictureBuilderProvider,
      Provider<NotificationChannelBuilder> channelBuilderProvider,
      Provider<NotificationGroupBuilder> groupBuilderProvider,
      Provider<IMetricaReporter> metricaProvider,
      Provider<Boolean> picturesEnabledProvider) {
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    this.requestNotificationConstructorProvider = requestNotificationConstructorProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.notificationPictureBuilderProvider = notificationPictureBuilderProvider;
    this.channelBuilderProvider = channelBuilderProvider;
    this.groupBuilderProvider = groupBuilderProvider;
    this.metricaProvider = metricaProvider;
    this.picturesEnabledProvider = picturesEnabledProvider;
  }

  @Override
  public NotificationsManager get() {
    // The last argument auto-unboxes: if the Boolean provider returns null, this line throws
    // NullPointerException after the other seven providers have already been resolved, since
    // arguments are evaluated left to right.
    return newInstance(notificationsPresenterProvider.get(), requestNotificationConstructorProvider.get(), notificationBuilderProvider.get(), notificationPictureBuilderProvider.get(), channelBuilderProvider.get(), groupBuilderProvider.get(), metricaProvider.get(), picturesEnabledProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are kept as given and nothing is resolved
   * yet.
   */
  public static NotificationsManager_Factory create(
      Provider<NotificationsPresenter> notificationsPresenterProvider,
      Provider<AuthorizationRequestNotificationConstructor> requestNotificationConstructorProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<NotificationPictureBuilder> notificationPictureBuilderProvider,
      Provider<NotificationChannelBuilder> channelBuilderProvider,
      Provider<NotificationGroupBuilder> groupBuilderProvider,
      Provider<IMetricaReporter> metricaProvider, Provider<Boolean> picturesEnabledProvider) {
    return new NotificationsManager_Factory(notificationsPresenterProvider, requestNotificationConstructorProvider, notificationBuilderProvider, notificationPictureBuilderProvider, channelBuilderProvider, groupBuilderProvider, metricaProvider, picturesEnabledProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so callers bypassing the providers cannot pass null;
   * true or false goes straight to the constructor unchanged.
   */
  public static NotificationsManager newInstance(NotificationsPresenter notificationsPresenter,
      AuthorizationRequestNotificationConstructor requestNotificationConstructor,
      NotificationBuilder notificationBuilder,
      NotificationPictureBuilder notificationPictureBuilder,
      NotificationChannelBuilder channelBuilder, NotificationGroupBuilder groupBuilder,
      IMetricaReporter metrica, boolean picturesEnabled) {
    return new NotificationsManager(notificationsPresenter, requestNotificationConstructor, notificationBuilder, notificationPictureBuilder, channelBuilder, groupBuilder, metrica, picturesEnabled);
  }
}
