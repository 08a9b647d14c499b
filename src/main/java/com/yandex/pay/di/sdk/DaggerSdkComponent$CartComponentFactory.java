/*
 * Builds one of two child dependency graphs on demand from providers already held by three parent
 * components. A call to create reads the stored class id. 0 yields a cart component with a single
 * cart view model factory. Any other value yields a payment component with eight view model
 * factories and several shared use-case providers. Each call builds new component objects and new
 * memoizing wrappers, so a scoped instance is shared only inside the one component that call
 * returns. In the payment branch, some providers are stored on the new component and read back
 * from its fields further down, so the assignments must stay ahead of those reads.
 */
package com.yandex.pay.di.sdk;

import com.yandex.pay.core.di.viewmodel.ViewModelDelegateFactory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl$Providers;
import com.yandex.passport.internal.ui.domik.DomikRouter_Factory;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent$Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.di.components.abstrations.IComponentFactory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.presentation.features.paymentflow.bankselection.BankSelectionViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.TfaCodeChallengeViewModel_Factory_Impl;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;
import com.yandex.quasar.sound.PairingSoundController_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;

import ru.rustore.sdk.appupdate.e0;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory;
import ru.yandex.searchlib.InstallManager;

import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.TfaCodeChallengeViewModel_Factory;

/**
 * Serves as both the cart component factory and a generic component factory. Its fields are final,
 * so one instance always builds the same kind of component on every create call.
 */
public final class DaggerSdkComponent$CartComponentFactory implements CartComponent$Factory, IComponentFactory {
    // 0 builds the cart component, any other value the payment component
    public final int classId;
    /**
     * Parent at SDK scope: coroutine dispatchers, store config, context, network connection and
     * web view facade providers are read from it by field, never through methods.
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    /**
     * Parent at session scope: repositories, metrica, auth, card sync and two-factor code use case
     * providers come from it, and both branches read its fields.
     */
    public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;
    /**
     * Parent at activity scope: routers, payment handlers, payment data, feature factories and the
     * feature graph map come from it, and both branches read its fields.
     */
    public final DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl;

    /**
     * The parents are stored without null checks. Both branches read all three, so a null parent
     * shows up only later, as a NullPointerException inside create.
     */
    public DaggerSdkComponent$CartComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl, DaggerSdkComponent$SessionComponentImpl sessionComponentImpl, DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl, int classId) {
        // No range check is made, so 0 is the only value that reaches the cart branch; 1, 7 or -3
        // all build a payment component.
        this.classId = classId;
        this.sdkComponentImpl = sdkComponentImpl;
        this.sessionComponentImpl = sessionComponentImpl;
        this.yPayActivityComponentImplImpl = yPayActivityComponentImplImpl;
    }

    /**
     * Returns Object, so the caller receives either the cart or the payment component with no
     * compile-time type. It has to know which one from the class id this factory was made with.
     * Nothing is cached, and two calls give two independent graphs.
     */
    @Override
    public final Object create() {
        // Worked example: a factory made with classId 0 returns a
        // DaggerSdkComponent$CartComponentImpl, while one made with 1 returns a
        // DaggerSdkComponent$PaymentComponentImpl whose eight factory slots are filled before
        // return.
        switch (this.classId) {
            case 0: {
                // The component is constructed with the literal 0 rather than this.classId. Its
                // only wired field, factoryProvider, is set further down before it is returned.
                DaggerSdkComponent$CartComponentImpl cartComponentImpl = new DaggerSdkComponent$CartComponentImpl(0);
                DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this.sdkComponentImpl;
                // The cast assumes the parent field holds a GetContextProvider. If that field is
                // bound to any other provider type, create fails here with a
                // ClassCastException.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
                Provider cartInfoRepositoryImplProvider = sessionComponentImpl.cartInfoRepositoryImplProvider;
                // This is the same factory class that the payment branch builds twice more, each
                // time with other providers and with 25 or 27 in place of 19. Only the int and the
                // two providers set the three apart.
                NetworkDrawableLoader_Factory networkDrawableLoader_Factory = new NetworkDrawableLoader_Factory(getCoroutineDispatchersProvider, cartInfoRepositoryImplProvider, 19);
                Provider provideFullscreenRouterProvider = this.yPayActivityComponentImplImpl.provideFullscreenRouterProvider;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider metricaProvider = sessionComponentImpl.metricaProvider;
                // The cart view model providers bundle takes the fullscreen router, the store
                // config, the loader factory built just above and metrica, in that positional
                // order.
                CartViewModel_Factory_Impl$Providers cartViewModelFactory = new CartViewModel_Factory_Impl$Providers(provideFullscreenRouterProvider, getStoreConfigProvider, networkDrawableLoader_Factory, metricaProvider);
                // The factory implementation is wrapped in an InstanceFactory, so every request
                // for it from the component returns this one object rather than building a new
                // one.
                cartComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new CartViewModel_Factory_Impl(cartViewModelFactory));
                // The cart branch returns after wiring one field. None of the payment providers
                // below are touched, so building a cart component creates no payment interactor.
                return cartComponentImpl;
            }
            default: {
                // Constructed with no arguments. Every field used below starts unset and is
                // assigned in this branch in an order that later reads depend on.
                DaggerSdkComponent$PaymentComponentImpl paymentComponentImpl = new DaggerSdkComponent$PaymentComponentImpl();
                DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl = this.yPayActivityComponentImplImpl;
                InstanceFactory paymentDataProvider = yPayActivityComponentImplImpl.paymentDataProvider;
                AddSyncedCardUseCase_Factory paymentInteractorUrlFlowProvider = yPayActivityComponentImplImpl.paymentInteractorUrlFlowProvider;
                // DoubleCheck.provider memoizes, so the first get builds the interactor and later
                // gets return that same instance. The wrapper is stored on the component and then
                // read back for the payment, 3DS, result success, loading and two-factor challenge
                // factories, so all of them share one interactor. The graph factory gets it
                // through the local.
                Provider paymentInteractorProvider = paymentComponentImpl.providePaymentInteractorProvider = DoubleCheck.provider(new NetworkDrawableLoader_Factory(paymentDataProvider, paymentInteractorUrlFlowProvider, 27));
                Provider provideFullscreenRouterProvider = yPayActivityComponentImplImpl.provideFullscreenRouterProvider;
                Provider restartPaymentHandlerProvider = yPayActivityComponentImplImpl.restartPaymentHandlerProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
                Provider metricaProvider = sessionComponentImpl.metricaProvider;
                MapFactory mapOfClassOfAndFeaturesGraphProvider = yPayActivityComponentImplImpl.mapOfClassOfAndFeaturesGraphProvider;
                // The graph view model factory gets the fullscreen router, the shared scoped
                // interactor, the restart handler, metrica and the feature graph map, all as
                // providers.
                PaymentGraphViewModel_Factory paymentGraphViewModel_Factory = new PaymentGraphViewModel_Factory(provideFullscreenRouterProvider, paymentInteractorProvider, restartPaymentHandlerProvider, metricaProvider, mapOfClassOfAndFeaturesGraphProvider);
                // factoryProvider holds the graph view model factory. The numbered slots 2 to 8
                // below hold the other seven view model factories.
                paymentComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new PaymentGraphViewModel_Factory_Impl(paymentGraphViewModel_Factory));
                DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this.sdkComponentImpl;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
                Provider userSettingsRepositoryImplProvider = sessionComponentImpl.userSettingsRepositoryImplProvider;
                // One user settings factory object is built here and passed to both select use
                // case factories. The card and SBP token variants therefore share it, not two
                // copies.
                AccountTracker_Factory userSettingsFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider, userSettingsRepositoryImplProvider, 27);
                Provider defaultUserPaymentMethodRepositoryProvider = sessionComponentImpl.defaultUserPaymentMethodRepositoryProvider;
                AccountTracker_Factory getCardUserPaymentMethodUseCaseProvider = yPayActivityComponentImplImpl.getCardUserPaymentMethodUseCaseProvider;
                // The card and SBP token select factories differ only in their user payment method
                // provider and in the trailing 0 or 1. Both are stored on the component and read
                // back for the payment view model factory.
                paymentComponentImpl.selectCardUseCaseProvider = new SelectCardUseCase_Factory(getCoroutineDispatchersProvider, defaultUserPaymentMethodRepositoryProvider, userSettingsFactory, getCardUserPaymentMethodUseCaseProvider, 0);
                AccountTracker_Factory getSbpTokenUserPaymentMethodUseCaseProvider = yPayActivityComponentImplImpl.getSbpTokenUserPaymentMethodUseCaseProvider;
                paymentComponentImpl.selectSbpTokenUseCaseProvider = new SelectCardUseCase_Factory(getCoroutineDispatchersProvider, defaultUserPaymentMethodRepositoryProvider, userSettingsFactory, getSbpTokenUserPaymentMethodUseCaseProvider, 1);
                // Stored so that the synced card factory, the default payment method factory and
                // the payment view model factory all take this one object when they read the field
                // back later.
                paymentComponentImpl.getDefaultPaymentMethodUseCaseProvider = new AccountTracker_Factory(getCoroutineDispatchersProvider, defaultUserPaymentMethodRepositoryProvider, 19);
                Provider userDetailsRepositoryImplProvider = sessionComponentImpl.userDetailsRepositoryImplProvider;
                // Read back three times below, for the payment, result success and loading view
                // model factories, each of which takes this same object.
                paymentComponentImpl.getUserDetailsUseCaseProvider = new AccountTracker_Factory(getCoroutineDispatchersProvider, userDetailsRepositoryImplProvider, 28);
                Provider splitMerchantDataRepositoryProvider = yPayActivityComponentImplImpl.splitMerchantDataRepositoryProvider;
                SlothCoroutineScope_Factory provideGetPaymentDetailsUseCaseProvider = yPayActivityComponentImplImpl.provideGetPaymentDetailsUseCaseProvider;
                // Combines dispatchers, split merchant data and payment details providers. The
                // stored object is later read back only for the payment view model factory.
                paymentComponentImpl.getCreditDataUseCaseProvider = new BleGattConnectionsManager_Factory(getCoroutineDispatchersProvider, splitMerchantDataRepositoryProvider, provideGetPaymentDetailsUseCaseProvider, 2);
                Provider userCardsRepositoryImplProvider = sessionComponentImpl.userCardsRepositoryImplProvider;
                AccountTracker_Factory userCardsFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider, userCardsRepositoryImplProvider, 17);
                // The chained assignment stores the factory on the component and keeps it in a
                // local. The cards sync wrapper uses the local, and the synced card factory
                // rereads the field, so both get the same object.
                SlothCoroutineScope_Factory getCardsUseCaseFactory = paymentComponentImpl.getCardsUseCaseProvider = new SlothCoroutineScope_Factory(getCoroutineDispatchersProvider, userCardsFactory, 14);
                // The card user payment method provider read above is reused here. It therefore
                // feeds both the card select factory and this payment details factory.
                BleGattConnectionsManager_Factory cardPaymentDetailsFactory = new BleGattConnectionsManager_Factory(getCoroutineDispatchersProvider, getCardUserPaymentMethodUseCaseProvider, provideGetPaymentDetailsUseCaseProvider, 4);
                Provider metricaProvider1 = sessionComponentImpl.metricaProvider;
                AuthFacadeImpl_Factory providesSyncCardUseCaseProvider = sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider;
                SlothErrorProcessor_Factory addCardUseCaseProvider = sessionComponentImpl.addCardUseCaseProvider;
                Provider plusCardRepositoryImplProvider = sessionComponentImpl.plusCardRepositoryImplProvider;
                // The six inputs are cast to the parameter types this constructor expects; a value
                // of another runtime type throws ClassCastException here. The DoubleCheck wrapper
                // makes cards sync a single instance within this component, and it is passed only
                // to the payment view model factory.
                Provider cardsSyncProvider = DoubleCheck.provider(new UpdateAvatarUseCase_Factory((javax.inject.Provider) metricaProvider1, (Provider) getCardsUseCaseFactory, (Factory) cardPaymentDetailsFactory, (Factory) providesSyncCardUseCaseProvider, (Factory) addCardUseCaseProvider, (javax.inject.Provider) plusCardRepositoryImplProvider, 10));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
                Provider userSbpTokensRepositoryImplProvider = sessionComponentImpl.userSbpTokensRepositoryImplProvider;
                AccountTracker_Factory userSbpTokensFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider1, userSbpTokensRepositoryImplProvider, 21);
                Provider metricaProvider2 = sessionComponentImpl.metricaProvider;
                SlothCoroutineScope_Factory getCardsUseCaseProvider = paymentComponentImpl.getCardsUseCaseProvider;
                AccountTracker_Factory getDefaultPaymentMethodUseCaseProvider = paymentComponentImpl.getDefaultPaymentMethodUseCaseProvider;
                // Takes the cards use case and default payment method factories read back from the
                // component, so those two must have been assigned above. The SBP tokens factory is
                // built just before.
                AddSyncedCardUseCase_Factory addSyncedCardUseCase_Factory = new AddSyncedCardUseCase_Factory(getCoroutineDispatchersProvider1, metricaProvider2, getCardsUseCaseProvider, userSbpTokensFactory, getDefaultPaymentMethodUseCaseProvider);
                // Wraps the default payment method factory read back from the component, not the
                // repository, so it depends on that field being set earlier in this branch.
                AccountTracker_Factory defaultPaymentMethodFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider1, getDefaultPaymentMethodUseCaseProvider, 18);
                Provider provideFeaturesFactoriesHolderProvider = yPayActivityComponentImplImpl.provideFeaturesFactoriesHolderProvider;
                // Built from dispatchers, the feature factories holder and the default payment
                // method wrapper just above. Its only consumer is the payment view model factory.
                SlothUi_Factory slothUi_Factory = new SlothUi_Factory(getCoroutineDispatchersProvider1, provideFeaturesFactoriesHolderProvider, defaultPaymentMethodFactory, 29);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideFullscreenRouterProvider1 = yPayActivityComponentImplImpl.provideFullscreenRouterProvider;
                RegRouter_Factory metricaPerfomanceLoggerProvider = sessionComponentImpl.metricaPerfomanceLoggerProvider;
                SelectCardUseCase_Factory selectCardUseCaseProvider = paymentComponentImpl.selectCardUseCaseProvider;
                SelectCardUseCase_Factory selectSbpTokenUseCaseProvider = paymentComponentImpl.selectSbpTokenUseCaseProvider;
                ConfigConverter_Factory providesIAuthFacadeProvider = sessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider;
                Provider plusCardMetricaFunnelProvider = sessionComponentImpl.plusCardMetricaFunnelProvider;
                Provider plusCardTopUpMetricaFunnelProvider = yPayActivityComponentImplImpl.plusCardTopUpMetricaFunnelProvider;
                // The network connection field is cast to a dagger Provider; any other runtime
                // type makes create throw ClassCastException here.
                Provider networkConnectionProvider = (Provider) sdkComponentImpl.networkConnection$core_network_releaseProvider;
                AccountTracker_Factory getUserDetailsUseCaseProvider = paymentComponentImpl.getUserDetailsUseCaseProvider;
                SlothCoroutineScope_Factory provideGetPaymentDetailsUseCaseProvider1 = yPayActivityComponentImplImpl.provideGetPaymentDetailsUseCaseProvider;
                GetBillingContactCandidateUseCase_Factory getBillingContactCandidateUseCaseProvider = yPayActivityComponentImplImpl.getBillingContactCandidateUseCaseProvider;
                BleGattConnectionsManager_Factory getCreditDataUseCaseProvider = paymentComponentImpl.getCreditDataUseCaseProvider;
                Provider provideIMetadataRepositoryProvider = yPayActivityComponentImplImpl.provideIMetadataRepositoryProvider;
                Provider paymentResultRepositoryImplProvider = yPayActivityComponentImplImpl.paymentResultRepositoryImplProvider;
                Provider selectedSplitPlanRepositoryProvider = yPayActivityComponentImplImpl.selectedSplitPlanRepositoryProvider;
                Provider providePaymentInteractorProvider = paymentComponentImpl.providePaymentInteractorProvider;
                Provider finishPaymentHandlerProvider = yPayActivityComponentImplImpl.finishPaymentHandlerProvider;
                MapFactory mapOfClassOfAndFeaturesGraphProvider1 = yPayActivityComponentImplImpl.mapOfClassOfAndFeaturesGraphProvider;
                Provider provideRemoteConfigProvider = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
                Provider availablePaymentsBanksRepositoryProvider = sessionComponentImpl.availablePaymentsBanksRepositoryProvider;
                AccountTracker_Factory getCardUserPaymentMethodUseCaseProvider1 = yPayActivityComponentImplImpl.getCardUserPaymentMethodUseCaseProvider;
                AccountTracker_Factory getSbpTokenUserPaymentMethodUseCaseProvider1 = yPayActivityComponentImplImpl.getSbpTokenUserPaymentMethodUseCaseProvider;
                Provider splitMerchantDataRepositoryProvider1 = yPayActivityComponentImplImpl.splitMerchantDataRepositoryProvider;
                Provider tfaCodeChallengeFailedCacheProvider = yPayActivityComponentImplImpl.tfaCodeChallengeFailedCacheProvider;
                Provider selectedPaymentMethodRepositoryImplProvider = sessionComponentImpl.selectedPaymentMethodRepositoryImplProvider;
                Provider provideNavigationResolverProvider = yPayActivityComponentImplImpl.provideNavigationResolverProvider;
                Provider syncedCardManagerProvider = sessionComponentImpl.syncedCardManagerProvider;
                Provider snackbarDataChannelProvider = yPayActivityComponentImplImpl.snackbarDataChannelProvider;
                // Thirty-five positional arguments. Most are typed only as Provider, so swapping
                // two of them still compiles and shows up only when the view model resolves them.
                // Six of the arguments come back from fields set earlier on the component: the two
                // select factories, the default payment method, the user details, the credit data
                // and the scoped interactor.
                PaymentViewModel_Factory paymentViewModel_Factory = new PaymentViewModel_Factory(getStoreConfigProvider, provideFullscreenRouterProvider1, metricaPerfomanceLoggerProvider, provideFeaturesFactoriesHolderProvider, selectCardUseCaseProvider, selectSbpTokenUseCaseProvider, metricaProvider2, providesIAuthFacadeProvider, plusCardMetricaFunnelProvider, plusCardTopUpMetricaFunnelProvider, networkConnectionProvider, getDefaultPaymentMethodUseCaseProvider, getUserDetailsUseCaseProvider, provideGetPaymentDetailsUseCaseProvider1, getBillingContactCandidateUseCaseProvider, getCreditDataUseCaseProvider, provideIMetadataRepositoryProvider, paymentResultRepositoryImplProvider, selectedSplitPlanRepositoryProvider, providePaymentInteractorProvider, finishPaymentHandlerProvider, mapOfClassOfAndFeaturesGraphProvider1, cardsSyncProvider, addSyncedCardUseCase_Factory, slothUi_Factory, provideRemoteConfigProvider, availablePaymentsBanksRepositoryProvider, getCardUserPaymentMethodUseCaseProvider1, getSbpTokenUserPaymentMethodUseCaseProvider1, splitMerchantDataRepositoryProvider1, tfaCodeChallengeFailedCacheProvider, selectedPaymentMethodRepositoryImplProvider, provideNavigationResolverProvider, syncedCardManagerProvider, snackbarDataChannelProvider);
                // factoryProvider2 holds the payment view model factory, wrapped so the component
                // returns the same implementation object on every request.
                paymentComponentImpl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new PaymentViewModel_Factory_Impl(paymentViewModel_Factory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider providePaymentInteractorProvider1 = paymentComponentImpl.providePaymentInteractorProvider;
                Provider provideGlobalPaymentInteractorProvider = yPayActivityComponentImplImpl.provideGlobalPaymentInteractorProvider;
                // The web view facade field is cast to InstanceFactory. A parent that binds it to
                // another provider type makes create throw ClassCastException at this line.
                InstanceFactory webViewFacadeProvider = (InstanceFactory) sdkComponentImpl.webViewFacadeProvider;
                Provider provideFullscreenRouterProvider2 = yPayActivityComponentImplImpl.provideFullscreenRouterProvider;
                Provider restartPaymentHandlerProvider1 = yPayActivityComponentImplImpl.restartPaymentHandlerProvider;
                // The 3DS view model's factory is built here with the shared scoped interactor, the
                // global interactor, the web view facade, the fullscreen router and the restart
                // handler. Its argument order has to match its constructor.
                PaymentConfirm3DSViewModel_Factory paymentConfirm3DSFactory = new PaymentConfirm3DSViewModel_Factory(getStoreConfigProvider1, providePaymentInteractorProvider1, provideGlobalPaymentInteractorProvider, webViewFacadeProvider, provideFullscreenRouterProvider2, restartPaymentHandlerProvider1);
                // factoryProvider3 holds the 3DS confirmation view model factory.
                paymentComponentImpl.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new PaymentConfirm3DSViewModel_Factory_Impl(paymentConfirm3DSFactory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
                // Built only from the context provider, with the int 12. It is passed only to the
                // bank selection factory below.
                PairingSoundController_Factory pairingSoundController_Factory = new PairingSoundController_Factory(getContextProvider, 12);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider2 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideBottomSheetRouterProvider = yPayActivityComponentImplImpl.provideBottomSheetRouterProvider;
                Provider availablePaymentsBanksMiddlewareProvider = sessionComponentImpl.availablePaymentsBanksMiddlewareProvider;
                Provider availablePaymentsBanksRepositoryProvider1 = sessionComponentImpl.availablePaymentsBanksRepositoryProvider;
                Provider snackbarDataChannelProvider1 = yPayActivityComponentImplImpl.snackbarDataChannelProvider;
                Provider metricaProvider3 = sessionComponentImpl.metricaProvider;
                // Unlike most factories in this branch, the bank selection one gets the bottom
                // sheet router, not the fullscreen one. It also takes both the banks middleware
                // and the banks repository, plus snackbar, metrica and the sound controller
                // factory.
                e0 bankSelectionFactory = new e0(getStoreConfigProvider2, provideBottomSheetRouterProvider, availablePaymentsBanksMiddlewareProvider, availablePaymentsBanksRepositoryProvider1, snackbarDataChannelProvider1, metricaProvider3, pairingSoundController_Factory);
                // factoryProvider4 holds the bank selection view model factory.
                paymentComponentImpl.factoryProvider4 = (InstanceFactory) InstanceFactory.create(new BankSelectionViewModel_Factory_Impl(bankSelectionFactory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider2 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
                Provider plusCardRepositoryImplProvider1 = sessionComponentImpl.plusCardRepositoryImplProvider;
                // Pairs dispatchers with the plus card repository under the int 25. Of all the
                // view model factories, only the result success one receives it.
                NetworkDrawableLoader_Factory plusCardFactory = new NetworkDrawableLoader_Factory(getCoroutineDispatchersProvider2, plusCardRepositoryImplProvider1, 25);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider3 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideFullscreenRouterProvider3 = yPayActivityComponentImplImpl.provideFullscreenRouterProvider;
                Provider provideFeaturesFactoriesHolderProvider1 = yPayActivityComponentImplImpl.provideFeaturesFactoriesHolderProvider;
                Provider providePaymentInteractorProvider2 = paymentComponentImpl.providePaymentInteractorProvider;
                Provider finishPaymentHandlerProvider1 = yPayActivityComponentImplImpl.finishPaymentHandlerProvider;
                Provider metricaProvider4 = sessionComponentImpl.metricaProvider;
                AccountTracker_Factory getUserDetailsUseCaseProvider1 = paymentComponentImpl.getUserDetailsUseCaseProvider;
                Provider provideRemoteConfigProvider1 = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
                Provider snackbarDataChannelProvider2 = yPayActivityComponentImplImpl.snackbarDataChannelProvider;
                // Ten positional arguments must match the ViewModelDelegateFactory constructor order.
                // Most are plain Providers, so a misordering is not a compile error.
                ViewModelDelegateFactory paymentResultSuccessFactory = new ViewModelDelegateFactory(getStoreConfigProvider3, provideFullscreenRouterProvider3, provideFeaturesFactoriesHolderProvider1, providePaymentInteractorProvider2, plusCardFactory, finishPaymentHandlerProvider1, metricaProvider4, getUserDetailsUseCaseProvider1, provideRemoteConfigProvider1, snackbarDataChannelProvider2);
                // factoryProvider5 holds the result success view model factory.
                paymentComponentImpl.factoryProvider5 = (InstanceFactory) InstanceFactory.create(new PaymentResultSuccessViewModel_Factory_Impl(paymentResultSuccessFactory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider4 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideBottomSheetRouterProvider1 = yPayActivityComponentImplImpl.provideBottomSheetRouterProvider;
                Provider provideSessionIdProvider = sessionComponentImpl.provideSessionIdProvider;
                Provider finishPaymentHandlerProvider2 = yPayActivityComponentImplImpl.finishPaymentHandlerProvider;
                Provider metricaProvider5 = sessionComponentImpl.metricaProvider;
                Provider snackbarDataChannelProvider3 = yPayActivityComponentImplImpl.snackbarDataChannelProvider;
                // This factory receives the session id provider. No other payment view model factory in this
                // branch is given that provider.
                PaymentResultFailViewModel_Factory paymentResultFailFactory = new PaymentResultFailViewModel_Factory(getStoreConfigProvider4, provideBottomSheetRouterProvider1, provideSessionIdProvider, finishPaymentHandlerProvider2, metricaProvider5, snackbarDataChannelProvider3);
                // factoryProvider6 holds the result failure view model factory, which, like bank
                // selection, is wired to the bottom sheet router.
                paymentComponentImpl.factoryProvider6 = (InstanceFactory) InstanceFactory.create(new PaymentResultFailViewModel_Factory_Impl(paymentResultFailFactory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider5 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideFullscreenRouterProvider4 = yPayActivityComponentImplImpl.provideFullscreenRouterProvider;
                AccountTracker_Factory getUserDetailsUseCaseProvider2 = paymentComponentImpl.getUserDetailsUseCaseProvider;
                Provider providePaymentInteractorProvider3 = paymentComponentImpl.providePaymentInteractorProvider;
                Provider provideGlobalPaymentInteractorProvider1 = yPayActivityComponentImplImpl.provideGlobalPaymentInteractorProvider;
                Provider finishPaymentHandlerProvider3 = yPayActivityComponentImplImpl.finishPaymentHandlerProvider;
                // The loading factory gets store config, the fullscreen router, user details read
                // back from the component, the shared scoped interactor, the global interactor and
                // the finish handler.
                InstallManager paymentLoadingFactory = new InstallManager(getStoreConfigProvider5, provideFullscreenRouterProvider4, getUserDetailsUseCaseProvider2, providePaymentInteractorProvider3, provideGlobalPaymentInteractorProvider1, finishPaymentHandlerProvider3);
                // factoryProvider7 holds the payment loading view model factory.
                paymentComponentImpl.factoryProvider7 = (InstanceFactory) InstanceFactory.create(new PaymentLoadingViewModel_Factory_Impl(paymentLoadingFactory));
                AuthFacadeImpl_Factory prepaymentCheckTfaCodeProvider = sessionComponentImpl.providePrepaymentCheckTfaCodeUseCase$base_releaseProvider;
                AuthFacadeImpl_Factory prepaymentResendTfaCodeProvider = sessionComponentImpl.providePrepaymentResendTfaCodeUseCase$base_releaseProvider;
                AuthFacadeImpl_Factory splitCheckTfaCodeProvider = sessionComponentImpl.provideSplitCheckTfaCodeUseCase$base_releaseProvider;
                AuthFacadeImpl_Factory splitResendTfaCodeProvider = sessionComponentImpl.provideSplitResendTfaCodeUseCase$base_releaseProvider;
                Provider orderByUrlDetailsRepositoryProvider = yPayActivityComponentImplImpl.orderByUrlDetailsRepositoryProvider;
                // Combines the prepayment and split check and resend code use cases with the
                // order-by-URL repository. DoubleCheck makes it one instance within this
                // component, and only the two-factor challenge factory receives it.
                Provider tfaCodeUseCasesProvider = DoubleCheck.provider(new DomikRouter_Factory(prepaymentCheckTfaCodeProvider, prepaymentResendTfaCodeProvider, splitCheckTfaCodeProvider, splitResendTfaCodeProvider, orderByUrlDetailsRepositoryProvider, 6));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider6 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideFullscreenRouterProvider5 = yPayActivityComponentImplImpl.provideFullscreenRouterProvider;
                Provider restartPaymentHandlerProvider2 = yPayActivityComponentImplImpl.restartPaymentHandlerProvider;
                Provider providePaymentInteractorProvider4 = paymentComponentImpl.providePaymentInteractorProvider;
                Provider provideGlobalPaymentInteractorProvider2 = yPayActivityComponentImplImpl.provideGlobalPaymentInteractorProvider;
                Provider operationsRepositoryImplProvider = sessionComponentImpl.operationsRepositoryImplProvider;
                Provider tfaCodeChallengeFailedCacheProvider1 = yPayActivityComponentImplImpl.tfaCodeChallengeFailedCacheProvider;
                // Gets both the shared scoped interactor and the global interactor, plus the
                // memoized two-factor use cases, the operations repository and the
                // failed-challenge cache, with the trailing int 2.
                TfaCodeChallengeViewModel_Factory tfaCodeChallengeFactory = new TfaCodeChallengeViewModel_Factory(getStoreConfigProvider6, provideFullscreenRouterProvider5, restartPaymentHandlerProvider2, providePaymentInteractorProvider4, provideGlobalPaymentInteractorProvider2, tfaCodeUseCasesProvider, operationsRepositoryImplProvider, tfaCodeChallengeFailedCacheProvider1, 2);
                // factoryProvider8 holds the two-factor code challenge view model factory and is
                // the last slot filled.
                paymentComponentImpl.factoryProvider8 = (InstanceFactory) InstanceFactory.create(new TfaCodeChallengeViewModel_Factory_Impl(tfaCodeChallengeFactory));
                // By this point the scoped interactor, the select, default payment method, user
                // details, credit data and cards use case fields, and all eight factory slots have
                // been assigned.
                return paymentComponentImpl;
            }
        }
    }
}
