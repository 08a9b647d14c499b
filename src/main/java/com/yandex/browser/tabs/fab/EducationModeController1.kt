/*
 * Reacts to animation end and cancel events for several unrelated owners through one listener,
 * where classId picks which casts and cleanup run. Each branch casts owner and callback to the
 * pair that its id expects, so a wrong pairing fails at the cast. The secondary constructor fixes
 * id 3, with the view group as owner and the hidden state as callback. On end, a branch may run
 * its callback, clear the owner's animator or hide a view.
 */
package com.yandex.browser.tabs.fab

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.ViewGroup
import coil.util._Collections
import com.google.zxing.common.DecoderResult
import com.yandex.browser.base.utils.SimpleAnimatorListener
import com.yandex.browser.passman.cardman.popup.CardmanBasePopupControllerImpl
import com.yandex.browser.passman.cardman.popup.SaveCardViewController
import com.yandex.browser.tabs.fab.translator.SuccessModeController
import com.yandex.browser.turboapps.wow.splash.HiddenState
import com.yandex.browser.utils.stateswitcher.`AbstractStateSwitcher$SingleShotCallback` as SingleShotCallback
import com.yandex.browser.utils.stateswitcher.ImageStateSwitcher

// Shared animator listener; classId selects which owner/callback pair is handled.
class EducationModeController1(val classId: Int, val owner: Any?, val callback: Any?): SimpleAnimatorListener(0) {

    /**
     * Packs the group as owner and the state as callback, so the id-3 end branch can cast them
     * back.
     */
    constructor(state: HiddenState, group: ViewGroup) : this(3, group, state)

    override fun onAnimationCancel(animator: Animator) {
        when (classId) {
            // Cancel reuses the end handling; in onAnimationEnd id 5 has no branch of its own (the
            // other-ids branch there is cut).
            5 -> onAnimationEnd(animator)
            // Removes the animator from the switcher's running set before the one-shot callback
            // fires, the same as on end.
            4 -> {
                (owner as ImageStateSwitcher).mCurrentAnimations.remove(animator)
                (callback as SingleShotCallback).run()
            }

            1 -> {
                // On cancel the popup view is removed, but unlike the end path the current popup
                // controller gets no onViewShown.
                CardmanBasePopupControllerImpl.removePopupView(callback as SaveCardViewController)
            }
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        // No else here, so ids without a branch do nothing on end and the superclass handler is
        // not called.
        when (classId) {
            4 -> {
                (owner as ImageStateSwitcher).mCurrentAnimations.remove(animator)
                (callback as SingleShotCallback).run()
            }
            3 -> {
                val state = callback as HiddenState
                // The state switches to 3 only when showHeaderInitially is 3 and the controller is
                // not in state 1; the owner group is hidden in every case.
                if (state.features.showHeaderInitially == 3) {
                    val stateController = state.stateController
                    if (stateController.currentState != 1) {
                        stateController.changeStateAnimated(3)
                    }
                }
                _Collections.gone(owner as ViewGroup)
            }
            2 -> {
                (callback as Runnable).run()
                val successModeController = owner as SuccessModeController
                // Listeners are removed before cancel, so cancelling the animator does not call
                // back into this listener; clearing the field then releases it.
                if (successModeController.mAnimator != null) {
                    successModeController.mAnimator?.removeAllListeners()
                    successModeController.mAnimator?.cancel()
                    successModeController.mAnimator = null
                }
            }
            1 -> {
                val saveCardPopupController = owner as CardmanBasePopupControllerImpl
                CardmanBasePopupControllerImpl.removePopupView(callback as SaveCardViewController)
                // Runs on whatever controller is current after the removal; if none is current, it
                // is skipped.
                saveCardPopupController.mCurrentPopupViewController?.onViewShown()
            }
            // Unlike id 2, the callback may be null; the owner's other field holds an AnimatorSet,
            // torn down like id 2's animator.
            0 -> {
                (callback as Runnable?)?.run()
                val errorModeController = owner as DecoderResult
                if (errorModeController.other != null) {
                    (errorModeController.other as AnimatorSet).removeAllListeners()
                    (errorModeController.other as AnimatorSet).cancel()
                    errorModeController.other = null
                }
            }
            // The other ids (a passport challenge-model owner with a picasso BitmapHunter callback)
            // are created by no file and their classes are in no file: that branch is cut.
        }
    }
}
