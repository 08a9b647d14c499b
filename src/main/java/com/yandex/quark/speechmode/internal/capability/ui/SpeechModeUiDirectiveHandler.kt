/*
 * Routes two speech-mode UI directives by decoding each payload, either protobuf binary or JSON,
 * into a Result of the matching message type. Binary and JSON failures are both rewrapped as
 * DecodeDirectivePayloadError, so one Failure branch per directive logs either kind. A decoded
 * time-ending banner is forwarded to every listener in contextEndingDirectiveListeners, so a
 * listener must be in that list before handle runs to see it. Payloads that are neither Binary nor
 * Json end handling at once, with no log entry.
 */
package com.yandex.quark.speechmode.internal.capability.ui

import com.yandex.quark.capability.`DirectivePayload$Binary`
import com.yandex.quark.capability.`DirectivePayload$Json`
import com.yandex.bricks.Hooks
import com.yandex.quark.capability.Directive
import com.yandex.quark.capability.DirectiveHandler
import com.yandex.quark.capability.DirectiveName
import com.yandex.quark.capability.DirectivePayload
import com.yandex.quark.dialog.DialogId
import com.yandex.quark.logger.ProxyLogger
import com.yandex.quark.platform.utils.json.MoshiJsonConverter
import com.yandex.quark.platform.utils.payload.DecodeDirectivePayloadError
import com.yandex.quark.utils.Result
import com.yandex.quark.speechmode.internal.SpeechModeToggles

import ru.yandex.alice.protos.endpoint.capabilities.quark.speechmode.TSpeechModeUiCapability.TShowTimeEndingBannerDirective
import ru.yandex.alice.protos.endpoint.capabilities.quark.speechmode.TSpeechModeUiCapability.TSpeechModeShowDirective

internal class SpeechModeUiDirectiveHandler(
    private val jsonConverter: MoshiJsonConverter,
    private val logger: ProxyLogger,
    sync: SpeechModeToggles,
) : DirectiveHandler, ContextEndingDirectiveDispatcher {

    /**
     * handle branches on these same two constants, so these are the only names it acts on; any
     * other name matches no branch and nothing happens.
     */
    override val supportedDirectives: Set<DirectiveName> = setOf(
        DirectiveName(rawValue = SHOW_SPEECH_MODE_DIRECTIVE),
        DirectiveName(rawValue = SHOW_TIME_ENDING_BANNER_DIRECTIVE),
    )

    override val name: String = "speech_mode_ui_directive_handler"

    /**
     * Listeners run in insertion order during handle; a listener added twice is called twice, and
     * with none registered a decoded banner has no effect.
     */
    internal val contextEndingDirectiveListeners = arrayListOf<ContextEndingDirectiveListener>()

    override fun handle(directive: Directive) {
        val payload = directive.payload
        when (directive.name) {
            SHOW_SPEECH_MODE_DIRECTIVE -> {
                // Binary data goes through the protobuf ADAPTER and JSON through the Moshi
                // converter; the two failure types expose their text as message and reason, which
                // is why each is copied into a DecodeDirectivePayloadError separately.
                val directiveResult = when (payload) {
                    is `DirectivePayload$Binary` ->
                        when (val result = Hooks.decodeSafely(TSpeechModeShowDirective.ADAPTER, payload.data)) {
                            is Result.Success -> result
                            is Result.Failure -> Result.Failure(DecodeDirectivePayloadError(result.error.message))
                        }

                    is `DirectivePayload$Json` ->
                        when (val result = jsonConverter.decode(TSpeechModeShowDirective::class.java, payload.data)) {
                            is Result.Success -> result
                            is Result.Failure -> Result.Failure(DecodeDirectivePayloadError(result.error.reason))
                        }

                    else -> return
                }

                when (directiveResult) {
                    is Result.Success -> {
                        if (directiveResult.obj.dialogId.isNotEmpty()) {
                            DialogId(directiveResult.obj.dialogId)
                        } else {
                            DialogId()
                        }
                    }

                    is Result.Failure -> {
                        // The log includes the payload class name, Binary or Json, which shows
                        // which decoder rejected the data.
                        val error = directiveResult.error
                        logger.error(
                            "SpeechModeUiDirectiveHandler",
                            "Fail to deserialize ${payload::class.simpleName} show speech mode directive ${error.message}",
                        )
                    }
                }
            }

            SHOW_TIME_ENDING_BANNER_DIRECTIVE -> {
                // Same decode and error-normalising steps as the show directive, applied to the
                // time-ending banner message.
                val directiveResult = when (payload) {
                    is `DirectivePayload$Binary` ->
                        when (val result = Hooks.decodeSafely(TShowTimeEndingBannerDirective.ADAPTER, payload.data)) {
                            is Result.Success -> result
                            is Result.Failure -> Result.Failure(DecodeDirectivePayloadError(result.error.message))
                        }

                    is `DirectivePayload$Json` ->
                        when (val result = jsonConverter.decode(TShowTimeEndingBannerDirective::class.java, payload.data)) {
                            is Result.Success -> result
                            is Result.Failure -> Result.Failure(DecodeDirectivePayloadError(result.error.reason))
                        }

                    else -> return
                }

                when (directiveResult) {
                    is Result.Success -> {
                        contextEndingDirectiveListeners.forEach {
                            it.onContextEndingReceived(directiveResult.obj.timeRemaining)
                        }
                    }

                    is Result.Failure -> {
                        // A failed decode is only logged; listeners are not notified.
                        val error = directiveResult.error
                        logger.error(
                            "SpeechModeUiDirectiveHandler",
                            "Fail to deserialize ${payload::class.simpleName} context ending speech mode directive ${error.message}",
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * These constants also fill supportedDirectives, so the advertised names and the handled
         * branches stay the same strings.
         */
        private const val SHOW_TIME_ENDING_BANNER_DIRECTIVE = "speech_mode_show_time_ending_banner"
        private const val SHOW_SPEECH_MODE_DIRECTIVE = "speech_mode_show"
    }
}
