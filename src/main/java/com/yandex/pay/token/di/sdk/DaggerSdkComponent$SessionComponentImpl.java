/*
 * Builds the dependency graph for one payment session as Dagger providers, all wired in the
 * constructor and stored in public final fields for other code to read. The constructor takes the
 * parent SDK component, module objects, the session key, the config repository and an optional
 * hidden config. It wires a session id and form id, analytics, the auth facade and token cache,
 * two OkHttp clients, three keyed networks and the APIs over them, then the repositories, use
 * cases and middlewares that feed a middleware store and a session lifecycle observer. Order
 * matters: each provider must be assigned before a later factory receives it as an argument.
 * Providers wrapped in DoubleCheck hand out one cached instance for the life of this component.
 */
package com.yandex.pay.token.di.sdk;

import androidx.room.util.DBUtilApp;

import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.data.network.GetConfigRequest_Factory;
import com.yandex.passport.data.network.GetUserInfoRequest_Factory;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.passport.internal.network.UrlRestorer_Factory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModel_Factory;
import com.yandex.passport.internal.ui.domik.DomikRouter_Factory;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.util.HashEncoder_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.passport.sloth.ui.SlothUiEventProcessor_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository_Factory$InstanceHolder;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.core.analytics.MetricaReporterImpl_Factory;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache_Factory$InstanceHolder;
import com.yandex.pay.core.models.IntegrationRegion;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.common.NetworkName;
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey$Authorization;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.token.features.auth.AuthRequestsManagerImpl_Factory$InstanceHolder;
import com.yandex.pay.di.DaggerCollectionFactories;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;
import com.yandex.quasar.sound.PairingSoundController_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import yads.mx$$ExternalSyntheticLambda0;

public final class DaggerSdkComponent$SessionComponentImpl {
  /**
   * Points at this same instance.
   */
  public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this;

  /**
   * Parent component, kept so providers it owns (context, coroutine dispatchers and scopes,
   * serializer, polling options, network connection, analytics reporters, passport auth facade)
   * can be passed into this session's graph instead of being rebuilt per session.
   */
  public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;

  /**
   * Wraps the configuration repository passed to the constructor. Many bindings below depend on
   * it, including the session id generator, the environment, remote config dependencies, the
   * intent factory, card sync and the payment methods middleware.
   */
  public final InstanceFactory configRepositoryProvider;

  /**
   * Derives session ids from the config repository. It is not cached itself; the DoubleCheck in
   * provideSessionIdProvider makes sure only one id is kept for the session.
   */
  public final UiModule_ProvideActivityFactory sessionIdGeneratorProvider;

  /**
   * Holds the optional HiddenConfig. createNullable accepts null, so every consumer of this
   * provider (session id, intent factory, merchant origin) has to cope with a null value.
   */
  public final InstanceFactory hiddenConfigProvider;

  /**
   * Cached session id, built once from the generator and the hidden config. The form id holder,
   * the analytics object and the session id interceptor all read this same provider, so everything
   * in the session shares one id.
   */
  public final Provider provideSessionIdProvider;

  /**
   * Cached form id holder built on top of the session id. It reaches both OkHttp clients through
   * formIdInterceptorProvider and is also passed to the analytics object.
   */
  public final Provider provideFormIdHolderProvider;

  /**
   * Cached analytics object for the session. The requests logger, the sync config reporter, the
   * performance logger, the lifecycle observer and the check card binding use case all read this
   * one instance.
   */
  public final Provider metricaProvider;

  /**
   * Region of the session, fixed to IntegrationRegion.RU and given to the middleware store.
   */
  public final InstanceFactory regionProvider;

  /**
   * Cached auth facade built from the web module and the cached auth token. All auth consumers
   * reach it through providesIAuthFacade$core_auth_releaseProvider.
   */
  public final Provider authFacadeImplProvider;

  /**
   * Uncached wrapper over authFacadeImplProvider. It is the auth dependency handed to the auth
   * interceptor, the network facade, the middlewares, remote config and the card binding use
   * cases.
   */
  public final ConfigConverter_Factory providesIAuthFacade$core_auth_releaseProvider;

  public final Provider userCardsRepositoryImplProvider;

  public final Provider userSbpTokensRepositoryImplProvider;

  public final Provider defaultUserPaymentMethodRepositoryProvider;

  /**
   * Card converter with no inputs, shared by the get user cards and sync card use cases.
   */
  public final HashEncoder_Factory cardConverterProvider;

  /**
   * Cached API environment derived from the config repository. Base URLs, SSL setup, several
   * interceptors, the trust environment, the passport environment and shared preferences all read
   * it, so they all agree on one environment per session.
   */
  public final Provider provideYPayApiEnvironmentProvider;

  /**
   * Backend URL built from the parent context and the environment. The Pay and mobile payment base
   * URLs and the tovarisch interceptor use it.
   */
  public final DefaultStoreConfig_Factory backendUrlProvider;

  public final Provider providePayApiBaseUrl$core_network_releaseProvider;

  public final Provider provideSslContentCreator$core_network_releaseProvider;

  public final RumReporterImpl_Factory sessionIdInterceptorProvider;

  public final RumReporterImpl_Factory formIdInterceptorProvider;

  public final RumReporterImpl_Factory versionInterceptorProvider;

  public final RumReporterImpl_Factory environmentInterceptorProvider;

  public final RumReporterImpl_Factory networkConnectionInterceptorProvider;

  public final RumReporterImpl_Factory tovarischInterceptorProvider;

  /**
   * Cached OkHttp client for requests that carry authorization. It is stored under
   * OkHttpClientKey$Authorization.YES in mapOfAuthorizationAndOkHttpClientProvider.
   */
  public final Provider provideAuthOkHttpClient$core_network_releaseProvider;

  /**
   * Cached OkHttp client for requests without authorization, stored under
   * OkHttpClientKey$Authorization.NO.
   */
  public final Provider provideNoAuthOkHttpClient$core_network_releaseProvider;

  /**
   * Map from authorization key to client provider. The Pay, Trust and mobile payment network
   * factories all receive this one map, so every network shares the same two clients.
   */
  public final MapFactory mapOfAuthorizationAndOkHttpClientProvider;

  /**
   * Pay network provider. Unlike mobilePaymentNetwork$core_network_releaseProvider it gets no
   * DoubleCheck here, so this component adds no caching to it.
   */
  public final SyncedCardManager_Factory ypayNetwork$core_network_releaseProvider;

  public final SyncedCardManager_Factory trustNetwork$core_network_releaseProvider;

  public final Provider mobilePaymentNetwork$core_network_releaseProvider;

  /**
   * Network facade over the three networks keyed by NetworkName. It also receives the coroutine
   * dispatchers and the auth facade, and the Pay API, mobile payment API and card binding API are
   * built on it.
   */
  public final YPayNetwork_Factory networkFacadeProvider;

  /**
   * Cached requests logger fed by the analytics object. The Pay, mobile payment and card binding
   * APIs all share it.
   */
  public final Provider requestsLogger$core_network_releaseProvider;

  /**
   * Cached Pay API. Most use cases below are built from this one provider together with the
   * parent's coroutine dispatchers.
   */
  public final Provider provideYPayApi$core_network_releaseProvider;

  public final AuthFacadeImpl_Factory providesGetUserCardsUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesGetBankLogosUseCase$base_releaseProvider;

  public final Provider userSettingsRepositoryImplProvider;

  public final DefaultStoreConfig_Factory getSettingsStateFlowUseCaseProvider;

  /**
   * Settings await use case, built from the settings state flow. Both the payment methods
   * middleware and the billing contacts middleware take it.
   */
  public final SlothCoroutineScope_Factory awaitSettingsUseCaseProvider;

  public final Provider updateUserPaymentMethodsMiddlewareProvider;

  /**
   * Cached middleware event repository. The trigger, user details, user settings, contacts,
   * cashback and shared events middlewares all receive this instance, so events posted by one are
   * visible to the others.
   */
  public final Provider middlewareEventRepositoryProvider;

  public final Provider triggerUpdateMiddlewareProvider;

  public final Provider userDetailsRepositoryImplProvider;

  public final AuthFacadeImpl_Factory providesGetUserDetailsUseCase$base_releaseProvider;

  public final Provider userDetailsMiddlewareProvider;

  public final Provider userSettingsMiddlewareProvider;

  public final Provider contactsRepositoryImplProvider;

  public final Provider userContactsMiddlewareProvider;

  public final AccountTracker_Factory getContactsStateFlowUseCaseProvider;

  public final Provider requiredFieldsRepositoryImplProvider;

  public final GetRequiredFieldsFlowUseCase_Factory getRequiredFieldsFlowUseCaseProvider;

  public final RegRouter_Factory validatePhoneUseCaseProvider;

  public final RegRouter_Factory validateEmailUseCaseProvider;

  public final SlothUi_Factory validateContactUseCaseProvider;

  public final Provider billingContactsRepositoryImplProvider;

  public final Provider provideSyncConfigReporterProvider;

  public final Provider provideMobilePaymentApi$core_network_releaseProvider;

  public final Provider provideTrustEnvironment$core_network_releaseProvider;

  public final Provider provideRemoteConfig$impl_releaseProvider;

  public final Provider updateBillingContactsMiddlewareProvider;

  public final Provider updateSettingsMiddlewareProvider;

  public final Provider cashbackBatchRepositoryImplProvider;

  public final Provider clearCashbackCacheMiddlewareProvider;

  public final Provider middlewaresUpdateRepositoryProvider;

  public final Provider sharedEventsMiddlewareProvider;

  /**
   * Set of the nine session middlewares handed to the middleware store. The list of collection
   * providers is empty, so the set holds only those nine individual entries.
   */
  public final SetFactory setOfMiddlewareProvider;

  public final Provider passportAuthMiddlewareProvider;

  /**
   * Cached session lifecycle observer that ties the analytics object to the middleware store.
   * Building it forces the store, and with it every middleware, to be built first.
   */
  public final Provider sessionLifecycleObserverProvider;

  /**
   * Cached intent factory built from the session key, the config repository and the nullable
   * hidden config.
   */
  public final Provider intentFactoryProvider;

  public final Provider authRequestsManagerImplProvider;

  public final Provider passportAuthEventsManagerImplProvider;

  public final RegRouter_Factory metricaPerfomanceLoggerProvider;

  public final AuthFacadeImpl_Factory providesCreateContactUseCase$base_releaseProvider;

  public final BoltTypeHolder_Factory providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesDeleteContactUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesUpdateContactUseCase$base_releaseProvider;

  public final Provider plusCardRepositoryImplProvider;

  public final Provider selectedPaymentMethodRepositoryImplProvider;

  public final AuthFacadeImpl_Factory providesEncryptCardDataUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesNewCardBindingUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesVerifyCardBindingUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesCheckCardBindingUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesSyncCardUseCase$base_releaseProvider;

  public final Provider provideSharedPreferencesProvider;

  public final Provider cartInfoRepositoryImplProvider;

  /**
   * Cached merchant origin read from the nullable hidden config.
   */
  public final Provider provideMerchantOriginProvider;

  public final AuthFacadeImpl_Factory providesCheckoutUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesValidatePaymentSheetUseCase$base_releaseProvider;

  public final AuthFacadeImpl_Factory providesGetTokenCashbackUseCase$base_releaseProvider;

  public DaggerSdkComponent$SessionComponentImpl(
      DaggerSdkComponent$SdkComponentImpl sdkComponentImpl,
      WebUiModule applicationModule,
      WebUiModule networkModule,
      WebLinkModule webModule,
      QrReducer baseConfigModule,
      PaymentSessionKey sessionKey,
      BaseConfigRepositoryImpl configRepositoryImpl,
      HiddenConfig hiddenConfig) {

    // Stored first because the casts below read the parent's providers through this field.
    this.sdkComponentImpl = sdkComponentImpl;
    // InstanceFactory.create rejects a null argument, so configRepositoryImpl must not be null or
    // construction fails here, before any other binding is made.
    this.configRepositoryProvider = (InstanceFactory) InstanceFactory.create(configRepositoryImpl);
    this.sessionIdGeneratorProvider = new UiModule_ProvideActivityFactory(configRepositoryProvider, 21);
    this.hiddenConfigProvider = InstanceFactory.createNullable(hiddenConfig);
    // DoubleCheck caches the first value from get, so a second call returns the same session id
    // instead of generating a new one.
    this.provideSessionIdProvider = DoubleCheck.provider(new MetricaReporterImpl_Factory(sessionIdGeneratorProvider,
        hiddenConfigProvider, 3));
    // The form id factory reads the cached session id. If the two lines above were swapped, the
    // factory would receive a null field.
    ConfigConverter_Factory formIdFactory = new ConfigConverter_Factory(provideSessionIdProvider, 7);
    this.provideFormIdHolderProvider = DoubleCheck.provider(new SessionModule_Companion_ProvideFormIdHolderFactory(formIdFactory,
        1));
    // These casts require the parent's fields to hold GetContextProvider instances at runtime. Any
    // other type throws ClassCastException while the session component is being built. The same
    // holds for every similar cast below.
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider metricaReporterProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getMetricaReporterProvider;
    // The analytics object combines parent-scoped providers (context, metrica reporter) with
    // session-scoped ones (config, session id, form id holder).
    this.metricaProvider = DoubleCheck.provider(new MetricaImpl_Factory((javax.inject.Provider) contextProvider,
        (javax.inject.Provider) configRepositoryProvider, (javax.inject.Provider) metricaReporterProvider,
        (javax.inject.Provider) provideSessionIdProvider, provideFormIdHolderProvider, 0));
    this.regionProvider = (InstanceFactory) InstanceFactory.create(IntegrationRegion.RU);
    // The token cache factory is a shared holder instance. Wrapping it in DoubleCheck here caches
    // its first value for this component only, and authTokenProvider builds on that cached value.
    Provider authTokenCacheProvider = DoubleCheck.provider(AuthTokenMemoryCache_Factory$InstanceHolder.INSTANCE);
    Provider authTokenProvider = DoubleCheck.provider(new ConfigConverter_Factory(authTokenCacheProvider, 4));
    // The web module is passed in beside the token provider. The facade built from this factory is
    // then cached on the next line.
    ConfigConverter_Factory authFacadeDependencyFactory = new ConfigConverter_Factory(webModule, authTokenProvider, 3);
    this.authFacadeImplProvider = DoubleCheck.provider(new AuthFacadeImpl_Factory(authFacadeDependencyFactory, 0));
    this.providesIAuthFacade$core_auth_releaseProvider = new ConfigConverter_Factory(webModule, authFacadeImplProvider, 2);
    // The three payment method repositories are each cached once per session. The payment methods
    // middleware receives all three.
    this.userCardsRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$3);
    this.userSbpTokensRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$4);
    this.defaultUserPaymentMethodRepositoryProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$1);
    this.cardConverterProvider = new HashEncoder_Factory(28);
    this.provideYPayApiEnvironmentProvider = DoubleCheck.provider(new PairingSoundController_Factory(configRepositoryProvider,
        20));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider backendContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
    // The backend URL depends on the cached environment, so provideYPayApiEnvironmentProvider has
    // to be assigned before this line.
    this.backendUrlProvider = new DefaultStoreConfig_Factory((javax.inject.Provider) backendContextProvider,
        provideYPayApiEnvironmentProvider, 6);
    // The Pay base URL combines the environment and the backend URL and is cached, so it is
    // computed at most once per session.
    this.providePayApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory(networkModule,
      provideYPayApiEnvironmentProvider, backendUrlProvider));
    // Cached SSL setup derived from the environment. Both OkHttp clients receive this same
    // provider.
    this.provideSslContentCreator$core_network_releaseProvider = DoubleCheck.provider(new RumReporterImpl_Factory(networkModule,
        provideYPayApiEnvironmentProvider, 7));
    // The auth interceptor factory is used only by the authorized client below.
    RumReporterImpl_Factory authInterceptorFactory = new RumReporterImpl_Factory(providesIAuthFacade$core_auth_releaseProvider,
        10);
    // The session id, form id, version, environment, network connection and tovarisch interceptors
    // go into both clients, so requests with and without auth carry the same shared data.
    this.sessionIdInterceptorProvider = new RumReporterImpl_Factory(provideSessionIdProvider, 14);
    this.formIdInterceptorProvider = new RumReporterImpl_Factory(provideFormIdHolderProvider, 12);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider interceptorContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
    this.versionInterceptorProvider = new RumReporterImpl_Factory(interceptorContextProvider, 16);
    this.environmentInterceptorProvider = new RumReporterImpl_Factory(provideYPayApiEnvironmentProvider, 11);
    // Network connection state comes from the parent component, so every session reads the same
    // source.
    Provider networkConnectionProvider = (Provider) sdkComponentImpl.networkConnection$core_network_releaseProvider;
    this.networkConnectionInterceptorProvider = new RumReporterImpl_Factory(networkConnectionProvider, 13);
    RumReporterImpl_Factory contextHeaderFactory = new RumReporterImpl_Factory(interceptorContextProvider, 5);
    // The context header interceptor wraps a factory built from the parent context. Like the auth
    // interceptor, it is passed only to the authorized client.
    SyncedCardManager_Factory contextHeaderInterceptorFactory = new SyncedCardManager_Factory(contextHeaderFactory, 10);
    this.tovarischInterceptorProvider = new RumReporterImpl_Factory(backendUrlProvider, 15);
    this.provideAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(new SlothSession_Factory(networkModule,
        provideSslContentCreator$core_network_releaseProvider, authInterceptorFactory, sessionIdInterceptorProvider,
        formIdInterceptorProvider, versionInterceptorProvider, environmentInterceptorProvider,
        networkConnectionInterceptorProvider, contextHeaderInterceptorFactory, tovarischInterceptorProvider));
    // The unauthorized client takes the same arguments as the authorized one without
    // authInterceptorFactory and contextHeaderInterceptorFactory. A change to the shared
    // interceptors must therefore be made in both calls.
    this.provideNoAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(new LogoutModel_Factory(networkModule,
        provideSslContentCreator$core_network_releaseProvider, sessionIdInterceptorProvider,
        formIdInterceptorProvider, versionInterceptorProvider, environmentInterceptorProvider,
        networkConnectionInterceptorProvider, tovarischInterceptorProvider));
    // OkHttp clients keyed by whether requests carry authorization
    LinkedHashMap okHttpClients = DBUtilApp.newLinkedHashMapWithExpectedSize(2);
    Provider authOkHttpClientProvider = provideAuthOkHttpClient$core_network_releaseProvider;
    if (authOkHttpClientProvider == null) {
      mx$$ExternalSyntheticLambda0.m$1("provider");
      throw null;
    }
    // The map stores the DoubleCheck providers, not clients, so neither OkHttp client is built
    // until a consumer resolves its entry.
    okHttpClients.put(OkHttpClientKey$Authorization.YES, authOkHttpClientProvider);
    Provider noAuthOkHttpClientProvider = provideNoAuthOkHttpClient$core_network_releaseProvider;
    if (noAuthOkHttpClientProvider == null) {
      mx$$ExternalSyntheticLambda0.m$1("provider");
      throw null;
    }
    okHttpClients.put(OkHttpClientKey$Authorization.NO, noAuthOkHttpClientProvider);
    this.mapOfAuthorizationAndOkHttpClientProvider = DaggerCollectionFactories.mapFactory(okHttpClients);
    Provider payKotlinSerializerProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
    // The Pay network combines the cached Pay base URL, the client map and the parent's
    // serializer.
    YPayNetwork_Factory payNetworkFactory = new YPayNetwork_Factory(providePayApiBaseUrl$core_network_releaseProvider,
        mapOfAuthorizationAndOkHttpClientProvider, payKotlinSerializerProvider, 0);
    this.ypayNetwork$core_network_releaseProvider = new SyncedCardManager_Factory(networkModule, payNetworkFactory, 9);
    // The Trust base URL is derived only from the environment, with no backend URL, and is cached.
    Provider trustBaseUrlProvider = DoubleCheck.provider(new RumReporterImpl_Factory(networkModule,
        provideYPayApiEnvironmentProvider, 8));
    Provider trustKotlinSerializerProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
    SlothUiController_Factory trustNetworkFactory = new SlothUiController_Factory(trustBaseUrlProvider,
        (javax.inject.Provider) mapOfAuthorizationAndOkHttpClientProvider, (javax.inject.Provider) trustKotlinSerializerProvider,
        24);
    this.trustNetwork$core_network_releaseProvider = new SyncedCardManager_Factory(networkModule, trustNetworkFactory, 8);
    // The mobile payment base URL, like the Pay one, combines the environment and the backend URL.
    Provider mobilePaymentBaseUrlProvider = DoubleCheck.provider(new NetworkDrawableLoader_Factory(networkModule,
        provideYPayApiEnvironmentProvider, backendUrlProvider, 20));
    Provider mobilePaymentKotlinSerializerProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
    SlothUiController_Factory mobilePaymentNetworkFactory = new SlothUiController_Factory(mobilePaymentBaseUrlProvider,
        (javax.inject.Provider) mapOfAuthorizationAndOkHttpClientProvider, (javax.inject.Provider) mobilePaymentKotlinSerializerProvider,
        23);
    // Of the three networks, only this one is wrapped in DoubleCheck here.
    this.mobilePaymentNetwork$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(networkModule,
        mobilePaymentNetworkFactory, 2));
    // MapFactory.builder(3) matches the three NetworkName keys put below. The facade looks
    // networks up by NetworkName.
    MapFactory.Builder networksBuilder = MapFactory.builder(3);
    networksBuilder.put(NetworkName.Pay,
        ypayNetwork$core_network_releaseProvider);
    networksBuilder.put(NetworkName.Trust,
        trustNetwork$core_network_releaseProvider);
    networksBuilder.put(NetworkName.MobPayment,
        mobilePaymentNetwork$core_network_releaseProvider);
    MapFactory networksFactory = networksBuilder.build();
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider networkDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    this.networkFacadeProvider = new YPayNetwork_Factory(networkDispatchersProvider, networksFactory,
        providesIAuthFacade$core_auth_releaseProvider, 1);
    // The requests logger is built from the cached analytics object, so network logging shares the
    // session id and form id that object received.
    RumReporterImpl_Factory requestsLoggerFactory = new RumReporterImpl_Factory(metricaProvider, 17);
    this.requestsLogger$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(networkModule,
        requestsLoggerFactory, 7));
    Provider apiPollingOptionsProvider = (Provider) sdkComponentImpl.providePollingOptions$core_network_releaseProvider;
    Provider apiKotlinSerializerProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
    // The Pay API gets the parent's polling options. The mobile payment API below is built without
    // polling options, and the card binding API gets them again.
    YPayApiImpl_Factory yPayApiFactory = new YPayApiImpl_Factory((javax.inject.Provider) networkFacadeProvider,
        requestsLogger$core_network_releaseProvider, (javax.inject.Provider) apiPollingOptionsProvider,
        (javax.inject.Provider) apiKotlinSerializerProvider, 0);
    this.provideYPayApi$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(networkModule,
        yPayApiFactory, 6));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider cardsDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    // The get user cards use case uses dispatchers, the card converter and the Pay API. Most use
    // cases follow the same pattern: an inner factory over dispatchers and an API, wrapped in an
    // AuthFacadeImpl_Factory and left uncached.
    SlothUiController_Factory getUserCardsFactory = new SlothUiController_Factory((javax.inject.Provider) cardsDispatchersProvider,
        (javax.inject.Provider) cardConverterProvider, provideYPayApi$core_network_releaseProvider, 22);
    this.providesGetUserCardsUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getUserCardsFactory, 19);
    DefaultStoreConfig_Factory getBankLogosFactory = new DefaultStoreConfig_Factory((javax.inject.Provider) cardsDispatchersProvider,
        provideYPayApi$core_network_releaseProvider, 5);
    this.providesGetBankLogosUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getBankLogosFactory, 12);
    // Cached settings repository. The settings state flow reads it, and the user settings
    // middleware writes it.
    this.userSettingsRepositoryImplProvider = DoubleCheck.provider(UserSettingsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider settingsDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    this.getSettingsStateFlowUseCaseProvider = new DefaultStoreConfig_Factory((javax.inject.Provider) settingsDispatchersProvider,
        userSettingsRepositoryImplProvider, 1);
    this.awaitSettingsUseCaseProvider = new SlothCoroutineScope_Factory((Object) getSettingsStateFlowUseCaseProvider,
        (javax.inject.Provider) settingsDispatchersProvider, 18);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider paymentMethodsScopesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
    // The payment methods middleware gets coroutine scopes from the parent, the auth facade, the
    // three payment method repositories, the card and bank logo use cases, the settings await use
    // case and the config repository. It is cached, and the trigger middleware below wraps this
    // same instance.
    this.updateUserPaymentMethodsMiddlewareProvider = DoubleCheck.provider(new SlothSession_Factory((Provider) paymentMethodsScopesProvider,
        (javax.inject.Provider) providesIAuthFacade$core_auth_releaseProvider,
        (javax.inject.Provider) userCardsRepositoryImplProvider,
        (javax.inject.Provider) userSbpTokensRepositoryImplProvider,
        (javax.inject.Provider) defaultUserPaymentMethodRepositoryProvider,
        (javax.inject.Provider) providesGetUserCardsUseCase$base_releaseProvider,
        (Factory) providesGetBankLogosUseCase$base_releaseProvider, (Factory) awaitSettingsUseCaseProvider,
        (javax.inject.Provider) configRepositoryProvider, 5));
    this.middlewareEventRepositoryProvider = DoubleCheck.provider(MiddlewareEventRepository_Factory$InstanceHolder.INSTANCE);
    // The trigger middleware takes the payment methods middleware and the event repository, so
    // both must be assigned before this line.
    this.triggerUpdateMiddlewareProvider = DoubleCheck.provider(new DefaultStoreConfig_Factory((javax.inject.Provider) updateUserPaymentMethodsMiddlewareProvider,
        middlewareEventRepositoryProvider, 4));
    this.userDetailsRepositoryImplProvider = DoubleCheck.provider(UserDetailsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider userDetailsContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider userDetailsDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    // The drawable loader factory gets the parent context and dispatchers. It serves only the user
    // details use case.
    NetworkDrawableLoader_Factory drawableLoaderFactory = new NetworkDrawableLoader_Factory(userDetailsContextProvider,
        userDetailsDispatchersProvider, 0);
    SlothUi_Factory getUserDetailsFactory = new SlothUi_Factory(userDetailsDispatchersProvider,
        provideYPayApi$core_network_releaseProvider, drawableLoaderFactory, 26);
    this.providesGetUserDetailsUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getUserDetailsFactory, 20);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider metricaUidProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getMetricaUidProvider;
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider rumReporterProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getRumReporterProvider;
    // The user details middleware takes the cached user details repository, the user details use
    // case, the parent's metrica uid and rum reporter, and the shared event repository.
    this.userDetailsMiddlewareProvider = DoubleCheck.provider(new AddSyncedCardUseCase_Factory(userDetailsRepositoryImplProvider,
        providesGetUserDetailsUseCase$base_releaseProvider, metricaUidProvider,
        middlewareEventRepositoryProvider, rumReporterProvider));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider userSettingsDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    NetworkDrawableLoader_Factory getUserSettingsFactory = new NetworkDrawableLoader_Factory(userSettingsDispatchersProvider,
        provideYPayApi$core_network_releaseProvider, 16);
    AuthFacadeImpl_Factory getUserSettingsUseCaseFactory = new AuthFacadeImpl_Factory(getUserSettingsFactory, 21);
    // The settings middleware writes into the same cached repository that
    // getSettingsStateFlowUseCaseProvider reads, so settings loaded here reach the await use case.
    this.userSettingsMiddlewareProvider = DoubleCheck.provider(new SlothUi_Factory(userSettingsRepositoryImplProvider,
        getUserSettingsUseCaseFactory, middlewareEventRepositoryProvider, 23));
    this.contactsRepositoryImplProvider = DoubleCheck.provider(ContactsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider contactsDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    NetworkDrawableLoader_Factory getContactsFactory = new NetworkDrawableLoader_Factory(contactsDispatchersProvider,
        provideYPayApi$core_network_releaseProvider, 4);
    AuthFacadeImpl_Factory getContactsUseCaseFactory = new AuthFacadeImpl_Factory(getContactsFactory, 16);
    // The load contacts factory combines dispatchers, the contacts repository and the remote
    // contacts use case. The middleware on the next line wraps it with the repository and the
    // event repository.
    SlothUi_Factory loadContactsFactory = new SlothUi_Factory(contactsDispatchersProvider,
        contactsRepositoryImplProvider, getContactsUseCaseFactory, 19);
    this.userContactsMiddlewareProvider = DoubleCheck.provider(new SlothUi_Factory(contactsRepositoryImplProvider,
        loadContactsFactory, middlewareEventRepositoryProvider, 22));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider contactsFlowDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    // The contacts state flow reads the same cached contacts repository that the contacts
    // middleware fills.
    this.getContactsStateFlowUseCaseProvider = new AccountTracker_Factory(contactsFlowDispatchersProvider,
        contactsRepositoryImplProvider, 23);
    this.requiredFieldsRepositoryImplProvider = DoubleCheck.provider(RequiredFieldsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider validationDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    this.getRequiredFieldsFlowUseCaseProvider = new GetRequiredFieldsFlowUseCase_Factory((javax.inject.Provider) validationDispatchersProvider,
        requiredFieldsRepositoryImplProvider);
    this.validatePhoneUseCaseProvider = new RegRouter_Factory(validationDispatchersProvider, 24);
    this.validateEmailUseCaseProvider = new RegRouter_Factory(validationDispatchersProvider, 23);
    // The contact validator combines the phone and email validators with the dispatchers. None of
    // the three is cached.
    this.validateContactUseCaseProvider = new SlothUi_Factory(validationDispatchersProvider,
        validatePhoneUseCaseProvider, validateEmailUseCaseProvider, 20);
    // Billing contacts use their own cached repository, separate from
    // contactsRepositoryImplProvider.
    this.billingContactsRepositoryImplProvider = DoubleCheck.provider(ContactsRepositoryImpl_Factory$InstanceHolder.INSTANCE$1);
    // The sync config reporter is built from the cached analytics object and cached itself.
    this.provideSyncConfigReporterProvider = DoubleCheck.provider(new PairingSoundController_Factory(metricaProvider, 19));
    Provider mobilePaymentApiKotlinSerializerProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
    BleGattConnectionsManager_Factory mobilePaymentApiFactory = new BleGattConnectionsManager_Factory(networkFacadeProvider,
        requestsLogger$core_network_releaseProvider, mobilePaymentApiKotlinSerializerProvider, 1);
    this.provideMobilePaymentApi$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(networkModule,
        mobilePaymentApiFactory, 4));
    this.provideTrustEnvironment$core_network_releaseProvider = DoubleCheck.provider(new RumReporterImpl_Factory(networkModule,
        provideYPayApiEnvironmentProvider, 9));
    // This cached provider derived from the config repository is one of the inputs to remote
    // config.
    Provider remoteConfigDependencyProvider = DoubleCheck.provider(new PairingSoundController_Factory(configRepositoryProvider, 18));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider remoteConfigContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
    // Remote config needs the context, the sync config reporter, the mobile payment API, the trust
    // environment, the config-derived provider and the auth facade. All of them must already be
    // assigned at this point.
    GetUserInfoRequest_Factory remoteConfigFactory = new GetUserInfoRequest_Factory((javax.inject.Provider) remoteConfigContextProvider,
        (javax.inject.Provider) provideSyncConfigReporterProvider,
        (javax.inject.Provider) provideMobilePaymentApi$core_network_releaseProvider,
        (javax.inject.Provider) provideTrustEnvironment$core_network_releaseProvider, remoteConfigDependencyProvider,
        (javax.inject.Provider) providesIAuthFacade$core_auth_releaseProvider, 9);
    // The remote config factory is wrapped with the base config module and cached, so the billing
    // contacts middleware sees a single remote config instance.
    this.provideRemoteConfig$impl_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(baseConfigModule,
        remoteConfigFactory, 11));
    // The billing contacts middleware combines the contacts state flow, the required fields flow,
    // the settings await use case, the contact validator, the billing contacts repository and
    // remote config.
    this.updateBillingContactsMiddlewareProvider = DoubleCheck.provider(new GetUserInfoRequest_Factory((javax.inject.Provider) getContactsStateFlowUseCaseProvider,
        (javax.inject.Provider) getRequiredFieldsFlowUseCaseProvider,
        (javax.inject.Provider) awaitSettingsUseCaseProvider,
        (javax.inject.Provider) validateContactUseCaseProvider,
        (javax.inject.Provider) billingContactsRepositoryImplProvider, provideRemoteConfig$impl_releaseProvider,
        8));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider updateSettingsDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    NetworkDrawableLoader_Factory updateSettingsFactory = new NetworkDrawableLoader_Factory(updateSettingsDispatchersProvider,
        provideYPayApi$core_network_releaseProvider, 18);
    AuthFacadeImpl_Factory updateSettingsUseCaseFactory = new AuthFacadeImpl_Factory(updateSettingsFactory, 26);
    // The update settings middleware pairs the settings state flow with a use case that sends
    // updates through the Pay API.
    this.updateSettingsMiddlewareProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory(getSettingsStateFlowUseCaseProvider,
        updateSettingsUseCaseFactory, 19));
    this.cashbackBatchRepositoryImplProvider = DoubleCheck.provider(CashbackBatchRepositoryImpl_Factory$InstanceHolder.INSTANCE);
    // The cashback cache middleware gets the cached cashback batch repository and the shared event
    // repository.
    this.clearCashbackCacheMiddlewareProvider = DoubleCheck.provider(new DefaultStoreConfig_Factory(cashbackBatchRepositoryImplProvider,
        (javax.inject.Provider) middlewareEventRepositoryProvider, 3));
    this.middlewaresUpdateRepositoryProvider = DoubleCheck.provider(MiddlewaresUpdateRepository_Factory$InstanceHolder.INSTANCE);
    // The shared events middleware connects the middlewares update repository, the auth facade and
    // the event repository.
    this.sharedEventsMiddlewareProvider = DoubleCheck.provider(new SlothUiController_Factory(middlewaresUpdateRepositoryProvider,
        (javax.inject.Provider) providesIAuthFacade$core_auth_releaseProvider,
        (javax.inject.Provider) middlewareEventRepositoryProvider, 21));
    // Initial capacity 9 matches the nine add calls below. Every provider added is
    // DoubleCheck-wrapped, so repeated get calls on each return one instance.
    List middlewareProviders = new ArrayList<>(9);
    List middlewareCollectionProviders = Collections.EMPTY_LIST;
    middlewareProviders.add(triggerUpdateMiddlewareProvider);
    middlewareProviders.add(userDetailsMiddlewareProvider);
    middlewareProviders.add(userSettingsMiddlewareProvider);
    middlewareProviders.add(userContactsMiddlewareProvider);
    middlewareProviders.add(updateUserPaymentMethodsMiddlewareProvider);
    middlewareProviders.add(updateBillingContactsMiddlewareProvider);
    middlewareProviders.add(updateSettingsMiddlewareProvider);
    middlewareProviders.add(clearCashbackCacheMiddlewareProvider);
    middlewareProviders.add(sharedEventsMiddlewareProvider);
    this.setOfMiddlewareProvider = DaggerCollectionFactories.setFactory(middlewareProviders, middlewareCollectionProviders);
    // The passport environment factory is built from the application module and the cached API
    // environment, and it is left uncached.
    PairingSoundController_Factory passportEnvironmentFactory = new PairingSoundController_Factory(applicationModule,
        provideYPayApiEnvironmentProvider, 16);
    InstanceFactory passportAuthFacadeProvider = (InstanceFactory) sdkComponentImpl.passportAuthFacadeProvider;
    // The passport auth middleware joins the parent's passport auth facade with this session's
    // auth facade. It is the only entry in the auth middleware set built next.
    this.passportAuthMiddlewareProvider = DoubleCheck.provider(new PromoDivPrefetcher_Factory((Provider) passportAuthFacadeProvider,
        (Provider) providesIAuthFacade$core_auth_releaseProvider, (Provider) passportEnvironmentFactory, 4));
    List authMiddlewareProviders = new ArrayList<>(1);
    List authMiddlewareCollectionProviders = Collections.EMPTY_LIST;
    authMiddlewareProviders.add(passportAuthMiddlewareProvider);
    SetFactory setOfAuthMiddlewareFactory = DaggerCollectionFactories.setFactory(authMiddlewareProviders, authMiddlewareCollectionProviders);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider lifecycleScopesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
    // The middleware store takes the parent's coroutine scopes, the fixed region, the nine-entry
    // middleware set and the one-entry auth middleware set. It is cached, so there is one store
    // per session.
    Provider middlewareStoreProvider = DoubleCheck.provider(new GetConfigRequest_Factory((javax.inject.Provider) lifecycleScopesProvider,
        (javax.inject.Provider) regionProvider, (javax.inject.Provider) setOfMiddlewareProvider,
        (Provider) setOfAuthMiddlewareFactory, 28));
    // The lifecycle dependency is derived from the store and cached, then paired with the
    // analytics object on the next line to form the observer.
    Provider sessionLifecycleDependencyProvider = DoubleCheck.provider(new ConfigConverter_Factory(middlewareStoreProvider, 16));
    this.sessionLifecycleObserverProvider = DoubleCheck.provider(new DefaultStoreConfig_Factory((javax.inject.Provider) metricaProvider,
        sessionLifecycleDependencyProvider, 2));
    // InstanceFactory.create rejects null, so the session key must not be null.
    InstanceFactory sessionKeyProvider = (InstanceFactory) InstanceFactory.create(sessionKey);
    this.intentFactoryProvider = DoubleCheck.provider(new SlothUiEventProcessor_Factory(sessionKeyProvider,
        configRepositoryProvider, hiddenConfigProvider));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider authRequestsDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    NetworkDrawableLoader_Factory authRequestsFactory = new NetworkDrawableLoader_Factory(authRequestsDispatchersProvider,
        provideYPayApi$core_network_releaseProvider, 1);
    AuthFacadeImpl_Factory authRequestsUseCaseFactory = new AuthFacadeImpl_Factory(authRequestsFactory, 14);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider authRequestsScopesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
    DoubleCheck.provider(new GetConfigRequest_Factory(authRequestsScopesProvider,
        providesIAuthFacade$core_auth_releaseProvider, authRequestsUseCaseFactory, configRepositoryProvider));
    // The auth requests manager and the passport auth events manager each wrap a shared holder
    // factory in their own DoubleCheck.
    this.authRequestsManagerImplProvider = DoubleCheck.provider(AuthRequestsManagerImpl_Factory$InstanceHolder.INSTANCE);
    this.passportAuthEventsManagerImplProvider = DoubleCheck.provider(AuthRequestsManagerImpl_Factory$InstanceHolder.INSTANCE$1);
    // The performance logger reads the cached analytics object and is not cached.
    this.metricaPerfomanceLoggerProvider = new RegRouter_Factory(metricaProvider, 26);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider contactChangesDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    Provider contactChangesApiProvider = provideYPayApi$core_network_releaseProvider;
    // The create, delete and update contact use cases all share the same dispatchers and Pay API
    // provider. Only the inner factory's trailing argument and the wrapper differ.
    NetworkDrawableLoader_Factory createContactFactory = new NetworkDrawableLoader_Factory(contactChangesDispatchersProvider,
        contactChangesApiProvider, 2);
    this.providesCreateContactUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(createContactFactory, 9);
    // The error mapper for remote contact changes takes no other providers.
    this.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider = new BoltTypeHolder_Factory(2);
    NetworkDrawableLoader_Factory deleteContactFactory = new NetworkDrawableLoader_Factory(contactChangesDispatchersProvider,
        contactChangesApiProvider, 3);
    this.providesDeleteContactUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(deleteContactFactory, 10);
    NetworkDrawableLoader_Factory updateContactFactory = new NetworkDrawableLoader_Factory(contactChangesDispatchersProvider,
        contactChangesApiProvider, 5);
    this.providesUpdateContactUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(updateContactFactory, 25);
    // The plus card and selected payment method repositories are cached separately from the three
    // payment method repositories above.
    this.plusCardRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE);
    this.selectedPaymentMethodRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$2);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider encryptContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider encryptDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    // Card data encryption uses the parent context, the cached trust environment and dispatchers.
    // It needs no API.
    SlothErrorProcessor_Factory encryptCardDataFactory = new SlothErrorProcessor_Factory(encryptContextProvider,
        provideTrustEnvironment$core_network_releaseProvider, encryptDispatchersProvider, 29);
    this.providesEncryptCardDataUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(encryptCardDataFactory, 11);
    Provider cardBindingKotlinSerializerProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
    Provider cardBindingPollingOptionsProvider = (Provider) sdkComponentImpl.providePollingOptions$core_network_releaseProvider;
    // The card binding API is a separate API over the same network facade and requests logger,
    // built with the serializer and polling options and then cached.
    UrlRestorer_Factory cardBindingApiFactory = new UrlRestorer_Factory(networkFacadeProvider,
        requestsLogger$core_network_releaseProvider, cardBindingKotlinSerializerProvider, cardBindingPollingOptionsProvider, 20);
    Provider cardBindingApiProvider = DoubleCheck.provider(new SyncedCardManager_Factory(networkModule, cardBindingApiFactory, 5));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider cardBindingDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    ConfigConverter_Factory cardBindingAuthFacade = providesIAuthFacade$core_auth_releaseProvider;
    Provider cardBindingTrustEnvironment = provideTrustEnvironment$core_network_releaseProvider;
    // The new card binding use case uses the card binding API, the auth facade and the trust
    // environment.
    YPayApiImpl_Factory newCardBindingFactory = new YPayApiImpl_Factory((javax.inject.Provider) cardBindingDispatchersProvider,
        cardBindingApiProvider, (javax.inject.Provider) cardBindingAuthFacade,
        (javax.inject.Provider) cardBindingTrustEnvironment, 17);
    this.providesNewCardBindingUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(newCardBindingFactory, 22);
    // Card binding verification goes through the mobile payment API rather than the card binding
    // API and also takes the user details use case, so it must come after
    // providesGetUserDetailsUseCase$base_releaseProvider.
    DomikRouter_Factory verifyCardBindingFactory = new DomikRouter_Factory(cardBindingDispatchersProvider,
        provideMobilePaymentApi$core_network_releaseProvider, cardBindingAuthFacade,
        providesGetUserDetailsUseCase$base_releaseProvider, cardBindingTrustEnvironment, 4);
    this.providesVerifyCardBindingUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(verifyCardBindingFactory, 28);
    // The check card binding use case adds the analytics object to the card binding inputs.
    MetricaImpl_Factory checkCardBindingFactory = new MetricaImpl_Factory((javax.inject.Provider) cardBindingDispatchersProvider,
        cardBindingApiProvider, (javax.inject.Provider) cardBindingAuthFacade, (javax.inject.Provider) cardBindingTrustEnvironment,
        (javax.inject.Provider) metricaProvider, 17);
    this.providesCheckCardBindingUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(checkCardBindingFactory, 6);
    // The sync card use case uses the Pay API, the card converter and the config repository rather
    // than the card binding API.
    UrlRestorer_Factory syncCardFactory = new UrlRestorer_Factory(cardBindingDispatchersProvider,
        provideYPayApi$core_network_releaseProvider, cardConverterProvider, configRepositoryProvider, 19);
    this.providesSyncCardUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(syncCardFactory, 24);
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider preferencesContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
    // Cached shared preferences derived from the parent context and the API environment, so the
    // preferences chosen follow the session's environment.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new NetworkDrawableLoader_Factory(preferencesContextProvider,
        provideYPayApiEnvironmentProvider, 29));
    this.cartInfoRepositoryImplProvider = DoubleCheck.provider(CartInfoRepositoryImpl_Factory$InstanceHolder.INSTANCE);
    this.provideMerchantOriginProvider = DoubleCheck.provider(new PairingSoundController_Factory(hiddenConfigProvider,
        17));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider checkoutDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
    Provider checkoutApiProvider = provideYPayApi$core_network_releaseProvider;
    NetworkDrawableLoader_Factory checkoutFactory = new NetworkDrawableLoader_Factory(checkoutDispatchersProvider,
        checkoutApiProvider, 7);
    // The checkout and payment sheet validation use cases share the same dispatchers and Pay API
    // and differ only in their inner factory and wrapper.
    this.providesCheckoutUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(checkoutFactory, 8);
    NetworkDrawableLoader_Factory validatePaymentSheetFactory = new NetworkDrawableLoader_Factory(checkoutDispatchersProvider,
        checkoutApiProvider, 8);
    this.providesValidatePaymentSheetUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(validatePaymentSheetFactory, 27);
    BoltTypeHolder_Factory boltCashbackMapperFactory = new BoltTypeHolder_Factory(1);
    // The cashback use case combines dispatchers, the Pay API and a mapper factory with no inputs.
    // Like the other use cases, the wrapped result on the next line is not cached.
    BackendGetBoltCashbackUseCase_Factory getBoltCashbackFactory = new BackendGetBoltCashbackUseCase_Factory(checkoutDispatchersProvider,
        checkoutApiProvider, boltCashbackMapperFactory, 1);
    this.providesGetTokenCashbackUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getBoltCashbackFactory, 18);
  }
}
