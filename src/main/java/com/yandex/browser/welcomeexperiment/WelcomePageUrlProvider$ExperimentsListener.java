/*
 * Links a WelcomePageUrlProvider to an experiments manager. Construction stores both references,
 * then registers this listener as an observer of the manager's next-launch event listeners.
 */
package com.yandex.browser.welcomeexperiment;

import com.yandex.experiments.ExperimentsManager;

public final class WelcomePageUrlProvider$ExperimentsListener {
    public final WelcomePageUrlProvider this$0;

    public final ExperimentsManager mExperimentsManager;

    public WelcomePageUrlProvider$ExperimentsListener(WelcomePageUrlProvider provider, ExperimentsManager mExperimentsManager) {
        this.this$0 = provider;
        this.mExperimentsManager = mExperimentsManager;
        mExperimentsManager.mNextLaunchEventListeners.addObserver(this);
    }

}
