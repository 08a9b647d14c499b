package com.yandex.pay.feature.nfc.impl.internal.presentation;

import javax.inject.Provider;

/**
 * Only holds the providers. NfcScannerViewModel_Factory_Impl reads them each time it creates a
 * view model.
 */
public final class NfcScannerViewModel_Factory {
  public final Provider featureRouterProviderProvider;

  public final Provider metricaProvider;

  public final Provider nfcControllerProvider;

  public NfcScannerViewModel_Factory(Provider featureRouterProviderProvider,
      Provider metricaProvider,
      Provider nfcControllerProvider) {
    this.featureRouterProviderProvider = featureRouterProviderProvider;
    this.metricaProvider = metricaProvider;
    this.nfcControllerProvider = nfcControllerProvider;
  }
}
