package com.yandex.alice.reminders

import com.yandex.alice.reminders.data.Reminder
import org.json.JSONArray
import org.json.JSONObject

/** The reminders' part of the device state: the given reminders and the sync state. */
fun createDeviceState(
    reminders: List<Reminder>,
    syncError: Boolean,
): JSONObject =
    JSONObject().apply {
        put(
            "list",
            JSONArray().apply {
                reminders
                    .map { reminder: Reminder ->
                        JSONObject().apply {
                            put("text", reminder.text)
                            put("id", reminder.guid)
                            // Milliseconds become whole seconds as a string, e.g.
                            // 1700000000123 gives "1700000000".
                            put("epoch", reminder.time.div(1000L).toString())
                            put("timezone", reminder.timezone)
                            put("origin", reminder.origin)
                            // opaque is left out when null.
                            reminder.opaque?.let { opaque ->
                                put("opaque", opaque)
                            }
                        }
                    }
                    .forEach { reminderJson: JSONObject ->
                        put(reminderJson)
                    }
            },
        )
        put("sync_state", if (syncError) "Normal" else "NoSync")
    }
