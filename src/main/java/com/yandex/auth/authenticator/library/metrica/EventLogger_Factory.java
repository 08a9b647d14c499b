/*
 * Builds an EventLogger around a Metrica taken from its provider, making one new EventLogger per
 * get() call.
 */
package com.yandex.auth.authenticator.library.metrica;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogger_Factory implements Factory<EventLogger> {
  private final Provider<Metrica> metricaProvider;

  public EventLogger_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public EventLogger get() {
    return newInstance(metricaProvider.get());
  }

  public static EventLogger_Factory create(Provider<Metrica> metricaProvider) {
    return new EventLogger_Factory(metricaProvider);
  }

  public static EventLogger newInstance(Metrica metrica) {
    // Nothing is cached here, so each call yields a distinct EventLogger.
    return new EventLogger(metrica);
  }
}
