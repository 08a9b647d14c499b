/*
 * Cancels reminders for a reminders-cancel directive. The payload's action is turned into either a
 * list of ids or a cancel-all choice synchronously, and malformed or unsupported input is logged
 * and dropped before any work starts. The cancellation then runs on the IO dispatcher inside the
 * dialog scope. When it reports success, the optional on_result directives are parsed and
 * performed on the main thread; a failed result only logs its stack trace.
 */
package com.yandex.alice.vins.handlers

import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.yatagan.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemindersCancelDirectiveHandler(
    private val remindersFacade: RemindersController,
    private val logger: AliceDialogLogger,
    private val directiveParser: VinsDirectivesParser,
    private val directivePerformer: Lazy<VinsDirectivePerformer>,
    private val dialogScope: CoroutineScope
) : VinsDirectiveHandler(VinsDirectiveKind.REMINDERS_CANCEL) {

    override fun handle(directive: VinsDirective) {
        val payload = directive.mPayload
        if (payload == null) {
            logger.logDirectiveError(directiveKind, "Payload should be present")
            return
        }

        // getString and getJSONArray throw when the key is missing or has the wrong type; the
        // catch below logs that. The unsupported-action branch returns from handle itself, so
        // nothing is launched.
        val action = try {
            when (val type = payload.getString("action")) {
                "id" -> payload.getJSONArray("id").let { jsonArray ->
                    Action.CancelByIds((0 until jsonArray.length()).mapTo(ArrayList(jsonArray.length())) {
                        // Each element is stringified, so a numeric id 42 becomes "42" and a
                        // string id stays unchanged.
                        jsonArray.get(it).toString()
                    })
                }
                "all" -> Action.CancelAll
                else -> {
                    logger.logDirectiveError(directiveKind, "Unsupported action: `$type`")
                    return
                }
            }
        } catch (e: Exception) {
            logger.logDirectiveError(directiveKind, e.toString())
            return
        }

        dialogScope.launch {
            withContext(Dispatchers.IO) {
                // Both branches yield a Result whose success value is a boolean, and fold is
                // applied to the whole when expression.
                when (action) {
                    is Action.CancelByIds -> remindersFacade.cancelRemindersByIds(action.ids)
                    Action.CancelAll -> remindersFacade.cancelAllReminders()
                }.fold(
                    onSuccess = { success ->
                        withContext(Dispatchers.Main) {
                            // on_result is parsed even when success is false; a missing array
                            // gives an empty list.
                            val frames = payload.optJSONArray("on_result")?.let { array ->
                                directiveParser.parse(array.toString())
                            } ?: emptyList()
                            // A false success value runs no follow-up directives and logs nothing.
                            if (success) {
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

    /**
     * Being sealed and private lets the when above match both cases without an else branch.
     */
    private sealed class Action {
        class CancelByIds(val ids: ArrayList<String>) : Action()
        object CancelAll : Action()
    }
}
