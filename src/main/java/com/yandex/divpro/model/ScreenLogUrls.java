/*
 * A pair of optional close and show URIs, written as strings under "close" and "show" and read
 * back by fromJson. A null URI writes no key, and a missing key reads back as null, so nulls
 * survive a round trip.
 */
package com.yandex.divpro.model;

import android.net.Uri;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.ParsingEnvironment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenLogUrls implements JSONSerializable {

    public final Uri close;

    public final Uri show;

    public ScreenLogUrls(Uri close, Uri show) {
        this.close = close;
        this.show = show;
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();

            // Absent URIs are skipped so the JSON holds only the links that exist.
            if (close != null) {
                json.put("close", close.toString());
            }
            if (show != null) {
                json.put("show", show.toString());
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

    /** Reads the urls written as by {@link #writeToJSON()}; each may be absent. */
    public static ScreenLogUrls fromJson(ParsingEnvironment env, JSONObject json) {
        // An empty string counts the same as a missing key, so {"show": ""} yields show == null
        // and not an empty Uri.
        final String close = json.optString("close", "");
        final String show = json.optString("show", "");
        return new ScreenLogUrls(close.isEmpty() ? null : Uri.parse(close), show.isEmpty() ? null : Uri.parse(show));
    }
}
