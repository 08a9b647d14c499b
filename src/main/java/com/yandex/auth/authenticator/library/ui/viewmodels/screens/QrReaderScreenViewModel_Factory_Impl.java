/*
 * Adapts the QrReaderScreenViewModel.Factory interface onto QrReaderScreenViewModel_Factory, so
 * code holding only the interface can create view models by passing a QrHandler. create forwards
 * that handler unchanged to the delegate's get.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.qr.QrHandler;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class QrReaderScreenViewModel_Factory_Impl implements QrReaderScreenViewModel.Factory {
  private final QrReaderScreenViewModel_Factory delegateFactory;

  public QrReaderScreenViewModel_Factory_Impl(QrReaderScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QrReaderScreenViewModel create(QrHandler onBarcodeResult) {
    return delegateFactory.get(onBarcodeResult);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, whose get returns that same adapter every time.
   * createFactoryProvider does the same but declares Dagger's own Provider type.
   */
  public static Provider<QrReaderScreenViewModel.Factory> create(
      QrReaderScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QrReaderScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<QrReaderScreenViewModel.Factory> createFactoryProvider(
      QrReaderScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QrReaderScreenViewModel_Factory_Impl(delegateFactory));
  }
}
