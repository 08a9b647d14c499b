/*
 * Builds child dependency graphs for the cart screen and for the return-variant card input flow by
 * wiring providers taken from three parent components into a freshly created component object.
 * Each call to create branches on classId and returns a new component, so nothing built here is
 * shared between two calls. The return-variant branch first assigns the component's own provider
 * fields and then reads them back to wire five view model factories. Parent provider fields are
 * read at the moment create runs, so it sees whatever those parents hold at that time.
 */
package com.yandex.pay.token.di.sdk;

import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl$Providers;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent$Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent$Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$CartComponentImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$ReturnVariantComponentImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.token.presentation.properties.SharedScreensSetupImpl_Factory$InstanceHolder;
import com.yandex.quasar.sound.PairingSoundController_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


/**
 * One class serves both factory interfaces. The classId fixed at construction picks which
 * component create builds. Every component it creates shares the same three parent components.
 */
public final class DaggerSdkComponent$CartComponentFactory implements CartComponent$Factory, ReturnVariantComponent$Factory {
   /**
    * Supplies app-wide providers such as coroutine dispatchers, store config and the web view
    * facade; both branches read them.
    */
   public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
   /**
    * Supplies session-scoped providers, among them the card, user, cashback, metrica and session
    * id repositories or values used below.
    */
   public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;
   /**
    * Supplies activity-scoped providers such as the fullscreen router, snackbar channel and auth
    * feature; the cart branch reads only its router.
    */
   public final DaggerSdkComponent$ActivityComponentImpl activityComponentImpl;
   // 0 builds the cart component, any other value the return variant component
   public final int classId;

   /**
    * Only stores the parents and the selector; no graph is built until create is called.
    */
   public DaggerSdkComponent$CartComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl, DaggerSdkComponent$SessionComponentImpl sessionComponentImpl, DaggerSdkComponent$ActivityComponentImpl activityComponentImpl, int classId) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.classId = classId;
   }

   /**
    * A call with classId 0 builds and returns a cart component with one factory set. Any other
    * value, such as 1 or -5, takes the default branch and returns a return-variant component with
    * five factories set.
    */
   @Override
   public final Object create() {
      // The switch has just two outcomes, so any classId other than 0 builds a return-variant
      // component.
      switch (this.classId) {
         case 0: {
            DaggerSdkComponent$CartComponentImpl cartComponent = new DaggerSdkComponent$CartComponentImpl(1);
            DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this.sdkComponentImpl;
            // The cast throws ClassCastException if the parent's field holds a provider of another
            // type; the same cast is repeated for each store config and dispatchers read below.
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
            DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
            Provider cartInfoRepositoryImplProvider = sessionComponentImpl.cartInfoRepositoryImplProvider;
            // Combines the dispatchers with the session's cart info repository into a factory used
            // only as an input to the cart view model providers.
            NetworkDrawableLoader_Factory cartInfoFactory = new NetworkDrawableLoader_Factory(getCoroutineDispatchersProvider,
                  cartInfoRepositoryImplProvider, 19);
            Provider provideFullscreenRouterProvider = this.activityComponentImpl.provideFullscreenRouterProvider;
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
            Provider metricaProvider = sessionComponentImpl.metricaProvider;
            // Argument order is router, store config, cart info factory, metrica; the first,
            // second and fourth are typed loosely, so swapping them would still compile.
            CartViewModel_Factory_Impl$Providers cartViewModelFactory = new CartViewModel_Factory_Impl$Providers(provideFullscreenRouterProvider, getStoreConfigProvider,
                  cartInfoFactory, metricaProvider);
            // InstanceFactory wraps the finished factory so every get on this field returns that
            // same object. It is the only field this branch assigns on the cart component.
            cartComponent.factoryProvider = (InstanceFactory) InstanceFactory.create(new CartViewModel_Factory_Impl(cartViewModelFactory));
            return cartComponent;
         }
         default: {
            // Every field assigned on this object below is read back later in the same branch, so
            // the order of the assignments matters.
            DaggerSdkComponent$ReturnVariantComponentImpl returnVariantComponent = new DaggerSdkComponent$ReturnVariantComponentImpl(1);
            DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this.sdkComponentImpl;
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
            DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
            Provider userCardsRepositoryImplProvider = sessionComponentImpl.userCardsRepositoryImplProvider;
            Provider defaultUserPaymentMethodRepositoryProvider = sessionComponentImpl.defaultUserPaymentMethodRepositoryProvider;
            // An error processor built from dispatchers and both card repositories. It is held
            // locally and consumed only by the card-binding interactor below.
            SlothErrorProcessor_Factory paymentErrorProcessorFactory = new SlothErrorProcessor_Factory(getCoroutineDispatchersProvider,
                  userCardsRepositoryImplProvider, defaultUserPaymentMethodRepositoryProvider, 27);
            AuthFacadeImpl_Factory encryptCardDataUseCaseProvider = sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider;
            AuthFacadeImpl_Factory newCardBindingUseCaseProvider = sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider;
            AuthFacadeImpl_Factory verifyCardBindingUseCaseProvider = sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider;
            AuthFacadeImpl_Factory checkCardBindingUseCaseProvider = sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider;
            AuthFacadeImpl_Factory syncCardUseCaseProvider = sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider;
            Provider metricaProvider = sessionComponentImpl.metricaProvider;
            // DoubleCheck caches the interactor, so within one return-variant component the card
            // input, graph and 3DS view models all receive the same instance.
            returnVariantComponent.cardBindingInteractorProvider = DoubleCheck.provider(new SlothUiDependenciesFactory_Factory(getCoroutineDispatchersProvider,
                  encryptCardDataUseCaseProvider, newCardBindingUseCaseProvider, verifyCardBindingUseCaseProvider,
                  checkCardBindingUseCaseProvider, syncCardUseCaseProvider, paymentErrorProcessorFactory, metricaProvider, 2));
            // The pattern provider is cached but kept local; its only use is to feed the card
            // network checker on the next statement.
            Provider cardNetworkPatternProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$1);
            // The checker is cached on the component because the validation facade, the network
            // image facade, the number formatter and the card network factory all read it.
            returnVariantComponent.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(new ConfigConverter_Factory(cardNetworkPatternProvider,
                  1));
            // The length and Luhn validators are stored as fields, while the additional validator
            // on the next lines stays local; all three are cached with DoubleCheck.
            returnVariantComponent.numberLengthValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$3);
            returnVariantComponent.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE);
            Provider additionalValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$1);
            // These three reads return the providers assigned just above. Moving them before those
            // assignments would hand null providers to the validation facade.
            Provider cardNetworkWithPatternCheckerProvider = returnVariantComponent.cardNetworkWithPatternCheckerProvider;
            Provider numberLengthValidatorProvider = returnVariantComponent.numberLengthValidatorProvider;
            Provider luhnValidatorProvider = returnVariantComponent.luhnValidatorProvider;
            // The casts adapt the dagger Provider fields to the javax.inject.Provider parameters.
            // Unlike the checker, this facade provider is not wrapped in DoubleCheck, so no
            // caching is added here.
            returnVariantComponent.validationFacadeProvider = new YPayApiImpl_Factory((javax.inject.Provider) cardNetworkWithPatternCheckerProvider,
                  (javax.inject.Provider) numberLengthValidatorProvider,
                  (javax.inject.Provider) luhnValidatorProvider, additionalValidatorProvider, 19);
            // The network image facade and the number formatter take the same checker provider.
            // Only the formatter is wrapped in DoubleCheck.
            returnVariantComponent.networkImageFacadeProvider = new RegRouter_Factory(cardNetworkWithPatternCheckerProvider, 29);
            returnVariantComponent.cardNumberFormatterProvider = DoubleCheck.provider(new RegRouter_Factory(cardNetworkWithPatternCheckerProvider,
                  28));
            returnVariantComponent.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$2);
            // The expiration date parser is cached but not stored on the component; its only
            // consumer is the card input view model factory.
            Provider expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE);
            // Rereads the same SDK dispatchers field as the start of this branch, so every use
            // case below runs on the same dispatchers provider.
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider cardInputDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
            Provider cardInputUserCardsRepositoryProvider = sessionComponentImpl.userCardsRepositoryImplProvider;
            // Builds a user cards use case from the session repository. It is then wrapped by the
            // interactor factory on the next statement, so the card input view model gets the use
            // case only through the interactor.
            AccountTracker_Factory userCardsUseCaseFactory = new AccountTracker_Factory(cardInputDispatchersProvider,
                  cardInputUserCardsRepositoryProvider, 17);
            SlothCoroutineScope_Factory userCardsInteractorFactory = new SlothCoroutineScope_Factory(cardInputDispatchersProvider,
                  userCardsUseCaseFactory, 14);
            Provider userDetailsRepositoryImplProvider = sessionComponentImpl.userDetailsRepositoryImplProvider;
            // The chained assignment both stores the user details factory on the component and
            // keeps it local. The loading view model later reads it back from the field, so the
            // card input and loading view models share one factory object.
            AccountTracker_Factory userDetailsUseCaseFactory = returnVariantComponent.getUserDetailsUseCaseProvider = new AccountTracker_Factory(cardInputDispatchersProvider,
                  userDetailsRepositoryImplProvider, 28);
            Provider provideSharedPreferencesProvider = sessionComponentImpl.provideSharedPreferencesProvider;
            // Wraps the session's shared preferences provider for the card input view model; it is
            // not stored on the component.
            RegRouter_Factory preferencesFactory = new RegRouter_Factory(provideSharedPreferencesProvider, 27);
            Provider cashbackBatchRepositoryImplProvider = sessionComponentImpl.cashbackBatchRepositoryImplProvider;
            AccountTracker_Factory cashbackBatchUseCaseFactory = new AccountTracker_Factory(cardInputDispatchersProvider,
                  cashbackBatchRepositoryImplProvider, 22);
            Provider cardInputCardNetworkProvider = returnVariantComponent.cardNetworkWithPatternCheckerProvider;
            // A second consumer of the cached card network checker, read from the component field
            // rather than from the local variable.
            RumReporterImpl_Factory cardNetworkFactory = new RumReporterImpl_Factory(cardInputCardNetworkProvider,
                  1);
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
            DaggerSdkComponent$ActivityComponentImpl activityComponentImpl = this.activityComponentImpl;
            Provider provideFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
            Provider cardBindingInteractorProvider = returnVariantComponent.cardBindingInteractorProvider;
            YPayApiImpl_Factory validationFacadeProvider = returnVariantComponent.validationFacadeProvider;
            RegRouter_Factory networkImageFacadeProvider = returnVariantComponent.networkImageFacadeProvider;
            Provider cardNumberFormatterProvider = returnVariantComponent.cardNumberFormatterProvider;
            Provider expirationDateFormatterProvider = returnVariantComponent.expirationDateFormatterProvider;
            // The features holder, auth processor, auth feature, snackbar channel and order
            // details repository all come from the activity component. Creating this graph
            // therefore ties it to that activity's scope.
            Provider provideFeaturesFactoriesHolderProvider = activityComponentImpl.provideFeaturesFactoriesHolderProvider;
            Provider cardInputMetricaProvider = sessionComponentImpl.metricaProvider;
            PairingSoundController_Factory authSuccessLoginProcessorImplProvider = activityComponentImpl.authSuccessLoginProcessorImplProvider;
            Provider provideAuthFeatureProvider = activityComponentImpl.provideAuthFeatureProvider;
            Provider plusCardRepositoryImplProvider = sessionComponentImpl.plusCardRepositoryImplProvider;
            Provider snackbarDataChannelProvider = activityComponentImpl.snackbarDataChannelProvider;
            Provider provideIClearableOrderDetailsRepositoryProvider = activityComponentImpl.provideIClearableOrderDetailsRepositoryProvider;
            // Takes twenty providers in a fixed order. Many are typed only as Provider, so a
            // swapped argument compiles and fails only at runtime; keep the order in step with the
            // constructor's parameter list.
            CardInputViewModel_Factory cardInputViewModelFactory = new CardInputViewModel_Factory(getStoreConfigProvider,
                  provideFullscreenRouterProvider, cardBindingInteractorProvider, validationFacadeProvider,
                  networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider,
                  expirationDateParserProvider, userCardsInteractorFactory, userDetailsUseCaseFactory,
                  provideFeaturesFactoriesHolderProvider, preferencesFactory, cashbackBatchUseCaseFactory,
                  cardInputMetricaProvider, authSuccessLoginProcessorImplProvider, provideAuthFeatureProvider,
                  cardNetworkFactory, plusCardRepositoryImplProvider, snackbarDataChannelProvider,
                  provideIClearableOrderDetailsRepositoryProvider);
            // The first factory field holds the card input view model factory for this flow.
            returnVariantComponent.factoryProvider = (InstanceFactory) InstanceFactory.create(new CardInputReturnVariantViewModel_Factory_Impl(cardInputViewModelFactory));
            // The graph view model reuses the cached card-binding interactor and the same router,
            // snackbar channel and plus card repository as the card input view model.
            Provider graphCardBindingInteractorProvider = returnVariantComponent.cardBindingInteractorProvider;
            Provider graphFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
            // A shared static instance taken from an instance holder, so it is not built per
            // component.
            EnvironmentConverter_Factory environmentFactory = SharedScreensSetupImpl_Factory$InstanceHolder.INSTANCE$1;
            Provider graphSnackbarDataChannelProvider = activityComponentImpl.snackbarDataChannelProvider;
            Provider graphPlusCardRepositoryProvider = sessionComponentImpl.plusCardRepositoryImplProvider;
            ViewModelFactoryProviders cardInputGraphFactory = new ViewModelFactoryProviders(graphCardBindingInteractorProvider,
                  graphFullscreenRouterProvider, environmentFactory, graphSnackbarDataChannelProvider,
                  graphPlusCardRepositoryProvider);
            // The second factory field holds the graph view model factory.
            returnVariantComponent.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new CardInputReturnVariantViewModelGraph_Factory_Impl(cardInputGraphFactory));
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider threeDsStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
            Provider threeDsCardBindingInteractorProvider = returnVariantComponent.cardBindingInteractorProvider;
            // The web view facade comes from the SDK component and is cast to InstanceFactory. The
            // cast fails if that field holds any other provider type.
            InstanceFactory webViewFacadeProvider = (InstanceFactory) sdkComponentImpl.webViewFacadeProvider;
            Provider threeDsMetricaProvider = sessionComponentImpl.metricaProvider;
            Provider threeDsFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
            // The 3DS view model gets the same cached card-binding interactor, so binding state is
            // seen by the card input and 3DS steps of one component.
            WizardSettingsViewModel_Factory threeDsViewModelFactory = new WizardSettingsViewModel_Factory(threeDsStoreConfigProvider,
                  threeDsCardBindingInteractorProvider, webViewFacadeProvider, threeDsMetricaProvider,
                  threeDsFullscreenRouterProvider);
            // The third factory field holds the 3DS confirmation view model factory.
            returnVariantComponent.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new CardReturnVariant3DSViewModel_Factory_Impl(threeDsViewModelFactory));
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider feedbackStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
            Provider feedbackFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
            // The session id is read from the session component and given only to the feedback
            // view model.
            Provider provideSessionIdProvider = sessionComponentImpl.provideSessionIdProvider;
            Provider feedbackSnackbarDataChannelProvider = activityComponentImpl.snackbarDataChannelProvider;
            // Argument order is store config, router, session id, snackbar channel.
            NetworkSnackbarViewModel_Factory feedbackViewModelFactory = new NetworkSnackbarViewModel_Factory(feedbackStoreConfigProvider,
                  feedbackFullscreenRouterProvider, provideSessionIdProvider, feedbackSnackbarDataChannelProvider);
            // The fourth factory field holds the backend feedback view model factory.
            returnVariantComponent.factoryProvider4 = (InstanceFactory) InstanceFactory.create(new ReturnVariantFeedBackViewModel_Factory_Impl(feedbackViewModelFactory));
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider loadingStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
            // Read back from the component field that was set when the card input factory was
            // wired; moving this above that assignment would pass null.
            AccountTracker_Factory getUserDetailsUseCaseProvider = returnVariantComponent.getUserDetailsUseCaseProvider;
            Provider loadingFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
            // The loading view model needs only store config, the user details use case and the
            // router.
            ReturnVariantLoadingViewModel_Factory loadingViewModelFactory = new ReturnVariantLoadingViewModel_Factory(loadingStoreConfigProvider, getUserDetailsUseCaseProvider,
                  loadingFullscreenRouterProvider);
            // The fifth factory field holds the loading view model factory; after this statement
            // all five factory fields are set.
            returnVariantComponent.factoryProvider5 = (InstanceFactory) InstanceFactory.create(new ReturnVariantLoadingViewModel_Factory_Impl(loadingViewModelFactory));
            // Returned under the Object type declared by create, with every provider field of this
            // component now assigned.
            return returnVariantComponent;
         }
      }
   }
}
