// Stand-in for the browser engine's ChildProcessLauncherHelperImpl (its native library is not available).
package org.chromium.content.browser;

public class ChildProcessLauncherHelperImpl {
    public static boolean sApplicationInForegroundOnUiThread;

    public static Runnable sDelayedBackgroundTask;

    public static Object sLauncherByPid;
}
