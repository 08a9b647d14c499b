/*
 * Supplies a PicturePreloadManager by taking a Context, a PictureIdToUriTransformer and a
 * FlagRepository from their providers and handing them to the PicturesModule singleton's factory
 * method. The graph uses the instance form, create and then get. The static
 * providePicturePreloadManager lets callers that already hold the three dependencies build the
 * manager directly.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.experiments.FlagRepository;
import com.yandex.auth.authenticator.library.picture_preload.PicturePreloadManager;
import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicturesModule_ProvidePicturePreloadManagerFactory implements Factory<PicturePreloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider;

  private final Provider<FlagRepository> flagRepositoryProvider;

  public PicturesModule_ProvidePicturePreloadManagerFactory(Provider<Context> contextProvider,
      Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider,
      Provider<FlagRepository> flagRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.pictureIdToUriTransformerProvider = pictureIdToUriTransformerProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public PicturePreloadManager get() {
    // Each call resolves all three providers again and delegates again. Nothing is cached here, so
    // whether callers share one manager depends on how the graph scopes this factory.
    return providePicturePreloadManager(contextProvider.get(), pictureIdToUriTransformerProvider.get(), flagRepositoryProvider.get());
  }

  public static PicturesModule_ProvidePicturePreloadManagerFactory create(
      Provider<Context> contextProvider, Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider,
      Provider<FlagRepository> flagRepositoryProvider) {
    return new PicturesModule_ProvidePicturePreloadManagerFactory(contextProvider, pictureIdToUriTransformerProvider, flagRepositoryProvider);
  }

  /**
   * Keeps no state and passes its arguments unchanged to PicturesModule.INSTANCE.
   */
  public static PicturePreloadManager providePicturePreloadManager(Context context,
      PictureIdToUriTransformer pictureIdToUriTransformer, FlagRepository flagRepository) {
    return PicturesModule.INSTANCE.providePicturePreloadManager(context, pictureIdToUriTransformer, flagRepository);
  }
}
