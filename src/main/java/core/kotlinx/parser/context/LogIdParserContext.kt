package core.kotlinx.parser.context

/**
 * The id of the log context that parse errors of the current document are logged under.
 */
class LogIdParserContext(val logContextId: String?) : ParserContext.Context()
