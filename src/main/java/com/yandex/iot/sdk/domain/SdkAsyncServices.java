/*
 * Bundles the SDK's startup services into two ordered sequences of Dagger Lazy holders. It hands
 * them to the AsyncMultiSequenceService base class through overridden getters, together with a
 * coroutine scope, a name and a trigger flow. A Lazy builds its service only when get() is first
 * called, so constructing this class instantiates none of the listed services. The trigger is the
 * web-loaded state held by the shared LoadUrlBarrierManager, exposed read-only.
 */
package com.yandex.iot.sdk.domain;

import com.yandex.browser.iot.IotSdkAnalytics;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.service.AsyncMultiSequenceService;
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager;

import dagger.Lazy;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SdkAsyncServices extends AsyncMultiSequenceService {

    public final CoroutineScope coroutineScope;
    public final String name;
    public final Sequence serviceSequence;
    public final Sequence delayedServiceSequence;
    public final LoadUrlBarrierManager loadUrlBarrierManager;

    public SdkAsyncServices(
        Lazy startupReporterService,

        Lazy authorizationStartService,
        Lazy authorizationRequestProcessingService,
        Lazy externalAuthorizationSyncService,

        Lazy networkManagerConnectivityService,
        Lazy captiveDetector,
        Lazy clearSharedFilesService,
        Lazy configRepositoryPreloadService,

        Lazy generateJsApiService,

        Lazy aliceLanguageService,

        SdkCoroutineScope sdkCoroutineScope,
        IotSdkCoroutineDispatchers coroutineDispatchers,
        IotSdkAnalytics iotSdkAnalytics,
        LoadUrlBarrierManager loadUrlBarrierManager
    ) {
        super(iotSdkAnalytics);
        // plus() returns a new scope whose context is the SDK scope's context with the default
        // dispatcher added, replacing any dispatcher it already carried; the SDK scope itself is
        // unchanged.
        this.coroutineScope = CoroutineScopeKt.plus(sdkCoroutineScope, coroutineDispatchers.getDefault());
        this.name = "SdkServices";
        this.loadUrlBarrierManager = loadUrlBarrierManager;

        // Holds only the JS API generator; array order becomes the order the sequence yields.
        this.serviceSequence = ArraysKt.asSequence(
            new Lazy[]{
                generateJsApiService,
            }
        );

        // Nine services in a fixed order, from startup reporting and config preload through the
        // three authorization services to Alice language; reordering the array changes the order
        // the sequence yields them.
        this.delayedServiceSequence = ArraysKt.asSequence(
            new Lazy[] {
                startupReporterService,

                configRepositoryPreloadService,

                authorizationStartService,
                authorizationRequestProcessingService,
                externalAuthorizationSyncService,

                networkManagerConnectivityService,
                captiveDetector,
                clearSharedFilesService,
                aliceLanguageService
            }
        );
    }

    @Override
    public final Object triggerFlow(Continuation continuation) {
        // asStateFlow wraps the manager's mutable flow so collectors see its current and later
        // values but cannot assign to it; nothing suspends despite the Continuation parameter.
        MutableStateFlow isWebLoaded = loadUrlBarrierManager._isWebLoaded;
        return FlowKt.asStateFlow(isWebLoaded);
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    @Override
    public final Sequence getDelayedServiceSequence() {
        return delayedServiceSequence;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Sequence getServiceSequence() {
        return serviceSequence;
    }

}
