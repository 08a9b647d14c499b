package com.yandex.alice.ui.cloud2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.yandex.alice.ui.cloud2.background.AliceCloud2BackgroundDrawable

/**
 * Starts the fullscreen background progress once the background is laid out, then detaches.
 * Moved, body unchanged, out of the shared org.chromium.ui.DropdownLayoutChangeListener (id 3).
 */
class `AliceCloud2FullscreenAnimationController$FullscreenLayoutListener`(
    @JvmField val owner: AliceCloud2FullscreenAnimationController
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        var animator: ValueAnimator? = null
        v.removeOnLayoutChangeListener(this)

        val holder: AliceCloud2ViewHolder = owner.viewHolder

        if (AliceCloud2FullscreenAnimationController.`_access$getHasFullscreenContent`(owner)) {
            // Equal tops mean the background already sits at fullscreen, so progress jumps
            // to 1 instead of animating. The animator stays null in that case.
            if ((holder.backgroundDispatcher as ViewGroup).getTop() == (holder.dialogsStorage as ViewGroup).getTop()) {
                (owner.backgroundController.palette as AliceCloud2BackgroundDrawable).setFullscreenProgress(
                    1.0f
                )
            } else {
                animator = ValueAnimator.ofFloat(0.0f, 1.0f)

                animator.addUpdateListener(AliceCloud2FullscreenProgressUpdater(owner))
                animator.duration = 1000L
                animator.start()
            }
            owner.animator = animator
            AliceCloud2FullscreenAnimationController.`_access$updateOutline`(owner)
        }
    }
}
