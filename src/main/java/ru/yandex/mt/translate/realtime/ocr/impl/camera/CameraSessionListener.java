/*
 * Turns each session state change into updates to CameraManagerImpl's flags and calls to its
 * registered listener. OPENED sets cameraOpened, PREVIEW and PAUSED set previewStarted and
 * previewPaused, Closed releases the session, and OPENING and CAPTURING change nothing. A Failed
 * state reports the error, releases the session and schedules a reopen on the manager's
 * main-thread retryHandler, with a delay that grows with retryCounter; openCamera resets that
 * counter.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.mt.camera.CameraListener;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;
import ru.yandex.searchplugin.utils.MordaHandlers;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CameraSessionListener {
    public final CameraManagerImpl manager;
    public final AtomicLong frameCounter;

    public CameraSessionListener(CameraManagerImpl cameraManagerImpl) {
        this.manager = cameraManagerImpl;
        this.frameCounter = new AtomicLong();
    }

    /**
     * States are matched with equals in a fixed order, and Failed is matched last with instanceof.
     */
    public final void onCameraStateUpdated(CameraSessionState cameraSessionState) {
        if (cameraSessionState.equals(CameraSessionState.Closed.INSTANCE)) {
            // releaseSession also sends onPreviewStopped and onCameraClose if the camera had
            // opened.
            this.manager.releaseSession();
            return;
        } else if (cameraSessionState.equals(CameraSessionState.Closed.OPENING)) {
            return;
        } else {
            if (cameraSessionState.equals(CameraSessionState.Closed.OPENED)) {
                CameraManagerImpl cameraManager = this.manager;
                // The flag is set before the listener is called, so isCameraOpened is already true
                // inside onCameraOpen.
                cameraManager.cameraOpened = true;
                FrameLayout cameraListener = cameraManager.cameraListener;
                if (cameraListener != null) {
                    ((CameraListener) cameraListener).onCameraOpen();
                    return;
                }
                return;
            } else if (cameraSessionState.equals(CameraSessionState.Closed.PREVIEW)) {
                CameraManagerImpl cameraManager = this.manager;
                // Clearing previewPaused here makes a later releaseSession send onPreviewStopped.
                cameraManager.previewPaused = false;
                cameraManager.previewStarted = true;
                FrameLayout cameraListener = cameraManager.cameraListener;
                if (cameraListener != null) {
                    ((CameraListener) cameraListener).onPreviewStarted();
                    return;
                }
                return;
            } else if (cameraSessionState.equals(CameraSessionState.Closed.PAUSED)) {
                CameraManagerImpl cameraManager = this.manager;
                // previewStarted stays true while paused, and releaseSession uses previewPaused to
                // avoid sending onPreviewStopped twice.
                cameraManager.previewPaused = true;
                FrameLayout cameraListener = cameraManager.cameraListener;
                if (cameraListener != null) {
                    ((CameraListener) cameraListener).onPreviewStopped();
                    return;
                }
                return;
            } else if (cameraSessionState.equals(CameraSessionState.Closed.CAPTURING)) {
                return;
            } else {
                if (cameraSessionState instanceof CameraSessionState.Failed) {
                    MordaHandlers cameraLogger = this.manager.cameraLogger;
                    Exception e = ((CameraSessionState.Failed) cameraSessionState).e;
                    // The error goes to the transport's reporter, with cameraLogger.taskExecutor
                    // passed as the message string.
                    UnifiedLogger.Transport transport = ((UnifiedLogger) cameraLogger.workerHandler).transport;
                    ((UnifiedLoggerTransport) transport).reporter.reportError((String) cameraLogger.taskExecutor, e);
                    // The view size is copied before releaseSession sets it to null, so the retry
                    // can restore it.
                    final CameraSessionSize cameraSessionSize = this.manager.cameraViewSize;
                    if (cameraSessionSize != null) {
                        this.manager.releaseSession();
                        // releaseSession does not reset the counter, so it keeps growing across
                        // failed reopens.
                        this.manager.retryCounter = (this.manager.retryCounter + 1);
                        // Reopen with a growing delay until the retry limit is reached
                        if (this.manager.retryCounter <= 5) {
                            // Earlier pending retries are dropped so that only one reopen is
                            // queued.
                            this.manager.retryHandler.removeCallbacksAndMessages(null);
                            Handler handler = this.manager.retryHandler;
                            final CameraManagerImpl retryManager = this.manager;
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    // The size is restored because openCameraInternal needs a
                                    // non-null cameraViewSize.
                                    retryManager.cameraViewSize = cameraSessionSize;
                                    retryManager.openCameraInternal();
                                }
                            }, ((long) this.manager.retryCounter) * 500);
                            return;
                        }
                        // On the sixth failure no reopen is scheduled and the listener gets
                        // onCameraError.
                        FrameLayout cameraListener = this.manager.cameraListener;
                        if (cameraListener != null) {
                            ((CameraListener) cameraListener).onCameraError();
                            return;
                        }
                        return;
                    }
                    // A failure with no view size gets no retry.
                    bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
                }
            }
        }
    }
}
