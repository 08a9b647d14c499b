/*
 * Checks the Moshi adapter for ChatAdditionalData, built from a plain Moshi.Builder with no added
 * adapters. One test decodes a full object and encodes it back to the identical string, which pins
 * the output's key order and spacing. The other test covers unknown, missing, null and repeated
 * keys.
 */
package com.yandex.feedback.storage.api

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ChatAdditionalDataJsonAdapterTest {

    // Built as the feedback form launcher builds it.
    private val adapter = Moshi.Builder().build().adapter(ChatAdditionalData::class.java)

    @Test
    fun theChatInfoOfAFeedbackFormIsReadFromTheChatsJson() {
        val json = "{\"text\":\"hi\",\"dialogId\":\"d1\",\"lastMessageReqid\":\"r9\",\"rn\":\"2\",\"yp\":\"y\"," +
            "\"reqid\":\"q\",\"classifierId\":\"c\",\"isTree\":\"1\"}"

        val data = adapter.fromJson(json)!!

        assertEquals(ChatAdditionalData("hi", "d1", "r9", "2", "y", "q", "c", "1"), data)
        // Exact string equality means toJson writes all eight keys in this order, with no spaces.
        assertEquals(json, adapter.toJson(data))
    }

    @Test
    fun unknownKeysAreSkippedMissingOnesAreNullAndTheLastRepeatWins() {
        val data = adapter.fromJson("{\"extra\":{\"a\":[1]},\"dialogId\":\"old\",\"isTree\":null,\"dialogId\":\"new\"}")

        // The nested unknown object is skipped whole, an explicit null and a missing key both
        // become null, and the second dialogId replaces the first.
        assertEquals(ChatAdditionalData(null, "new", null, null, null, null, null, null), data)
    }
}
