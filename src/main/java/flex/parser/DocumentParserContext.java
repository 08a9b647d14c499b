/*
 * Parser context entry carrying the Document, set as local context while a document response is
 * decoded.
 */
package flex.parser;

import core.kotlinx.parser.context.ParserContext;

import flex.core.model.Document;

public final class DocumentParserContext extends ParserContext.Context {
    public final Document document;

    public DocumentParserContext(Document document) {
        this.document = document;
    }
}
