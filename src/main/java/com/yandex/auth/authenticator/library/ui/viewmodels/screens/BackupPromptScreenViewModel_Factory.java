/*
 * Builds BackupPromptScreenViewModel from an injected navigator and metrics reporter plus a
 * SavedStateHandle passed on each call. get resolves both providers and passes the values with the
 * handle to newInstance, which calls the constructor.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;

import javax.inject.Provider;

public final class BackupPromptScreenViewModel_Factory {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public BackupPromptScreenViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<IMetricaReporter> reporterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
  }

  public BackupPromptScreenViewModel get(SavedStateHandle savedStateHandle) {
    // The handle sits between navigator and reporter here, matching the constructor, not at the
    // end; any change to that order must be made in newInstance and the constructor together.
    return newInstance(navigatorProvider.get(), savedStateHandle, reporterProvider.get());
  }

  public static BackupPromptScreenViewModel_Factory create(
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider) {
    return new BackupPromptScreenViewModel_Factory(navigatorProvider, reporterProvider);
  }

  public static BackupPromptScreenViewModel newInstance(Navigator navigator,
      SavedStateHandle savedStateHandle, IMetricaReporter reporter) {
    return new BackupPromptScreenViewModel(navigator, savedStateHandle, reporter);
  }
}
