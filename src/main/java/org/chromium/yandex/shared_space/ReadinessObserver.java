package org.chromium.yandex.shared_space;

/**
 * It has a single abstract method, so a lambda or method reference can implement it.
 */
public interface ReadinessObserver {
  /**
   * Notifies the observer that it has become ready.
   */
  void onReady();
}
