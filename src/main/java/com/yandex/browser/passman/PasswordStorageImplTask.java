/*
 * Defers a native storage call that takes no arguments beyond the bridge until the task runs.
 */
package com.yandex.browser.passman;

import J.N;

public final class PasswordStorageImplTask implements Runnable {
    public final int classId;
    public final PasswordStorageImpl impl;

    public PasswordStorageImplTask(PasswordStorageImpl passwordStorageImpl, int classId) {
        this.classId = classId;
        this.impl = passwordStorageImpl;
    }

    // classId selects which native storage call runs.
    @Override
    public final void run() {
        PasswordStorageBridge passwordStorageBridge;
        switch (classId) {
            // Any classId other than 0 or 1 lands here.
            default:
                // Every branch reads the bridge at run time, so the task must not run before the
                // browser process start sets it or after destroy clears it.
                passwordStorageBridge = impl.mPasswordStorageBridge;
                N.MtcC4Z0M(passwordStorageBridge.mNativePasswordStorageBridge, passwordStorageBridge);
                break;
            case 0:
                passwordStorageBridge = impl.mPasswordStorageBridge;
                N.Mp_BHIRJ(passwordStorageBridge.mNativePasswordStorageBridge, passwordStorageBridge);
                break;
            case 1:
                passwordStorageBridge = impl.mPasswordStorageBridge;
                N.M8RVGsbu(passwordStorageBridge.mNativePasswordStorageBridge, passwordStorageBridge);
                break;
        }
    }
}
