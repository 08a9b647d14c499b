/*
 * Logging contract with verbose, debug, info, warn and error levels, each taking a tag and a
 * message.
 */
package com.yandex.quark.logger;

public interface Logger {
    void verbose(String tag, String message);

    void warn(String tag, String message);

    void debug(String tag, String message);

    void error(String tag, String message);

    /**
     * Overload that also carries the Throwable behind the error.
     */
    void error(String tag, String message, Throwable throwable);

    void info(String tag, String message);
}
