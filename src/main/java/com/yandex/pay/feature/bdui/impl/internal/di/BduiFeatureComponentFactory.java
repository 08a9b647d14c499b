/*
 * Assembles the bdui feature's dependency graph by hand in a single create call. It takes the
 * activity-level component, wraps its accessors in providers, layers factories on top of them,
 * caches the scoped ones with DoubleCheck and stores each on a new component object. The collected
 * providers finally feed one view-model factory delegate, which is exposed through an
 * InstanceFactory. Later factories read fields as soon as they are built, so assignments must stay
 * in dependency order; moving one below its first use would hand a null provider to a factory.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

import com.yandex.browser.lib.sync.onboarding.SyncViewLayoutBinding;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.bdui.adapter.api.di.ActionHandlerKey$Action;
import com.yandex.pay.core.di.feature.FeatureComponent;
import com.yandex.pay.di.activity.YPayActivityComponentImpl;
import com.yandex.pay.feature.bdui.impl.internal.data.network.NetworkScopeManager_Factory$InstanceHolder;
import com.yandex.pay.feature.bdui.impl.internal.presentation.FlexViewModel_Factory_Impl;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.quasar.sound.PairingSoundController_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.smartcamera.search2.view.ShareMenuViewController_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;


import javax.inject.Provider;

public final class BduiFeatureComponentFactory {
    /**
     * Shared stateless instance; create keeps nothing between calls, so one object serves every
     * caller.
     */
    public static final BduiFeatureComponentFactory INSTANCE = new BduiFeatureComponentFactory();

    /**
     * Builds the feature component, wiring its providers to the given activity component.
     */
    public final FeatureComponent create(Object obj) {
        // The argument must be the activity component implementation; anything else throws
        // ClassCastException here, before any wiring is done.
        YPayActivityComponentImpl yPayActivityComponentImpl = (YPayActivityComponentImpl) obj;
        // A fresh component is built per call, so the DoubleCheck caches below belong to that
        // component, not to the whole process.
        DaggerBduiFeatureComponent$BduiFeatureComponentImpl component = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl();
        // Each GetRouterProvider is built from the activity component and an integer. Fields that
        // share this class differ only in that integer, so each pairing must be kept as written.
        component.getStoreConfigProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 14);
        component.getRouterProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 0);
        component.getFeaturesFactoriesHolderProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 6);
        component.getCoroutineDispatchersProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 4);
        // Unlike the others, this provider takes no constructor arguments. It is shared by several
        // handler factories below and by the feature binding at the end.
        component.getBduiAdapterProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetBduiAdapterProvider();
        component.getMetricaProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 8);
        // DoubleCheck caches the first value it obtains, so this binding yields one object for the
        // life of the component. getMetricaProvider must already be assigned, because the factory
        // receives the field's current value.
        component.bindBduiMetricaProvider = DoubleCheck.provider(new SyncedCardManager_Factory(component.getMetricaProvider, 13));
        // Kept local because only the error-screen factory below uses it.
        DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider activityProvider12 = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 12);
        component.bindErrorScreenControllerProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory((Object) activityProvider12, (Provider) component.getRouterProvider, 28));
        component.bindOpenBrowserActionHandlerProvider = DoubleCheck.provider(new PairingSoundController_Factory(component.getRouterProvider, 5));
        component.bindSendAnalyticsEventActionHandlerProvider = DoubleCheck.provider(new PairingSoundController_Factory(component.getMetricaProvider, 7));
        component.getApplicationContextProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 1);
        component.bindCanMakeExternalRedirectActionHandlerProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory((Object) component.getApplicationContextProvider, (Provider) component.getBduiAdapterProvider, 26));
        component.bindCustomHideOverlayActionHandlerProvider = DoubleCheck.provider(new PairingSoundController_Factory(component.getBduiAdapterProvider, 4));
        component.bindPopToRootActionHandlerProvider = DoubleCheck.provider(new PairingSoundController_Factory(component.getBduiAdapterProvider, 6));
        // Capacity 5 matches the five handlers put below, keyed by action enum constants. Each
        // value provider is DoubleCheck-wrapped, so every read of the map hands back the same
        // handler objects.
        MapFactory.Builder mapBuilder = MapFactory.builder(5);
        mapBuilder.put(ActionHandlerKey$Action.OPEN_BROWSER, component.bindOpenBrowserActionHandlerProvider);
        mapBuilder.put(ActionHandlerKey$Action.SEND_ANALYTICS_EVENT, component.bindSendAnalyticsEventActionHandlerProvider);
        mapBuilder.put(ActionHandlerKey$Action.CAN_MAKE_EXTERNAL_REDIRECT, component.bindCanMakeExternalRedirectActionHandlerProvider);
        mapBuilder.put(ActionHandlerKey$Action.CUSTOM_HIDE_OVERLAY, component.bindCustomHideOverlayActionHandlerProvider);
        mapBuilder.put(ActionHandlerKey$Action.POP_TO_ROOT, component.bindPopToRootActionHandlerProvider);
        component.mapOfActionAndBduiActionHandlerOfProvider = mapBuilder.build();
        component.getMobilePaymentApiBaseUrlProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 9);
        component.getOkHttpClientsProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 10);
        // Intermediate factory consumed only by the OkHttp client factory below, so it is not
        // stored on the component.
        SyncedCardManager_Factory syncedCardManager_Factory = new SyncedCardManager_Factory(new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 11), 14);
        component.getTrustEnvironmentProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 17);
        DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider activityProvider7 = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 7);
        PromoDivPrefetcher_Factory promoDivPrefetcher_Factory = new PromoDivPrefetcher_Factory(component.getApplicationContextProvider, component.getTrustEnvironmentProvider, activityProvider7, 1);
        // Not DoubleCheck-wrapped, so each get() calls through to this factory rather than
        // returning a cached value.
        component.okHttpClientProvider = new ShareMenuViewController_Factory(component.getMetricaProvider, component.getOkHttpClientsProvider, syncedCardManager_Factory, promoDivPrefetcher_Factory, 1);
        component.provideFontsProvider = DoubleCheck.provider(new PairingSoundController_Factory(component.getApplicationContextProvider, 9));
        component.getSnackbarDataEmitterProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 13);
        // The factory is one shared static instance, but the DoubleCheck wrapper is new on each
        // create call, so caching happens per component.
        component.provideShimmerDrawableProvider = DoubleCheck.provider(FlexBaseModule_Companion_ProvideShimmerDrawableProviderFactory$InstanceHolder.INSTANCE);
        component.getBduiPaymentInteractorProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 3);
        DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider activityProvider2 = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 2);
        // This factory and the next two exist only to build the card-binding repository provider;
        // only that provider's cached result is kept on the component.
        SlothCoroutineScope_Factory slothCoroutineScope_Factory = new SlothCoroutineScope_Factory(component.getOkHttpClientsProvider, activityProvider2, 27);
        PairingSoundController_Factory pairingSoundController_Factory = new PairingSoundController_Factory(component.getTrustEnvironmentProvider, 8);
        SyncedCardManager_Factory syncedCardManager_Factory2 = new SyncedCardManager_Factory(new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 5), 15);
        component.provideCardBindingRepositoryProvider = DoubleCheck.provider(new PromoDivPrefetcher_Factory((dagger.internal.Provider) slothCoroutineScope_Factory, (dagger.internal.Provider) pairingSoundController_Factory, (dagger.internal.Provider) syncedCardManager_Factory2, 2));
        component.getSyncedCardHandlerProvider = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 15);
        // Local only: it is handed to the view-model delegate and nowhere else.
        // DoubleCheck.provider wraps the shared holder instance afresh on each call, so each
        // component gets its own cached value.
        dagger.internal.Provider networkScopeManagerProvider = DoubleCheck.provider(NetworkScopeManager_Factory$InstanceHolder.INSTANCE);
        DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider activityProvider16 = new DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(yPayActivityComponentImpl, 16);
        // Nineteen providers are passed by position. Many share the Provider type, so reordering
        // them would still compile but would hand values to the wrong parameters.
        SyncViewLayoutBinding.SyncOnboarding viewModelFactoryDelegate = new SyncViewLayoutBinding.SyncOnboarding(component.getStoreConfigProvider,
                component.getRouterProvider, component.getFeaturesFactoriesHolderProvider, component.getCoroutineDispatchersProvider,
                component.getBduiAdapterProvider, component.bindBduiMetricaProvider, component.bindErrorScreenControllerProvider,
                component.mapOfActionAndBduiActionHandlerOfProvider, component.getMetricaProvider, component.getMobilePaymentApiBaseUrlProvider,
                component.okHttpClientProvider, component.provideFontsProvider, component.getSnackbarDataEmitterProvider,
                component.provideShimmerDrawableProvider, component.getBduiPaymentInteractorProvider, component.provideCardBindingRepositoryProvider,
                component.getSyncedCardHandlerProvider, networkScopeManagerProvider, activityProvider16);
        // InstanceFactory returns this same delegate-backed factory object on every get(), so no
        // caching wrapper is needed.
        component.factoryProvider = (InstanceFactory) InstanceFactory.create(new FlexViewModel_Factory_Impl(viewModelFactoryDelegate));
        // Built from getBduiAdapterProvider alone and cached per component, like the other
        // bindings.
        component.bindBduiFeatureProvider = DoubleCheck.provider(new PairingSoundController_Factory(component.getBduiAdapterProvider, 3));
        return component;
    }
}
