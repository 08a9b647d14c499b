/*
 * Interpolates between two animation endpoints for an Android property animator, blending each
 * component linearly at the given fraction; kind 0 blends NodeAnimationState values and any other
 * kind blends SizeF width and height.
 */
package com.yandex.smartcam.tracking.view;

import android.animation.TypeEvaluator;
import android.util.SizeF;

public final class NodeAnimationStateEvaluator
	implements TypeEvaluator
{
	public final int kind; // 0 = NodeAnimationState, otherwise SizeF


	public NodeAnimationStateEvaluator(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final Object evaluate(float fraction, Object start, Object end)
	{
		switch (kind) {
			case 0: {
				NodeAnimationState startState = (NodeAnimationState) start;
				NodeAnimationState endState = (NodeAnimationState) end;
				float startRadius = startState.radius;
				// Fraction 0 returns the start value and 1 returns the end value, while fractions
				// outside 0..1 extrapolate past the endpoints.
				float radius = startRadius + (endState.radius - startRadius) * fraction;
				float startStrokeWidth = startState.strokeWidth;
				float strokeWidth = startStrokeWidth + (endState.strokeWidth - startStrokeWidth) * fraction;
				int startAlpha = startState.alpha;
				// The scaled alpha difference is truncated toward zero, so going from 0 to 255 at
				// fraction 0.5 gives 0 + (int) 127.5 = 127.
				int alpha = startAlpha + (int) (fraction * (endState.alpha - startAlpha));
				return new NodeAnimationState(alpha, radius, strokeWidth);
			}
			default: {
				SizeF startSize = (SizeF) start;
				SizeF endSize = (SizeF) end;
				float startWidth = startSize.getWidth();
				float width = startWidth + (endSize.getWidth() - startWidth) * fraction;
				float startHeight = startSize.getHeight();
				float height = startHeight + (endSize.getHeight() - startHeight) * fraction;
				return new SizeF(width, height);
			}
		}
	}
}
