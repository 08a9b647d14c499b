package com.yandex.android.beacon;

import java.util.concurrent.Executor;

/** What SendBeaconManager works with: where it runs, how it sends and how it retries later. */
public final class SendBeaconConfiguration {
    public final Executor executor;
    public final SendBeaconRequestExecutor requestExecutor;
    public final SendBeaconWorkerScheduler workerScheduler;
    public final SendBeaconPerWorkerLogger perWorkerLogger;

    public SendBeaconConfiguration(Executor executor, SendBeaconRequestExecutor requestExecutor,
            SendBeaconWorkerScheduler workerScheduler, SendBeaconPerWorkerLogger perWorkerLogger) {
        this.executor = executor;
        this.requestExecutor = requestExecutor;
        this.workerScheduler = workerScheduler;
        this.perWorkerLogger = perWorkerLogger;
    }
}
