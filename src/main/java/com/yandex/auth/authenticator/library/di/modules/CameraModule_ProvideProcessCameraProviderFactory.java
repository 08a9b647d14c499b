/*
 * Hands out a Guava ListenableFuture obtained from CameraModule.INSTANCE for a given Context. The
 * future is returned as is, so its value is available only once it completes.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ListenableFuture is used without a type argument, so code that reads the future's result must
 * cast it itself.
 */
public final class CameraModule_ProvideProcessCameraProviderFactory implements Factory<ListenableFuture> {
  private final Provider<Context> contextProvider;

  public CameraModule_ProvideProcessCameraProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CameraModule_ProvideProcessCameraProviderFactory create(
      Provider<Context> contextProvider) {
    return new CameraModule_ProvideProcessCameraProviderFactory(contextProvider);
  }

  public static ListenableFuture provideProcessCameraProvider(Context context) {
    return CameraModule.INSTANCE.provideProcessCameraProvider(context);
  }

  @Override
  public ListenableFuture get() {
    return provideProcessCameraProvider(contextProvider.get());
  }
}
