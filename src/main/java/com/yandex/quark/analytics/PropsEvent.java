/*
 * Carries an analytics event's properties as a map and renders them as JSON object text each time
 * getBody is called; the body depends only on the map.
 */
package com.yandex.quark.analytics;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import org.json.JSONObject;

public class PropsEvent implements Event {
    public final Map properties;

    public PropsEvent(String name) {
        // An empty map gives the body "{}".
        this(name, MapsKt.emptyMap());
    }

    public PropsEvent(String name, Map map) {
        this.properties = map;
    }

    @Override
    public final String getBody() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                json.put((String) entry.getKey(), entry.getValue());
            }
            return json.toString();
        } catch (Throwable t) {
            // JSONObject.put declares the checked JSONException, which is rethrown here unchecked;
            // keys that are not strings fail the cast above.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
