/*
 * Builds QrReaderScreenViewModel instances by combining dependencies pulled from injected
 * providers with a QrHandler that the caller supplies at creation time. The static create only
 * wraps the four providers in a new factory. get then resolves the context, navigator and
 * reporter, and hands them with the caller's handler to newInstance, which calls the constructor.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.Context;

import com.yandex.auth.authenticator.library.qr.QrHandler;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;

import javax.inject.Provider;

public final class QrReaderScreenViewModel_Factory {
  private final Provider<Context> contextProvider;

  /**
   * Raw provider that is never resolved here. It is passed on as is, so the view model itself
   * decides whether and when to call its get.
   */
  private final Provider processCameraProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public QrReaderScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider processCameraProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider) {
    this.contextProvider = contextProvider;
    this.processCameraProvider = processCameraProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * The providers are asked again on every call, so whether two view models share a navigator or
   * reporter depends on how those bindings are scoped.
   */
  public QrReaderScreenViewModel get(QrHandler onBarcodeResult) {
    return newInstance(contextProvider.get(), processCameraProvider, navigatorProvider.get(), reporterProvider.get(), onBarcodeResult);
  }

  public static QrReaderScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider processCameraProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider) {
    return new QrReaderScreenViewModel_Factory(contextProvider, processCameraProvider, navigatorProvider, reporterProvider);
  }

  public static QrReaderScreenViewModel newInstance(Context context,
      Provider processCameraProvider, Navigator navigator,
      IMetricaReporter reporter, QrHandler onBarcodeResult) {
    return new QrReaderScreenViewModel(context, processCameraProvider, navigator, reporter, onBarcodeResult);
  }
}
