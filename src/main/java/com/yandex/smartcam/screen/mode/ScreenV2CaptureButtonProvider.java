/*
 * Wires the shared capture button to whichever screen mode becomes active. The button view is
 * taken lazily from the screen view holder with LazyThreadSafetyMode.NONE, which does no locking,
 * so it should be read from one thread. Each onActiveModeViewBounded call replaces the button's
 * click listener, accessibility text and default icon for the given mode. It then passes the mode,
 * view and button to an optional callback.
 */
package com.yandex.smartcam.screen.mode;

import android.view.View;

import com.yandex.smartcam.analytics.LogsProviderLambda44;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2$$ExternalSyntheticLambda0;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.mode.view.SmartCameraCaptureButtonView;
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode;
import com.yandex.videoeditor.VideoEditorClickListener;
import com.yandex.xplat.common.KromiseKt$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ScreenV2CaptureButtonProvider {
    /**
     * Assigned from outside this class. While it is null, binding a mode only updates the button.
     */
    public KromiseKt$$ExternalSyntheticLambda0 onActiveModeViewBounded;
    public LogsProviderLambda44 onModeCaptureClick;
    public final SmartCameraScreenLogger screenLogger;
    public final Object captureButton$delegate;

    public ScreenV2CaptureButtonProvider(SmartCameraScreenViewHolder smartCameraScreenViewHolder, SmartCameraScreenLogger smartCameraScreenLogger) {
        this.screenLogger = smartCameraScreenLogger;
        this.captureButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CameraControlsViewHolderV2$$ExternalSyntheticLambda0(smartCameraScreenViewHolder, 27));
    }

    public final void onActiveModeViewBounded(SmartCameraScreenMode smartCameraScreenMode, View view) {
        // The first getValue looks up the button; later calls return the same cached view. The new
        // listener replaces any listener set for a previous mode.
        Object captureButton = this.captureButton$delegate;
        ((SmartCameraCaptureButtonView) ((Lazy) captureButton).getValue()).setOnClickListener(new VideoEditorClickListener(11, smartCameraScreenMode, this));
        ((SmartCameraCaptureButtonView) ((Lazy) captureButton).getValue()).setContentDescription(view.getResources().getString(R.string.smartcamera_screen_v2_capture_a11y_description));
        ((SmartCameraCaptureButtonView) ((Lazy) captureButton).getValue()).setDefaultIcon(smartCameraScreenMode.getIcon());
        // The field is read once into a local, so the null check and the call use the same value
        // even if the field is reassigned meanwhile.
        KromiseKt$$ExternalSyntheticLambda0 listener = this.onActiveModeViewBounded;
        if (listener != null) {
            listener.invoke(smartCameraScreenMode, view, (SmartCameraCaptureButtonView) ((Lazy) captureButton).getValue());
        }
    }
}
