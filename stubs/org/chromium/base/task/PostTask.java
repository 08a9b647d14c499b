// Stand-in for the browser engine's PostTask: tasks run on the main looper or on a background executor (its native library is not available).
package org.chromium.base.task;

public class PostTask {

    // --- kept ---
    public static boolean sNativeInitialized;
    private static final java.util.concurrent.ScheduledExecutorService sBackground =
            java.util.concurrent.Executors.newScheduledThreadPool(2);

    // Traits 6 and 7 are the UI thread ones, the lower values background priorities.
    private static boolean isUi(int traits) {
        return traits >= 6;
    }

    public static void postTask(Runnable task, int traits) {
        postDelayedTask(traits, task, 0);
    }

    public static void postDelayedTask(int traits, Runnable task, long delayMillis) {
        if (isUi(traits)) {
            org.chromium.base.ThreadUtils.getUiThreadHandler().postDelayed(task, delayMillis);
        } else {
            sBackground.schedule(task, delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public static void runOrPostTask(Runnable task, int traits) {
        if (isUi(traits) && org.chromium.base.ThreadUtils.runningOnUiThread()) task.run();
        else postTask(task, traits);
    }
    // --- end kept ---
    // One runner per traits value, 0 to 7.
    public static final org.chromium.base.task.TaskRunner[] sTraitsToRunnerMap = new org.chromium.base.task.TaskRunner[8];

    static {
        for (int traits = 0; traits < sTraitsToRunnerMap.length; traits++) {
            sTraitsToRunnerMap[traits] = new TaskRunnerImpl(traits);
        }
    }

    public static TaskRunner createSequencedTaskRunner(int traits) {
        return new SequencedTaskRunnerImpl(traits);
    }

    public static Object postTask(Object p0) {
        return null;
    }
}
