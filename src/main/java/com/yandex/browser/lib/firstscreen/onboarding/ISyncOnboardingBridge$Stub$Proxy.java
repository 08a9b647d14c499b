/*
 * Client-side proxy that only holds the remote binder and hands it back from asBinder.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.os.IBinder;

public final class ISyncOnboardingBridge$Stub$Proxy implements ISyncOnboardingBridge {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
