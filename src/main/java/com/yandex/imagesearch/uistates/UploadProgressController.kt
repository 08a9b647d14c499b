package com.yandex.imagesearch.uistates

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Shows and hides the upload progress view; the first time it becomes visible the camera controls
 * slide away while the progress view fades in (the merged flex ScaffoldUpdate's kind 12, moved
 * here, bodies unchanged).
 */
class UploadProgressController(
    private val view: View,
    private val controls: ViewGroup,
) {
    // Latches after the entrance animation has run once.
    private var entered = false

    fun setVisibility(i: Int) {
        val view = view
        // The slide-and-fade entrance runs only the first time the view is made VISIBLE;
        // entered latches after that. The group slides by its current height, which is 0 if it
        // has not been laid out.
        if (i == 0 && !entered) {
            val animatorSet = AnimatorSet()
            val viewGroup = controls
            val animatorArr = arrayOfNulls<Animator>(2)
            animatorArr[0] = ObjectAnimator.ofFloat(viewGroup, View.TRANSLATION_Y, 0.0f, viewGroup.height.toFloat())
            animatorArr[1] = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
            animatorSet.playTogether(*animatorArr)
            animatorSet.start()
            entered = true
        }
        view.visibility = i
    }
}
