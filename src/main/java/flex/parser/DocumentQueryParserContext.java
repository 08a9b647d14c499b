/*
 * Parser context entry carrying the DocumentQuery, set as local context while a document response
 * is decoded.
 */
package flex.parser;

import core.kotlinx.parser.context.ParserContext;

import flex.core.query.DocumentQuery;

public final class DocumentQueryParserContext extends ParserContext.Context {
    public final DocumentQuery query;

    public DocumentQueryParserContext(DocumentQuery query) {
        this.query = query;
    }
}
