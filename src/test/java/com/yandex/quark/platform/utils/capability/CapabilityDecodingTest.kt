package com.yandex.quark.platform.utils.capability

import com.yandex.quark.utils.Result
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability
import ru.yandex.alice.protos.endpoint.platform.utils.TAnyCapabilityHolder
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability.ECapabilityType

class CapabilityDecodingTest {

    private val truncated = byteArrayOf(0x0A, 0x05).toByteString()

    private fun holder(raw: ByteString, type: ECapabilityType): ByteArray =
        TAnyCapabilityHolder.ADAPTER.encode(TAnyCapabilityHolder(raw, type))

    private fun decode(bytes: ByteArray) =
        bytes.decodeAsCapabilityState(TAliceCapability.ADAPTER, ECapabilityType.AliceCapabilityType)

    @Test
    fun decodesPayloadOfRequestedType() {
        val raw = TAliceCapability.ADAPTER.encodeByteString(TAliceCapability(Parameters = TAliceCapability.TParameters()))
        val result = decode(holder(raw, ECapabilityType.AliceCapabilityType))
        assertNotNull((result as Result.Success<TAliceCapability>).obj.Parameters)
    }

    @Test
    fun otherTypeFailsBeforePayloadIsRead() {
        val result = decode(holder(truncated, ECapabilityType.SpeechModeUiCapabilityType))
        val error = (result as Result.Failure<CapabilityDecodingError>).error
        assertTrue(error is `CapabilityDecodingError$InvalidCapabilityType`)
        assertEquals(
            "Invalid capability type! Expected AliceCapabilityType, but actual SpeechModeUiCapabilityType",
            error.message,
        )
    }

    @Test
    fun undecodableHolderOrPayloadIsInvalidCapability() {
        val badPayload = decode(holder(truncated, ECapabilityType.AliceCapabilityType))
        assertTrue((badPayload as Result.Failure<CapabilityDecodingError>).error is `CapabilityDecodingError$InvalidCapability`)
        val badHolder = decode(truncated.toByteArray())
        assertTrue((badHolder as Result.Failure<CapabilityDecodingError>).error is `CapabilityDecodingError$InvalidCapability`)
    }
}
