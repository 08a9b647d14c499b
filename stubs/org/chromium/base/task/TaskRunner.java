// Stand-in for the browser engine's TaskRunner (its native library is not available).
package org.chromium.base.task;

public class TaskRunner {
    public void execute(Runnable p0) {
    }
}
