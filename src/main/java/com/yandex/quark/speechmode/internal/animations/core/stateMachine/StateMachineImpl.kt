/*
 * Tracks transitions between animation states: applyState records the start time in seconds, keeps
 * the current coefficients as the previous ones and sets one coefficient of the target to 1. It
 * accepts state numbers 1 to 5 only, and any other number throws.
 */
package com.yandex.quark.speechmode.internal.animations.core.stateMachine

import com.yandex.quark.speechmode.internal.animations.core.entity.StateCoefficients

class StateMachineImpl {
    var enumState: Int = 0
    lateinit var targetState: StateCoefficients

    lateinit var previousState: StateCoefficients
    lateinit var currentState: StateCoefficients
    var stateTransitionStart: Double = 0.0

    fun applyState(state: Int) {
        stateTransitionStart = System.nanoTime() / 1_000_000_000.0
        previousState = currentState
        // state values start at 1
        when (state - 1) {
            0 -> targetState.set(rest = 1f)
            1 -> targetState.set(tale = 1f)
            2 -> targetState.set(search = 1f)
            3 -> targetState.set(analyze = 1f)
            4 -> targetState.set(wave = 1f)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
