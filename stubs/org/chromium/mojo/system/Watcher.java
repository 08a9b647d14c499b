// Stand-in for the browser engine's Watcher (its native library is not available).
package org.chromium.mojo.system;

public class Watcher {
    /** Told the result of a watched handle becoming ready. */
    public interface Callback {
        void onResult(int result);
    }
}
