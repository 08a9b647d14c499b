/*
 * Runs each PromoFeature in the list against one reporter, in list order, and times the whole
 * pass. The start readings of elapsedRealtime (time since boot) and currentThreadTimeMillis
 * (thread CPU time) are kept in the LruCache's maxSize and currentSize fields. Its cache field
 * supplies a Lazy histogram recorder, which receives the two elapsed times afterwards.
 */
package ru.yandex.searchplugin.morda.promo;

import android.os.SystemClock;

import androidx.room.util.DBUtilApp;

import com.bumptech.glide.util.LruCache;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.promo.features.serialization.PromoFeature;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class PromoFeaturesSerializerImpl {
    public final ArrayList features;
    public final LruCache histogramRecorder;

    public PromoFeaturesSerializerImpl(ArrayList featureSerializers,
                                       LruCache histogramRecorder) {
        this.features = featureSerializers;
        this.histogramRecorder = histogramRecorder;
    }

    public final void serialize(SplitInstallReporter yJsonArray) {
        LruCache histogramRecorder = this.histogramRecorder;
        Lazy histogramProvider =
                (Lazy) histogramRecorder.cache;

        // Both starts are taken before any feature writes, so the times cover the whole loop,
        // including any Lazy or preference work the features do.
        histogramRecorder.maxSize = SystemClock.elapsedRealtime();
        histogramRecorder.currentSize = SystemClock.currentThreadTimeMillis();

        for (Object promoFeature : this.features) {
            ((PromoFeature) promoFeature).writeFeatures(yJsonArray);
        }

        // When both stored starts are zero, no histogram is sent and DBUtilApp.assertsAreIgnored
        // is called instead.
        if (histogramRecorder.maxSize == 0 && histogramRecorder.currentSize == 0) {
            DBUtilApp.assertsAreIgnored();
        } else {
            // For example, a start of 5000 ms and an end of 5042 ms give 42 ms of real time.
            long realTime = SystemClock.elapsedRealtime() - histogramRecorder.maxSize;
            ((RecordHistogramProxyImpl) histogramProvider.get()).recordTimesHistogram(
                    "YANDROID.SendPromoFeatures.Serializer.RealTime",
                    realTime,
                    TimeUnit.MILLISECONDS
            );

            // Thread time counts only this thread's CPU time, so waiting in a feature, such as a
            // blocking UI-thread read, adds to real time but not to thread time.
            long threadTime = SystemClock.currentThreadTimeMillis() - histogramRecorder.currentSize;
            ((RecordHistogramProxyImpl) histogramProvider.get()).recordTimesHistogram(
                    "YANDROID.SendPromoFeatures.Serializer.ThreadTime",
                    threadTime,
                    TimeUnit.MILLISECONDS
            );
        }
    }
}
