package core.kotlinx.parser.context

import kotlin.reflect.KClass

/**
 * One level of parsing state: the context entries set for it, one per entry class.
 */
class ParserContext {
    @JvmField
    val contexts = LinkedHashMap<KClass<*>, Context>()

    /** An entry that parsers share while a document is parsed, looked up by its class. */
    abstract class Context
}
