/*
 * Waits for the browser process to start, then asks the master-password storage controller for
 * access to password storage settings. The policy and the caller's callback are handed to a
 * StoreLockController$5, which handles the answer. If the controller was destroyed before startup
 * finished, nothing is requested and the callback never runs.
 */
package com.yandex.browser.passman;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;

public final class StoreLockController$3 extends BrowserLoadingListener$Stub {
    public final int val$policy;
    public final PolicyResultCallback val$callback;
    public final StoreLockController this$0;

    public StoreLockController$3(int policy, PolicyResultCallback callback, StoreLockController storeLockController) {
        this.val$policy = policy;
        this.val$callback = callback;
        this.this$0 = storeLockController;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener$Stub
    public final void onBrowserProcessStarted() {
        StoreLockController storeLockController = this.this$0;
        if (storeLockController.mIsDestroyed) {
            return;
        }
        storeLockController.mMasterPasswordStorageController.requestAccessToPasswordStorageSettings(storeLockController.mActivity, new StoreLockController$5(this.val$policy, this.val$callback, this.this$0));
    }
}
