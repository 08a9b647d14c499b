package com.yandex.browser.histogram;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class BufferingHistogramSinkTest {

    private static HistogramSink recorder(List<String> calls) {
        return (HistogramSink) Proxy.newProxyInstance(HistogramSink.class.getClassLoader(), new Class<?>[] {HistogramSink.class},
                (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)));
    }

    private static void recordEveryKind(HistogramSink sink) {
        sink.recordBooleanHistogram("b", true);
        sink.recordCountHistogram(1, "c");
        sink.recordCount1000Histogram(2, "c1000");
        sink.recordCount100Histogram(3, "c100");
        sink.recordPercentageHistogram(4, "p");
        sink.recordSparseHistogram(5, "s");
        sink.recordCustomCountHistogram(6, 1, 10, 5, "cc");
        sink.recordLinearCountHistogram(7, 1, 10, 5, "lc");
        sink.recordCustomTimesHistogram(8, 9L, 1L, 100L, "ct", TimeUnit.SECONDS);
        sink.recordEnumeratedHistogram(10, 20, "e");
        sink.recordMemoryKB1To100_000Histogram(11, "m");
        sink.recordTimesHistogram("t", 12L, TimeUnit.MILLISECONDS);
        sink.recordMicrosecondsTimesHistogram("us", 13L, TimeUnit.MICROSECONDS);
        sink.recordMediumTimesHistogram("mt", 14L, TimeUnit.MINUTES);
    }

    @Test
    public void bufferedSamplesReplayAsTheSameCallsAndKeepUiAndBackgroundApart() throws Exception {
        List<String> direct = new ArrayList<>();
        recordEveryKind(recorder(direct));

        BufferingHistogramSink buffer = new BufferingHistogramSink();
        recordEveryKind(buffer);
        Thread background = new Thread(() -> buffer.recordBooleanHistogram("bg", false));
        background.start();
        background.join();

        List<String> replayed = new ArrayList<>();
        for (Object sample : buffer.mUiThreadSamples) ((BufferingHistogramSink$Sample) sample).writeTo(recorder(replayed));
        assertEquals(direct, replayed);
        assertEquals(1, buffer.mBgThreadSamples.size());
        assertEquals("bg", ((BufferingHistogramSink$Sample) buffer.mBgThreadSamples.get(0)).mName);
    }
}
