/*
 * Marker parser context that flags decoding as happening for an action query, with no state of its
 * own.
 */
package flex.core.action.remote.parser;

import core.kotlinx.parser.context.ParserContext;

public final class ActionQueryParserContext extends ParserContext.Context {
}
