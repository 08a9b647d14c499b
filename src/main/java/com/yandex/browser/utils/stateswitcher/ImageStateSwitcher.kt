/*
 * Shows one layer of an ImageView's LayerDrawable per state and crossfades between layers when the
 * state changes. Construction mutates the drawable and each layer so alpha changes stay local to
 * this view, maps each layer index to the matching mappings entry, and hides every layer. animate
 * cancels running crossfades and starts one from the previous layer index to the current one,
 * while set shows a layer at once.
 */
package com.yandex.browser.utils.stateswitcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import com.yandex.browser.base.ui.animators.LayerDrawableCrossfadeAnimator
import com.yandex.yazeka.R
import java.util.ArrayList

class ImageStateSwitcher(
    imageView: ImageView,
    vararg mappings: Any
) : AbstractStateSwitcher<Int, ImageView>(
    imageView
) {

    private val mLayerDrawable: LayerDrawable
    private val mAnimateDestination: Boolean
    @JvmField val mCurrentAnimations: ArrayList<Animator>

    init {
        mCurrentAnimations = ArrayList()
        val mutate = mAnimatedView.getDrawable().mutate() as LayerDrawable
        mLayerDrawable = mutate
        mAnimatedView.setImageDrawable(mutate)
        mAnimateDestination = true
        // Every layer starts hidden
        for (j in 0 until mLayerDrawable.getNumberOfLayers()) {
            // mappings needs at least as many entries as the drawable has layers, or this index
            // goes out of range.
            put(j, mappings[j])
            mLayerDrawable.getDrawable(j).mutate().setAlpha(0)
        }
    }

    override fun animate(
        previousValue: Int,
        currentValue: Int,
        completionCallback: `AbstractStateSwitcher$SingleShotCallback`?
    ) {
        // Cancelling first keeps two crossfades from writing alpha to the same layers at once.
        for (animator in mCurrentAnimations) {
            animator.cancel()
        }
        val layerDrawableCrossfadeAnimator = LayerDrawableCrossfadeAnimator(
            mLayerDrawable, previousValue, currentValue, mAnimateDestination
        )
        layerDrawableCrossfadeAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Android's Animator calls onAnimationEnd after a cancel too, so an interrupted
                // crossfade still runs its callback.
                completionCallback?.run()
            }
        })
        layerDrawableCrossfadeAnimator.setDuration(
            mAnimatedView.getContext().getResources()
                .getInteger(R.integer.bro_animation_custo_omnibox_transition)
                .toLong()
        )
        layerDrawableCrossfadeAnimator.start()
        mCurrentAnimations.add(layerDrawableCrossfadeAnimator)
    }

    override fun set(key: Int?) {
        mCurrentAnimations.forEach {
            it.cancel()
        }
        for (i in 0 until mLayerDrawable.getNumberOfLayers()) {
            // A null key matches no index and hides all layers, and key 2 with four layers leaves
            // only layer 2 at alpha 255.
            mLayerDrawable.getDrawable(i).setAlpha(if (i == key) 255 else 0)
        }
    }
}
