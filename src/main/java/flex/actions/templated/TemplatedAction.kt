package flex.actions.templated

import flex.core.model.Action
import kotlinx.serialization.KSerializer

/**
 * Runs the action template [templateId] of the document's [ActionTemplatesContext], with [params]
 * put in place of the template's placeholders. Params hold strings, booleans, longs or doubles.
 */
data class TemplatedAction(
    @JvmField val templateId: String,
    @JvmField val params: Map<String, Any>,
) : Action() {
    companion object {
        /** The hand-written [TemplatedActionSerializer], which reads the params by hand. */
        @JvmStatic
        fun serializer(): KSerializer<Any> = TemplatedActionSerializer.INSTANCE
    }
}
