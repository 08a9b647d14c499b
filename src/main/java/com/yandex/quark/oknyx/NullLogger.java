/*
 * Implements Logger with every method left empty, so code handed this logger can call any level,
 * including error with a throwable, and nothing is recorded or thrown.
 */
package com.yandex.quark.oknyx;

import com.yandex.quark.logger.Logger;

public final class NullLogger implements Logger {
    @Override
    public final void debug(String tag, String message) {
    }

    @Override
    public final void error(String tag, String message) {
    }

    @Override
    public final void error(String tag, String message, Throwable throwable) {
    }

    @Override
    public final void info(String tag, String message) {
    }

    @Override
    public final void verbose(String tag, String message) {
    }

    @Override
    public final void warn(String tag, String message) {
    }
}
