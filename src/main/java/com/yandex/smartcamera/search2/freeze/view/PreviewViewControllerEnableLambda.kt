/*
 * Suspend callback that applies a visibility flag to its owner, with behaviour chosen by classId.
 * With classId 0 the flag is inverted to drive the loading indicator, so true hides it and false
 * shows it. Any other classId fades touchHelperLayout in or out over 300 ms.
 */
package com.yandex.smartcamera.search2.freeze.view

import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator

import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager

class PreviewViewControllerEnableLambda(
    private val owner: PreviewViewController,
    private val classId: Int,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isVisible: Boolean) {
        when (classId) {
            0 -> {
    owner.setAliceLoadingViewVisibility(!isVisible)
}
else -> {
    val parentView = owner.freezePreviewViewHolder.touchHelperLayout
    // No work is done when the layout is already in the requested state. core-ktx isVisible is
    // true only for VISIBLE.
    if (parentView.isVisible != isVisible) {
        val root = parentView.parent as? ViewGroup
        // If the parent is not a ViewGroup, neither the transition nor the visibility change
        // happens.
        root?.let {
            // Started before the visibility change so the Fade can capture the before and after
            // states.
            TransitionManager.beginDelayedTransition(
                it,
                Fade().addTarget(parentView)
                    .setDuration(300)
                    .setInterpolator(
                        PathInterpolator(
                        0f,
                        0f,
                            0.58f,
                            1f
                        )
                    )
            )

            val visibility = if (isVisible) View.VISIBLE else View.GONE
            parentView.visibility = visibility
        }
    }
}
        }
    }
}
