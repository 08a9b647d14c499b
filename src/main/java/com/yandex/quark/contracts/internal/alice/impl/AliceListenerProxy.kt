/*
 * Wraps an AliceListener and passes each event on unchanged, except Busy states. For those it
 * substitutes the voice mode read from a shared holder at the moment the event arrives. Equality
 * follows the wrapped listener.
 */
package com.yandex.quark.contracts.internal.alice.impl

import com.yandex.quark.alice.AliceCapabilityState
import com.yandex.quark.alice.AliceListener
import com.yandex.quark.alice.AliceResponse
import com.yandex.quark.alice.AliceState
import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.utils.Const

internal class AliceListenerProxy(
    private val original: AliceListener,
    // Voice mode of the last request session, put into BUSY states
    private val lastKnownRequestSessionVoiceMode: Const<*>,
) : AliceListener {

    override fun onAliceStateChanged(state: AliceState) {
        when (state) {
            is AliceState.Busy -> {
                // The holder is read on each Busy event, so the latest stored value is used; the
                // cast throws ClassCastException if the holder doesn't contain a VoiceMode.
                val voiceMode = lastKnownRequestSessionVoiceMode.getter.invoke() as VoiceMode
                val modeFixedState = AliceState.Busy(
                    voiceMode = voiceMode
                )
                original.onAliceStateChanged(modeFixedState)
            }

            is AliceState.Listening,
            is AliceState.Speaking,
            is AliceState.Idle,
            is AliceState.None,
            is AliceState.Shazam,
                -> original.onAliceStateChanged(state)
        }
    }

    override fun onAliceResponse(response: AliceResponse) {
        original.onAliceResponse(response)
    }

    override fun onAliceError(error: QuarkError) {
        original.onAliceError(error)
    }

    override fun onAliceCapabilityStateChanged(componentState: AliceCapabilityState) {
        original.onAliceCapabilityStateChanged(componentState)
    }

    /**
     * Equality and hash follow the wrapped listener, so two proxies around the same listener match
     * each other in set or list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AliceListenerProxy) return false

        return original == other.original
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }
}
