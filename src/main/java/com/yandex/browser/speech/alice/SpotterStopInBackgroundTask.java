package com.yandex.browser.speech.alice;

import android.os.AsyncTask;

/**
 * The spotter's stop on the parallel executor, SpotterState's background path: it runs the same
 * stopSpottingImmediately that the UI-thread path posts. The controller keeps it until a start or
 * another stop cancels it.
 */
public final class SpotterStopInBackgroundTask extends AsyncTask<Void, Void, Void> {
    public final SpotterController controller;

    public SpotterStopInBackgroundTask(SpotterController controller) {
        this.controller = controller;
    }

    @Override
    protected Void doInBackground(Void... params) {
        controller.stopSpottingImmediately();
        return null;
    }
}
