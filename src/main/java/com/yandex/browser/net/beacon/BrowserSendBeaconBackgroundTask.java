/*
 * Runs one of three background-task behaviours, chosen by the id passed to the constructor. With
 * id 0, starting hands the job to a send-beacon manager taken from the application component, and
 * stopping asks that manager's impl. With id 1 or any other id, starting records how late the
 * wake-up came and then makes a native call that carries the scheduler callback. Before native
 * code loads, id 0 always returns 0 and false, while the other ids return 1 or 0 depending on
 * connection type, and true.
 */
package com.yandex.browser.net.beacon;

import J.N;

import android.content.Context;
import android.os.BaseBundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.root.MainRoot;

import org.chromium.chrome.browser.background_sync.BackgroundSyncBackgroundTask$$ExternalSyntheticLambda0;
import org.chromium.components.background_task_scheduler.BackgroundTask$TaskFinishedCallback;
import org.chromium.components.background_task_scheduler.NativeBackgroundTask;
import org.chromium.components.background_task_scheduler.TaskParameters;

import ru.yandex.mt.collections.Lists;
import ru.yandex.quasar.glagol.logger.GLogger;

public final class BrowserSendBeaconBackgroundTask extends NativeBackgroundTask {
    /**
     * Every override switches on this value: 0 means beacon sending, 1 the one-off sync path, and
     * any other value the periodic path.
     */
    public final /* synthetic */ int $r8$classId;

    public BrowserSendBeaconBackgroundTask(int i) {
        this.$r8$classId = i;
    }

    @Override // org.chromium.components.background_task_scheduler.NativeBackgroundTask
    public final int onStartTaskBeforeNativeLoaded(Context context, TaskParameters taskParameters, BackgroundTask$TaskFinishedCallback versionVertex) {
        switch (this.$r8$classId) {
            case 0:
                return 0;
            case 1:
                // Gives 1 only when the connection type for the context equals 6, otherwise 0;
                // case 1 and default behave the same here.
                return GLogger.getCurrentNetConnectionType(context) == 6 ? 1 : 0;
            default:
                return GLogger.getCurrentNetConnectionType(context) == 6 ? 1 : 0;
        }
    }

    @Override // org.chromium.components.background_task_scheduler.NativeBackgroundTask
    public final void onStartTaskWithNative(TaskParameters taskParameters, BackgroundTask$TaskFinishedCallback versionVertex) {
        switch (this.$r8$classId) {
            case 0:
                {
                    BrowserSendBeaconManager manager = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBrowserSendBeaconManager();
                    // Wraps the scheduler callback so the manager can report completion itself.
                    BrowserSendBeaconBackgroundTask$BeaconFinishCallback callback = new BrowserSendBeaconBackgroundTask$BeaconFinishCallback(versionVertex);
                    // A false result from onStart ends the task at once with false, so the
                    // scheduler still gets a completion.
                    if (!manager.impl.onStart(callback)) {
                        versionVertex.taskFinished(false);
                    }
                    return;
                }
            case 1:
                // The delay is now minus the SoonestWakeupTime long in the extras; for example,
                // stored 1000 and now 1250 records 250. A missing key reads as 0.
                Lists.recordLongTimesHistogram(System.currentTimeMillis() - ((BaseBundle) taskParameters.mExtras).getLong("SoonestWakeupTime"), "BackgroundSync.Wakeup.DelayTime");
                // The lambda, tagged 0, carries the callback into the native call, so completion
                // is reported from there.
                N.MSbjZsF$(new BackgroundSyncBackgroundTask$$ExternalSyntheticLambda0(versionVertex, 0));
                return;
            default:
                Lists.recordLongTimesHistogram(System.currentTimeMillis() - ((BaseBundle) taskParameters.mExtras).getLong("SoonestWakeupTime"), "BackgroundSync.Periodic.Wakeup.DelayTime");
                // Mirrors the one-off path, but with the periodic histogram name, another native
                // entry and lambda tag 1.
                N.M3y91C0s(new BackgroundSyncBackgroundTask$$ExternalSyntheticLambda0(versionVertex, 1));
                return;
        }
    }

    @Override // org.chromium.components.background_task_scheduler.NativeBackgroundTask
    public final boolean onStopTaskBeforeNativeLoaded() {
        switch (this.$r8$classId) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return true;
        }
    }

    @Override // org.chromium.components.background_task_scheduler.NativeBackgroundTask
    public final boolean onStopTaskWithNative(TaskParameters taskParameters) {
        switch (this.$r8$classId) {
            case 0:
                // Looks the manager up again through the same component path used on start and
                // returns its impl's stop result.
                return ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBrowserSendBeaconManager().impl.onStop();
            case 1:
                return true;
            default:
                return true;
        }
    }
}
