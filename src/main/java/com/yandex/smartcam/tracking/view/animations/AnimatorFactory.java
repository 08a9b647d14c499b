package com.yandex.smartcam.tracking.view.animations;

import kotlin.jvm.functions.Function0;

public final class AnimatorFactory
	implements Function0
{
	public final int kind; // 0 = SnowAnimator, otherwise DotsAnimator
	public final TrackingAnimatorsWrapper logger;


	public AnimatorFactory(TrackingAnimatorsWrapper logger, int kind)
	{
		this.kind = kind;
		this.logger = logger;
	}

	/**
	 * Returns a new animator on each call: SnowAnimator for kind 0, DotsAnimator otherwise.
	 */
	@Override
	public final Object invoke()
	{
		switch (kind) {
			case 0:
				return new SnowAnimator(logger.view);
			default:
				return new DotsAnimator(logger.view);
		}
	}
}
