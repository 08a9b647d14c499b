package core.kotlinx.parser.context

/**
 * The id of the request whose response is being parsed.
 */
class RequestIdParserContext(val requestId: String?) : ParserContext.Context()
