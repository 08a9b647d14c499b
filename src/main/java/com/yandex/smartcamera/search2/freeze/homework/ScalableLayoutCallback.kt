/*
 * Extension factories on the preview controller that return callbacks forwarding touch
 * interception and gesture-exclusion rectangles to the preview's scalable layout.
 */
package com.yandex.smartcamera.search2.freeze.homework

import android.graphics.Rect
import android.graphics.RectF

internal fun HomeworkPreviewViewController.TouchHandlingCallback(): (Boolean) -> Unit = { isTouchIntercepted: Boolean ->
    freezePreviewViewHolder.scalableLayout.canHandleTouchEvents = !isTouchIntercepted
}

internal fun HomeworkPreviewViewController.ScalableLayoutCallback(): (List<Rect>) -> Unit = { rects: List<Rect> ->
    freezePreviewViewHolder.scalableLayout.setGestureExclusionRects(rects.map { RectF(it) })
}
