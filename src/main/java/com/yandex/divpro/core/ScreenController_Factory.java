/*
 * A Dagger Factory whose get builds one of two products, chosen by the classId set in the
 * constructor. With classId 0 it builds a ScreenController from its providers. With classId 1 it
 * builds a map from eleven ApplicationStateKey values to MviStore instances. Both constructors
 * fill the same eleven provider fields, so what a field holds depends on which constructor ran,
 * and the field names fit only the ScreenController case. Providers are queried on every get call,
 * so whether results are shared is up to each provider.
 */
package com.yandex.divpro.core;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.yandex.divpro.ScreenPresenter;
import com.yandex.divpro.divkit.DivProLogger;
import com.yandex.divpro.repository.ConditionsRepository;
import com.yandex.divpro.repository.ScreensRepository;
import com.yandex.divpro.widgets.WidgetsStatesStorage;
import com.yandex.iot.common.mvi.keys.ApplicationStateKey;
import com.yandex.iot.qr.di.QrJsApiModule;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.zaldaren.compound.MviStore;

import yads.mx$$ExternalSyntheticLambda0;

public final class ScreenController_Factory implements Factory {
    /**
     * 0 selects the ScreenController branch. 1, and any other value, falls to the default branch
     * that builds the store map.
     */
    public final int classId;
    public final Provider conditionsRepositoryProvider;
    public final Provider coroutineScopeProvider;
    public final Provider cyclicErrorsCatcherProvider;
    public final Provider loggerProvider;
    public final Provider reporterProvider;
    public final Provider repositoryProvider;
    public final Provider screenEventListenerProvider;
    public final Provider screenEventNotifierProvider;
    public final Provider screenPresenterProvider;
    public final Provider screenViewControllerProvider;
    public final Provider widgetsStatesStorageProvider;

    /**
     * The module argument is not used. Each store provider lands in a field by position, for
     * example splashScreenStoreProvider in reporterProvider and pushStoreProvider in
     * screenPresenterProvider. The default branch of get reads the fields in the same order, so
     * changing either side pairs keys with the wrong stores.
     */
    public ScreenController_Factory(QrJsApiModule module, Provider splashScreenStoreProvider, Provider webStoreProvider, Provider authStoreProvider, Provider permissionRequestsStoreProvider, Provider permissionLockStoreProvider, Provider paymentStoreProvider, Provider navigationStoreProvider, Provider qrStoreProvider, Provider connectivityStoreProvider, Provider wakelockStoreProvider, Provider pushStoreProvider) {
        this.classId = 1;
        this.reporterProvider = splashScreenStoreProvider;
        this.cyclicErrorsCatcherProvider = webStoreProvider;
        this.repositoryProvider = authStoreProvider;
        this.screenViewControllerProvider = permissionRequestsStoreProvider;
        this.conditionsRepositoryProvider = permissionLockStoreProvider;
        this.screenEventNotifierProvider = paymentStoreProvider;
        this.loggerProvider = navigationStoreProvider;
        this.coroutineScopeProvider = qrStoreProvider;
        this.widgetsStatesStorageProvider = connectivityStoreProvider;
        this.screenEventListenerProvider = wakelockStoreProvider;
        this.screenPresenterProvider = pushStoreProvider;
    }

    /**
     * The screens repository arrives as a Dagger DelegateFactory, which only resolves once its
     * real provider has been set. It is kept in the same generic repositoryProvider field as the
     * other providers.
     */
    public ScreenController_Factory(Provider histogramReporterProvider, Provider cyclicErrorsCatcherProvider, DelegateFactory screensRepositoryProvider, Provider screenViewControllerProvider, Provider conditionsRepositoryProvider, Provider screenEventNotifierProvider, Provider loggerProvider, Provider coroutineScopeProvider, Provider widgetsStatesStorageProvider, Provider screenEventListenerProvider, Provider screenPresenterProvider) {
        this.classId = 0;
        this.reporterProvider = histogramReporterProvider;
        this.cyclicErrorsCatcherProvider = cyclicErrorsCatcherProvider;
        this.repositoryProvider = screensRepositoryProvider;
        this.screenViewControllerProvider = screenViewControllerProvider;
        this.conditionsRepositoryProvider = conditionsRepositoryProvider;
        this.screenEventNotifierProvider = screenEventNotifierProvider;
        this.loggerProvider = loggerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.widgetsStatesStorageProvider = widgetsStatesStorageProvider;
        this.screenEventListenerProvider = screenEventListenerProvider;
        this.screenPresenterProvider = screenPresenterProvider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // All nine dependency providers are queried before the listener check, so they are
                // all resolved even on the path that returns null.
                HistogramReporter histogramReporter = (HistogramReporter) this.reporterProvider.get();
                CyclicErrorsCatcher cyclicErrorsCatcher = (CyclicErrorsCatcher) this.cyclicErrorsCatcherProvider.get();
                ScreensRepository screensRepository = (ScreensRepository) this.repositoryProvider.get();
                ScreenViewController screenViewController = (ScreenViewController) this.screenViewControllerProvider.get();
                ConditionsRepository conditionsRepository = (ConditionsRepository) this.conditionsRepositoryProvider.get();
                ScreenEventNotifier screenEventNotifier = (ScreenEventNotifier) this.screenEventNotifierProvider.get();
                DivProLogger divProLogger = (DivProLogger) this.loggerProvider.get();
                LifecycleCoroutineScopeImpl coroutineScope = (LifecycleCoroutineScopeImpl) this.coroutineScopeProvider.get();
                WidgetsStatesStorage widgetsStatesStorage = (WidgetsStatesStorage) this.widgetsStatesStorageProvider.get();
                ScreenController screenController = null;
                // The controller is built only when screenEventListenerProvider yields null, and
                // that value is never passed to the constructor. On a non-null result,
                // mx$$ExternalSyntheticLambda0.m$1 is called instead, and screenPresenterProvider
                // is never queried.
                if (this.screenEventListenerProvider.get() == null) {
                    ScreenPresenter screenPresenter = (ScreenPresenter) this.screenPresenterProvider.get();
                    screenController = new ScreenController(histogramReporter, cyclicErrorsCatcher, screensRepository, screenViewController, conditionsRepository, screenEventNotifier, divProLogger, coroutineScope, widgetsStatesStorage, screenPresenter);
                } else {
                    mx$$ExternalSyntheticLambda0.m$1();
                }
                // Is null on the non-null-listener path, so callers of this factory get null in
                // that case.
                return screenController;
            default:
                // Each provider result is cast to MviStore, so a provider that returns another
                // type throws ClassCastException here. Example: under classId 1, reporterProvider
                // holds the splash-screen store and is paired with SPLASH_SCREEN, while
                // screenPresenterProvider holds the push store and is paired with PUSH.
                Pair[] pairArr = new Pair[]{new Pair(ApplicationStateKey.SPLASH_SCREEN, (MviStore) this.reporterProvider.get()), new Pair(ApplicationStateKey.WEB, (MviStore) this.cyclicErrorsCatcherProvider.get()), new Pair(ApplicationStateKey.AUTH, (MviStore) this.repositoryProvider.get()), new Pair(ApplicationStateKey.PERMISSION_REQUESTS, (MviStore) this.screenViewControllerProvider.get()), new Pair(ApplicationStateKey.PERMISSION_LOCK, (MviStore) this.conditionsRepositoryProvider.get()), new Pair(ApplicationStateKey.PAYMENT, (MviStore) this.screenEventNotifierProvider.get()), new Pair(ApplicationStateKey.NAVIGATION, (MviStore) this.loggerProvider.get()), new Pair(ApplicationStateKey.QR, (MviStore) this.coroutineScopeProvider.get()), new Pair(ApplicationStateKey.CONNECTIVITY, (MviStore) this.widgetsStatesStorageProvider.get()), new Pair(ApplicationStateKey.WAKELOCK, (MviStore) this.screenEventListenerProvider.get()), new Pair(ApplicationStateKey.PUSH, (MviStore) this.screenPresenterProvider.get())};
                // All eleven keys are distinct, so the map has eleven entries in the order of the
                // pairs.
                return MapsKt.mapOf(pairArr);
        }
    }
}
