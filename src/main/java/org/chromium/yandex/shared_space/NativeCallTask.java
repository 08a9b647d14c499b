/*
 * Runnable that makes one native call, taking only the service's handle, chosen by kind: 0 to 3
 * each have their own call and any other value takes the default.
 */
package org.chromium.yandex.shared_space;

import J.N;

public final class NativeCallTask implements Runnable {
    public final int kind;
    public final SharedSpaceServiceImpl service;

    public NativeCallTask(SharedSpaceServiceImpl service, int kind) {
        this.kind = kind;
        this.service = service;
    }
    @Override
    public final void run() {
        SharedSpaceServiceImpl s = service;
        int k = kind;
        // Nothing is read back from these calls, so unlike the other tasks there is no failure
        // log.
        switch (k) {
        case 0:
            N.MFj$tSE8(s.mNativeService);
            return;
        case 1:
            N.MptvsSPC(s.mNativeService);
            return;
        case 2:
            N.MZNr$Zfq(s.mNativeService);
            return;
        case 3:
            N.MwwLwP5v(s.mNativeService);
            return;
        default:
            N.MIevKGPK(s.mNativeService);
            return;
        }
    }
}
