/*
 * Subscriber whose init builds an experiments push observer holding the application context and
 * registers it with the shared silent push manager under the experiments_manager topic.
 */
package com.yandex.browser.push.silent.observers;

import android.app.Application;

import com.yandex.browser.push.silent.SilentPushManager;

public final class ExperimentsRefresher implements SilentPushSubscriber {

    public final Application context;
    public final SilentPushManager silentPushManager;

    public ExperimentsRefresher(final Application context, final SilentPushManager silentPushManager) {
        this.context = context;
        this.silentPushManager = silentPushManager;
    }

    @Override
    public void init() {
        // Each init call creates and registers a fresh observer.
        final ExperimentsRefresher$ExperimentsSilentPushObserver observer = new ExperimentsRefresher$ExperimentsSilentPushObserver(context);
        silentPushManager.addObserver("experiments_manager", observer);
    }
}
