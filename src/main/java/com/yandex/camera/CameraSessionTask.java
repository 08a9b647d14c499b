/*
 * Runs a camera action against the CameraCaptureSessionController stored in the delegate, with the
 * window, display size and params it carries. Which constructor builds the task fixes kind. The
 * form with the logger second gives kind 0, which closes first and reopens through a
 * CameraReopenCallback. The form with the logger last gives kind 1, which only opens.
 */
package com.yandex.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.camera.util.WindowUtil;
import com.yandex.div.legacy.DivInternalLogger;

import just.adapter.JustAdapterDelegate;

public final class CameraSessionTask implements Runnable {
    // 0 closes the controller and opens it again once closed, any other value opens it
    public final int kind;

    public final JustAdapterDelegate delegate;

    @NonNull
    public final WindowUtil util;
    public final int displayWidth;
    public final int displayHeight;

    @NonNull
    public final CameraParams params;

    @Nullable
    public final DivInternalLogger logger;

    /**
     * The logger in second position selects kind 0, close then reopen.
     */
    public CameraSessionTask(@NonNull JustAdapterDelegate justAdapterDelegate,
                             @Nullable DivInternalLogger logger,
                             @NonNull WindowUtil util,
                             int displayWidth, int displayHeight,
                             @NonNull CameraParams params) {
        this.kind = 0;
        this.delegate = justAdapterDelegate;
        this.logger = logger;
        this.util = util;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.params = params;
    }

    /**
     * The logger in last position selects kind 1, open only.
     */
    public CameraSessionTask(@NonNull JustAdapterDelegate justAdapterDelegate,
                             @NonNull WindowUtil util,
                             int displayWidth, int displayHeight,
                             @NonNull CameraParams params,
                             @Nullable DivInternalLogger logger) {
        this.kind = 1;
        this.delegate = justAdapterDelegate;
        this.util = util;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.params = params;
        this.logger = logger;
    }

    @Override
    public void run() {
        // The controller is read from the delegate each time run is called, not kept by the task.
        final CameraCaptureSessionController controller =
                (CameraCaptureSessionController) delegate.itemAdapterManager;
        if (kind == 0) {
            // Once closed, the session is opened again from the same delegate, logger, window, size
            // and params as this task.
            controller.close(new RequestCallback(delegate,
                    new CameraReopenCallback(delegate, logger, util, displayWidth, displayHeight, params)));
            return;
        }
        // The result goes through a kind-1 RequestCallback, which posts each outcome for the
        // logger argument through the delegate's Handler.
        controller.open(util, displayWidth, displayHeight, params,
                new RequestCallback(delegate, logger));
    }
}
