package com.yandex.quark.notes.sync.internal.storage

import androidx.sqlite.SQLiteConnection
import com.yandex.quark.audio.RecordingRunnableLambda0
import com.yandex.quark.impl.QuarkImplLambda1
import com.yandex.quark.notes.sync.internal.storage.converter.NoteScheduleConverter
import com.yandex.quark.notes.sync.internal.storage.converter.RemindersConverter
import com.yandex.quark.notes.sync.internal.storage.converter.SubtasksConverter
import com.yandex.quark.notes.sync.internal.storage.converter.TimeConverter
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1

/**
 * The notes DAO: __db holds the NoteDatabase_Impl and __insertAdapterOfNoteEntity the note insert
 * adapter; each type converter is fetched from the database once and then cached.
 */
internal class NoteDao_Impl(
    @JvmField val __db: Any?,
    @JvmField val __insertAdapterOfNoteEntity: Any?,
) : NoteDao {
    private var __noteScheduleConverter: Any? = null
    private var __remindersConverter: Any? = null
    private var __subtasksConverter: Any? = null
    private var __timeConverter: Any? = null

    @Synchronized
    fun __noteScheduleConverter(): NoteScheduleConverter {
        // A null slot means not fetched yet; after that, the database is not asked again.
        if ((__noteScheduleConverter as NoteScheduleConverter?) == null) {
            __noteScheduleConverter = (__db as NoteDatabase_Impl).getTypeConverter(NoteScheduleConverter::class.java)
        }
        return __noteScheduleConverter as NoteScheduleConverter
    }

    @Synchronized
    fun __remindersConverter(): RemindersConverter {
        if ((__remindersConverter as RemindersConverter?) == null) {
            __remindersConverter = (__db as NoteDatabase_Impl).getTypeConverter(RemindersConverter::class.java)
        }
        return __remindersConverter as RemindersConverter
    }

    @Synchronized
    fun __subtasksConverter(): SubtasksConverter {
        if ((__subtasksConverter as SubtasksConverter?) == null) {
            __subtasksConverter = (__db as NoteDatabase_Impl).getTypeConverter(SubtasksConverter::class.java)
        }
        return __subtasksConverter as SubtasksConverter
    }

    @Synchronized
    fun __timeConverter(): TimeConverter {
        if ((__timeConverter as TimeConverter?) == null) {
            __timeConverter = (__db as NoteDatabase_Impl).getTypeConverter(TimeConverter::class.java)
        }
        return __timeConverter as TimeConverter
    }

    /**
     * The notes DAO's statements. Each runs on the connection the caller's performSuspending hands
     * in, through the first-commit lambda kind that holds its body.
     */
    internal fun insert(connection: SQLiteConnection, entity: NoteEntity) {
        QuarkImplLambda1(2, this, entity).invoke(connection)
    }

    internal fun readNote(connection: SQLiteConnection, id: String?): NoteEntity? =
        QuarkImplLambda1(3, this, id).invoke(connection) as NoteEntity?

    @Suppress("UNCHECKED_CAST")
    internal fun selectAll(connection: SQLiteConnection): List<NoteEntity> =
        RecordingRunnableLambda0(this, 20).invoke(connection) as List<NoteEntity>

    // Deletes the note with this id.
    internal fun consumeNote(connection: SQLiteConnection, id: String?) {
        BaseLogsProviderExternalSyntheticLambda1(id, 11).invoke(connection)
    }
}
