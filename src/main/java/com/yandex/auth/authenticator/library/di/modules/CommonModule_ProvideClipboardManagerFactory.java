/*
 * Obtains the Android ClipboardManager for a Context through CommonModule.INSTANCE. Both the
 * static method and get are marked @Nullable, so a null result is allowed and every caller must
 * check for it before use.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class CommonModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CommonModule_ProvideClipboardManagerFactory create(Provider<Context> contextProvider)
      {
    return new CommonModule_ProvideClipboardManagerFactory(contextProvider);
  }

  @Nullable
  public static ClipboardManager provideClipboardManager(Context context) {
    return CommonModule.INSTANCE.provideClipboardManager(context);
  }

  @Override
  @Nullable
  public ClipboardManager get() {
    // No null check is done here, unlike the clock and density factories, so a null from the
    // module passes straight out.
    return provideClipboardManager(contextProvider.get());
  }
}
