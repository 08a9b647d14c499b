package com.yandex.browser.passman;

import com.yandex.browser.report.PassmanReportManager;

import org.chromium.base.Callback;
import org.chromium.media.MediaDrmBridge$5;

/**
 * Id 0 applies a chosen lock-timeout policy when the Boolean result arrives. Id 1 (cut: no file
 * creates it) forwarded an Integer result to a dialog callback at most once.
 */
public final class PolicyResultCallback implements Callback {
    // Selects which of the two callback behaviours this instance has.
    public final int $r8$classId;
    public int policy;
    public Object this$1;

    // The no-argument constructor (id 1, the browser engine's modal-dialog result forwarding) is
    // cut: no file creates it.

    public PolicyResultCallback(PoliciesViewController$TimeoutClickListener listener, int i) {
        this.$r8$classId = 0;
        this.policy = i;
        this.this$1 = listener;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.this$1;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = this.policy;
                PoliciesViewController$TimeoutClickListener listener = (PoliciesViewController$TimeoutClickListener) obj2;
                PoliciesViewController policiesViewController = listener.controller;
                // Results that arrive after the group is gone are dropped.
                if (policiesViewController.mRootViewGroup != null) {
                    // On true the policy is logged and checked. Values outside 0–2 are still
                    // applied but not logged.
                    if (bool.booleanValue()) {
                        if (i2 == 0) {
                            PassmanReportManager.logEncryptionMode("after cold start");
                        } else if (i2 == 1) {
                            PassmanReportManager.logEncryptionMode("after lock");
                        } else if (i2 == 2) {
                            PassmanReportManager.logEncryptionMode("never");
                        }
                        policiesViewController.updateCurrentPolicy(i2);
                        return;
                    }
                    // On false the selection does not change. Instead, a listener is registered
                    // with the browser loading controller, carrying the click listener along.
                    StoreLockController storeLockController = policiesViewController.mStoreLockController;
                    MediaDrmBridge$5 loadingCallback = new MediaDrmBridge$5(listener, 6);
                    storeLockController.mBrowserLoadingController.addLoadingListener(new StoreLockController$2(0, storeLockController, loadingCallback));
                    return;
                }
                return;
            // Id 1's branch (an Integer result posted to a modal-dialog callback) is cut with its
            // constructor: no file creates it.
            default:
                return;
        }
    }
}
