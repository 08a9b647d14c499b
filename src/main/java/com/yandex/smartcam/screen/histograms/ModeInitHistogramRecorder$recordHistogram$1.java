/*
 * One-shot camera listener. When the preview starts for the first time, it unregisters itself from
 * the mode controller. It then posts a task to the main thread carrying the histogram recorder,
 * the mode id and the YSDate captured at creation. Preview stops are ignored.
 */
package com.yandex.smartcam.screen.histograms;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.yandex.clid.ClidStorage$$ExternalSyntheticLambda2;
import com.yandex.smartcam.CameraListener;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcamera.screen.common.mode.ExtendedCameraModeController;
import com.yandex.xplat.common.YSDate;

public final class ModeInitHistogramRecorder$recordHistogram$1 implements CameraListener {

    public final ExtendedCameraModeController $controller;
    public final HistogramRecorder $histogramRecorder;
    public final String $modeId;
    public final YSDate this$0;

    //region Lifecycle

    public ModeInitHistogramRecorder$recordHistogram$1(@NonNull final ExtendedCameraModeController controller,
                                   @NonNull final HistogramRecorder histogramRecorder,
                                   @NonNull final String modeId,
                                   @NonNull final YSDate date) {
        this.$controller = controller;
        this.$histogramRecorder = histogramRecorder;
        this.$modeId = modeId;
        this.this$0 = date;
    }

    //endregion

    //region CameraListener

    @Override
    public final void onPreviewStarted(final boolean isFront) {
        // Unregistering first means a later preview start doesn't reach this listener, so the task
        // is posted once per listener.
        $controller.removeCameraListener(this);
        // A main-looper Handler runs the task later on the main thread, whatever thread delivers
        // the preview callback.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ClidStorage$$ExternalSyntheticLambda2($histogramRecorder, $modeId, this$0, 26));
    }

    @Override
    public final void onPreviewStopped(final boolean isFront) {
    }

    //endregion
}
