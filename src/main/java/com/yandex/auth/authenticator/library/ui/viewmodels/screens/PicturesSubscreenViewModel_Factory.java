/*
 * Builds PicturesSubscreenViewModel instances from sixteen injected dependencies and five values
 * the caller passes on each request: an Id, an onPicturesFinished callback taking a Boolean,
 * NotificationPictureData, a PassportLoginImplementation and a picturesEnabled flag. The
 * constructor and create only keep the providers. get resolves all sixteen in field order and
 * passes them, with the five per-call values, to newInstance, which calls the view model
 * constructor. picturesEnabled arrives as a plain boolean from the caller rather than from a
 * provider, so each view model can be built with its own setting.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.Context;

import com.yandex.auth.authenticator.library.notifications.NotificationsManager;
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor;
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation;
import com.yandex.auth.authenticator.library.passport.PassportManager;
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation;
import com.yandex.auth.authenticator.library.pictures.PictureIdToBitmapTransformer;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.models.Id;
import com.yandex.auth.authenticator.notifications.NotificationPictureData;
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber;
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.auth.authenticator.timer.ITimer;
import com.yandex.auth.authenticator.ui.transformers.LocationUiTransformer;
import com.yandex.auth.authenticator.ui.transformers.LoginInformationScreenUiItemTransformer;
import com.yandex.auth.authenticator.ui.transformers.PicturesLoginUiItemTransformer;
import com.yandex.passport.api.KPassportEnvironment;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PicturesSubscreenViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<MainStore> storeProvider;

  private final Provider<PicturesLoginUiItemTransformer> picturesLoginUiItemTransformerProvider;

  private final Provider<LoginInformationScreenUiItemTransformer> loginInformationScreenUiItemTransformerProvider;

  private final Provider<LocationUiTransformer> locationUiTransformerProvider;

  /**
   * PassportTrackIdAuthImplementation is injected here, whereas the PassportLoginImplementation is
   * supplied per call through get. The two are different types and reach the view model as
   * separate constructor arguments.
   */
  private final Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider;

  private final Provider<KPassportEnvironment> environmentProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<IAccountManagerPushSubscriber> accountManagerPushSubscriberProvider;

  /**
   * This is the NotificationsManager from the library.notifications package. It is a different
   * type from the notifications.NotificationsManager used by the other screen factories, so the
   * two cannot be swapped for each other.
   */
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<PassportManager> passportManagerProvider;

  private final Provider<PassportLoginExecutor> passportLoginExecutorProvider;

  /**
   * The identity confirmation factory uses the same ITrackPayloadPoller and IClock interface
   * types. Whether both view models receive one shared poller or clock depends on the providers
   * passed in.
   */
  private final Provider<ITrackPayloadPoller> trackPayloadPollerProvider;

  private final Provider<PictureIdToBitmapTransformer> pictureIdToBitmapTransformerProvider;

  private final Provider<IClock> clockProvider;

  /**
   * ITimer is injected alongside IClock. The factory treats them as unrelated values and calls
   * each provider separately in get.
   */
  private final Provider<ITimer> timerProvider;

  /**
   * Stores the sixteen providers without calling any of them. Building the factory therefore
   * touches no dependency, and a provider that would fail is only noticed on the first get.
   */
  public PicturesSubscreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<MainStore> storeProvider,
      Provider<PicturesLoginUiItemTransformer> picturesLoginUiItemTransformerProvider,
      Provider<LoginInformationScreenUiItemTransformer> loginInformationScreenUiItemTransformerProvider,
      Provider<LocationUiTransformer> locationUiTransformerProvider,
      Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider,
      Provider<KPassportEnvironment> environmentProvider,
      Provider<IMetricaReporter> reporterProvider,
      Provider<IAccountManagerPushSubscriber> accountManagerPushSubscriberProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<PassportManager> passportManagerProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<ITrackPayloadPoller> trackPayloadPollerProvider,
      Provider<PictureIdToBitmapTransformer> pictureIdToBitmapTransformerProvider,
      Provider<IClock> clockProvider, Provider<ITimer> timerProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.picturesLoginUiItemTransformerProvider = picturesLoginUiItemTransformerProvider;
    this.loginInformationScreenUiItemTransformerProvider = loginInformationScreenUiItemTransformerProvider;
    this.locationUiTransformerProvider = locationUiTransformerProvider;
    this.passportTrackIdAuthImplementationProvider = passportTrackIdAuthImplementationProvider;
    this.environmentProvider = environmentProvider;
    this.reporterProvider = reporterProvider;
    this.accountManagerPushSubscriberProvider = accountManagerPushSubscriberProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.passportManagerProvider = passportManagerProvider;
    this.passportLoginExecutorProvider = passportLoginExecutorProvider;
    this.trackPayloadPollerProvider = trackPayloadPollerProvider;
    this.pictureIdToBitmapTransformerProvider = pictureIdToBitmapTransformerProvider;
    this.clockProvider = clockProvider;
    this.timerProvider = timerProvider;
  }

  /**
   * Resolves every provider afresh on each call, left to right in field-declaration order, then
   * appends the five per-call values in their parameter order. Whether two subscreen view models
   * share an instance such as the store or timer depends on how each provider is scoped, not on
   * this factory. The callback, picture data and login implementation are forwarded as given, with
   * no null check.
   */
  public PicturesSubscreenViewModel get(Id id, Function1<? super Boolean, Unit> onPicturesFinished,
      NotificationPictureData pictureData,
      PassportLoginImplementation passportLoginImplementation, boolean picturesEnabled) {
    return newInstance(contextProvider.get(), storeProvider.get(), picturesLoginUiItemTransformerProvider.get(), loginInformationScreenUiItemTransformerProvider.get(), locationUiTransformerProvider.get(), passportTrackIdAuthImplementationProvider.get(), environmentProvider.get(), reporterProvider.get(), accountManagerPushSubscriberProvider.get(), notificationsManagerProvider.get(), passportManagerProvider.get(), passportLoginExecutorProvider.get(), trackPayloadPollerProvider.get(), pictureIdToBitmapTransformerProvider.get(), clockProvider.get(), timerProvider.get(), id, onPicturesFinished, pictureData, passportLoginImplementation, picturesEnabled);
  }

  /**
   * Delegates to the constructor with arguments in the same order. Because each parameter has a
   * distinct provider type, swapping two of them fails to compile. Adding a dependency still means
   * editing this method, the constructor, get and newInstance together.
   */
  public static PicturesSubscreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MainStore> storeProvider,
      Provider<PicturesLoginUiItemTransformer> picturesLoginUiItemTransformerProvider,
      Provider<LoginInformationScreenUiItemTransformer> loginInformationScreenUiItemTransformerProvider,
      Provider<LocationUiTransformer> locationUiTransformerProvider,
      Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider,
      Provider<KPassportEnvironment> environmentProvider,
      Provider<IMetricaReporter> reporterProvider,
      Provider<IAccountManagerPushSubscriber> accountManagerPushSubscriberProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<PassportManager> passportManagerProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<ITrackPayloadPoller> trackPayloadPollerProvider,
      Provider<PictureIdToBitmapTransformer> pictureIdToBitmapTransformerProvider,
      Provider<IClock> clockProvider, Provider<ITimer> timerProvider) {
    return new PicturesSubscreenViewModel_Factory(contextProvider, storeProvider, picturesLoginUiItemTransformerProvider, loginInformationScreenUiItemTransformerProvider, locationUiTransformerProvider, passportTrackIdAuthImplementationProvider, environmentProvider, reporterProvider, accountManagerPushSubscriberProvider, notificationsManagerProvider, passportManagerProvider, passportLoginExecutorProvider, trackPayloadPollerProvider, pictureIdToBitmapTransformerProvider, clockProvider, timerProvider);
  }

  /**
   * Usable without any providers when all values are already at hand, since it only forwards to
   * the constructor. The sixteen injected values come first, then id, onPicturesFinished,
   * pictureData, passportLoginImplementation and picturesEnabled, matching the
   * PicturesSubscreenViewModel constructor.
   */
  public static PicturesSubscreenViewModel newInstance(Context context, MainStore store,
      PicturesLoginUiItemTransformer picturesLoginUiItemTransformer,
      LoginInformationScreenUiItemTransformer loginInformationScreenUiItemTransformer,
      LocationUiTransformer locationUiTransformer,
      PassportTrackIdAuthImplementation passportTrackIdAuthImplementation,
      KPassportEnvironment environment, IMetricaReporter reporter,
      IAccountManagerPushSubscriber accountManagerPushSubscriber,
      NotificationsManager notificationsManager, PassportManager passportManager,
      PassportLoginExecutor passportLoginExecutor, ITrackPayloadPoller trackPayloadPoller,
      PictureIdToBitmapTransformer pictureIdToBitmapTransformer, IClock clock, ITimer timer, Id id,
      Function1<? super Boolean, Unit> onPicturesFinished, NotificationPictureData pictureData,
      PassportLoginImplementation passportLoginImplementation, boolean picturesEnabled) {
    // Every argument is passed unchanged, so a false picturesEnabled or any given callback reaches
    // the view model exactly as the caller supplied it.
    return new PicturesSubscreenViewModel(context, store, picturesLoginUiItemTransformer, loginInformationScreenUiItemTransformer, locationUiTransformer, passportTrackIdAuthImplementation, environment, reporter, accountManagerPushSubscriber, notificationsManager, passportManager, passportLoginExecutor, trackPayloadPoller, pictureIdToBitmapTransformer, clock, timer, id, onPicturesFinished, pictureData, passportLoginImplementation, picturesEnabled);
  }
}
