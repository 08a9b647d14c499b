/*
 * Forwards next-launch experiment group changes to the welcome-page bridge. The constructor
 * subscribes the listener to the manager's next-launch observer list. Each notification flattens
 * the study-to-group map into two parallel string arrays. The arrays go to N.MOS6F2Xc together
 * with the bridge and the long handle it stores.
 */
package com.yandex.browser.welcomeexperiment;

import com.yandex.experiments.ExperimentsManager;
import com.yandex.experiments.ExperimentsManager$NextLaunchEventListener;

import J.N;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class WelcomePageUrlProvider$ExperimentsListener implements ExperimentsManager$NextLaunchEventListener {
    public final WelcomePageUrlProvider this$0;

    public final ExperimentsManager mExperimentsManager;

    public WelcomePageUrlProvider$ExperimentsListener(WelcomePageUrlProvider provider, ExperimentsManager mExperimentsManager) {
        this.this$0 = provider;
        this.mExperimentsManager = mExperimentsManager;
        // The listener is subscribed from its constructor, so it receives changes as soon as it
        // exists; nothing shown unsubscribes it.
        mExperimentsManager.mNextLaunchEventListeners.addObserver(this);
    }

    /** Moved, body unchanged, from ExperimentsManager's next-launch notification loop. */
    @Override
    public final void onNextLaunchGroupsChanged(HashMap changedGroups) {
        WelcomePageUrlProvider welcomePageUrlProvider = this.this$0;
        // Both arrays share one index, so studyNames[k] pairs with groupNames[k];
        // {"a"="x","b"="y"} gives ["a","b"] and ["x","y"] in the map's iteration order.
        String[] studyNames = new String[changedGroups.size()];
        String[] groupNames = new String[changedGroups.size()];
        int i = 0;
        for (Map.Entry changed : (Set<Map.Entry>) changedGroups.entrySet()) {
            // The casts throw ClassCastException if the map holds non-string keys or values.
            studyNames[i] = (String) changed.getKey();
            groupNames[i] = (String) changed.getValue();
            i++;
        }
        WelcomePageUrlProviderBridge welcomePageUrlProviderBridge = welcomePageUrlProvider.mWelcomePageUrlProviderBridge;
        N.MOS6F2Xc(welcomePageUrlProviderBridge.mNativeWelcomePageUrlProviderBridge, welcomePageUrlProviderBridge, studyNames, groupNames);
    }

}
