/*
 * Receives each report as an event name plus a parameter map.
 */
package com.yandex.passport.internal.report;

import java.util.Map;

public interface Reporter {
    void report(String name, Map<String, Object> params);
}
