package com.yandex.browser.loader;

import android.content.Intent;
import java.util.ArrayList;

/**
 * ServiceBrowserLoader's loading listener, moved out of the shared LocationProvider$1 (its kind 25), body unchanged.
 */
public final class ServiceBrowserLoader$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final ServiceBrowserLoader mOwner;

    public ServiceBrowserLoader$BrowserLoadingListener(ServiceBrowserLoader owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        ServiceBrowserLoader serviceLoaderState = (ServiceBrowserLoader) mOwner;
        ArrayList pendingCommands = serviceLoaderState.mPendingCommands;
        ServiceBrowserLoader$Callbacks serviceCallbacks = serviceLoaderState.mCallbacks;
        // mBrowserProcessStarted is set before the mCreateCalled check, so it is true even
        // when nothing is replayed.
        serviceLoaderState.mBrowserProcessStarted = true;
        if (serviceLoaderState.mCreateCalled) {
            serviceCallbacks.handleBrowserProcessStarted();
            // Queued commands are replayed in arrival order, each with its original
            // startId.
            int commandCount = pendingCommands.size();
            int index = 0;
            while (index < commandCount) {
                Object item = pendingCommands.get(index);
                index++;
                ServiceBrowserLoader$CommandData commandData = (ServiceBrowserLoader$CommandData) item;
                Intent commandIntent = commandData.intent;
                serviceCallbacks.handleStartCommand(commandData.startId, commandIntent);
            }
            pendingCommands.clear();
        }
        return;
    }
}
