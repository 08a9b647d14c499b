/*
 * Asks AppMetrica for its uuid startup parameter and hands the result, wrapped or null, to the
 * consumer on a posted task. When timing is enabled, it stamps start and end uptimes into the
 * shared UuidRequestHistogramRecorder around the request. Failures other than network ones are
 * logged. On failure the consumer receives null, and no end time is stamped.
 */
package com.yandex.browser.id;

import com.yandex.browser.report.MainReporter;
import android.os.SystemClock;

import androidx.core.util.Consumer;

import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.base.utils.RepeatingTask;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.IParamsCallback;

import java.util.concurrent.atomic.AtomicLong;

import org.chromium.base.task.PostTask;

public final class UuidProvider$RequestUUIDTask extends RepeatingTask implements IParamsCallback {
    /**
     * This is an untyped Consumer. The lambda in UuidProvider casts what it receives to
     * UuidProvider$UUID.
     */
    public final Consumer mUuidConsumer;
    public final MetricaWrapper mMetricaWrapper;
    /**
     * UuidProvider sets this only when AppMetrica had no cached uuid and the process type is
     * "MAIN".
     */
    public final boolean mNeedToMeasureUuidRequestTime;
    public final UuidRequestHistogramRecorder mUuidRequestHistogramRecorder;

    public UuidProvider$RequestUUIDTask(
            MetricaWrapper metricaWrapper,
            Consumer uuidLiveData,
            boolean needToMeasureRequestTime,
            UuidRequestHistogramRecorder uuidRequestHistogramRecorder
    ) {
        super(0);
        mMetricaWrapper = metricaWrapper;
        mUuidConsumer = uuidLiveData;
        mNeedToMeasureUuidRequestTime = needToMeasureRequestTime;
        mUuidRequestHistogramRecorder = uuidRequestHistogramRecorder;
    }

    @Override
    public void run() {
        if (mNeedToMeasureUuidRequestTime) {
            AtomicLong uuidRequestStartTime = mUuidRequestHistogramRecorder.mRequestStartTime;
            // Uptime is used rather than wall-clock time, so clock changes do not distort the
            // interval. For example, stamps of 1000 and 1450 bracket 450 ms.
            uuidRequestStartTime.set(SystemClock.uptimeMillis());
        }

        String[] params = {
                "appmetrica_uuid"
        };
        AppMetricaYandex.requestStartupParams(mMetricaWrapper.mApplication, this, params);
    }

    @Override
    public void onReceive(Result result) {
        if (mNeedToMeasureUuidRequestTime) {
            AtomicLong uuidRequestEndTime = mUuidRequestHistogramRecorder.mRequestEndTime;
            // The end time is stamped in the callback, before posting. The queue delay of the
            // posted task is therefore not part of the interval.
            uuidRequestEndTime.set(SystemClock.uptimeMillis());
        }

        PostTask.postTask(() -> {
            String uuidStr = result.getParameters().get(
                    "appmetrica_uuid"
            );

            // A missing or empty value becomes null, which UuidProvider.onUUIDReceived ignores.
            UuidProvider$UUID uuid = uuidStr != null && !uuidStr.isEmpty() ? new UuidProvider$UUID(uuidStr) : null;
            mUuidConsumer.accept(uuid);
        }, 7);
    }

    @Override
    public void onRequestError(Reason reason, Result result) {
        // Network failures are not reported. Other reasons are logged with a new Exception so the
        // log carries a stack trace.
        if (reason != Reason.NETWORK) {
            MainReporter.logError(
                    "Metrica uuid request failed",
                    "Reason: " + reason,
                    new Exception()
            );
        }

        // On this path the consumer gets null and no end time is stamped, so a start stamp may be
        // left without a matching end.
        PostTask.postTask(() -> mUuidConsumer.accept(null), 7);
    }
}
