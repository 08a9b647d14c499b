/*
 * Routes bottom sheet slide and state events to one of three owners chosen by id. For the content
 * controller, it locks expanding on collapse when suggests exist, and on hide it resets heights
 * and the running animation. For the bottom sheet controller, it tracks the expanded flag and
 * focuses the collapsed header before the next draw. On hide, it also ends the suggest session,
 * clears lastData and hides the overlay. Any other owner just mirrors slide offset and state into
 * its observable values.
 */
package com.yandex.browser.lib.contextsearch

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.bottomsheet.BottomSheetBehaviorForked
import com.yandex.alicekit.core.accessibility.FocusRunnable

/**
 * [id] selects the owner: 0 is a [ContextSearchContentViewController], 1 a [ContextSearchBottomSheetController],
 * any other value a [ContextSearchBottomSheetState].
 * Sheet states: 3 expanded, 4 collapsed, 5 hidden.
 */
public class ContextSearchSheetCallback(
    private val owner: Any,
    private val id: Int,
) : BottomSheetBehaviorForked.BottomSheetCallback() {

    override fun onSlide(slideOffset: Float) {
        when (id) {
            // The content controller ignores slide events.
            0 -> {
            }
            1 -> (owner as ContextSearchBottomSheetController).stateChangeAnimationController.bottomSheetSlided(slideOffset)
            else -> (owner as ContextSearchBottomSheetState)._slideOffset.value = slideOffset
        }
    }

    override fun onStateChanged(newState: Int) {
        when (id) {
            0 -> {
                val controller = owner as ContextSearchContentViewController
                // States other than 4 and 5 leave the content controller unchanged.
                if (newState != 4) {
                    if (newState == 5) {
                        val viewProvider = controller.viewProvider
                        val richViewContainer = viewProvider.richViewContainer
                        if (richViewContainer != null) {
                            val layoutParams = richViewContainer.layoutParams
                            if (layoutParams != null) {
                                layoutParams.height = 0
                            }
                            // The minimum height is reset only when a rich view container exists;
                            // the animation is cancelled in any case.
                            viewProvider.collapsedView.minimumHeight = 0
                        }
                        controller.animationInfo?.animator?.cancel()
                        // Cleared after cancelling, so a later ContextSearchContentAction start
                        // finds no animator.
                        controller.animationInfo = null
                    }
                } else if (!controller.noSuggest()) {
                    controller.setForbidExpanding(true)
                }
            }
            1 -> {
                val bottomSheetController = owner as ContextSearchBottomSheetController
                val contentViewController = bottomSheetController.contentViewController
                val stateChangeAnimationController = bottomSheetController.stateChangeAnimationController
                when (newState) {
                    3 -> stateChangeAnimationController.isExpanded = true
                    4 -> stateChangeAnimationController.isExpanded = false
                    5 -> {
                        stateChangeAnimationController.isExpanded = false
                        // On hide, -1 is also pushed to the animation controller as the slide
                        // offset.
                        stateChangeAnimationController.bottomSheetSlided(-1.0f)
                    }
                }
                when (newState) {
                    4 -> {
                        val header = contentViewController.viewProvider.collapsedSuggestsHeader
                        if (header != null) {
                            // The runnable runs once, just before the header's next draw, after
                            // which the listener removes itself.
                            OneShotPreDrawListener.add(header, FocusRunnable(2, header))
                        }
                    }
                    5 -> {
                        // Reading richView runs its lazy initializer if it has not run yet; a null
                        // view skips finishSession.
                        contentViewController.richView?.controller?.finishSession("unknown")
                        // Cleared so a later header click or expand does not reuse this session's
                        // text and ids.
                        contentViewController.lastData = null
                        bottomSheetController.viewProvider.overlay.visibility = View.GONE
                    }
                }
            }
            else -> (owner as ContextSearchBottomSheetState)._state.value = newState
        }
    }
}
