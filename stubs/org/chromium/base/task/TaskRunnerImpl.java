// Stand-in for the browser engine's TaskRunnerImpl: runs each task through PostTask with its traits.
package org.chromium.base.task;

public class TaskRunnerImpl extends TaskRunner {
    public final int mTraits;

    public TaskRunnerImpl(int traits) {
        mTraits = traits;
    }

    @Override
    public void execute(Runnable task) {
        PostTask.postTask(task, mTraits);
    }
}
