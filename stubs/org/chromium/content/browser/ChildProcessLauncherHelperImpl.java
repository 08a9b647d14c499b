// Stand-in for the browser engine's ChildProcessLauncherHelperImpl (its native library is not available).
package org.chromium.content.browser;

public class ChildProcessLauncherHelperImpl {
    public static boolean sApplicationInForegroundOnUiThread;

    public static org.chromium.base.PowerMonitor$$ExternalSyntheticLambda4 sDelayedBackgroundTask;

    public static Object sLauncherByPid;
}
