/*
 * Checks how AliceStateMapper turns the native Quasar state message into the public AliceState.
 * nativeState sets only the state, the phrase and the connected flag, then runs the message
 * through the Wire adapter's encode and decode, so the mapper sees a decoded message. The mapper
 * keeps state between calls: whether a connected idle has been seen decides what a later
 * unconnected idle maps to.
 */
package com.yandex.quark.alice.internal

import com.yandex.quark.alice.AliceState
import com.yandex.quasar.protobuf.quark.AliceState as QuasarAliceState
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AliceStateMapperTest {

    // As QuarkNativeImpl builds the mapper.
    private val mapper = AliceStateMapper().apply { neverConnectedBefore = true }

    // As JniAliceCapability reads it: the native side hands over the encoded message.
    private fun nativeState(state: QuasarAliceState.State?, phrase: String? = null, connected: Boolean? = null) =
        QuasarAliceState.ADAPTER.decode(
            QuasarAliceState.ADAPTER.encode(
                QuasarAliceState(state, phrase, null, null, null, null, null, null, null, null, connected, null, null, ByteString.EMPTY)
            )
        )

    @Test
    fun theRecognisedPhraseIsHandedOnWhileListening() {
        // While listening, the phrase is passed on unchanged and the dialog counts as active.
        val listening = mapper.toApiAliceState(nativeState(QuasarAliceState.State.LISTENING, "погода"))
        assertEquals("погода", (listening as AliceState.Listening).recognizedPhrase)
        assertTrue(listening.isDialogActive)
        // A message with no state at all maps to None.
        assertEquals(AliceState.None, mapper.toApiAliceState(nativeState(null)))
    }

    @Test
    fun idleIsUnknownUntilTheFirstConnectionAndThenNoConnect() {
        // With neverConnectedBefore set, an idle with the connected flag missing or false gives
        // Idle(3).
        assertEquals(AliceState.Idle(3), mapper.toApiAliceState(nativeState(QuasarAliceState.State.IDLE)))
        assertEquals(AliceState.Idle(3), mapper.toApiAliceState(nativeState(QuasarAliceState.State.IDLE, connected = false)))
        // The first connected idle changes what the mapper remembers, which changes its answer for
        // the same inputs below.
        val connected = mapper.toApiAliceState(nativeState(QuasarAliceState.State.IDLE, connected = true))
        assertEquals(AliceState.Idle(1), connected)
        assertFalse(connected.isDialogActive)
        // Once a connection has been seen, the same unconnected inputs give Idle(2) instead of
        // Idle(3), so the order of the calls in this test matters.
        assertEquals(AliceState.Idle(2), mapper.toApiAliceState(nativeState(QuasarAliceState.State.IDLE, connected = false)))
        assertEquals(AliceState.Idle(2), mapper.toApiAliceState(nativeState(QuasarAliceState.State.IDLE)))
    }
}
