/*
 * Serializable reminder with its own string id, a trigger time and an all-day flag.
 */
package com.yandex.quark.notes

import com.yandex.quark.chrono.Time
import kotlinx.serialization.Serializable

@Serializable
data class NoteReminder(
    val id: String,
    val triggerTime: Time,
    val isAllDay: Boolean,
)
