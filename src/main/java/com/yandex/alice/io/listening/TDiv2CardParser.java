/*
 * Holds the div parser and dialog logger that TCardConvertor uses to convert div2 cards and that
 * its parsing error loggers report through.
 */
package com.yandex.alice.io.listening;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.utils.DivParser;

public final class TDiv2CardParser {
    public final DivParser divParser;
    public final AliceDialogLogger logger;

    public TDiv2CardParser(DivParser divParser, AliceDialogLogger logger) {
        this.divParser = divParser;
        this.logger = logger;
        new TDiv2CardParserErrorLogger(this, 0);
    }
}
