/*
 * Turns gestures on the camera holder into mode switches and tap callbacks. Horizontal swipes step
 * the photo-mode switch left or right, and a confirmed single tap passes its view coordinates to
 * the holder's onSingleTap function. Double taps are always declined.
 */
package com.yandex.imagesearch

import android.view.GestureDetector
import android.view.MotionEvent
import com.yandex.alicekit.core.utils.OnFlingGestureListener
import yads.CameraViewHolder

class ControlsViewHolderGestureDetectorListener(
    private val outer: CameraViewHolder
) : OnFlingGestureListener(), GestureDetector.OnDoubleTapListener {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onLeftSwipe() {
        (outer.modesViewHolder as SwitchModesViewHolder).switchPhotoModeView.left()
    }

    override fun onRightSwipe() {
        (outer.modesViewHolder as SwitchModesViewHolder).switchPhotoModeView.right()
    }

    /**
     * With no onSingleTap set, the tap is reported as unhandled; otherwise the function's result
     * is returned.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        @Suppress("UNCHECKED_CAST")
        val onSingleTap = outer.onSingleTap as ((Float, Float) -> Boolean)?
        if (onSingleTap != null) {
            return onSingleTap.invoke(
                event.x,
                event.y
            )
        }
        return false
    }
}
