package com.yandex.android.beacon;

/** The background work of sending queued beacons. */
public final class SendBeaconWorker {
    private SendBeaconWorker() {
    }

    /** Told when a run of the worker ends, and whether beacons are still waiting. */
    public interface Callback {
        void finish(boolean hasMoreWork);
    }
}
