package com.yandex.browser.imagecaptioning.ui

import android.view.View
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet
import com.yandex.browser.imagecaptioning.ui.`ImageCaptioningBottomSheetTransition$TransitionType` as TransitionType

/**
 * Builds the transition between stages of the image captioning sheet: each target view moves,
 * fades or fades slowly, as the types given for it say.
 */
class ImageCaptioningBottomSheetTransition {
    private val bounds = ChangeBounds()
    private val fade = Fade()
    private val slowFade = Fade().setDuration(SLOW_FADE_DURATION_MS)

    val transitionSet: TransitionSet = TransitionSet()
        .setOrdering(TransitionSet.ORDERING_TOGETHER)
        .addTransition(bounds)
        .addTransition(fade)
        .addTransition(slowFade)

    fun addTarget(view: View, types: Set<TransitionType> = DEFAULT_TYPES) {
        for (type in types) {
            when (type) {
                TransitionType.BOUNDS -> bounds.addTarget(view)
                TransitionType.FADE -> fade.addTarget(view)
                TransitionType.SLOW_FADE -> slowFade.addTarget(view)
            }
        }
    }

    private companion object {
        const val SLOW_FADE_DURATION_MS = 500L
        val DEFAULT_TYPES = setOf(TransitionType.BOUNDS, TransitionType.FADE)
    }
}
