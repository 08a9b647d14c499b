/*
 * Supplies ThemeViewModel instances for the injection graph. It implements Dagger's no-argument
 * Factory, so all three constructor inputs come from providers and get needs no caller arguments,
 * unlike the screen factories that take a runtime value.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.settings.ThemeSettings;
import com.yandex.auth.authenticator.ui.items.AppTheme;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<ThemeSettings> settingsProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  /**
   * Yields a Kotlin no-argument function that returns an AppTheme. The view model receives the
   * function itself rather than a theme value, so the theme is computed whenever the view model
   * invokes it.
   */
  private final Provider<Function0<AppTheme>> themeOverrideProvider;

  public ThemeViewModel_Factory(Provider<ThemeSettings> settingsProvider,
      Provider<IMetricaReporter> reporterProvider,
      Provider<Function0<AppTheme>> themeOverrideProvider) {
    this.settingsProvider = settingsProvider;
    this.reporterProvider = reporterProvider;
    this.themeOverrideProvider = themeOverrideProvider;
  }

  @Override
  public ThemeViewModel get() {
    return newInstance(settingsProvider.get(), reporterProvider.get(), themeOverrideProvider.get());
  }

  public static ThemeViewModel_Factory create(Provider<ThemeSettings> settingsProvider,
      Provider<IMetricaReporter> reporterProvider,
      Provider<Function0<AppTheme>> themeOverrideProvider) {
    return new ThemeViewModel_Factory(settingsProvider, reporterProvider, themeOverrideProvider);
  }

  /**
   * Accepts a Function0 of any AppTheme subtype, so the provider's Function0<AppTheme> fits as
   * well.
   */
  public static ThemeViewModel newInstance(ThemeSettings settings, IMetricaReporter reporter,
      Function0<? extends AppTheme> themeOverride) {
    return new ThemeViewModel(settings, reporter, themeOverride);
  }
}
