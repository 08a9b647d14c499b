/*
 * Callback for host-side logging; both methods do nothing by default, so implementers override
 * only what they need.
 */
package com.yandex.imagesearch.reporting;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ImageSearchLogger {
    default void logError(LinkedHashMap<String, Object> params) {
    }

    default void logEvent(String eventName, Map<String, Object> params) {
    }

}
