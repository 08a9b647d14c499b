/*
 * A value holder that startTest attaches to each measurement's observer list. It keeps the tester,
 * the start time taken just before the run is launched, and the callback that startTest was given.
 */
package com.yandex.browser.externalcache;


public final class ExternalCacheSpeedTesterMeasurementObserver {
  /**
   * Milliseconds from SystemClock.elapsedRealtime, so changes to the wall clock do not affect it.
   */
  public final long measureStart;
  public final Runnable proceedCallback;
  public final ExternalCacheSpeedTester tester;

  public ExternalCacheSpeedTesterMeasurementObserver(ExternalCacheSpeedTester tester,
                                                     long measureStart,
                                                     Runnable proceedCallback) {
    this.measureStart = measureStart;
    this.proceedCallback = proceedCallback;
    this.tester = tester;
  }
}
