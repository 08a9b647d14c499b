/*
 * Holds the tester, its elapsedRealtime start time and the callback to proceed with.
 * ExternalCacheSpeedTester.startTest creates one of these per measurement and adds it to the
 * measurement's observer list.
 */
package com.yandex.browser.externalcache;

import com.yandex.browser.tabs.ChromiumTab$$ExternalSyntheticLambda4;

public final class ExternalCacheSpeedTesterMeasurementObserver {
  public final long measureStart;
  public final ChromiumTab$$ExternalSyntheticLambda4 proceedCallback;
  public final ExternalCacheSpeedTester tester;

  public ExternalCacheSpeedTesterMeasurementObserver(ExternalCacheSpeedTester tester,
                                                     long measureStart,
                                                     ChromiumTab$$ExternalSyntheticLambda4 proceedCallback) {
    this.measureStart = measureStart;
    this.proceedCallback = proceedCallback;
    this.tester = tester;
  }
}
