// Stand-in for the browser engine's SPenSupport (its native library is not available).
package org.chromium.ui.base;

public class SPenSupport {
    public static void logHeartBeat(String p0) {
    }

    public static void logWidgetFirstClick(String p0) {
    }

    public static Object safePut(org.json.JSONObject p0, String p1, int p2) {
        return null;
    }

    public static Object safePut(org.json.JSONObject p0, String p1, long p2) {
        return null;
    }

    public static void safePut(org.json.JSONObject p0, String p1, org.json.JSONArray p2) {
    }

    public static Object sliceSafe(Object p0, Object p1, Object p2) {
        return null;
    }
}
