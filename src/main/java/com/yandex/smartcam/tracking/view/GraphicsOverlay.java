/*
 * Composite layer that passes each render, reset and update call on to every child layer in its
 * list, in list order, so a group of layers can be driven as one; the owning view is kept but not
 * used here.
 */
package com.yandex.smartcam.tracking.view;

import android.graphics.Canvas;

import java.util.ArrayList;

public final class GraphicsOverlay
	implements Layer
{
	public final TrackingResultsView trackingResultsView;

	public final ArrayList layers;


	public GraphicsOverlay(TrackingResultsView trackingResultsView)
	{
		this.trackingResultsView = trackingResultsView;
		layers = new ArrayList<>();
	}

	@Override
	public final void render(Canvas canvas)
	{
		ArrayList layers = this.layers;
		// Size is read once before the loop, so layers appended during a pass are not visited
		// until the next call.
		int size = layers.size();
		for (int i = 0; i < size; i++) {
			Layer layer = (Layer) layers.get(i);
			layer.render(canvas);
		}
	}

	@Override
	public final void reset()
	{
		ArrayList layers = this.layers;
		int size = layers.size();
		for (int i = 0; i < size; i++) {
			Layer layer = (Layer) layers.get(i);
			layer.reset();
		}
	}

	@Override
	public final void update()
	{
		ArrayList layers = this.layers;
		int size = layers.size();
		for (int i = 0; i < size; i++) {
			Layer layer = (Layer) layers.get(i);
			layer.update();
		}
	}
}
