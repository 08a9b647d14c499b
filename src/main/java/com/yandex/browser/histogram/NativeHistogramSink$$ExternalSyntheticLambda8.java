/*
 * Runnable that records one integer sample with explicit min, max and bucket count when run;
 * classId 0 uses recordCustomCountHistogram, and any other value sends the same values straight to
 * the recorder.
 */
package com.yandex.browser.histogram;

import org.chromium.base.metrics.UmaRecorderHolder;

import ru.yandex.mt.collections.Lists;

public final class NativeHistogramSink$$ExternalSyntheticLambda8 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ NativeHistogramSink$$ExternalSyntheticLambda8(int sample, int min, int max, int numBuckets, int classId, String name) {
        this.$r8$classId = classId;
        this.f$0 = name;
        this.f$1 = sample;
        this.f$2 = min;
        this.f$3 = max;
        this.f$4 = numBuckets;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                Lists.recordCustomCountHistogram(this.f$1, this.f$2, this.f$3, this.f$4, this.f$0);
                return;
            default:
                // Unlike the branch above, this one reads the static UmaRecorderHolder.sRecorder
                // at run time and passes a leading 3 with sample, min, max, buckets and name.
                UmaRecorderHolder.sRecorder.cacheOrRecordHistogramSample(3, this.f$1, this.f$2, this.f$3, this.f$4, this.f$0);
                return;
        }
    }
}
