package com.yandex.quark.notes.calendar.storage

/**
 * As a data class, two mappings are equal only when both ids match.
 */
data class SystemCalendarIdMapping(
    val scheduleNoteId: String,
    val systemCalendarId: Long   // ID в системном календаре
)
