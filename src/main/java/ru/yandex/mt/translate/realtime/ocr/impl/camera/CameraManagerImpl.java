/*
 * Drives one camera session at a time for a live preview: it creates a CameraSessionImpl, moves it
 * between states (Closed, OPENING, OPENED, PREVIEW, PAUSED, CAPTURING) with compare-and-set, and
 * sends capture, pause, resume, flash and focus requests to the session's capture session on the
 * session's own camera thread. State changes come back through CameraSessionListener, which
 * updates cameraOpened, previewStarted and previewPaused, forwards events to the registered
 * listener and schedules reopen attempts on retryHandler. openCamera must come first: the
 * session-driven calls do nothing while cameraSession is null, and releaseSession clears the
 * session, the sizes and the flags together.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.CameraBurstCaptureCallback;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.UnsignedAppKt;

import ru.yandex.mt.camera.CameraListener;
import ru.yandex.mt.camera.CameraManager;
import ru.yandex.mt.translate.camera.CameraSize;
import ru.yandex.mt.camera.CameraSizePredicate;
import ru.yandex.searchplugin.utils.MordaHandlers;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class CameraManagerImpl implements CameraManager {
    public final Context context;
    public final Handler retryHandler;
    public final String name;
    public final MordaHandlers cameraLogger;
    public final CameraSessionListener cameraSessionListener;

    /**
     * Set by CameraSessionListener when the session reports OPENED; releaseSession uses it to
     * decide whether close callbacks are due.
     */
    public boolean cameraOpened;
    /**
     * previewStarted and previewPaused are set by the listener on PREVIEW and PAUSED, and
     * releaseSession reads them to choose whether to send onPreviewStopped.
     */
    public boolean previewStarted;
    public boolean previewPaused;
    /**
     * Counts failed opens since the last openCamera; the listener stops scheduling reopens once it
     * passes 5.
     */
    public int retryCounter;
    /**
     * Volatile, so a write in setListener or destroy is seen by any thread that reads the field
     * afterwards.
     */
    public volatile FrameLayout cameraListener;

    /**
     * Set from the caller's size and orientation by openCamera and setDisplayRotation;
     * openCameraInternal cannot build a session without it.
     */
    @Nullable
    public CameraSessionSize cameraViewSize;
    /**
     * Read by the size and rotation getters and cleared by releaseSession.
     */
    @Nullable
    public CameraSessionSize cameraPreviewSize;
    @Nullable
    public CameraSessionSize cameraPictureSize;

    /**
     * Non-null from openCameraInternal until releaseSession; while it is set, openCamera returns
     * at once.
     */
    public CameraSessionImpl cameraSession;

    public CameraManagerImpl(@NonNull Context aContext,
                             @NonNull MordaHandlers aCameraLogger) {
        context = aContext;
        cameraLogger = aCameraLogger;
        // Runs on the main looper, so delayed reopen attempts posted by the listener run on the
        // main thread; removeCallbacksAndMessages(null) drops every pending one.
        retryHandler = new Handler(Looper.getMainLooper());
        // One listener instance serves every session this manager creates; releaseSession detaches
        // it from the old session.
        cameraSessionListener = new CameraSessionListener(this);
        name = "CameraManagerImpl";
    }

    @Nullable
    @Override
    public CameraSize getPreviewSize() {
        // Builds a new CameraSize on each call, and returns null until a preview size is known.
        return cameraPreviewSize == null ? null : new CameraSize(cameraPreviewSize.width, cameraPreviewSize.height);
    }

    @Nullable
    @Override
    public CameraSize getPictureSize() {
        return cameraPictureSize == null ? null : new CameraSize(cameraPictureSize.width, cameraPictureSize.height);
    }

    @Override
    public int getCameraAbsoluteRotation() {
        // Reports 0 when no preview size is known.
        return cameraPreviewSize != null ? cameraPreviewSize.angle : 0;
    }

    @Override
    public int getRelativeRotation() {
        // Example: preview angle 90 and view angle 0 pass 90 to normalizeAngle; if either size is
        // missing the result is 0.
        return cameraViewSize != null && cameraPreviewSize != null
                ? UnsignedAppKt.normalizeAngle(cameraPreviewSize.angle - cameraViewSize.angle) : 0;
    }

    @NonNull
    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isCameraOpened() {
        return cameraOpened;
    }

    @Override
    public boolean canUseFlash() {
        return cameraSession != null && cameraSession.isFlashSupported;
    }

    @Override
    public boolean isFlashEnabled() {
        return cameraSession != null && cameraSession.isFlashEnabled;
    }

    @Override
    public void setListener(Object aListener) {
        // A listener that is not a FrameLayout throws ClassCastException here; callbacks later
        // cast the stored value to CameraListener.
        cameraListener = (FrameLayout) aListener;
    }

    @Override
    public void openCamera(int aWidth, int aHeight, int aOrientation,
                           @NonNull CameraSizePredicate aCameraSizePredicate) {
        // A second call while a session exists is ignored, even with a new size; use closeCamera
        // or setDisplayRotation to change it.
        if (cameraSession != null) {
            return;
        }

        // A fresh open restores the full retry budget and cancels any queued reopen, so a pending
        // retry cannot start a second session.
        retryCounter = 0;
        retryHandler.removeCallbacksAndMessages(null);
        // The constructor takes the angle first, then width and height.
        cameraViewSize = new CameraSessionSize(aOrientation, aWidth, aHeight);
        openCameraInternal();
    }

    /**
     * Also called by the retry runnable and by setDisplayRotation; unlike openCamera it keeps
     * retryCounter as it is.
     */
    public void openCameraInternal() {
        CameraSessionSize cameraViewSize = this.cameraViewSize;
        if (cameraViewSize == null) {
            // Without a view size no session is created.
            bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
            return;
        }

        CameraSessionImpl session = new CameraSessionImpl(context, cameraViewSize);
        // The session is stored and the listener attached before the first state change, so this
        // manager receives that session's updates.
        cameraSession = session;
        session.listenerRef.set(cameraSessionListener);
        // Only a session still in Closed.INSTANCE moves to OPENING; if the swap fails, the method
        // returns without starting a camera thread.
        if (!session.compareAndSetCameraState(CameraSessionState.Closed.INSTANCE, CameraSessionState.Closed.OPENING)) {
            return;
        }

        // Attach a dedicated camera thread to the session, unless another one got there first
        CameraSessionImpl.CameraHandler handler = new CameraSessionImpl.CameraHandler();
        AtomicReference cameraHandlerRef = session.cameraHandlerRef;
        // The swap is retried only when the slot has become empty again between the failed attempt
        // and the check; otherwise control falls through to the report below.
        do {
            if (cameraHandlerRef.compareAndSet(null, handler)) {
                // 10 is Thread.MAX_PRIORITY.
                handler.handlerThread.setPriority(10);
                handler.handlerThread.start();
                // The Handler is made after start(), because HandlerThread.getLooper returns a
                // looper only for a thread that has been started.
                handler.handler = new Handler(handler.handlerThread.getLooper());
                Runnable openTask = session::openCameraDevice;
                // openCameraDevice runs on the camera thread: inline when the caller is already on
                // it, posted otherwise.
                if (Thread.currentThread() == handler.handlerThread) {
                    openTask.run();
                    return;
                }
                handler.requireHandler().post(openTask);
                return;
            }
        } while (cameraHandlerRef.get() == null);
        // Reached when another handler already holds the slot.
        mx$$ExternalSyntheticLambda0.m$2("cameraHandler is already exist");
    }

    @Override
    public void takePicture(boolean aNeedFlash) {
        CameraSessionImpl cameraSession = this.cameraSession;
        // Only a session in PREVIEW moves to CAPTURING; a paused, opening or already capturing
        // session ignores the call.
        if (cameraSession != null && cameraSession.compareAndSetCameraState(CameraSessionState.Closed.PREVIEW,
                CameraSessionState.Closed.CAPTURING)) {
            try {
                // Each missing part throws, and the catch below closes the whole session with that
                // exception.
                CameraSessionSize previewSize = (CameraSessionSize) cameraSession.previewSizeRef.get();
                if (previewSize == null) {
                    throw new IllegalArgumentException("previewSize is not present");
                }
                CameraDevice cameraDevice = (CameraDevice) cameraSession.cameraDeviceRef.get();
                if (cameraDevice == null) {
                    throw new IllegalArgumentException("cameraDevice is not present");
                }
                CameraSessionImpl.CameraHandler cameraHandler = (CameraSessionImpl.CameraHandler) cameraSession.cameraHandlerRef.get();
                if (cameraHandler == null) {
                    throw new IllegalArgumentException("cameraHandler is not present");
                }
                CameraCaptureSession captureSession = (CameraCaptureSession) cameraSession.captureSessionRef.get();
                if (captureSession == null) {
                    throw new IllegalArgumentException("captureSession is not present");
                }
                ImageReader pictureImageReader = (ImageReader) cameraSession.pictureImageReaderRef.get();
                if (pictureImageReader == null) {
                    throw new IllegalArgumentException("pictureImageReader is not present");
                }
                // 2 is CameraDevice.TEMPLATE_STILL_CAPTURE.
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(2);
                if (cameraSession.isFlashEnabled && cameraSession.isFlashSupported) {
                    // 2 is FLASH_MODE_TORCH, used only when flash is both on and supported.
                    builder.set(CaptureRequest.FLASH_MODE, 2);
                }
                builder.set(CaptureRequest.JPEG_ORIENTATION,
                        (previewSize.angle - cameraSession.viewSize.angle + 360) % 360);
                builder.addTarget(pictureImageReader.getSurface());
                CaptureRequest request = builder.build();
                CameraBurstCaptureCallback callback = new CameraBurstCaptureCallback(
                        new CameraSessionImpl$capture$captureCallback$1(cameraSession, 0),
                        CameraSessionImpl$setRepeatingRequest$1.PICTURE_CAPTURE);
                // The repeating preview is stopped before the single capture and is not restarted
                // in this method.
                captureSession.stopRepeating();
                captureSession.capture(request, callback, cameraHandler.requireHandler());
            } catch (Exception e) {
                cameraSession.closeAll(e);
            }
        }
    }

    @Override
    public void pausePreview() {
        CameraSessionImpl cameraSession = this.cameraSession;
        // Only PREVIEW moves to PAUSED; stopRepeating then halts preview frames, and any failure
        // closes the session.
        if (cameraSession != null && cameraSession.compareAndSetCameraState(CameraSessionState.Closed.PREVIEW,
                CameraSessionState.Closed.PAUSED)) {
            try {
                CameraCaptureSession captureSession = (CameraCaptureSession) cameraSession.captureSessionRef.get();
                if (captureSession == null) {
                    throw new IllegalArgumentException("captureSession is not present");
                }
                captureSession.stopRepeating();
            } catch (Exception e) {
                cameraSession.closeAll(e);
            }
        }
    }

    @Override
    public void resumePreview() {
        CameraSessionImpl cameraSession = this.cameraSession;
        if (cameraSession != null) {
            CameraSessionState preview = CameraSessionState.Closed.PREVIEW;
            // Accepts OPENED for the first start or PAUSED for a resume; the || stops at the first
            // swap that succeeds, so only one takes effect.
            if (cameraSession.compareAndSetCameraState(CameraSessionState.Closed.OPENED, preview)
                    || cameraSession.compareAndSetCameraState(CameraSessionState.Closed.PAUSED, preview)) {
                cameraSession.restartPreview();
            }
        }
    }

    @Override
    public void setDisplayRotation(int aAngle) {
        CameraSessionSize cameraViewSize = this.cameraViewSize;
        // Reopens only when the angle really changes and a session exists; width and height are
        // kept.
        if (cameraViewSize != null && aAngle != cameraViewSize.angle && cameraSession != null) {
            closeCamera();
            // closeCamera has just set cameraViewSize to null, so the new size is built from the
            // local copy taken before the close.
            this.cameraViewSize = new CameraSessionSize(aAngle, cameraViewSize.width, cameraViewSize.height);
            openCameraInternal();
        }
    }

    @Override
    public void toggleFlash(boolean aToggleFlash) {
        CameraSessionImpl cameraSession = this.cameraSession;
        // Acts only during PREVIEW, with flash supported and the value actually changing;
        // restartPreview sends the new flag to the camera.
        if (cameraSession != null && cameraSession.isFlashSupported && aToggleFlash != cameraSession.isFlashEnabled
                && cameraSession.cameraState.equals(CameraSessionState.Closed.PREVIEW)) {
            cameraSession.isFlashEnabled = aToggleFlash;
            cameraSession.restartPreview();
        }
    }

    /**
     * Returns true only when both the focus trigger and the following repeating request are
     * accepted.
     */
    @Override
    public boolean setFocusArea(int aLeft, int aTop, int aRight, int aBottom, int aWeight) {
        CameraSessionImpl cameraSession = this.cameraSession;
        if (cameraSession != null && cameraSession.isFocusSupported
                && cameraSession.cameraState.equals(CameraSessionState.Closed.PREVIEW)) {
            CameraSessionImpl.CameraHandler cameraHandler = (CameraSessionImpl.CameraHandler) cameraSession.cameraHandlerRef.get();
            if (cameraHandler != null) {
                CameraCaptureSession captureSession = (CameraCaptureSession) cameraSession.captureSessionRef.get();
                if (captureSession != null) {
                    // The request built with true is sent once as the trigger; if none can be
                    // built the method returns false.
                    CaptureRequest request = cameraSession.buildAutoFocusRequest(true);
                    if (request != null) {
                        CameraSessionListener sessionListener = (CameraSessionListener) cameraSession.listenerRef.get();
                        if (sessionListener != null) {
                            // The listener gets onCameraFocus(false) before the trigger is sent.
                            FrameLayout listener = sessionListener.manager.cameraListener;
                            if (listener != null) {
                                ((CameraListener) listener).onCameraFocus(false);
                            }
                        }
                        try {
                            captureSession.capture(request, null, cameraHandler.requireHandler());
                        } catch (Exception e) {
                            CameraSessionListener failedListener = (CameraSessionListener) cameraSession.listenerRef.get();
                            if (failedListener != null) {
                                FrameLayout listener = failedListener.manager.cameraListener;
                                if (listener != null) {
                                    ((CameraListener) listener).onCameraFocus(true);
                                }
                            }
                            // A failed trigger sends onCameraFocus(true) and returns false but
                            // leaves the session open, unlike a failure of the repeating request
                            // below.
                            return false;
                        }
                        // After the focus trigger, keep the preview running with the auto-focus request
                        CameraSessionImpl.CameraFocusCallback callback = new CameraSessionImpl.CameraFocusCallback(
                                new CameraSessionImpl$capture$captureCallback$1(cameraSession, 4));
                        try {
                            CaptureRequest repeatingRequest = cameraSession.buildAutoFocusRequest(false);
                            if (repeatingRequest == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            cameraSession.setRepeatingRequest(repeatingRequest, callback);
                            return true;
                        } catch (Exception e) {
                            // A failed repeating request closes the session and the method then
                            // returns false.
                            cameraSession.closeAll(e);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void closeCamera() {
        // Pending reopens are cancelled first, so a delayed retry cannot bring the camera back
        // after it has been closed.
        retryHandler.removeCallbacksAndMessages(null);
        if (cameraSession != null) {
            // closeAll gets null because this close is not caused by an error.
            cameraSession.closeAll(null);
        }
        // Also runs when no session exists, which resets the sizes and flags.
        releaseSession();
    }

    @Override
    public void closeCameraImmediately() {
        closeCamera();
    }

    @Override
    public void destroy() {
        closeCamera();
        // The listener is cleared only after closeCamera, so the close callbacks still reach it.
        cameraListener = null;
    }

    public void releaseSession() {
        if (cameraSession != null) {
            // Detaching the listener stops the old session's later updates from reaching this
            // manager.
            cameraSession.listenerRef.set(null);
        }
        cameraSession = null;
        cameraViewSize = null;
        cameraPictureSize = null;
        cameraPreviewSize = null;
        // Close callbacks fire only if the camera had reported OPENED.
        if (cameraOpened) {
            cameraOpened = false;

            // A paused preview already sent onPreviewStopped when it paused, so it is not sent
            // again.
            if (previewPaused) {
                previewPaused = false;
                // do not call onPreviewStopped if it was paused
            } else if (previewStarted) {
                FrameLayout listener = cameraListener;
                if (listener != null) {
                    ((CameraListener) listener).onPreviewStopped();
                }
            }
            previewStarted = false;

            // onCameraClose is always the last callback of a close.
            FrameLayout listener = cameraListener;
            if (listener != null) {
                ((CameraListener) listener).onCameraClose();
            }
        }
    }
}
