/*
 * Adapts QrHandler_Factory to the QrHandler.Factory interface, and create forwards qrPlace and the
 * callback to the delegate's get. Both static methods wrap one new adapter in InstanceFactory, so
 * that provider always returns the same adapter. The two methods differ only in the declared
 * Provider type they return.
 */
package com.yandex.auth.authenticator.library.qr;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class QrHandler_Factory_Impl implements QrHandler.Factory {
  private final QrHandler_Factory delegateFactory;

  public QrHandler_Factory_Impl(QrHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QrHandler create(QrPlace qrPlace,
      Function1<? super String, Boolean> onWebOtpQrScaned) {
    return delegateFactory.get(qrPlace, onWebOtpQrScaned);
  }

  public static Provider<QrHandler.Factory> create(QrHandler_Factory delegateFactory) {
    return InstanceFactory.create(new QrHandler_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<QrHandler.Factory> createFactoryProvider(
      QrHandler_Factory delegateFactory) {
    return InstanceFactory.create(new QrHandler_Factory_Impl(delegateFactory));
  }
}
