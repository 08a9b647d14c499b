/*
 * Parser context entry that carries a raw map of div data for parsers to read.
 */
package flex.extension.divkit;

import core.kotlinx.parser.context.ParserContext;

import java.util.Map;

public final class DivkitDivDataParserContext extends ParserContext.Context {
    public final Map divData;

    public DivkitDivDataParserContext(Map divData) {
        this.divData = divData;
    }

}
