// Stand-in for the browser engine's ThreadUtils (its native library is not available).
package org.chromium.base;

public class ThreadUtils {
    public static Object getUiThreadHandler() {
        return null;
    }

    public static void postOnUiThread(org.chromium.base.JavaHandlerThread$2 p0) {
    }

    public static Object runOnUiThread(Object p0) {
        return null;
    }

    public static void runOnUiThreadBlocking(org.chromium.media.ExclusiveAudioInput$1 p0) {
    }

    public static Object runningOnUiThread() {
        return null;
    }
}
