// Stand-in for the browser engine's TaskParameters (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskParameters {
    public Object extras;

    public android.os.BaseBundle mExtras;

    public Object mTaskId;
}
