/*
 * Receives reports in three forms: errors with a throwable, raw JSON strings, and parameter maps.
 */
package com.yandex.iot.report.interfaces;

import java.util.Map;

public interface Reporter {
    void reportError(String name, Throwable throwable);

    void reportJson(String name, String json);

    void reportParams(String name, Map params);
}
