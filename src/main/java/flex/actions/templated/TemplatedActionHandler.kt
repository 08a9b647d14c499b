package flex.actions.templated

import flex.core.model.Action
import flex.feature.action.handler.ActionContext
import flex.feature.action.handler.ActionHandler
import flex.parser.DocumentJsonProvider
import flex.parser.PlaceholderResolver
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.json.JsonObject

/**
 * Runs a [TemplatedAction]: the template of that id from the document's [ActionTemplatesContext]
 * gets the action's params in place of its %%%name%%% placeholders, is read as an action with the
 * document's parsers and is dispatched in the same context.
 */
class TemplatedActionHandler(private val jsonProvider: DocumentJsonProvider) : ActionHandler {
    private val json by lazy { jsonProvider.jsonParserFactory {}.create() }

    private val resolver = PlaceholderResolver()

    override fun handle(action: Action, visitor: ActionContext) {
        val templated = action as TemplatedAction
        val templates = visitor.renderProps.shared.take(ActionTemplatesContext::class)?.actionTemplates
        val template = requireNotNull(templates?.get(templated.templateId) as JsonObject?)
        val resolved = resolver.resolveElement(template, LinkedHashMap(templated.params)) ?: template
        visitor.visitAction(json.decodeFromJsonElement(ContextualSerializer(Action::class), resolved))
    }
}
