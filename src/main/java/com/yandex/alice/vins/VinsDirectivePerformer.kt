/*
 * Dispatches directives for one screen. A directive addressed to this screen, or to none, is
 * either sent back to the engine as a server action or given to the first handler of its kind,
 * with extra handlers and then an optional unknown-directive handler as fallbacks. After each
 * directive, matched or skipped, every engine listener is told its kind.
 */
package com.yandex.alice.vins

import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility` as EnumUnboxingLocalUtility
import com.yandex.alice.dagger.NullableProvider
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.vins.directives.DirectivePerformer

class VinsDirectivePerformer internal constructor(
    private val aliceEngine: IOAliceEngine,
    private val handlers: List<VinsDirectiveHandler>,
    private val logger: AliceDialogLogger,
    private val unknownDirectiveHandler: NullableProvider<UnknownDirectiveHandler>,
    private val lateinitDirectiveHandler: LateinitDirectiveHandlers,
    private val aliceScreenId: Int
) : DirectivePerformer {

    /**
     * The engine's current operation is cancelled before the new list is handled.
     */
    fun cancelCurrentOperationAndHandleDirectives(directives: List<VinsDirective>) {
        aliceEngine.cancelCurrentOperation()
        handleDirectives(directives)
    }

    override fun handleDirective(directive: VinsDirective) {
        val directiveKind = directive.mKind
        val directiveName = directive.mName
        val payload = directive.mPayload

        // Directives addressed to another screen are skipped
        val screenId = directive.screenId
        // A null or empty screen id counts as this screen; otherwise it must equal the id that
        // getDirectiveScreenId returns for aliceScreenId.
        if (screenId == null || screenId.isEmpty() || screenId == EnumUnboxingLocalUtility.getDirectiveScreenId(
                aliceScreenId
            )
        ) {
            if ("server_action" == directive.mType) {
                aliceEngine.sendDirective(directive, null)
            } else {
                var foundHandler = false
                // Only the first handler in list order with a matching kind runs, and later
                // handlers of the same kind are skipped.
                for (handler: VinsDirectiveHandler in handlers) {
                    if (handler.directiveKind == directiveKind) {
                        handler.handle(directive)
                        foundHandler = true
                        break
                    }
                }
                if (!foundHandler) {
                    @Suppress("UNCHECKED_CAST")
                    val extraHandlers = lateinitDirectiveHandler.extraDirectiveHandlers as Set<VinsDirectiveHandler>
                    val extraHandler =
                        extraHandlers.find { directiveKind == it.directiveKind }
                    if (extraHandler != null) {
                        extraHandler.handle(directive)
                    } else {
                        // The error is logged when no unknown-directive handler is provided or
                        // when it returns false.
                        val handler = unknownDirectiveHandler.value
                        if (handler == null || !handler.handleWithResult(directiveName, payload)) {
                            logger.logDirectiveError(directiveName, "Unknown directive")
                        }
                    }
                }
            }
        }
        // Listeners are notified even for directives skipped by the screen check or logged as
        // unknown.
        val listeners = aliceEngine.aliceEngineListeners
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.onDirectiveHandled(directiveKind)
        }
    }

    override fun handleDirectives(directives: List<VinsDirective>) {
        for (directive in directives) {
            handleDirective(directive)
        }
    }
}
