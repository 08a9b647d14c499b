/*
 * The on-URL trigger value, written as {"type": "on_url", "url": text}.
 */
package com.yandex.divpro.model;

import android.net.Uri;

import com.yandex.div.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowTriggerOnUrl implements JSONSerializable {

    /**
     * Must be non-null before writeToJSON, which calls toString on it.
     */
    public final Uri url;

    public ShowTriggerOnUrl(Uri url) {
        this.url = url;
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            // This tag must equal the "on_url" case in ShowTrigger.fromJson.
            json.put("type", "on_url");

            json.put("url", url.toString());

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
