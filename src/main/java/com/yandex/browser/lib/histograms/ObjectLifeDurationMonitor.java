/*
 * Turns each measured object life duration into a histogram record posted to the main thread. The
 * choice of histogram depends on how long ago mActivityResumeTime was: more than 5000 ms ago
 * selects variant 1, otherwise variant 0.
 */
package com.yandex.browser.lib.histograms;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.keyboard.KeyboardTeaser;

public final class ObjectLifeDurationMonitor {

    public ObjectLifeDurationMonitor$MonitorThread mMonitorThread;
    public long mActivityResumeTime;

    public final KeyboardTeaser mRecorder;

    public static void _$$Nest$mrecordObjectsLifeDuration(ObjectLifeDurationMonitor monitor, long lifeDuration) {
        // Example: a resume at 10,000 and a current time of 13,000 give 3000, so variant 0. While
        // mActivityResumeTime stays 0, the gap is the whole uptime.
        long sinceResume = SystemClock.uptimeMillis() - monitor.mActivityResumeTime;
        KeyboardTeaser keyboardTeaser = monitor.mRecorder;
        if (sinceResume > 5000) {
            // Posting to the main looper moves the recording off the monitor thread that calls
            // this method.
            new Handler(Looper.getMainLooper())
                    .post(new ObjectLifeDurationMonitor$DefaultHistogramRecorder$1(keyboardTeaser, lifeDuration, 1));
            return;
        }
        new Handler(Looper.getMainLooper())
                .post(new ObjectLifeDurationMonitor$DefaultHistogramRecorder$1(keyboardTeaser, lifeDuration, 0));
    }

    public ObjectLifeDurationMonitor(RecordHistogramProxyImpl recorder) {
        // The recorder is wrapped in a KeyboardTeaser; the posted runnables get their
        // RecordHistogramProxyImpl from that teaser's application field.
        mRecorder = new KeyboardTeaser(recorder);
    }
}
