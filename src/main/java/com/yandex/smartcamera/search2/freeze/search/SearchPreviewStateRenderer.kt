/*
 * Pushes search state into the controller's layers: detection and OCR points, crop bounds, crop
 * rectangle and selected node. Nothing is stored here, and each call reads the controller's
 * holders or view matrix.
 */
package com.yandex.smartcamera.search2.freeze.search

import android.graphics.RectF
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage` as DetectionsStorage
import com.yandex.smartcamera.search.view.CropViewV2
import com.yandex.smartcamera.search2.freeze.search.SearchFeature.PreviewState

class SearchPreviewStateRenderer(private val controller: SearchPreviewViewController) {
    suspend fun updatePoints(selectCropRegion: RectF) {
        controller.pointsLayer.datasetChanged((controller.nodesHolder.message as DetectionsStorage).visibleNodesData)
        controller.textLayer.datasetChanged((controller.ocrNodesHolder.message as DetectionsStorage).visibleNodesData)

        // Keep only the points that lie inside the crop region
        controller.pointsLayer.nodes
            .filter { selectCropRegion.contains(it.cx, it.cy) }
            .let { nodes ->
                controller.pointsLayer.nodes.clear()
                // filter builds a new list before clear runs, so the kept nodes survive the clear.
                // contains treats the right and bottom edges as exclusive, so with a region of (0,
                // 0, 100, 100) a point at cx 100 is dropped.
                controller.pointsLayer.nodes.addAll(nodes)
            }

        controller.cropLayer.setCropBoundsRect(selectCropRegion)
    }

    suspend fun updateCropRect(selectCropRegion: RectF) {
        // mapRect transforms its argument in place, so the region is copied first and the caller's
        // rect stays unchanged.
        val rect = RectF(selectCropRegion).also { controller.freezePreviewViewHolder.viewMatrix.mapRect(it) }
        controller.cropLayer.setCropRect(rect)
    }

    suspend fun updateSelection(selection: Selection) {
        when (selection) {
            is Node -> {
                // If there is no geometry for the node, neither the crop rect nor the point
                // selection changes.
                val nodeGeometry = controller.nodesHolder.getNodeGeometry(selection.selectedNode)
                nodeGeometry?.let { geometry ->
                    val nodeCropRect = geometry.imageBox
                        .toRectF()
                        .also { controller.freezePreviewViewHolder.viewMatrix.mapRect(it) }
                    val nodeCropRegion = CropViewV2.CropDrawingNode(selection.selectedNode, nodeCropRect)

                    controller.cropLayer.setCropRect(nodeCropRect, nodeCropRegion)
                    controller.pointsLayer.selectionChanged(selection.selectedNode)
                }
            }

            None -> {
                // Resets the crop to a copy of its bounds, with no node attached.
                controller.cropLayer.setCropRect(RectF(controller.cropLayer.cropBoundsRect), null)
                controller.pointsLayer.selectionChanged(null)
            }

            // Keeps the current crop rect and only clears the point highlight.
            Crop -> {
                controller.pointsLayer.selectionChanged(null)
            }
        }.let { }
    }
}
