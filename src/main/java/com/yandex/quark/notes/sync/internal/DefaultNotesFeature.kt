/*
 * Synchronizes locally stored notes with a server diff and mirrors the result into notification
 * scheduling and the Android system calendar. syncNotes sends every stored note to the service,
 * and handleSyncResponse applies the answer in three stages: deletions, then fetching created and
 * updated notes in batches, then writing them back. Calendar events are keyed by a note's
 * scheduleId, and the schedule-id to event-id mapping kept in the calendar scheduler's
 * VersionVertex decides whether an event is added, updated or deleted. The host injects its
 * dependencies through the consumer setters, and outcomes go to the logger and to metrica.
 */
package com.yandex.quark.notes.sync.internal

import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract
import com.yandex.alice.quark.impl.modules.`AliceQuarkNotesModule$CalendarScheduler`
import com.yandex.onboarding.PopupReset
import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.alice.actions.schedule.Tag
import com.yandex.quark.alice.errors.`Reason$Other`
import com.yandex.quark.analytics.BufferingMetrica
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.analytics.MetricaConsumer
import com.yandex.quark.capability.CapabilityRegistrationEvent
import com.yandex.quark.capability.CapabilityRegistryConsumer
import com.yandex.quark.capability.DefaultCapabilityRegistry
import com.yandex.quark.contracts.QuarkFeature
import com.yandex.quark.contracts.internal.arpc.ArpcClient
import com.yandex.quark.contracts.internal.arpc.ArpcClientConsumer
import com.yandex.quark.dependencies.ActionSchedulerConsumer
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.logger.DefaultLogger
import com.yandex.quark.logger.Logger
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.notes.Note
import com.yandex.quark.notes.calendar.SystemCalendarSchedulerError
import com.yandex.quark.notes.calendar.storage.SystemCalendarIdMapping
import com.yandex.quark.notes.sync.NotesError
import com.yandex.quark.notes.sync.NotificationSchedulerError
import com.yandex.quark.notes.sync.internal.analytics.SyncNotesStarted
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result
import com.yandex.xplat.xflags.VersionVertex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import ru.yandex.alice.protos.api.rpc.notes.notes.TSyncNotesResponse

/**
 * Both schedulers are nullable, and each is used only through a null-safe call, so a missing
 * scheduler skips its notification or calendar step without failing the sync.
 */
internal class DefaultNotesFeature(
    context: Context,
    private val systemCalendarScheduler: `AliceQuarkNotesModule$CalendarScheduler`?,
    private val scheduler: DefaultNotificationScheduler?,
) : QuarkFeature,
    CapabilityRegistryConsumer,
    ActionSchedulerConsumer,
    ArpcClientConsumer,
    LoggerConsumer,
    MetricaConsumer {

    /**
     * Holds the local notes: getAll feeds the diff request, delete returns the removed note or
     * null, and add stores both created and updated notes.
     */
    private val storage: PopupReset = PopupReset(context, 24)
    private val service: DefaultNotesService = DefaultNotesService()
    private var syncJob: Job? = null

    private val metrica = BufferingMetrica()
    /**
     * Used until setLogger replaces it, which also passes the new logger to the notification
     * scheduler.
     */
    private var logger: Logger = DefaultLogger(1)

    private val capability = NotesCapability(this)

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun setCapabilityRegistry(capabilityRegistry: DefaultCapabilityRegistry) {
        // On success the result carries a Disposable that can later undo the registration.
        val registrationResult = capabilityRegistry.native_.registerCapability(capability)

        // The Registered event goes out only on success, and only if the registry has an event
        // consumer.
        if (registrationResult is Result.Success) {
            capabilityRegistry.capabilityRegistrationEventConsumer
                ?.consumeCapabilityRegistrationEvent(CapabilityRegistrationEvent.Registered(capability))
        }

        // On failure, the registry error is wrapped as InternalClientError with `Reason$Other`.INSTANCE and
        // only logged, not thrown to the caller.
        val unsetResult: Result<() -> Unit, QuarkError> = when (registrationResult) {
            is Result.Success -> {
                val disposable = registrationResult.obj
                // The closure captures the registry and disposable, so unregistering disposes the
                // registration and then emits Unregistered with the capability id.
                Result.Success(
                    {
                        unsetCapabilityRegistry(capabilityRegistry, disposable)
                    },
                )
            }
            is Result.Failure -> {
                Result.Failure(
                    QuarkError.InternalClientError(
                        `Reason$Other`.INSTANCE,
                        registrationResult.error.message,
                    ),
                )
            }
        }

        // Registration outcome is only logged, so setCapabilityRegistry never throws or returns an
        // error to its caller.
        when (unsetResult) {
            is Result.Failure ->
                logger.error(TAG, "Failed to register capability (${unsetResult.error.message})")
            is Result.Success ->
                logger.info(TAG, "Success register capability")
        }
    }

    private fun unsetCapabilityRegistry(capabilityRegistry: DefaultCapabilityRegistry, disposable: Disposable) {
        // Dispose runs before the Unregistered event, so listeners are told only after the
        // registration is gone.
        disposable.dispose()
        capabilityRegistry.capabilityRegistrationEventConsumer
            ?.consumeCapabilityRegistrationEvent(CapabilityRegistrationEvent.Unregistered(capability.id))
    }

    override fun setLogger(logger: Logger) {
        // The scheduler gets the logger only if it implements LoggerConsumer; otherwise the safe
        // cast yields null and nothing happens.
        this.logger = logger
        (scheduler as? LoggerConsumer)?.setLogger(logger)
    }

    /**
     * The notification scheduler's actionScheduler is later used to cancel actions for deleted
     * notes, so this must be set before a sync can cancel anything.
     */
    override fun set(actionScheduler: ActionScheduler) {
        (scheduler as? ActionSchedulerConsumer)?.set(actionScheduler)
    }

    override fun setARPCClient(client: ArpcClient) {
        // The service gets its ARPC client only through this call.
        service.setARPCClient(client)
    }

    override fun setMetrica(metrica: Metrica) {
        this.metrica.initialize(metrica)
    }

    internal suspend fun syncNotes(): Result<Unit, NotesError> {
        // The whole local store is sent, so the server's diff is computed against everything this
        // device holds.
        val notes = storage.getAll()

        val serverResult = service.getDiff(notes)

        val response = when (serverResult) {
            is Result.Failure -> {
                metrica.sendEvent(
                    ErrorLog(
                        "sync_notes_failed",
                        mapOf("message" to serverResult.error.toString()),
                    ),
                )
                // A failed diff request stops the sync before any local note, notification or
                // calendar event is touched.
                return handleError(serverResult.error)
            }
            is Result.Success -> serverResult.obj
        }

        // Sizes of the three diff lists are reported; for example 2 created, 1 updated and 0
        // deleted give to_create_size 2, to_update_size 1 and to_delete_size 0.
        metrica.sendEvent(
            ErrorLog(
                "sync_notes_success",
                mapOf(
                    "to_create_size" to response.notesToCreate.size,
                    "to_update_size" to response.notesToUpdate.size,
                    "to_delete_size" to response.noteIdsToDelete.size,
                ),
            ),
        )

        return handleSyncResponse(response)
    }

    /**
     * Returns the same error wrapped in a Failure, so callers can log and return in one step;
     * ResponseParseFailed is logged with its cause.
     */
    private fun handleError(error: NotesError): Result<Unit, NotesError> {
        when (error) {
            is NotesError.Failed -> logger.error(TAG, error.message)
            is NotesError.ResponseParseFailed -> logger.error(TAG, error.message, error.cause)
        }
        return Result.Failure(error)
    }

    private suspend fun handleSyncResponse(responseData: TSyncNotesResponse): Result<Unit, NotesError> {
        // Updated ids come before created ids, and both are fetched the same way because the diff
        // carries only ids, not note bodies.
        val toUpdate = responseData.notesToUpdate + responseData.notesToCreate
        val noteIds = toUpdate.map { it.noteId }

        // Calendar - delete

        val noteIdsToDelete = responseData
            .noteIdsToDelete
            .mapNotNull { noteId ->
                storage.delete(noteId)?.also { note ->
                    scheduler?.actionScheduler?.cancel(
                        Tag.DefaultTag(note.id.rawValue, note.id.rawValue.hashCode()),
                    )
                }
            }

        // Deleted notes that share a scheduleId share one calendar event, so only the first of
        // each group is deleted from the calendar; for example notes a and b with s1 and c with s2
        // give two calendar deletions.
        noteIdsToDelete.groupBy { it.scheduleId }.values

            .forEach {
                val note = it.first()
                // Calendar failures are logged and reported but never fail the sync.
                systemCalendarScheduler?.let { calendarScheduler ->
                    val result = deleteCalendarNote(calendarScheduler, note)
                    if (result is Result.Failure) {
                        logger.error(TAG, result.error.message)
                    }
                    reportCalendarEvent(result, DELETE)
                }
            }

        // Fetch

        if (noteIds.isEmpty()) {
            // Deletions are already applied here, so a diff with only deletions succeeds without
            // any fetch.
            return Result.Success(Unit)
        }

        // Ids are fetched 100 at a time; 250 ids make three calls of 100, 100 and 50. The return
        // inside the inline map leaves handleSyncResponse at the first failed batch, so notes from
        // earlier batches are not stored while the deletions above stay applied.
        val notes = noteIds.chunked(100).map { ids ->
            when (val result = service.getNotes(ids)) {
                is Result.Failure -> {
                    metrica.sendEvent(
                        ErrorLog(
                            "sync_notes_failed",
                            mapOf(
                                "note_ids" to ids,
                                "message" to result.error.toString(),
                            ),
                        ),
                    )
                    return handleError(result.error)
                }
                is Result.Success -> result.obj
            }
        }.flatten() // TODO repalce with flatmap

        // Scheduler and calendar - update

        val createdNoteIds = responseData.notesToCreate.map { it.noteId }.toSet()
        // Both branches store the note the same way; membership in the created set only decides
        // whether the notification scheduler adds or updates it, and which analytics operation is
        // reported.
        notes.forEach { note ->
            if (note.id.rawValue in createdNoteIds) {
                storage.add(note)
                // A null scheduler skips notification scheduling, and a null result from the
                // scheduler reports nothing.
                scheduler?.let { scheduler ->
                    reportSchedulerEvent(scheduler.add(note), ADD)
                }
            } else {
                storage.add(note)
                scheduler?.let { scheduler ->
                    reportSchedulerEvent(scheduler.update(note), UPDATE)
                }
            }
        }

        // Calendar - add or update

        systemCalendarScheduler?.let { calendarScheduler ->
            notes.groupBy { it.scheduleId }.forEach { (scheduleId, scheduleIdNotes) ->
                if ((calendarScheduler.type as VersionVertex).get(scheduleId.rawValue) != null) { // update
                    // An existing mapping for the scheduleId means an event already exists, so the
                    // first note of the group rewrites it instead of creating a duplicate.
                    val note = scheduleIdNotes.first()
                    val result = updateCalendarNote(calendarScheduler, note)
                    if (result is Result.Failure) {
                        logger.error(TAG, result.error.message)
                    }
                    reportCalendarEvent(result, UPDATE)
                } else { // add
                    // With no mapping yet, one new event is created per scheduleId and the first
                    // note of the group supplies its values.
                    val note = scheduleIdNotes.first()
                    val result = addCalendarNote(calendarScheduler, note)
                    if (result is Result.Failure) {
                        logger.error(TAG, result.error.message)
                    }
                    reportCalendarEvent(result, ADD)
                }
            }
        }

        // Success is returned even when individual scheduler or calendar operations failed, since
        // those outcomes only go to logs and metrica.
        return Result.Success(Unit)
    }

    // Removes the note's event from the system calendar along with its stored id mapping.
    private fun deleteCalendarNote(
        calendarScheduler: `AliceQuarkNotesModule$CalendarScheduler`,
        note: Note,
    ): Result<Unit, SystemCalendarSchedulerError> {
        // Without a stored mapping there is no event id to delete, so the method fails with
        // MappingStorageError and removes nothing.
        val mappingStorage = calendarScheduler.type as VersionVertex
        val mapping = mappingStorage.get(note.scheduleId.rawValue)
            ?: return Result.Failure(SystemCalendarSchedulerError.MappingStorageError)
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, mapping.systemCalendarId)
        return try {
            (calendarScheduler.value as Context).contentResolver.delete(uri, null, null)
            // The mapping is removed only after the provider delete returns without throwing, so a
            // failed delete keeps the mapping for a later attempt.
            mappingStorage.delete(note.scheduleId.rawValue)
            Result.Success(Unit)
        } catch (e: SecurityException) {
            // SecurityException is caught first so a missing calendar permission is reported
            // separately from other provider errors.
            Result.Failure(SystemCalendarSchedulerError.PermissionNotGranted)
        } catch (e: Exception) {
            Result.Failure(SystemCalendarSchedulerError.SystemApiErrorSystem(e.message ?: "Unknown error"))
        }
    }

    // Rewrites the already mapped system calendar event with the note's current values.
    private fun updateCalendarNote(
        calendarScheduler: `AliceQuarkNotesModule$CalendarScheduler`,
        note: Note,
    ): Result<Unit, SystemCalendarSchedulerError> {
        // Update needs an existing mapping; the event id it holds is reused and the mapping itself
        // is left unchanged.
        val mapping = (calendarScheduler.type as VersionVertex).get(note.scheduleId.rawValue)
            ?: return Result.Failure(SystemCalendarSchedulerError.MappingStorageError)
        // Failure to build the content values is passed on unchanged, before any provider call.
        val values = when (val valuesResult = calendarScheduler.makeContentNoteValues(note)) {
            is Result.Success -> valuesResult.obj
            is Result.Failure -> return Result.Failure(valuesResult.error)
        }
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, mapping.systemCalendarId)
        return try {
            (calendarScheduler.value as Context).contentResolver.update(uri, values, null, null)
            Result.Success(Unit)
        } catch (e: SecurityException) {
            Result.Failure(SystemCalendarSchedulerError.PermissionNotGranted)
        } catch (e: Exception) {
            Result.Failure(SystemCalendarSchedulerError.SystemApiErrorSystem(e.message ?: "Unknown error"))
        }
    }

    // Creates a system calendar event for the note and stores the schedule id to event id mapping.
    private fun addCalendarNote(
        calendarScheduler: `AliceQuarkNotesModule$CalendarScheduler`,
        note: Note,
    ): Result<Unit, SystemCalendarSchedulerError> {
        val values = when (val valuesResult = calendarScheduler.makeContentNoteValues(note)) {
            is Result.Success -> valuesResult.obj
            is Result.Failure -> return Result.Failure(valuesResult.error)
        }
        return try {
            // The insert returns the new event's URI, whose last path segment is the event id; a
            // null URI or segment ends with a failure and no mapping is stored.
            val lastPathSegment = (calendarScheduler.value as Context).contentResolver
                .insert(CalendarContract.Events.CONTENT_URI, values)
                ?.lastPathSegment
                ?: return Result.Failure(
                    SystemCalendarSchedulerError.SystemApiErrorSystem("Event in calendar was not created"),
                )
            // A segment that is not a number throws here and is turned into SystemApiErrorSystem
            // by the generic catch.
            val eventId = lastPathSegment.toLong()
            // Reminders are applied, then the mapping is stored so the next sync takes the update
            // branch for this scheduleId.
            calendarScheduler.applyCalendarReminderSettingsForNote(eventId)
            (calendarScheduler.type as VersionVertex).add(SystemCalendarIdMapping(note.scheduleId.rawValue, eventId))
            Result.Success(Unit)
        } catch (e: SecurityException) {
            Result.Failure(SystemCalendarSchedulerError.PermissionNotGranted)
        } catch (e: Exception) {
            Result.Failure(SystemCalendarSchedulerError.SystemApiErrorSystem(e.message ?: "Unknown error"))
        }
    }

    /**
     * Event names combine the operation and outcome, such as add_note_scheduler_success or
     * update_note_scheduler_failed with the error message; a null result sends nothing.
     */
    private fun reportSchedulerEvent(result: Result<*, NotificationSchedulerError>?, operation: Int) {
        when (result) {
            is Result.Success -> metrica.sendEvent(SyncNotesStarted("${operation.toOperationAnalyticsName()}_note_scheduler_success", null))
            is Result.Failure -> metrica.sendEvent(ErrorLog("${operation.toOperationAnalyticsName()}_note_scheduler_failed", mapOf("message" to result.error.message)))
            null -> {}
        }
    }

    /**
     * Same naming as the scheduler report with calendar in the name; a failed deletion reports
     * delete_note_calendar_failed.
     */
    private fun reportCalendarEvent(result: Result<*, SystemCalendarSchedulerError>?, operation: Int) {
        when (result) {
            is Result.Success -> metrica.sendEvent(SyncNotesStarted("${operation.toOperationAnalyticsName()}_note_calendar_success", null))
            is Result.Failure -> metrica.sendEvent(ErrorLog("${operation.toOperationAnalyticsName()}_note_calendar_failed", mapOf("message" to result.error.message)))
            null -> {}
        }
    }

    /**
     * Any code other than ADD, UPDATE or DELETE maps to an empty string, which would produce names
     * such as _note_calendar_success.
     */
    private fun Int.toOperationAnalyticsName(): String {
        return when (this) {
            ADD -> ADD_OPERATION_ANALYTICS_NAME
            UPDATE -> UPDATE_OPERATION_ANALYTICS_NAME
            DELETE -> DELETE_OPERATION_ANALYTICS_NAME
            else -> ""
        }
    }

    companion object {
        private const val TAG = "DefaultNotesFeature"

        /**
         * These operation codes are used only to choose the analytics name prefix.
         */
        private const val ADD = 1
        private const val UPDATE = 2
        private const val DELETE = 3

        private const val ADD_OPERATION_ANALYTICS_NAME = "add"
        private const val UPDATE_OPERATION_ANALYTICS_NAME = "update"
        private const val DELETE_OPERATION_ANALYTICS_NAME = "delete"
    }
}
