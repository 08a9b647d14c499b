/*
 * Holds one stored reminder row; opaque holds parsed JSON and is null when its column is NULL.
 */
package com.yandex.alice.reminders.data

import org.json.JSONObject

data class Reminder(
        val id: Int,

        val guid: String,

        val text: String,

        val time: Long,

        val timezone: String,

        val actionLink: String,

        val origin: String,

        val opaque: JSONObject?
)
