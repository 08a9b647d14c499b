/*
 * Holds a card internal logger for parsing-error reporting and does nothing else with it.
 */
package com.yandex.browser.utils;

import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl;

public final class DivParsingErrorLoggerFactory {
    public final MordaCardInternalLoggerImpl mordaCardInternalLogger;

    public DivParsingErrorLoggerFactory(MordaCardInternalLoggerImpl mordaCardInternalLogger) {
        super();
        this.mordaCardInternalLogger = mordaCardInternalLogger;
    }
}
