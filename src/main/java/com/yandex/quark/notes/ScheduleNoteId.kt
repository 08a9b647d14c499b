/*
 * Wraps a raw string; equality and hashing follow it, without serialization.
 */
package com.yandex.quark.notes

data class ScheduleNoteId(
    val rawValue: String
)
