/*
 * Holds a lazily provided tracking session together with the native library loader and logs
 * provider. No session is stored yet, as sessionRef starts out null.
 */
package com.yandex.smartcamera.camera.tracking;

import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.tracking.NativeLibLoader;

import dagger.Lazy;

import java.util.concurrent.atomic.AtomicReference;

public final class TrackingSessionWrapper {
    /**
     * Volatile, so a failure recorded on one thread is seen by readers on other threads.
     */
    public volatile boolean creationFailed;
    public final NativeLibLoader nativeLibLoader;
    public final AtomicReference<TrackingSession> sessionRef;
    public final LogsProviderImpl logsProvider;
    public final Lazy<TrackingSession> trackingSession;

    public TrackingSessionWrapper(Lazy lazy, NativeLibLoader nativeLibLoader, LogsProviderImpl logsProviderImpl) {
        this.trackingSession = lazy;
        this.nativeLibLoader = nativeLibLoader;
        this.logsProvider = logsProviderImpl;
        this.sessionRef = new AtomicReference(null);
    }
}
