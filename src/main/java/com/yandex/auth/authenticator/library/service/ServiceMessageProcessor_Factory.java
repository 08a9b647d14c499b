/*
 * Builds ServiceMessageProcessor objects for Dagger from five providers: an on-demand OTP
 * generator factory, a YandexKeyOpener, a metrics reporter, a Biometry and an accounts repository.
 * The constructor stores the providers without reading them, so no dependency is resolved until
 * get() runs. get() then pulls one value from each provider and passes them through newInstance to
 * the ServiceMessageProcessor constructor. create is a static shortcut that wraps the same five
 * providers in a new factory.
 */
package com.yandex.auth.authenticator.library.service;

import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory;
import com.yandex.auth.authenticator.repository.IAccountsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceMessageProcessor_Factory implements Factory<ServiceMessageProcessor> {
  private final Provider<IOnDemandOtpGeneratorFactory> otpGeneratorFactoryProvider;

  private final Provider<YandexKeyOpener> yandexKeyOpenerProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<Biometry> biometryProvider;

  private final Provider<IAccountsRepository> accountRepositoryProvider;

  /**
   * The parameters arrive in the same order that get() later reads them and that newInstance
   * forwards them. Reordering one list without the others would swap dependencies of the same type
   * position.
   */
  public ServiceMessageProcessor_Factory(
      Provider<IOnDemandOtpGeneratorFactory> otpGeneratorFactoryProvider,
      Provider<YandexKeyOpener> yandexKeyOpenerProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<Biometry> biometryProvider,
      Provider<IAccountsRepository> accountRepositoryProvider) {
    this.otpGeneratorFactoryProvider = otpGeneratorFactoryProvider;
    this.yandexKeyOpenerProvider = yandexKeyOpenerProvider;
    this.reporterProvider = reporterProvider;
    this.biometryProvider = biometryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ServiceMessageProcessor get() {
    // All five providers are read on every call, in field order. A provider that throws stops the
    // call before any ServiceMessageProcessor is built.
    return newInstance(otpGeneratorFactoryProvider.get(), yandexKeyOpenerProvider.get(), reporterProvider.get(), biometryProvider.get(), accountRepositoryProvider.get());
  }

  public static ServiceMessageProcessor_Factory create(
      Provider<IOnDemandOtpGeneratorFactory> otpGeneratorFactoryProvider,
      Provider<YandexKeyOpener> yandexKeyOpenerProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<Biometry> biometryProvider,
      Provider<IAccountsRepository> accountRepositoryProvider) {
    return new ServiceMessageProcessor_Factory(otpGeneratorFactoryProvider, yandexKeyOpenerProvider, reporterProvider, biometryProvider, accountRepositoryProvider);
  }

  public static ServiceMessageProcessor newInstance(
      IOnDemandOtpGeneratorFactory otpGeneratorFactory, YandexKeyOpener yandexKeyOpener,
      IMetricaReporter reporter, Biometry biometry, IAccountsRepository accountRepository) {
    return new ServiceMessageProcessor(otpGeneratorFactory, yandexKeyOpener, reporter, biometry, accountRepository);
  }
}
