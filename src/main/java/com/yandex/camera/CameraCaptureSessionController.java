/*
 * Runs the camera2 lifecycle of one camera as a state machine kept in the state field. open looks
 * up the camera, sets OPENING_CAMERA and opens it with a device callback, which builds the
 * surfaces and starts a session. doPerformRequest hands requests to the capture flow dispatcher.
 * doClose tears down the session or device and fails queued requests. During the two opening
 * states a close is only recorded as CLOSE_PENDING, and the open path finishes it. Entering
 * SESSION_READY starts the oldest queued request, and every failure goes through processError.
 */
package com.yandex.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;
import androidx.room.util.DBUtilApp;

import com.yandex.android.common.logger.Log;
import com.yandex.camera.capturestate.CaptureState;
import com.yandex.camera.capturestate.CaptureState$Idle;
import com.yandex.camera.capturestate.CaptureStateWorker;
import com.yandex.camera.data.CaptureContext;
import com.yandex.camera.data.OpeningCameraStateData;
import com.yandex.camera.data.PendingRequest;
import com.yandex.camera.data.ReadySessionStateData;
import com.yandex.camera.data.RequestData;
import com.yandex.camera.util.CameraInfo;
import com.yandex.camera.util.CameraInfoManager;
import com.yandex.camera.util.CameraUtil;
import com.yandex.camera.util.WindowUtil;

import java.util.ArrayDeque;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

public final class CameraCaptureSessionController {

    @NonNull
    public final CameraManager cameraManager;

    @NonNull
    public final CameraInfoManager cameraInfoManager;

    @NonNull
    public final WindowUtil windowUtil;

    /**
     * Holds the surface controller, handler and texture that the device callback unpacks in
     * onOpened.
     */
    @NonNull
    public final PreviewView$1$$ExternalSyntheticLambda2 surfaceFactory;

    /**
     * FIFO queue: setState takes its head on reaching SESSION_READY, and doClose fails and empties
     * the rest.
     */
    public final ArrayDeque<PendingRequest> pendingRequests = new ArrayDeque<>();

    /**
     * Set by the device callback on open or on error; doClose closes it only when no session is
     * ready.
     */
    @Nullable
    public CameraDevice openedCamera;

    /**
     * Non-null while a session exists; doClose chooses its teardown branch on this.
     */
    @Nullable
    public ReadySessionStateData readySessionStateData;

    @Nullable
    public CameraCaptureFlowDispatcher cameraCaptureFlowDispatcher;

    /**
     * Confirmed either directly by doClose's no-session branch or later by the device's onClosed.
     */
    @Nullable
    public RequestCallback closingCallback;

    /**
     * Written from the camera callback thread; volatile, so other threads read the latest value.
     */
    public volatile boolean isFlashAvailable;

    @NonNull
    public CameraCaptureSessionController$State state = CameraCaptureSessionController$State.NOT_INITED;

    public CameraCaptureSessionController(@NonNull CameraManager cameraManager,
                                          @NonNull CameraInfoManager cameraInfoManager,
                                          @NonNull PreviewView$1$$ExternalSyntheticLambda2 cameraSurfaceFactory,
                                          @NonNull WindowUtil windowUtil) {
        this.cameraManager = cameraManager;
        this.cameraInfoManager = cameraInfoManager;
        this.surfaceFactory = cameraSurfaceFactory;
        this.windowUtil = windowUtil;
    }

    /**
     * In NOT_INITED nothing is open, so success is immediate. In either opening state the callback
     * is saved and the close is left to the open path, which checks for CLOSE_PENDING. Any other
     * state tears down at once.
     */
    @WorkerThread
    public void close(@NonNull final RequestCallback callback) {
        switch (state) {
            case NOT_INITED:
                callback.onSuccess();
                break;
            case OPENING_CAMERA:
            case OPENING_SESSION:
                closingCallback = callback;
                setState(CameraCaptureSessionController$State.CLOSE_PENDING);
                break;
            default:
                closingCallback = callback;
                doClose();
        }
    }

    /**
     * With a ready session, it closes both the device and the session and stops the capture flow;
     * the closing callback is then confirmed by the device's onClosed. Without a session, it
     * closes any opened camera and confirms the closing callback right away.
     */
    public void doClose() {
        if (readySessionStateData != null) {
            CameraCaptureSession session = readySessionStateData.cameraCaptureSession;
            session.getDevice().close();
            session.close();
            if (cameraCaptureFlowDispatcher != null) {
                CaptureContext context = cameraCaptureFlowDispatcher.context;
                // isStopped makes this happen at most once: the in-flight request gets its cancel
                // callback, and the context is cleared so no capture state handles it afterwards.
                if (!context.isStopped) {
                    context.isStopped = true;
                    RequestData currentRequest = context.currentRequest;
                    if (currentRequest != null) {
                        currentRequest.cancelCallback.invoke();
                    }
                    context.currentRequest = null;
                    context.currentState = null;
                }
            }
            cameraCaptureFlowDispatcher = null;
            readySessionStateData = null;
        } else {
            if (openedCamera != null) {
                openedCamera.close();
            }
            if (closingCallback != null) {
                closingCallback.onSuccess();
            }
            openedCamera = null;
            closingCallback = null;
        }
        // Every path ends in NOT_INITED, which setState accepts from ERROR, CLOSE_PENDING,
        // SESSION_READY and REQUEST_IS_PERFORMING.
        setState(CameraCaptureSessionController$State.NOT_INITED);
        if (pendingRequests.isEmpty()) {
            return;
        }
        // One shared exception fails every queued request. For example, two queued requests each
        // get onFail with the same instance, and then the queue is emptied.
        CameraAccessException error = new CameraAccessException(
                CameraAccessException.CAMERA_ERROR, "Stopped before task executed."
        );
        for (PendingRequest request : pendingRequests) {
            request.callback.onFail(error);
        }
        pendingRequests.clear();
    }

    /**
     * The caller's callback is wrapped together with this controller, and the three lambdas adapt
     * the wrapper into RequestData's success, cancel and fail slots. The request becomes the
     * context's current one and is handed to the worker of the current capture state.
     */
    @WorkerThread
    public void doPerformRequest(@NonNull final CameraRequest request,
                                 @NonNull final RequestCallback callback) {
        setState(CameraCaptureSessionController$State.REQUEST_IS_PERFORMING);
        if (cameraCaptureFlowDispatcher != null) {
            RequestCallback wrapper = new RequestCallback(this, callback);
            RequestData requestData = new RequestData(request,
                    () -> { wrapper.onSuccess(); return Unit.INSTANCE; },
                    () -> { wrapper.onCancelled(); return Unit.INSTANCE; },
                    e -> { wrapper.onFail(e); return Unit.INSTANCE; }
            );
            CaptureContext context = cameraCaptureFlowDispatcher.context;
            context.currentRequest = requestData;
            CaptureState currentState = context.currentState;
            // no current state means the capture flow is idle
            ((CaptureStateWorker) (currentState == null ? new CaptureState$Idle(context, 0) : currentState)
                    .worker$delegate.getValue()).onRequest(requestData);
        } else {
            DBUtilApp.assertsAreIgnored();
        }
    }

    @WorkerThread
    public void open(@NonNull WindowUtil windowUtil,
                     int width,
                     int height,
                     @NonNull CameraParams cameraParams,
                     @NonNull RequestCallback callback) {
        if (!DBUtilApp.assertsAreIgnored()) {
            Objects.toString(state);
        }
        // Set before the lookup, so every failure below reaches processError from OPENING_CAMERA.
        setState(CameraCaptureSessionController$State.OPENING_CAMERA);
        try {
            @Nullable CameraInfo cameraInfo =
                    cameraInfoManager.findCamera(cameraParams.cameraType);
            // A missing camera or camera id becomes a CAMERA_ERROR failure, and processError also
            // leaves the state NOT_INITED.
            if (cameraInfo == null || cameraInfo.cameraId == null) {
                processError(new CameraAccessException(
                        CameraAccessException.CAMERA_ERROR, "No camera found"), callback);
                return;
            }
            if (Log.isEnabled()) {
                String cameraId = cameraInfo.cameraId;
            }
            Size size = CameraUtil.PICTURE_SIZE_LOW_RES;
            // This object carries the sizes, matrix, camera info and callback that the device
            // callback reads in onOpened.
            OpeningCameraStateData openingCameraStateData = CameraUtil.createCameraOpeningStateData(
                    windowUtil,
                    cameraInfo,
                    width,
                    height,
                    cameraParams.desiredPictureSize,
                    callback
            );
            // Opening is asynchronous: open returns at once, and the outcome arrives in the device
            // callback on this thread's looper, since the handler is null.
            cameraManager.openCamera(cameraInfo.cameraId,
                    new CameraCaptureSessionController$CameraDeviceStateCallback(this, openingCameraStateData, callback),
                    null
            );
        } catch (CameraAccessException | SecurityException e) {
            processError(e, callback);
        }
    }

    /**
     * The order matters. ERROR is set first, and any state may switch to it, so the move to
     * NOT_INITED inside doClose is an allowed step. The caller is told only after teardown and
     * after queued requests have failed.
     */
    public void processError(@NonNull final Exception e, @NonNull final RequestCallback callback) {
        setState(CameraCaptureSessionController$State.ERROR);
        doClose();
        callback.onFail(e);
    }

    /**
     * Transitions are checked against an allowed list only when asserts are active, and the check
     * never blocks: the new state is stored in every case.
     */
    public void setState(@NonNull final CameraCaptureSessionController$State newState) {
        if (!DBUtilApp.assertsAreIgnored()) {
            @NonNull CameraCaptureSessionController$State currentState = state;
            @NonNull Pair<CameraCaptureSessionController$State, CameraCaptureSessionController$State> statesToCheck =
                    new Pair<>(currentState, newState);
            if (!statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.NOT_INITED,
                    CameraCaptureSessionController$State.OPENING_CAMERA))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.OPENING_CAMERA,
                    CameraCaptureSessionController$State.OPENING_SESSION))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.OPENING_CAMERA,
                    CameraCaptureSessionController$State.CLOSE_PENDING))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.OPENING_SESSION,
                    CameraCaptureSessionController$State.SESSION_READY))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.OPENING_SESSION,
                    CameraCaptureSessionController$State.CLOSE_PENDING))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.SESSION_READY,
                    CameraCaptureSessionController$State.REQUEST_IS_PERFORMING))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.REQUEST_IS_PERFORMING,
                    CameraCaptureSessionController$State.SESSION_READY))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.CLOSE_PENDING,
                    CameraCaptureSessionController$State.NOT_INITED))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.ERROR,
                    CameraCaptureSessionController$State.NOT_INITED))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.SESSION_READY,
                    CameraCaptureSessionController$State.NOT_INITED))
                    && !statesToCheck.equals(new Pair<>(CameraCaptureSessionController$State.REQUEST_IS_PERFORMING,
                    CameraCaptureSessionController$State.NOT_INITED))
                    //switching to ERROR is allowed from any state
                    && newState != CameraCaptureSessionController$State.ERROR
                    && !DBUtilApp.assertsAreIgnored()) {
                // unexpected state transition
                Objects.toString(newState);
                Objects.toString(currentState);
            }
        }
        state = newState;
        // Entering SESSION_READY starts one queued request, and doPerformRequest moves straight on
        // to REQUEST_IS_PERFORMING. For example, with A and B queued, A runs now and B waits for
        // the next return to SESSION_READY.
        if (newState == CameraCaptureSessionController$State.SESSION_READY) {
            @Nullable PendingRequest pendingRequest = pendingRequests.poll();
            if (pendingRequest != null) {
                doPerformRequest(pendingRequest.request, pendingRequest.callback);
            }
        }
    }
}
