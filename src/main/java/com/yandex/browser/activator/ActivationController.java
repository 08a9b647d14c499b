package com.yandex.browser.activator;

import com.squareup.picasso.BitmapHunter$3;

/**
 * Activation passes two Activator$1 callbacks; deactivation takes a DeactivationResult result.
 */
public interface ActivationController {

  void activate(ActivationInfo info, Activator$1 callback, Activator$1 fallback);

  void deactivate(DeactivationResult result, Activator$1 callback, BitmapHunter$3 deactivationCallback);
}
