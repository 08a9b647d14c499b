/*
 * Supplies a PicturesUiItemTransformer built from a single PictureIdToUriTransformer. get()
 * resolves that provider and hands the result to PicturesModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer;
import com.yandex.auth.authenticator.ui.transformers.PicturesUiItemTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicturesModule_ProvidePicturesUiItemTransformerFactory implements Factory<PicturesUiItemTransformer> {
  private final Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider;

  public PicturesModule_ProvidePicturesUiItemTransformerFactory(
      Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider) {
    this.pictureIdToUriTransformerProvider = pictureIdToUriTransformerProvider;
  }

  @Override
  public PicturesUiItemTransformer get() {
    // Resolution waits for each get() call, so constructing the factory never touches the
    // PictureIdToUriTransformer provider.
    return providePicturesUiItemTransformer(pictureIdToUriTransformerProvider.get());
  }

  public static PicturesModule_ProvidePicturesUiItemTransformerFactory create(
      Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider) {
    return new PicturesModule_ProvidePicturesUiItemTransformerFactory(pictureIdToUriTransformerProvider);
  }

  /**
   * Stateless shortcut for when the transformer is already at hand. It forwards to the module
   * singleton without wrapping or caching the result.
   */
  public static PicturesUiItemTransformer providePicturesUiItemTransformer(
      PictureIdToUriTransformer pictureIdToUriTransformer) {
    return PicturesModule.INSTANCE.providePicturesUiItemTransformer(pictureIdToUriTransformer);
  }
}
