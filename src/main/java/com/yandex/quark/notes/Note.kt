/*
 * Holds one note as an immutable data-class value, so two notes compare equal only when every
 * field, including the hash string, matches.
 */
package com.yandex.quark.notes

import com.yandex.quark.chrono.Time

data class Note(
    val id: NoteId,
    val scheduleId: ScheduleNoteId,

    val title: String?,
    val text: String?,
    val deadline: Time?,
    val isPinned: Boolean,
    val status: Status,
    val createdDateTime: Time?,
    val updatedDateTime: Time?,
    val subtasks: List<Any>,
    val reminders: List<Any>,

    val schedule: NoteSchedule?,

    val hash: String,
) {
    /**
     * The status field is non-nullable, so NONE stands in for no status.
     */
    enum class Status {
        NONE,
        INCOMPLETE,
        COMPLETED,
        EXPIRED,
    }
}
