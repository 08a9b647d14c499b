/*
 * ContextThemeWrapper that builds its Resources lazily on the first call and caches them, merging
 * in an optional override configuration over the base resources. An override is accepted only once
 * and only before that first getResources call. Later attempts log a warning and are ignored.
 */
package com.yandex.browser.standalonecloud;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import androidx.annotation.Nullable;

import yads.ConfigLogger;

public final class StandaloneCloudContextThemeWrapper extends ContextThemeWrapper {
  /**
   * Cached result of the first getResources call; once it is set, overrides are refused.
   */
  public Resources _resources;
  public Configuration _overrideConfiguration;

  @Override
  public final void applyOverrideConfiguration(@Nullable Configuration overrideConfiguration) {
    if (_resources != null) {
      ConfigLogger.warn("getResources() or getAssets() has already been called");
      return;
    }
    if (_overrideConfiguration != null) {
      ConfigLogger.warn("Override configuration has already been set");
      return;
    }
    // Copied so that later changes the caller makes to its own Configuration do not reach these
    // resources.
    _overrideConfiguration = new Configuration(overrideConfiguration);
  }

  @Override
  public final Resources getResources() {
    Resources resources;
    if ((resources = _resources) != null) {
      return resources;
    }
    Configuration overrideConfiguration;
    if ((overrideConfiguration = _overrideConfiguration) != null) {
      Resources applicationResources = super.getResources();
      Configuration config = applicationResources.getConfiguration();
      config = new Configuration(config);
      // updateFrom copies only the fields the override defines. For example, an override that sets
      // only orientation keeps the base locale and density.
      config.updateFrom(overrideConfiguration);
      // The new Resources share the base assets and display metrics; only the configuration
      // differs.
      resources =  new Resources(applicationResources.getAssets(), applicationResources.getDisplayMetrics(), config);
    } else {
      resources = super.getResources();
    }
    _resources = resources;
    return resources;
  }

  public StandaloneCloudContextThemeWrapper(Context context, int themeResId) {
    super(context, themeResId);
  }
}
