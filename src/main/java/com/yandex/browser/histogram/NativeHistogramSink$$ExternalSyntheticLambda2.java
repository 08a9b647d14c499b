/*
 * Runnable that records one duration under a name when run, converting it from its TimeUnit first;
 * classId picks times, medium times, or a microsecond custom-times path.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

import ru.yandex.mt.collections.Lists;

public final class NativeHistogramSink$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ TimeUnit f$1;
    public final /* synthetic */ long f$2;

    public /* synthetic */ NativeHistogramSink$$ExternalSyntheticLambda2(int classId, long duration, String name, TimeUnit timeUnit) {
        this.$r8$classId = classId;
        this.f$0 = name;
        this.f$1 = timeUnit;
        this.f$2 = duration;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                // Cases 0 and 1 convert to milliseconds, and TimeUnit.toMillis truncates, so 1500
                // microseconds becomes 1.
                Lists.recordTimesHistogram(this.f$1.toMillis(this.f$2), this.f$0);
                return;
            case 1:
                Lists.deprecatedRecordMediumTimesHistogram(this.f$1.toMillis(this.f$2), this.f$0);
                return;
            default:
                // The sample and the bounds 1 and 10000000 in the caller's unit are all converted
                // to microseconds; for MILLISECONDS that gives 1000 to 10000000000, passed with
                // 100 buckets.
                TimeUnit timeUnit = this.f$1;
                long sampleMicros = timeUnit.toMicros(this.f$2);
                long minMicros = timeUnit.toMicros(1L);
                long maxMicros = timeUnit.toMicros(10000000L);
                Lists.recordCustomTimesHistogramMilliseconds(100, sampleMicros, this.f$0, minMicros, maxMicros);
                return;
        }
    }
}
