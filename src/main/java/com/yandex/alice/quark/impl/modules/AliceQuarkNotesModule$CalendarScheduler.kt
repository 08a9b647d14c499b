package com.yandex.alice.quark.impl.modules

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract
import com.yandex.quark.chrono.Time
import com.yandex.quark.notes.Note
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.calendar.SystemCalendarSchedulerError
import com.yandex.quark.utils.Result
import java.util.TimeZone

/**
 * The notes module's system calendar scheduler: value is the application context, type the
 * note-to-event id mapping storage (VersionVertex). Moved, bodies unchanged, out of the merged
 * com.yandex.div.DivSizeTrait (kind 29, created only by AliceQuarkNotesModule$ModuleInitializer).
 */
class `AliceQuarkNotesModule$CalendarScheduler`(
    @JvmField val value: Any?,
    @JvmField var type: Any?,
) {

    fun applyCalendarReminderSettingsForNote(eventId: Long) {
        val noteReminderEvent = ContentValues()
        noteReminderEvent.put("minutes", 0)
        noteReminderEvent.put("event_id", eventId)
        noteReminderEvent.put("method", 1)
        (value as Context).getContentResolver()
            .insert(CalendarContract.Reminders.CONTENT_URI, noteReminderEvent)
    }

    fun makeContentNoteValues(note: Note): Result<ContentValues, SystemCalendarSchedulerError> {
        val calendarIdResult: Result<Long, SystemCalendarSchedulerError> = run {
            val cursor: Cursor? = try {
                (value as Context).getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    arrayOf("_id", "visible"),
                    "visible = 1\nAND calendar_access_level\n>= 500",
                    null,
                    "_id ASC"
                )
            } catch (se: SecurityException) {
                return@run Result.Failure(SystemCalendarSchedulerError.PermissionNotGranted)
            }
            val calendar: Result<Long, SystemCalendarSchedulerError> =
                if (cursor != null && cursor.moveToFirst()) {
                    Result.Success(cursor.getLong(0))
                } else {
                    Result.Failure(SystemCalendarSchedulerError.NoCalendarFound)
                }
            cursor?.close()
            calendar
        }
        return when (calendarIdResult) {
            is Result.Success -> {
                val calendarId: Long = (calendarIdResult.obj as Number).toLong()
                val noteSchedule: NoteSchedule? = note.schedule
                if (noteSchedule != null) {
                    val startDate: Time? = noteSchedule.startDate
                    if (startDate != null) {
                        val millis: Long =
                            startDate.timeUnit.toMillis(startDate.time)
                        val noteEvent = ContentValues()
                        noteEvent.put("calendar_id", calendarId)
                        noteEvent.put("title", note.title)
                        noteEvent.put("description", note.text)
                        noteEvent.put("dtstart", millis)
                        noteEvent.put("duration", "PT30M")
                        noteEvent.put("eventTimezone", TimeZone.getDefault().getID())
                        noteEvent.put("hasAlarm", true)
                        noteEvent.put("allDay", noteSchedule.isAllDay)
                        val rRule = noteSchedule.rRule
                        if (rRule != null) {
                            noteEvent.put("rrule", rRule)
                        } else {
                            noteEvent.putNull("rrule")
                        }
                        return Result.Success(noteEvent)
                    }
                }
                Result.Failure(SystemCalendarSchedulerError.NoDTStart)
            }
            is Result.Failure -> Result.Failure(calendarIdResult.error as SystemCalendarSchedulerError)
        }
    }
}
