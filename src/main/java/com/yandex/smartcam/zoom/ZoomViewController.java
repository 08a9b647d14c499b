package com.yandex.smartcam.zoom;

import java.util.Collection;

/**
 * Binds one zoom view, the zoom button or the zoom slider, to its {@link ZoomControllerImpl}. The
 * controller fills the fields when the camera reports its zoom ratios: onPlay the context or parent
 * view, onClose the button wrapper or the slider's anchor view, onPause the ZoomControllerImpl,
 * onNext the logs provider, and onClick the button's zoom steps or the slider's popup.
 */
public final class ZoomViewController {
	public Object onPlay;
	public Object onClose;
	public Object onPause;
	public Object onNext;
	public Object onClick;

	/** Moves the zoom to the next step above the current ratio, after the last step to the first. */
	public final void onZoomButtonClick() {
		ZoomControllerImpl controller = (ZoomControllerImpl) this.onPause;
		Float first = null;
		for (Object step : (Collection<?>) this.onClick) {
			float ratio = (Float) step;
			if (first == null) {
				first = ratio;
			}
			if (ratio > controller.zoomRatio) {
				controller.setZoomRatio(ratio);
				return;
			}
		}
		if (first != null) {
			controller.setZoomRatio(first);
		}
	}
}
