package com.yandex.div.shine

import android.view.View
import com.yandex.div.core.widget.LoadableImageView
import java.lang.ref.WeakReference

/**
 * Pauses the shine of one image while its view is hidden or an observer asks for it, and lets it
 * run again otherwise.
 */
class ShineAnimationController internal constructor(
    private val imageTransformer: ShineImageTransformer,
    private val imageViewReference: WeakReference<View>,
) : LoadableImageView.Delegate {

    /** Set by the observer that pauses shines, e.g. while the card is covered. */
    var isPausedByObserver = false

    /** Applies the pause state after [isPausedByObserver] or the view's visibility changed. */
    fun invalidateAnimationPause() {
        val view = imageViewReference.get()
        imageTransformer.setPaused(isPausedByObserver || view == null || !view.isShown)
    }
}
