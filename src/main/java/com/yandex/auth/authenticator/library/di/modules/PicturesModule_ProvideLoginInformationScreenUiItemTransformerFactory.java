/*
 * Supplies LoginInformationScreenUiItemTransformer from PicturesModule.INSTANCE; with no inputs,
 * the factory is a single shared instance from InstanceHolder, and each get() calls the module and
 * checks the result.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.ui.transformers.LoginInformationScreenUiItemTransformer;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

public final class PicturesModule_ProvideLoginInformationScreenUiItemTransformerFactory
    implements Factory<LoginInformationScreenUiItemTransformer> {
  @Override
  public LoginInformationScreenUiItemTransformer get() {
    return provideLoginInformationScreenUiItemTransformer();
  }

  public static PicturesModule_ProvideLoginInformationScreenUiItemTransformerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginInformationScreenUiItemTransformer
      provideLoginInformationScreenUiItemTransformer() {
    LoginInformationScreenUiItemTransformer transformer =
        PicturesModule.INSTANCE.provideLoginInformationScreenUiItemTransformer();
    // Unlike the location transformer factory, this path passes its result through
    // UtilsKt.checkNotNullFromProvides before returning it.
    UtilsKt.checkNotNullFromProvides(transformer);
    return transformer;
  }

  public static final class InstanceHolder {
    /**
     * Initialised lazily and exactly once, through JVM class initialisation of InstanceHolder.
     */
    private static final PicturesModule_ProvideLoginInformationScreenUiItemTransformerFactory INSTANCE =
        new PicturesModule_ProvideLoginInformationScreenUiItemTransformerFactory();

    private InstanceHolder() {}
  }
}
