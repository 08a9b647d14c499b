/*
 * Builds a one-off, persisted background task for beacon sending and has it registered from the UI
 * thread, using the application passed in at construction.
 */
package com.yandex.browser.net.beacon;

import android.app.Application;

import com.yandex.android.beacon.SendBeaconWorkerScheduler;
import com.yandex.browser.dropoldcache.DropCacheBackgroundTaskLambda1;
import com.yandex.pay.base.api.YPay;

import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.TaskInfo$OneOffInfo;

import yads.OneOffTaskWindow;

public final class BrowserSendBeaconWorkerScheduler implements SendBeaconWorkerScheduler {
    public final Application application;

    public BrowserSendBeaconWorkerScheduler(Application application) {
        this.application = application;
    }

    @Override // com.yandex.android.beacon.SendBeaconWorkerScheduler
    public void schedule() {
        // Both window ends are 0 ms with both constraints switched on, so the window runs from 0
        // to 0.
        OneOffTaskWindow window = new OneOffTaskWindow(0);
        window.windowStartTimeMs = 0L;
        window.hasWindowStartTimeConstraint = true;
        window.windowEndTimeMs = 0L;
        window.hasWindowEndTimeConstraint = true;
        // The task id 200016 is fixed, so every call to schedule describes a task with the same
        // id.
        TaskInfo$Builder taskInfo$Builder = new TaskInfo$Builder(200016, new TaskInfo$OneOffInfo(window));
        taskInfo$Builder.mRequiredNetworkType = 1;
        taskInfo$Builder.mRequiresCharging = false;
        taskInfo$Builder.mIsPersisted = true;
        taskInfo$Builder.mUpdateCurrent = false;
        TaskInfo taskInfo = new TaskInfo(taskInfo$Builder);
        // The finished TaskInfo and the application go into a DropCacheBackgroundTaskLambda1 that
        // is posted through YPay.runOnUiThread, rather than being registered directly inside
        // schedule.
        YPay.runOnUiThread(new DropCacheBackgroundTaskLambda1(this.application, taskInfo, 3), 6);
    }
}
