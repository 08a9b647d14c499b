// Stand-in for the browser engine's PostTask (its native library is not available).
package org.chromium.base.task;

public class PostTask {
    public static boolean sNativeInitialized;

    public static org.chromium.base.task.TaskRunner[] sTraitsToRunnerMap;

    public static Object createSequencedTaskRunner(int p0) {
        return null;
    }

    public static Object postTask(Object p0) {
        return null;
    }

    public static void postTask(Object p0, int p1) {
    }

    public static void runOrPostTask(com.yandex.browser.history.TopSites$$ExternalSyntheticLambda0 p0, int p1) {
    }
}
