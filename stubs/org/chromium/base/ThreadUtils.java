// Stand-in for the browser engine's ThreadUtils: the UI thread is the main looper (its native library is not available).
package org.chromium.base;

/**
 * Runs or posts tasks on a lazily made main-looper handler; runOnUiThreadBlocking rethrows a
 * task's failure wrapped in RuntimeException.
 */
public class ThreadUtils {

    // --- kept ---
    private static android.os.Handler sUiThreadHandler;

    public static synchronized android.os.Handler getUiThreadHandler() {
        if (sUiThreadHandler == null) sUiThreadHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        return sUiThreadHandler;
    }

    public static boolean runningOnUiThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable r) {
        if (runningOnUiThread()) r.run();
        else getUiThreadHandler().post(r);
    }

    public static void postOnUiThread(Runnable r) {
        getUiThreadHandler().post(r);
    }

    public static void runOnUiThreadBlocking(Runnable r) {
        if (runningOnUiThread()) {
            r.run();
            return;
        }
        java.util.concurrent.FutureTask<Void> task = new java.util.concurrent.FutureTask<>(r, null);
        getUiThreadHandler().post(task);
        try {
            task.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // --- end kept ---
}
