/*
 * Builds AccountDetailsSheetViewModel from three injected dependencies plus two values chosen by
 * the caller at creation time: a result receiver and a deletion-confirmed flag. Because get needs
 * those values it does not implement Dagger's Factory; AccountDetailsSheetViewModel_Factory_Impl
 * exposes it through the AccountDetailsSheetViewModel.Factory interface. Providers are stored, not
 * resolved, until get runs.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.auto.ServicesAutoupdater;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.store.main.MainStore;

import javax.inject.Provider;

public final class AccountDetailsSheetViewModel_Factory {
  private final Provider<MainStore> storeProvider;

  private final Provider<ServicesAutoupdater> servicesAutoupdaterProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public AccountDetailsSheetViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<ServicesAutoupdater> servicesAutoupdaterProvider,
      Provider<IMetricaReporter> reporterProvider) {
    this.storeProvider = storeProvider;
    this.servicesAutoupdaterProvider = servicesAutoupdaterProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * Store, autoupdater and reporter come from the providers on each call, while resultReceiver and
   * isDeletionConfirmed pass through unchanged and go last in newInstance.
   */
  public AccountDetailsSheetViewModel get(AccountDetailsSheetViewModel.ResultReceiver resultReceiver, boolean isDeletionConfirmed) {
    return newInstance(storeProvider.get(), servicesAutoupdaterProvider.get(), reporterProvider.get(), resultReceiver, isDeletionConfirmed);
  }

  public static AccountDetailsSheetViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<ServicesAutoupdater> servicesAutoupdaterProvider,
      Provider<IMetricaReporter> reporterProvider) {
    return new AccountDetailsSheetViewModel_Factory(storeProvider, servicesAutoupdaterProvider, reporterProvider);
  }

  /**
   * Static path for callers that already hold every value; the two caller-supplied arguments must
   * follow the three injected ones.
   */
  public static AccountDetailsSheetViewModel newInstance(MainStore store,
      ServicesAutoupdater servicesAutoupdater, IMetricaReporter reporter,
      AccountDetailsSheetViewModel.ResultReceiver resultReceiver, boolean isDeletionConfirmed) {
    return new AccountDetailsSheetViewModel(store, servicesAutoupdater, reporter, resultReceiver, isDeletionConfirmed);
  }
}
