/*
 * Clears the updater's offline flag when a network state change finds the network available.
 */
package ru.yandex.searchplugin.morda.standalone.div;

import com.yandex.android.websearch.net.StateChangeListener;

public final class OfflineDivStateChangeListener extends StateChangeListener {
    public final OfflineDivUpdater updater;

    public OfflineDivStateChangeListener(OfflineDivUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onStateChanged() {
        // A lost network does not set the flag here; only request results can mark the page
        // offline.
        if (updater.networkStateProvider.isNetworkAvailable()) {
            updater._isOffline.setValue(false);
        }
    }
}
