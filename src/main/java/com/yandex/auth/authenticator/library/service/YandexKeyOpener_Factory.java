/*
 * Supplies YandexKeyOpener objects for Dagger from a Context provider. Each get() call reads the
 * provider and passes that Context to the YandexKeyOpener constructor through newInstance.
 */
package com.yandex.auth.authenticator.library.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YandexKeyOpener_Factory implements Factory<YandexKeyOpener> {
  private final Provider<Context> contextProvider;

  public YandexKeyOpener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YandexKeyOpener get() {
    // The Context is requested per call, so each opener gets whatever Context the binding yields
    // at that moment.
    return newInstance(contextProvider.get());
  }

  public static YandexKeyOpener_Factory create(Provider<Context> contextProvider) {
    return new YandexKeyOpener_Factory(contextProvider);
  }

  public static YandexKeyOpener newInstance(Context context) {
    return new YandexKeyOpener(context);
  }
}
