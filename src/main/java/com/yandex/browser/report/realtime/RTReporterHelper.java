/*
 * Helpers for the real-time reporting layer. They provide a session id made on first use, an
 * indented JSON rendering of an error, and code that fills an additional-info record with session
 * and device fields without replacing values already present.
 */
package com.yandex.browser.report.realtime;

import android.os.Build;


import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;


import org.json.JSONException;
import org.json.JSONObject;

public abstract class RTReporterHelper {
    /**
     * A random UUID made on first access and then kept for the life of the class, added to reports
     * as rt_session_id.
     */
    public static final Object rtSessionId$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> UUID.randomUUID().toString());

    public static final void logMessage(RTErrorDelegate errorDelegate) {
        try {
            // Renders the error's fields with an indent of 4, taking additional info from
            // toJson(false); a JSONException is caught and only its message is read.
            new JSONObject().put("level", errorDelegate.level).put("service", errorDelegate.service).put("source", errorDelegate.source).put("message", errorDelegate.message).put("stacktrace", errorDelegate.stacktrace).put("url", errorDelegate.url).put("additional", errorDelegate.additional.toJson(false)).toString(4);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Adds the value only when it is non-null and the name is not yet a key, so earlier entries
     * win; for example, an existing "uuid" is kept even when a new uuid is passed.
     */
    public static final void putIfAbsent(RTAdditionalInfo $this$putIfAbsent, String name, Object value, int priority) {
        if (value != null && !$this$putIfAbsent.values.containsKey(name)) {
            $this$putIfAbsent.put(value, priority, name);
        }
    }

    public static final void supplyAdditionalWithExtraData(RTAdditionalInfo $this$supplyAdditionalWithExtraData, String uuid, String cmadmSet) {
        RTAdditionalInfo statusLine = $this$supplyAdditionalWithExtraData;
        // Priorities: uuid and the session id get Integer.MAX_VALUE, cmadm_set gets one less, and
        // sdk, manufacturer and model get two less.
        putIfAbsent(statusLine, "uuid", uuid, Integer.MAX_VALUE);
        putIfAbsent(statusLine, "rt_session_id", (String) ((Lazy) rtSessionId$delegate).getValue(), Integer.MAX_VALUE);
        putIfAbsent(statusLine, "sdk", Integer.valueOf(Build.VERSION.SDK_INT), Integer.MAX_VALUE - 2);
        putIfAbsent(statusLine, "manufacturer", Build.MANUFACTURER, Integer.MAX_VALUE - 2);
        putIfAbsent(statusLine, "model", Build.MODEL, Integer.MAX_VALUE - 2);
        putIfAbsent(statusLine, "cmadm_set", cmadmSet, Integer.MAX_VALUE - 1);
    }
}
