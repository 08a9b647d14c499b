package com.yandex.browser.standalonecloud;

import com.yandex.browser.base.idlehandler.IdleTask;

import org.chromium.base.task.PostTask;

/**
 * Posts the component switch of StandaloneCloudBridgeImpl.
 * Moved out of PassportUidProviderIdleTask (kind 6).
 */
public final class StandaloneCloudBridgeImpl$ComponentsIdleTask extends IdleTask {
    public final StandaloneCloudBridgeImpl target;

    public StandaloneCloudBridgeImpl$ComponentsIdleTask(StandaloneCloudBridgeImpl target) {
        this.target = target;
    }

    @Override
    public final void run() {
        StandaloneCloudBridgeImpl bridge = (StandaloneCloudBridgeImpl) this.target;
        PostTask.postTask(new StandaloneCloudBridgeImpl$ComponentsRunnable(bridge), 2);
        return;
    }
}
