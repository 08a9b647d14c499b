/*
 * Accumulates decoding problems as DecoderError entries in a parser context, in the order they are
 * reported.
 */
package flex.parser

import core.kotlinx.parser.context.ParserContext

internal class SkippedErrorsCollectorContext : ParserContext.Context() {
    val errors = ArrayList<DecoderError>()

    fun addCorruptedJsonError(
        id: String,
        message: String,
        e: Throwable
    ) {
        // Corrupted entries always keep the throwable as cause and never carry a type.
        errors += DecoderError(
            id = id,
            message = message,
            type = null,
            cause = e
        )
    }

    fun addUnsupportedElementError(
        id: String?,
        message: String,
        type: String? = null
    ) {
        // Unsupported entries carry no cause; id may be null and type defaults to null.
        errors += DecoderError(
            id = id,
            message = message,
            type = type,
            cause = null
        )
    }
}
