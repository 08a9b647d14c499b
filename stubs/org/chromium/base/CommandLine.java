// Stand-in for the browser engine's CommandLine (its native library is not available).
package org.chromium.base;

public class CommandLine {
    public static org.chromium.base.CommandLine sInstance;

    public void appendSwitchWithValue(String p0, Object p1) {
    }

    public String getSwitchValue(String p0) {
        return null;
    }

    public boolean hasSwitch(String p0) {
        return false;
    }

    public void removeSwitch(String p0) {
    }
}
