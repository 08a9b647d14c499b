package com.yandex.smartcam.viewfinder;

import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.smartcamera.controller.SmartCameraScreenModeController$createExternalCameraControls$1;

/**
 * Pulses the capture button at most once per instance; later invocations only return Unit.
 */
public final class PulseCaptureOnceHintCallback implements Function0 {
	public final SmartCameraScreenModeController$createExternalCameraControls$1 externalControlsFacade;
	public boolean wasPulsed;

	public PulseCaptureOnceHintCallback(SmartCameraScreenModeController$createExternalCameraControls$1 externalControlsFacade) {
		this.externalControlsFacade = externalControlsFacade;
	}

	@Override
	public final Object invoke() {
		if (!wasPulsed) {
			SmartCameraCaptureButtonController captureButtonController = externalControlsFacade.this$0.captureButtonController;
			if (captureButtonController != null) {
				captureButtonController.pulse();
			}
			// Set even when there is no capture button controller, so the pulse is never attempted
			// again.
			wasPulsed = true;
		}
		return Unit.INSTANCE;
	}
}
