// Stand-in for the browser engine's LauncherThread (its native library is not available).
package org.chromium.content.browser;

public class LauncherThread {
    public static android.os.Handler sHandler;

    public static void post(Object p0) {
    }
}
