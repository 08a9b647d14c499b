/*
 * Decodes smart-home backend bodies with GlagolJson into SmartHomeResult and checks which parts
 * are optional. Keys such as extra do not stop decoding, a device with quasar_info is a quasar
 * device, and stereo pair roles map to StereoPairRole. The error code is read from code, and a
 * missing stereopairs list defaults to empty. A missing request_id, a quasar_info without platform
 * or an unknown role makes decoding throw SerializationException.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.quasar.glagol.json.GlagolJson

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SmartHomeResultTest {

    // Decoded as the backend device grabber decodes the smart-home body.
    private fun decode(body: String) = GlagolJson.decodeFromString(SmartHomeResult.serializer(), body)

    @Test
    fun theAccountsSmartHomeListsItsSpeakersAndStereoPairs() {
        val result = decode(
            """{"status":"ok","request_id":"r1","households":[],
               "devices":[
                 {"id":"s1","name":"Kitchen","quasar_info":{"device_id":"d1","platform":"station","extra":1},"is_introduced":true},
                 {"id":"s2","name":"Lamp","type":"light"}],
               "stereopairs":[{"devices":[{"id":"s1","role":"leader"},{"id":"s3","role":"follower"}]}]}"""
        )

        assertEquals("r1", result.requestId)
        assertNull(result.errorCode)
        // Destructuring follows the devices' JSON order: the speaker, then the lamp.
        val (speaker, lamp) = result.devices
        // The speaker has quasar_info and is a quasar device; the lamp has none and is not.
        assertTrue(speaker.isQuasarDevice)
        assertEquals("d1", speaker.quasarInfo!!.deviceId)
        assertEquals(true, speaker.isIntroduced)
        assertFalse(lamp.isQuasarDevice)
        assertEquals(
            listOf(StereoPairRole.LEADER, StereoPairRole.FOLLOWER),
            result.stereopairs.single().devices.map { it.role },
        )
    }

    @Test
    fun optionalPartsDefaultAndRequiredOnesFail() {
        // There is no stereopairs key, so the list defaults to empty, and code fills errorCode.
        val bare = decode("""{"status":"error","code":"UNAUTHORIZED","request_id":"r2","devices":[]}""")
        assertEquals("UNAUTHORIZED", bare.errorCode)
        assertEquals(emptyList<StereoPair>(), bare.stereopairs)

        // Each body lacks one required part: request_id, the platform in quasar_info, or a known
        // role, as chief is not one.
        for (body in listOf(
            """{"status":"ok","devices":[]}""",
            """{"status":"ok","request_id":"r","devices":[{"id":"s","name":"n","quasar_info":{"device_id":"d"}}]}""",
            """{"status":"ok","request_id":"r","devices":[],"stereopairs":[{"devices":[{"id":"s","role":"chief"}]}]}""",
        )) {
            try {
                decode(body)
                // Reached only if decoding did not throw.
                fail("decoded a body that lacks a required part: $body")
            } catch (expected: SerializationException) {
            }
        }
    }
}
