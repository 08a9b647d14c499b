/*
 * Builds Navigator objects for Dagger, resolving the metrics reporter from its provider inside
 * each get() call rather than when the factory is created, so each call yields a fresh navigator.
 */
package com.yandex.auth.authenticator.library.navigation;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<IMetricaReporter> metricaReporterProvider;

  public Navigator_Factory(Provider<IMetricaReporter> metricaReporterProvider) {
    this.metricaReporterProvider = metricaReporterProvider;
  }

  @Override
  public Navigator get() {
    return newInstance(metricaReporterProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static Navigator_Factory create(Provider<IMetricaReporter> metricaReporterProvider) {
    return new Navigator_Factory(metricaReporterProvider);
  }

  public static Navigator newInstance(IMetricaReporter metricaReporter) {
    return new Navigator(metricaReporter);
  }
}
