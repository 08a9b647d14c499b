/*
 * Adapts QrLoginSubscreenViewModel_Factory to the view model's nested Factory interface, so a
 * caller passes only an Id and an onFinished callback while the delegate resolves the other
 * dependencies. The two static helpers each wrap a freshly built adapter in an InstanceFactory
 * that returns that same adapter on every get. They differ only in the declared Provider type.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.models.Id;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QrLoginSubscreenViewModel_Factory_Impl implements QrLoginSubscreenViewModel.Factory {
  private final QrLoginSubscreenViewModel_Factory delegateFactory;

  public QrLoginSubscreenViewModel_Factory_Impl(QrLoginSubscreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QrLoginSubscreenViewModel create(Id id, Function0<Unit> onFinished) {
    return delegateFactory.get(id, onFinished);
  }

  public static Provider<QrLoginSubscreenViewModel.Factory> create(
      QrLoginSubscreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QrLoginSubscreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<QrLoginSubscreenViewModel.Factory> createFactoryProvider(
      QrLoginSubscreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QrLoginSubscreenViewModel_Factory_Impl(delegateFactory));
  }
}
