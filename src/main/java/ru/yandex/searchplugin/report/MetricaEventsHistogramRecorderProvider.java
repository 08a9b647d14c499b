/*
 * Hands every caller one shared, lazily created histogram recorder. The recorder turns each logged
 * event into a name and payload pair, adds it to the size counter's buffer, and then asks the
 * counter to process it. Histogram recording is passed straight on to the same counter.
 */
package ru.yandex.searchplugin.report;

import com.yandex.android.log.MetricaEventsHistogramRecorder;
import com.yandex.browser.report.metrica.MetricaEventsSizeCounter;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import ru.yandex.searchplugin.music.MusicDeviceTrackerLambda;

public final class MetricaEventsHistogramRecorderProvider implements Provider<MetricaEventsHistogramRecorder> {

    public static final MetricaEventsHistogramRecorderProvider INSTANCE = new MetricaEventsHistogramRecorderProvider();
    /**
     * Kotlin's lazy with only an initializer is synchronized, so the recorder is built once, on
     * the first get, even if several threads call it at the same moment.
     */
    public static final Lazy<MetricaEventsHistogramRecorder> recorderDelegate = LazyKt.lazy(new MusicDeviceTrackerLambda(7));

    @Override
    public final MetricaEventsHistogramRecorder get() {
        return recorderDelegate.getValue();
    }

    public static final class MetricaEventsHistogramRecorderImpl implements MetricaEventsHistogramRecorder {

        /**
         * Must be set before any method runs; while it is null, every call throws
         * NullPointerException.
         */
        public MetricaEventsSizeCounter metricaEventsSizeCounter;

        @Override
        public final void addLoggedEvent(String str, Map map) {
            MetricaEventsSizeCounter metricaEventsSizeCounter = this.metricaEventsSizeCounter;
            // The event is buffered before processing is triggered, so the processing pass can
            // already see it.
            metricaEventsSizeCounter.eventsBuffer.add(new Pair<>(str, map));
            metricaEventsSizeCounter.tryStartEventProcessing();
        }

        @Override
        public final void recordHistograms() {
            metricaEventsSizeCounter.recordHistograms();
        }

        @Override
        public final void addLoggedEvent(String str, String str2) {
            MetricaEventsSizeCounter metricaEventsSizeCounter = this.metricaEventsSizeCounter;
            metricaEventsSizeCounter.eventsBuffer.add(new Pair<>(str, str2));
            metricaEventsSizeCounter.tryStartEventProcessing();
        }

        @Override
        public final void addLoggedEvent(String str) {
            MetricaEventsSizeCounter metricaEventsSizeCounter = this.metricaEventsSizeCounter;
            // An event with no payload is stored with null as its second element.
            metricaEventsSizeCounter.eventsBuffer.add(new Pair<>(str, null));
            metricaEventsSizeCounter.tryStartEventProcessing();
        }
    }
}
