package com.yandex.browser.session.tabstates.impl.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import org.chromium.content_public.browser.UserAgentOverrideParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProtoPendingTabStateTest {

    @Suppress("UNCHECKED_CAST")
    private val serializer = ProtoPendingTabState.Companion.serializer() as KSerializer<ProtoPendingTabState>

    @Test
    fun protobufRoundTripKeepsUrlNullsAndUserAgent() {
        val state = ProtoPendingTabState(null, "https://a.test/p", null, UserAgentOverrideParams(2, listOf("X/1")))
        val decoded = ProtoBuf.decodeFromByteArray(serializer, ProtoBuf.encodeToByteArray(serializer, state))
        assertNull(decoded.title)
        assertEquals("https://a.test/p", decoded.url)
        assertNull(decoded.nativeState)
        val userAgent = decoded.getUserAgentOverride()!!
        assertEquals(2, userAgent.baseType)
        assertEquals(listOf("X/1"), userAgent.productComponents)
    }

    @Test(expected = SerializationException::class)
    fun stateWithoutUrlIsRejected() {
        ProtoBuf.decodeFromByteArray(serializer, ByteArray(0))
    }
}
