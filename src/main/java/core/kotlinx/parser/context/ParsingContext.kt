package core.kotlinx.parser.context

import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The parsing state of one Json instance. It is registered as the contextual serializer of its own
 * class, so parsers find it through the Json's serializers module; it encodes and decodes nothing.
 */
class ParsingContext : KSerializer<ParsingContext> {
    val parserContextHolder = ParserContextHolder()

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("core.kotlinx.parser.context.ParsingContext")

    override fun serialize(encoder: Encoder, value: ParsingContext) =
        throw SerializationException("ParsingContext holds parsing state and is not encoded")

    override fun deserialize(decoder: Decoder): ParsingContext =
        throw SerializationException("ParsingContext holds parsing state and is not decoded")
}

/** The context entries parsers share, one per entry class, on the current level of parsing. */
class ParserContextHolder {
    /** The levels of parsing state, innermost first; callers lock it to set entries and decode as one step. */
    @JvmField
    val levels = ConcurrentLinkedDeque<ParserContext>().apply { push(ParserContext()) }

    /** Sets each entry on the current level, replacing an entry of the same class. */
    fun setLocal(vararg contexts: ParserContext.Context) {
        val level = levels.first
        for (context in contexts) {
            level.contexts[context::class] = context
        }
    }

    /** The entry of [kClass], looked up from the innermost level out, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ParserContext.Context> getLocal(kClass: KClass<T>): T? =
        levels.firstNotNullOfOrNull { it.contexts[kClass] } as T?

    fun removeLocal(kClass: KClass<out ParserContext.Context>) {
        levels.first.contexts.remove(kClass)
    }
}
