/*
 * Fetches notes from a remote sync endpoint and turns the protobuf replies into domain Note
 * objects. The ARPC client arrives later through setARPCClient. Both request methods suspend in
 * awaitResolving until that has happened, so a client must be injected before any call can finish.
 * getDiff sends each local note's id and hash and lets NotesParser turn the reply into a
 * NotesDiff, while getNotes asks for full notes by id and hands the bytes to parseNotesList. Both
 * send the same fixed header map and fold transport errors into NotesError.Failed, while decode
 * errors in parseNotesList become NotesError.ResponseParseFailed.
 */
package com.yandex.quark.notes.sync.internal

import com.yandex.quark.contracts.internal.arpc.ArpcClient
import com.yandex.quark.contracts.internal.arpc.ArpcClientConsumer
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.logger.DefaultLogger
import com.yandex.quark.logger.Logger
import com.yandex.quark.notes.Note
import com.yandex.quark.notes.NoteId
import com.yandex.quark.notes.NoteReminder
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.NoteSubtask
import com.yandex.quark.notes.ScheduleNoteId
import com.yandex.quark.notes.calendar.internal.ICalParser
import com.yandex.quark.notes.sync.NotesError
import com.yandex.quark.chrono.Time
import com.yandex.bricks.Hooks
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.dependency.Dependency
import com.yandex.quark.utils.dependency.DependencyStatus
import com.yandex.quark.utils.dependency.awaitResolving

import java.text.ParseException

import ru.yandex.alice.protos.api.rpc.notes.notes.ENoteStatus
import ru.yandex.alice.protos.api.rpc.notes.notes.TGetNotesBatchRequest
import ru.yandex.alice.protos.api.rpc.notes.notes.TGetNotesBatchResponse
import ru.yandex.alice.protos.api.rpc.notes.notes.TSyncEntry
import ru.yandex.alice.protos.api.rpc.notes.notes.TSyncNotesRequest

internal class DefaultNotesService: ArpcClientConsumer, LoggerConsumer {
    /**
     * Replaced by setLogger; until then messages go to a DefaultLogger.
     */
    private var logger: Logger = DefaultLogger(1)

    /**
     * Stays unresolved until setARPCClient sets its status, which releases every coroutine waiting
     * in awaitResolving.
     */
    private val arpcClientDependency = Dependency<ArpcClient>()

    override fun setARPCClient(client: ArpcClient) {
        // Calling this again overwrites the status with the new client; requests that have already
        // returned from awaitResolving keep the client they got.
        arpcClientDependency._status.value = DependencyStatus.Initialized(client)
    }

    override fun setLogger(logger: Logger) {
        this.logger = logger
    }

    /**
     * Builds one sync entry per note from its raw id and hash, so an empty list sends a request
     * with no entries.
     */
    suspend fun getDiff(notes: List<Note>): Result<NotesDiff, NotesError> {
        val arpcClient = arpcClientDependency.awaitResolving()
        val diffRequestData = TSyncNotesRequest(
            SyncEntries = notes.map { note ->
                TSyncEntry(
                    NoteId = note.id.rawValue,
                    NoteHash = note.hash
                )
            }
        ).encode()

        // mapSuccess yields a Result nested in a Result; the when below returns the inner one on
        // success and keeps only the message of a transport failure.
        val result = arpcClient.post("SyncNotes", "/gproxy/sync_notes", diffRequestData, syncHeaders)
            .mapSuccess(NotesParser::parseNotesDiff)
        return when (result) {
            is Result.Success -> result.obj
            is Result.Failure -> Result.Failure(NotesError.Failed(result.error.message))
        }
    }

    /**
     * Ids are passed through as given; duplicates or an empty list are not filtered here.
     */
    suspend fun getNotes(noteIds: List<String>): Result<List<Note>, NotesError> {
        val arpcClient = arpcClientDependency.awaitResolving()
        val getNotesRequestData = TGetNotesBatchRequest(noteIds = noteIds).encode()

        // Unwrapped the same way as in getDiff, so parseNotesList's own Failure is returned as is
        // and stays ResponseParseFailed rather than Failed.
        val result = arpcClient.post("GetNotesBatch", "/gproxy/get_notes_batch", getNotesRequestData, syncHeaders)
            .mapSuccess(::parseNotesList)
        return when (result) {
            is Result.Success -> result.obj
            is Result.Failure -> Result.Failure(NotesError.Failed(result.error.message))
        }
    }

    private fun parseNotesList(data: ByteArray): Result<List<Note>, NotesError> {
        // decodeSafely turns a malformed payload into a Failure instead of throwing; malformed
        // entries inside a decoded response are then dropped one by one, so one bad note does not
        // fail the batch.
        val parseResult = Hooks.decodeSafely(TGetNotesBatchResponse.ADAPTER, data)
            .mapSuccess { response ->
                response.notes.mapNotNull { getNotesResponse ->
                    val noteId = getNotesResponse.noteId?.let { NoteId(it) } ?: run {
                        // A note without an id is logged and skipped rather than failing the whole
                        // response.
                        logger.error(LOG_TAG, "Note id is null in response")
                        return@mapNotNull null
                    }

                    val scheduleNoteId = getNotesResponse.sheduleNoteId?.let {
                        ScheduleNoteId(it)
                    } ?: run {
                        logger.error(LOG_TAG, "Schedule note id is null in response")
                        return@mapNotNull null
                    }

                    // A missing hash also drops the note, but without a log entry.
                    val hash = getNotesResponse.noteHash ?: return@mapNotNull null

                    // Parsed before the Note is built because offset reminders below are computed
                    // from it.
                    val deadline = getNotesResponse.deadline?.let(DateParser::parse)

                    Note(
                        id = noteId,
                        scheduleId = scheduleNoteId,
                        title = getNotesResponse.title,
                        text = getNotesResponse.text,
                        deadline = deadline,
                        isPinned = getNotesResponse.pinned ?: false,
                        status = when (getNotesResponse.status) {
                            // An absent status is treated the same as NONE.
                            ENoteStatus.NONE, null -> Note.Status.NONE
                            ENoteStatus.INCOMPLETE -> Note.Status.INCOMPLETE
                            ENoteStatus.COMPLETED -> Note.Status.COMPLETED
                            ENoteStatus.EXPIRED -> Note.Status.EXPIRED
                        },
                        createdDateTime = getNotesResponse.createdDateTime?.let(DateParser::parse),
                        updatedDateTime = getNotesResponse.updatedDateTime?.let(DateParser::parse),
                        subtasks = getNotesResponse.subtasks.mapNotNull { subtask ->
                            subtask.subtaskId?.let { subtaskId ->
                                NoteSubtask(
                                    id = subtaskId,
                                    text = subtask.text,
                                    done = subtask.done
                                )
                            }
                        },
                        reminders = getNotesResponse.reminders.mapNotNull { reminder ->
                            val reminderId = reminder.reminderId ?: return@mapNotNull null
                            // An absolute local time wins over an offset when both are present;
                            // such reminders are marked constant, and one whose local time fails
                            // to parse is dropped.
                            when {
                                reminder.localDateTime != null -> {
                                    val reminderTime = DateParser.parse(reminder.localDateTime) ?: return@mapNotNull null
                                    NoteReminder(
                                        id = reminderId,
                                        time = reminderTime,
                                        isConstant = true
                                    )
                                }
                                reminder.offsetSeconds != null && deadline != null -> {
                                    // The raw offset is subtracted directly from the deadline's
                                    // time value, e.g. a deadline time of 10000 with offsetSeconds
                                    // 600 gives 9400; an offset reminder with no deadline falls to
                                    // else and is dropped.
                                    val reminderTime = Time(deadline.time - reminder.offsetSeconds!!.toLong())
                                    NoteReminder(
                                        id = reminderId,
                                        time = reminderTime,
                                        isConstant = false
                                    )
                                }
                                else -> null
                            }
                        },
                        // Start date part, optionally followed by an "RRULE:" recurrence part
                        schedule = getNotesResponse.schedule?.let { rawSchedule ->
                            try {
                                // All whitespace is stripped first, so line breaks between the
                                // start part and RRULE: do not survive into either piece.
                                val formattedSchedule = rawSchedule.replace(Regex("\\s"), "")
                                val formattedScheduleArray = formattedSchedule.split("RRULE:")
                                // With more than one RRULE: the split has over two pieces, so
                                // recurrence becomes null while the start part is still parsed.
                                val recurrence = if (formattedScheduleArray.size == 2) formattedScheduleArray[1] else null

                                formattedScheduleArray.firstOrNull()?.let { startDateTime ->
                                    val isAllDay = "VALUE=DATE" in startDateTime
                                    val dateTime = if (isAllDay) {
                                        ICalParser.DATE_FORMAT.parse(startDateTime.substringAfter("VALUE=DATE:", ""))?.time
                                    } else {
                                        val dateTimeValue = startDateTime.substringAfter(":", "")
                                        // For a start part like DTSTART;TZID=Zone:Value, the value
                                        // is the text after the first colon and the zone is the
                                        // text between TZID= and the next colon; without TZID= the
                                        // zone is empty.
                                        val dateTimeTimezone = startDateTime.substringAfter("TZID=", "").substringBefore(":")
                                        ICalParser.parseDateWithTimeZone(dateTimeValue, dateTimeTimezone)
                                    }
                                    // A start that parses to null yields no schedule, but the note
                                    // itself is kept.
                                    if (dateTime != null) {
                                        NoteSchedule(
                                            startDate = Time(dateTime),
                                            rRule = recurrence,
                                            isAllDay = isAllDay
                                        )
                                    } else {
                                        null
                                    }
                                }
                            } catch (ex: ParseException) {
                                // A parse failure only drops the schedule; the rest of the note is
                                // still built.
                                null
                            }
                        },
                        hash = hash
                    )
                }.let { notes -> Result.Success(notes) }
            }
        // Only a failure from decodeSafely reaches the Failure branch, carrying its message and
        // cause.
        return when (parseResult) {
            is Result.Success -> parseResult.obj
            is Result.Failure -> Result.Failure(
                NotesError.ResponseParseFailed(parseResult.error.message, parseResult.error.cause)
            )
        }
    }

    private companion object {
        private const val LOG_TAG = "DefaultNotesService"
        /**
         * Sent unchanged with both the sync and the batch requests.
         */
        private val syncHeaders: Map<String, String> = mapOf("x-ya-app-type" to "android")
    }
}
