/*
 * Builds one of three child dependency components on demand and wires each one from providers held
 * by three parent components. The int given at construction picks the branch in create: 0 gives a
 * splash component, 1 a card binding component, and any other value a change split card component.
 * Each branch makes an empty component, builds provider factories from the parent providers, wraps
 * view model factories with InstanceFactory, and stores them in the component's factoryProvider
 * fields before returning it. Nothing is kept between calls, so each create call returns a new
 * component with its own DoubleCheck caches.
 */
package com.yandex.pay.di.sdk;

import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.feedback.dialog.FeedbackFormStateController;
import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent$Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.core.di.components.abstrations.IComponentFactory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel_Factory;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel_Factory_Impl;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import jason.statham.JasonCodeRunner;

/**
 * One create method serves both factory interfaces, and a given instance only ever builds the
 * component its classId fixes. A caller that needs two kinds of component must hold two instances
 * built with different ints.
 */
public final class DaggerSdkComponent$SplashComponentFactory
  implements CardBindingComponent$Factory, IComponentFactory
{
  
  // Selects which component this factory builds: 0 splash, 1 card binding, otherwise change split card
  public final int classId;
  
  /**
   * Supplies the store config, coroutine dispatchers and web view facade providers. Every branch
   * reads the first two, and branch 1 and the default branch also read the web view facade.
   */
  public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
  
  /**
   * Supplies session-level providers such as remote config, repositories, session id and metrica,
   * which all three branches read.
   */
  public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;
  
  /**
   * Supplies activity-level providers such as the fullscreen and bottom sheet routers, the
   * features factories holder and the payment use cases.
   */
  public final DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl;
  
  /**
   * Only references to the parent components are stored. Each built component reads its providers
   * from them when create runs, not here.
   */
  public DaggerSdkComponent$SplashComponentFactory(DaggerSdkComponent$SdkComponentImpl paramSdkComponentImpl, DaggerSdkComponent$SessionComponentImpl paramSessionComponentImpl, DaggerSdkComponent$YPayActivityComponentImplImpl paramYPayActivityComponentImplImpl, int paramInt)
  {
    // The constructor does no null checks, so a null parent component only shows up as a
    // NullPointerException when create first reads one of its fields.
    this.classId = paramInt;
    this.sdkComponentImpl = paramSdkComponentImpl;
    this.sessionComponentImpl = paramSessionComponentImpl;
    this.yPayActivityComponentImplImpl = paramYPayActivityComponentImplImpl;
  }
  
  /**
   * Returns Object, so the caller must cast the result to the component type that matches the
   * classId it passed. A cast to any other type fails with ClassCastException.
   */
  @Override
  public final Object create()
  {
    // The result depends only on the int stored at construction, so repeated calls on one instance
    // always take the same branch.
    switch (this.classId)
    {
      case 0:
      {
        // The component is built with no arguments and its two factory fields stay unset until the
        // two InstanceFactory assignments below. It is returned only after both are filled.
        DaggerSdkComponent$SplashComponentImpl splashComponentImpl = new DaggerSdkComponent$SplashComponentImpl();
        DaggerSdkComponent$YPayActivityComponentImplImpl localYPayActivityComponentImplImpl = this.yPayActivityComponentImplImpl;
        DaggerSdkComponent$SessionComponentImpl localSessionComponentImpl = this.sessionComponentImpl;
        // Read once and passed to both the drawable loader factory and the splash factory, so both
        // hold the same provider object.
        Provider remoteConfigProvider = localSessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
        NetworkDrawableLoader_Factory networkDrawableLoader_Factory = new NetworkDrawableLoader_Factory(localYPayActivityComponentImplImpl.requiredFeatureFlagsProvider, remoteConfigProvider, 24);
        DaggerSdkComponent$SdkComponentImpl localSdkComponentImpl = this.sdkComponentImpl;
        // The cast throws ClassCastException if the field holds some other provider class. The one
        // dispatchers provider is shared by the three tracker and scope factories and the
        // connections manager factory below.
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getCoroutineDispatchersProvider;
        // The tracker over the user cards repository is not used directly. It only feeds the
        // coroutine scope factory on the next line, and neither is DoubleCheck-wrapped, so no
        // instance is cached at this level.
        AccountTracker_Factory accountTracker_Factory = new AccountTracker_Factory(coroutineDispatchersProvider, localSessionComponentImpl.userCardsRepositoryImplProvider, 17);
        SlothCoroutineScope_Factory slothCoroutineScope_Factory = new SlothCoroutineScope_Factory(coroutineDispatchersProvider, accountTracker_Factory, 14);
        // A second tracker built the same way but over the SBP tokens repository. It goes to the
        // splash factory as a separate argument.
        AccountTracker_Factory sbpAccountTracker_Factory = new AccountTracker_Factory(coroutineDispatchersProvider, localSessionComponentImpl.userSbpTokensRepositoryImplProvider, 21);
        BleGattConnectionsManager_Factory bleGattConnectionsManager_Factory = new BleGattConnectionsManager_Factory(coroutineDispatchersProvider, localYPayActivityComponentImplImpl.orderByUrlDetailsRepositoryProvider, localSessionComponentImpl.configRepositoryProvider, 3);
        // Takes 26 positional dependencies. Many of them share the raw Provider type, so swapping
        // two of them still compiles but wires the wrong objects. The config repository provider
        // goes both here and into the connections manager factory built above.
        SplashViewModel_Factory splashViewModel_Factory = new SplashViewModel_Factory((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, localYPayActivityComponentImplImpl.provideFullscreenRouterProvider, localYPayActivityComponentImplImpl.provideFeaturesFactoriesHolderProvider, remoteConfigProvider, networkDrawableLoader_Factory, slothCoroutineScope_Factory, sbpAccountTracker_Factory, localSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, localSessionComponentImpl.userDetailsRepositoryImplProvider, localYPayActivityComponentImplImpl.paymentUrlMetaInfoRepositoryProvider, localYPayActivityComponentImplImpl.provideGetPaymentDetailsUseCaseProvider, localYPayActivityComponentImplImpl.getPaymentUrlMetaInfoUseCaseProvider, bleGattConnectionsManager_Factory, localYPayActivityComponentImplImpl.getBillingContactsFlowUseCaseProvider, localYPayActivityComponentImplImpl.splitMerchantDataRepositoryProvider, localSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, localYPayActivityComponentImplImpl.provideAuthFeatureProvider, localYPayActivityComponentImplImpl.finishPaymentHandlerProvider, localYPayActivityComponentImplImpl.mapOfClassOfAndFeaturesGraphProvider, localSessionComponentImpl.orderTokenCacheProvider, localSessionComponentImpl.metricaProvider, localSessionComponentImpl.paymentFlowProvider, localSessionComponentImpl.regionProvider, localYPayActivityComponentImplImpl.providePaymentDataUrlFlowProvider, localSessionComponentImpl.configRepositoryProvider, localYPayActivityComponentImplImpl.provideNavigationResolverProvider);
        // InstanceFactory.create rejects a null instance and returns a provider that hands out
        // this same assisted factory object on every get. Every splash view model requested
        // through the component therefore goes through one factory object.
        splashComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new SplashViewModel_Factory_Impl(splashViewModel_Factory));
        // This ProfileInfo object takes six providers and serves only as the dependency factory
        // for the server error view model factory on the next line.
        ProfileInfo serverErrorViewModelFactory = new ProfileInfo((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, localSessionComponentImpl.provideSessionIdProvider, localYPayActivityComponentImplImpl.snackbarDataChannelProvider, localYPayActivityComponentImplImpl.provideFullscreenRouterProvider, localSessionComponentImpl.middlewaresUpdateRepositoryProvider, localSessionComponentImpl.metricaProvider);
        splashComponentImpl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new SplashServerErrorViewModel_Factory_Impl(serverErrorViewModelFactory));
        return splashComponentImpl;
      }
      case 1:
      {
        // The constructor argument 0 is passed through unchanged. The fields of the new component
        // are filled in the order below, and later steps read earlier fields back, so that order
        // matters.
        DaggerSdkComponent$CardBindingComponentImpl cardBindingComponentImpl = new DaggerSdkComponent$CardBindingComponentImpl(0);
        DaggerSdkComponent$SdkComponentImpl localSdkComponentImpl = this.sdkComponentImpl;
        DaggerSdkComponent$SessionComponentImpl localSessionComponentImpl = this.sessionComponentImpl;
        // The chained assignment stores the DoubleCheck-wrapped interactor in the component and
        // keeps a local copy. Because DoubleCheck creates the instance once, the graph, add card
        // and 3DS view model factories of one component all share a single interactor.
        Provider cardBindingInteractorProvider = cardBindingComponentImpl.cardBindingInteractorProvider = DoubleCheck.provider(new SlothUiDependenciesFactory_Factory((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getCoroutineDispatchersProvider, localSessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, localSessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, localSessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, localSessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, localSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, localSessionComponentImpl.addCardUseCaseProvider, localSessionComponentImpl.metricaProvider, 2));
        DaggerSdkComponent$YPayActivityComponentImplImpl localYPayActivityComponentImplImpl = this.yPayActivityComponentImplImpl;
        // Uses the local interactor provider from the line above, so it has to run after that
        // assignment.
        PaymentGraphViewModel_Factory paymentGraphViewModel_Factory = new PaymentGraphViewModel_Factory(localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, localYPayActivityComponentImplImpl.mapOfClassOfAndFeaturesGraphProvider, localYPayActivityComponentImplImpl.getBillingContactCandidateUseCaseProvider, localSessionComponentImpl.provideRemoteConfig$impl_releaseProvider);
        cardBindingComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new AddCardViewModelGraph_Factory_Impl(paymentGraphViewModel_Factory));
        // This cached parser provider is only consumed by the pattern checker factory on the next
        // line.
        Provider localProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$1);
        // Must be assigned before the field is read back into a local below and into the RUM
        // reporter factory. If it ran later, those factories would receive null.
        cardBindingComponentImpl.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(new ConfigConverter_Factory(localProvider, 1));
        cardBindingComponentImpl.numberLengthValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$3);
        cardBindingComponentImpl.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE);
        // Kept local because only the validation facade factory uses it.
        Provider provider1 = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$1);
        Provider cardNetworkWithPatternCheckerProvider = cardBindingComponentImpl.cardNetworkWithPatternCheckerProvider;
        // The four providers are cast to javax.inject.Provider to fit that factory's parameters.
        // The validation facade itself is not DoubleCheck-wrapped, so this line adds no caching.
        cardBindingComponentImpl.validationFacadeProvider = new YPayApiImpl_Factory((javax.inject.Provider) cardNetworkWithPatternCheckerProvider, (javax.inject.Provider) cardBindingComponentImpl.numberLengthValidatorProvider, (javax.inject.Provider) cardBindingComponentImpl.luhnValidatorProvider, provider1, 19);
        // Both this factory and the formatter factory on the next line are built over the same
        // pattern checker provider with different trailing ints. Only the formatter is wrapped in
        // DoubleCheck.
        cardBindingComponentImpl.networkImageFacadeProvider = new RegRouter_Factory(cardNetworkWithPatternCheckerProvider, 29);
        cardBindingComponentImpl.cardNumberFormatterProvider = DoubleCheck.provider(new RegRouter_Factory(cardNetworkWithPatternCheckerProvider, 28));
        cardBindingComponentImpl.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$2);
        // A separate DoubleCheck over a different holder than the one used for the checker, so its
        // cached instance is independent of that one.
        Provider localProvider1 = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE);
        // Rebuilds the same tracker and coroutine scope chain as the splash branch with new
        // objects. Nothing is shared between components built by different create calls.
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getCoroutineDispatchersProvider;
        AccountTracker_Factory accountTracker_Factory = new AccountTracker_Factory(coroutineDispatchersProvider, localSessionComponentImpl.userCardsRepositoryImplProvider, 17);
        SlothCoroutineScope_Factory slothCoroutineScope_Factory = new SlothCoroutineScope_Factory(coroutineDispatchersProvider, accountTracker_Factory, 14);
        // Wraps the session's shared preferences provider. It goes only to the add card
        // dependencies below.
        RegRouter_Factory sharedPreferencesFactory = new RegRouter_Factory(localSessionComponentImpl.provideSharedPreferencesProvider, 27);
        RumReporterImpl_Factory rumReporterImpl_Factory = new RumReporterImpl_Factory(cardBindingComponentImpl.cardNetworkWithPatternCheckerProvider, 1);
        // This FeedbackFormStateController object collects 17 providers for the add card view
        // model factory. It reads six component fields assigned above, so it must run after all of
        // them are set.
        FeedbackFormStateController addCardViewModelFactory = new FeedbackFormStateController((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider, cardBindingComponentImpl.cardBindingInteractorProvider, cardBindingComponentImpl.validationFacadeProvider, cardBindingComponentImpl.networkImageFacadeProvider, cardBindingComponentImpl.cardNumberFormatterProvider, cardBindingComponentImpl.expirationDateFormatterProvider, localProvider1, slothCoroutineScope_Factory, localYPayActivityComponentImplImpl.provideFeaturesFactoriesHolderProvider, sharedPreferencesFactory, localSessionComponentImpl.metricaProvider, rumReporterImpl_Factory, localYPayActivityComponentImplImpl.provideAuthFeatureProvider, localYPayActivityComponentImplImpl.authSuccessLoginProcessorImplProvider, localYPayActivityComponentImplImpl.orderByUrlDetailsRepositoryProvider, localYPayActivityComponentImplImpl.snackbarDataChannelProvider);
        cardBindingComponentImpl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new AddCardViewModel_Factory_Impl(addCardViewModelFactory));
        // The 3DS factory gets the same cached interactor field as the add card factory. The cast
        // of the web view facade field to InstanceFactory throws if that field holds another
        // provider type.
        NetworkSnackbarViewModel_Factory confirm3dsViewModelFactory = new NetworkSnackbarViewModel_Factory((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, cardBindingComponentImpl.cardBindingInteractorProvider, (InstanceFactory) localSdkComponentImpl.webViewFacadeProvider, localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider);
        cardBindingComponentImpl.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new AddCardConfirm3DSViewModel_Factory_Impl(confirm3dsViewModelFactory));
        // Built like the splash server error dependencies, with store config, session id and the
        // snackbar channel, but it uses the bottom sheet router instead of the fullscreen one.
        BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers backendFeedbackViewModelFactory = new BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, localSessionComponentImpl.provideSessionIdProvider, localYPayActivityComponentImplImpl.snackbarDataChannelProvider, localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider);
        cardBindingComponentImpl.factoryProvider4 = (InstanceFactory) InstanceFactory.create(new BottomSheetBackendFeedBackViewModel_Factory_Impl(backendFeedbackViewModelFactory));
        // This tracker wraps the user details repository provider and is used only by the loading
        // view model dependencies on the next line.
        AccountTracker_Factory userDetailsTracker_Factory = new AccountTracker_Factory((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getCoroutineDispatchersProvider, localSessionComponentImpl.userDetailsRepositoryImplProvider, 28);
        // The loading view model dependencies are store config, the user details tracker and the
        // bottom sheet router.
        JasonCodeRunner loadingViewModelFactory = new JasonCodeRunner((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, userDetailsTracker_Factory, localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider);
        cardBindingComponentImpl.factoryProvider5 = (InstanceFactory) InstanceFactory.create(new AddCardLoadingViewModel_Factory_Impl(loadingViewModelFactory));
        // Returned once all five factory fields and the validator and formatter fields are set.
        return cardBindingComponentImpl;
      }
      default:
      {
        // Handles every classId other than 0 and 1, including negative values.
        DaggerSdkComponent$ChangeSplitCardComponentImpl changeSplitCardComponentImpl = new DaggerSdkComponent$ChangeSplitCardComponentImpl();
        DaggerSdkComponent$SdkComponentImpl localSdkComponentImpl = this.sdkComponentImpl;
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getCoroutineDispatchersProvider;
        DaggerSdkComponent$SessionComponentImpl localSessionComponentImpl = this.sessionComponentImpl;
        // Starts from the default user payment method repository. The second tracker on the next
        // line wraps this tracker instead of a repository, so the two form a chain over one
        // dispatchers provider.
        AccountTracker_Factory accountTracker_Factory = new AccountTracker_Factory(coroutineDispatchersProvider, localSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, 19);
        AccountTracker_Factory scopedTracker_Factory = new AccountTracker_Factory(coroutineDispatchersProvider, accountTracker_Factory, 18);
        DaggerSdkComponent$YPayActivityComponentImplImpl localYPayActivityComponentImplImpl = this.yPayActivityComponentImplImpl;
        // This ViewModelFactoryProviders object holds five providers and serves only as the
        // dependency set for the change split card view model factory.
        ViewModelFactoryProviders clickHandler = new ViewModelFactoryProviders((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, localYPayActivityComponentImplImpl.provideFeaturesFactoriesHolderProvider, localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider, scopedTracker_Factory, localSessionComponentImpl.metricaProvider);
        changeSplitCardComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new ChangeSplitCardViewModel_Factory_Impl(clickHandler));
        // Takes only the features holder, the bottom sheet router and metrica, and is wrapped by
        // the graph factory on the next line.
        SplitErrorViewModel_Factory splitErrorViewModel_Factory = new SplitErrorViewModel_Factory(localYPayActivityComponentImplImpl.provideFeaturesFactoriesHolderProvider, localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider, localSessionComponentImpl.metricaProvider);
        changeSplitCardComponentImpl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new ChangeSplitCardViewModelGraph_Factory_Impl(splitErrorViewModel_Factory));
        // The web view facade field is cast to InstanceFactory here just as in branch 1, with the
        // same ClassCastException risk if it holds another type.
        ExternalLinkViewModel_Factory externalLinkViewModel_Factory = new ExternalLinkViewModel_Factory((DaggerSdkComponent$SdkComponentImpl$GetContextProvider) localSdkComponentImpl.getStoreConfigProvider, (InstanceFactory) localSdkComponentImpl.webViewFacadeProvider, localYPayActivityComponentImplImpl.provideBottomSheetRouterProvider);
        changeSplitCardComponentImpl.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new BindCard3dsViewModel_Factory_Impl(externalLinkViewModel_Factory));
        // Returned with its three factory fields set. No DoubleCheck caching is created in this
        // branch.
        return changeSplitCardComponentImpl;
      }
    }
  }
}
