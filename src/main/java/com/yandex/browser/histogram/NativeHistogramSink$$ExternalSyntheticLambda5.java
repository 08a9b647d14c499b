/*
 * Runnable that records one custom-times sample when run: the duration and both bounds are
 * converted from their TimeUnit to milliseconds, then passed with the bucket count and name.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

import ru.yandex.mt.collections.Lists;

public final class NativeHistogramSink$$ExternalSyntheticLambda5 implements Runnable {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ TimeUnit f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ long f$4;
    public final /* synthetic */ int f$5;

    public /* synthetic */ NativeHistogramSink$$ExternalSyntheticLambda5(int numBuckets, long duration, long min, long max, String name, TimeUnit timeUnit) {
        this.f$0 = name;
        this.f$1 = timeUnit;
        this.f$2 = duration;
        this.f$3 = min;
        this.f$4 = max;
        this.f$5 = numBuckets;
    }

    @Override
    public final void run() {
        TimeUnit timeUnit = this.f$1;
        // TimeUnit.toMillis truncates toward zero, so with MICROSECONDS a min of 500 becomes 0 and
        // a sample of 2500 becomes 2.
        long sampleMillis = timeUnit.toMillis(this.f$2);
        long minMillis = timeUnit.toMillis(this.f$3);
        long maxMillis = timeUnit.toMillis(this.f$4);
        Lists.recordCustomTimesHistogramMilliseconds(this.f$5, sampleMillis, this.f$0, minMillis, maxMillis);
    }
}
