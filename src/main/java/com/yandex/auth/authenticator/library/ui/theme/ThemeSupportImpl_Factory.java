/*
 * Creates ThemeSupportImpl objects for Dagger from a Context provider and a Settings provider.
 * Each get() call reads both providers and passes the results, context first, to the
 * ThemeSupportImpl constructor through newInstance.
 */
package com.yandex.auth.authenticator.library.ui.theme;

import android.content.Context;

import com.yandex.auth.authenticator.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeSupportImpl_Factory implements Factory<ThemeSupportImpl> {
  private final Provider<Context> contextProvider;

  /**
   * This field is typed as the concrete Settings class rather than the ISettings interface that
   * Authenticator_Factory uses. The binding must therefore supply a Settings instance itself.
   */
  private final Provider<Settings> settingsProvider;

  public ThemeSupportImpl_Factory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ThemeSupportImpl get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static ThemeSupportImpl_Factory create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    return new ThemeSupportImpl_Factory(contextProvider, settingsProvider);
  }

  public static ThemeSupportImpl newInstance(Context context, Settings settings) {
    return new ThemeSupportImpl(context, settings);
  }
}
