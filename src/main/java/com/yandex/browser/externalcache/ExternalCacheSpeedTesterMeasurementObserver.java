package com.yandex.browser.externalcache;

import com.yandex.browser.tabs.ChromiumTabActionRunnable;

/**
 * Keeps what a finished measurement needs: the tester, the elapsedRealtime start in milliseconds
 * and the callback to continue with.
 */
public final class ExternalCacheSpeedTesterMeasurementObserver {
  public final long measureStart;
  public final ChromiumTabActionRunnable proceedCallback;
  public final ExternalCacheSpeedTester tester;

  public ExternalCacheSpeedTesterMeasurementObserver(ExternalCacheSpeedTester tester,
                                                     long measureStart,
                                                     ChromiumTabActionRunnable proceedCallback) {
    this.measureStart = measureStart;
    this.proceedCallback = proceedCallback;
    this.tester = tester;
  }
}
