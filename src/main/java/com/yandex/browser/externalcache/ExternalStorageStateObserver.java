/*
 * Pairs an owner object with a classId; ExternalCacheSpeedTester creates one with classId 0.
 */
package com.yandex.browser.externalcache;

public final class ExternalStorageStateObserver {
  public final Object owner;
  public final int classId;

  public ExternalStorageStateObserver(Object owner, int classId) {
    this.classId = classId;
    this.owner = owner;
  }
}
