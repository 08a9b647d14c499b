/*
 * Dismisses the splash: on enter it clears the tab's forbid-sad-tab flag that ShownState sets,
 * then fades the splash view's alpha from its current value to 0 over
 * FeatureParams.FADEOUT_DURATION on the compositor animation handler, and marks the view GONE once
 * the fade ends; exit cancels a fade that is still running.
 */
package com.yandex.browser.turboapps.wow.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator
import com.yandex.browser.turboapps.wow.WowViewStateController
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator
import org.chromium.chrome.browser.tab.Tab

class HiddenState(
    private val tab: Tab,
    private val controller: WowSplash2Controller,
    private val viewProvider: WowSplashViewProvider,
    private val compositorApi: CompositorApiImpl,
    @JvmField val stateController: WowViewStateController,
    @JvmField val features: WowFeatureAggregator,
) : WowSplashState() {
    private lateinit var fadeAnimator: CompositorAnimator

    override fun enter() {
        tab.setForbidSadTabShowing(false)
        val compositorView = viewProvider.view
        // The animator is stored so exit can cancel it, so exit must only follow enter, because
        // reading this lateinit field earlier throws.
        fadeAnimator =
            CompositorAnimator.ofFloat(
                compositorApi.compositorAnimationHandler.value,
                controller.viewProvider.view.alpha,
                0f,
                FeatureParams.FADEOUT_DURATION,
            ) { animator ->
                compositorView.alpha = animator.animatedValue
            }.apply {
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The view is removed only when the fade ends, so it stays drawn while
                            // its alpha drops.
                            compositorView.visibility = View.GONE
                        }
                    },
                )
                start()
            }
    }

    override fun exit() {
        fadeAnimator.cancel()
    }
}
