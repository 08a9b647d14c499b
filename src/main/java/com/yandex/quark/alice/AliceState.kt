package com.yandex.quark.alice

import com.yandex.quark.alice.config.VoiceMode

sealed interface AliceState {
    /**
     * Computed on every access from the current state: a dialog is active in every state but None
     * and Idle.
     */
    val isDialogActive: Boolean
        get() = this !is None && this !is Idle

    object None : AliceState
    /**
     * Plain class without data equality, so two instances with the same phrase are never equal.
     */
    class Listening(val recognizedPhrase: String?) : AliceState
    /**
     * Plain class, not object: each instance equals only itself.
     */
    class Speaking : AliceState
    object Shazam : AliceState
    data class Busy(val voiceMode: VoiceMode) : AliceState
    data class Idle(val connectionState: Int) : AliceState {
        // connectionState codes: 1 = Connect, 2 = NoConnect, 3 = Unknown, anything else = no state
        override fun toString(): String {
            // Unmapped codes print the literal text "null", not a null value.
            val stateName = when (connectionState) {
                1 -> "Connect"
                2 -> "NoConnect"
                3 -> "Unknown"
                else -> "null"
            }
            return "Idle(connectionState=$stateName)"
        }
    }
}
