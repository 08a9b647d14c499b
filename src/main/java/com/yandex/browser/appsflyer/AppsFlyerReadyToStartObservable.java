package com.yandex.browser.appsflyer;

import com.yandex.alice.storage.DialogCache;

/**
 * Observable for the AppsFlyer ready signal, built on DialogCache with the given int.
 */
public final class AppsFlyerReadyToStartObservable extends DialogCache {
  public AppsFlyerReadyToStartObservable(int i) {
    super(i);
  }
}
