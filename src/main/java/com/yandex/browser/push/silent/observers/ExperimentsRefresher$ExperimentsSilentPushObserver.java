/*
 * Reacts to silent pushes whose action is force_fetch_config by scheduling a one-off background
 * task that carries the push id in its extras. Any other action, including null, is ignored. The
 * task goes to the scheduler returned by Optional.getScheduler, which is cast to its
 * implementation type before scheduling.
 */
package com.yandex.browser.push.silent.observers;

import android.content.Context;
import android.os.PersistableBundle;

import com.yandex.browser.push.silent.SilentPushManager$SilentPushObserver;

import org.chromium.components.background_task_scheduler.BackgroundTaskScheduler;
import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl;

import ru.yandex.mt.java8.Optional;

public final class ExperimentsRefresher$ExperimentsSilentPushObserver implements SilentPushManager$SilentPushObserver {

    public final Context mContext;

    public ExperimentsRefresher$ExperimentsSilentPushObserver(final Context context) {
        mContext = context;
    }

    @Override
    public void onSilentPushReceived(String pushId, String action) {
        if (action != null && "force_fetch_config".equals(action)) {
            final PersistableBundle data = new PersistableBundle();
            data.putString("push_id", pushId);
            final TaskInfo$Builder builder = TaskInfo.createOneOffTask(200011, 0L);
            builder.mExtras = data;
            builder.mRequiredNetworkType = 1;
            builder.mIsPersisted = true;
            // A second push that arrives before the task runs updates the pending task with id
            // 200011 instead of queueing another. Persisting keeps the task across device
            // restarts.
            builder.mUpdateCurrent = true;
            final TaskInfo taskInfo = new TaskInfo(builder);
            final BackgroundTaskScheduler scheduler = Optional.getScheduler();
            ((BackgroundTaskSchedulerImpl) scheduler).schedule(mContext, taskInfo);
        }
    }
}
