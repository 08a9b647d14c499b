/*
 * Reads the keyboard overlay height in pixels once, at construction. It uses the newer dimension
 * resource when the complex-queries feature is enabled and the older one otherwise.
 */
package com.yandex.browser.snackbar;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class SearchAppKeyboardPanelHeightProvider {
  public final int keyboardPanelHeight;

  public SearchAppKeyboardPanelHeightProvider(YandexBrowserMainActivity activity) {
    int id;
    if (Features.COMPLEX_QUERIES.isEnabled()) {
      id = R.dimen.keyboard_overlay_height_2025;
    } else {
      id = R.dimen.keyboard_overlay_height;
    }
    // The value is fixed for this provider's lifetime, so a later change to the feature flag has
    // no effect on it.
    this.keyboardPanelHeight =
        activity.getResources().getDimensionPixelSize(id);
  }
}
