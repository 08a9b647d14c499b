/*
 * Runs sync work inside a service that first loads the browser. onCreate builds a
 * ServiceBrowserLoader, starts asynchronous loading and registers the loader's listener.
 * onStartCommand hands a command to handleStartCommand at once if the browser process has started,
 * or otherwise queues it on the loader. The only action handled asks the cached sync manager to
 * re-read core account infos and then stops that start. Binding is not supported.
 */
package com.yandex.browser.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.loader.ServiceBrowserLoader;
import com.yandex.browser.loader.ServiceBrowserLoader$Callbacks;
import com.yandex.browser.loader.ServiceBrowserLoader$CommandData;
import com.yandex.browser.root.MainRoot;

public class SyncWorkerService extends Service implements ServiceBrowserLoader$Callbacks {
    public ServiceBrowserLoader mBrowserLoader;

    @Override
    public final void handleDestroy() {
    }

    @Override
    public final void handleBrowserProcessStarted() {
    }

    @Override
    public final int getContinuationMode() {
        // This value is returned from onStartCommand for every start, whether the command is
        // handled or queued.
        return 3;
    }

    @Override
    public final void handleStartCommand(int startId, Intent intent) {
        // An intent or action that is null cannot be dispatched, so that start is stopped at once.
        if (intent == null || intent.getAction() == null) {
            stopSelf(startId);
            return;
        }
        // Intents with any other action are neither handled nor stopped here.
        if (intent.getAction().equals("com.yandex.browser.sync.POLL_ACCOUNT_MANAGER_FOR_TOKENS")) {
            ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheSyncManagerImpl().onCoreAccountInfosChanged();
            // In Android, stopSelf with a start id stops the service only if no newer start has
            // arrived since.
            stopSelf(startId);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        // This runs before super.onCreate.
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        ServiceBrowserLoader browserLoader = new ServiceBrowserLoader(((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBrowserLoadingController(), this);
        this.mBrowserLoader = browserLoader;
        // The loader is marked as created before loading begins. onDestroy clears this flag.
        browserLoader.mCreateCalled = true;
        browserLoader.mLoadingController.startAsyncImpl(25, false);
        // The listener is added after loading starts, so it is registered only once a load is
        // under way.
        browserLoader.mLoadingController.addLoadingListener(browserLoader.mLoadingListener);
    }

    @Override
    public final void onDestroy() {
        ServiceBrowserLoader browserLoader = this.mBrowserLoader;
        browserLoader.mCreateCalled = false;
        // handleDestroy runs only if the process has started. In this class that callback does
        // nothing.
        if (browserLoader.mBrowserProcessStarted) {
            browserLoader.mCallbacks.handleDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ServiceBrowserLoader browserLoader = this.mBrowserLoader;
        ServiceBrowserLoader$Callbacks unstickAction = browserLoader.mCallbacks;
        int continuationMode = unstickAction.getContinuationMode();
        // Once the process has started, each command goes straight to this service's
        // handleStartCommand.
        if (browserLoader.mBrowserProcessStarted) {
            unstickAction.handleStartCommand(startId, intent);
            return continuationMode;
        }
        // Commands arriving before the browser process is ready are queued.
        browserLoader.mPendingCommands.add(new ServiceBrowserLoader$CommandData(flags, startId, intent));
        return continuationMode;
    }
}
