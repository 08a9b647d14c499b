/*
 * Builds one of two objects on each get() call, chosen by the classId fixed at construction. The
 * first constructor sets mode 0: get() wraps the first fourteen providers in Dagger DoubleCheck
 * lazies, resolves the last four at once, and creates an AsyncUiServices. The second constructor
 * sets mode 1: the same fields hold providers for an Activity, Bouncer slabs, a reporter, a
 * tracker and flags. get() then resolves all but one of them at once and creates a
 * BouncerActivityRenderer. Each get() constructs a new instance and keeps no reference to it.
 */
package com.yandex.iot.ui.domain;

import android.app.Activity;

import com.yandex.browser.iot.IotSdkAnalytics;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.report.TimeTracker;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityUi;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundSlab;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothComposeSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlabProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory with a single get(). All eighteen provider fields are final and set
 * once by one of the two constructors, so one instance always builds the same kind of object.
 */
public final class AsyncUiServices_Factory implements Factory {
    // Selects what get() builds: 0 for AsyncUiServices, 1 for BouncerActivityRenderer.
    public final int classId;
    /**
     * Each provider field's role depends on classId. Mode 0 reads this one as the authorization UI
     * service, while mode 1 reads it as the Activity passed first to BouncerActivityRenderer. The
     * field names describe mode 0 only.
     */
    public final Provider authorizationUiServiceProvider;
    public final Provider webAuthorizationSyncServiceProvider;
    public final Provider permissionRequestManagerProvider;
    public final Provider paymentDialogServiceProvider;
    public final Provider paymentPromiseErrorServiceProvider;
    public final Provider paymentPromiseResultServiceProvider;
    public final Provider uiNavigationServiceProvider;
    public final Provider qrPresentationServiceProvider;
    public final Provider connectivityPageReloadServiceProvider;
    public final Provider wakelockPresentationServiceProvider;
    public final Provider wakelockLifecycleServiceProvider;
    public final Provider gdprServiceProvider;
    public final Provider minimizeListenerServiceProvider;
    /**
     * Declared as a plain Provider, but the first constructor only accepts a UiLoadBarrier_Factory
     * here. Mode 1 reads it as the BouncerSlothComposeSlab.
     */
    public final Provider webWarmupServiceProvider;
    /**
     * Mode 0 resolves this field and the three declared after it at once. Mode 1 reads it as the
     * TimeTracker.
     */
    public final Provider scopeProvider;
    public final Provider coroutineDispatchersProvider;
    public final Provider analyticsProvider;
    public final Provider loadUrlBarrierManagerProvider;

    /**
     * Mode 0 constructor. Its parameters follow field declaration order, with the warmup provider
     * fourteenth and typed as UiLoadBarrier_Factory. The dagger.internal.Provider parameter types
     * are what let get() cast the fields back to that type.
     */
    public AsyncUiServices_Factory(dagger.internal.Provider authorizationUiServiceProvider, dagger.internal.Provider webAuthorizationSyncServiceProvider, dagger.internal.Provider permissionRequestManagerProvider, dagger.internal.Provider paymentDialogServiceProvider, dagger.internal.Provider paymentPromiseErrorServiceProvider, dagger.internal.Provider paymentPromiseResultServiceProvider, dagger.internal.Provider uiNavigationServiceProvider, dagger.internal.Provider qrPresentationServiceProvider, dagger.internal.Provider connectivityPageReloadServiceProvider, dagger.internal.Provider wakelockPresentationServiceProvider, dagger.internal.Provider wakelockLifecycleServiceProvider, dagger.internal.Provider gdprServiceProvider, dagger.internal.Provider minimizeListenerServiceProvider, UiLoadBarrier_Factory webWarmupServiceProvider, dagger.internal.Provider scopeProvider, dagger.internal.Provider coroutineDispatchersProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider loadUrlBarrierManagerProvider) {
        this.classId = 0;
        this.authorizationUiServiceProvider = authorizationUiServiceProvider;
        this.webAuthorizationSyncServiceProvider = webAuthorizationSyncServiceProvider;
        this.permissionRequestManagerProvider = permissionRequestManagerProvider;
        this.paymentDialogServiceProvider = paymentDialogServiceProvider;
        this.paymentPromiseErrorServiceProvider = paymentPromiseErrorServiceProvider;
        this.paymentPromiseResultServiceProvider = paymentPromiseResultServiceProvider;
        this.uiNavigationServiceProvider = uiNavigationServiceProvider;
        this.qrPresentationServiceProvider = qrPresentationServiceProvider;
        this.connectivityPageReloadServiceProvider = connectivityPageReloadServiceProvider;
        this.wakelockPresentationServiceProvider = wakelockPresentationServiceProvider;
        this.wakelockLifecycleServiceProvider = wakelockLifecycleServiceProvider;
        this.gdprServiceProvider = gdprServiceProvider;
        this.minimizeListenerServiceProvider = minimizeListenerServiceProvider;
        this.webWarmupServiceProvider = webWarmupServiceProvider;
        this.scopeProvider = scopeProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.analyticsProvider = analyticsProvider;
        this.loadUrlBarrierManagerProvider = loadUrlBarrierManagerProvider;
    }

    /**
     * Mode 1 constructor. It takes plain javax Providers and puts the warmup provider last, so a
     * caller must pass the BouncerSlothComposeSlab provider in that final position, after the one
     * for BouncerMasterChooserSlab.
     */
    public AsyncUiServices_Factory(Provider authorizationUiServiceProvider, Provider webAuthorizationSyncServiceProvider, Provider permissionRequestManagerProvider, Provider paymentDialogServiceProvider, Provider paymentPromiseErrorServiceProvider, Provider paymentPromiseResultServiceProvider, Provider uiNavigationServiceProvider, Provider qrPresentationServiceProvider, Provider connectivityPageReloadServiceProvider, Provider wakelockPresentationServiceProvider, Provider wakelockLifecycleServiceProvider, Provider gdprServiceProvider, Provider minimizeListenerServiceProvider, Provider scopeProvider, Provider coroutineDispatchersProvider, Provider analyticsProvider, Provider loadUrlBarrierManagerProvider, Provider webWarmupServiceProvider) {
        this.classId = 1;
        this.authorizationUiServiceProvider = authorizationUiServiceProvider;
        this.webAuthorizationSyncServiceProvider = webAuthorizationSyncServiceProvider;
        this.permissionRequestManagerProvider = permissionRequestManagerProvider;
        this.paymentDialogServiceProvider = paymentDialogServiceProvider;
        this.paymentPromiseErrorServiceProvider = paymentPromiseErrorServiceProvider;
        this.paymentPromiseResultServiceProvider = paymentPromiseResultServiceProvider;
        this.uiNavigationServiceProvider = uiNavigationServiceProvider;
        this.qrPresentationServiceProvider = qrPresentationServiceProvider;
        this.connectivityPageReloadServiceProvider = connectivityPageReloadServiceProvider;
        this.wakelockPresentationServiceProvider = wakelockPresentationServiceProvider;
        this.wakelockLifecycleServiceProvider = wakelockLifecycleServiceProvider;
        this.gdprServiceProvider = gdprServiceProvider;
        this.minimizeListenerServiceProvider = minimizeListenerServiceProvider;
        this.scopeProvider = scopeProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.analyticsProvider = analyticsProvider;
        this.loadUrlBarrierManagerProvider = loadUrlBarrierManagerProvider;
        this.webWarmupServiceProvider = webWarmupServiceProvider;
    }

    @Override
    public final Object get() {
        // Only classId picks the branch. Any value other than 0 takes the default branch, and the
        // constructors set only 0 or 1.
        switch (this.classId) {
            case 0:
                // DoubleCheck.lazy defers each service: the provider's get() runs on the first
                // Lazy.get(), and that value is then reused. These services are therefore built
                // only when first asked for, not by this factory. The cast requires the field to
                // hold a dagger.internal.Provider, which the mode 0 constructor ensures.
                Lazy authorizationUiService = DoubleCheck.lazy((dagger.internal.Provider) this.authorizationUiServiceProvider);
                Lazy webAuthorizationSyncService = DoubleCheck.lazy((dagger.internal.Provider) this.webAuthorizationSyncServiceProvider);
                Lazy permissionRequestManager = DoubleCheck.lazy((dagger.internal.Provider) this.permissionRequestManagerProvider);
                Lazy paymentDialogService = DoubleCheck.lazy((dagger.internal.Provider) this.paymentDialogServiceProvider);
                Lazy paymentPromiseErrorService = DoubleCheck.lazy((dagger.internal.Provider) this.paymentPromiseErrorServiceProvider);
                Lazy paymentPromiseResultService = DoubleCheck.lazy((dagger.internal.Provider) this.paymentPromiseResultServiceProvider);
                Lazy uiNavigationService = DoubleCheck.lazy((dagger.internal.Provider) this.uiNavigationServiceProvider);
                Lazy qrPresentationService = DoubleCheck.lazy((dagger.internal.Provider) this.qrPresentationServiceProvider);
                Lazy connectivityPageReloadService = DoubleCheck.lazy((dagger.internal.Provider) this.connectivityPageReloadServiceProvider);
                Lazy wakelockPresentationService = DoubleCheck.lazy((dagger.internal.Provider) this.wakelockPresentationServiceProvider);
                Lazy wakelockLifecycleService = DoubleCheck.lazy((dagger.internal.Provider) this.wakelockLifecycleServiceProvider);
                Lazy gdprService = DoubleCheck.lazy((dagger.internal.Provider) this.gdprServiceProvider);
                Lazy minimizeListenerService = DoubleCheck.lazy((dagger.internal.Provider) this.minimizeListenerServiceProvider);
                // The warmup provider is cast to its own factory type, matching what the mode 0
                // constructor stored.
                Lazy webWarmupService = DoubleCheck.lazy((UiLoadBarrier_Factory) this.webWarmupServiceProvider);
                // These four dependencies are resolved right away. Every mode 0 get() calls their
                // providers immediately, unlike the lazily wrapped services above.
                UiCoroutineScope scope = (UiCoroutineScope) this.scopeProvider.get();
                IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) this.coroutineDispatchersProvider.get();
                IotSdkAnalytics iotSdkAnalytics = (IotSdkAnalytics) this.analyticsProvider.get();
                LoadUrlBarrierManager loadUrlBarrierManager = (LoadUrlBarrierManager) this.loadUrlBarrierManagerProvider.get();
                // The argument order matches field order: the warmup service comes fourteenth,
                // then the scope, dispatchers, analytics and the load URL barrier manager.
                return new AsyncUiServices(authorizationUiService, webAuthorizationSyncService, permissionRequestManager, paymentDialogService, paymentPromiseErrorService, paymentPromiseResultService, uiNavigationService, qrPresentationService, connectivityPageReloadService, wakelockPresentationService, wakelockLifecycleService, gdprService, minimizeListenerService, webWarmupService, scope, dispatchers, iotSdkAnalytics, loadUrlBarrierManager);
            // Mode 1 reads each field, in field order, as the type named by its cast. A provider
            // that yields some other type fails here with a ClassCastException.
            default:
                Activity activity = (Activity) this.authorizationUiServiceProvider.get();
                BouncerSlothSlabProvider bouncerSlothSlabProvider = (BouncerSlothSlabProvider) this.webAuthorizationSyncServiceProvider.get();
                BouncerActivityUi bouncerActivityUi = (BouncerActivityUi) this.permissionRequestManagerProvider.get();
                BouncerWishSource bouncerWishSource = (BouncerWishSource) this.paymentDialogServiceProvider.get();
                RoundaboutSlab roundaboutSlab = (RoundaboutSlab) this.paymentPromiseErrorServiceProvider.get();
                LoadingSlab loadingSlab = (LoadingSlab) this.paymentPromiseResultServiceProvider.get();
                LoadingWithBackgroundSlab loadingWithBackgroundSlab = (LoadingWithBackgroundSlab) this.uiNavigationServiceProvider.get();
                ErrorSlab errorSlab = (ErrorSlab) this.qrPresentationServiceProvider.get();
                FallbackSlab fallbackSlab = (FallbackSlab) this.connectivityPageReloadServiceProvider.get();
                // Only the wakelock presentation provider is wrapped lazily in this branch. The
                // Lazy goes in as the tenth renderer argument, and its value is not requested
                // here.
                Lazy wakelockPresentation = DoubleCheck.lazy(this.wakelockPresentationServiceProvider);
                WrongAccountSlab wrongAccountSlab = (WrongAccountSlab) this.wakelockLifecycleServiceProvider.get();
                WaitConnectionSlab waitConnectionSlab = (WaitConnectionSlab) this.gdprServiceProvider.get();
                BouncerReporter bouncerReporter = (BouncerReporter) this.minimizeListenerServiceProvider.get();
                TimeTracker timeTracker = (TimeTracker) this.scopeProvider.get();
                FlagRepository flagRepository = (FlagRepository) this.coroutineDispatchersProvider.get();
                ProgressPropertiesImpl progressPropertiesImpl = (ProgressPropertiesImpl) this.analyticsProvider.get();
                BouncerMasterChooserSlab bouncerMasterChooserSlab = (BouncerMasterChooserSlab) this.loadUrlBarrierManagerProvider.get();
                // The warmup field, last in the mode 1 constructor, supplies the compose slab that
                // is passed last to the renderer.
                BouncerSlothComposeSlab bouncerSlothComposeSlab = (BouncerSlothComposeSlab) this.webWarmupServiceProvider.get();
                // A new renderer is built on every call, from values fetched during that same
                // call.
                return new BouncerActivityRenderer(activity, bouncerSlothSlabProvider, bouncerActivityUi, bouncerWishSource, roundaboutSlab, loadingSlab, loadingWithBackgroundSlab, errorSlab, fallbackSlab, wakelockPresentation, wrongAccountSlab, waitConnectionSlab, bouncerReporter, timeTracker, flagRepository, progressPropertiesImpl, bouncerMasterChooserSlab, bouncerSlothComposeSlab);
        }
    }
}
