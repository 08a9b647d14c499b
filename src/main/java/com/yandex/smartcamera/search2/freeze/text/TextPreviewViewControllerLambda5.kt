/*
 * Callback bound to a TextPreviewViewController that feeds a value into the preview's scalable
 * layout. With classId 0 it takes a Boolean and disables touch handling while that value is true.
 * Any other classId takes a list of RectF and sets them as gesture exclusion rects.
 */
package com.yandex.smartcamera.search2.freeze.text

import android.graphics.RectF

class TextPreviewViewControllerLambda5(@JvmField val controller: TextPreviewViewController,
                                       @JvmField val classId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(classId) {
            0 -> {
                val it = p1 as Boolean
                controller.freezePreviewViewHolder.scalableLayout.canHandleTouchEvents = !it
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<RectF>
                controller.freezePreviewViewHolder.scalableLayout.setGestureExclusionRects(it)
            }
        }
    }
}
