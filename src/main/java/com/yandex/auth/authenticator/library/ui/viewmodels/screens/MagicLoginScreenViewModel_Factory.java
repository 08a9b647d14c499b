/*
 * Builds MagicLoginScreenViewModel instances from two sources: ten injected dependencies, read
 * from providers held since construction, and four values the caller supplies each time. The
 * caller's values are the login implementation, the SavedStateHandle, the isLoginToAdd flag and
 * Resources. MagicLoginScreenViewModel_Factory_Impl forwards its create calls to get here. The
 * static create builds the factory from providers, and newInstance is the single place the view
 * model constructor is invoked, so the argument order there must follow that constructor.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor;
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation;
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation;
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.passport.api.KPassportEnvironment;

import javax.inject.Provider;

public final class MagicLoginScreenViewModel_Factory {
  /**
   * Each provider field is read only inside get, once per created view model. Whether two view
   * models share an instance therefore depends on how the provider was bound, not on this class.
   */
  private final Provider<MainStore> storeProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<IOnDemandOtpGeneratorFactory> onDemandOtpGeneratorFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  private final Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider;

  private final Provider<KPassportEnvironment> environmentProvider;

  private final Provider<PassportLoginExecutor> passportLoginExecutorProvider;

  /**
   * Stores the providers without calling any of them. Nothing is resolved until get runs, so a
   * dependency is touched only when a view model is actually requested.
   */
  public MagicLoginScreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<IOnDemandOtpGeneratorFactory> onDemandOtpGeneratorFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider,
      Provider<KPassportEnvironment> environmentProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider) {
    this.storeProvider = storeProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.onDemandOtpGeneratorFactoryProvider = onDemandOtpGeneratorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.reporterProvider = reporterProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
    this.passportTrackIdAuthImplementationProvider = passportTrackIdAuthImplementationProvider;
    this.environmentProvider = environmentProvider;
    this.passportLoginExecutorProvider = passportLoginExecutorProvider;
  }

  /**
   * Resolves all ten providers in field order, then appends the caller's four arguments. For
   * example, a call with isLoginToAdd true passes that flag straight through as the thirteenth
   * constructor argument; this factory never inspects it.
   */
  public MagicLoginScreenViewModel get(PassportLoginImplementation passportLoginImplementation,
      SavedStateHandle savedStateHandle, boolean isLoginToAdd, Resources resources) {
    return newInstance(storeProvider.get(), networkServiceProvider.get(), onDemandOtpGeneratorFactoryProvider.get(), navigatorProvider.get(), notificationsManagerProvider.get(), reporterProvider.get(), hapticFeedbackProvider.get(), passportTrackIdAuthImplementationProvider.get(), environmentProvider.get(), passportLoginExecutorProvider.get(), passportLoginImplementation, savedStateHandle, isLoginToAdd, resources);
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static MagicLoginScreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<IOnDemandOtpGeneratorFactory> onDemandOtpGeneratorFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<PassportTrackIdAuthImplementation> passportTrackIdAuthImplementationProvider,
      Provider<KPassportEnvironment> environmentProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider) {
    return new MagicLoginScreenViewModel_Factory(storeProvider, networkServiceProvider, onDemandOtpGeneratorFactoryProvider, navigatorProvider, notificationsManagerProvider, reporterProvider, hapticFeedbackProvider, passportTrackIdAuthImplementationProvider, environmentProvider, passportLoginExecutorProvider);
  }

  /**
   * Accepts already-resolved values and calls the constructor directly, with no provider lookup.
   * Its parameters are positional, so any change to the view model's constructor signature must be
   * mirrored here and in get.
   */
  public static MagicLoginScreenViewModel newInstance(MainStore store,
      NetworkService networkService,
      IOnDemandOtpGeneratorFactory onDemandOtpGeneratorFactory, Navigator navigator,
      NotificationsManager notificationsManager, IMetricaReporter reporter,
      HapticFeedback hapticFeedback,
      PassportTrackIdAuthImplementation passportTrackIdAuthImplementation,
      KPassportEnvironment environment, PassportLoginExecutor passportLoginExecutor,
      PassportLoginImplementation passportLoginImplementation, SavedStateHandle savedStateHandle,
      boolean isLoginToAdd, Resources resources) {
    return new MagicLoginScreenViewModel(store, networkService, onDemandOtpGeneratorFactory, navigator, notificationsManager, reporter, hapticFeedback, passportTrackIdAuthImplementation, environment, passportLoginExecutor, passportLoginImplementation, savedStateHandle, isLoginToAdd, resources);
  }
}
