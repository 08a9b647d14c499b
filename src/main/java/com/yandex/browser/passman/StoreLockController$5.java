/*
 * Handles the answer to a password-storage access request. The answer is a pair whose second value
 * says whether access was granted and whose first may hold a password. Denied access reports
 * false. Under policy 2 the password goes to a MediaDrmSessionManager$1. Any other policy is
 * passed to the native peer, and the callback reports true.
 */
package com.yandex.browser.passman;

import J.N;

import android.util.Pair;

import com.yandex.xplat.common.YSDate;

import org.chromium.base.Callback;
import org.chromium.media.MediaDrmSessionManager$1;

public final class StoreLockController$5 implements Callback {
    public final PolicyResultCallback val$callback;
    public final int val$policy;
    public final StoreLockController this$0;

    public StoreLockController$5(int policy, PolicyResultCallback callback, StoreLockController storeLockController) {
        this.val$callback = callback;
        this.val$policy = policy;
        this.this$0 = storeLockController;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object obj) {
        final Pair pair = (Pair) obj;
        StoreLockController storeLockController = this.this$0;
        // A destroyed controller stops here without calling the callback.
        if (storeLockController.mIsDestroyed) {
            return;
        }
        boolean booleanValue = ((Boolean) pair.second).booleanValue();
        PolicyResultCallback callback = this.val$callback;
        if (!booleanValue) {
            callback.onResult(Boolean.FALSE);
            return;
        }
        String password = (String) pair.first;
        int passwordType = this.val$policy;
        if (passwordType == 2) {
            final MediaDrmSessionManager$1 mediaDrmSessionManager$1 = new MediaDrmSessionManager$1(this.this$0, 5, this.val$callback, false);
            if (password != null) {
                mediaDrmSessionManager$1.onResult(password);
                return;
            }
            // When the answer carries no password, requestMasterPassword is called with the
            // activity, and the same MediaDrmSessionManager$1 receives its result.
            storeLockController.mMasterPasswordStorageController.requestMasterPassword(storeLockController.mActivity, 12, mediaDrmSessionManager$1);
            return;
        }
        final YSDate nativePeer = storeLockController.getNativePeer();
        // The native call gets the peer's value, the peer itself and the policy, and the callback
        // reports true only after it returns.
        N.MPkesJxF(nativePeer.value, nativePeer, passwordType);
        callback.onResult(Boolean.TRUE);
    }
}
