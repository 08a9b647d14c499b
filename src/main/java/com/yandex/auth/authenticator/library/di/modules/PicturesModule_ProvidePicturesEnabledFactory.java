/*
 * Supplies the pictures-enabled flag by reading a YandexKeyConfig from its provider and asking the
 * PicturesModule singleton to derive the flag from it.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicturesModule_ProvidePicturesEnabledFactory implements Factory<Boolean> {
  private final Provider<YandexKeyConfig> configProvider;

  public PicturesModule_ProvidePicturesEnabledFactory(Provider<YandexKeyConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from providePicturesEnabled is autoboxed to satisfy Factory<Boolean>,
    // and the config is fetched anew on every call.
    return providePicturesEnabled(configProvider.get());
  }

  public static PicturesModule_ProvidePicturesEnabledFactory create(
      Provider<YandexKeyConfig> configProvider) {
    return new PicturesModule_ProvidePicturesEnabledFactory(configProvider);
  }

  public static boolean providePicturesEnabled(YandexKeyConfig config) {
    return PicturesModule.INSTANCE.providePicturesEnabled(config);
  }
}
