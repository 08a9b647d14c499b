/*
 * Checks how a push payload is decoded into Payload using the parser's own Json settings, with the
 * ia object becoming an InApp. Unknown keys, such as other at the top level and new inside ia, are
 * ignored. Only the title and icon URL keys are required, and any missing field takes the InApp
 * default.
 */
package com.yandex.browser.push.inapp.data

import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class InAppPushDataParserTest {

    // As the metrica push handler reads a push's payload.
    private fun parse(payload: String) =
        InAppPushDataParser.json.decodeFromString(InAppPushDataParser.Payload.serializer(), payload)

    @Test
    fun readsTheInAppPartOfAPushPayload() {
        val inApp = parse(
            "{\"ia\":{\"t\":\"Sale\",\"d\":\"Today only\",\"v\":\"99\",\"vd\":-10,\"i\":\"https://example.com/i.png\"," +
                "\"k\":\"alice\",\"pr\":true,\"sd\":5,\"new\":0},\"other\":[1]}").inApp!!

        // The eight recognised short keys fill the InApp constructor's arguments in the order
        // written.
        assertEquals(
            InAppPushDataParser.InApp("Sale", "Today only", "99", -10, "https://example.com/i.png", "alice", true, 5),
            inApp,
        )
    }

    @Test
    fun aPushWithoutInAppOrWithoutTitleOrIcon() {
        // A payload without ia decodes with a null inApp instead of failing.
        assertNull(parse("{\"x\":1}").inApp)
        assertEquals(InAppPushDataParser.InApp("T", iconUrl = "i"), parse("{\"ia\":{\"t\":\"T\",\"i\":\"i\"}}").inApp)
        // If either required key is missing, decoding the whole payload throws
        // SerializationException rather than giving a null inApp.
        assertThrows(SerializationException::class.java) { parse("{\"ia\":{\"t\":\"T\"}}") }
        assertThrows(SerializationException::class.java) { parse("{\"ia\":{\"i\":\"i\"}}") }
    }
}
