/*
 * Adapts a SpeechAnimationView to the SpeechModeAnimationView interface. attachTo adds the
 * rendering view to a parent, and pause and resume are forwarded to it. Speech states become
 * integer codes for a StateMachineImpl, and the volume level is kept in a field that the render
 * callback reads.
 */
package com.yandex.quark.speechmode.internal.view

import android.content.Context
import android.view.ViewGroup
import com.yandex.quark.speechmode.internal.animations.core.stateMachine.StateMachineImpl
import com.yandex.quark.speechmode.internal.animations.render.SpeechAnimationView
import ru.rustore.sdk.appupdate.e0

class SpeechAdvancedAnimationView(context: Context) : SpeechModeAnimationView {

    private val renderData = e0(context, 26)
    private val targetView = SpeechAnimationView(context)
    private var volumePower: Float = 0f

    init {
        // The callback reads volumePower when it runs, so updateVolumePower only has to store the
        // latest level.
        targetView.setUpRenderer(renderData) { targetView.onRender(volumePower) }
    }

    override fun attachTo(viewGroup: ViewGroup) {
        viewGroup.addView(targetView)
    }

    override fun onPause() {
        targetView.onPause()
    }

    override fun onResume() {
        targetView.onResume()
    }

    override fun updateState(state: SpeechModeAnimationState) {
        // Numeric state codes understood by the animation state machine
        val enumState: Int = when (state) {
            is `SpeechModeAnimationState$Listening` -> 1
            is `SpeechModeAnimationState$Thinking` -> 2
            is `SpeechModeAnimationState$Speaking` -> 3
            is `SpeechModeAnimationState$Error` -> 4
            is `SpeechModeAnimationState$Idle` -> 5
            else -> throw NoWhenBranchMatchedException()
        }
        val stateMachine = renderData.c as StateMachineImpl
        // An unchanged code returns early, so sending the same state again does not rerun
        // applyState. The new code is stored before applyState is called.
        if (stateMachine.enumState == enumState) return
        stateMachine.enumState = enumState
        stateMachine.applyState(enumState)
    }

    override fun updateVolumePower(level: Float) {
        volumePower = level
    }
}
