/*
 * Supplies the AppMetrica uuid, or a debug override, to one-shot listeners. When the metrica
 * wrapper becomes available, it takes the instance lock and applies the override. It then takes
 * any uuid AppMetrica already has and records whether one was present. Finally it schedules
 * RequestUUIDTask under the launcher's empty valve. Within this class the first accepted uuid is
 * never replaced, and the listener set is cleared after each notification.
 * setRequiredDepsForHistogramRecording later reports the recorded validity as histograms.
 */
package com.yandex.browser.id;

import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.base.utils.RepeatingTaskLauncher;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.InstallationStateMonitor;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import io.appmetrica.analytics.AppMetricaYandex;

import yads.mx$$ExternalSyntheticLambda0;

public final class UuidProvider {
    public final RepeatingTaskLauncher mRepeatingTaskLauncher;
    public final MetricaInitializer mMetricaInitializer;
    /**
     * Holds pending listeners only. The set drops duplicates, and copy-on-write lets
     * notifyListeners iterate a snapshot.
     */
    public final CopyOnWriteArraySet mListeners = new CopyOnWriteArraySet();
    public final UuidRequestHistogramRecorder mUuidRequestHistogramRecorder = new UuidRequestHistogramRecorder();
    /**
     * Its mMetricaInitializer field carries the valid-uuid flag that is set in the wrapper
     * callback and read as a Boolean when histograms are recorded.
     */
    public final ActivitiesInit mMetricaValidUuidHistogramRecorder = new ActivitiesInit();

    public UuidProvider$UUID mUUID;
    public UuidProvider$UUID mDebugUUID;

    public UuidProvider(RepeatingTaskLauncher repeatingTaskLauncher, MetricaInitializer metricaInitializer) {
        mRepeatingTaskLauncher = repeatingTaskLauncher;
        mMetricaInitializer = metricaInitializer;
        mMetricaInitializer.onMetricaWrapper((wrapper) -> {
            MetricaWrapper metricaWrapper = (MetricaWrapper) wrapper;
            // The whole startup step holds the lock, so a registration cannot land between the
            // override check and the cached uuid read.
            synchronized (UuidProvider.this) {
                String overriddenUUIDPreference = DaggerKt.getUUIDOverride();
                if (overriddenUUIDPreference != null && !overriddenUUIDPreference.isEmpty()) {
                    UuidProvider$UUID overriddenUUID = new UuidProvider$UUID(overriddenUUIDPreference);
                    mDebugUUID = overriddenUUID;
                    // Notified listeners are cleared, and later registrations get the override
                    // directly through getUuid.
                    notifyListeners(overriddenUUID.mUuid);
                } else {
                    mDebugUUID = null;
                }

                String uuidStr = AppMetricaYandex.getUuid(metricaWrapper.mApplication);
                UuidProvider$UUID uuid = uuidStr != null && !uuidStr.isEmpty() ? new UuidProvider$UUID(uuidStr) : null;
                onUUIDReceived(uuid);
                // The flag is true only when AppMetrica already had a non-empty uuid at this
                // point.
                mMetricaValidUuidHistogramRecorder.mMetricaInitializer = uuid != null;
                // Timing applies only to a real request. For example, a cached uuid, or a process
                // type other than "MAIN", gives false and no timestamps.
                boolean needToMeasureUuidRequestTime = uuid == null && "MAIN".equals(BrowserProcessType.getBrowserProcessType());
                UuidProvider$RequestUUIDTask requestUuidTask = new UuidProvider$RequestUUIDTask(
                        metricaWrapper,
                        (obj) -> onUUIDReceived((UuidProvider$UUID) obj),
                        needToMeasureUuidRequestTime,
                        mUuidRequestHistogramRecorder
                );
                // Unlike the device id request, this task uses the launcher's mEmptyValve rather
                // than a network valve.
                mRepeatingTaskLauncher.scheduleTask(
                        requestUuidTask, mRepeatingTaskLauncher.mEmptyValve, 0L
                );
            }
        });
    }

    public String getUuid() {
        synchronized (this) {
            String uuidStr;
            if (mDebugUUID == null) {
                uuidStr = mUUID != null ? mUUID.mUuid : null;
            } else {
                uuidStr = mDebugUUID.mUuid;
            }
            return uuidStr;
        }
    }

    public synchronized void notifyListeners(String uuid) {
        Iterator iterator = mListeners.iterator();
        UuidProvider$OnUuidChangedListener listener;
        while (iterator.hasNext()) {
            listener = (UuidProvider$OnUuidChangedListener) iterator.next();
            listener.onUUIDChanged(uuid);
        }
        // Clearing the set makes every registration one-shot. A listener must register again to be
        // called again.
        mListeners.clear();
    }

    /**
     * The first non-null uuid wins, and nothing is stored while an override is set. For example,
     * if the cached read gives null and the task then delivers "a", that is stored and notified. A
     * later "b" is ignored.
     */
    public synchronized void onUUIDReceived(UuidProvider$UUID uuid) {
        if (uuid == null) {
            return;
        }
        if (mDebugUUID == null) {
            if (mUUID == null) {
                mUUID = uuid;
                notifyListeners(uuid.mUuid);
            }
        }
    }

    /**
     * When a uuid is known, the listener is called right away and never stored. Otherwise it waits
     * in mListeners until notifyListeners runs.
     */
    public synchronized void registerOnUuidChangedListener(UuidProvider$OnUuidChangedListener listener) {
        String uuid = getUuid();
        if (uuid == null) {
            mListeners.add(listener);
        } else {
            listener.onUUIDChanged(uuid);
        }
    }

    /**
     * The histogram proxy is stored first so the request recorder can use it even when no validity
     * flag exists yet. The histograms below are recorded only after the wrapper callback has set
     * the flag.
     */
    public void setRequiredDepsForHistogramRecording(RecordHistogramProxyImpl recordHistogramProxyImpl, InstallationStateMonitor installationStateMonitor) {
        mUuidRequestHistogramRecorder.mHistogramProxy = recordHistogramProxyImpl;
        Boolean validUuid = (Boolean) mMetricaValidUuidHistogramRecorder.mMetricaInitializer;
        if (validUuid != null) {
            recordHistogramProxyImpl.recordBooleanHistogram("ABRO.Metrica.ValidUuid", validUuid);
            // ABRO.Metrica.ValidUuid has already been recorded at this point. An uninitialized
            // monitor only skips the first-start histogram.
            if (installationStateMonitor.mContext == null) {
                mx$$ExternalSyntheticLambda0.m$2("Monitor not initialized");
                return;
            }
            // The first-start histogram is sent at most once.
            if (CommonPreferences.getInt("installation_state.type", 0) == 0
                    && !CommonPreferences.getBoolean("ValidUuidOnFirstStartHistogramIsSent", false)) {
                recordHistogramProxyImpl.recordBooleanHistogram("ABRO.Metrica.ValidUuidOnFirstStart", validUuid);
                CommonPreferences.setBoolean("ValidUuidOnFirstStartHistogramIsSent", true);
            }
        }
    }

    public synchronized void unregisterOnUuidChangedListener(UuidProvider$OnUuidChangedListener listener) {
        mListeners.remove(listener);
    }
}
