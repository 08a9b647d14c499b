package com.yandex.browser.server_configs;

import android.util.Pair;

import org.chromium.content_public.browser.BrowserStartupController$StartupCallback;

/**
 * Once the browser has fully started, registers the observers the manager queued before that, in
 * arrival order, and empties the queue.
 */
public final class ServerConfigsStartupCallback implements BrowserStartupController$StartupCallback {
    public final ServerConfigsManager mManager;

    public ServerConfigsStartupCallback(ServerConfigsManager manager) {
        mManager = manager;
    }

    @Override
    public void onSuccess() {
        for (Object item : mManager.mPending) {
            Pair pair = (Pair) item;
            mManager.doAddObserver((String) pair.first, (ServerConfigsManager$Observer) pair.second);
        }
        mManager.mPending.clear();
    }
}
