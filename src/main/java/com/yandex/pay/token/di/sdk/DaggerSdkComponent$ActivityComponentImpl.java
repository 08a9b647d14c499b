/*
 * Wires the activity-level object graph for the token payment flow, with Dagger's DoubleCheck,
 * InstanceFactory, MapFactory and SetFactory. The constructor builds every provider up front from
 * the SDK and session components and from the per-destination modules it is given. The overridden
 * methods then return either shared instances from those providers or fresh child-component
 * factories. Data flows from the parent components' providers into a map of feature graphs keyed
 * by destination class, then into the bottom-sheet and fullscreen router providers, and from the
 * routers into the navigator holders, the finish handler and the view-model factories. Providers
 * wrapped in DoubleCheck yield one instance per activity component, so getters and view models see
 * the same routers.
 */
package com.yandex.pay.token.di.sdk;

import android.content.Context;

import androidx.room.util.DBUtilApp;


import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.div.DivTabsBlock;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache_Factory$InstanceHolder;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent$Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent$Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent$Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent$Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent$Factory;
import com.yandex.pay.base.presentation.features.error.split.di.ErrorComponent$Factory;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent$Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent$Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent$Factory;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent$Factory;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent$Factory;
import com.yandex.pay.base.presentation.navigation.api.CartFeature;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent$Factory;
import com.yandex.pay.base.presentation.navigation.data.AddCardDestination;
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination;
import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavDestination;
import com.yandex.pay.base.presentation.navigation.data.CardBindingContinuousDestination;
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnDestination;
import com.yandex.pay.base.presentation.navigation.data.CardListDestination;
import com.yandex.pay.base.presentation.navigation.data.CartDestination;
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination;
import com.yandex.pay.base.presentation.navigation.data.UserSettingsDestination;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider;
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetRouterImplFactory;
import com.yandex.pay.di.activity.features.FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.feature.auth.impl.api.AuthFeaturePassportAuthFacade;
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.token.di.activity.ActivityModule_Companion_ProvideIClearableOrderDetailsRepositoryFactory$InstanceHolder;
import com.yandex.pay.token.di.activity.features.FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory$InstanceHolder;
import com.yandex.pay.token.features.auth.AuthRequestsManagerImpl;
import com.yandex.pay.token.features.auth.PassportAuthEventsManagerImpl;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.navigation.destination.SplashDestination;
import com.yandex.pay.token.presentation.navigation.destination.TokenAuthorizedDestination;
import com.yandex.pay.token.presentation.navigation.destination.TokenPaymentDestination;
import com.yandex.pay.di.DaggerCollectionFactories;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.quasar.sound.PairingSoundController_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Besides extending ActivityComponent, the class implements the project-feature, NFC, auth-init
 * and features-store interfaces, so one object answers all four. All fields are final and are set
 * once in the constructor, which the getters below then rely on.
 */
public final class DaggerSdkComponent$ActivityComponentImpl extends ActivityComponent implements ProjectFeatureDependencies, NfcFeatureDependencies, InitAuthDependencies, FeaturesComponentsStoreProvider {
    /**
     * Self reference passed to every child-component factory as its activity-level parent; it
     * always points to this object.
     */
    public final DaggerSdkComponent$ActivityComponentImpl activityComponentImpl = this;
    /**
     * Parent components; the child factories and the getters read their providers instead of
     * keeping copies of their own.
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;
    public final QrJsApiModule nfcFeatureModule;
    /**
     * Memoized in the constructor, so getFeaturesComponentsStore returns the same store on every
     * call for this activity component.
     */
    public final Provider provideFeaturesComponentsStoreProvider;
    /**
     * Feature-graph providers, one per key of the destination map below; none is wrapped in
     * DoubleCheck, so whether a lookup reuses a graph is left to each factory.
     */
    public final BoltTypeHolder_Factory provideFeatureProvider;
    public final EnvironmentConverter_Factory providePaymentProvider;
    public final BoltTypeHolder_Factory provideFeatureProvider2;
    public final BoltTypeHolder_Factory provideFeatureProvider3;
    public final BoltTypeHolder_Factory provideFeatureProvider4;
    public final BoltTypeHolder_Factory provideFeatureProvider5;
    public final BoltTypeHolder_Factory provideFeatureProvider6;
    public final BoltTypeHolder_Factory provideFeatureProvider7;
    public final BoltTypeHolder_Factory provideFeatureProvider8;
    public final EnvironmentConverter_Factory providePaymentProvider2;
    public final BoltTypeHolder_Factory provideFeatureProvider9;
    public final BoltTypeHolder_Factory provideFeatureProvider10;
    public final EnvironmentConverter_Factory provideFeatureProvider11;
    /**
     * Shared by both router implementations, which is why it must be built before either router
     * provider.
     */
    public final MapFactory mapOfClassOfAndFeaturesGraphProvider;
    /**
     * The impl provider is the source, and the second provider of each pair is derived from it;
     * getBottomSheetRouter and getFullscreenRouter read the derived one.
     */
    public final Provider provideBottomSheetRouterImplProvider;
    public final Provider provideBottomSheetRouterProvider;
    public final Provider provideFullscreenRouterImplProvider;
    public final Provider provideFullscreenRouterProvider;
    /**
     * Entries of the feature-factory map, keyed by NfcFeatureImpl and AuthFeatureImpl; both wrap
     * this component as their dependency source.
     */
    public final UiModule_ProvideActivityFactory provideNfcFeatureFactoryIntoMapProvider;
    public final UiModule_ProvideActivityFactory provideAuthFeatureFactoryIntoMapProvider;
    /**
     * Built from the two-entry feature-factory map; it feeds the auth feature provider and the
     * activity view-model bundle.
     */
    public final Provider provideFeaturesFactoriesHolderProvider;
    public final Provider provideFullscreenNavigatorHolderProvider;
    /**
     * One memoized snackbar channel per activity component; the same provider reaches the
     * view-model bundle twice.
     */
    public final Provider snackbarDataChannelProvider;
    public final Provider tokenResultRepositoryImplProvider;
    /**
     * Combines the fullscreen router, session metrica and token result repository; built after all
     * three exist.
     */
    public final Provider tokenFinishHandlerProvider;
    /**
     * Instance providers that wrap the activity and network-snackbar view-model factories; each
     * get() returns the same factory object.
     */
    public final InstanceFactory factoryProvider;
    public final InstanceFactory factoryProvider2;
    public final Provider provideAuthFeatureProvider;
    /**
     * Not memoized, unlike most providers here; it depends only on the fullscreen router provider.
     */
    public final PairingSoundController_Factory authSuccessLoginProcessorImplProvider;
    public final Provider provideIClearableOrderDetailsRepositoryProvider;
    public final Provider provideBottomSheetNavigatorHolderProvider;
    public final EnvironmentConverter_Factory provideNavProviderIntoSetProvider;
    /**
     * Set provider that holds exactly one contribution, the NFC module's navigation provider.
     */
    public final SetFactory setOfFeatureNavigationProvider;
    public final Provider tfaCodeChallengeFailedCacheProvider;
    /**
     * Wraps the TokenData given at construction so it can be injected like any other dependency.
     */
    public final InstanceFactory tokenDataProvider;

    /**
     * Order matters: the destination map must exist before the router impls, each impl before its
     * router and navigator holder, the feature-factory map before its holder, and the holder
     * before the auth feature provider and the view-model bundle. Reordering would pass null
     * fields into later factories.
     */
    public DaggerSdkComponent$ActivityComponentImpl(DaggerSdkComponent$SdkComponentImpl sdkComponentImplParam, DaggerSdkComponent$SessionComponentImpl sessionComponentImplParam, QrJsApiModule navigationModuleParam, WebModule cartDestinationModuleParam, SelectModule tokenPaymentDestinationModuleParam, WebLinkModule cartFeatureModuleParam, SelectModule cardListDestinationModuleParam, WebLinkModule addCardDestinationModuleParam, WebModule billingContactsDestinationModuleParam, WebUiModule externalLinkDestinationModuleParam, QrReducer cardBindingReturnDestinationModuleParam, WebUiModule cardBindingContinuousDestinationModuleParam, WebModule tokenAuthorizedDestinationModuleParam, QrJsApiModule bottomSheetNavDestinationModuleParam, SelectModule userSettingsDestinationModuleParam, WebLinkModule splashDestinationModuleParam, QrJsApiModule nfcFeatureModuleParam, WebUiModule authFeatureModuleParam, TokenData tokenDataParam) {
        this.sdkComponentImpl = sdkComponentImplParam;
        this.sessionComponentImpl = sessionComponentImplParam;
        this.nfcFeatureModule = nfcFeatureModuleParam;
        // DoubleCheck creates the store on the first get() and caches it for later calls.
        provideFeaturesComponentsStoreProvider = DoubleCheck.provider(FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory$InstanceHolder.INSTANCE);
        provideFeatureProvider = new BoltTypeHolder_Factory(cartDestinationModuleParam, 18);
        providePaymentProvider = new EnvironmentConverter_Factory(tokenPaymentDestinationModuleParam, 25);
        provideFeatureProvider2 = new BoltTypeHolder_Factory(cartFeatureModuleParam, 17);
        provideFeatureProvider3 = new BoltTypeHolder_Factory(cardListDestinationModuleParam, 16);
        provideFeatureProvider4 = new BoltTypeHolder_Factory(addCardDestinationModuleParam, 11);
        provideFeatureProvider5 = new BoltTypeHolder_Factory(billingContactsDestinationModuleParam, 12);
        provideFeatureProvider6 = new BoltTypeHolder_Factory(externalLinkDestinationModuleParam, 20);
        provideFeatureProvider7 = new BoltTypeHolder_Factory(cardBindingReturnDestinationModuleParam, 15);
        provideFeatureProvider8 = new BoltTypeHolder_Factory(cardBindingContinuousDestinationModuleParam, 14);
        providePaymentProvider2 = new EnvironmentConverter_Factory(tokenAuthorizedDestinationModuleParam, 27);
        provideFeatureProvider9 = new BoltTypeHolder_Factory(bottomSheetNavDestinationModuleParam, 13);
        provideFeatureProvider10 = new BoltTypeHolder_Factory(userSettingsDestinationModuleParam, 22);
        // Thirteen providers here, matching the thirteen puts and the size given to
        // MapFactory.builder below.
        provideFeatureProvider11 = new EnvironmentConverter_Factory(splashDestinationModuleParam, 26);
        // Feature graphs keyed by the navigation destination they serve
        MapFactory.Builder builder = MapFactory.builder(13);
        builder.put(CartDestination.class, provideFeatureProvider);
        builder.put(TokenPaymentDestination.class, providePaymentProvider);
        // CartFeature is the one key from the navigation api package rather than the navigation
        // data package; it still resolves through the same map.
        builder.put(CartFeature.class, provideFeatureProvider2);
        builder.put(CardListDestination.class, provideFeatureProvider3);
        builder.put(AddCardDestination.class, provideFeatureProvider4);
        builder.put(BillingContactsDestination.class, provideFeatureProvider5);
        builder.put(ExternalLinkDestination.class, provideFeatureProvider6);
        builder.put(CardBindingReturnDestination.class, provideFeatureProvider7);
        builder.put(CardBindingContinuousDestination.class, provideFeatureProvider8);
        builder.put(TokenAuthorizedDestination.class, providePaymentProvider2);
        builder.put(BottomSheetNavDestination.class, provideFeatureProvider9);
        builder.put(UserSettingsDestination.class, provideFeatureProvider10);
        builder.put(SplashDestination.class, provideFeatureProvider11);
        // Keep the builder size and the number of puts in step when adding a destination; the
        // routers receive only the built provider.
        mapOfClassOfAndFeaturesGraphProvider = builder.build();
        // The parent's field is cast to its concrete provider type; a different runtime type there
        // would fail here with ClassCastException.
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineScopesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImplParam.getCoroutineScopesProvider;
        // Memoized, so the bottom-sheet router impl, its router wrapper and the bottom-sheet
        // navigator holder all share one instance per activity component.
        provideBottomSheetRouterImplProvider = DoubleCheck.provider(new NavigationModule_ProvideBottomSheetRouterImplFactory(navigationModuleParam, getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider, 1));
        provideBottomSheetRouterProvider = DoubleCheck.provider(new ConfigConverter_Factory(navigationModuleParam, provideBottomSheetRouterImplProvider, 14));
        // Same parent field as above, read again for the fullscreen router.
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineScopesProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImplParam.getCoroutineScopesProvider;
        // Built from the same destination map as the bottom-sheet router, so both routers resolve
        // destinations from the same thirteen entries.
        provideFullscreenRouterImplProvider = DoubleCheck.provider(new NetworkDrawableLoader_Factory(navigationModuleParam, getCoroutineScopesProvider1, mapOfClassOfAndFeaturesGraphProvider, 28));
        provideFullscreenRouterProvider = DoubleCheck.provider(new ConfigConverter_Factory(navigationModuleParam, provideFullscreenRouterImplProvider, 15));
        // InstanceFactory.create rejects null; here it wraps this component, which the NFC and
        // auth feature factories receive as their dependency interfaces.
        InstanceFactory factory = (InstanceFactory) InstanceFactory.create(this);
        this.provideNfcFeatureFactoryIntoMapProvider = new UiModule_ProvideActivityFactory(nfcFeatureModuleParam, factory, 19);
        this.provideAuthFeatureFactoryIntoMapProvider = new UiModule_ProvideActivityFactory(authFeatureModuleParam, factory, 16);
        // Expected size 2 matches the two entries put below.
        LinkedHashMap map = DBUtilApp.newLinkedHashMapWithExpectedSize(2);
        UiModule_ProvideActivityFactory provideNfcFeatureFactoryIntoMapProvider = this.provideNfcFeatureFactoryIntoMapProvider;
        // The field was assigned just above, so this branch is not taken; if the provider were
        // null, throw null would end construction with a NullPointerException.
        if (provideNfcFeatureFactoryIntoMapProvider == null) {
            mx$$ExternalSyntheticLambda0.m$1("provider");
            throw null;
        }
        map.put(NfcFeatureImpl.class, provideNfcFeatureFactoryIntoMapProvider);
        UiModule_ProvideActivityFactory provideAuthFeatureFactoryIntoMapProvider = this.provideAuthFeatureFactoryIntoMapProvider;
        if (provideAuthFeatureFactoryIntoMapProvider == null) {
            mx$$ExternalSyntheticLambda0.m$1("provider");
            throw null;
        }
        map.put(AuthFeatureImpl.class, provideAuthFeatureFactoryIntoMapProvider);
        // Converts the plain map into a MapFactory, so the feature-factory holder looks factories
        // up by implementation class.
        MapFactory factory1 = DaggerCollectionFactories.mapFactory(map);
        provideFeaturesFactoriesHolderProvider = DoubleCheck.provider(new FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory(factory1, 1));
        // Takes the fullscreen router impl provider rather than the router provider, mirroring the
        // bottom-sheet navigator holder below.
        provideFullscreenNavigatorHolderProvider = DoubleCheck.provider(new PairingSoundController_Factory(navigationModuleParam, provideFullscreenRouterImplProvider, 14));
        this.snackbarDataChannelProvider = DoubleCheck.provider(SnackbarDataChannel_Factory$InstanceHolder.INSTANCE);
        tokenResultRepositoryImplProvider = DoubleCheck.provider(TokenResultRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        Provider metricaProvider = sessionComponentImplParam.metricaProvider;
        // The Dagger providers are cast to javax.inject.Provider to match this factory's
        // parameters; the result is memoized, so one finish handler exists per activity component.
        tokenFinishHandlerProvider = DoubleCheck.provider(new SlothUiController_Factory((javax.inject.Provider) provideFullscreenRouterProvider, (javax.inject.Provider) metricaProvider, tokenResultRepositoryImplProvider, 27));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImplParam.getStoreConfigProvider;
        Provider provideFormIdHolderProvider = sessionComponentImplParam.provideFormIdHolderProvider;
        Provider metricaProvider1 = sessionComponentImplParam.metricaProvider;
        RegRouter_Factory metricaPerfomanceLoggerProvider = sessionComponentImplParam.metricaPerfomanceLoggerProvider;
        ConfigConverter_Factory authFacadeProvider = sessionComponentImplParam.providesIAuthFacade$core_auth_releaseProvider;
        Provider snackbarDataChannelProvider = this.snackbarDataChannelProvider;
        InstanceFactory passportAuthFacadeProvider = (InstanceFactory) sdkComponentImplParam.passportAuthFacadeProvider;
        Provider authRequestsManagerImplProvider = sessionComponentImplParam.authRequestsManagerImplProvider;
        Provider passportAuthEventsManagerImplProvider = sessionComponentImplParam.passportAuthEventsManagerImplProvider;
        // Bundles fourteen providers for the activity view-model factory; the snackbar channel
        // provider fills both the ninth and the fourteenth argument.
        Yatagan$StoriesComponent component = new Yatagan$StoriesComponent(getStoreConfigProvider, provideFullscreenRouterProvider, provideFeaturesFactoriesHolderProvider, provideFormIdHolderProvider, metricaProvider1, metricaPerfomanceLoggerProvider, authFacadeProvider, provideFullscreenNavigatorHolderProvider, snackbarDataChannelProvider, tokenFinishHandlerProvider, passportAuthFacadeProvider, authRequestsManagerImplProvider, passportAuthEventsManagerImplProvider, snackbarDataChannelProvider);
        // The view-model factory is wrapped once, so every request receives the same factory, and
        // that factory draws on the providers bundled above.
        factoryProvider = (InstanceFactory) InstanceFactory.create(new YPayTokenActivityViewModel_Factory_Impl(component));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImplParam.getStoreConfigProvider;
        Provider connectivityManagerHolderProvider = (Provider) sdkComponentImplParam.connectivityManagerHolder$core_network_releaseProvider;
        Provider networkConnectionProvider = (Provider) sdkComponentImplParam.networkConnection$core_network_releaseProvider;
        // The network snackbar view model shares the fullscreen router with the activity view
        // model and takes its connectivity holder and network connection from the SDK component.
        NetworkSnackbarViewModel_Factory networkSnackbarViewModelFactory = new NetworkSnackbarViewModel_Factory(getStoreConfigProvider1, provideFullscreenRouterProvider, connectivityManagerHolderProvider, networkConnectionProvider);
        factoryProvider2 = (InstanceFactory) InstanceFactory.create(new NetworkSnackbarViewModel_Factory_Impl(networkSnackbarViewModelFactory));
        // Memoized auth feature, resolved through the feature-factories holder, so it relies on
        // the AuthFeatureImpl entry registered above.
        provideAuthFeatureProvider = DoubleCheck.provider(new PairingSoundController_Factory(provideFeaturesFactoriesHolderProvider, 15));
        authSuccessLoginProcessorImplProvider = new PairingSoundController_Factory(provideFullscreenRouterProvider, 21);
        provideIClearableOrderDetailsRepositoryProvider = DoubleCheck.provider(ActivityModule_Companion_ProvideIClearableOrderDetailsRepositoryFactory$InstanceHolder.INSTANCE);
        // Bottom-sheet counterpart of the fullscreen navigator holder; it is built from the same
        // memoized router impl as provideBottomSheetRouterProvider.
        provideBottomSheetNavigatorHolderProvider = DoubleCheck.provider(new PairingSoundController_Factory(navigationModuleParam, provideBottomSheetRouterImplProvider, 13));
        provideNavProviderIntoSetProvider = new EnvironmentConverter_Factory(nfcFeatureModuleParam, 11);
        // One individual contribution and no collection contributions, so the resulting set holds
        // only the NFC navigation provider.
        List list = new ArrayList<>(1);
        List list1 = Collections.EMPTY_LIST;
        list.add(provideNavProviderIntoSetProvider);
        setOfFeatureNavigationProvider = DaggerCollectionFactories.setFactory(list, list1);
        // Memoized per activity component, so the two-factor challenge failure cache lives as long
        // as this component.
        tfaCodeChallengeFailedCacheProvider = DoubleCheck.provider(TfaCodeChallengeFailedCache_Factory$InstanceHolder.INSTANCE);
        // Stored last; nothing else built in this constructor reads it.
        tokenDataProvider = (InstanceFactory) InstanceFactory.create(tokenDataParam);
    }

    @Override
    public final BillingContactListComponent$Factory billingContactListComponentFactory() {
        // Each call returns a new factory bound to this activity component and its two parents.
        // DaggerSdkComponent$SplashComponentFactory is also used by
        // cashbackComponentFactory; the two differ only in the last argument.
        return new DaggerSdkComponent$SplashComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 1);
    }

    /**
     * Each call returns a new factory object that holds all three component levels.
     */
    @Override
    public final BottomSheetNavComponent$Factory bottomSheetNavComponentFactory() {
        return new JsSerializers(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl);
    }

    /**
     * DaggerSdkComponent$CardBindingComponentFactory also serves
     * paymentCardBindingContinueVariantComponent (1) and userSettingsComponentFactory (2); the
     * last argument is 0 here.
     */
    @Override
    public final CardBindingComponent$Factory cardBindingComponentFactory() {
        return new DaggerSdkComponent$CardBindingComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 0);
    }

    /**
     * Last argument 1 selects the card-list variant of the shared payment component factory.
     */
    @Override
    public final CardListComponent$Factory cardListComponentFactory() {
        return new DaggerSdkComponent$PaymentComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 1);
    }

    @Override
    public final CartComponent$Factory cartComponentFactory() {
        // This factory class is shared with paymentCardBindingReturnVariantComponent.
        // The two differ only in the last argument.
        return new DaggerSdkComponent$CartComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 0);
    }

    @Override
    public final CashbackComponent$Factory cashbackComponentFactory() {
        return new DaggerSdkComponent$SplashComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 2);
    }

    /**
     * New factory per call, holding the SDK, session and activity components.
     */
    @Override
    public final ErrorComponent$Factory errorComponentFactory() {
        return new DivContainerBlock$Frame(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl);
    }

    /**
     * New factory per call; besides the three component levels it takes a fixed last argument of
     * 17.
     */
    @Override
    public final ExternalLinkComponent$Factory externalLinkComponentFactory() {
        return new AdvanceViewPool(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 17);
    }

    /**
     * Each call builds a new facade, but both managers come from the session component's
     * providers, so callers share whatever those providers return.
     */
    @Override
    public final AuthFeaturePassportAuthFacade getPassportFacade() {
        DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
        return new DivTabsBlock.Item.Title(20, (AuthRequestsManagerImpl) sessionComponentImpl.authRequestsManagerImplProvider.get(), (PassportAuthEventsManagerImpl) sessionComponentImpl.passportAuthEventsManagerImplProvider.get());
    }

    /**
     * Same factory class as cardBindingComponentFactory, with last argument 1.
     */
    @Override
    public final ContinueVariantComponent$Factory paymentCardBindingContinueVariantComponent() {
        return new DaggerSdkComponent$CardBindingComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 1);
    }

    @Override
    public final ReturnVariantComponent$Factory paymentCardBindingReturnVariantComponent() {
        return new DaggerSdkComponent$CartComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 1);
    }

    /**
     * Unlike the other factories here, it receives no session component, only the SDK and activity
     * levels.
     */
    @Override
    public final SplitInfoComponent$Factory splitInfoComponentFactory() {
        return new DaggerSdkComponent$SplitInfoComponentFactory(this.sdkComponentImpl, this.activityComponentImpl);
    }

    @Override
    public final UserSettingsComponent$Factory userSettingsComponentFactory() {
        // Same factory class as cardBindingComponentFactory, with last argument 2.
        return new DaggerSdkComponent$CardBindingComponentFactory(this.sdkComponentImpl, this.sessionComponentImpl, this.activityComponentImpl, 2);
    }

    /**
     * The dispatchers come from the SDK component's base dependencies, whose fields are read
     * through casts; a different runtime type would fail with ClassCastException before the check
     * call.
     */
    @Override
    public final DefaultCoroutineDispatchers getCoroutineDispatchers() {
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) ((WebView) this.sdkComponentImpl.baseDeps).reporter).get();
        UtilsKt.checkNotNullFromComponent(dispatchers);
        return dispatchers;
    }

    /**
     * Returns the memoized store built at the start of the constructor.
     */
    @Override
    public final FeaturesComponentsStore getFeaturesComponentsStore() {
        return (FeaturesComponentsStore) this.provideFeaturesComponentsStoreProvider.get();
    }

    /**
     * Returns the router derived from the fullscreen router impl; the network snackbar view model
     * and the finish handler use this same provider.
     */
    @Override
    public final FullscreenRouterImpl getFullscreenRouter() {
        return (FullscreenRouterImpl) this.provideFullscreenRouterProvider.get();
    }

    /**
     * Returns the memoized bottom-sheet router, cast to the implementation type that the interface
     * requires.
     */
    @Override
    public final BottomSheetRouterImpl getBottomSheetRouter() {
        return (BottomSheetRouterImpl) this.provideBottomSheetRouterProvider.get();
    }

    /**
     * Read from the base dependencies' factory field and passed through
     * UtilsKt.checkNotNullFromComponent before it is returned.
     */
    @Override
    public final Context getApplicationContext() {
        Context context = (Context) ((WebView) this.sdkComponentImpl.baseDeps).factory;
        UtilsKt.checkNotNullFromComponent(context);
        return context;
    }

    /**
     * Delegates to the session component's provider; this component holds no auth facade of its
     * own.
     */
    @Override
    public final AuthFacadeImpl getAuthFacade() {
        return (AuthFacadeImpl) this.sessionComponentImpl.authFacadeImplProvider.get();
    }

    /**
     * Uses the same session metrica provider that the finish handler and the view-model bundle
     * receive.
     */
    @Override
    public final Metrica getMetrica() {
        return (Metrica) this.sessionComponentImpl.metricaProvider.get();
    }
}
