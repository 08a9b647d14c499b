/*
 * Process-wide holder for a singleton instance, an isInitialized flag and a shared
 * CompletableDeferred.
 */
package com.yandex.iot.sdk;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class IotSdk {

    public static boolean isInitialized;
    public static final IotSdk INSTANCE;
    public static final CompletableDeferred globalComponentHolderPromise;

    static {
        INSTANCE = new IotSdk();
        // With a null parent Job, the deferred starts incomplete and is not cancelled along with
        // any other job.
        globalComponentHolderPromise = CompletableDeferredKt.CompletableDeferred((Job) null);
    }
}
