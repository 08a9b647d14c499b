/*
 * Serves four input directive kinds from one class: the constructor maps handlerType to the kind
 * given to the base class, and handle() switches on the same code. TYPE first inserts the text
 * into history as a user command and then sends a SUGGEST_INPUT request through aliceEngine.
 * TYPE_SILENT passes the phrase to the engine only, IMAGE_INPUT sends parsed image parameters
 * under a fresh UUID, and SEND_TEXT_INPUT sends a TEXT_INPUT directive. A missing payload, or
 * empty or blank text, is logged and the directive is dropped.
 */
package com.yandex.alice.vins.handlers

import androidx.core.os.BundleCompatApp
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.VinsDirectiveHelper
import com.yandex.chatlist.createTextDirective
import flex.command.Command
import flex.command.text
import java.util.UUID

/**
 * Handles several text and image input directive kinds; [handlerType] selects which one.
 */
class TypeDirectiveHandler internal constructor(
    internal val aliceEngine: IOAliceEngine,
    val logger: AliceDialogLogger,
    private val handlerType: Int,
) : VinsDirectiveHandler(
    when (handlerType) {
        /**
         * Codes 1 to 3 map to their own kinds; any other code maps to TYPE.
         */
        HANDLER_IMAGE_INPUT -> VinsDirectiveKind.IMAGE_INPUT
        HANDLER_TYPE_SILENT -> VinsDirectiveKind.TYPE_SILENT
        HANDLER_SEND_TEXT_INPUT -> VinsDirectiveKind.SEND_TEXT_INPUT
        else -> VinsDirectiveKind.TYPE
    }
) {

    // Codes are read only by the constructor's mapping and by handle.
    companion object {
        private const val HANDLER_TYPE = 0
        private const val HANDLER_IMAGE_INPUT = 1
        private const val HANDLER_TYPE_SILENT = 2
        private const val HANDLER_SEND_TEXT_INPUT = 3
    }

    override fun handle(directive: VinsDirective) {
        when (handlerType) {
            HANDLER_TYPE -> {
                val payload = directive.mPayload
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                    return
                }

                val text = BundleCompatApp.getRequiredString("text", payload)
                // Only the empty string is rejected; whitespace-only text goes through.
                if (text.isEmpty()) {
                    logger.logDirectiveError(directiveKind, "Text is empty")
                    return
                }

                // Each typed phrase gets a new random UUID as its id in history.
                val userDivCommand = Command.text(1, text, UUID.randomUUID().toString())
                aliceEngine.historyStorage.insert(userDivCommand)

                // The request itself is sent with the SUGGEST_INPUT kind, through the engine's one
                // send path (the user item is already in history).
                val vinsRequestDirective = createTextDirective(text, VinsDirectiveKind.SUGGEST_INPUT)
                aliceEngine.sendDirective(vinsRequestDirective, null)
            }
            HANDLER_IMAGE_INPUT -> {
                val payload = directive.mPayload
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                    return
                }
                // Catching Throwable means any failure while parsing or sending the image is
                // logged instead of leaving handle.
                try {
                    val params = VinsDirectiveHelper.parseImageInputDirectiveParams(payload)
                    aliceEngine.sendImage(UUID.randomUUID().toString(), params)
                } catch (e: Throwable) {
                    logger.logDirectiveParsingError(e)
                }
            }
            HANDLER_TYPE_SILENT -> {
                val payload = directive.mPayload
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                    return
                }

                val text = BundleCompatApp.getRequiredString("text", payload)
                if (text.isEmpty()) {
                    logger.logDirectiveError(directiveKind, "Text is empty")
                    return
                }

                // Nothing is written to history or sent by this class here; the engine call is the
                // whole effect.
                aliceEngine.addUserPhraseSilently(text)
            }
            else -> {
                val payload = directive.mPayload
                // text is null when the payload is missing and empty when the key is absent, so
                // the blank check below covers both cases as well as whitespace.
                val text = payload?.optString("text")
                if (payload == null || text.isNullOrBlank()) {
                    logger.logDirectiveError("SEND_TEXT_INPUT", "text is blank")
                    return
                }
                // save_to_history defaults to true when the key is missing.
                val saveToHistory = payload.optBoolean("save_to_history", true)
                val textInputDirective = createTextDirective(
                    text,
                    VinsDirectiveKind.TEXT_INPUT,
                    saveToHistory = saveToHistory
                )
                aliceEngine.sendDirective(textInputDirective, null)
            }
        }
    }
}
