/*
 * Optional viewer-side data wrapping a single preview, which is written under "preview" only when
 * present. A null preview produces an empty JSON object.
 */
package com.yandex.divpro.model;

import com.yandex.div.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewerSpecificData implements JSONSerializable {

    public final ScreenPreview preview;

    public ViewerSpecificData(ScreenPreview preview) {
        this.preview = preview;
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            // The nested preview is serialized by its own writeToJSON.
            if (preview != null) {
                json.put("preview", preview.writeToJSON());
            }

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
