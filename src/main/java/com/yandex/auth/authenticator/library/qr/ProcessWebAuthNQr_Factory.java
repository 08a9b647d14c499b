/*
 * Builds ProcessWebAuthNQr objects whose only dependency is the metrics reporter. get() reads the
 * reporter provider on each call and passes it to newInstance, and create wraps the constructor.
 */
package com.yandex.auth.authenticator.library.qr;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessWebAuthNQr_Factory implements Factory<ProcessWebAuthNQr> {
  private final Provider<IMetricaReporter> reporterProvider;

  public ProcessWebAuthNQr_Factory(Provider<IMetricaReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ProcessWebAuthNQr get() {
    // Nothing is cached, so each get() yields a new ProcessWebAuthNQr.
    return newInstance(reporterProvider.get());
  }

  public static ProcessWebAuthNQr_Factory create(Provider<IMetricaReporter> reporterProvider) {
    return new ProcessWebAuthNQr_Factory(reporterProvider);
  }

  public static ProcessWebAuthNQr newInstance(IMetricaReporter reporter) {
    return new ProcessWebAuthNQr(reporter);
  }
}
