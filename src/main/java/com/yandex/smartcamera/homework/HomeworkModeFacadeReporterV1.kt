/*
 * Sends one "IMAGE_SEARCH_HOMEWORK_BLOCK_SELECT" event through the logs provider when a text
 * selection finishes. The event carries a block count, the formula block count, an optional
 * bounding box, the selected texts joined by spaces and a selection mode. The variant passed at
 * construction decides how the event is built.
 */
package com.yandex.smartcamera.homework

import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import yads.EventReporter

class HomeworkModeFacadeReporterV1(
    override val logsProvider: LogsProviderImpl,
    val variant: Int,
) : EventReporter(logsProvider, 6) {

    override fun reportSelectionFinished(
        selectedObjects: ArrayList<OcrSelectedObject>,
        selectionSource: Int,
        zoomValue: Int
    ) {
        // Variant 0 ignores selectionSource and always reports every selected object as an "auto"
        // selection with no box.
        when (variant) {
            0 -> {
                val amount = selectedObjects.size
                selectedObjects.map { it.detectedObject }.let { blocks ->
                    val formulaBlocks = getFormulaBlocksCount(blocks)
                    val text = if (selectedObjects.isNotEmpty()) {
                        selectedObjects.joinToString(separator = " ") { it.detectedObject.text }
                    } else {
                        ""
                    }
                    logsProvider.reportEvent("IMAGE_SEARCH_HOMEWORK_BLOCK_SELECT") {
                        logsProvider.homeworkBlockSelectParams(amount, formulaBlocks, null, text, "auto")
                    }
                }
            }

            else -> {
                // The selection source arrives as its ordinal + 1
                val selectionMode = when (selectionSource - 1) {
                    0 -> "user"
                    2 -> "auto"
                    else -> return
                }

                val text = if (selectedObjects.isNotEmpty()) {
                    selectedObjects.joinToString(separator = " ") { it.detectedObject.text }
                } else {
                    ""
                }

                val blocks = selectedObjects.map { it.detectedObject }
                val formulaBlocks = getFormulaBlocksCount(blocks)

                // With one object, the event distinguishes a whole block from part of one. If the
                // words run from 0 to the last index, amount is 1 and the normalized box is
                // attached. For example, a 5-word block selected from 0 to 4 reports 1 with its
                // box. The same block selected from 1 to 4 reports 0 with no box.
                if (selectedObjects.size == 1) {
                    val selectedObject = selectedObjects[0]
                    val selectedTextDef = selectedObject.detectedObject
                    if (selectedObject.firstWordIdx == 0 &&
                        selectedObject.lastWordIdx == selectedTextDef.words.lastIndex
                    ) {
                        val boundingBox = selectedTextDef.normalizedBox
                        logsProvider.reportEvent("IMAGE_SEARCH_HOMEWORK_BLOCK_SELECT") {
                            logsProvider.homeworkBlockSelectParams(1, formulaBlocks, boundingBox, text, selectionMode)
                        }
                    } else {
                        logsProvider.reportEvent("IMAGE_SEARCH_HOMEWORK_BLOCK_SELECT") {
                            logsProvider.homeworkBlockSelectParams(0, formulaBlocks, null, text, selectionMode)
                        }
                    }
                } else {
                    val amount = selectedObjects.size
                    logsProvider.reportEvent("IMAGE_SEARCH_HOMEWORK_BLOCK_SELECT") {
                        logsProvider.homeworkBlockSelectParams(amount, formulaBlocks, null, text, selectionMode)
                    }
                }
            }
        }
    }
}
