/*
 * Checks, under Robolectric, the Moshi adapter of RemindersSyncPayload. It covers the JSON written
 * for a sync action and reading it back. It also covers defaults for absent analytics fields and
 * the refusal of a missing or null frame.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RemindersSyncPayloadJsonAdapterTest {

    // As the reminders sync setting builds its adapter: Moshi finds the generated adapter by name.
    private val adapter = Moshi.Builder().build().adapter(RemindersSyncPayload::class.java)

    @Test
    fun theEnableSyncFrameIsWrittenForTheDirective() {
        val json = adapter.toJson(RemindersSyncPayload(SyncSemanticFrame(Action(ActionValue("EnableSync")))))

        // Keys are snake_case, the action sits inside the frame as enum_value, and analytics,
        // never given to the constructor, is written with its default values.
        assertEquals(
            "{\"typed_semantic_frame\":{\"reminders_sync_semantic_frame\":{\"action\":{\"enum_value\":\"EnableSync\"}}}," +
                "\"analytics\":{\"product_scenario\":\"reminders\",\"origin\":\"Scenario\",\"origin_info\":\"\"," +
                "\"purpose\":\"reminders_sync\"}}",
            json,
        )
        // Reading the written JSON back gives an equal payload.
        assertEquals(RemindersSyncPayload(SyncSemanticFrame(Action(ActionValue("EnableSync")))), adapter.fromJson(json))
    }

    @Test
    fun missingAnalyticsTakeDefaultsAndAMissingFrameIsRefused() {
        // The unknown key x is skipped, and the analytics object may be left out entirely.
        val read = adapter.fromJson(
            "{\"x\":1,\"typed_semantic_frame\":{\"reminders_sync_semantic_frame\":{\"action\":{\"enum_value\":\"Login\"}}}}")!!
        assertEquals("Login", read.semanticFrame.action.value.value)
        // An absent analytics object reads as Analytics with all its defaults.
        assertEquals(Analytics(), read.analytics)

        val partial = adapter.fromJson(
            "{\"typed_semantic_frame\":{\"reminders_sync_semantic_frame\":{\"action\":{\"enum_value\":\"Logout\"}}}," +
                "\"analytics\":{\"origin_info\":\"settings\"}}")!!
        // Within analytics, absent fields take their defaults while a given one is kept.
        assertEquals(Analytics(originInfo = "settings"), partial.analytics)

        // A payload with no frame is refused, and so is one whose frame is an explicit null.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("{\"analytics\":{}}") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("{\"typed_semantic_frame\":null}") }
    }
}
