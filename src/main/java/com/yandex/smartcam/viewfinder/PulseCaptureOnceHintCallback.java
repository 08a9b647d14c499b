/*
 * A no-argument callback that pulses the capture button at most once per instance. The first
 * invoke asks the external camera controls for the capture button controller and pulses it if
 * there is one, and every call returns Unit.
 */
package com.yandex.smartcam.viewfinder;

import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls;

public final class PulseCaptureOnceHintCallback implements Function0 {
	public final ExternalCameraControls externalControlsFacade;
	public boolean wasPulsed;

	public PulseCaptureOnceHintCallback(ExternalCameraControls externalControlsFacade) {
		this.externalControlsFacade = externalControlsFacade;
	}

	@Override
	public final Object invoke() {
		if (!wasPulsed) {
			SmartCameraCaptureButtonController captureButtonController = externalControlsFacade.getCaptureButtonController();
			if (captureButtonController != null) {
				captureButtonController.pulse();
			}
			// This is set even when no controller was found, so a missing button on the first call
			// means no pulse is ever tried again.
			wasPulsed = true;
		}
		return Unit.INSTANCE;
	}
}
