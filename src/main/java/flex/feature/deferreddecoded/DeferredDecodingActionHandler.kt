/*
 * Turns a deferred action's raw JSON text into an Action and hands it to the context's
 * ModularActionDispatcher. The first time a given raw text is seen, it is decoded on a background
 * dispatcher and then dispatched on the main thread. Later calls with the same text reuse the
 * cached result and dispatch at once. The parser supplies the Json configuration and the log
 * context id used during decoding.
 */
package flex.feature.deferreddecoded

import androidx.room.parsingContext
import flex.logger.internal.shareLogContext
import core.kotlinx.parser.context.LogIdParserContext
import flex.actions.factory.handler.ModularActionDispatcher
import flex.core.action.DocumentContext
import flex.core.model.Action
import flex.feature.action.handler.ActionContext
import flex.feature.action.handler.ActionHandler
import flex.logger.FlexLogTag
import flex.logger.FlexLogger
import flex.logger.handler.EmptyLogHandler
import flex.logger.internal.LogContextReceiver
import flex.parser.JsonParser
import flex.utils.kotlin.coroutinesDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

public class DeferredDecodingActionHandler(
    val deferredDecodedActionParser: DefaultDeferredDecodingActionParser,
    val scope: CoroutineScope,
) : ActionHandler, LogContextReceiver {

    override val logger: FlexLogger = FlexLogger(EmptyLogHandler(), emptyList<FlexLogTag>())

    // Decoded actions, keyed by the hash of their raw JSON.
    val decodedActions: LinkedHashMap<Int, Action> = LinkedHashMap()

    override fun handle(
        action: Action,
        context: ActionContext,
    ) {
        // The cast throws if any other action type is routed here, and it smart-casts action for
        // the reads below.
        action as DeferredDecodingAction

        val actionRawHash = action.actionRaw.hashCode()

        // A cache miss decodes asynchronously, so handle returns before dispatch happens; a hit
        // dispatches synchronously on the caller's thread.
        when (val decodedAction = decodedActions[actionRawHash]) {
            null -> scope.launch(coroutinesDispatchers.default) {
                shareLogContext(this@DeferredDecodingActionHandler, deferredDecodedActionParser)

                val factory = deferredDecodedActionParser.jsonLazy.value as JsonParser.JsonParserFactory
                val json = Json(factory.json) {}
                val serializer = json.serializersModule.serializer<Action>()

                // The log id is attached only for this decode; the finally block removes it
                // whether decoding succeeds or fails.
                json.parsingContext.setLocal(
                    LogIdParserContext(deferredDecodedActionParser.logger.logContextId as String?),
                )

                val parsedAction = try {
                    json.decodeFromString(serializer, action.actionRaw)
                } catch (e: Throwable) {
                    // The wrapped error escapes the launched coroutine, so nothing is dispatched
                    // or cached for that input.
                    throw SerializationException(
                        "Failed to decode action: ${mapOf("json" to action.actionRaw)}",
                        e,
                    )
                } finally {
                    json.parsingContext.removeLocal(LogIdParserContext::class)
                }

                // The immediate main dispatcher runs the dispatch on the main thread.
                withContext(coroutinesDispatchers.main.immediate) {
                    (context.builder as ModularActionDispatcher).dispatch(
                        parsedAction,
                        context.renderProps as DocumentContext,
                        context.nodes as Map<String, Any?>,
                    )
                }

                // The entry is stored only after dispatch returns, so a repeat call before then
                // decodes again.
                decodedActions[actionRawHash] = parsedAction
            }

            else -> {
                (context.builder as ModularActionDispatcher).dispatch(
                    decodedAction,
                    context.renderProps as DocumentContext,
                    context.nodes as Map<String, Any?>,
                )
            }
        }
    }
}
