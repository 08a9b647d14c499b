/*
 * Builds the NFC feature's dependency graph by hand over the NfcFeatureDependencies passed to
 * create(). Plain dependency providers come first. They are combined into a router provider, a
 * memoized controller provider and a view-model factory, and finally into a memoized provider
 * stored as bindNfcFeatureProvider. Order matters, because later steps read component fields that
 * earlier steps assigned.
 */
package com.yandex.pay.feature.nfc.impl.internal.di;

import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.core.di.feature.FeatureComponent;
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerViewModel_Factory;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerViewModel_Factory_Impl;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

public final class NfcFeatureComponentFactory {
    /**
     * Shared instance that keeps no state, so each create() call yields a fresh component whose
     * memoized providers are its own.
     */
    public static final NfcFeatureComponentFactory INSTANCE = new NfcFeatureComponentFactory();

    public final FeatureComponent create(Object dependenciesObject) {
        // The argument must be an NfcFeatureDependencies, otherwise this cast throws
        // ClassCastException before anything is built.
        NfcFeatureDependencies dependencies = (NfcFeatureDependencies) dependenciesObject;
        DaggerNfcFeatureComponent$NfcFeatureComponentImpl component = new DaggerNfcFeatureComponent$NfcFeatureComponentImpl();

        // Class ids: 0 metrica, 1 application context, 2 bottom sheet router, 3 dispatchers, other fullscreen router
        DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider bottomSheetRouterProvider =
                new DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider(dependencies, 2);
        DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider fullscreenRouterProvider =
                new DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider(dependencies, 4);
        // Combines the bottom-sheet provider (id 2) and the fullscreen provider (id 4) built just
        // above. This field must be set before the view-model factory reads it.
        component.featureRouterProvider = new SlothCoroutineScope_Factory((Object) bottomSheetRouterProvider,
                (Provider) fullscreenRouterProvider, 20);

        DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider metricaProvider = component.getMetricaProvider =
                new DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider(dependencies, 0);
        // DoubleCheck.provider memoizes, so every consumer of nfcControllerProvider in this
        // component gets the same instance. It is stored on the component because the last step
        // reads it back from there.
        dagger.internal.Provider nfcControllerProvider = component.nfcControllerProvider =
                DoubleCheck.provider(new SyncedCardManager_Factory(metricaProvider, 16));

        // The component fields are read at this point, so featureRouterProvider and
        // getMetricaProvider must already be assigned or null would be captured.
        NfcScannerViewModel_Factory viewModelFactory = new NfcScannerViewModel_Factory(component.featureRouterProvider,
                component.getMetricaProvider, nfcControllerProvider);
        // InstanceFactory wraps an object that is already built, so every request returns this
        // same NfcScannerViewModel_Factory_Impl.
        component.factoryProvider = (InstanceFactory) InstanceFactory.create(new NfcScannerViewModel_Factory_Impl(viewModelFactory));

        DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider coroutineDispatchersProvider =
                new DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider(dependencies, 3);
        DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider applicationContextProvider =
                new DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider(dependencies, 1);
        // Wraps the application-context provider (id 1). Unlike the controller provider, it is not
        // memoized.
        SyncedCardManager_Factory contextFactory = new SyncedCardManager_Factory(applicationContextProvider, 17);
        PromoDivPrefetcher_Factory nfcSupportFactory = new PromoDivPrefetcher_Factory(
                (dagger.internal.Provider) coroutineDispatchersProvider,
                (dagger.internal.Provider) contextFactory,
                (dagger.internal.Provider) component.getMetricaProvider, 3);
        // Memoized like the controller provider and built last, since it reads
        // nfcControllerProvider back from the component.
        component.bindNfcFeatureProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory((Object) nfcSupportFactory,
                (Provider) component.nfcControllerProvider, 29));
        return component;
    }
}
