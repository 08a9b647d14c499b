package com.yandex.browser.loader;

import java.util.ArrayList;

/**
 * The service counterpart of ActivityBrowserLoader: the service sets mCreateCalled in onCreate
 * and clears it in onDestroy, start commands that arrive before the browser process has started
 * wait in mPendingCommands, and the loading listener (ServiceBrowserLoader$BrowserLoadingListener) sets
 * mBrowserProcessStarted and replays them.
 */
public final class ServiceBrowserLoader {
    public boolean mCreateCalled;
    public boolean mBrowserProcessStarted;
    public final ArrayList<ServiceBrowserLoader$CommandData> mPendingCommands = new ArrayList<>();

    public final BrowserLoadingController mLoadingController;
    public final ServiceBrowserLoader$Callbacks mCallbacks;
    public final ServiceBrowserLoader$BrowserLoadingListener mLoadingListener = new ServiceBrowserLoader$BrowserLoadingListener(this);

    public ServiceBrowserLoader(final BrowserLoadingController mLoadingController, final ServiceBrowserLoader$Callbacks mCallbacks) {
        this.mLoadingController = mLoadingController;
        this.mCallbacks = mCallbacks;
    }
}
