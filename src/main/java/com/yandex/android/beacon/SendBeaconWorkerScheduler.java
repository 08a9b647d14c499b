package com.yandex.android.beacon;

/** Arranges for SendBeaconManager.onStart to be called later, once the network is there. */
public interface SendBeaconWorkerScheduler {
    void schedule();
}
