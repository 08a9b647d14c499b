/*
 * Runnable that records one integer sample under a name when run, with classId choosing among six
 * recording paths.
 */
package com.yandex.browser.histogram;

import org.chromium.base.metrics.UmaRecorderHolder;

import ru.yandex.mt.collections.Lists;

public final class NativeHistogramSink$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ NativeHistogramSink$$ExternalSyntheticLambda0(String name, int sample, int classId) {
        this.$r8$classId = classId;
        this.f$0 = name;
        this.f$1 = sample;
    }

    @Override
    public final void run() {
        // 0 sparse, 1 exact linear, 3 count-1M and 4 count-100 go through Lists; 2 and every other
        // id call the recorder directly with the same fixed arguments except the fourth, 100000
        // for 2 and 1000 otherwise.
        switch (this.$r8$classId) {
            case 0:
                Lists.recordSparseHistogram(this.f$1, this.f$0);
                return;
            case 1:
                Lists.recordExactLinearHistogram(this.f$1, 101, this.f$0);
                return;
            case 2:
                // The recorder is read from the static UmaRecorderHolder.sRecorder when the
                // runnable runs, not when it is built.
                UmaRecorderHolder.sRecorder.cacheOrRecordHistogramSample(2, this.f$1, 1, 100000, 50, this.f$0);
                return;
            case 3:
                Lists.recordCount1MHistogram(this.f$1, this.f$0);
                return;
            case 4:
                Lists.recordCount100Histogram(this.f$1, this.f$0);
                return;
            default:
                UmaRecorderHolder.sRecorder.cacheOrRecordHistogramSample(2, this.f$1, 1, 1000, 50, this.f$0);
                return;
        }
    }
}
