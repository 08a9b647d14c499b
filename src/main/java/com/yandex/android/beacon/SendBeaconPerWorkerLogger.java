package com.yandex.android.beacon;

/** The app's logger for the beacon worker, handed in with the configuration. */
public interface SendBeaconPerWorkerLogger {
}
