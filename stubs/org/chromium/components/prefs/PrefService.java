// Stand-in for the browser engine's PrefService (its native library is not available).
package org.chromium.components.prefs;

public class PrefService {
    public long mNativePrefServiceAndroid;

    public Object setBoolean(String p0, Boolean p1) {
        return null;
    }

    public Object setBoolean(String p0, boolean p1) {
        return null;
    }

    public void setString(String p0, String p1) {
    }

    public String getString(String p0) {
        return "";
    }
}
