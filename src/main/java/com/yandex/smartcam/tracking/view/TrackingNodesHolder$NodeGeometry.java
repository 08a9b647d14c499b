package com.yandex.smartcam.tracking.view;

import com.yandex.smartcam.detection.Box;

/**
 * The node's geometry in image coordinates.
 */
public final class TrackingNodesHolder$NodeGeometry
{
	/**
	 * Bounding box of the node.
	 */
	public final Box imageBox;

	/**
	 * Node's center point.
	 */
	public final float[] imageCenter;


	/**
	 * Both arguments are stored by reference. DetectionsStorage later mutates them in place.
	 */
	public TrackingNodesHolder$NodeGeometry(Box imageBox, float[] imageCenter)
	{
		this.imageBox = imageBox;
		this.imageCenter = imageCenter;
	}
}
