/*
 * Holds the omnibar's requested alpha and visibility in fields and applies them to the view only
 * once the view provider reports it prepared, so values set earlier are kept rather than lost.
 * Fullscreen toggles arrive through HideOnFullscreen, which goes through setVisibility like any
 * other caller. When the view is created, the listener registered in init replays both cached
 * values onto it. Both setters do nothing when the value is unchanged.
 */
package com.yandex.browser.omnibar

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.ui.animators.ValueAnimator
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.fullscreen.FullscreenListener
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.utils.AnimatorDestroyHelper
import org.chromium.chrome.browser.fullscreen.FullscreenOptions
import yads.OmnibarViewTranslationZController
import com.yandex.browser.base.utils.viewprovider.`BaseViewProvider$OnCreateListener`

class OmnibarViewController constructor(
    private val viewProvider: OmnibarViewProvider,
    state: FullscreenState,
    @JvmField val mTranslationZController: OmnibarViewTranslationZController,
    private val animatorDestroyHelper: AnimatorDestroyHelper
) : ActivityCreate {

    private var currentAnimator: ValueAnimator? = null
    val view: ViewGroup get() = viewProvider.view as ViewGroup

    private val layoutTransition = LayoutTransition()
    /**
     * This cached value is what gets applied to the view, both on creation and on every
     * updateVisibilityState call.
     */
    private var viewVisibility = View.VISIBLE
    private var viewAlpha = 1.0f

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) = Unit

    /**
     * The cached value changes even when the view is not prepared; the view itself then picks it
     * up in onViewCreate.
     */
    fun setAlpha(alpha: Float) {
        if (viewAlpha != alpha) {
            viewAlpha = alpha
            if (viewProvider.isViewPrepared) {
                view.alpha = viewAlpha
            }
        }
    }

    fun setVisibility(visibility: Int) {
        if (viewVisibility != visibility) {
            viewVisibility = visibility
            if (viewProvider.isViewPrepared) {
                updateVisibilityState()
            }
        }
    }

    /**
     * Applies the cached visibility even if it did not change. It reads view directly, so it
     * assumes the view exists.
     */
    fun updateVisibilityState() = updateState(visibilityProvider())

    /**
     * The lambda reads the field at each call, so it always returns the latest value rather than a
     * snapshot.
     */
    private val visibilityProvider: () -> Int by lazy {
        {
            viewVisibility
        }
    }

    // The appearing/disappearing transition is suppressed while the visibility itself changes.
    private fun updateState(visibility: Int) = with(layoutTransition) {
        // Only VISIBLE takes the APPEARING branch; INVISIBLE and GONE both go through
        // DISAPPEARING.
        if (visibility == View.VISIBLE) {
            disableTransitionType(LayoutTransition.APPEARING)
            view.visibility = visibility
            enableTransitionType(LayoutTransition.APPEARING)
        } else {
            disableTransitionType(LayoutTransition.DISAPPEARING)
            view.visibility = visibility
            enableTransitionType(LayoutTransition.DISAPPEARING)
        }
    }

    init {
        state.addListener(HideOnFullscreen())
        viewProvider.addListener(object : `BaseViewProvider$OnCreateListener` {
            // The view is the receiver here, so alpha refers to the view's property, while
            // viewAlpha is the cached field.
            override fun onViewCreate(viewProvider: BaseViewProvider) = with (view) {
                alpha = viewAlpha
                updateVisibilityState()
            }
        })
    }

    inner class HideOnFullscreen : FullscreenListener {
        override fun onFullscreenToggled(inFullscreen: Boolean, options: FullscreenOptions?) {
            // Leaving fullscreen restores VISIBLE even if a fade-out had earlier left the view
            // INVISIBLE.
            if (inFullscreen) {
                setVisibility(View.GONE)
            } else {
                setVisibility(View.VISIBLE)
            }
        }
    }
}
