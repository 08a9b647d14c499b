package com.yandex.quark.notes.sync.internal.storage

/**
 * DAO of the note_to_calendar_event_id_mapping table (SystemCalendarIdMapping rows), handed out
 * by NoteDatabase.systemCalendarIdMappingDao(). No file calls a member on it by this type.
 */
internal interface SystemCalendarIdMappingDao
