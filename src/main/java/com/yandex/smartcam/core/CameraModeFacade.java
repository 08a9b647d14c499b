/*
 * Defines what a camera mode implements so it can be driven from outside. This covers lifecycle
 * calls, camera focus, zoom and camera-switch events, user actions such as taking a picture or
 * pressing back, and image search requests.
 */
package com.yandex.smartcam.core;

import com.yandex.smartcam.ModeAction;
import com.yandex.smartcam.focus.FocusControllerImpl;
import com.yandex.smartcam.focus.FocusPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.mt.translate.camera.CameraViewListener;

public interface CameraModeFacade {
    void destroy();

    CameraViewListener getCameraListener();

    void onCameraFocus(FocusPoint focusPoint);

    void onModeAction(ModeAction modeAction, boolean z);

    void onZoomFinished();

    void pause();

    void registerFocusOnTouch(FocusControllerImpl focusControllerImpl);

    void resume();

    void start();

    void stop();

    boolean takePicture();

    boolean onClose();

    boolean onBackPressed();

    boolean shouldResumePreviewOnResume();

    void searchForImage(SearchImage searchImage);

    /**
     * Does nothing by default, so modes that ignore camera switches need not override it.
     */
    default void onCameraChanged(boolean isFrontCamera) {

    }

    /**
     * The default has nothing to clear and runs the callback at once. An override must still
     * invoke it so the caller's follow-up work runs.
     */
    default void reset(Function0<Unit> function0) {
        function0.invoke();
    }
}
