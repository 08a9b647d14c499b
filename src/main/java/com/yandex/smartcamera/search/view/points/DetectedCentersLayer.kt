package com.yandex.smartcamera.search.view.points

import android.content.Context
import android.util.AttributeSet

/**
 * The centres layer that the crop screen inflates: the selected object's node is SELECTED, the
 * others REGULAR.
 */
class DetectedCentersLayer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewTrackingDetectedCentersLayer(context, attributeSet) {

    override fun updateNodesInfo() {
        nodes.forEach { nodeInfo ->
            val state = if (nodeInfo.obj == selectedObject) NodeState.SELECTED else NodeState.REGULAR
            nodeInfo.setState(state.ordinal + 1, true)
        }
        invalidate()
    }
}
