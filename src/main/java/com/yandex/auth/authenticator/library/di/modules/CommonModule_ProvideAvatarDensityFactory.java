/*
 * Derives a DeviceDensity from an IDeviceDensityProvider, which
 * CommonModule_ProvideAvatarDensityProviderFactory builds from Android Resources. The module
 * result goes through UtilsKt.checkNotNullFromProvides before it is returned.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.ui.DeviceDensity;
import com.yandex.auth.authenticator.ui.IDeviceDensityProvider;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_ProvideAvatarDensityFactory implements Factory<DeviceDensity> {
  private final Provider<IDeviceDensityProvider> providerProvider;

  public CommonModule_ProvideAvatarDensityFactory(
      Provider<IDeviceDensityProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static CommonModule_ProvideAvatarDensityFactory create(
      Provider<IDeviceDensityProvider> providerProvider) {
    return new CommonModule_ProvideAvatarDensityFactory(providerProvider);
  }

  public static DeviceDensity provideAvatarDensity(IDeviceDensityProvider provider) {
    DeviceDensity density = CommonModule.INSTANCE.provideAvatarDensity(provider);
    UtilsKt.checkNotNullFromProvides(density);
    // Returns the same reference that was checked; the check does not replace it.
    return density;
  }

  @Override
  public DeviceDensity get() {
    // Resolves the density provider on each call, so the density is obtained again on every get.
    return provideAvatarDensity(providerProvider.get());
  }
}
