/*
 * Holds one stored note: its ids, text, timing fields, pin and status flags, subtasks, reminders,
 * schedule and a hash string.
 */
package com.yandex.quark.notes.sync.internal.storage

import com.yandex.alice.reminders.data.Reminder
import com.yandex.quark.chrono.Time
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.NoteSubtask

/**
 * A nullable title, text or time lets a note lack that field; status uses NoteStatusEntity, the
 * type add checks for DEL.
 */
internal data class NoteEntity(
    val id: String,
    val scheduleId: String,
    val title: String?,
    val text: String?,
    val deadline: Time?,
    val pinned: Boolean,
    val status: NoteStatusEntity,
    val createdDateTime: Time?,
    val updatedDateTime: Time?,
    val subtasks: List<NoteSubtask>,
    val reminders: List<Reminder>,
    val schedule: NoteSchedule?,
    val hash: String
)
