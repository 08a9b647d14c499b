/*
 * Builds PictureNotificationLoginProvider objects for Dagger from five dependencies: a
 * PassportTrackIdAuthImplementation, the library notifications manager, a Passport environment,
 * the main store and a track payload poller. create only wraps the providers. get resolves all
 * five on each call and forwards them to newInstance, the sole caller of the constructor. No
 * instance is kept, so each get returns a new object.
 */
package com.yandex.auth.authenticator.library.pictures;

import com.yandex.auth.authenticator.library.notifications.NotificationsManager;
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation;
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.passport.api.KPassportEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureNotificationLoginProvider_Factory implements Factory<PictureNotificationLoginProvider> {
  private final Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider;

  /**
   * This is the library.notifications NotificationsManager, a different type from the
   * com.yandex.auth.authenticator.notifications one that PassportLoginExecutor_Factory takes.
   */
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<KPassportEnvironment> environmentProvider;

  private final Provider<MainStore> storeProvider;

  /**
   * The type is the ITrackPayloadPoller interface from the polling package, so the graph's binding
   * chooses the concrete poller.
   */
  private final Provider<ITrackPayloadPoller> trackPayloadPollerProvider;

  public PictureNotificationLoginProvider_Factory(
      Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<KPassportEnvironment> environmentProvider, Provider<MainStore> storeProvider,
      Provider<ITrackPayloadPoller> trackPayloadPollerProvider) {
    this.passportTrackIdAuthImplementationProvider = passportTrackIdAuthImplementationProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.environmentProvider = environmentProvider;
    this.storeProvider = storeProvider;
    this.trackPayloadPollerProvider = trackPayloadPollerProvider;
  }

  public static PictureNotificationLoginProvider_Factory create(
      Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<KPassportEnvironment> environmentProvider, Provider<MainStore> storeProvider,
      Provider<ITrackPayloadPoller> trackPayloadPollerProvider) {
    return new PictureNotificationLoginProvider_Factory(passportTrackIdAuthImplementationProvider, notificationsManagerProvider, environmentProvider, storeProvider, trackPayloadPollerProvider);
  }

  public static PictureNotificationLoginProvider newInstance(
      PassportTrackIdAuthImplementation passportTrackIdAuthImplementation,
      NotificationsManager notificationsManager, KPassportEnvironment environment, MainStore store,
      ITrackPayloadPoller trackPayloadPoller) {
    return new PictureNotificationLoginProvider(passportTrackIdAuthImplementation, notificationsManager, environment, store, trackPayloadPoller);
  }

  @Override
  public PictureNotificationLoginProvider get() {
    return newInstance(passportTrackIdAuthImplementationProvider.get(), notificationsManagerProvider.get(), environmentProvider.get(), storeProvider.get(), trackPayloadPollerProvider.get());
  }
}
