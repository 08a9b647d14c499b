/*
 * Receives named events with ordered parameters, and errors with their throwables.
 */
package ru.yandex.searchlib;

import java.util.LinkedHashMap;

public interface StatEventReporter {
    void reportEvent(String eventID, LinkedHashMap eventParams);

    void reportError(String message, Throwable throwable);
}
