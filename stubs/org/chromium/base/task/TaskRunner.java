// Stand-in for the browser engine's TaskRunner (its native library is not available).
package org.chromium.base.task;

public abstract class TaskRunner implements java.util.concurrent.Executor {
    @Override
    public abstract void execute(Runnable task);
}
