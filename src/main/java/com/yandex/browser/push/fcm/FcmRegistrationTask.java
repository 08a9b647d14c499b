/*
 * Runs as a background task: it reads a sender id from the task extras and starts an async task on
 * the parallel executor with that id, the registrar from the application component, and the
 * network request.
 */
package com.yandex.browser.push.fcm;

import android.content.Context;
import android.os.BaseBundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.root.MainRoot;
import com.yandex.images.ImageSaver$SaverTask;

import org.chromium.components.background_task_scheduler.BackgroundTask;
import org.chromium.components.background_task_scheduler.TaskParameters;

public final class FcmRegistrationTask implements BackgroundTask {
    @Override
    public final boolean onStartTask(Context context, TaskParameters taskParameters, NetworkRequest networkRequest) {
        String senderId = ((BaseBundle) taskParameters.mExtras).getString("com.yandex.browser.push.fcm.EXTRA_SENDER_ID");
        FcmRegistrar cacheFcmRegistrar = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheFcmRegistrar();
        new ImageSaver$SaverTask(cacheFcmRegistrar, senderId, networkRequest).executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
        // Returning true reports that the work continues after this method returns.
        return true;
    }

    @Override
    public final boolean onStopTask(Context context, TaskParameters taskParameters) {
        // Returning false tells the scheduler not to reschedule the task when it is stopped.
        return false;
    }
}
