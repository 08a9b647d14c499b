/*
 * Drives a smart camera capture button from realtime OCR button calls. A controller is attached
 * through a public field and may be null, so each button call is guarded and becomes a no-op when
 * it is absent. The loading indicator follows two flags and stays shown while either capture or
 * recognition runs. Recognition states become accessibility descriptions, chosen from three
 * strings that are read lazily from the activity.
 */
package ru.yandex.searchplugin.translate.controllers;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;

import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController;

import flex.logger.FlexLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButtonListener;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SmartCameraRealtimeOcrButtonWrapperImpl implements RealtimeOcrButtonWrapper {
    public boolean capturing;
    public SmartCameraCaptureButtonController captureButtonController;
    public RealtimeOcrButtonListener listener;
    public boolean recognizing;
    public final FlexLogger accessibilityHintProvider;
    /**
     * Starts at 1, so a first call to setRealtimeRecognitionState with 1 changes nothing on the
     * button.
     */
    public int recognitionState = 1;

    /**
     * The FlexLogger instance only serves as a holder here: its tags, loggerConfiguration and
     * logContextId fields keep three lazy strings, and handler keeps the activity they are read
     * from.
     */
    public SmartCameraRealtimeOcrButtonWrapperImpl(FragmentActivity handler) {
        FlexLogger logger = new FlexLogger();
        logger.handler = handler;
        // Accessibility hints are resolved lazily from the activity's resources
        logger.tags = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> ((FragmentActivity) logger.handler)
                .getString(com.yandex.yazeka.R.string.smartcamera_translate_point_on_text_a11y));
        // Mode NONE does no locking, so reads from several threads at once could load a string
        // more than once.
        logger.loggerConfiguration = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> ((FragmentActivity) logger.handler)
                .getString(com.yandex.yazeka.R.string.smartcamera_translate_translating_a11y));
        logger.logContextId = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> ((FragmentActivity) logger.handler)
                .getString(com.yandex.yazeka.R.string.smartcamera_translate_translation_done_a11y));
        this.accessibilityHintProvider = logger;
    }

    /**
     * Clears the indicator, resets the button and empties its description, then drops the
     * controller so later state and loading calls do nothing until another is attached.
     */
    @Override
    public final void destroy() {
        SmartCameraCaptureButtonController smartCameraCaptureButtonController = this.captureButtonController;
        if (smartCameraCaptureButtonController != null) {
            smartCameraCaptureButtonController.setLoadingVisible(false);
        }
        SmartCameraCaptureButtonController smartCameraCaptureButtonController2 = this.captureButtonController;
        if (smartCameraCaptureButtonController2 != null) {
            smartCameraCaptureButtonController2.returnToDefaultState();
        }
        SmartCameraCaptureButtonController smartCameraCaptureButtonController3 = this.captureButtonController;
        if (smartCameraCaptureButtonController3 != null) {
            smartCameraCaptureButtonController3.setContentDescription("");
        }
        this.captureButtonController = null;
    }

    @Override
    public final void setAppearance(int appearance) {
    }

    /**
     * The cast throws ClassCastException for any other listener type; null is stored as is.
     */
    @Override
    public final void setListener(Object listener) {
        this.listener = (RealtimeOcrButtonListener) listener;
    }

    /**
     * Acts only when the state differs. The new state is stored even when no controller is
     * attached, so a later call with the same state does not push its description.
     */
    public final void setRealtimeRecognitionState(int state) {
        String description;
        if (state != this.recognitionState) {
            this.recognitionState = state;
            FlexLogger flexLogger = this.accessibilityHintProvider;
            flexLogger.getClass();
            // The state becomes an index: 0 gives an empty description, 1 the point-on-text hint,
            // 2 the translating hint and 3 the translation-done hint; for example, index 2 reads
            // loggerConfiguration.
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(state);
            if (ordinal == 0) {
                description = "";
            } else if (ordinal == 1) {
                description = (String) ((Lazy) flexLogger.tags).getValue();
            } else if (ordinal == 2) {
                description = (String) ((Lazy) flexLogger.loggerConfiguration).getValue();
            } else if (ordinal != 3) {
                // Any other index calls this helper and returns without touching the button.
                bl0$$ExternalSyntheticLambda0.m();
                return;
            } else {
                description = (String) ((Lazy) flexLogger.logContextId).getValue();
            }
            SmartCameraCaptureButtonController smartCameraCaptureButtonController = this.captureButtonController;
            if (smartCameraCaptureButtonController != null) {
                smartCameraCaptureButtonController.setContentDescription(description);
            }
        }
    }

    @Override
    public final void toggleCapturingAnimation(boolean capturing) {
        this.capturing = capturing;
        updateLoadingState();
    }

    @Override
    public final void toggleRecognizeAnimation(boolean recognizing) {
        this.recognizing = recognizing;
        updateLoadingState();
    }

    /**
     * For example, if capture ends while recognition is still running, capturing || recognizing
     * stays true and the indicator stays visible.
     */
    public final void updateLoadingState() {
        SmartCameraCaptureButtonController smartCameraCaptureButtonController = this.captureButtonController;
        if (smartCameraCaptureButtonController != null) {
            smartCameraCaptureButtonController.setLoadingVisible(this.capturing || this.recognizing);
        }
    }
}
