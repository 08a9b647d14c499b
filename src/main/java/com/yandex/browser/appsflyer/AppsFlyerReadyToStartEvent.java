package com.yandex.browser.appsflyer;

import com.yandex.browser.base.observer.Event;

/**
 * Event signalling AppsFlyer readiness; isSticky always returns true.
 */
public final class AppsFlyerReadyToStartEvent implements Event {
  @Override
  public final boolean isSticky() {
    return true;
  }
}
