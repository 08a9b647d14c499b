/*
 * Builds a text selection layer for the frozen camera preview and ties it to OCR tracking data.
 * The layer takes its view matrix from the preview holder. It takes its transform matrix and node
 * data from the OCR nodes holder's current message, so both follow whatever that message holds
 * when read. Touched text blocks go through a selection strategy that calls back into
 * checkSelection, which hands the decision to whichever final checker is set at that moment.
 */
package com.yandex.smartcamera.search2.freeze.homework

import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcamera.homework.tracking.HomeworkV2SelectionStrategy
import com.yandex.smartcamera.search2.freeze.view.SelectionCheckerDelegate
import com.yandex.smartcamera.search2.freeze.view.TextLayerView
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.smartcamera.textcore.view.`TextSelectionProcessor$PathSelectionMaker`
import com.yandex.smartcam.tracking.view.TrackingNodesHolder

class HomeworkPreviewViewController(
    private val themeProvider: ThemeProvider,
    val freezePreviewViewHolder: FreezePreviewViewHolder,
) {

    /**
     * Every use casts message to `TrackingNodesHolder$DetectionsStorage`, so any other message type
     * throws ClassCastException.
     */
    private val ocrNodesHolder = TrackingNodesHolder()

    var selectionCheckerDelegate: SelectionCheckerDelegate? = null

    /**
     * Read on each checkSelection call rather than captured, so it can be set or replaced after
     * textLayer is built.
     */
    var finalSelectionCheckerDelegate: SelectionCheckerDelegate? = null

    val textLayer = freezePreviewViewHolder.parentView.context.let { context ->
        TextLayerView(context).apply {
            selectionEnabled = true
            this.themeProvider = this@HomeworkPreviewViewController.themeProvider
            // These providers are lambdas, so the layer gets the current matrix at each read
            // instead of a copy taken at construction.
            viewMatrixProvider = { freezePreviewViewHolder.viewMatrix }
            transformMatrixProvider = {
                (ocrNodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).translateMatrix
            }
            selectionMaker = `TextSelectionProcessor$PathSelectionMaker`()
            selectionStrategy = HomeworkV2SelectionStrategy(::checkSelection)
        }
    }

    private fun updateDataset() = textLayer.datasetChanged(
        (ocrNodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData
    )

    private fun updateTheme() {
        textLayer.updateTheme()
    }

    /**
     * The selection strategy's check of a touched block: the final selection checker decides, and
     * without one nothing is selected.
     */
    fun checkSelection(ocrDetectedObject: OcrDetectedObject): OcrSelectedObject? =
        finalSelectionCheckerDelegate?.invoke(ocrDetectedObject)

}
