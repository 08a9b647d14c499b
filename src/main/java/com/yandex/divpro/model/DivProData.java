/*
 * The top-level payload: an optional config plus the list of screens, written to JSON with config
 * omitted when it is null.
 */
package com.yandex.divpro.model;

import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.json.JSONSerializable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivProData implements JSONSerializable {

    public final DivProConfig config;

    public final List<Screen> screens;

    /**
     * The parameter is a raw List, so its elements are not checked to be Screen when the object is
     * built.
     */
    public DivProData(DivProConfig config, List screens) {
        this.config = config;
        this.screens = screens;
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            // A null config leaves the "config" key out entirely rather than writing a JSON null.
            if (config != null) {
                json.put("config", config.writeToJSON());
            }

            JsonParsers.write("screens", screens, json);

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
