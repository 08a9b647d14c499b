/*
 * Sends doc scanner analytics events, adding the session id when one is set and prefixing the
 * event name.
 */
package com.yandex.smartcamera.docscanner;

import com.yandex.smartcam.analytics.MapLambda;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class DocScannerAbstractLoggerImpl {
    public final Analytics analytics;
    public final String sessionId;

    public DocScannerAbstractLoggerImpl(Analytics analytics, String sessionId) {
        this.analytics = analytics;
        this.sessionId = sessionId;
    }

    /**
     * Writes the session id into the caller's map, so the map passed in is changed.
     */
    public final void invoke(String event, LinkedHashMap<String, Object> fields) {
        String sessionId = this.sessionId;
        if (sessionId != null) {
            fields.put("sessionId", sessionId);
        }
        // The name is uppercased with Locale.US so the result does not depend on the device
        // locale; for example, "CacheError" is sent as IMAGE_SEARCH_SCANNER_CACHEERROR.
        analytics.reportEvent(
                "IMAGE_SEARCH_SCANNER_" + event.toUpperCase(Locale.US),
                (Function1) new MapLambda(4, (LinkedHashMap) fields));
    }
}
