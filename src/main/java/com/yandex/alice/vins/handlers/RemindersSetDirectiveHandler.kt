/*
 * Turns a reminder-set directive payload into a Reminder, stores it through the reminders
 * controller on the IO dispatcher, and then runs the payload's follow-up directives on the main
 * thread. handle reads the required fields synchronously and drops the directive with a logged
 * error if any of them is missing or malformed. createDirectiveLink builds the deep link stored in
 * the reminder, which replays the on_shoot_frame directive in a voice dialog session. The
 * directive performer is resolved lazily, and only after the reminder has been created
 * successfully.
 */
package com.yandex.alice.vins.handlers

import android.net.Uri
import androidx.camera.core.LoggerApp
import com.yandex.alicekit.core.experiments.ExperimentConfig
import ru.yandex.searchplugin.dialog.`AliceLib$RemindersDeepLinksWrapper`
import com.evraro.cookies.wrapToArray
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.reminders.data.Reminder
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.yatagan.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class RemindersSetDirectiveHandler(
    private val remindersFacade: RemindersController,
    private val logger: AliceDialogLogger,
    private val directiveParser: VinsDirectivesParser,
    private val directivePerformer: Lazy<VinsDirectivePerformer>,
    private val dialogScope: CoroutineScope,
    private val deepLinksWrapper: `AliceLib$RemindersDeepLinksWrapper`,
    private val preferences: DefaultAlicePreferences,
    private val experimentConfig: ExperimentConfig,
) : VinsDirectiveHandler(VinsDirectiveKind.REMINDERS_SET) {

    /**
     * Puts the single directive into a JSON array, URI-encodes it as the directives query value
     * and enriches the URI with dialogId. It returns the wrapper's deep-link form of that URI.
     */
    fun createDirectiveLink(dialogId: String, directive: JSONObject): String {
        // The full_alice parameter is left out only when pro mode is off and the cloud-reminders
        // experiment flag is on. Every other combination appends it.
        val fullAlice = when (
            !preferences.aliceProMode &&
                experimentConfig.getBooleanValue(AliceFlags.FORCE_REMINDERS_IN_CLOUD)
        ) {
            true -> ""
            false -> "&full_alice=true"
        }
        val defaultDialogId = "dialog://?session_type=voice" +
                fullAlice +
                "&directives=" +
                Uri.encode(directive.wrapToArray().toString())
        val enrichedId = LoggerApp.enrichDialogId(defaultDialogId, dialogId)
        return deepLinksWrapper.wrap(enrichedId)
    }

    override fun handle(directive: VinsDirective) {
        val payload = directive.mPayload
        if (payload == null) {
            logger.logDirectiveError(directiveKind, "Payload should be present")
            return
        }

        // A missing id, text, epoch or on_shoot_frame, or a non-numeric epoch, throws here. The
        // error is logged and no reminder is stored. Epoch is read as seconds, so "1700000000"
        // becomes 1700000000000 ms. A missing timezone falls back to a fixed default zone.
        val reminder = try {
            Reminder(
                0,
                payload.getString("id"),
                payload.getString("text"),
                payload.getString("epoch").toLong().let { TimeUnit.SECONDS.toMillis(it) },
                payload.optString("timezone", "Europe/Moscow"),
                payload.getJSONObject("on_shoot_frame").let { onShootFrame ->
                    createDirectiveLink(payload.optString("dialog_id"), onShootFrame)
                },
                payload.optString("origin"),
                payload.optJSONObject("opaque"),
            )
        } catch (e: Exception) {
            logger.logDirectiveError(directiveKind, e.toString())
            return
        }

        // createReminder yields a Result. Only its failure branch logs the stack trace; a false
        // success value is not logged.
        dialogScope.launch {
            withContext(Dispatchers.IO) {
                remindersFacade.createReminder(reminder)
            }.fold(
                onSuccess = { success ->
                    withContext(Dispatchers.Main) {
                        // A missing on_result gives an empty list. The frames are parsed even when
                        // success is false, but they are handed to the performer only when it is
                        // true.
                        val frames = payload.optJSONArray("on_result")?.let { array ->
                            directiveParser.parse(array.toString())
                        } ?: emptyList()
                        if (success) {
                            // Calling get() here means the performer is first obtained only on
                            // this path.
                            directivePerformer.get().handleDirectives(frames)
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
