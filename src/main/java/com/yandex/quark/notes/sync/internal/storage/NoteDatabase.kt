/*
 * Room database that hands out the note DAO and the system calendar id mapping DAO.
 */
package com.yandex.quark.notes.sync.internal.storage

import androidx.room.RoomDatabase

internal abstract class NoteDatabase : RoomDatabase() {

    abstract fun notesDao(): NoteDao

    abstract fun systemCalendarIdMappingDao(): SystemCalendarIdMappingDao
}
