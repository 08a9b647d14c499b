/*
 * Builds PictureIdToBitmapTransformer objects for Dagger from an Android Context and a
 * PictureIdToUriTransformer. get resolves both providers on each call and passes the values
 * through newInstance to the constructor, so each call yields a new transformer.
 */
package com.yandex.auth.authenticator.library.pictures;

import android.content.Context;

import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureIdToBitmapTransformer_Factory implements Factory<PictureIdToBitmapTransformer> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved only inside get, so whether each transformer gets a new or a shared
   * Uri transformer depends on that provider's binding.
   */
  private final Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider;

  public PictureIdToBitmapTransformer_Factory(Provider<Context> contextProvider,
      Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider) {
    this.contextProvider = contextProvider;
    this.pictureIdToUriTransformerProvider = pictureIdToUriTransformerProvider;
  }

  public static PictureIdToBitmapTransformer_Factory create(Provider<Context> contextProvider,
      Provider<PictureIdToUriTransformer> pictureIdToUriTransformerProvider) {
    return new PictureIdToBitmapTransformer_Factory(contextProvider, pictureIdToUriTransformerProvider);
  }

  public static PictureIdToBitmapTransformer newInstance(Context context,
      PictureIdToUriTransformer pictureIdToUriTransformer) {
    return new PictureIdToBitmapTransformer(context, pictureIdToUriTransformer);
  }

  @Override
  public PictureIdToBitmapTransformer get() {
    return newInstance(contextProvider.get(), pictureIdToUriTransformerProvider.get());
  }
}
