package com.yandex.smartcam.tracking.view

import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.focus.FocusPoint
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage` as DetectionsStorage
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeData` as NodeData
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeGeometry` as NodeGeometry

/**
 * Holds the tracked nodes: [message] is the live storage, [cause] the last non-empty snapshot
 * (moved out of flex.parser.DecoderError, where it was kind 4; bodies unchanged).
 */
class TrackingNodesHolder {
    @JvmField
    var message: Any? = DetectionsStorage()

    @JvmField
    var cause: Any? = DetectionsStorage()

    fun invalidate()
    {
        val srcNodesDataTmp = (cause as DetectionsStorage)
        // The snapshot is copied into cause under its lock before message is cleared. Reversing
        // the order would snapshot an empty storage.
        synchronized(srcNodesDataTmp)
        {
            srcNodesDataTmp.copyFrom(message as DetectionsStorage)
            (message as DetectionsStorage).nodesMap.clear()
            (message as DetectionsStorage).visibleNodesData.clear()
        }
    }

    fun updateMatrix(matrix: FloatArray) {
        val nodes = (message as DetectionsStorage)
        nodes.translateMatrix.setValues(matrix)
        nodes.updateNodesData()
        // The focus point is remapped after every matrix change so it stays aligned with the
        // transformed nodes.
        nodes.srcFocus.point?.let { point ->
            nodes.focus.point?.let { destPoint ->
                nodes.translateMatrix.mapPoints(destPoint, point)
            }
        }
    }

    fun setFocus(focusPoint: FocusPoint?) {
        focusPoint?.point?.joinToString()

        val nodes = (message as DetectionsStorage)
        val srcFocus = nodes.srcFocus
        val outFocus = nodes.focus
        // Both foci are reset first, so a null focusPoint leaves no focus at all.
        srcFocus.point = null
        srcFocus.size = null
        outFocus.point = null
        outFocus.size = null
        focusPoint ?: return

        val fCopy = focusPoint.copyOf().copyOf()
        srcFocus.point = fCopy.point
        srcFocus.size = fCopy.size

        // The output focus starts as a copy of the source and is then moved through the current
        // translate matrix, the same way updateMatrix remaps it.
        val outCopy = srcFocus.copyOf()
        outFocus.point = outCopy.point
        outFocus.size = outCopy.size
        srcFocus.point?.let { point ->
            outFocus.point?.let { destPoint ->
                nodes.translateMatrix.mapPoints(destPoint, point)
            }
        }
    }

    val srcNodes get() = (message as DetectionsStorage).nodesMap.keys
    fun getNodeGeometry(obj: BaseDetectedObject) = (message as DetectionsStorage).nodesMap[obj] as NodeGeometry?

    fun setNodes(srcNodes: List<*>) {
        srcNodes.size
        val nodes = (message as DetectionsStorage)
        nodes.nodesMap.clear()
        nodes.visibleNodesData.clear()
        val inEnum = srcNodes.listIterator() as MutableListIterator<BaseDetectedObject>
        while (inEnum.hasNext())
        {
            val inObj = inEnum.next()
            val nodeGeometry = NodeGeometry(inObj.imageBox.copy(), inObj.imageCenter.copyOf())
            nodes.nodesMap[inObj] = nodeGeometry

            if (inObj.isVisible)
            {
                nodes.visibleNodesData.add(
                    NodeData(
                        inObj,
                        nodeGeometry
                    )
                )
            }
        }

        // Node data is recomputed after the maps are rebuilt and before the snapshot is taken, so
        // the snapshot includes it.
        nodes.updateNodesData()
        if (srcNodes.isEmpty()) {
            return
        }
        // An empty node list returns before this point. The last non-empty snapshot in cause is
        // kept.
        val srcNodesStorage=(cause as DetectionsStorage)
        synchronized(srcNodesStorage)
        {
            srcNodesStorage.copyFrom(message as DetectionsStorage)
        }
    }
}
