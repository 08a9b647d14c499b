/*
 * Adapts a snow-style tracked-points drawable to the tracker's points-view interface. Incoming
 * points go to the drawable, and the owning view is asked to redraw on the next animation frame.
 * The drawable is built on first access and reused by every later call. frameWidth and frameHeight
 * are read by setTrackedPoints to place the rotation pivot and stay 0 until assigned.
 */
package com.yandex.smartcam.tracking.view.animations;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import com.yandex.smartcam.tracking.view.TrackingResultsView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.mt.image_tracker.SnowPointsDrawable;
import ru.yandex.mt.image_tracker.TrackedPoint;
import ru.yandex.mt.image_tracker.TrackerPointsView;

public final class SnowAnimator
	implements TrackerPointsView
{
	public final TrackingResultsView view;

	public final Matrix rotateMatrix;

	public final Object trackedPointsDrawable;

	public int frameWidth;
	public int frameHeight;

	public boolean trackPointsEnabled;


	public SnowAnimator(TrackingResultsView view)
	{
		this.view = view;
		rotateMatrix = new Matrix();
		// LazyThreadSafetyMode.NONE adds no locking around creating the drawable.
		trackedPointsDrawable = LazyKt.lazy(
				LazyThreadSafetyMode.NONE,
				new Function0() {
					@Override
					public final Object invoke()
					{
						final SnowAnimator animator = SnowAnimator.this;
						// Callback handed to the drawable that schedules a redraw of the view on
						// the next animation frame.
						Function0 render = new Function0() {
							@Override
							public final Object invoke()
							{
								animator.view.postInvalidateOnAnimation();
								return Unit.INSTANCE;
							}
						};
						DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
						return new SnowPointsDrawable(displayMetrics, render);
					}
				}
		);
	}

	@Override
	public final void handleAnchorChange()
	{
		((SnowPointsDrawable) ((Lazy) trackedPointsDrawable).getValue()).handleAnchorChange();
	}

	@Override
	public final boolean isTrackedPointsEnabled()
	{
		return trackPointsEnabled;
	}

	@Override
	public final void resetTrackedPoints()
	{
		SnowPointsDrawable drawable = (SnowPointsDrawable) ((Lazy) trackedPointsDrawable).getValue();
		// Clears the count and both point lists, creating the drawable first if no earlier call
		// has.
		drawable.currentCount = 0;
		drawable.activePoints.clear();
		drawable.lostPoints.clear();
	}

	@Override
	public final void setOnlineAllowed(boolean onlineAllowed)
	{
		// nop
	}

	@Override
	public final void setTrackedPoints(TrackedPoint[] trackedPoints, int rotation)
	{
		SnowPointsDrawable drawable = (SnowPointsDrawable) ((Lazy) trackedPointsDrawable).getValue();
		drawable.update(trackedPoints);

		float cx, cy;
		// At 90 or 270 degrees the frame is shown transposed, so the pivot swaps: a 640x480 frame
		// at rotation 90 gives a pivot of (240, 320).
		int modAngle = rotation % 180;
		if (modAngle == 0) {
			cx = frameWidth / 2.0f;
			cy = frameHeight / 2.0f;
		} else {
			cx = frameHeight / 2.0f;
			cy = frameWidth / 2.0f;
		}
		// The negative angle undoes the given rotation about that pivot, and setRotate replaces
		// any earlier matrix content.
		rotateMatrix.setRotate(-(float) rotation, cx, cy);
		view.postInvalidateOnAnimation();
	}

	@Override
	public final void setTrackedPointsEnabled(boolean enabled)
	{
		trackPointsEnabled = enabled;
	}
}
