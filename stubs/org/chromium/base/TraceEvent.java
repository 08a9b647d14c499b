// Stand-in for the browser engine's TraceEvent (its native library is not available).
package org.chromium.base;

public class TraceEvent {
    public static void begin(String p0, Object p1) {
    }

    public static void end(String p0, Object p1) {
    }

    public static void finishAsync(long p0, String p1) {
    }

    public static void instant(String p0) {
    }

    public static org.chromium.base.TraceEvent scoped(String p0, Object p1) {
        return null;
    }

    public static void startAsync(long p0, String p1) {
    }
}
