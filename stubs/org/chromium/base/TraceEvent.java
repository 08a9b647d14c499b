// Stand-in for the browser engine's TraceEvent: trace sections go to android.os.Trace (its native library is not available).
package org.chromium.base;

public class TraceEvent implements AutoCloseable {

    // --- kept ---
    private final String mName;

    private TraceEvent(String name) {
        mName = name;
        begin(name, null);
    }

    public static TraceEvent scoped(String name, Object arg) {
        return new TraceEvent(name);
    }

    @Override
    public void close() {
        end(mName, null);
    }

    public static void begin(String name, Object arg) {
        android.os.Trace.beginSection(name);
    }

    public static void end(String name, Object arg) {
        android.os.Trace.endSection();
    }

    public static void instant(String name) {
    }

    public static void startAsync(long id, String name) {
        android.os.Trace.beginAsyncSection(name, (int) id);
    }

    public static void finishAsync(long id, String name) {
        android.os.Trace.endAsyncSection(name, (int) id);
    }
    // --- end kept ---
}
