/*
 * Logger that forwards every call unchanged to a delegate installed through setLogger. Callers can
 * keep hold of this proxy while the real logger is swapped underneath it.
 */
package com.yandex.quark.logger;

import com.yandex.quark.dependencies.LoggerConsumer;

public final class ProxyLogger implements Logger, LoggerConsumer {
    /**
     * Null until setLogger runs, so any logging call made before then throws NullPointerException.
     */
    public Logger actualLogger;

    @Override
    public final void verbose(String tag, String message) {
        this.actualLogger.verbose(tag, message);
    }

    @Override
    public final void warn(String tag, String message) {
        this.actualLogger.warn(tag, message);
    }

    @Override
    public final void debug(String tag, String message) {
        this.actualLogger.debug(tag, message);
    }

    @Override
    public final void error(String tag, String message, Throwable throwable) {
        this.actualLogger.error(tag, message, throwable);
    }

    @Override
    public final void info(String tag, String message) {
        this.actualLogger.info(tag, message);
    }

    @Override
    public final void error(String tag, String message) {
        this.actualLogger.error(tag, message);
    }

    @Override
    public final void setLogger(Logger logger) {
        // Replaces the delegate for later calls. Calls already running finish on the old logger.
        this.actualLogger = logger;
    }
}
