/*
 * Handles reminder-cancel directives. It reads the payload, parses it into either cancel-all or
 * cancel-by-ids, and then, in the dialog scope, notifies the optional callback and asks the
 * reminders controller to cancel. A missing payload, an unsupported action value, or any parse
 * exception is logged as a directive error, and nothing is launched.
 */
package com.yandex.alice.reminders.sync

import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.android.common.logger.Log
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class SyncCancelReminderDirectiveHandler(
    logger: AliceDialogLogger,
    private val remindersFacade: RemindersController,
    private val directiveParser: VinsDirectivesParser,
    private val dialogScope: CoroutineScope,
    private val callbackHandler: Optional<RemindersCallbacksHandler?>,
) :
    VinsDirectiveHandler(VinsDirectiveKind.REMINDERS_CANCEL) {
    private val logger: DialogLogger = logger

    private val payloadRetriever = DirectivePayloadRetriever(VinsDirectiveKind.REMINDERS_CANCEL, logger)

    override fun handle(directive: VinsDirective) {
        // A missing payload is logged and becomes null, which ends handling.
        val payload = directive.mPayload ?: run {
            logger.logDirectiveError(directiveKind.name, "Payload should be present")
            null
        }
        if (payload != null) {
            if (Log.isEnabled()) {
                Log.v(payload.toString())
            }

            val action = parseAction(payload)
            if (action != null) {
                dialogScope.launch {
                    // The callback, if present, is told before the cancellation runs, inside the
                    // same coroutine.
                    callbackHandler.value?.onRemindersCancelled()

                    when (action) {
                        is Action.CancelAll -> {
                            remindersFacade.cancelAllNotifications()
                        }

                        is Action.CancelByIds ->
                            remindersFacade.cancelRemindersByRemindersId(action.ids)
                    }
                }
            }
        }
    }

    /**
     * The two cancel forms the payload can ask for.
     */
    private sealed class Action {
        class CancelByIds(val ids: ArrayList<String>) : Action()

        object CancelAll : Action() {
        }
    }

    private fun parseAction(payload: JSONObject): Action? {
        var action: Action?
        try {
            // getString throws if the action key is missing; the catch below logs that.
            val type = payload.getString("action")
            when (type) {
                "all" -> {
                    action = Action.CancelAll
                }

                "id" -> {
                    // The id value must be a JSON array, or this throws. Each element is turned
                    // into a string, so a payload of [42, "a"] gives ids "42" and "a". An empty
                    // array gives a cancel-by-ids with no ids.
                    val jsonArray = payload.getJSONArray("id")
                    val ids = ArrayList<String>(jsonArray.length())
                    for (i in 0..<jsonArray.length()) {
                        ids.add(jsonArray.get(i).toString())
                    }

                    action = Action.CancelByIds(ids)
                }

                else -> {
                    // Unknown action strings produce no action, only an error log.
                    action = null
                    logger.logDirectiveError(
                        this.directiveKind,
                        "Unsupported action: `$type`",
                    )
                }
            }
        } catch (e: Exception) {
            // Any JSON error leaves no action, so handle launches nothing.
            action = null
            logger.logDirectiveError(this.directiveKind, e.toString())
        }
        return action
    }
}
