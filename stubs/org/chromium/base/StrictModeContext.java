// Stand-in for the browser engine's StrictModeContext (its native library is not available).
package org.chromium.base;

public class StrictModeContext implements java.io.Closeable {
    public void close() {
    }
}
