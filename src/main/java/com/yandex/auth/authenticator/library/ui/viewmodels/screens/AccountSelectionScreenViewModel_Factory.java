/*
 * Builds AccountSelectionScreenViewModel from six injected dependencies plus a SavedStateHandle
 * given on each call. create and the constructor only store the providers; get resolves them all,
 * appends the handle and hands everything to newInstance, which calls the constructor in that same
 * order. AccountSelectionScreenViewModel_Factory_Impl forwards its create calls to get, so that
 * interface is how callers obtain the view model.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.passport.PassportManager;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.store.main.MainStore;

import javax.inject.Provider;

public final class AccountSelectionScreenViewModel_Factory {
  private final Provider<MainStore> storeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<PassportManager> passportManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * Stores the providers only; nothing is resolved here, so building the factory creates none of
   * the six dependencies.
   */
  public AccountSelectionScreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<PassportManager> passportManagerProvider, Provider<Resources> resourcesProvider,
      Provider<ISettings> settingsProvider) {
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
    this.passportManagerProvider = passportManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public AccountSelectionScreenViewModel get(SavedStateHandle savedStateHandle) {
    // All six providers are queried on every call, in constructor order; the handle is not kept in
    // the factory, so the factory holds no per-call state and each call returns a new view model
    // bound to the handle it was given.
    return newInstance(storeProvider.get(), navigatorProvider.get(), reporterProvider.get(), passportManagerProvider.get(), resourcesProvider.get(), settingsProvider.get(), savedStateHandle);
  }

  public static AccountSelectionScreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<PassportManager> passportManagerProvider, Provider<Resources> resourcesProvider,
      Provider<ISettings> settingsProvider) {
    return new AccountSelectionScreenViewModel_Factory(storeProvider, navigatorProvider, reporterProvider, passportManagerProvider, resourcesProvider, settingsProvider);
  }

  /**
   * Takes already resolved values, so a view model can be built without providers; the
   * SavedStateHandle must stay the last argument to match get.
   */
  public static AccountSelectionScreenViewModel newInstance(MainStore store, Navigator navigator,
      IMetricaReporter reporter, PassportManager passportManager, Resources resources,
      ISettings settings, SavedStateHandle savedStateHandle) {
    return new AccountSelectionScreenViewModel(store, navigator, reporter, passportManager, resources, settings, savedStateHandle);
  }
}
