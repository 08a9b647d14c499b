package com.yandex.passport.sloth.ui.dependencies;


import com.yandex.passport.internal.ui.sloth.DefaultSlothThemeResource;

/**
 * Class with UI configuration properties for the Sloth
 */
public interface SlothUiSettings {

  /**
   * Theme resource for the Sloth UI
   */
  DefaultSlothThemeResource getThemeResource();

  /**
   * Loader configuration
   */
  SlothLoaderSize getLoaderSize();

  /**
   * Loader animation; SlothLoaderSize$Default and the Lottie variant implement it.
   */
  SlothLoaderAnimation getLoaderAnimation();

  /**
   * Loader background; a default or a custom resource id.
   */
  SlothLoaderBackground getLoaderBackground();

  SlothBranding getSlothBranding();

  boolean getCanShowBackButton();
}
