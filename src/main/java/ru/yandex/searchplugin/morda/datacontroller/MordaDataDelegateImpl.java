/*
 * Ties morda updates to network connectivity. Between onResume and onPause it keeps an observer
 * registered for network state changes, and each check asks the controller for an outdated update
 * when the network has gone from unavailable to available. The controller reference is assigned
 * from outside, and checks do nothing until it is non-null. onResume checks once before
 * registering the observer; onPause unregisters the observer's receiver through the provider's
 * context.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.NetworkForecaster$MeteoStation$1;

import ru.yandex.searchplugin.event.InputParamsTracker;
import ru.yandex.searchplugin.morda.MordaUpdateCause;

public final class MordaDataDelegateImpl implements MordaDataController$Delegate {
    public final InputParamsTracker mInputParamsTracker;
    /**
     * The last network availability seen, seeded in the constructor, so a check only fires on a
     * change from that starting state.
     */
    public boolean mLastIsNetworkAvailable;
    public final DefaultNetworkStateProvider mNetworkStateProvider;
    public final NetworkForecaster$MeteoStation$1 mNetworkStateObserver;
    /**
     * Volatile and null until assigned elsewhere; while it is null, updateMordaIfNeeded neither
     * updates nor refreshes the availability snapshot.
     */
    public volatile MordaDataController mMordaDataController;
    public MordaUpdateDispatcherEventWrapper mEventWrapper;

    public MordaDataDelegateImpl(InputParamsTracker inputParamsTracker, DefaultNetworkStateProvider defaultNetworkStateProvider) {
        this.mInputParamsTracker = inputParamsTracker;
        this.mNetworkStateProvider = defaultNetworkStateProvider;
        this.mLastIsNetworkAvailable = defaultNetworkStateProvider.isNetworkAvailable();
        this.mNetworkStateObserver = new NetworkForecaster$MeteoStation$1(this, 1);
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController$Delegate
    public final void onPause() {
        this.mNetworkStateProvider.mContext.unregisterReceiver(this.mNetworkStateObserver.receiver);
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController$Delegate
    public final void onResume() {
        // Checked before the observer is registered, so a connection that came up while paused
        // still triggers an update.
        updateMordaIfNeeded();
        this.mNetworkStateProvider.registerStateChangeListener(this.mNetworkStateObserver);
    }

    public final void updateMordaIfNeeded() {
        if (this.mMordaDataController != null) {
            boolean wasNetworkAvailable = this.mLastIsNetworkAvailable;
            boolean isNetworkAvailable = this.mNetworkStateProvider.isNetworkAvailable();
            this.mLastIsNetworkAvailable = isNetworkAvailable;
            // Only the unavailable-to-available edge triggers. Going from false to true updates;
            // true to true and true to false do not, but false is recorded so the next true fires.
            if (isNetworkAvailable != wasNetworkAvailable && isNetworkAvailable) {
                this.mMordaDataController.updateOutdated(new MordaUpdateCause("outdated", "internet connection established", null, null));
            }
        }
    }
}
