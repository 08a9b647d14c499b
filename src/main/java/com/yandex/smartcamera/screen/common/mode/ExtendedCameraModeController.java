/*
 * Declares what a camera mode must provide: setup from ModeDependencies, a View tied to a
 * Lifecycle, reactions to capture clicks, received images, mode actions, back and close, camera
 * listener handling and deactivation against the camera UI facade.
 */
package com.yandex.smartcamera.screen.common.mode;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.yandex.smartcam.CameraListener;
import com.yandex.smartcam.ModeAction;
import com.yandex.smartcam.core.SearchImage;
import com.yandex.smartcam.screen.CameraUiFacadeImplV2;
import com.yandex.smartcam.screen.histograms.ModeInitHistogramRecorder$recordHistogram$1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ExtendedCameraModeController {

    void initialize(final ModeDependencies modeDependencies);

    void deactivate(final CameraUiFacadeImplV2 cameraUi);

    void onCaptureClicked();

    View getView(final Lifecycle lifecycle);

    void onCaptureButtonInitialized(final SmartCameraCaptureButtonController captureButtonController);

    void onImageReceived(final SearchImage image);

    void addCameraListener(final CameraListener listener);

    boolean onBackPressed();

    boolean onClose();

    void onModeAction(final ModeAction action, final boolean isInputData);

    void removeCameraListener(final ModeInitHistogramRecorder$recordHistogram$1 listener);

    /**
     * The default invokes the callback at once on the calling thread, so a mode with nothing to
     * reset needs no override.
     */
    default void reset(final Function0<Unit> onComplete) {
        onComplete.invoke();
    }
}
