/*
 * Adapts the provider holder NfcScannerViewModel_Factory to the no-argument view model factory
 * interface. Construction only stores the holder. create reads the router provider, metrica and
 * NFC controller from it and passes them to the view model constructor in that order.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.navigation.feature.FeatureRouterProvider;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController;

/**
 * Creates an NfcScannerViewModel with no caller arguments; each create call asks every provider
 * again.
 */
public final class NfcScannerViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  public final NfcScannerViewModel_Factory delegateFactory;

  public NfcScannerViewModel_Factory_Impl(NfcScannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create() {
    NfcScannerViewModel_Factory delegateFactory = this.delegateFactory;
    // The providers are raw, so these casts go unchecked until run time: a provider yielding the
    // wrong type throws ClassCastException here, not when the factory is built.
    return new NfcScannerViewModel((FeatureRouterProvider) delegateFactory.featureRouterProviderProvider.get(),
        (Metrica) delegateFactory.metricaProvider.get(),
        (NfcController) delegateFactory.nfcControllerProvider.get());
  }
}
