/*
 * Supplies ProcessLoginQr objects by resolving eight providers: store, navigator, reporter,
 * passport manager, a PassportLoginImplementation, a PassportLoginExecutor, theme settings and a
 * CoroutineScope. The providers are stored at construction and only read inside get(). get() calls
 * each provider once per invocation and passes the results by position into newInstance, which
 * calls the ProcessLoginQr constructor. create and the constructor are interchangeable, and
 * newInstance skips providers entirely for callers that already hold the objects.
 */
package com.yandex.auth.authenticator.library.qr;

import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor;
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation;
import com.yandex.auth.authenticator.library.passport.PassportManager;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.settings.ThemeSettings;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProcessLoginQr_Factory implements Factory<ProcessLoginQr> {
  private final Provider<MainStore> storeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<PassportManager> passportManagerProvider;

  /**
   * Holds the PassportLoginImplementation provider despite its field name. It is read once per
   * get() call.
   */
  private final Provider<PassportLoginImplementation> passwordLoginImplementationProvider;

  private final Provider<PassportLoginExecutor> passportLoginExecutorProvider;

  private final Provider<ThemeSettings> appThemeSettingsProvider;

  /**
   * The CoroutineScope is resolved like any other dependency, anew on each get() call, so its
   * identity and lifetime come from the binding that provides it.
   */
  private final Provider<CoroutineScope> mainScopeProvider;

  public ProcessLoginQr_Factory(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<PassportManager> passportManagerProvider,
      Provider<PassportLoginImplementation> passwordLoginImplementationProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<ThemeSettings> appThemeSettingsProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
    this.passportManagerProvider = passportManagerProvider;
    this.passwordLoginImplementationProvider = passwordLoginImplementationProvider;
    this.passportLoginExecutorProvider = passportLoginExecutorProvider;
    this.appThemeSettingsProvider = appThemeSettingsProvider;
    this.mainScopeProvider = mainScopeProvider;
  }

  @Override
  public ProcessLoginQr get() {
    // The eight values are passed by position. Because every parameter has a distinct type,
    // putting them in the wrong order fails to compile rather than silently swapping dependencies.
    return newInstance(storeProvider.get(), navigatorProvider.get(), reporterProvider.get(), passportManagerProvider.get(), passwordLoginImplementationProvider.get(), passportLoginExecutorProvider.get(), appThemeSettingsProvider.get(), mainScopeProvider.get());
  }

  public static ProcessLoginQr_Factory create(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<PassportManager> passportManagerProvider,
      Provider<PassportLoginImplementation> passwordLoginImplementationProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<ThemeSettings> appThemeSettingsProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    return new ProcessLoginQr_Factory(storeProvider, navigatorProvider, reporterProvider, passportManagerProvider, passwordLoginImplementationProvider, passportLoginExecutorProvider, appThemeSettingsProvider, mainScopeProvider);
  }

  /**
   * The parameter passwordImplementation receives the PassportLoginImplementation, and
   * loginExecutorMainThread receives the PassportLoginExecutor. Both are forwarded unchanged to
   * ProcessLoginQr.
   */
  public static ProcessLoginQr newInstance(MainStore store, Navigator navigator,
      IMetricaReporter reporter, PassportManager passportManager,
      PassportLoginImplementation passwordImplementation,
      PassportLoginExecutor loginExecutorMainThread, ThemeSettings themeSettings,
      CoroutineScope mainScope) {
    return new ProcessLoginQr(store, navigator, reporter, passportManager, passwordImplementation, loginExecutorMainThread, themeSettings, mainScope);
  }
}
