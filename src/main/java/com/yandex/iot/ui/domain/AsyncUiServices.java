/*
 * Groups the lazily provided UI services for AsyncMultiSequenceService. It splits them into two
 * sequences: an immediate one holding only the JS error launcher, and a delayed one holding the
 * other thirteen providers in a fixed order. It also supplies a coroutine scope made of the UI
 * scope running on the default dispatcher. Its trigger is the load-url barrier's web-loaded state,
 * exposed as a read-only StateFlow.
 */
package com.yandex.iot.ui.domain;

import com.yandex.browser.iot.IotSdkAnalytics;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.service.AsyncMultiSequenceService;
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager;

import dagger.Lazy;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;

public final class AsyncUiServices extends AsyncMultiSequenceService {
    public final CoroutineScope coroutineScope;
    public final Sequence delayedServiceSequence;
    public final LoadUrlBarrierManager loadUrlBarrierManager;
    public final Sequence serviceSequence;

    public AsyncUiServices(Lazy chromeTabbedActivityProvider, Lazy widgetUpdaterProvider, Lazy jsApiLauncherFactoryProvider, Lazy jsApiHandlersProvider, Lazy goToDeviceTabLauncherProvider, Lazy mobileNumberPassProvider, Lazy jsErrorLauncherProvider, Lazy promotionManagerProvider, Lazy authorizationLauncherProvider, Lazy onboardingLauncherProvider, Lazy satelliteOnboardingStarterProvider, Lazy cherryScanLauncherProvider, Lazy cherryScanFlowProvider, Lazy onboardingHostPortalUrlHandlerProvider, UiCoroutineScope uiCoroutineScope, IotSdkCoroutineDispatchers iotSdkCoroutineDispatchers, IotSdkAnalytics iotSdkAnalytics, LoadUrlBarrierManager loadUrlBarrierManager) {
        super(iotSdkAnalytics);
        this.loadUrlBarrierManager = loadUrlBarrierManager;
        // Only jsErrorLauncherProvider goes into the immediate sequence. Every other provider
        // passed to the constructor is placed in the delayed sequence below.
        this.serviceSequence = ArraysKt.asSequence(new Lazy[]{jsErrorLauncherProvider});
        // The array order fixes the sequence order, so onboardingHostPortalUrlHandlerProvider
        // comes first and cherryScanFlowProvider comes last.
        this.delayedServiceSequence = ArraysKt.asSequence(new Lazy[]{onboardingHostPortalUrlHandlerProvider, chromeTabbedActivityProvider, widgetUpdaterProvider, jsApiLauncherFactoryProvider, jsApiHandlersProvider, goToDeviceTabLauncherProvider, mobileNumberPassProvider, promotionManagerProvider, authorizationLauncherProvider, onboardingLauncherProvider, satelliteOnboardingStarterProvider, cherryScanLauncherProvider, cherryScanFlowProvider});
        // Combines the UI scope's context with the default dispatcher. Coroutines launched in this
        // scope therefore run on the default dispatcher rather than the scope's own.
        this.coroutineScope = CoroutineScopeKt.plus(uiCoroutineScope, iotSdkCoroutineDispatchers.getDefault());
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return this.coroutineScope;
    }

    @Override
    public final Sequence getDelayedServiceSequence() {
        return this.delayedServiceSequence;
    }

    @Override
    public final String getName() {
        return "UiServices";
    }

    @Override
    public final Sequence getServiceSequence() {
        return this.serviceSequence;
    }

    @Override
    public final Object triggerFlow(Continuation continuation) {
        // Returns a read-only view of the barrier's _isWebLoaded state right away. It does not
        // suspend, so the continuation is never used.
        return FlowKt.asStateFlow(this.loadUrlBarrierManager._isWebLoaded);
    }
}
