package com.yandex.iot.cherry.js.dto.onboarding

import com.yandex.iot.js.jsonCoder
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class OnboardingRequestTest {

    @Suppress("UNCHECKED_CAST")
    private val request = OnboardingRequest.Companion.serializer() as kotlinx.serialization.KSerializer<OnboardingRequest>

    @Test
    fun aSatelliteOnboardingRequestFromThePageNamesItsDeviceAndColour() {
        val white = jsonCoder.decodeFromString(request, """{"deviceType":"multidevices.types.cherry","color":"white"}""")
        assertEquals(DeviceType.Cherry, white.deviceType)
        assertEquals(DeviceColor.White, white.deviceColor)

        // Without a colour the device is taken as black.
        assertEquals(DeviceColor.Black, jsonCoder.decodeFromString(request, """{"deviceType":"multidevices.types.cherry"}""").deviceColor)

        @Suppress("UNCHECKED_CAST")
        val status = OnboardingStatus.Companion.serializer() as kotlinx.serialization.KSerializer<OnboardingStatus>
        assertEquals(JsonPrimitive("error"), jsonCoder.encodeToJsonElement(status, OnboardingStatus.Error))
    }
}
