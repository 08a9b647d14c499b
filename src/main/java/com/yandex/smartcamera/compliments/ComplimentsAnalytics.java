/*
 * Holds the logs provider for compliment analytics and turns an opening-source code into the label
 * that the event builders log as openFrom.
 */
package com.yandex.smartcamera.compliments;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.smartcam.analytics.LogsProviderImpl;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ComplimentsAnalytics {
    public final LogsProviderImpl logsProvider;

	public ComplimentsAnalytics(LogsProviderImpl logsProvider) {
		this.logsProvider = logsProvider;
	}
	
	public static String toLogParam(int i) {
		// Ordinals 0, 1 and 2 give onboarding, frontCameraPhoto and multimodal. Any other ordinal
		// goes to bl0$$ExternalSyntheticLambda0.m, and null is returned.
		int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i);
		if (ordinal == 0) {
			return "onboarding";
		}
		if (ordinal == 1) {
			return "frontCameraPhoto";
		}
		if (ordinal == 2) {
			return "multimodal";
		}

		bl0$$ExternalSyntheticLambda0.m();
		return null;
	}
}
