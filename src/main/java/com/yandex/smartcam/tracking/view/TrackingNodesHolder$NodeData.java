package com.yandex.smartcam.tracking.view;

import com.yandex.smartcam.detection.BaseDetectedObject;

/**
 * The description of the detected node that contains the original detection data and
 * the current translated geometry.
 */
public final class TrackingNodesHolder$NodeData
{
	/**
	 * Pairs a detection with its geometry and holds both references as given.
	 */
	public final BaseDetectedObject srcNode;
	public final TrackingNodesHolder$NodeGeometry currentGeometry;


	public TrackingNodesHolder$NodeData(BaseDetectedObject srcNode, TrackingNodesHolder$NodeGeometry currentGeometry)
	{
		this.srcNode = srcNode;
		this.currentGeometry = currentGeometry;
	}
}
