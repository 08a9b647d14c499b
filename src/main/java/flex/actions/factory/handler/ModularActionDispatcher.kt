package flex.actions.factory.handler

import flex.core.action.ActionDispatcher
import flex.core.action.DocumentContext
import flex.core.model.Action
import flex.engine.section.CommandChannel
import flex.feature.action.handler.ActionContext

/**
 * Hands each action to the handler that [handlerModule] finds for it, together with the document
 * context, the extras and the owner's command channel. An action that no handler takes is dropped.
 */
open class ModularActionDispatcher(
    private val handlerModule: CompositeActionHandlerModule,
    private val owner: CommandChannel,
) : ActionDispatcher {

    override fun dispatch(action: Action, context: DocumentContext, outputCommandMap: Map<*, *>) {
        val handler = handlerModule.handler(action, owner) ?: return
        handler.handle(action, ActionContext(this, context, outputCommandMap, owner))
    }

    /** Dispatches [action] with no extras; a missing action does nothing. */
    fun dispatchIfPresent(action: Action?, context: DocumentContext) {
        if (action != null) {
            dispatch(action, context, emptyMap<String, Any?>())
        }
    }
}
