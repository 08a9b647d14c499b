package com.yandex.android.websearch.net;

import com.yandex.android.beacon.SendBeaconWorker;

/**
 * Tells the job service that the beacon run ended; moved, body unchanged, from
 * com.yandex.alice.quark.impl.AliceQuarkInitializerLambda0's kind 10.
 */
public final class NetworkRetryService$1$BeaconFinishCallback implements SendBeaconWorker.Callback {
    public final Object target;

    public NetworkRetryService$1$BeaconFinishCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void finish(boolean z) {
        NetworkRetryService$1$Callback callback = (NetworkRetryService$1$Callback) this.target;
        callback.mHandler.jobFinished(callback.mInner, z);
    }
}
