package com.yandex.camera;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import just.adapter.JustAdapterDelegate;

/**
 * Has two behaviours chosen by kind, with owner and target swapping roles. For kind 0, owner is
 * the controller and target is the callback forwarded to. Otherwise target is the delegate and
 * owner is the CameraApi.Callback, and each event is posted to the delegate's Handler.
 */
public final class RequestCallback {
    // 0: returns the controller to SESSION_READY and forwards to the wrapped callback,
    // otherwise: delivers to a CameraApi.Callback through the delegate's handler
    public final int kind;

    @NonNull
    public final Object owner;

    @NonNull
    public final Object target;

    public RequestCallback(CameraCaptureSessionController controller, RequestCallback callback) {
        kind = 0;
        owner = controller;
        target = callback;
    }

    public RequestCallback(JustAdapterDelegate justAdapterDelegate, CameraApi.Callback callback) {
        kind = 1;
        target = justAdapterDelegate;
        owner = callback;
    }

    @WorkerThread
    public void onSuccess() {
        if (kind == 0) {
            final RequestCallback callback = (RequestCallback) target;
            final CameraCaptureSessionController controller =
                    (CameraCaptureSessionController) owner;
            // SESSION_READY is set before forwarding, so the next queued request has already
            // started when the caller is told.
            controller.setState(CameraCaptureSessionController$State.SESSION_READY);
            callback.onSuccess();
        } else {
            ((Handler) ((JustAdapterDelegate) target).pluginPayloadsContainerPool)
                    .post(new CallbackNotifier(this, 0));
        }
    }

    @WorkerThread
    public void onFail(@NonNull final Exception e) {
        if (kind == 0) {
            final RequestCallback callback = (RequestCallback) target;
            final CameraCaptureSessionController controller =
                    (CameraCaptureSessionController) owner;
            controller.setState(CameraCaptureSessionController$State.SESSION_READY);
            callback.onFail(e);
        } else {
            ((Handler) ((JustAdapterDelegate) target).pluginPayloadsContainerPool)
                    .post(() -> ((CameraApi.Callback) owner).onFail(e));
        }
    }

    @WorkerThread
    public void onCancelled() {
        if (kind == 0) {
            final RequestCallback callback = (RequestCallback) target;
            final CameraCaptureSessionController controller =
                    (CameraCaptureSessionController) owner;
            controller.setState(CameraCaptureSessionController$State.SESSION_READY);
            callback.onCancelled();
        } else {
            ((Handler) ((JustAdapterDelegate) target).pluginPayloadsContainerPool)
                    .post(new CallbackNotifier(this, 1));
        }
    }
}
