package com.yandex.browser.activator;

/**
 * Activation passes two Runnable callbacks; deactivation takes a DeactivationResult result.
 */
public interface ActivationController {

  void activate(ActivationInfo info, Runnable callback, Runnable fallback);

  void deactivate(DeactivationResult result, Runnable callback, Runnable deactivationCallback);
}
