/*
 * Builds QrLoginSubscreenViewModel instances from four injected dependencies (store,
 * PassportManager, PassportLoginExecutor and metrics reporter) plus an Id and an onFinished
 * callback given on each call. The constructor and create just keep the providers. get resolves
 * all four and passes them, with the two per-call values, to newInstance, which calls the view
 * model constructor.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor;
import com.yandex.auth.authenticator.library.passport.PassportManager;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.models.Id;
import com.yandex.auth.authenticator.store.main.MainStore;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QrLoginSubscreenViewModel_Factory {
  private final Provider<MainStore> storeProvider;

  private final Provider<PassportManager> passportManagerProvider;

  private final Provider<PassportLoginExecutor> passportLoginExecutorProvider;

  private final Provider<IMetricaReporter> metricaReporterProvider;

  public QrLoginSubscreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<PassportManager> passportManagerProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<IMetricaReporter> metricaReporterProvider) {
    this.storeProvider = storeProvider;
    this.passportManagerProvider = passportManagerProvider;
    this.passportLoginExecutorProvider = passportLoginExecutorProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  /**
   * Providers are resolved on each call, so every new view model sees the providers' current
   * results. The Id and the Function0 callback are forwarded as given and are not retained by the
   * factory.
   */
  public QrLoginSubscreenViewModel get(Id id, Function0<Unit> onFinished) {
    return newInstance(storeProvider.get(), passportManagerProvider.get(), passportLoginExecutorProvider.get(), metricaReporterProvider.get(), id, onFinished);
  }

  public static QrLoginSubscreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<PassportManager> passportManagerProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<IMetricaReporter> metricaReporterProvider) {
    return new QrLoginSubscreenViewModel_Factory(storeProvider, passportManagerProvider, passportLoginExecutorProvider, metricaReporterProvider);
  }

  public static QrLoginSubscreenViewModel newInstance(MainStore store,
      PassportManager passportManager, PassportLoginExecutor passportLoginExecutor,
      IMetricaReporter metricaReporter, Id id, Function0<Unit> onFinished) {
    // Injected values come first and the two per-call values last, matching the constructor.
    return new QrLoginSubscreenViewModel(store, passportManager, passportLoginExecutor, metricaReporter, id, onFinished);
  }
}
