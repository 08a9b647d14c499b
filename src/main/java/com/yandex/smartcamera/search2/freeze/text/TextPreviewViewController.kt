/*
 * Builds a selectable text layer view for the frozen preview and ties it to the preview's view
 * matrix and to an OCR node holder this controller owns. Both matrices are given as lambdas, so
 * the layer reads current values on each request instead of values fixed at construction.
 */
package com.yandex.smartcamera.search2.freeze.text

import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcamera.search2.freeze.view.TextLayerView
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder
import com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import com.yandex.smartcamera.textcore.view.`TextSelectionProcessor$PathSelectionMaker`

class TextPreviewViewController(@JvmField val themeProvider: ThemeProvider,
                                @JvmField val freezePreviewViewHolder: FreezePreviewViewHolder) {
    @JvmField val ocrNodesHolder: TrackingNodesHolder
    @JvmField val textLayer: TextLayerView
    init {
        this.ocrNodesHolder = TrackingNodesHolder()
        val context = freezePreviewViewHolder.parentView.context
        val view = TextLayerView(context)
        view.selectionEnabled = true
        view.themeProvider = themeProvider
        // Reads the holder's matrix on every call, so later preview changes reach the layer.
        view.viewMatrixProvider = { freezePreviewViewHolder.viewMatrix }
        // Requires ocrNodesHolder.message to be a DetectionsStorage whenever the layer calls this,
        // or the cast throws.
        view.transformMatrixProvider = { (ocrNodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).translateMatrix }
        view.selectionStrategy = ObjectsSelectionStrategy()
        view.selectionMaker = `TextSelectionProcessor$PathSelectionMaker`()
        this.textLayer = view
    }
}
