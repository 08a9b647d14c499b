/*
 * Immutable value holding a node's radius, stroke width and alpha; equals, hashCode and toString
 * all work over exactly these three fields.
 */
package com.yandex.smartcam.tracking.view;

public final class NodeAnimationState
{
	public final float radius;
	public final float strokeWidth;

	public final int alpha;


	public NodeAnimationState(int alpha, float radius, float strokeWidth)
	{
		this.radius = radius;
		this.strokeWidth = strokeWidth;
		this.alpha = alpha;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other) {
			return true;
		}
		if (!(other instanceof NodeAnimationState state)) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, which keeps
		// equals consistent with Float.hashCode.
		if (Float.compare(radius, state.radius) != 0) {
			return false;
		}
		if (Float.compare(strokeWidth, state.strokeWidth) != 0) {
			return false;
		}
		return alpha == state.alpha;
	}

	@Override
	public final int hashCode()
	{
		int h1 = Float.hashCode(radius);
		int h2 = Float.hashCode(strokeWidth);
		// Standard 31-multiplier combination, giving (31*h1 + h2)*31 + h3.
		int hash = (31 * h1 + h2) * 31;
		int h3 = Integer.hashCode(alpha);
		return hash + h3;
	}

	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder("NodeAnimationState(radius=");
		builder.append(radius);
		builder.append(", strokeWidth=");
		builder.append(strokeWidth);
		builder.append(", alpha=");
		builder.append(alpha);
		builder.append(")");
		return builder.toString();
	}
}
