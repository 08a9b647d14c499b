/*
 * A logging sink: isLoggable gates output and println writes one message.
 */
package com.yandex.searchlib.network2;

public interface Logger {

    boolean isLoggable();
    void println(String message);
}
