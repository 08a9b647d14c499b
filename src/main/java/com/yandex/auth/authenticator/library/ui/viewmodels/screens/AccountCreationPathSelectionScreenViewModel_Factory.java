/*
 * Supplies AccountCreationPathSelectionScreenViewModel to Dagger. create only stores the providers
 * for context, navigator and metrics reporter; each get() resolves all three and passes them to
 * newInstance, which calls the constructor. newInstance is static, so code that already holds the
 * three values can build the view model without any provider.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.Context;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCreationPathSelectionScreenViewModel_Factory implements Factory<AccountCreationPathSelectionScreenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public AccountCreationPathSelectionScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public AccountCreationPathSelectionScreenViewModel get() {
    // Providers are queried anew on every call, so each call returns a new view model; whether the
    // three arguments are shared objects depends on how their providers were bound.
    return newInstance(contextProvider.get(), navigatorProvider.get(), reporterProvider.get());
  }

  public static AccountCreationPathSelectionScreenViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<IMetricaReporter> reporterProvider) {
    return new AccountCreationPathSelectionScreenViewModel_Factory(contextProvider, navigatorProvider, reporterProvider);
  }

  /**
   * Argument order matches the constructor; get relies on this method so construction happens in
   * one place.
   */
  public static AccountCreationPathSelectionScreenViewModel newInstance(Context context,
      Navigator navigator, IMetricaReporter reporter) {
    return new AccountCreationPathSelectionScreenViewModel(context, navigator, reporter);
  }
}
