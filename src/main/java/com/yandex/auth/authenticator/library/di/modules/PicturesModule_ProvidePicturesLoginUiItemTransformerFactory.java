/*
 * Builds a PicturesLoginUiItemTransformer from three collaborators: a PicturesUiItemTransformer, a
 * LocationUiTransformer and an IClock. get() resolves each provider and passes the three objects,
 * in that order, to PicturesModule.INSTANCE, which does the construction. create() only wraps the
 * providers and resolves nothing until get() runs.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.auth.authenticator.ui.transformers.LocationUiTransformer;
import com.yandex.auth.authenticator.ui.transformers.PicturesLoginUiItemTransformer;
import com.yandex.auth.authenticator.ui.transformers.PicturesUiItemTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicturesModule_ProvidePicturesLoginUiItemTransformerFactory implements Factory<PicturesLoginUiItemTransformer> {
  private final Provider<PicturesUiItemTransformer> picturesUiItemTransformerProvider;

  private final Provider<LocationUiTransformer> locationUiTransformerProvider;

  private final Provider<IClock> clockProvider;

  public PicturesModule_ProvidePicturesLoginUiItemTransformerFactory(
      Provider<PicturesUiItemTransformer> picturesUiItemTransformerProvider,
      Provider<LocationUiTransformer> locationUiTransformerProvider,
      Provider<IClock> clockProvider) {
    this.picturesUiItemTransformerProvider = picturesUiItemTransformerProvider;
    this.locationUiTransformerProvider = locationUiTransformerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PicturesLoginUiItemTransformer get() {
    // Java evaluates the arguments left to right, so the providers are resolved in argument order.
    // A provider that throws surfaces here, before the module method is reached.
    return providePicturesLoginUiItemTransformer(picturesUiItemTransformerProvider.get(), locationUiTransformerProvider.get(), clockProvider.get());
  }

  public static PicturesModule_ProvidePicturesLoginUiItemTransformerFactory create(
      Provider<PicturesUiItemTransformer> picturesUiItemTransformerProvider,
      Provider<LocationUiTransformer> locationUiTransformerProvider,
      Provider<IClock> clockProvider) {
    return new PicturesModule_ProvidePicturesLoginUiItemTransformerFactory(picturesUiItemTransformerProvider, locationUiTransformerProvider, clockProvider);
  }

  /**
   * For callers that already hold the three dependencies. It keeps no state and returns whatever
   * the module method returns.
   */
  public static PicturesLoginUiItemTransformer providePicturesLoginUiItemTransformer(
      PicturesUiItemTransformer picturesUiItemTransformer,
      LocationUiTransformer locationUiTransformer, IClock clock) {
    return PicturesModule.INSTANCE.providePicturesLoginUiItemTransformer(picturesUiItemTransformer, locationUiTransformer, clock);
  }
}
