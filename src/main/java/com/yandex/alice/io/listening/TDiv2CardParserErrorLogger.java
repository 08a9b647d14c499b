/*
 * Passes errors from div-library parsing to the dialog logger of a TDiv2CardParser, so errors
 * reported while parsing div2 templates are logged instead of stopping conversion. The kind value
 * is stored, but both switch branches log the exception in the same way.
 */
package com.yandex.alice.io.listening;

import com.yandex.div.json.ParsingErrorLogger;

public final class TDiv2CardParserErrorLogger implements ParsingErrorLogger {
    public final int classId;
    public final TDiv2CardParser parser;

    public TDiv2CardParserErrorLogger(TDiv2CardParser parser, int kind) {
        this.classId = kind;
        this.parser = parser;
    }

    @Override
    public final void logError(Exception exc) {

        int number = this.classId;

        TDiv2CardParser parser = this.parser;
        switch (number) {
            case 0:
                parser.logger.logException(4, null, exc);
                break;
            default:
                parser.logger.logException(4, null, exc);
                break;
        }
    }
}
