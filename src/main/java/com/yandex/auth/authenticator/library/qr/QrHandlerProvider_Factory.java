/*
 * Builds a QrHandlerProvider from a QrHandler.Factory, the interface that QrHandler_Factory_Impl
 * implements. get() resolves that factory and passes it to the QrHandlerProvider constructor
 * through newInstance.
 */
package com.yandex.auth.authenticator.library.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrHandlerProvider_Factory implements Factory<QrHandlerProvider> {
  private final Provider<QrHandler.Factory> qrHandlerProvider;

  public QrHandlerProvider_Factory(Provider<QrHandler.Factory> qrHandlerProvider) {
    this.qrHandlerProvider = qrHandlerProvider;
  }

  @Override
  public QrHandlerProvider get() {
    return newInstance(qrHandlerProvider.get());
  }

  public static QrHandlerProvider_Factory create(
      Provider<QrHandler.Factory> qrHandlerProvider) {
    return new QrHandlerProvider_Factory(qrHandlerProvider);
  }

  public static QrHandlerProvider newInstance(QrHandler.Factory qrHandler) {
    // Takes the factory rather than a QrHandler, so handlers can be created later with per-call
    // place and callback arguments.
    return new QrHandlerProvider(qrHandler);
  }
}
