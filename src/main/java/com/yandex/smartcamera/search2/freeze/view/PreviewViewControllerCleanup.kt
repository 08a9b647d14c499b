/*
 * Tears down one of the preview sub-controllers, chosen by classId. 0 selects homework, 1 selects
 * search, and any other value selects text. Each branch clears the callbacks and delegates on that
 * controller's layers and removes those layers from touchHelperLayout. Only after that does it
 * cancel the store and then the coroutine scope. Only the homework branch also clears the
 * controller's own two selection checker delegates.
 */
package com.yandex.smartcamera.search2.freeze.view

import com.yandex.smartcamera.multiplatform.arch.Store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PreviewViewControllerCleanup(
    private val controller: PreviewViewController,
    private val store: Store,
    private val scope: CoroutineScope,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                controller.homeworkPreviewViewController.apply {
                    // Nulling these callbacks stops layer events from calling back into the
                    // controller after teardown.
                    textLayer.onSelectionChanged = null
                    textLayer.onSelectionFinished = null
                    textLayer.setSelectionCheckDelegate(null)
                    textLayer.onCaretSelectionStateChanged = null
                    textLayer.onTouchEvent = null
                    textLayer.onGestureExclusionRectsChanged = null
                    selectionCheckerDelegate = null
                    finalSelectionCheckerDelegate = null
                    freezePreviewViewHolder.apply {
                        touchHelperLayout.removeView(textLayer)
                        // Reset to an empty list so exclusion rects supplied through the removed
                        // layer do not linger.
                        scalableLayout.gestureExclusionRects = emptyList()
                    }
                }
                // Cancelled only after the views are unhooked, so both still exist while the
                // cleanup above runs.
                store.cancel()
                scope.cancel()
            }
            1 -> {
                controller.searchPreviewViewController.apply {
                    pointsLayer.onNodeSelected = null
                    nodesHolder.invalidate()
                    ocrNodesHolder.invalidate()
                    pointsLayer.reset()
                    cropLayer.apply {
                        // The crop state goes back to empty rects and scale 1f.
                        // updateAndInvalidate(null, false) then redraws with that empty state
                        // before the listeners are dropped.
                        cropRect.setEmpty()
                        lastCropRect.setEmpty()
                        inversedScale = 1f
                        updateAndInvalidate(null, false)
                        onDraggingChanged = null
                        onFitCropRect = null
                        cropListener = null
                    }
                    freezePreviewViewHolder.touchHelperLayout.apply {
                        removeView(pointsLayer)
                        removeView(textLayer)
                        removeView(cropLayer)
                    }
                }
                store.cancel()
                scope.cancel()
            }
            else -> {
                controller.textPreviewViewController.apply {
                    textLayer.onSelectionChanged = null
                    textLayer.onSelectionFinished = null
                    textLayer.setSelectionCheckDelegate(null)
                    textLayer.onCaretSelectionStateChanged = null
                    textLayer.onTouchEvent = null
                    textLayer.onGestureExclusionRectsChanged = null
                    freezePreviewViewHolder.apply {
                        touchHelperLayout.removeView(textLayer)
                        scalableLayout.gestureExclusionRects = emptyList()
                    }
                }
                store.cancel()
                scope.cancel()
            }
        }
    }
}
