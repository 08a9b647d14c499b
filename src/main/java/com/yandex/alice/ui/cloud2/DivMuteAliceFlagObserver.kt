package com.yandex.alice.ui.cloud2

import com.yandex.div.data.Variable

/**
 * The adapter's reaction to a change of "is_silent_mode" (once the preferences' notifier's
 * kind 1): the div variable "mute_alice_sound" takes the new value.
 */
class DivMuteAliceFlagObserver(private val adapter: DivMuteAliceFlagAdapter) : Runnable {
    override fun run() {
        val cssRules = adapter.div2Context
        val variable = Variable.BooleanVariable(
            "mute_alice_sound",
            adapter.preferences.isSilentMode
        )
        cssRules.div2Component.mDivVariableController.putOrUpdate(variable)
    }
}
