/*
 * Builds the IDeviceDensityProvider from Android Resources via CommonModule.INSTANCE. The avatar
 * density factory then turns this provider into a DeviceDensity.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.res.Resources;

import com.yandex.auth.authenticator.ui.IDeviceDensityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_ProvideAvatarDensityProviderFactory implements Factory<IDeviceDensityProvider> {
  private final Provider<Resources> resourcesProvider;

  public CommonModule_ProvideAvatarDensityProviderFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static CommonModule_ProvideAvatarDensityProviderFactory create(
      Provider<Resources> resourcesProvider) {
    return new CommonModule_ProvideAvatarDensityProviderFactory(resourcesProvider);
  }

  public static IDeviceDensityProvider provideAvatarDensityProvider(Resources resources) {
    return CommonModule.INSTANCE.provideAvatarDensityProvider(resources);
  }

  @Override
  public IDeviceDensityProvider get() {
    // Resources are requested on every call and passed on unchanged. This class keeps no copy of
    // them or of the result.
    return provideAvatarDensityProvider(resourcesProvider.get());
  }
}
