/*
 * One-shot listener for an experiments parse. Whichever outcome arrives, success or failure, it
 * unregisters itself from the manager's listeners and then reports the task finished with false.
 */
package com.yandex.browser.push.silent.observers;

import com.yandex.experiments.ExperimentsManager;
import com.yandex.experiments.ExperimentsManager$EventListener;
import com.yandex.xplat.xflags.VersionVertex;

public final class RefreshExperimentsTaskListener implements ExperimentsManager$EventListener {
    public final VersionVertex taskFinishedCallback;
    public final ExperimentsManager experimentsManager;

    public RefreshExperimentsTaskListener(ExperimentsManager experimentsManager, VersionVertex taskFinishedCallback) {
        this.experimentsManager = experimentsManager;
        this.taskFinishedCallback = taskFinishedCallback;
    }

    @Override
    public void onParseFinished() {
        // Unregistering first keeps later parse events from reaching this listener and finishing
        // the same task again.
        experimentsManager.mListeners.removeObserver(this);
        taskFinishedCallback.taskFinished(false);
    }

    @Override
    public void onParseFailed(Throwable throwable, boolean parserMightLoadCachedExperiments) {
        experimentsManager.mListeners.removeObserver(this);
        taskFinishedCallback.taskFinished(false);
    }
}
