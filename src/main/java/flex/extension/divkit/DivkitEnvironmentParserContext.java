/*
 * Parser context entry holding a DivKit parsing environment, so parsers that share the context can
 * reach the same environment.
 */
package flex.extension.divkit;

import com.yandex.div.data.DivParsingEnvironment;

import core.kotlinx.parser.context.ParserContext;

public final class DivkitEnvironmentParserContext extends ParserContext.Context {
    public final DivParsingEnvironment environment;

    public DivkitEnvironmentParserContext(DivParsingEnvironment environment) {
        this.environment = environment;
    }

}
