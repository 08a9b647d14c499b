/*
 * Two-stage runnable. Selector 0 re-posts the same task as selector 1 onto the parallel executor,
 * and any other selector runs the task directly.
 */
package ru.yandex.searchplugin.navigation;

import com.yandex.browser.base.utils.YaExecutor;

import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;

public final class DeferredTaskRunnable implements Runnable {
    /**
     * 0 means move the task to the executor, and any other value means run it now.
     */
    public final int classId;
    public final AppWidgetPopupExternalSyntheticLambda1 task;

    public DeferredTaskRunnable(int i, AppWidgetPopupExternalSyntheticLambda1 task) {
        this.classId = i;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                // Hands the task over to the parallel executor
                YaExecutor.PARALLEL_EXECUTOR.execute(new DeferredTaskRunnable(1, this.task));
                return;
            default:
                // The task runs on whichever thread calls run.
                this.task.invoke();
                return;
        }
    }
}
