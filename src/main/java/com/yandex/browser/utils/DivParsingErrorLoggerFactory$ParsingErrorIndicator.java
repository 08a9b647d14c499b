/*
 * Collects every exception reported through either ParsingErrorLogger interface into one list,
 * which callers can inspect afterward.
 */
package com.yandex.browser.utils;

import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl;

import java.util.ArrayList;

public final class DivParsingErrorLoggerFactory$ParsingErrorIndicator implements ParsingErrorLogger,
        com.yandex.alicekit.core.json.ParsingErrorLogger {
    /**
     * Grows by one entry per logError call, in call order, and is never cleared in this class.
     */
    public final ArrayList errors;

    public DivParsingErrorLoggerFactory$ParsingErrorIndicator(MordaCardInternalLoggerImpl logger, String name,
            String template) {
        super();
        this.errors = new ArrayList();
    }

    @Override
    public final void logError(Exception exception) {
        this.errors.add(exception);
    }
}
