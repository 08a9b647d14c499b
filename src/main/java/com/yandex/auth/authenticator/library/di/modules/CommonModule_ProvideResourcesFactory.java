/*
 * Builds Android Resources from a Context by handing that Context to
 * CommonModule.provideResources. The constructor only stores the Context provider, so each get()
 * asks the provider again and then calls the module.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CommonModule_ProvideResourcesFactory create(Provider<Context> contextProvider) {
    return new CommonModule_ProvideResourcesFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context and need no provider.
   */
  public static Resources provideResources(Context context) {
    return CommonModule.INSTANCE.provideResources(context);
  }

  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }
}
