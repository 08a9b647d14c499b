/*
 * Supplies LocationUiTransformer from PicturesModule.INSTANCE with no inputs, so create() returns
 * one shared factory held in InstanceHolder, while get() still calls the module every time.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.ui.transformers.LocationUiTransformer;

import dagger.internal.Factory;

public final class PicturesModule_ProvideLocationUiTransformerFactory
    implements Factory<LocationUiTransformer> {
  @Override
  public LocationUiTransformer get() {
    return provideLocationUiTransformer();
  }

  public static PicturesModule_ProvideLocationUiTransformerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationUiTransformer provideLocationUiTransformer() {
    return PicturesModule.INSTANCE.provideLocationUiTransformer();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the JVM first initialises InstanceHolder on the first create() call.
     */
    private static final PicturesModule_ProvideLocationUiTransformerFactory INSTANCE =
        new PicturesModule_ProvideLocationUiTransformerFactory();

    private InstanceHolder() {}
  }
}
