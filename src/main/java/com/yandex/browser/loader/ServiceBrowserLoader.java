package com.yandex.browser.loader;

import com.yandex.browser.LocationProvider$1;

import java.util.ArrayList;

/**
 * The service counterpart of ActivityBrowserLoader: the service sets mCreateCalled in onCreate
 * and clears it in onDestroy, start commands that arrive before the browser process has started
 * wait in mPendingCommands, and the loading listener (LocationProvider$1 kind 25) sets
 * mBrowserProcessStarted and replays them.
 */
public final class ServiceBrowserLoader {
    public boolean mCreateCalled;
    public boolean mBrowserProcessStarted;
    public final ArrayList<ServiceBrowserLoader$CommandData> mPendingCommands = new ArrayList<>();

    public final BrowserLoadingController mLoadingController;
    public final ServiceBrowserLoader$Callbacks mCallbacks;
    public final LocationProvider$1 mLoadingListener = new LocationProvider$1(this, 25);

    public ServiceBrowserLoader(final BrowserLoadingController mLoadingController, final ServiceBrowserLoader$Callbacks mCallbacks) {
        this.mLoadingController = mLoadingController;
        this.mCallbacks = mCallbacks;
    }
}
