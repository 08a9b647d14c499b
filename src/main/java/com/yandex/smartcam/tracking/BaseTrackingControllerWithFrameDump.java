/*
 * Keeps at most one detection tracking session in an AtomicReference and manages its lifecycle.
 * startTracking finishes and destroys any existing session, loads the native library
 * synchronously, asks the subclass for a new session, optionally wraps it in
 * DumpingTrackingSessionWrapper, then stores and starts it. finishTracking and refresh act on
 * whatever session is stored. While trackingLocked is set, a start request is only remembered in
 * pendingTrackingStart.
 */
package com.yandex.smartcam.tracking;

import android.content.Context;

import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.imageutils.WrappedImage;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseTrackingControllerWithFrameDump {

    public final NativeLibLoader nativeLibLoader;
    public final LogsProviderImpl logsProvider;
    public final AtomicReference trackerSessionRef;
    public final AtomicReference lastDetectionImageRef;
    public final Context context;
    public final boolean enableFrameDump;
    /**
     * Set when startTracking is called while locked, and cleared on the next unlocked start.
     */
    public boolean pendingTrackingStart;
    public boolean trackingLocked;

    public BaseTrackingControllerWithFrameDump(Context context, boolean enableFrameDump, NativeLibLoader nativeLibLoader, LogsProviderImpl logsProvider) {
        this.nativeLibLoader = nativeLibLoader;
        this.logsProvider = logsProvider;
        this.trackerSessionRef = new AtomicReference();
        this.lastDetectionImageRef = new AtomicReference((Object)null);
        this.context = context;
        this.enableFrameDump = enableFrameDump;
    }

    public abstract IDetectionTrackingSession createTrackingSessionInternal();

    public final void finishTracking() {
        // getAndSet(null) hands a given session to exactly one caller, so it is finished and
        // destroyed once even when finishTracking and startTracking run concurrently.
        IDetectionTrackingSession session = (IDetectionTrackingSession) this.trackerSessionRef.getAndSet(null);
        if (session != null) {
            session.finish();
            session.destroy();
        }
    }

    public final WrappedImage getLastDetectionImage() {
        return (WrappedImage) this.lastDetectionImageRef.get();
    }

    public WrappedImage getLastImage() {
        return getLastDetectionImage();
    }

    public final void refresh() {
        IDetectionTrackingSession session = (IDetectionTrackingSession) this.trackerSessionRef.get();
        if (session != null) session.refresh();
    }

    public final void startTracking() {
        AtomicReference trackerSessionAtomic;
        if (this.trackingLocked) {
            this.pendingTrackingStart = true;
        } else {
            this.pendingTrackingStart = false;
            trackerSessionAtomic = this.trackerSessionRef;
            IDetectionTrackingSession oldSession = (IDetectionTrackingSession) trackerSessionAtomic.getAndSet(null);
            if (oldSession != null) {
                oldSession.finish();
                oldSession.destroy();
            }
            // The native library is loaded before createTrackingSessionInternal runs. A
            // LinkageError from session creation is logged and reported, and createdSession stays
            // null.
            this.nativeLibLoader.loadLibSync();

            IDetectionTrackingSession createdSession = null;
            try {
                IDetectionTrackingSession session = this.createTrackingSessionInternal();
                if (!this.enableFrameDump) {
                    createdSession = session;
                } else {
                    Context context2 = this.context;
                    createdSession = new DumpingTrackingSessionWrapper(context2, session);
                }
            } catch (LinkageError e) {
                LogsProviderImpl logsProviderImpl = this.logsProvider;
                logsProviderImpl.logError("TRACKER_SESSION_CREATE_FAIL", e);
                logsProviderImpl.reportRtmError("TRACKER_SESSION_CREATE_FAIL", e);
            }
            // The reference is set even when creation failed, so after a failure it holds null,
            // and refresh and finishTracking do nothing.
            trackerSessionAtomic.set(createdSession);
            if (createdSession != null) {
                createdSession.start();
            }
        }
    }
}
