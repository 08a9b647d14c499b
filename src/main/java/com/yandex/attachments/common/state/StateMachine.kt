package com.yandex.attachments.common.state

import androidx.collection.ArraySet
import com.yandex.attachments.common.ui.UiEvents

/**
 * The viewer's UI state machine. States are added first, then paths between them, each taken on
 * one event code and running its action once the machine has moved. An event that no path from
 * the current state takes leaves the state as it is.
 */
class StateMachine {
    /** Every state added; the current state must be one of them. */
    @JvmField
    val hideOnScroll = ArraySet<`StateMachine$State`>()

    /** The current state. */
    @JvmField
    var stickAction: `StateMachine$State`? = null

    /** Set when the machine was started in its initial state. */
    @JvmField
    var isStickyStart = false

    /** Set when the machine was moved to the external UI state. */
    @JvmField
    var isStickyEnd = false

    private val paths = ArrayList<`StateMachine$Path`>()

    fun addState(state: `StateMachine$State`) {
        hideOnScroll.add(state)
    }

    fun connect(from: `StateMachine$State`, to: `StateMachine$State`, condition: Int, action: () -> Unit) {
        paths.add(`StateMachine$Path`().apply {
            mFrom = from
            mTo = to
            mTransitionCondition = condition
            mTransitionEvaluator = `StateMachine$TransitionEvaluator` { _, _ -> action() }
        })
    }

    fun step(event: UiEvents) {
        val condition = conditionOf(event)
        val from = stickAction
        val path = paths.firstOrNull { it.mFrom == from && it.mTransitionCondition == condition } ?: return
        stickAction = path.mTo
        path.mTransitionEvaluator.transit(path.mFrom, path.mTo)
    }

    /** The event code that paths are connected with. */
    private fun conditionOf(event: UiEvents): Int = when (event) {
        UiEvents.EVENT_TAPPED_ON_EMPTY -> 1
        UiEvents.EVENT_TAPPED_PLAY -> 2
        UiEvents.EVENT_TAPPED_PAUSE -> 3
        UiEvents.EVENT_ENDED_VIDEO -> 4
        UiEvents.EVENT_CHANGED_CONTENT -> 5
        UiEvents.EDIT_BUTTON_PUSHED -> 101
        UiEvents.EVENT_EDITOR_BACK_TAPPED -> 102
        UiEvents.EVENT_EDITOR_SEND_TAPPED -> 103
        UiEvents.EVENT_EDITOR_AUX_SEND_TAPPED -> 104
        UiEvents.EVENT_EDITOR_CONFIRM_EXIT -> 105
        UiEvents.EVENT_EDITOR_CANCEL_EXIT -> 106
        UiEvents.EVENT_STICKER_START_DRAG -> 107
        UiEvents.EVENT_STICKER_END_DRAG -> 108
        UiEvents.EVENT_RENDERER_CANCEL -> 200
        UiEvents.EVENT_RENDERER_CANCEL_DIALOG_CONFIRM -> 201
        UiEvents.EVENT_RENDERER_CANCEL_DIALOG_REJECT -> 202
        UiEvents.EVENT_RENDERING_CANCELLED -> 203
    }
}
