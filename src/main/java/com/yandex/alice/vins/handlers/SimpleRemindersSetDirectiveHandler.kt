/*
 * Builds a Reminder from a reminder-set directive payload, stores it on the IO dispatcher, and on
 * success runs the payload's on_result directives on the main thread. The stored deep link replays
 * on_shoot_frame in a voice dialog session and never carries a full_alice parameter. The directive
 * performer is optional, so follow-up directives can be dropped.
 */
package com.yandex.alice.vins.handlers

import android.net.Uri
import androidx.camera.core.LoggerApp
import ru.yandex.searchplugin.dialog.`AliceLib$RemindersDeepLinksWrapper`
import com.evraro.cookies.wrapToArray
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.reminders.data.Reminder
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.android.common.logger.Log
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class SimpleRemindersSetDirectiveHandler(
    private val logger: AliceDialogLogger,
    private val remindersFacade: RemindersController,
    private val directiveParser: VinsDirectivesParser,
    private val dialogScope: CoroutineScope,
    private val deepLinksWrapper: `AliceLib$RemindersDeepLinksWrapper`,
    private val directivePerformer: Optional<VinsDirectivePerformer>,
) : VinsDirectiveHandler(VinsDirectiveKind.REMINDERS_SET) {

    /**
     * A null payload is logged by kind name and ignored.
     */
    override fun handle(directive: VinsDirective) {
        val payload = directive.mPayload
        if (payload == null) {
            logger.logDirectiveError(directiveKind.name, "Payload should be present")
            return
        }
        if (Log.isEnabled()) {
            payload.toString()
        }

        // Parsing a required field (id, text, epoch or on_shoot_frame) fails on a missing key or a
        // non-numeric epoch. The exception is logged and the directive is abandoned before any
        // coroutine starts. Epoch is converted from seconds to milliseconds.
        val reminder = try {
            Reminder(
                0,
                payload.getString("id"),
                payload.getString("text"),
                payload.getString("epoch").toLong().let { TimeUnit.SECONDS.toMillis(it) },
                payload.optString("timezone", "Europe/Moscow"),
                payload.getJSONObject("on_shoot_frame").let { onShootFrame ->
                    val dialogId = payload.optString("dialog_id")
                    // on_shoot_frame is wrapped in a one-element JSON array and URI-encoded before
                    // being appended as the directives value.
                    val link = "dialog://?session_type=voice&directives=" +
                            Uri.encode(onShootFrame.wrapToArray().toString())
                    deepLinksWrapper.wrap(LoggerApp.enrichDialogId(link, dialogId))
                },
                payload.optString("origin"),
                payload.optJSONObject("opaque"),
            )
        } catch (e: Exception) {
            logger.logDirectiveError(directiveKind, e.toString())
            return
        }

        // Storage runs on IO and the follow-up on Main. Failures from createReminder arrive in
        // onFailure and are logged with their stack trace.
        dialogScope.launch {
            withContext(Dispatchers.IO) {
                remindersFacade.createReminder(reminder)
            }.fold(
                onSuccess = { success ->
                    withContext(Dispatchers.Main) {
                        // Without on_result the list is empty, so a successful creation runs
                        // nothing.
                        val frames = payload.optJSONArray("on_result")?.let { array ->
                            directiveParser.parse(array.toString())
                        } ?: emptyList()
                        if (success) {
                            // When no performer is provided, orNull() returns null and the parsed
                            // frames are discarded without any log entry.
                            directivePerformer.orNull()?.handleDirectives(frames)
                        }
                    }
                },
                onFailure = {
                    logger.logDirectiveError(directiveKind, it.stackTraceToString())
                }
            )
        }
    }
}
