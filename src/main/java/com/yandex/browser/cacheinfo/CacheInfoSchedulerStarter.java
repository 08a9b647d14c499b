/*
 * Schedules a cache-info background task once the browser's deferred start runs, if
 * CALCULATE_CACHE_FOLDERS_INFO is enabled. The task has id 200027, is persisted, requires
 * charging, and may run from INITIAL_SCHEDULING_DELAY_MS until one day later. The application and
 * this TaskInfo are then handed to DropCacheBackgroundTaskLambda1, run through YPay.runOnUiThread.
 */
package com.yandex.browser.cacheinfo;

import android.app.Application;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.dropoldcache.DropCacheBackgroundTaskLambda1;
import com.yandex.pay.base.api.YPay;

import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.TaskInfo$OneOffInfo;

import yads.OneOffTaskWindow;

public final class CacheInfoSchedulerStarter implements DeferredActivityStart {
    public final Application application;

    public CacheInfoSchedulerStarter(Application application) {
        this.application = application;
    }

    @Override
    public final void onDeferredBrowserStart() {
        if (Features.CALCULATE_CACHE_FOLDERS_INFO.isEnabled()) {
            int delayMs = CacheInfoBackgroundTaskKt.INITIAL_SCHEDULING_DELAY_MS;
            if (Log.isEnabled()) {
                this.application.toString();
            }
            OneOffTaskWindow taskWindow = new OneOffTaskWindow(0);
            // The int delay widens to long here, and the window end is computed from it; for
            // example, a 60000 ms delay gives an end of 86460000 ms.
            long startMs = taskWindow.windowStartTimeMs = delayMs;
            taskWindow.hasWindowStartTimeConstraint = true;
            // Window ends one day after it starts.
            taskWindow.windowEndTimeMs = startMs + 86400000L;
            taskWindow.expiresAfterWindowEndTime = true;
            TaskInfo$OneOffInfo oneOffInfo = new TaskInfo$OneOffInfo(taskWindow);
            TaskInfo$Builder builder = new TaskInfo$Builder(200027, oneOffInfo);
            builder.mRequiresCharging = true;
            // False keeps an already scheduled task with the same id rather than replacing it.
            builder.mUpdateCurrent = false;
            builder.mIsPersisted = true;
            TaskInfo it = new TaskInfo(builder);
            YPay.runOnUiThread(new DropCacheBackgroundTaskLambda1(this.application, it, 1), 6);
        }
    }
}
