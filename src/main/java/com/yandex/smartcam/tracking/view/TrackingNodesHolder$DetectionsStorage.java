package com.yandex.smartcam.tracking.view;

import android.graphics.Matrix;

import androidx.core.os.BundleCompatApp;

import com.yandex.smartcam.detection.BaseDetectedObject;
import com.yandex.smartcam.detection.Box;
import com.yandex.smartcam.focus.FocusPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Holds or restores data for detected nodes.
 *
 * See also: {@link #visibleNodesData}, {@link #translateMatrix}
 */
public final class TrackingNodesHolder$DetectionsStorage
{
	/**
	 * Detected nodes mapped to their translated geometry.
	 */
	public final LinkedHashMap nodesMap;

	public final ArrayList<TrackingNodesHolder$NodeData> visibleNodesData;
	public final FocusPoint focus;

	/**
	 * Transform matrix from the detected nodes' image coordinates to the coordinates of their geometry.
	 */
	public final Matrix translateMatrix;

	public final FocusPoint srcFocus;

	/**
	 * Rotation angle that {@link #revertRotation()} undoes.
	 * Zero means no rotation.
	 */
	public int rotation;


	public TrackingNodesHolder$DetectionsStorage()
	{
		nodesMap = new LinkedHashMap();
		visibleNodesData = new ArrayList<>();
		focus = new FocusPoint(null, null);
		translateMatrix = new Matrix();
		srcFocus = new FocusPoint(null, null);
	}

	/**
	 * Replaces this storage's contents with other's. Node keys are deep-copied, and each box and
	 * center array is copied. visibleNodesData is only cleared here.
	 */
	public final void copyFrom(TrackingNodesHolder$DetectionsStorage other)
	{
		FocusPoint focus = other.focus;

		nodesMap.clear();
		visibleNodesData.clear();

		// nodesMap is a LinkedHashMap, so the copy keeps other's order, and revertRotation reads
		// the first key.
		for (Map.Entry entry : (Set<Map.Entry>) other.nodesMap.entrySet()) {
			BaseDetectedObject src = (BaseDetectedObject) entry.getKey();
			TrackingNodesHolder$NodeGeometry geometry = (TrackingNodesHolder$NodeGeometry) entry.getValue();
			BaseDetectedObject copy = src.deepCopy();
			nodesMap.put(
				copy,
				new TrackingNodesHolder$NodeGeometry(
						geometry.imageBox.copy(),
						Arrays.copyOf(geometry.imageCenter, geometry.imageCenter.length)
					)
			);
		}

		translateMatrix.set(other.translateMatrix);
		// Both srcFocus and focus are taken from other.focus. other.srcFocus is not read.
		FocusPoint srcCopy = focus.copyOf();
		srcFocus.point = srcCopy.point;
		srcFocus.size = srcCopy.size;
		FocusPoint focusCopy = focus.copyOf();
		this.focus.point = focusCopy.point;
		this.focus.size = focusCopy.size;
		rotation = other.rotation;
	}

	/**
	 * Reverts current rotation to zero.
	 */
	public final void revertRotation()
	{
		// With no nodes this returns before resetting rotation, so rotation keeps its value and
		// the focus points stay unmapped.
		if (nodesMap.isEmpty()) return;

		// Early exit if the rotation is already zero.
		if (rotation == 0) {
			rotation = 0;
			return;
		}

		// Gets first node to know the source frame size; all nodes are assumed to share it.
		BaseDetectedObject firstNode = (BaseDetectedObject) CollectionsKt.first((Iterable) nodesMap.keySet());
		int width = firstNode.srcWidth;
		int height = firstNode.srcHeight;

		int viewSrcWidth, viewSrcHeight, swapped;
		// At 90 or 270 degrees the view swaps width and height. A 640x480 source at 90 gives a
		// 480x640 view. Negative angles such as -90 also give a nonzero remainder.
		if (rotation % 180 != 0) {
			swapped = 1;
		} else {
			swapped = 0;
		}
		viewSrcWidth = swapped != 0 ? height : width;
		viewSrcHeight = swapped != 0 ? width : height;

		int invertedAngle = -rotation;

		// Computes inverted rotation matrix in normalized coordinates.
		Matrix rotationMatrix = new Matrix();
		// Pivot (0.5, 0.5) assumes normalized coordinates. This matrix is applied only to
		// srcFocus, while geometry and focus use the pixel-size matrix.
		rotationMatrix.postRotate(invertedAngle, 0.5f, 0.5f);

		// Computes inverted rotation matrix for the source frame size.
		Matrix viewRotationMatrix = BundleCompatApp.computeRealRotationMatrix(
				viewSrcWidth, viewSrcHeight, width, height, invertedAngle);

		// Geometry is changed in place. Calling again before rotation is reset would rotate it a
		// second time.
		for (TrackingNodesHolder$NodeGeometry geometry : (Collection<TrackingNodesHolder$NodeGeometry>) nodesMap.values()) {
			geometry.imageBox.transform(viewRotationMatrix);
			viewRotationMatrix.mapPoints(geometry.imageCenter);
		}

		float[] focusPoint = focus.point;
		if (focusPoint != null) {
			viewRotationMatrix.mapPoints(focusPoint);
		}

		float[] srcFocusPoint = srcFocus.point;
		if (srcFocusPoint != null) {
			rotationMatrix.mapPoints(srcFocusPoint);
		}

		// Reset so that a later call takes the early exit instead of rotating again.
		rotation = 0;
	}

	/**
	 * Overwrites each node's geometry with its source box corners and center mapped through
	 * translateMatrix. This replaces any result of revertRotation.
	 */
	public final void updateNodesData()
	{
		for (Map.Entry entry : (Set<Map.Entry>) nodesMap.entrySet()) {
			BaseDetectedObject src = (BaseDetectedObject) entry.getKey();
			TrackingNodesHolder$NodeGeometry geometry = (TrackingNodesHolder$NodeGeometry) entry.getValue();
			Box srcBox = src.imageBox;
			Box imageBox = geometry.imageBox;

			Matrix M = translateMatrix;
			M.mapPoints(imageBox.leftTop, srcBox.leftTop);
			M.mapPoints(imageBox.rightTop, srcBox.rightTop);
			M.mapPoints(imageBox.leftBottom, srcBox.leftBottom);
			M.mapPoints(imageBox.rightBottom, srcBox.rightBottom);

			M.mapPoints(geometry.imageCenter, src.imageCenter);
		}
	}
}
