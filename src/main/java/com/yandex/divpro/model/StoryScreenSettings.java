/*
 * Per-screen story settings, an autoswitch flag and a position, both always written to JSON under
 * keys of the same names. No field is optional, so the output always holds exactly these two keys.
 */
package com.yandex.divpro.model;

import com.yandex.div.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoryScreenSettings implements JSONSerializable {

    public final boolean autoswitch;

    /**
     * Stored as long, so it is written as a JSON integer.
     */
    public final long position;

    public StoryScreenSettings(boolean autoswitch, long position) {
        this.autoswitch = autoswitch;
        this.position = position;
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            json.put("autoswitch", autoswitch);

            json.put("position", position);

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
