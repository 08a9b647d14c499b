// Stand-in for the browser engine's EarlyTraceEvent (its native library is not available).
package org.chromium.base;

public class EarlyTraceEvent {
    public static Object sEnabledInBrowserProcessBeforeCommandLine;

    public static Object sEnabledInChildProcessBeforeCommandLine;

    public static Object enable() {
        return null;
    }

    public static void reset() {
    }
}
