package flex.parser

import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`

/**
 * The factory's lazy base JSON factory. Moved, body unchanged, out of
 * ru.yandex.json.PaletteExternalSyntheticLambda0 (kind 17).
 */
class `DocumentResponseParserFactory$JsonFactory`(
    private val target: DocumentResponseParserFactory,
) : () -> Any? {
    override fun invoke(): Any? {
        val factory = target
        return factory.documentJsonProvider.jsonParserFactory(`AbstractMap$$ExternalSyntheticLambda0`(factory, 13))
    }
}
