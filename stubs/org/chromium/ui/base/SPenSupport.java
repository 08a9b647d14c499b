// Stand-in for the browser engine's SPenSupport (its native library is not available).
package org.chromium.ui.base;

public class SPenSupport {
    public static void logHeartBeat(String p0) {
    }

    public static void logWidgetFirstClick(String p0) {
    }

    public static Object safePut(org.json.JSONObject p0, String p1, int p2) {
        return put(p0, p1, p2);
    }

    public static Object safePut(org.json.JSONObject p0, String p1, long p2) {
        return put(p0, p1, p2);
    }

    public static Object safePut(org.json.JSONObject p0, String p1, String p2) {
        return put(p0, p1, p2);
    }

    public static void safePut(org.json.JSONObject p0, String p1, org.json.JSONArray p2) {
        put(p0, p1, p2);
    }

    // Puts the value, swallowing JSONException as the name says; callers read no result.
    private static Object put(org.json.JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (org.json.JSONException e) {
            // a bad key or value leaves the object as it was
        }
        return null;
    }

    public static Object sliceSafe(Object p0, Object p1, Object p2) {
        return null;
    }
}
