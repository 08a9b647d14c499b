/*
 * The data-free on-start trigger, whose JSON is only {"type": "on_start"}.
 */
package com.yandex.divpro.model;

import com.yandex.div.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowTriggerOnStart implements JSONSerializable {

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            // This tag must equal the "on_start" case in ShowTrigger.fromJson.
            json.put("type", "on_start");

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
