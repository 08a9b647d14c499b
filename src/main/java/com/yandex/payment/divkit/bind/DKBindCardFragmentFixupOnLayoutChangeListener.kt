package com.yandex.payment.divkit.bind

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/**
 * Ends running transitions of [target] on every layout change; classId 0 and 1 use the
 * framework transitions, any other value the AndroidX ones.
 */
class DKBindCardFragmentFixupOnLayoutChangeListener(
    val target: ViewGroup,
    private val classId: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Cases 0 and 1 behave the same. Transitions started through the other TransitionManager
        // class are not ended by the branch that is taken.
        when (classId) {
            0 -> {
                TransitionManager.endTransitions(target)
            }

            1 -> {
                TransitionManager.endTransitions(target)
            }

            else -> {
                androidx.transition.TransitionManager.endTransitions(target)
            }
        }
    }
}
