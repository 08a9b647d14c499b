/*
 * Keeps a camera zoom ratio, clamped between the minimum and maximum ratios, and mirrors it in
 * three places: the camera's integer zoom step, the zoom button's label and the slider indicator.
 * setZoomRatio does all of this, and resetZoom routes through it.
 */
package com.yandex.smartcam.zoom;

import android.hardware.Camera;
import android.widget.Button;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.smartcam.SmartCameraView;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.camera.SmartcamCameraManager;
import com.yandex.smartcam.view.ZoomButtonWrapperImpl;
import com.yandex.smartcam.view.ZoomingFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class ZoomControllerImpl {
	public ZoomViewController buttonController;
	/**
	 * Last zoom step sent toward the camera; setZoomRatio compares against it so an unchanged step
	 * is not written again.
	 */
	public int camManagerZoom;
	public ZoomViewController sliderController;
	public List zoomRatios = CollectionsKt.emptyList();
	public float zoomRatio;
	public float maxZoomRatio;
	public float minZoomRatio;
	public int maxZoom;
	public final SmartcamCameraManager zoomableCameraManager;
	public final SmartCameraView parentView;
	public final ZoomingFrameLayout zoomingFrameLayout;
	public final ZoomButtonWrapperImpl zoomButton;
	public final LogsProviderImpl logsProvider;
	public final ArrayList<ZoomController.Listener> listeners;

	public ZoomControllerImpl(SmartcamCameraManager smartcamCameraManager, SmartCameraView smartCameraView, ZoomingFrameLayout zoomingFrameLayout, ZoomButtonWrapperImpl zoomButtonWrapperImpl, LogsProviderImpl logsProviderImpl) {
		this.zoomableCameraManager = smartcamCameraManager;
		this.parentView = smartCameraView;
		this.zoomingFrameLayout = zoomingFrameLayout;
		this.zoomButton = zoomButtonWrapperImpl;
		this.logsProvider = logsProviderImpl;
		this.listeners = new ArrayList<>();
	}

	/**
	 * Sets the ratio to minZoomRatio, which maps to zoom step 0.
	 */
	public final void resetZoom() {
		setZoomRatio(this.minZoomRatio);
	}

	public final void setZoomEnabled(boolean enabled) {
		zoomingFrameLayout.setZoomEnabled(enabled);
	}

	public final void setZoomRatio(float ratio) {
		// Clamping keeps the step mapping below inside 0..maxZoom.
		float coerceIn = RangesKt.coerceIn(ratio, this.minZoomRatio, this.maxZoomRatio);
		this.zoomRatio = coerceIn;
		float minRatio = this.minZoomRatio;
		// Map the ratio linearly onto the camera's zoom steps 0..maxZoom
		int zoom = 0;
		// The end ratios map straight to 0 and maxZoom. In between, with min 100, max 400, maxZoom
		// 30 and ratio 250, the step is (150*30)/300 = 15, and the int cast truncates any
		// fraction.
		if (coerceIn != minRatio) {
			float maxRatio = this.maxZoomRatio;
			zoom = this.maxZoom;
			if (coerceIn != maxRatio) {
				zoom = (int) (((coerceIn - minRatio) * zoom) / (maxRatio - minRatio));
			}
		}
		// The camera parameters are only read and written when the step actually changes.
		if (this.camManagerZoom != zoom) {
			this.camManagerZoom = zoom;
			Camera camera = (Camera) zoomableCameraManager.cameraRef.get();
			if (camera != null) {
				Camera.Parameters parameters = null;
				// If reading the parameters throws, the exception is swallowed and the camera is
				// left as it is.
				try {
					parameters = camera.getParameters();
				} catch (Exception ignored) {
				}
				if (parameters != null && parameters.isZoomSupported()) {
					parameters.setZoom(zoom);
					SmartcamCameraManager.setCameraParams(camera, parameters);
				}
			}
		}
		ZoomViewController clickHandler = this.buttonController;
		if (clickHandler != null) {
			float currentRatio = this.zoomRatio;
			ZoomButtonWrapperImpl zoomButtonWrapperImpl = (ZoomButtonWrapperImpl) clickHandler.onClose;
			// The ratio is scaled by 100 and shown with at most one decimal, so 250 becomes
			// "2.5x".
			String format = new DecimalFormat("0.#").format(Float.valueOf(currentRatio / 100.0f));
			String text = format + "x";
			((Button) zoomButtonWrapperImpl.view).setText(text);
		}
		ZoomViewController sliderHandler = this.sliderController;
		// The slider is given the clamped ratio, not the zoom step.
		if (sliderHandler != null) {
			((DialogInfoProvider) sliderHandler.onClick).setIndicatorRatio(this.zoomRatio);
		}
	}
}
