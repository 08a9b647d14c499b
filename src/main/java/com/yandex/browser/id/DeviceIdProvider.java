/*
 * Keeps the device id that is published to listeners, taken either from AppMetrica or from a debug
 * override. Once the metrica wrapper is available, the constructor applies the override and feeds
 * the id that AppMetrica already holds into onDeviceIdReceived. It then schedules
 * RequestDeviceIdTask under the network valve, which feeds that same method again. While the
 * override is set, getDeviceId returns it and AppMetrica values are not stored. A new AppMetrica
 * id replaces the old one and notifies listeners again, unless it equals the current one.
 */
package com.yandex.browser.id;

import com.yandex.browser.base.utils.RepeatingTaskLauncher;
import com.yandex.browser.lib.net.NetworkExecutionValve;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.utils.DaggerKt;

import io.appmetrica.analytics.AppMetricaYandex;

import java.util.Objects;

import org.chromium.base.ObserverList;

public final class DeviceIdProvider {
    public final RepeatingTaskLauncher mRepeatingTaskLauncher;
    public final NetworkExecutionValve mNetworkExecutionValve;
    public final ObserverList<DeviceIdProvider$DeviceIdListener> mDeviceIdListeners = new ObserverList<>();

    /**
     * The last id accepted from AppMetrica. It stays null until a non-empty one arrives.
     */
    public DeviceIdProvider$DeviceId mDeviceId;

    /**
     * Holds the override from DaggerKt.getDeviceIdOverride. When it is non-null, it wins over
     * mDeviceId in getDeviceId.
     */
    public DeviceIdProvider$DeviceId mDebugDeviceId;

    public DeviceIdProvider(MetricaInitializer metricaInitializer,
            RepeatingTaskLauncher repeatingTaskLauncher,
            NetworkExecutionValve networkExecutionValve) {
        // Listeners are added and notified from whichever thread calls in. Access is serialized by
        // the synchronized methods of this class instead.
        mDeviceIdListeners.mEnableThreadAsserts = false;
        mRepeatingTaskLauncher = repeatingTaskLauncher;
        mNetworkExecutionValve = networkExecutionValve;
        // Nothing is read or scheduled until the metrica wrapper exists.
        metricaInitializer.onMetricaWrapper((wrapper) -> {
            MetricaWrapper metricaWrapper = (MetricaWrapper) wrapper;
            String overriddenDeviceIdPreference = DaggerKt.getDeviceIdOverride();
            // The override is set before onDeviceIdReceived runs below, so the AppMetrica id is
            // then dropped rather than stored.
            if (overriddenDeviceIdPreference != null && !overriddenDeviceIdPreference.isEmpty()) {
                DeviceIdProvider$DeviceId overriddenDeviceId = new DeviceIdProvider$DeviceId(overriddenDeviceIdPreference);
                mDebugDeviceId = overriddenDeviceId;
                notifyListeners(overriddenDeviceId.mDeviceId);
            } else {
                mDebugDeviceId = null;
            }

            // AppMetrica may already hold a device id locally. Using it here lets listeners hear
            // before the scheduled request completes.
            String deviceIdStr = AppMetricaYandex.getDeviceId(metricaWrapper.mApplication);
            DeviceIdProvider$DeviceId deviceId = deviceIdStr != null && !deviceIdStr.isEmpty()
                    ? new DeviceIdProvider$DeviceId(deviceIdStr)
                    : null;
            onDeviceIdReceived(deviceId);

            DeviceIdProvider$RequestDeviceIdTask requestDeviceIdTask = new DeviceIdProvider$RequestDeviceIdTask(
                    metricaWrapper,
                    this::onDeviceIdReceived
            );
            // The request runs under mNetworkExecutionValve, and its result goes through the same
            // onDeviceIdReceived path.
            mRepeatingTaskLauncher.scheduleTask(requestDeviceIdTask, mNetworkExecutionValve, 0);
        });
    }

    public synchronized void addDeviceIdListener(DeviceIdProvider$DeviceIdListener deviceIdListener) {
        mDeviceIdListeners.addObserver(deviceIdListener);

        // If already is known device id then notify deviceIdListener immediately
        String deviceIdStr = getDeviceId();
        if (deviceIdStr != null) {
            deviceIdListener.onDeviceIdChanged(deviceIdStr);
        }
    }

    /**
     * For example, with an override of "abc" and an AppMetrica id of "xyz", this returns "abc".
     * With no override and no AppMetrica id yet, it returns null.
     */
    public String getDeviceId() {
        synchronized (this) {
            String deviceIdStr;
            if (mDebugDeviceId == null) {
                deviceIdStr = mDeviceId != null ? mDeviceId.mDeviceId : null;
            } else {
                deviceIdStr = mDebugDeviceId.mDeviceId;
            }
            return deviceIdStr;
        }
    }

    /**
     * Listeners run while the provider lock is held, so a callback that calls back into this
     * provider on another thread would block.
     */
    public synchronized void notifyListeners(String deviceId) {
        for (DeviceIdProvider$DeviceIdListener deviceIdListener : mDeviceIdListeners) {
            deviceIdListener.onDeviceIdChanged(deviceId);
        }
    }

    /**
     * Null values are ignored, and so is every value while an override is active. Equal values are
     * ignored too. For example, receiving "x", then "x", then "y" notifies twice: once for "x" and
     * once for "y".
     */
    public synchronized void onDeviceIdReceived(DeviceIdProvider$DeviceId deviceId) {
        if (deviceId == null) {
            return;
        }

        if (mDebugDeviceId != null) {
            return;
        }

        if (Objects.equals(mDeviceId, deviceId)) {
            return;
        }

        mDeviceId = deviceId;

        notifyListeners(deviceId.mDeviceId);
    }

    public synchronized void removeDeviceIdListener(DeviceIdProvider$DeviceIdListener deviceIdListener) {
        mDeviceIdListeners.removeObserver(deviceIdListener);
    }
}
