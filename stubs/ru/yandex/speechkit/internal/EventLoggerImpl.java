// Stand-in for the speech library's analytics service: events are dropped.
package ru.yandex.speechkit.internal;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.speechkit.SpeechKit;

/**
 * Reports the library's analytics events. Stand-in for the analytics service: events go to the
 * log.
 */
public class EventLoggerImpl {
    /** The library version reported with events. */
    public static final String VERSION = "1.0";

    public void reportEvent(String event) {
        SKLog.d("Event: " + event);
    }

    public void reportEvent(String event, Map<String, Object> params) {
        SKLog.d("Event: " + event + " " + params);
    }

    /** Reports the event with the uuid and the library version added to its parameters. */
    public void reportEventWithUuidAndVersion(String event, Map<String, Object> params) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("uuid", SpeechKit.getInstance().getUuid());
        all.put("version", VERSION);
        reportEvent(event, all);
    }
}
