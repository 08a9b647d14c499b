/*
 * Turns notes into scheduled local-notification actions, with one scheduled action per note.
 * Callers use add or update. add skips expired notes and notes without reminders, then schedule
 * builds a dialog URL action timed to the first reminder and passes it to the action scheduler.
 * update cancels the note's existing action first, so both paths rely on deriving the tag the same
 * way from the note id. The scheduler and logger come in through the consumer setters; until set
 * is called, scheduling fails with ActionSchedulerIsNotInitialized.
 */
package com.yandex.quark.notes.sync.internal

import com.yandex.quark.utils.ok
import android.net.Uri


import com.yandex.quark.alice.actions.Action
import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.alice.actions.schedule.Criteria
import com.yandex.quark.alice.actions.schedule.Tag
import com.yandex.quark.alice.actions.schedule.TimeCriterion
import com.yandex.quark.dependencies.ActionSchedulerConsumer
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.logger.DefaultLogger
import com.yandex.quark.logger.Logger
import com.yandex.quark.notes.Note
import com.yandex.quark.notes.NoteReminder
import com.yandex.quark.notes.sync.NotificationSchedulerError
import com.yandex.quark.utils.Result

import org.json.JSONObject

internal class DefaultNotificationScheduler :
    ActionSchedulerConsumer,
    LoggerConsumer {

    internal var actionScheduler: ActionScheduler? = null

    private var logger: Logger = DefaultLogger(1)

    suspend fun schedule(note: Note) = if (actionScheduler == null) {
        Result.Failure(NotificationSchedulerError.ActionSchedulerIsNotInitialized)
    } else {
        // Only the first reminder is used, and first() throws on an empty list, so callers must
        // make sure reminders exist, as add does.
        val reminder = note.reminders.first()
        // The tag pairs the raw id with its hash code; update cancels with the same pair, so both
        // must be built identically.
        val scheduled = actionScheduler?.schedule(
            tag = Tag.DefaultTag(note.id.rawValue, note.id.rawValue.hashCode()),
            actions = listOf(
                Action.UrlAction(
                    url = Uri.parse(
                        "dialog://?directives=[${JSONObject().put(
                            "name",
                            "schedule_local_notification_directive"
                        ).put("payload", JSONObject().put("title", note.title).put("body", note.text).put("deeplink_url", "dialog://"))}]"
                    )
                )
            ),
            criteria = Criteria(
                timeCriterion = TimeCriterion.ExactTime(
                    timeInUtc = (reminder as NoteReminder).triggerTime
                )
            )
        )

        // A null result and a false result both become NotificationSchedulingFailed.
        scheduled?.let {
            if (it) {
                logger.info(
                    TAG,
                    "reminder for note with id:${note.id.rawValue} added"
                )
                ok()
            } else {
                Result.Failure(NotificationSchedulerError.NotificationSchedulingFailed)
            }
        } ?: Result.Failure(NotificationSchedulerError.NotificationSchedulingFailed)
    }

    suspend fun add(note: Note): Result<Unit, NotificationSchedulerError> =
        when {
            // Expired notes get no reminder, and that counts as success.
            note.status == Note.Status.EXPIRED -> {
                logger.info(TAG, "note with id:${note.id.rawValue} expired")
                ok()
            }

            note.reminders.isEmpty() -> {
                logger.info(TAG, "note with id:${note.id.rawValue} has no reminders")
                ok()
            }

            else -> {
                schedule(note)
            }
        }

    suspend fun update(note: Note): Result<Unit, NotificationSchedulerError> {
        // Drop the previously scheduled reminder before scheduling it again
        actionScheduler?.cancel(Tag.DefaultTag(note.id.rawValue, note.id.rawValue.hashCode()))
        // The cancel above runs even when add returns early, so updating an expired note or one
        // with no reminders removes its old reminder and still returns success.
        val result = add(note)
        (result as? Result.Failure<*>)?.error?.let {
            return Result.Failure(NotificationSchedulerError.NotificationUpdateFailed)
        }
        logger.info(
            TAG,
            "reminder for note with id:${note.id.rawValue} updated"
        )
        return ok()
    }

    override fun set(actionScheduler: ActionScheduler) {
        this.actionScheduler = actionScheduler
    }

    override fun setLogger(logger: Logger) {
        this.logger = logger
    }

    private companion object {
        const val TAG = "DefaultNotificationScheduler"
    }
}
