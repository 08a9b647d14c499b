// Stand-in for the browser engine's EarlyTraceEvent (its native library is not available).
package org.chromium.base;

public class EarlyTraceEvent {
    public static void reset() {
    }
}
