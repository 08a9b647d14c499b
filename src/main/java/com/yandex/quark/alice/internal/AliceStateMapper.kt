/*
 * Converts a protobuf Alice state message into the API AliceState, one API variant per state type.
 * The only state kept between calls is neverConnectedBefore, so the IDLE result depends on earlier
 * calls. toApiAliceState is synchronized on the mapper instance, so concurrent calls do not
 * interleave their read and write of that flag.
 */
package com.yandex.quark.alice.internal

import com.yandex.quark.alice.config.`VoiceMode$Voice`
import com.yandex.quark.alice.AliceState
import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quasar.protobuf.quark.AliceState as QuasarAliceState
import com.yandex.quasar.protobuf.quark.AliceState.State as QuasarAliceStateType

/**
 * API AliceState maker
 */
class AliceStateMapper {

    /**
     * Stays true until a connected idle state has been received
     */
    var neverConnectedBefore = true

    @Synchronized
    fun toApiAliceState(state: QuasarAliceState): AliceState {
        // The when covers every enum constant plus null, so a new state type in the enum needs its
        // own branch here before this compiles.
        return when (state.state) {
            QuasarAliceStateType.SHAZAM -> AliceState.Shazam
            QuasarAliceStateType.LISTENING -> AliceState.Listening(
                state.recognized_phrase.orEmpty(),
            )

            QuasarAliceStateType.SPEAKING -> AliceState.Speaking()

            QuasarAliceStateType.BUSY -> AliceState.Busy(
                `VoiceMode$Voice`.INSTANCE,
            )

            QuasarAliceStateType.IDLE -> {
                // Only a true is_connected counts as connected; false and null both fall through.
                // Example: IDLE with is_connected null before any connected IDLE gives Idle(3),
                // and after one connected IDLE the same message gives Idle(2).
                val connectionState = if (state.is_connected == true) {
                    neverConnectedBefore = false
                    1 // Connect
                } else if (neverConnectedBefore) {
                    3 // Unknown
                } else {
                    2 // NoConnect
                }

                AliceState.Idle(connectionState)
            }

            QuasarAliceStateType.NONE -> AliceState.None

            // A missing state maps to None, the same as NONE.
            null -> AliceState.None
        }
    }
}
