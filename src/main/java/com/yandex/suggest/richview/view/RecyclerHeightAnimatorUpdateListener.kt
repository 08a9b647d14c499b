/*
 * Changes a RecyclerView's height on every animation frame.
 */
package com.yandex.suggest.richview.view

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Shrinks the recycler's height by the animated fraction of heightDelta.
class RecyclerHeightAnimatorUpdateListener(val recycler: RecyclerView, val startHeight: Int, val heightDelta: Int?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val view: View = recycler
        val layoutParams = view.layoutParams
        val start = startHeight.toFloat()
        // Throws NullPointerException if heightDelta is null once the animation runs.
        val delta = heightDelta!!.toFloat()
        // Example: startHeight 600, heightDelta 200, fraction 0.25 gives 600 − 50 = 550; toInt
        // truncates any fraction.
        layoutParams.height = (start - valueAnimator.animatedFraction * delta).toInt()
        // Reassigning layoutParams makes the view request a new layout with the new height.
        view.layoutParams = layoutParams
    }
}
