/*
 * Builds the freeze preview's view layers and two node holders, one for detections and one for OCR
 * text. The points and text layers read the preview's view matrix through lambdas, so each call
 * sees the matrix current at that moment. The crop layer gets no provider.
 */
package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage` as DetectionsStorage
import com.yandex.smartcamera.search.view.CropViewV2
import com.yandex.smartcamera.search.view.points.DetectedCentersLayer
import com.yandex.smartcamera.search2.freeze.view.TextLayerView
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder
import com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import com.yandex.smartcamera.textcore.view.`TextSelectionProcessor$PathSelectionMaker`

class SearchPreviewViewController(
    val themeProvider: ThemeProvider,
    val freezePreviewViewHolder: FreezePreviewViewHolder,
) {
    private val context = freezePreviewViewHolder.parentView.context

    val nodesHolder = TrackingNodesHolder()
    val ocrNodesHolder = TrackingNodesHolder()

    val pointsLayer = DetectedCentersLayer(context).apply {
        viewMatrixProvider = { freezePreviewViewHolder.viewMatrix }
    }
    val textLayer = TextLayerView(context).apply {
        this.themeProvider = this@SearchPreviewViewController.themeProvider
        viewMatrixProvider = { freezePreviewViewHolder.viewMatrix }
        // The cast to DetectionsStorage runs only when the provider is invoked. It takes the
        // translate matrix of the OCR holder's current message.
        transformMatrixProvider = { (ocrNodesHolder.message as DetectionsStorage).translateMatrix }
        selectionStrategy = ObjectsSelectionStrategy()
        selectionMaker = `TextSelectionProcessor$PathSelectionMaker`()
    }
    val cropLayer = CropViewV2(context)
}
