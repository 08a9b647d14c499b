/*
 * Builds a PictureIdToUriTransformer from the device density and the host provider, resolving both
 * on each get() and passing them to PicturesModule.INSTANCE. Its IHostProvider input is the same
 * type the host-provider and network-client factories use, and the result is returned without any
 * null check.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.network.IHostProvider;
import com.yandex.auth.authenticator.ui.DeviceDensity;
import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicturesModule_ProvidePictureIdToUriTransformerFactory
    implements Factory<PictureIdToUriTransformer> {
  private final Provider<DeviceDensity> densityProvider;

  private final Provider<IHostProvider> hostProvider;

  public PicturesModule_ProvidePictureIdToUriTransformerFactory(
      Provider<DeviceDensity> densityProvider, Provider<IHostProvider> hostProvider) {
    this.densityProvider = densityProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public PictureIdToUriTransformer get() {
    // Java evaluates arguments left to right, so the density is resolved before the host provider;
    // if the density provider throws, the host provider is never read.
    return providePictureIdToUriTransformer(
        densityProvider.get(), hostProvider.get());
  }

  public static PicturesModule_ProvidePictureIdToUriTransformerFactory create(
      Provider<DeviceDensity> densityProvider, Provider<IHostProvider> hostProvider) {
    return new PicturesModule_ProvidePictureIdToUriTransformerFactory(densityProvider, hostProvider);
  }

  /**
   * Proxies {@link PicturesModule#providePictureIdToUriTransformer(DeviceDensity, IHostProvider)}.
   */
  public static PictureIdToUriTransformer providePictureIdToUriTransformer(
      DeviceDensity density, IHostProvider hostProvider) {
    return PicturesModule.INSTANCE.providePictureIdToUriTransformer(density, hostProvider);
  }
}
