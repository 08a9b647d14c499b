package com.yandex.iot.sdk;

import kotlinx.coroutines.CompletableDeferredImpl;
import kotlinx.coroutines.JobKt;

public final class IotSdk {

    /**
     * Starts false and is never set here.
     */
    public static boolean isInitialized;
    public static final IotSdk INSTANCE;
    public static final CompletableDeferredImpl globalComponentHolderPromise;

    static {
        INSTANCE = new IotSdk();
        // It starts uncompleted, so anything awaiting the holder suspends until it is completed.
        globalComponentHolderPromise = JobKt.CompletableDeferred$default();
    }
}
