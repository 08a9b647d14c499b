/*
 * Connects animator callbacks to a GenericProgressController, with classId choosing which one it
 * handles. With classId 0 it reacts to animation start: it shows the progress and sets the
 * in-progress flag. With classId 1 it reacts to animation end: it hides the progress and clears
 * the flag. Other callbacks and ids fall through to SimpleAnimatorListener.
 */
package com.yandex.browser.progress

import android.animation.Animator
import com.yandex.browser.base.utils.SimpleAnimatorListener

class ProgressControllerAnimatorListener(private val controller: GenericProgressController,
                                         private val classId: Int) : SimpleAnimatorListener(0) {
    override fun onAnimationStart(animation: Animator) {
        when (classId) {
            0 -> {
                // Visibility is forced only when showing is allowed and the progress is not
                // already shown, but the in-progress flag is set either way.
                if (!controller.mVisibilityForbidden && true != controller.mIsVisible) {
                    controller.setProgressVisibilityForced(true)
                }
                controller.mAnimationInProgress = true
            } else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (classId) {
            1 -> {
                // This mirrors the start branch: it hides only a progress that is visible and not
                // forbidden, and it clears the flag unconditionally.
                if (!controller.mVisibilityForbidden && controller.mIsVisible) {
                    controller.setProgressVisibilityForced(false)
                }
                controller.mAnimationInProgress = false
            } else -> super.onAnimationEnd(animation)
        }
    }
}
