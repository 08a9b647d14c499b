/*
 * Asks AppMetrica for its device id startup parameter and passes the result to the consumer on a
 * posted task. A missing or empty id becomes null. A failed request also delivers null, so the
 * consumer hears back on either path. Non-network failures are logged first.
 */
package com.yandex.browser.id;

import com.yandex.browser.report.MainReporter;
import androidx.core.util.Consumer;

import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.base.utils.RepeatingTask;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.IParamsCallback;

import org.chromium.base.task.PostTask;

public final class DeviceIdProvider$RequestDeviceIdTask extends RepeatingTask implements IParamsCallback {
    public final MetricaWrapper mMetricaWrapper;

    public final Consumer<DeviceIdProvider$DeviceId> mDeviceIdConsumer;

    public DeviceIdProvider$RequestDeviceIdTask(
            MetricaWrapper metricaWrapper,
            Consumer<DeviceIdProvider$DeviceId> deviceIdConsumer
    ) {
        super(0);
        mMetricaWrapper = metricaWrapper;
        mDeviceIdConsumer = deviceIdConsumer;
    }

    @Override
    public void run() {
        String[] params = {
                "appmetrica_device_id"
        };

        // Passing this object as the callback means the answer comes back through onReceive or
        // onRequestError below.
        AppMetricaYandex.requestStartupParams(mMetricaWrapper.mApplication, this, params);
    }

    @Override
    public void onReceive(Result result) {
        // The result is handled on a task posted with PostTask instead of directly in AppMetrica's
        // callback.
        PostTask.postTask(() -> {
            String deviceIdStr = result.getParameters().get(
                    "appmetrica_device_id"
            );

            // A missing or empty value is turned into null, which
            // DeviceIdProvider.onDeviceIdReceived ignores.
            DeviceIdProvider$DeviceId deviceId = deviceIdStr != null && !deviceIdStr.isEmpty()
                    ? new DeviceIdProvider$DeviceId(deviceIdStr)
                    : null;
            mDeviceIdConsumer.accept(deviceId);
        }, 7);
    }

    @Override
    public void onRequestError(Reason reason, Result result) {
        // Network failures are not reported. Other reasons are logged with a new Exception so the
        // log carries a stack trace.
        if (reason != Reason.NETWORK) {
            MainReporter.logError(
                    "Metrica device id request failed",
                    "Reason: " + reason,
                    new Exception()
            );
        }

        // The consumer still receives null on failure, and DeviceIdProvider treats that as no
        // change.
        PostTask.postTask(() -> mDeviceIdConsumer.accept(null), 7);
    }
}
