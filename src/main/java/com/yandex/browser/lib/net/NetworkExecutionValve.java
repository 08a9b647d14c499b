/*
 * Opens or closes an execution valve by connectivity: it registers a Chromium connection-type
 * observer that pushes the current online flag into updateValue on every change.
 */
package com.yandex.browser.lib.net;

import com.yandex.browser.base.utils.RepeatingTaskLauncher$ExecutionValve;

import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.NetworkChangeNotifier$ConnectionTypeObserver;

public final class NetworkExecutionValve extends RepeatingTaskLauncher$ExecutionValve {
    public final BrowserNetworkChangeNotifier mNetworkChangeNotifier;

    public NetworkExecutionValve(BrowserNetworkChangeNotifier networkChangeNotifier) {
        this.mNetworkChangeNotifier = networkChangeNotifier;
        NetworkChangeNotifier.addConnectionTypeObserver(new NetworkChangeNotifier$ConnectionTypeObserver() {
            @Override
            public final void onConnectionTypeChanged(int connectionType) {
                updateValue(BrowserNetworkChangeNotifier.isOnline());
            }
        });
        // Seeds the valve with the state at construction, because the observer fires only on later
        // changes.
        updateValue(BrowserNetworkChangeNotifier.isOnline());
    }
}
