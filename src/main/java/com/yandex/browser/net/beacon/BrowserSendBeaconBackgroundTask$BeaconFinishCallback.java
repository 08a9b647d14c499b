package com.yandex.browser.net.beacon;

import com.yandex.android.beacon.SendBeaconWorker;

import org.chromium.components.background_task_scheduler.BackgroundTask$TaskFinishedCallback;

/**
 * Finishes the beacon background task when the send-beacon worker's run ends; a run that leaves
 * beacons waiting asks for the task to be rescheduled. Written for the
 * MainReporterInstance$$ExternalSyntheticLambda0 kind 29 that this task created (that class is in
 * no file).
 */
public final class BrowserSendBeaconBackgroundTask$BeaconFinishCallback implements SendBeaconWorker.Callback {
    public final BackgroundTask$TaskFinishedCallback callback;

    public BrowserSendBeaconBackgroundTask$BeaconFinishCallback(BackgroundTask$TaskFinishedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void finish(boolean hasMoreWork) {
        this.callback.taskFinished(hasMoreWork);
    }
}
