/*
 * Runs a SwitchLambda action in a way chosen by the $r8$classId tag set at construction. Tags 0
 * and 2, and any other value, invoke the action at once on the calling thread. Tag 1 instead hands
 * a new tag-2 instance to the shared thread pool from Dispatchers, so the action runs on a pool
 * thread.
 */
package ru.rustore.sdk.metrics.internal;

import java.util.concurrent.ThreadPoolExecutor;

import ru.rustore.sdk.appupdate.SwitchLambda;
import ru.rustore.sdk.reactive.core.Dispatchers;

public final class DispatchRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final SwitchLambda action;

    public /* synthetic */ DispatchRunnable(SwitchLambda action, int i) {
        this.$r8$classId = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                ((ThreadPoolExecutor) Dispatchers.threadPool$delegate.getValue()).execute(new DispatchRunnable(this.action, 2));
                return;
            case 2:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
