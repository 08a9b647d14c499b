/*
 * Keeps one ObserverList of silent push observers for each target string. The list is created the
 * first time a target is added, and later adds for that target reuse it.
 */
package com.yandex.browser.push.silent;

import java.util.HashMap;

import org.chromium.base.ObserverList;

public final class SilentPushManager {

  public final HashMap mObservers = new HashMap<>();

  public final void addObserver(String target, SilentPushManager$SilentPushObserver observer) {
    HashMap observers = this.mObservers;
    if (!observers.containsKey(target)) {
      observers.put(target, new ObserverList());
    }
    ((ObserverList) observers.get(target)).addObserver(observer);
  }
}
