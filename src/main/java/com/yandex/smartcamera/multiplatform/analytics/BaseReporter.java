/*
 * Sink for analytics: named events with parameter maps, errors and RTM errors.
 */
package com.yandex.smartcamera.multiplatform.analytics;

import java.util.Map;

public interface BaseReporter {
    void reportEvent(String s, Map map);

    void reportError(String s, Throwable th);

    void reportRtmError(String s, Throwable th);
}
