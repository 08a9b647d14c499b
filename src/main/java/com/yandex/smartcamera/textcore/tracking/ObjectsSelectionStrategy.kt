package com.yandex.smartcamera.textcore.tracking

import android.graphics.Matrix
import android.graphics.RectF
import androidx.core.os.OutcomeReceiverKtApp
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject

/**
 * The OCR selection strategy that selects whole detected objects (the merged name FlagsSync(11)
 * and EqOperation(9) callers build; its bodies moved here unchanged from the merged
 * com.yandex.xplat.xflags.EqOperation). Open: the homework strategy refines its results.
 */
open class ObjectsSelectionStrategy : TextCoreSelectionStrategy {

    override fun granularity(): Int {
        return 1
    }

    /**
     * The selection rectangle is built in display coordinates and mapped in place into image
     * coordinates, because detected boxes are tested in image space. mapRect overwrites the
     * rectangle it is given.
     */
    override fun fillRectSelection(
        detectedObjects: Collection<*>,
        selection: Selection,
        displayToImageTransform: Matrix,
        selectedObjects: ArrayList<Any?>
    ) {
        // The Java interface is raw: its callers pass detected OCR objects and collect selected ones.
        val objects = detectedObjects as Collection<OcrDetectedObject>
        val output = selectedObjects as ArrayList<OcrSelectedObject>
        val imgTapPoint = TextCoreSelectionStrategy.getRectFromPoints(selection.beginPt, selection.endPt).also {
            displayToImageTransform.mapRect(it)
        }
        return fillRectSelectionInternal(
            objects = objects,
            mappedRect = imgTapPoint,
            selectionType = selection.selectionType,
            output = output
        )
    }

    override fun initialSelection(
        detectedObjects: Collection<*>,
        bounding: RectF,
        displayToImageTransform: Matrix,
        selectedObjects: ArrayList<Any?>
    ) {
        val objects = detectedObjects as Collection<OcrDetectedObject>
        val output = selectedObjects as ArrayList<OcrSelectedObject>
        // Copies bounding before mapping, since mapRect overwrites its argument and the caller's
        // rectangle must stay in display coordinates.
        val tapPoint = RectF(bounding).also {
            displayToImageTransform.mapRect(it)
        }

        // Type 3 is not 1, so this gathers every intersecting object rather than only the nearest
        // one.
        val candidates =
            ArrayList<OcrSelectedObject>().also { fillRectSelectionInternal(objects, tapPoint, 3, it) }

        // Among the candidates that include the region, take the one whose center is closest to the region's center
        val selectedObject = candidates.asSequence()
            .filter { it.detectedObject.imageBox.toRectF().contains(tapPoint) }
            .filter { it.detectedObject.polygons.any { polygon -> polygon.size > 1 } }
            .minByOrNull { obj ->
                val center = obj.detectedObject.imageCenter
                OutcomeReceiverKtApp.distance(center[0], center[1], tapPoint.centerX(), tapPoint.centerY())
            }
        // Candidates that intersect with the region
        val intersectedObjects = candidates.asSequence()
            .filter {
                it.detectedObject.imageBox.toRectF()
                    .intersects(tapPoint.left, tapPoint.top, tapPoint.right, tapPoint.bottom)
            }

        // Fallback order: one contained object with a polygon of more than one point, nearest to
        // the region's center; otherwise every intersecting object; otherwise all candidates.
        // Nothing is added when there are no candidates. Output is appended to and never cleared
        // here.
        if (selectedObject != null) {
            output.add(selectedObject)
        } else if (intersectedObjects.iterator().hasNext()) {
            output.addAll(intersectedObjects)
        } else if (!candidates.isEmpty()) {
            output.addAll(candidates)
        }
    }

    companion object {
        @JvmStatic
        fun fillRectSelectionInternal(
            objects: Collection<OcrDetectedObject>,
            mappedRect: RectF,
            selectionType: Int,
            output: ArrayList<OcrSelectedObject>
        ) {

            // Type 1 keeps only the intersecting object whose center lies nearest the rectangle's
            // center. It replaces the output, clearing it even when nothing intersects. Every
            // other type appends all intersecting objects and leaves what was already in the
            // output.
            if (selectionType == 1) {
                objects
                    .asSequence()
                    .mapNotNull {
                        val rectF = it.imageBox.toRectF()
                        if (rectF.intersects(
                                mappedRect.left,
                                mappedRect.top,
                                mappedRect.right,
                                mappedRect.bottom
                            )
                        ) {
                            val areaCenter = it.imageCenter
                            val distToTapPoint = OutcomeReceiverKtApp.distance(
                                areaCenter[0],
                                areaCenter[1],
                                mappedRect.centerX(),
                                mappedRect.centerY()
                            )
                            return@mapNotNull Pair(it, distToTapPoint)
                        }
                        return@mapNotNull null
                    }
                    .sortedBy { it.second }
                    .firstOrNull()
                    .let {
                        output.clear()
                        if (it != null) {
                            output.add(OcrSelectedObject(it.first, -1, -1))
                        }

                    }
            } else {
                objects.forEach {
                    val rectF = it.imageBox.toRectF()
                    if (rectF.intersects(
                            mappedRect.left,
                            mappedRect.top,
                            mappedRect.right,
                            mappedRect.bottom
                        )
                    ) {
                        output.add(OcrSelectedObject(it, -1, -1))
                    }
                }
            }
        }
    }
}
