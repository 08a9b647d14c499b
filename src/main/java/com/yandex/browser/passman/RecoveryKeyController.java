/*
 * Process-wide singleton holding a native peer handle, a queue of Runnable requests deferred until
 * that handle is set, and the last reported recovery-key presence status.
 */
package com.yandex.browser.passman;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;

import java.util.ArrayList;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class RecoveryKeyController {
    public static RecoveryKeyController sInstance;
    public final ArrayList mPendingRequests = new ArrayList();
    public long mNativeRecoveryKeyController;
    public final ObserverList mObservers = new ObserverList();
    public int mKeyPresenceStatus = 0;

    /**
     * The factory takes (result, recoveryKey, login) but passes them to the constructor as
     * (result, login, recoveryKey).
     */
    public static KeyRecoveryResult createKeyRecoveryResult(int result, byte[] recoveryKey, String login) {
        return new KeyRecoveryResult(result, login, recoveryKey);
    }

    public static RecoveryKeyController get() {
        if (sInstance == null) {
            sInstance = new RecoveryKeyController();
        }
        return sInstance;
    }

    /**
     * Only the handle is zeroed; queued requests and observers are kept.
     */
    public final void destroy() {
        this.mNativeRecoveryKeyController = 0L;
    }

    public final void onRecoveryKeyPresenceStatusChanged(int i) {
        // Reports of the status already held do nothing.
        if (this.mKeyPresenceStatus != i) {
            this.mKeyPresenceStatus = i;
            ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mObservers.iterator();
            if (it.hasNext()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(it);
            }
        }
    }

    public final void setNativePeer(long j) {
        this.mNativeRecoveryKeyController = j;
        // The queue is copied and cleared before running, so a runnable that queues a new request
        // adds to the fresh list and is not run in this pass.
        ArrayList arrayList = new ArrayList(this.mPendingRequests);
        this.mPendingRequests.clear();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((Runnable) obj).run();
        }
    }

    public static final class KeyRecoveryResult {
        public final int result;
        public final byte[] recoveryKey;
        public final String login;

        public KeyRecoveryResult(int result, String login, byte[] recoveryKey) {
            this.result = result;
            this.recoveryKey = recoveryKey;
            this.login = login;
        }
    }
}
