package com.yandex.smartcam.tracking.view.animations;

import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.xplat.xflags.FlagsLogger;

import kotlin.jvm.functions.Function0;

public final class AnimatorFactory
	implements Function0
{
	public final int kind; // 0 = SnowAnimator, otherwise DotsAnimator
	public final FlagsLogger logger;


	public AnimatorFactory(FlagsLogger logger, int kind)
	{
		this.kind = kind;
		this.logger = logger;
	}

	/**
	 * Returns a new animator on each call: SnowAnimator for kind 0, DotsAnimator otherwise.
	 * registeredFlags must hold a TrackingResultsView or the cast throws.
	 */
	@Override
	public final Object invoke()
	{
		switch (kind) {
			case 0:
				return new SnowAnimator((TrackingResultsView) logger.registeredFlags);
			default:
				return new DotsAnimator((TrackingResultsView) logger.registeredFlags);
		}
	}
}
