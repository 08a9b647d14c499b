/*
 * When an animator ends, resets the recycler's height to WRAP_CONTENT, replacing any fixed height
 * used during the animation.
 */
package com.yandex.suggest.richview.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SuggestRecyclerAnimatorRemovalListener(val m_recycler: RecyclerView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator, z: Boolean) {
        super.onAnimationEnd(animator, z)
        // The params are changed in place and not reassigned, so the new height applies at the
        // next layout pass.
        m_recycler.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
