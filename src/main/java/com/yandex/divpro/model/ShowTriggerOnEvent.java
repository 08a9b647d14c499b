/*
 * The on-event trigger value, written as {"event_id": id, "type": "on_event"}.
 */
package com.yandex.divpro.model;

import com.yandex.div.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowTriggerOnEvent implements JSONSerializable {

    public final String eventId;

    public ShowTriggerOnEvent(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            // With org.json, putting a null eventId removes the key, so the output would then lack
            // "event_id", which ShowTrigger.fromJson requires.
            json.put("event_id", eventId);

            // This tag must equal the "on_event" case in ShowTrigger.fromJson.
            json.put("type", "on_event");

            return json;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows the checked JSON error unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
