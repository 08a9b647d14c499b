/*
 * Gathers the ten inputs that SupportInfoModule needs to build a SupportInfoGenerator: settings,
 * the Uuid and DeviceId, the platform, time-zone details, the data-protection data source, a
 * MessageEncryptor, the NetworkService, an on-demand OTP generator factory and a clock. Each input
 * is held as a Provider and resolved only when get() runs. The static provideSupportInfoGenerator
 * then forwards them unchanged to SupportInfoModule.INSTANCE. The MessageEncryptor input has the
 * type produced by SupportInfoModule_ProvideMessageEncryptorFactory, and the data-protection
 * source has the type that SecurityModule_ProvideDataProtectionManagerFactory consumes.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.support.TimeZoneDetailsProvider;
import com.yandex.auth.authenticator.models.DeviceId;
import com.yandex.auth.authenticator.models.Uuid;
import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory;
import com.yandex.auth.authenticator.platform.IPlatform;
import com.yandex.auth.authenticator.security.IDataProtectionDataSource;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.support.MessageEncryptor;
import com.yandex.auth.authenticator.support.SupportInfoGenerator;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportInfoModule_ProvideSupportInfoGeneratorFactory implements Factory<SupportInfoGenerator> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<Uuid> uuidProvider;

  private final Provider<DeviceId> deviceIdProvider;

  private final Provider<IPlatform> platformProvider;

  /**
   * Holds a Provider<TimeZoneDetailsProvider>; its get() yields the TimeZoneDetailsProvider
   * object, not time-zone data itself.
   */
  private final Provider<TimeZoneDetailsProvider> timezoneDetailsProvider;

  private final Provider<IDataProtectionDataSource> dataProtectionDataSourceProvider;

  private final Provider<MessageEncryptor> messageEncryptorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Provides the OTP generator factory object; no generator is created in this class.
   */
  private final Provider<IOnDemandOtpGeneratorFactory> onDemandOtpGeneratorFactoryProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The constructor and create() take the same ten providers in the same order, and get() and
   * provideSupportInfoGenerator use that order too, so adding an input means updating all four
   * places together.
   */
  public SupportInfoModule_ProvideSupportInfoGeneratorFactory(Provider<ISettings> settingsProvider,
      Provider<Uuid> uuidProvider, Provider<DeviceId> deviceIdProvider,
      Provider<IPlatform> platformProvider,
      Provider<TimeZoneDetailsProvider> timezoneDetailsProvider,
      Provider<IDataProtectionDataSource> dataProtectionDataSourceProvider,
      Provider<MessageEncryptor> messageEncryptorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<IOnDemandOtpGeneratorFactory> onDemandOtpGeneratorFactoryProvider,
      Provider<IClock> clockProvider) {
    this.settingsProvider = settingsProvider;
    this.uuidProvider = uuidProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.platformProvider = platformProvider;
    this.timezoneDetailsProvider = timezoneDetailsProvider;
    this.dataProtectionDataSourceProvider = dataProtectionDataSourceProvider;
    this.messageEncryptorProvider = messageEncryptorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.onDemandOtpGeneratorFactoryProvider = onDemandOtpGeneratorFactoryProvider;
    this.clockProvider = clockProvider;
  }

  public static SupportInfoModule_ProvideSupportInfoGeneratorFactory create(
      Provider<ISettings> settingsProvider, Provider<Uuid> uuidProvider,
      Provider<DeviceId> deviceIdProvider, Provider<IPlatform> platformProvider,
      Provider<TimeZoneDetailsProvider> timezoneDetailsProvider,
      Provider<IDataProtectionDataSource> dataProtectionDataSourceProvider,
      Provider<MessageEncryptor> messageEncryptorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<IOnDemandOtpGeneratorFactory> onDemandOtpGeneratorFactoryProvider,
      Provider<IClock> clockProvider) {
    return new SupportInfoModule_ProvideSupportInfoGeneratorFactory(settingsProvider, uuidProvider, deviceIdProvider, platformProvider, timezoneDetailsProvider, dataProtectionDataSourceProvider, messageEncryptorProvider, networkServiceProvider, onDemandOtpGeneratorFactoryProvider, clockProvider);
  }

  /**
   * All ten parameter types differ, so a swapped argument usually fails to compile rather than
   * passing the wrong value.
   */
  public static SupportInfoGenerator provideSupportInfoGenerator(ISettings settings, Uuid uuid,
      DeviceId deviceId, IPlatform platform, TimeZoneDetailsProvider timezoneDetailsProvider,
      IDataProtectionDataSource dataProtectionDataSource, MessageEncryptor messageEncryptor,
      NetworkService networkService, IOnDemandOtpGeneratorFactory onDemandOtpGeneratorFactory,
      IClock clock) {
    return SupportInfoModule.INSTANCE.provideSupportInfoGenerator(settings, uuid, deviceId, platform, timezoneDetailsProvider, dataProtectionDataSource, messageEncryptor, networkService, onDemandOtpGeneratorFactory, clock);
  }

  @Override
  public SupportInfoGenerator get() {
    // All ten providers are resolved left to right before the module runs, so the settings
    // provider is asked first and the clock last; nothing is cached between calls.
    return provideSupportInfoGenerator(settingsProvider.get(), uuidProvider.get(), deviceIdProvider.get(), platformProvider.get(), timezoneDetailsProvider.get(), dataProtectionDataSourceProvider.get(), messageEncryptorProvider.get(), networkServiceProvider.get(), onDemandOtpGeneratorFactoryProvider.get(), clockProvider.get());
  }
}
