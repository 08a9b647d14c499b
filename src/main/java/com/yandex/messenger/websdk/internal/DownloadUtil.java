/*
 * Reads optional fields from a JSONObject, turning absent keys into null instead of an exception,
 * and holds the URL schemes accepted for downloads. The string and object readers rethrow any JSON
 * failure unchecked through the private helper, so their callers need no throws clause. The
 * integer reader declares JSONException instead.
 */
package com.yandex.messenger.websdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DownloadUtil {
    public static final String[] SUPPORTED_SCHEMES;
    public static final String getStringOrNull(String name, JSONObject json) {
        try {
            if (json.has(name)) {
                String it = json.getString(name);
                // An empty string counts as missing, so "" comes back as null just like an absent
                // key.
                if (it.length() > 0) {
                    return it;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public static final Integer getIntOrNull(String name, JSONObject json) throws JSONException {
        return json.has(name) ? Integer.valueOf(json.getInt(name)) : null;
    }
    public static final JSONObject getJSONObjectOrNull(String name, JSONObject json) {
        try {
            return json.has(name) ? json.getJSONObject(name) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        SUPPORTED_SCHEMES = new String[]{"http", "https"};
    }
}
