/*
 * Only holds the document response parser factory passed in, in a public final field.
 */
package com.yandex.feedsdk.parsing;

import flex.parser.DocumentResponseParserFactory;

public final class FlexDocumentParser {

    public final DocumentResponseParserFactory parserFactory;

    public FlexDocumentParser(DocumentResponseParserFactory parserFactory) {
        this.parserFactory = parserFactory;
    }
}
