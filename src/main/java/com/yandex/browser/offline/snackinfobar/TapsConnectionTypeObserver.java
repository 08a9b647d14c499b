/*
 * Watches connection type changes for a shown taps snackbar and rebuilds it when the online state
 * differs from the one it was built for.
 */
package com.yandex.browser.offline.snackinfobar;

import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier;

import org.chromium.net.NetworkChangeNotifier$ConnectionTypeObserver;

public final class TapsConnectionTypeObserver
  implements NetworkChangeNotifier$ConnectionTypeObserver
{
    public final BrowserNetworkChangeNotifier notifier;
    public final boolean connected;
    public final TapsSnackInfoBarController controller;

    public TapsConnectionTypeObserver(TapsSnackInfoBarController controller, BrowserNetworkChangeNotifier browserNetworkChangeNotifier, boolean connected)
    {
        this.controller = controller;
        this.notifier = browserNetworkChangeNotifier;
        this.connected = connected;
    }

    @Override
    public final void onConnectionTypeChanged(int connectionType)
    {
        this.notifier.getClass();
        boolean isOnline = BrowserNetworkChangeNotifier.isOnline();
        // Example: built offline (connected false), the network comes up and isOnline is true, so
        // the snackbar is hidden and reshown with the online text; a change between two online
        // connection types does nothing.
        if (((isOnline) && (!this.connected)) || ((!isOnline) && (this.connected)))
        {
            this.controller.maybeHideSnackBar();
            this.controller.maybeShowTapsSnackBar();
        }
    }
}
