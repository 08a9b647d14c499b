/*
 * Creates PassportOtpProvider objects for Dagger from a single provider of
 * PassportOtpGenerationRequestsProcessor. Each get() call asks that provider for a processor and
 * wraps it in a new PassportOtpProvider through newInstance.
 */
package com.yandex.auth.authenticator.library.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportOtpProvider_Factory implements Factory<PassportOtpProvider> {
  private final Provider<PassportOtpGenerationRequestsProcessor> processorProvider;

  public PassportOtpProvider_Factory(
      Provider<PassportOtpGenerationRequestsProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public PassportOtpProvider get() {
    // Any sharing of the processor between providers comes from how processorProvider is bound,
    // not from this factory.
    return newInstance(processorProvider.get());
  }

  public static PassportOtpProvider_Factory create(
      Provider<PassportOtpGenerationRequestsProcessor> processorProvider) {
    return new PassportOtpProvider_Factory(processorProvider);
  }

  public static PassportOtpProvider newInstance(
      PassportOtpGenerationRequestsProcessor processor) {
    return new PassportOtpProvider(processor);
  }
}
