/*
 * Drives the realtime-mode viewfinder hint in one of two ways, chosen by the constructor used.
 * Variant 0 delegates to a ContextualHintsHelper, cancelling its pending second-hint runnable and
 * setting its controller state. Variant 1 only toggles hint visibility on the viewfinder
 * controller.
 */
package com.yandex.smartcam.viewfinder;

import android.os.Handler;

import androidx.room.RoomDatabase$$ExternalSyntheticLambda5;

import coil.intercept.RealInterceptorChain;

import com.yandex.smartcam.screen.mode.viewfinder.ContextualHintsHelper;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;

import kotlin.jvm.functions.Function0;

public final class RealtimeModeContextualHintsController implements RealtimeModeViewfinderHintController {
	// 0: contextual hints through a ContextualHintsHelper; otherwise a simple hint on the viewfinder controller.
	public final int variant;
	public final Object contextualHintsHelper;

	/**
	 * In this variant, destroy and resetHint do nothing, and only hide and setHasData act.
	 */
	public RealtimeModeContextualHintsController(SmartCameraViewfinderController viewfinderController) {
		this.variant = 1;
		this.contextualHintsHelper = viewfinderController;
	}

	/**
	 * The two hint texts, the delay and the flag are passed unchanged to the helper, and the
	 * callback is wrapped before the helper gets it.
	 */
	public RealtimeModeContextualHintsController(SmartCameraViewfinderController smartCameraViewfinderController, String firstHint, String secondHint, long secondHintDelay, boolean hintFlag, Function0 callback) {
		this.variant = 0;
		this.contextualHintsHelper = new ContextualHintsHelper(smartCameraViewfinderController, firstHint, secondHint, secondHintDelay, hintFlag, new RoomDatabase$$ExternalSyntheticLambda5(8, callback));
	}

	@Override
	public final void destroy() {
		if (variant == 0) {
			ContextualHintsHelper contextualHintsHelper = (ContextualHintsHelper) this.contextualHintsHelper;
			// The destroyed flag is set before the second hint is cancelled, and the state is set
			// to 1, the same value hide uses.
			contextualHintsHelper.isDestroyed = true;
			((Handler) contextualHintsHelper.handler).removeCallbacks((Runnable) contextualHintsHelper.showSecondHintRunnable);
			((RealInterceptorChain) contextualHintsHelper.controller).setState$smartcam_viewfinder_release(1);
		}
	}

	@Override
	public final void hide() {
		if (variant == 0) {
			ContextualHintsHelper contextualHintsHelper = (ContextualHintsHelper) this.contextualHintsHelper;
			((Handler) contextualHintsHelper.handler).removeCallbacks((Runnable) contextualHintsHelper.showSecondHintRunnable);
			((RealInterceptorChain) contextualHintsHelper.controller).setState$smartcam_viewfinder_release(1);
		} else {
			((SmartCameraViewfinderController) this.contextualHintsHelper).setHintVisible(false);
		}
	}

	@Override
	public final void resetHint() {
		if (variant == 0) {
			ContextualHintsHelper contextualHintsHelper = (ContextualHintsHelper) this.contextualHintsHelper;
			// hasData is cleared before the first hint is shown again, so a later setHasData(true)
			// counts as a change.
			contextualHintsHelper.hasData = false;
			contextualHintsHelper.showFistHint(true);
		}
	}

	@Override
	public final void setHasData(boolean hasData) {
		if (variant == 0) {
			ContextualHintsHelper contextualHintsHelper = (ContextualHintsHelper) this.contextualHintsHelper;
			// Only a real change acts. Repeating the current value leaves any scheduled second
			// hint and the state untouched.
			if (contextualHintsHelper.hasData != hasData) {
				contextualHintsHelper.hasData = hasData;
				((Handler) contextualHintsHelper.handler).removeCallbacks((Runnable) contextualHintsHelper.showSecondHintRunnable);
				// Any scheduled second hint was cancelled above, so it cannot fire after the
				// switch. With data the state becomes 3; without data the first hint is shown
				// again.
				if (hasData) {
					((RealInterceptorChain) contextualHintsHelper.controller).setState$smartcam_viewfinder_release(3);
				} else {
					contextualHintsHelper.showFistHint(false);
				}
			}
		} else {
			((SmartCameraViewfinderController) this.contextualHintsHelper).setHintVisible(!hasData);
		}
	}
}
