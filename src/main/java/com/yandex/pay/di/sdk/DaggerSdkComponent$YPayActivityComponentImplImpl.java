/*
 * Builds and holds the dependency graph for one payment activity, fulfilling the contract of
 * YPayActivityComponentImpl. The constructor wires providers in a fixed order: a map from
 * destination class to feature graph provider, the routers built from that map, feature factories,
 * payment data and interactors, payment handlers and use cases, and last the two view-model
 * factories that draw on most of them. Providers wrapped in DoubleCheck give one shared instance
 * per component object, while SDK-wide and session-wide values are read from the two parent
 * component objects passed in. The overridden getters read those providers or parents, and each
 * subcomponent factory method hands a new factory both parents plus this component.
 */
package com.yandex.pay.di.sdk;

import android.content.Context;

import com.yandex.browser.newfavorites.WebView;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.DivTabsBlock;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.music.MusicLogger;
import com.yandex.onboarding.PopupReset;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.passport.internal.network.UrlRestorer_Factory;
import com.yandex.passport.internal.sloth.SlothDependenciesFactory_Factory;
import com.yandex.passport.internal.ui.domik.DomikRouter_Factory;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory_Factory;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.passport.sloth.url.SlothInitialUrlProvider_Factory;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache_Factory$InstanceHolder;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase_Factory;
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
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnDestination;
import com.yandex.pay.base.presentation.navigation.data.CardListDestination;
import com.yandex.pay.base.presentation.navigation.data.CartDestination;
import com.yandex.pay.base.presentation.navigation.data.ErrorDestination;
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination;
import com.yandex.pay.base.presentation.navigation.data.SplitInfoDestination;
import com.yandex.pay.base.presentation.navigation.data.UserSettingsDestination;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetRouterImplFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentUrlFactory;
import com.yandex.pay.di.activity.YPayActivityComponentImpl;
import com.yandex.pay.di.activity.features.FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory$InstanceHolder;
import com.yandex.pay.di.activity.features.FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache_Factory$InstanceHolder;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache_Factory$InstanceHolder;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository_Factory;
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoCache_Factory$InstanceHolder;
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository_Factory$InstanceHolder;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaInfoUseCase_Factory;
import com.yandex.pay.feature.auth.impl.api.AuthFeaturePassportAuthFacade;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl;
import com.yandex.pay.feature.bdui.impl.internal.BduiFeatureImpl;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl;
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.pay.passport.BroPayPassportFacadeImpl;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory_Impl;
import com.yandex.pay.presentation.navigation.destination.AuthorizationDestination;
import com.yandex.pay.presentation.navigation.destination.ChangeSplitCardDestination;
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination;
import com.yandex.pay.presentation.navigation.destination.PaymentDestination;
import com.yandex.pay.presentation.navigation.destination.PaymentWebViewDestination;
import com.yandex.pay.presentation.navigation.destination.SplashDestination;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.di.DaggerCollectionFactories;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;
import com.yandex.quasar.sound.PairingSoundController_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ru.yandex.json.Home;

/**
 * Every binding is built eagerly in the constructor, so a component object is complete as soon as
 * it exists; the overrides below only read what the constructor stored or what the parents expose.
 */
public final class DaggerSdkComponent$YPayActivityComponentImplImpl extends YPayActivityComponentImpl {
  /**
   * Self reference handed to every subcomponent factory below, so child components can reach the
   * providers held here as well as those of the two parents.
   */
  public final DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl = this;

  /**
   * SDK-wide parent, read for coroutine scopes and dispatchers, store config, passport facade,
   * serializer, network state, crash handling and the application context.
   */
  public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;

  /**
   * Session-wide parent. Repositories, metrica, remote config and the session use cases come from
   * here, so every activity component built on the same session object draws on the same session
   * providers.
   */
  public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;

  /**
   * Memoized with DoubleCheck, so every call to getFeaturesComponentsStore on this component
   * returns the same store.
   */
  public final Provider provideFeaturesComponentsStoreProvider;

  /**
   * First of the seventeen feature graph providers. The fourteen provideFeatureProvider fields
   * plus the three providePaymentProvider fields give exactly the 17 entries put into
   * mapOfClassOfAndFeaturesGraphProvider; none of them is memoized here.
   */
  public final BoltTypeHolder_Factory provideFeatureProvider;

  public final EnvironmentConverter_Factory providePaymentProvider;

  public final BoltTypeHolder_Factory provideFeatureProvider2;

  public final BoltTypeHolder_Factory provideFeatureProvider3;

  public final EnvironmentConverter_Factory providePaymentProvider2;

  public final BoltTypeHolder_Factory provideFeatureProvider4;

  public final BoltTypeHolder_Factory provideFeatureProvider5;

  public final BoltTypeHolder_Factory provideFeatureProvider6;

  public final EnvironmentConverter_Factory providePaymentProvider3;

  public final EnvironmentConverter_Factory provideFeatureProvider7;

  public final BoltTypeHolder_Factory provideFeatureProvider8;

  public final EnvironmentConverter_Factory provideFeatureProvider9;

  public final BoltTypeHolder_Factory provideFeatureProvider10;

  public final BoltTypeHolder_Factory provideFeatureProvider11;

  public final BoltTypeHolder_Factory provideFeatureProvider12;

  public final BoltTypeHolder_Factory provideFeatureProvider13;

  public final EnvironmentConverter_Factory provideFeatureProvider14;

  /**
   * Built once in the constructor and shared by both router providers, the navigation resolver
   * factory and the activity view-model factory, so all of them resolve a destination class
   * through the same entries.
   */
  public final MapFactory mapOfClassOfAndFeaturesGraphProvider;

  /**
   * Holds the memoized bottom-sheet router implementation; provideBottomSheetRouterProvider and
   * provideBottomSheetNavigatorHolderProvider are both built on top of it.
   */
  public final Provider provideBottomSheetRouterImplProvider;

  /**
   * Returned by getBottomSheetRouter, which casts its value to BottomSheetRouterImpl, so this
   * provider must yield that type or the getter throws ClassCastException.
   */
  public final Provider provideBottomSheetRouterProvider;

  /**
   * Memoized fullscreen router implementation; the fullscreen router provider and the fullscreen
   * navigator holder are both built from it.
   */
  public final Provider provideFullscreenRouterImplProvider;

  /**
   * Used by the handlers, the navigation resolver, both view-model factories and the auth login
   * processor, and cast to FullscreenRouterImpl by getFullscreenRouter; being memoized, all of
   * them share one router object.
   */
  public final Provider provideFullscreenRouterProvider;

  public final Provider bankSdkFeatureAuthFacadeImplProvider;

  /**
   * One of five feature factory providers; each receives this component through componentInstance
   * and is registered under its feature implementation class in the map built after them.
   */
  public final UiModule_ProvideActivityFactory provideNfcFeatureFactoryIntoMapProvider;

  public final UiModule_ProvideActivityFactory provideBankSdkFeatureFactoryIntoMapProvider;

  public final UiModule_ProvideActivityFactory provideFlexFeatureFactoryIntoMapProvider;

  public final UiModule_ProvideActivityFactory providePlusSdkFeatureFactoryIntoMapProvider;

  public final UiModule_ProvideActivityFactory provideAuthFeatureFactoryIntoMapProvider;

  /**
   * Shared holder of the five feature factories. Being memoized, the same holder reaches the
   * features payment interactor, the navigation resolver, the activity view model, the auth
   * feature provider and the payment details use case.
   */
  public final Provider provideFeaturesFactoriesHolderProvider;

  public final Provider snackbarDataChannelProvider;

  /**
   * Wraps the PaymentUrlFlowData given to the constructor; the URL-flow provider, the global
   * interactor, the pay-flow provider, payment details and the metadata repository all read this
   * one value.
   */
  public final InstanceFactory paymentDataProvider;

  public final Provider providePaymentDataUrlFlowProvider;

  public final Provider providePaymentUrlProvider;

  public final AccountTracker_Factory getCashbackUseCaseProvider;

  public final Provider paymentResultRepositoryImplProvider;

  public final Provider orderByUrlDetailsRepositoryProvider;

  /**
   * Combines the three payment interactor factories built in the constructor; it is not memoized
   * itself, and provideGlobalPaymentInteractorProvider caches what it produces.
   */
  public final AddSyncedCardUseCase_Factory paymentInteractorUrlFlowProvider;

  public final Provider provideGlobalPaymentInteractorProvider;

  public final Provider bindBduiPaymentInteractorProvider;

  public final Provider plusSdkFeatureAuthFacadeImplProvider;

  public final RumReporterImpl_Factory providesPayFlowProvider;

  public final Provider provideFullscreenNavigatorHolderProvider;

  public final Provider plusCardTopUpMetricaFunnelProvider;

  public final Provider restartPaymentHandlerProvider;

  public final Provider finishPaymentHandlerProvider;

  public final Provider provideNavigationResolverProvider;

  public final GetPaymentUrlMetaInfoUseCase_Factory getPaymentUrlMetaInfoUseCaseProvider;

  public final Provider paymentUrlMetaInfoRepositoryProvider;

  public final AccountTracker_Factory getCardUserPaymentMethodUseCaseProvider;

  public final AccountTracker_Factory getSbpTokenUserPaymentMethodUseCaseProvider;

  public final AccountTracker_Factory getCurrentRequiredFieldsUseCaseProvider;

  public final SlothCoroutineScope_Factory getBillingContactsFlowUseCaseProvider;

  public final GetCurrentBillingContactsUseCase_Factory getSelectedBillingContactFlowUseCaseProvider;

  public final SlothUi_Factory selectBillingContactUseCaseProvider;

  public final GetBillingContactCandidateUseCase_Factory getBillingContactCandidateUseCaseProvider;

  /**
   * Holds one YPayActivityViewModel_Factory_Impl instance; InstanceFactory returns that same
   * object on every get.
   */
  public final InstanceFactory factoryProvider;

  public final InstanceFactory factoryProvider2;

  public final Provider provideAuthFeatureProvider;

  public final NetworkDrawableLoader_Factory authSuccessLoginProcessorImplProvider;

  public final Provider provideBottomSheetNavigatorHolderProvider;

  public final EnvironmentConverter_Factory provideNavProviderIntoSetProvider;

  public final EnvironmentConverter_Factory provideNavProviderIntoSetProvider2;

  /**
   * Set of two navigation providers with no collection contributions; its contents are fixed at
   * construction.
   */
  public final SetFactory setOfFeatureNavigationProvider;

  public final Provider tfaCodeChallengeFailedCacheProvider;

  public final DomikRouter_Factory getCashbackBatchUseCaseProvider;

  public final Provider splitMerchantDataRepositoryProvider;

  public final SlothCoroutineScope_Factory provideGetPaymentDetailsUseCaseProvider;

  public final Provider provideIMetadataRepositoryProvider;

  public final Provider selectedSplitPlanRepositoryProvider;

  /**
   * Holds the requiredFeatureFlags set exactly as the caller passed it; the component keeps the
   * reference and does not build its own set.
   */
  public final InstanceFactory requiredFeatureFlagsProvider;

  /**
   * Module arguments of the same type are told apart only by position: the first WebLinkModule
   * feeds the routers, navigator holders and navigation resolver, qrJsApiModuleImpl4 and
   * selectModuleImpl4 each feed a feature factory and a navigation provider, and every other
   * module feeds exactly one provider. Swapping two arguments of one type still compiles but wires
   * different bindings.
   */
  public DaggerSdkComponent$YPayActivityComponentImplImpl(
      DaggerSdkComponent$SdkComponentImpl sdkComponentImpl,
      DaggerSdkComponent$SessionComponentImpl sessionComponentImpl,
      WebLinkModule webLinkModuleImpl,
      WebModule webModuleImpl,
      SelectModule selectModuleImpl,
      WebLinkModule webLinkModuleImpl2,
      SelectModule selectModuleImpl2,
      QrJsApiModule qrJsApiModuleImpl,
      WebLinkModule webLinkModuleImpl3,
      WebModule webModuleImpl2,
      WebUiModule webUiModuleImpl,
      QrReducer qrReducerImpl,
      WebLinkModule webLinkModuleImpl4,
      QrJsApiModule qrJsApiModuleImpl2,
      WebModule webModuleImpl3,
      QrReducer qrReducerImpl2,
      SelectModule selectModuleImpl3,
      QrReducer qrReducerImpl3,
      QrJsApiModule qrJsApiModuleImpl3,
      WebUiModule webUiModuleImpl2,
      QrJsApiModule qrJsApiModuleImpl4,
      QrReducer qrReducerImpl4,
      SelectModule selectModuleImpl4,
      SelectModule selectModuleImpl5,
      WebUiModule webUiModuleImpl3,
      PaymentData.PaymentUrlFlowData paymentUrlFlowData,
      Set requiredFeatureFlags) {
    this.sdkComponentImpl = sdkComponentImpl;
    this.sessionComponentImpl = sessionComponentImpl;

    // Memoized so the store is created on the first get and then reused for the life of this
    // component.
    this.provideFeaturesComponentsStoreProvider = DoubleCheck.provider(FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory$InstanceHolder.INSTANCE);
    // Each of these factories gets one module and a fixed integer; none is wrapped in DoubleCheck,
    // so this component caches nothing for them.
    this.provideFeatureProvider = new BoltTypeHolder_Factory(webModuleImpl, 18);
    this.providePaymentProvider = new EnvironmentConverter_Factory(selectModuleImpl, 15);
    this.provideFeatureProvider2 = new BoltTypeHolder_Factory(webLinkModuleImpl2, 17);
    this.provideFeatureProvider3 = new BoltTypeHolder_Factory(selectModuleImpl2, 16);
    this.providePaymentProvider2 = new EnvironmentConverter_Factory(qrJsApiModuleImpl, 12);
    this.provideFeatureProvider4 = new BoltTypeHolder_Factory(webLinkModuleImpl3, 11);
    this.provideFeatureProvider5 = new BoltTypeHolder_Factory(webModuleImpl2, 12);
    this.provideFeatureProvider6 = new BoltTypeHolder_Factory(webUiModuleImpl, 20);
    this.providePaymentProvider3 = new EnvironmentConverter_Factory(qrReducerImpl, 14);
    this.provideFeatureProvider7 = new EnvironmentConverter_Factory(webLinkModuleImpl4, 16);
    this.provideFeatureProvider8 = new BoltTypeHolder_Factory(qrJsApiModuleImpl2, 13);
    this.provideFeatureProvider9 = new EnvironmentConverter_Factory(webModuleImpl3, 17);
    this.provideFeatureProvider10 = new BoltTypeHolder_Factory(qrReducerImpl2, 15);
    this.provideFeatureProvider11 = new BoltTypeHolder_Factory(selectModuleImpl3, 22);
    this.provideFeatureProvider12 = new BoltTypeHolder_Factory(qrReducerImpl3, 21);
    this.provideFeatureProvider13 = new BoltTypeHolder_Factory(qrJsApiModuleImpl3, 19);
    this.provideFeatureProvider14 = new EnvironmentConverter_Factory(webUiModuleImpl2, 13);

    // Destination class -> feature graph provider
    // The argument is the expected entry count, matching the 17 put calls below. The keys are
    // classes, and each key must stay unique so that every class resolves to exactly one graph
    // provider.
    MapFactory.Builder featureGraphsBuilder = MapFactory.builder(17);
    // Every key except CartFeature is a destination class; CartFeature sits between them under its
    // own provider, and a lookup with any class outside these 17 finds no entry in this map.
    featureGraphsBuilder.put(CartDestination.class, provideFeatureProvider);
    featureGraphsBuilder.put(PaymentDestination.class, providePaymentProvider);
    featureGraphsBuilder.put(CartFeature.class, provideFeatureProvider2);
    featureGraphsBuilder.put(CardListDestination.class, provideFeatureProvider3);
    featureGraphsBuilder.put(AuthorizationDestination.class, providePaymentProvider2);
    featureGraphsBuilder.put(AddCardDestination.class, provideFeatureProvider4);
    featureGraphsBuilder.put(BillingContactsDestination.class, provideFeatureProvider5);
    featureGraphsBuilder.put(ExternalLinkDestination.class, provideFeatureProvider6);
    featureGraphsBuilder.put(CheckOutWebViewDestination.class, providePaymentProvider3);
    featureGraphsBuilder.put(PaymentWebViewDestination.class, provideFeatureProvider7);
    featureGraphsBuilder.put(BottomSheetNavDestination.class, provideFeatureProvider8);
    featureGraphsBuilder.put(SplashDestination.class, provideFeatureProvider9);
    featureGraphsBuilder.put(CardBindingReturnDestination.class, provideFeatureProvider10);
    featureGraphsBuilder.put(UserSettingsDestination.class, provideFeatureProvider11);
    featureGraphsBuilder.put(SplitInfoDestination.class, provideFeatureProvider12);
    featureGraphsBuilder.put(ErrorDestination.class, provideFeatureProvider13);
    featureGraphsBuilder.put(ChangeSplitCardDestination.class, provideFeatureProvider14);
    // Must be built before the routers and the navigation resolver, since their factories take
    // this map in their constructors and would otherwise receive null from an unassigned final
    // field.
    this.mapOfClassOfAndFeaturesGraphProvider = featureGraphsBuilder.build();

    // Cast from the SDK component's field; if that field ever holds another Provider type the cast
    // throws ClassCastException here and the component cannot be built.
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineScopesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
    // The bottom-sheet and fullscreen routers each get their own implementation provider but the
    // same feature graph map and the same coroutine scopes source.
    this.provideBottomSheetRouterImplProvider = DoubleCheck.provider(new NavigationModule_ProvideBottomSheetRouterImplFactory(webLinkModuleImpl, coroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider, 0));
    // Wraps the memoized implementation provider, so every consumer of the bottom-sheet router
    // goes through the single implementation instance.
    this.provideBottomSheetRouterProvider = DoubleCheck.provider(new ConfigConverter_Factory(webLinkModuleImpl, provideBottomSheetRouterImplProvider, 10));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineScopesProvider2 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
    this.provideFullscreenRouterImplProvider = DoubleCheck.provider(new NetworkDrawableLoader_Factory(webLinkModuleImpl, coroutineScopesProvider2, mapOfClassOfAndFeaturesGraphProvider, 21));
    this.provideFullscreenRouterProvider = DoubleCheck.provider(new ConfigConverter_Factory(webLinkModuleImpl, provideFullscreenRouterImplProvider, 11));
    // Read from the SDK component and cast to InstanceFactory; the bank SDK and Plus SDK auth
    // facades are each built from this passport facade provider, each through its own factory.
    InstanceFactory passportAuthFacadeProvider = (InstanceFactory) sdkComponentImpl.passportAuthFacadeProvider;
    this.bankSdkFeatureAuthFacadeImplProvider = DoubleCheck.provider(new PairingSoundController_Factory(passportAuthFacadeProvider, 10));

    // Wraps the component that is still being constructed; the five feature factories get it now,
    // so anything they read from it through this wrapper relies on fields assigned above this
    // line.
    InstanceFactory componentInstance = (InstanceFactory) InstanceFactory.create(this);
    this.provideNfcFeatureFactoryIntoMapProvider = new UiModule_ProvideActivityFactory(qrJsApiModuleImpl4, componentInstance, 19);
    this.provideBankSdkFeatureFactoryIntoMapProvider = new UiModule_ProvideActivityFactory(qrReducerImpl4, componentInstance, 17);
    this.provideFlexFeatureFactoryIntoMapProvider = new UiModule_ProvideActivityFactory(selectModuleImpl4, componentInstance, 18);
    this.providePlusSdkFeatureFactoryIntoMapProvider = new UiModule_ProvideActivityFactory(selectModuleImpl5, componentInstance, 20);
    this.provideAuthFeatureFactoryIntoMapProvider = new UiModule_ProvideActivityFactory(webUiModuleImpl3, componentInstance, 16);

    // Feature implementation class -> feature component factory
    MapFactory.Builder featureFactoriesBuilder = MapFactory.builder(5);
    featureFactoriesBuilder.put(NfcFeatureImpl.class, provideNfcFeatureFactoryIntoMapProvider);
    featureFactoriesBuilder.put(BankSdkFeatureImpl.class, provideBankSdkFeatureFactoryIntoMapProvider);
    featureFactoriesBuilder.put(BduiFeatureImpl.class, provideFlexFeatureFactoryIntoMapProvider);
    featureFactoriesBuilder.put(PlusSdkFeatureImpl.class, providePlusSdkFeatureFactoryIntoMapProvider);
    featureFactoriesBuilder.put(AuthFeatureImpl.class, provideAuthFeatureFactoryIntoMapProvider);
    MapFactory featureFactories = featureFactoriesBuilder.build();
    // Memoized holder over the five-entry map; the map itself is rebuilt only when a new component
    // is constructed.
    this.provideFeaturesFactoriesHolderProvider = DoubleCheck.provider(new FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory(featureFactories, 0));

    this.snackbarDataChannelProvider = DoubleCheck.provider(SnackbarDataChannel_Factory$InstanceHolder.INSTANCE);
    // Dagger's InstanceFactory.create rejects a null instance, so a null paymentUrlFlowData fails
    // here while the component is being built.
    this.paymentDataProvider = (InstanceFactory) InstanceFactory.create(paymentUrlFlowData);
    // Chained: the payment URL provider reads the URL-flow provider, which reads
    // paymentDataProvider; both are memoized, so each is derived once from the constructor's
    // PaymentUrlFlowData.
    this.providePaymentDataUrlFlowProvider = DoubleCheck.provider(new PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory(paymentDataProvider));
    this.providePaymentUrlProvider = DoubleCheck.provider(new PaymentDataModule_Companion_ProvidePaymentUrlFactory(providePaymentDataUrlFlowProvider));

    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    Provider cashbackBatchRepositoryImplProvider = sessionComponentImpl.cashbackBatchRepositoryImplProvider;
    // Takes the dispatchers from the SDK component and the cashback batch repository from the
    // session component; not memoized, and shared by all three payment interactor factories below.
    this.getCashbackUseCaseProvider = new AccountTracker_Factory(coroutineDispatchersProvider, cashbackBatchRepositoryImplProvider, 22);
    this.paymentResultRepositoryImplProvider = DoubleCheck.provider(PaymentResultRepositoryImpl_Factory$InstanceHolder.INSTANCE);

    // Local cache provider, memoized and held only by orderByUrlDetailsRepositoryProvider, so the
    // cache lives exactly as long as this component.
    Provider orderByUrlDetailsCacheProvider = DoubleCheck.provider(OrderByUrlDetailsCache_Factory$InstanceHolder.INSTANCE);
    QrModel_Factory getOrderByUrlUseCaseProvider = sessionComponentImpl.provideGetOrderByUrlUseCase$base_releaseProvider;
    Provider remoteConfigProvider = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
    // Combines the per-component cache, the session's get-order-by-URL use case, the URL flow data
    // and remote config; memoized so the payment interactors and payment details use case share
    // one repository.
    this.orderByUrlDetailsRepositoryProvider = DoubleCheck.provider(new OrderByUrlDetailsRepository_Factory(orderByUrlDetailsCacheProvider, getOrderByUrlUseCaseProvider, providePaymentDataUrlFlowProvider, remoteConfigProvider));

    InstanceFactory configRepositoryProvider = sessionComponentImpl.configRepositoryProvider;
    ConfigConverter_Factory authFacadeProvider = sessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider;
    AuthFacadeImpl_Factory sessionBindingUseCaseProvider = sessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider;
    AuthFacadeImpl_Factory startTrxUseCaseProvider = sessionComponentImpl.providesStartTrxUseCase$base_releaseProvider;
    AuthFacadeImpl_Factory checkTrxUseCaseProvider = sessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider;
    Provider metricaProvider = sessionComponentImpl.metricaProvider;
    Provider transactionIdRepositoryImplProvider = sessionComponentImpl.transactionIdRepositoryImplProvider;
    // First of three payment interactor factories handed to paymentInteractorUrlFlowProvider. This
    // one and secondPaymentInteractorFactory take identical arguments and differ only in the
    // trailing integer 2 versus 3.
    GetClientTokenUseCase_Factory paymentInteractorFactory = new GetClientTokenUseCase_Factory(configRepositoryProvider,
        this.getCashbackUseCaseProvider, authFacadeProvider, this.paymentResultRepositoryImplProvider,
        this.orderByUrlDetailsRepositoryProvider, sessionBindingUseCaseProvider, startTrxUseCaseProvider,
        checkTrxUseCaseProvider, metricaProvider, transactionIdRepositoryImplProvider, 2);
    Provider kotlinSerializerProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
    // Unlike its two neighbours, this factory also takes the features factories holder and the
    // Kotlin serializer, in addition to the ten providers the other two share.
    SlothDependenciesFactory_Factory featuresPaymentInteractorFactory = new SlothDependenciesFactory_Factory(configRepositoryProvider,
        this.getCashbackUseCaseProvider, authFacadeProvider,
        (javax.inject.Provider) this.paymentResultRepositoryImplProvider,
        (javax.inject.Provider) provideFeaturesFactoriesHolderProvider, this.orderByUrlDetailsRepositoryProvider,
        sessionBindingUseCaseProvider, startTrxUseCaseProvider, checkTrxUseCaseProvider,
        (javax.inject.Provider) kotlinSerializerProvider, (javax.inject.Provider) metricaProvider,
        (javax.inject.Provider) transactionIdRepositoryImplProvider);
    // Same ten arguments as paymentInteractorFactory; only the trailing integer 3 differs, so both
    // build from the same cashback use case, repositories and session use cases.
    GetClientTokenUseCase_Factory secondPaymentInteractorFactory = new GetClientTokenUseCase_Factory(configRepositoryProvider,
        this.getCashbackUseCaseProvider, authFacadeProvider, this.paymentResultRepositoryImplProvider,
        this.orderByUrlDetailsRepositoryProvider, sessionBindingUseCaseProvider, startTrxUseCaseProvider,
        checkTrxUseCaseProvider, metricaProvider, transactionIdRepositoryImplProvider, 3);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider2 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    // Receives the three interactor factories in a fixed order together with dispatchers and
    // metrica; reordering them changes which factory fills which slot.
    this.paymentInteractorUrlFlowProvider = new AddSyncedCardUseCase_Factory(coroutineDispatchersProvider2, metricaProvider,
        paymentInteractorFactory, featuresPaymentInteractorFactory, secondPaymentInteractorFactory, 3);
    // Memoized, so the BDUI binding below and the activity view model receive the same global
    // payment interactor.
    this.provideGlobalPaymentInteractorProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory(paymentDataProvider, paymentInteractorUrlFlowProvider, 22));
    // Built only from the global interactor provider; because that one is memoized, this binding
    // exposes the same underlying interactor.
    this.bindBduiPaymentInteractorProvider = DoubleCheck.provider(new ConfigConverter_Factory(provideGlobalPaymentInteractorProvider, 9));
    InstanceFactory passportAuthFacadeProvider2 = (InstanceFactory) sdkComponentImpl.passportAuthFacadeProvider;
    this.plusSdkFeatureAuthFacadeImplProvider = DoubleCheck.provider(new PairingSoundController_Factory(passportAuthFacadeProvider2, 11));
    // Not memoized; reads paymentDataProvider and is used by the activity view model and the auth
    // login processor.
    this.providesPayFlowProvider = new RumReporterImpl_Factory(paymentDataProvider, 18);
    // Fullscreen navigator holder over the same router implementation as
    // provideFullscreenRouterProvider; the bottom-sheet counterpart is built the same way later in
    // the constructor.
    this.provideFullscreenNavigatorHolderProvider = DoubleCheck.provider(new RumReporterImpl_Factory(webLinkModuleImpl, provideFullscreenRouterImplProvider, 20));
    Provider metricaProvider2 = sessionComponentImpl.metricaProvider;
    // The Plus card top-up funnel is built from the session's metrica provider and memoized per
    // activity component.
    this.plusCardTopUpMetricaFunnelProvider = DoubleCheck.provider(new PairingSoundController_Factory(metricaProvider2, 1));
    Provider formIdHolderProvider = sessionComponentImpl.provideFormIdHolderProvider;
    // Restart handler needs the fullscreen router, the payment result repository and the session
    // form id holder; provideFullscreenRouterProvider is assigned before this line, as required.
    this.restartPaymentHandlerProvider = DoubleCheck.provider(new BleGattConnectionsManager_Factory(provideFullscreenRouterProvider,
        this.paymentResultRepositoryImplProvider, formIdHolderProvider, 5));

    Provider metricaProvider3 = sessionComponentImpl.metricaProvider;
    Provider paymentSessionFacadeProvider = (Provider) sdkComponentImpl.paymentSessionFacadeProvider;
    InstanceFactory sdkDependenciesProvider = (InstanceFactory) sdkComponentImpl.sdkDependenciesProvider;
    InstanceFactory sessionKeyProvider = sessionComponentImpl.sessionKeyProvider;
    Provider orderTokenCacheProvider = sessionComponentImpl.orderTokenCacheProvider;
    Provider personalizationTokenRepositoryImplProvider = sessionComponentImpl.personalizationTokenRepositoryImplProvider;
    // Finish handler draws from all three levels: fullscreen router and payment result from this
    // component, the payment session facade and SDK dependencies from the SDK parent, and metrica,
    // session key, order token cache and personalization tokens from the session parent.
    this.finishPaymentHandlerProvider = DoubleCheck.provider(new SlothUiDependenciesFactory_Factory(provideFullscreenRouterProvider,
        metricaProvider3, this.paymentResultRepositoryImplProvider, paymentSessionFacadeProvider,
        sdkDependenciesProvider, sessionKeyProvider, orderTokenCacheProvider,
        personalizationTokenRepositoryImplProvider, 3));

    Provider remoteConfigProvider2 = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
    // The resolver factory reads the features holder, the fullscreen router, remote config and the
    // feature graph map; it is then wrapped with the first WebLinkModule and memoized on the next
    // line.
    UrlRestorer_Factory navigationResolverFactory = new UrlRestorer_Factory(provideFeaturesFactoriesHolderProvider,
        provideFullscreenRouterProvider, remoteConfigProvider2, mapOfClassOfAndFeaturesGraphProvider, 21);
    this.provideNavigationResolverProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webLinkModuleImpl, navigationResolverFactory, 12));

    // Local memoized cache that only the payment URL meta-info repository holds.
    Provider paymentUrlMetaInfoCacheProvider = DoubleCheck.provider(PaymentUrlMetaInfoCache_Factory$InstanceHolder.INSTANCE);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider3 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    Provider yPayApiProvider = sessionComponentImpl.provideYPayApi$core_network_releaseProvider;
    // Not memoized; combines the SDK dispatchers, the URL flow data and the session's YPay API
    // provider, and is reached through paymentUrlMetaInfoRepositoryProvider.
    this.getPaymentUrlMetaInfoUseCaseProvider = new GetPaymentUrlMetaInfoUseCase_Factory(coroutineDispatchersProvider3,
        providePaymentDataUrlFlowProvider, yPayApiProvider);
    // Memoized repository built from the local cache and the use case above; the activity view
    // model receives it.
    this.paymentUrlMetaInfoRepositoryProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory((Object) paymentUrlMetaInfoCacheProvider,
        (javax.inject.Provider) getPaymentUrlMetaInfoUseCaseProvider, 24));

    // Every use case in this block shares coroutineDispatchersProvider4, which is the same SDK
    // field read again, not a new provider.
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider4 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    Provider userCardsRepositoryImplProvider = sessionComponentImpl.userCardsRepositoryImplProvider;
    this.getCardUserPaymentMethodUseCaseProvider = new AccountTracker_Factory(coroutineDispatchersProvider4, userCardsRepositoryImplProvider, 16);
    Provider userSbpTokensRepositoryImplProvider = sessionComponentImpl.userSbpTokensRepositoryImplProvider;
    this.getSbpTokenUserPaymentMethodUseCaseProvider = new AccountTracker_Factory(coroutineDispatchersProvider4, userSbpTokensRepositoryImplProvider, 20);
    GetRequiredFieldsFlowUseCase_Factory getRequiredFieldsFlowUseCaseProvider = sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = new AccountTracker_Factory(coroutineDispatchersProvider4, getRequiredFieldsFlowUseCaseProvider, 25);
    Provider billingContactsRepositoryImplProvider = sessionComponentImpl.billingContactsRepositoryImplProvider;
    AccountTracker_Factory billingContactsUseCaseProvider = new AccountTracker_Factory(coroutineDispatchersProvider4, billingContactsRepositoryImplProvider, 24);
    // The billing contacts flow wraps billingContactsUseCaseProvider; both the current-contacts
    // and selected-contact-flow factories below are built on it, differing only in the trailing
    // integers 0 and 1.
    this.getBillingContactsFlowUseCaseProvider = new SlothCoroutineScope_Factory(coroutineDispatchersProvider4, billingContactsUseCaseProvider, 15);
    GetCurrentBillingContactsUseCase_Factory getCurrentBillingContactsUseCaseProvider = new GetCurrentBillingContactsUseCase_Factory(coroutineDispatchersProvider4,
        getBillingContactsFlowUseCaseProvider, 0);
    this.getSelectedBillingContactFlowUseCaseProvider = new GetCurrentBillingContactsUseCase_Factory(coroutineDispatchersProvider4,
        getBillingContactsFlowUseCaseProvider, 1);
    SlothCoroutineScope_Factory selectedBillingContactUseCaseProvider = new SlothCoroutineScope_Factory(coroutineDispatchersProvider4,
        getSelectedBillingContactFlowUseCaseProvider, 16);
    Provider userSettingsRepositoryImplProvider = sessionComponentImpl.userSettingsRepositoryImplProvider;
    AccountTracker_Factory userSettingsUseCaseProvider = new AccountTracker_Factory(coroutineDispatchersProvider4, userSettingsRepositoryImplProvider, 26);
    // Selecting a contact draws on the billing contacts repository directly and on the user
    // settings use case built just above.
    this.selectBillingContactUseCaseProvider = new SlothUi_Factory(coroutineDispatchersProvider4,
        billingContactsRepositoryImplProvider, userSettingsUseCaseProvider, 21);
    SlothUi_Factory validateContactUseCaseProvider = sessionComponentImpl.validateContactUseCaseProvider;
    // Candidate selection gathers the required fields, contact validation, current contacts, the
    // selected contact and contact selection; only the selected-flow and select providers are also
    // kept as fields.
    this.getBillingContactCandidateUseCaseProvider = new GetBillingContactCandidateUseCase_Factory(coroutineDispatchersProvider4,
        getCurrentRequiredFieldsUseCaseProvider, validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider,
        selectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);

    DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
    Provider boltTypeHolderProvider = sessionComponentImpl.boltTypeHolderProvider;
    Provider formIdHolderProvider2 = sessionComponentImpl.provideFormIdHolderProvider;
    Provider metricaProvider4 = sessionComponentImpl.metricaProvider;
    RegRouter_Factory metricaPerfomanceLoggerProvider = sessionComponentImpl.metricaPerfomanceLoggerProvider;
    ConfigConverter_Factory authFacadeProvider2 = sessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider;
    Provider qrScanSourceCacheProvider = sessionComponentImpl.qrScanSourceCacheProvider;
    Provider crashHandlerInitializerProvider = (Provider) sdkComponentImpl.crashHandlerInitializerProvider;
    Provider availablePaymentsBanksRepositoryProvider = sessionComponentImpl.availablePaymentsBanksRepositoryProvider;
    Provider remoteConfigProvider3 = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
    // Takes 27 providers in positional order. snackbarDataChannelProvider fills both the ninth and
    // the thirteenth slot; since it is memoized, both receive the same channel object.
    Home activityViewModelFactory = new Home(storeConfigProvider, providesPayFlowProvider, boltTypeHolderProvider,
        formIdHolderProvider2, metricaProvider4, metricaPerfomanceLoggerProvider,
        provideFeaturesFactoriesHolderProvider, provideFullscreenRouterProvider, this.snackbarDataChannelProvider,
        provideFullscreenNavigatorHolderProvider, authFacadeProvider2, qrScanSourceCacheProvider,
        this.snackbarDataChannelProvider, plusCardTopUpMetricaFunnelProvider, crashHandlerInitializerProvider,
        provideGlobalPaymentInteractorProvider, restartPaymentHandlerProvider, finishPaymentHandlerProvider,
        mapOfClassOfAndFeaturesGraphProvider, provideNavigationResolverProvider,
        availablePaymentsBanksRepositoryProvider, this.paymentResultRepositoryImplProvider,
        this.paymentUrlMetaInfoRepositoryProvider, getCardUserPaymentMethodUseCaseProvider,
        getSbpTokenUserPaymentMethodUseCaseProvider, getBillingContactCandidateUseCaseProvider, remoteConfigProvider3);
    // The activity view-model factory is stored as a fixed instance, so every get on
    // factoryProvider yields this same YPayActivityViewModel_Factory_Impl.
    this.factoryProvider = (InstanceFactory) InstanceFactory.create(new YPayActivityViewModel_Factory_Impl(activityViewModelFactory));

    DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider2 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
    Provider connectivityManagerHolderProvider = (Provider) sdkComponentImpl.connectivityManagerHolder$core_network_releaseProvider;
    Provider networkConnectionProvider = (Provider) sdkComponentImpl.networkConnection$core_network_releaseProvider;
    // Network snackbar view model needs store config, the fullscreen router and the SDK's
    // connectivity holder and network connection providers.
    NetworkSnackbarViewModel_Factory networkSnackbarViewModelFactory = new NetworkSnackbarViewModel_Factory(storeConfigProvider2,
        provideFullscreenRouterProvider, connectivityManagerHolderProvider, networkConnectionProvider);
    this.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new NetworkSnackbarViewModel_Factory_Impl(networkSnackbarViewModelFactory));

    // Auth feature provider is derived from the memoized features factories holder and memoized
    // itself.
    this.provideAuthFeatureProvider = DoubleCheck.provider(new RumReporterImpl_Factory(provideFeaturesFactoriesHolderProvider, 21));
    this.authSuccessLoginProcessorImplProvider = new NetworkDrawableLoader_Factory(provideFullscreenRouterProvider, providesPayFlowProvider, 26);
    // Bottom-sheet navigator holder over the same router implementation provider used by
    // provideBottomSheetRouterProvider.
    this.provideBottomSheetNavigatorHolderProvider = DoubleCheck.provider(new RumReporterImpl_Factory(webLinkModuleImpl, provideBottomSheetRouterImplProvider, 19));
    // Two navigation providers built from the same module instances as the NFC and BDUI feature
    // factories above; they are the only individual members of the set.
    this.provideNavProviderIntoSetProvider = new EnvironmentConverter_Factory(qrJsApiModuleImpl4, 11);
    this.provideNavProviderIntoSetProvider2 = new EnvironmentConverter_Factory(selectModuleImpl4, 9);
    List navigationProviders = new ArrayList<>(2);
    List navigationCollectionProviders = Collections.EMPTY_LIST;
    navigationProviders.add(provideNavProviderIntoSetProvider);
    navigationProviders.add(provideNavProviderIntoSetProvider2);
    // Gets the two individual providers and an empty list of collection providers, so the set
    // carries only the two individual contributions.
    this.setOfFeatureNavigationProvider = DaggerCollectionFactories.setFactory(navigationProviders, navigationCollectionProviders);

    // Memoized cache shared only through the payment details use case factory below.
    this.tfaCodeChallengeFailedCacheProvider = DoubleCheck.provider(TfaCodeChallengeFailedCache_Factory$InstanceHolder.INSTANCE);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider5 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    Provider remoteConfigProvider4 = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
    Provider cashbackBatchRepositoryImplProvider2 = sessionComponentImpl.cashbackBatchRepositoryImplProvider;
    AuthFacadeImpl_Factory getCashbackUseCaseFactory = sessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider;
    AuthFacadeImpl_Factory getBoltCashbackBatchUseCaseFactory = sessionComponentImpl.providesGetBoltCashbackBatchUseCase$base_releaseProvider;
    // Cashback batch use case combines dispatchers, remote config, the cashback batch repository
    // and two session cashback use cases; it is not memoized here.
    this.getCashbackBatchUseCaseProvider = new DomikRouter_Factory(coroutineDispatchersProvider5, remoteConfigProvider4,
        cashbackBatchRepositoryImplProvider2, getCashbackUseCaseFactory, getBoltCashbackBatchUseCaseFactory, 5);

    Provider splitMerchantDataCacheProvider = DoubleCheck.provider(SplitMerchantDataCache_Factory$InstanceHolder.INSTANCE);
    QrModel_Factory getSplitMerchantDataUseCaseProvider = sessionComponentImpl.provideGetSplitMerchantDataUseCase$base_releaseProvider;
    InstanceFactory configRepositoryProvider2 = sessionComponentImpl.configRepositoryProvider;
    // Split merchant repository joins the local memoized cache with the session's split merchant
    // use case and config repository; memoized per component.
    this.splitMerchantDataRepositoryProvider = DoubleCheck.provider(new SlothUiController_Factory(splitMerchantDataCacheProvider,
        (javax.inject.Provider) getSplitMerchantDataUseCaseProvider, (javax.inject.Provider) configRepositoryProvider2, 26));

    DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider6 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    Provider userDetailsRepositoryImplProvider = sessionComponentImpl.userDetailsRepositoryImplProvider;
    AccountTracker_Factory userDetailsUseCaseProvider = new AccountTracker_Factory(coroutineDispatchersProvider6, userDetailsRepositoryImplProvider, 28);
    Provider requiredFieldsRepositoryImplProvider = sessionComponentImpl.requiredFieldsRepositoryImplProvider;
    InstanceFactory configRepositoryProvider3 = sessionComponentImpl.configRepositoryProvider;
    Provider cartInfoRepositoryImplProvider = sessionComponentImpl.cartInfoRepositoryImplProvider;
    Provider metricaProvider5 = sessionComponentImpl.metricaProvider;
    QrModel_Factory getSplitPlansProvider = sessionComponentImpl.provideGetSplitPlans$base_releaseProvider;
    Provider remoteConfigProvider5 = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
    // Payment details factory takes thirteen providers spanning this component and the session,
    // including the order-by-URL repository, split merchant data, cashback batch use case and the
    // two-factor challenge cache built above; all of them must be assigned before this line.
    SlothInitialUrlProvider_Factory paymentDetailsUseCaseFactory = new SlothInitialUrlProvider_Factory(coroutineDispatchersProvider6,
        (javax.inject.Provider) provideFeaturesFactoriesHolderProvider,
        (javax.inject.Provider) requiredFieldsRepositoryImplProvider,
        (javax.inject.Provider) this.orderByUrlDetailsRepositoryProvider,
        getCashbackBatchUseCaseProvider, splitMerchantDataRepositoryProvider, configRepositoryProvider3,
        (javax.inject.Provider) cartInfoRepositoryImplProvider, (javax.inject.Provider) metricaProvider5,
        getSplitPlansProvider, userDetailsUseCaseProvider, (javax.inject.Provider) remoteConfigProvider5,
        (javax.inject.Provider) tfaCodeChallengeFailedCacheProvider);
    // Not memoized; combines the payment data instance with the payment details factory.
    this.provideGetPaymentDetailsUseCaseProvider = new SlothCoroutineScope_Factory(paymentDataProvider, paymentDetailsUseCaseFactory, 23);
    // Local metadata provider derived from the order-by-URL repository; memoized and held only by
    // the metadata repository on the next line.
    Provider metadataProvider = DoubleCheck.provider(new RumReporterImpl_Factory(this.orderByUrlDetailsRepositoryProvider, 28));
    this.provideIMetadataRepositoryProvider = DoubleCheck.provider(new DefaultStoreConfig_Factory((javax.inject.Provider) paymentDataProvider,
        metadataProvider, 7));
    // Memoized, so the selected split plan repository is one per activity component.
    this.selectedSplitPlanRepositoryProvider = DoubleCheck.provider(SelectedSplitPlanRepository_Factory$InstanceHolder.INSTANCE);
    this.requiredFeatureFlagsProvider = (InstanceFactory) InstanceFactory.create(requiredFeatureFlags);
  }

  @Override
  public final FeaturesComponentsStore getFeaturesComponentsStore() {
    // Memoized provider, so repeated calls return one store for this component.
    return (FeaturesComponentsStore) provideFeaturesComponentsStoreProvider.get();
  }

  @Override
  public final Context getApplicationContext() {
    // Read through baseDeps on each call with no caching here; the cast to WebView throws
    // ClassCastException if baseDeps holds another type.
    Context context = (Context) ((WebView) sdkComponentImpl.baseDeps).factory;
    UtilsKt.checkNotNullFromComponent(context);
    return context;
  }

  @Override
  public final DefaultCoroutineDispatchers getCoroutineDispatchers() {
    // Resolved through baseDeps.reporter on each call rather than from a field of this component,
    // then passed to checkNotNullFromComponent before returning.
    DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) ((WebView) sdkComponentImpl.baseDeps).reporter).get();
    UtilsKt.checkNotNullFromComponent(dispatchers);
    return dispatchers;
  }

  @Override
  public final Metrica getMetrica() {
    // Delegates to the session component, so every activity component on that session object reads
    // the same metrica provider.
    return (Metrica) sessionComponentImpl.metricaProvider.get();
  }

  @Override
  public final AuthFeaturePassportAuthFacade getPassportFacade() {
    // Creates a new MusicLogger wrapper on every call around the SDK's passport facade, which is
    // cast to BroPayPassportFacadeImpl.
    return new MusicLogger((BroPayPassportFacadeImpl) sdkComponentImpl.passportAuthFacade);
  }

  @Override
  public final AuthFacadeImpl getAuthFacade() {
    // Read from the session component, not from any provider of this class.
    return (AuthFacadeImpl) sessionComponentImpl.authFacadeImplProvider.get();
  }

  @Override
  public final BottomSheetRouterImpl getBottomSheetRouter() {
    // Memoized provider, so every call returns the same bottom-sheet router for this component.
    return (BottomSheetRouterImpl) provideBottomSheetRouterProvider.get();
  }

  @Override
  public final FullscreenRouterImpl getFullscreenRouter() {
    // Memoized, returning the same router the handlers and view models were built with.
    return (FullscreenRouterImpl) provideFullscreenRouterProvider.get();
  }

  @Override
  public final BillingContactListComponent$Factory billingContactListComponentFactory() {
    // Creates a new factory on each call. DaggerSdkComponent$CashbackComponentFactory is also
    // returned as CashbackComponent$Factory and ReturnVariantComponent$Factory below, so it
    // implements all three; the trailing integer is what each call passes differently.
    return new DaggerSdkComponent$CashbackComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 1);
  }

  @Override
  public final BottomSheetNavComponent$Factory bottomSheetNavComponentFactory() {
    // Returns an AdvanceViewPool as the bottom-sheet navigation factory, built from the two
    // parents and this component.
    return new AdvanceViewPool(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 16);
  }

  @Override
  public final CardBindingComponent$Factory cardBindingComponentFactory() {
    // Returns a new DaggerSdkComponent$SplashComponentFactory as the card binding factory each
    // call.
    return new DaggerSdkComponent$SplashComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 1);
  }

  @Override
  public final CardListComponent$Factory cardListComponentFactory() {
    // DaggerSdkComponent$CardListComponentFactory also serves the continue-variant and user
    // settings factories, with trailing integers 1 and 2 there.
    return new DaggerSdkComponent$CardListComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 0);
  }

  @Override
  public final CartComponent$Factory cartComponentFactory() {
    // The same class also backs paymentComponentFactory below, where it is created with 1 instead
    // of 0.
    return new DaggerSdkComponent$CartComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 0);
  }

  @Override
  public final CashbackComponent$Factory cashbackComponentFactory() {
    // Same class as billingContactListComponentFactory, created here with 0.
    return new DaggerSdkComponent$CashbackComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 0);
  }

  @Override
  public final ErrorComponent$Factory errorComponentFactory() {
    // The only factory here that receives no session component, only the SDK parent and this
    // component.
    return new DaggerSdkComponent$ErrorComponentFactory(sdkComponentImpl, this.yPayActivityComponentImplImpl);
  }

  @Override
  public final ExternalLinkComponent$Factory externalLinkComponentFactory() {
    // Returns a DivTabsBlock.Item.Title, which must implement ExternalLinkComponent$Factory, built
    // with both parents and this component.
    return new DivTabsBlock.Item.Title(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl);
  }

  @Override
  public final ContinueVariantComponent$Factory paymentCardBindingContinueVariantComponent() {
    // Same class as cardListComponentFactory, created with 1.
    return new DaggerSdkComponent$CardListComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 1);
  }

  @Override
  public final ReturnVariantComponent$Factory paymentCardBindingReturnVariantComponent() {
    // Same class as the billing contact and cashback factories, created with 2.
    return new DaggerSdkComponent$CashbackComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 2);
  }

  @Override
  public final DaggerSdkComponent$CartComponentFactory paymentComponentFactory() {
    // Declares the concrete class as its return type rather than an interface; created with 1,
    // while cartComponentFactory passes 0.
    return new DaggerSdkComponent$CartComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 1);
  }

  @Override
  public final SplitInfoComponent$Factory splitInfoComponentFactory() {
    // Returns a new PopupReset as the split info factory on each call.
    return new PopupReset(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl);
  }

  @Override
  public final UserSettingsComponent$Factory userSettingsComponentFactory() {
    // Same class as the card list and continue-variant factories, created with 2.
    return new DaggerSdkComponent$CardListComponentFactory(sdkComponentImpl, sessionComponentImpl, this.yPayActivityComponentImplImpl, 2);
  }
}
