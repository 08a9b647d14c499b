/*
 * Holds a logger delegate that can be swapped at runtime, with a no-op default.
 */
package com.yandex.browser.rtm;

public abstract class Log {
    public static volatile LoggerDelegate delegate = NullStringProvider.LOG_INSTANCE;
}
