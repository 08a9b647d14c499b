/*
 * Adapts Alice's histogram bridge to the browser's histogram proxy: recordTimeHistogram prefixes
 * the histogram name with "ABRO." and forwards the sample as a custom time histogram in
 * milliseconds.
 */
package com.yandex.browser.speech.alice.internal;

import androidx.annotation.NonNull;

import com.yandex.alicekit.core.histogram.HistogramBridge;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

public final class BroAliceHistogramBridge implements HistogramBridge {

  @NonNull public final RecordHistogramProxyImpl mHistogramProxy;

  public boolean mAliceWasStarted;
  public long mUserTapTime = Long.MIN_VALUE;

  public BroAliceHistogramBridge(@NonNull RecordHistogramProxyImpl histogramProxy) {
    mHistogramProxy = histogramProxy;
  }

  @Override
  public void recordTimeHistogram(String name, long sample, long min, long max) {
    name = "ABRO." + name;
    // A plain cast narrows max to int, so a value above Integer.MAX_VALUE wraps; for example,
    // 3,000,000,000 becomes -1,294,967,296.
    int crossSample = (int) max;
    // The proxy takes its arguments in a different order: the narrowed max, then sample, the
    // constant 1, min, the prefixed name and milliseconds as the unit.
    mHistogramProxy.recordCustomTimesHistogram(crossSample, sample, 1, min, name, TimeUnit.MILLISECONDS);
  }

}
