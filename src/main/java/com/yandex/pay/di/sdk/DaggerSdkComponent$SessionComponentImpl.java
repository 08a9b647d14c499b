/*
 * Wires the dependency graph for one payment session as a chain of Dagger providers, starting from
 * the session inputs passed to the constructor and the app-wide providers held by the parent SDK
 * component. Data flows from the config repository and session id, through auth, interceptors,
 * HTTP clients and the per-backend networks, into the network facade and the API objects, then
 * into use-case factories, middlewares and finally the store and its lifecycle observer. Every
 * provider is a final field or local assigned once in the constructor, and each must be built
 * before any later factory receives it, so the statement order follows dependency order. Bindings
 * wrapped in DoubleCheck are created on first get() and then reused for the lifetime of this
 * component instance, which is what makes them shared within one session. Unwrapped factories get
 * no caching here, so every consumer reaches them directly.
 */
package com.yandex.pay.di.sdk;

import androidx.room.util.DBUtilApp;

import com.yandex.iot.links.DeeplinkHandler_Factory;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.data.network.GetConfigRequest_Factory;
import com.yandex.passport.data.network.GetUserInfoRequest_Factory;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.passport.internal.network.UrlRestorer_Factory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModel_Factory;
import com.yandex.passport.internal.ui.domik.DomikRouter_Factory;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.base.data.middleware.AvailablePaymentsBanksMiddleware_Factory;
import com.yandex.passport.internal.util.HashEncoder_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository_Factory$InstanceHolder;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository_Factory;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.operations.OperationsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory$InstanceHolder;
import com.yandex.pay.core.analytics.MetricaReporterImpl_Factory;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache_Factory$InstanceHolder;
import com.yandex.pay.core.models.IntegrationRegion;
import com.yandex.pay.core.models.PaymentFlow;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.common.NetworkName;
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey$Authorization;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory$InstanceHolder;
import com.yandex.pay.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache_Factory$InstanceHolder;
import com.yandex.pay.domain.repositories.scansource.QrScanSourceCache_Factory$InstanceHolder;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.pay.di.DaggerCollectionFactories;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;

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

/**
 * Holds the session-scoped providers; a new instance yields a fresh set of DoubleCheck caches, so
 * cached objects such as the session id, repositories, HTTP clients and middlewares are shared
 * within one instance and not across instances.
 */
public final class DaggerSdkComponent$SessionComponentImpl {
    /**
     * Points back at this same object, so anything that reaches the component through this field
     * sees exactly these provider fields.
     */
    public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this;
    /**
     * Parent component whose fields (context, reporters, coroutine scopes and dispatchers,
     * serializer, polling options, network connection, bank SDK adapter, passport auth facade) are
     * read throughout the constructor; a null parent fails with a NullPointerException at the
     * first such read.
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    /**
     * Wraps the config repository passed in; it feeds the session id, the API environment, the
     * remote config source, merchant data, the payment-methods and personalization middlewares,
     * and the card sync use cases.
     */
    public final InstanceFactory configRepositoryProvider;
    /**
     * Cached session id derived from the config repository and the optional internal session
     * dependencies; caching guarantees the form-id holder, metrica and the session-id interceptor
     * all see one id per component.
     */
    public final Provider provideSessionIdProvider;
    /**
     * Cached form-id holder, derived from the session id through an intermediate factory, and read
     * by metrica and the form-id interceptor.
     */
    public final Provider provideFormIdHolderProvider;
    public final Provider boltTypeHolderProvider;
    /**
     * Wraps the payment flow given to the constructor; its one consumer in this constructor is
     * metrica.
     */
    public final InstanceFactory paymentFlowProvider;
    public final Provider orderTokenCacheProvider;
    public final Provider qrScanSourceCacheProvider;
    /**
     * Cached metrica built from eleven inputs, so every provider it takes must already be
     * assigned; it is reused by the requests logger, sync config reporter, plus-card funnel, banks
     * middleware, lifecycle observer, check-transaction and check-card-binding use cases, and the
     * performance logger.
     */
    public final Provider metricaProvider;
    /**
     * Wraps the integration region; in this constructor it is passed to the store factory and
     * nowhere else.
     */
    public final InstanceFactory regionProvider;
    /**
     * Cached auth facade implementation; the adapter below delegates to this one cached object, so
     * all auth consumers in the session share it.
     */
    public final Provider authFacadeImplProvider;
    /**
     * Unwrapped adapter over the cached auth facade, combined with the web link module; it is
     * handed to the auth interceptor, network facade, several middlewares, remote config and the
     * card binding use cases.
     */
    public final ConfigConverter_Factory providesIAuthFacade$core_auth_releaseProvider;
    public final Provider userCardsRepositoryImplProvider;
    public final Provider userSbpTokensRepositoryImplProvider;
    public final Provider defaultUserPaymentMethodRepositoryProvider;
    /**
     * Card converter factory with no provider inputs and no caching; the user-cards,
     * add-synced-card and sync-card factories all receive this same factory object.
     */
    public final HashEncoder_Factory cardConverterProvider;
    /**
     * Cached API environment derived from the config repository; almost every network piece
     * depends on it, including base URLs, SSL setup, the environment interceptor, trust settings
     * and environment, passport config and shared preferences.
     */
    public final Provider provideYPayApiEnvironmentProvider;
    /**
     * Backend URL factory built from the context and the environment; it is not cached, and it
     * feeds both base URLs and the tovarisch interceptor.
     */
    public final DefaultStoreConfig_Factory backendUrlProvider;
    public final Provider providePayApiBaseUrl$core_network_releaseProvider;
    public final Provider provideSslContentCreator$core_network_releaseProvider;
    /**
     * Interceptor factory fed by the session id provider; it is placed in both HTTP clients.
     */
    public final RumReporterImpl_Factory sessionIdInterceptorProvider;
    public final RumReporterImpl_Factory formIdInterceptorProvider;
    public final RumReporterImpl_Factory versionInterceptorProvider;
    public final RumReporterImpl_Factory environmentInterceptorProvider;
    public final RumReporterImpl_Factory networkConnectionInterceptorProvider;
    public final RumReporterImpl_Factory tovarischInterceptorProvider;
    /**
     * Cached HTTP client registered under the authorization key YES; it takes every interceptor
     * built above, including the auth and context interceptors.
     */
    public final Provider provideAuthOkHttpClient$core_network_releaseProvider;
    /**
     * Cached HTTP client registered under the authorization key NO; it takes the same SSL creator
     * and interceptors as the auth client except the auth and context interceptors.
     */
    public final Provider provideNoAuthOkHttpClient$core_network_releaseProvider;
    /**
     * Map multibinding from authorization flag to HTTP client provider, shared by the pay, trust
     * and mobile-payment network factories so each can reach both clients.
     */
    public final MapFactory mapOfAuthorizationAndOkHttpClientProvider;
    /**
     * Pay network factory, not cached here, registered under NetworkName.Pay in the networks map.
     */
    public final SyncedCardManager_Factory ypayNetwork$core_network_releaseProvider;
    /**
     * Trust network factory, not cached here, registered under NetworkName.Trust in the networks
     * map.
     */
    public final SyncedCardManager_Factory trustNetwork$core_network_releaseProvider;
    public final Provider provideMobilePaymentApiBaseUrl$core_network_releaseProvider;
    /**
     * Cached mobile-payment network registered under NetworkName.MobPayment; unlike the pay and
     * trust entries it is wrapped in DoubleCheck.
     */
    public final Provider mobilePaymentNetwork$core_network_releaseProvider;
    /**
     * Network facade factory combining coroutine dispatchers, the map of all three networks and
     * the auth facade; both API objects and the card binding API are built on top of it.
     */
    public final YPayNetwork_Factory networkFacadeProvider;
    /**
     * Cached requests logger built on metrica, shared by the pay API, the mobile-payment API and
     * the card binding API.
     */
    public final Provider requestsLogger$core_network_releaseProvider;
    /**
     * Cached pay API; most use-case factories below take this one provider, so they all call
     * through the same API object.
     */
    public final Provider provideYPayApi$core_network_releaseProvider;
    public final AuthFacadeImpl_Factory providesGetUserCardsUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesGetBankLogosUseCase$base_releaseProvider;
    /**
     * Cached user settings repository shared by the settings state-flow use case and the user
     * settings middleware.
     */
    public final Provider userSettingsRepositoryImplProvider;
    public final DefaultStoreConfig_Factory getSettingsStateFlowUseCaseProvider;
    /**
     * Waits on settings through the settings state-flow use case and dispatchers; both the
     * payment-methods and billing-contacts middlewares depend on it.
     */
    public final SlothCoroutineScope_Factory awaitSettingsUseCaseProvider;
    /**
     * Cached middleware that loads user cards, SBP tokens and the default payment method; it is
     * both an entry of the middleware set and an input of the trigger-update middleware.
     */
    public final Provider updateUserPaymentMethodsMiddlewareProvider;
    /**
     * Cached event repository shared by the trigger-update, user details, settings, contacts,
     * cashback-clearing and shared-events middlewares, so they exchange events through one object.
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
    public final Provider plusCardRepositoryImplProvider;
    public final Provider plusCardMetricaFunnelProvider;
    public final Provider bankSdkMiddlewareProvider;
    public final AuthFacadeImpl_Factory providesGetPersonalizationTokenUseCase$base_releaseProvider;
    public final Provider personalizationTokenRepositoryImplProvider;
    public final Provider updatePersonalizationTokenMiddlewareProvider;
    public final Provider availablePaymentsBanksRepositoryProvider;
    public final Provider availablePaymentsBanksMiddlewareProvider;
    /**
     * Set multibinding of the twelve session middlewares handed to the store.
     */
    public final SetFactory setOfMiddlewareProvider;
    /**
     * Cached passport auth middleware, placed in its own one-element set rather than in the main
     * middleware set.
     */
    public final Provider passportAuthMiddlewareProvider;
    /**
     * Cached lifecycle observer built from metrica and the store holder; through that holder it is
     * the path by which the store is reached from this component's fields.
     */
    public final Provider sessionLifecycleObserverProvider;
    public final Provider provideMerchantDataProvider;
    public final QrModel_Factory provideGetOrderByUrlUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory provideSessionBindingUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesStartTrxUseCase$base_releaseProvider;
    public final Provider operationsRepositoryImplProvider;
    public final AuthFacadeImpl_Factory providesCheckTrxUseCase$base_releaseProvider;
    public final Provider transactionIdRepositoryImplProvider;
    public final SlothErrorProcessor_Factory addCardUseCaseProvider;
    /**
     * Cached synced-card manager built on the add-synced-card use case.
     */
    public final Provider syncedCardManagerProvider;
    public final RegRouter_Factory metricaPerfomanceLoggerProvider;
    /**
     * Wraps the session key; InstanceFactory.create rejects null, so a null key fails here even
     * though most wiring has already run.
     */
    public final InstanceFactory sessionKeyProvider;
    public final AuthFacadeImpl_Factory providesCreateContactUseCase$base_releaseProvider;
    public final BoltTypeHolder_Factory providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesDeleteContactUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesUpdateContactUseCase$base_releaseProvider;
    public final Provider selectedPaymentMethodRepositoryImplProvider;
    public final AuthFacadeImpl_Factory providesEncryptCardDataUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesNewCardBindingUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesVerifyCardBindingUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesCheckCardBindingUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesSyncCardUseCase$base_releaseProvider;
    public final Provider provideSharedPreferencesProvider;
    public final Provider cartInfoRepositoryImplProvider;
    public final Provider bindGoogleIdentifierProvider$core_network_releaseProvider;
    public final Provider bindMetricIdentifierProvider$core_network_releaseProvider;
    public final Provider provideDeviceHeaderProvider$core_network_releaseProvider;
    public final AuthFacadeImpl_Factory providesGetCashbackUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providesGetBoltCashbackBatchUseCase$base_releaseProvider;
    public final QrModel_Factory provideGetSplitMerchantDataUseCase$base_releaseProvider;
    public final QrModel_Factory provideGetSplitPlans$base_releaseProvider;
    public final AuthFacadeImpl_Factory providePrepaymentCheckTfaCodeUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory providePrepaymentResendTfaCodeUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory provideSplitCheckTfaCodeUseCase$base_releaseProvider;
    public final AuthFacadeImpl_Factory provideSplitResendTfaCodeUseCase$base_releaseProvider;

    /**
     * Module instances are passed as the first argument to many factories; sessionKey,
     * configRepository, flow and region must be non-null because InstanceFactory.create rejects
     * null, while internalSessionDependencies may be null.
     */
    public DaggerSdkComponent$SessionComponentImpl(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl,
            WebUiModule webUiModule, WebLinkModule webLinkModule, QrReducer qrReducer, QrJsApiModule qrJsApiModule,
            PaymentSessionKey sessionKey, BaseConfigRepositoryImpl configRepository, PaymentFlow flow,
            IntegrationRegion region, InternalSessionDependencies internalSessionDependencies) {
        // Assigned first because nearly every later step reads a provider from the parent
        // component.
        this.sdkComponentImpl = sdkComponentImpl;
        configRepositoryProvider = (InstanceFactory) InstanceFactory.create(configRepository);
        // createNullable is used because these dependencies are optional; the wrapper stays local
        // since only the session id factory needs it.
        InstanceFactory internalSessionDependenciesProvider = InstanceFactory.createNullable(internalSessionDependencies);
        // Wrapping in DoubleCheck makes the session id a single value per component, so
        // interceptors, metrica and the form-id holder cannot disagree about it.
        provideSessionIdProvider = DoubleCheck.provider(new MetricaReporterImpl_Factory(configRepositoryProvider,
                internalSessionDependenciesProvider, 2));
        // Intermediate, uncached step between the session id and the form-id holder; the holder
        // itself is cached on the next line.
        ConfigConverter_Factory formIdHolderInputProvider = new ConfigConverter_Factory(provideSessionIdProvider, 7);
        provideFormIdHolderProvider = DoubleCheck.provider(new SessionModule_Companion_ProvideFormIdHolderFactory(formIdHolderInputProvider,
                0));
        // The holder factories are process-wide singletons, but wrapping each in DoubleCheck
        // caches per component instance, so each session gets its own bolt type holder and caches.
        boltTypeHolderProvider = DoubleCheck.provider(BoltTypeHolder_Factory$InstanceHolder.INSTANCE);
        paymentFlowProvider = (InstanceFactory) InstanceFactory.create(flow);
        orderTokenCacheProvider = DoubleCheck.provider(OrderTokenCache_Factory$InstanceHolder.INSTANCE);
        qrScanSourceCacheProvider = DoubleCheck.provider(QrScanSourceCache_Factory$InstanceHolder.INSTANCE);
        // These casts throw ClassCastException at construction if the parent stores a provider of
        // another type in any of these fields.
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getContextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getMetricaReporterProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getMetricaReporterProvider;
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getRumReporterProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getRumReporterProvider;
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineScopesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
        // Metrica needs all eleven providers in this order of arguments; every one of them is
        // assigned above, which is why the session id, form id, flow and caches are built first.
        metricaProvider = DoubleCheck.provider(new MetricaImpl_Factory(configRepositoryProvider, getContextProvider,
                getMetricaReporterProvider, provideSessionIdProvider, provideFormIdHolderProvider,
                boltTypeHolderProvider, paymentFlowProvider, getRumReporterProvider, getCoroutineScopesProvider,
                orderTokenCacheProvider, qrScanSourceCacheProvider, 0));
        regionProvider = (InstanceFactory) InstanceFactory.create(region);
        // Token storage chain: a cached memory cache feeds a cached token cache, which with the
        // web link module feeds the facade input and then the cached auth facade.
        Provider authTokenMemoryCacheProvider = DoubleCheck.provider(AuthTokenMemoryCache_Factory$InstanceHolder.INSTANCE);
        Provider authTokenCacheProvider = DoubleCheck.provider(new ConfigConverter_Factory(authTokenMemoryCacheProvider, 4));
        ConfigConverter_Factory authFacadeInputProvider = new ConfigConverter_Factory(webLinkModule, authTokenCacheProvider, 3);
        authFacadeImplProvider = DoubleCheck.provider(new AuthFacadeImpl_Factory(authFacadeInputProvider, 0));
        providesIAuthFacade$core_auth_releaseProvider = new ConfigConverter_Factory(webLinkModule, authFacadeImplProvider, 2);
        // Three distinct INSTANCE variants of the same holder class give three separately cached
        // repositories for cards, SBP tokens and the default payment method.
        userCardsRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$3);
        userSbpTokensRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$4);
        defaultUserPaymentMethodRepositoryProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$1);
        cardConverterProvider = new HashEncoder_Factory(28);
        // Cached environment derived from the config repository; built before any URL or network
        // piece because all of them read it.
        provideYPayApiEnvironmentProvider = DoubleCheck.provider(new RumReporterImpl_Factory(configRepositoryProvider,
                27));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForBackendUrlProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        // The parent's context provider is cast to javax.inject.Provider to match the factory's
        // constructor; the URL is rebuilt on each get() of this uncached factory only if the
        // factory itself does so.
        backendUrlProvider = new DefaultStoreConfig_Factory((javax.inject.Provider) contextForBackendUrlProvider,
                provideYPayApiEnvironmentProvider, 6);
        // Cached pay API base URL computed from the environment and the backend URL.
        providePayApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory(webUiModule,
                provideYPayApiEnvironmentProvider, backendUrlProvider));
        // Cached SSL creator shared by both HTTP clients, so they use one instance.
        provideSslContentCreator$core_network_releaseProvider = DoubleCheck.provider(new RumReporterImpl_Factory(webUiModule,
                provideYPayApiEnvironmentProvider, 7));
        // Auth interceptor reads the auth facade adapter; it is kept local because only the auth
        // client takes it.
        RumReporterImpl_Factory authInterceptorProvider = new RumReporterImpl_Factory(providesIAuthFacade$core_auth_releaseProvider,
                10);
        sessionIdInterceptorProvider = new RumReporterImpl_Factory(provideSessionIdProvider, 14);
        formIdInterceptorProvider = new RumReporterImpl_Factory(provideFormIdHolderProvider, 12);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForInterceptorsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        // Version interceptor reads the application context from the parent component.
        versionInterceptorProvider = new RumReporterImpl_Factory(contextForInterceptorsProvider, 16);
        environmentInterceptorProvider = new RumReporterImpl_Factory(provideYPayApiEnvironmentProvider, 11);
        Provider networkConnectionProvider = (Provider) sdkComponentImpl.networkConnection$core_network_releaseProvider;
        // Network connection interceptor reads the parent's network connection provider, cast from
        // its stored field type.
        networkConnectionInterceptorProvider = new RumReporterImpl_Factory(networkConnectionProvider, 13);
        // Context interceptor is built in two uncached steps from the context, and like the auth
        // interceptor it goes into the auth client only.
        RumReporterImpl_Factory contextInterceptorSourceProvider = new RumReporterImpl_Factory(contextForInterceptorsProvider, 5);
        SyncedCardManager_Factory contextInterceptorProvider = new SyncedCardManager_Factory(contextInterceptorSourceProvider, 10);
        // Tovarisch interceptor reads the backend URL, so it follows the same environment as the
        // base URLs.
        tovarischInterceptorProvider = new RumReporterImpl_Factory(backendUrlProvider, 15);
        // The auth client must come after every interceptor it takes; caching means all networks
        // that pick the YES entry share one client.
        provideAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(new SlothSession_Factory(webUiModule,
                provideSslContentCreator$core_network_releaseProvider, authInterceptorProvider, sessionIdInterceptorProvider,
                formIdInterceptorProvider, versionInterceptorProvider, environmentInterceptorProvider,
                networkConnectionInterceptorProvider, contextInterceptorProvider, tovarischInterceptorProvider));
        // The no-auth client shares the SSL creator and interceptor factories with the auth client
        // but omits the auth and context interceptors.
        provideNoAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(new LogoutModel_Factory(webUiModule,
                provideSslContentCreator$core_network_releaseProvider, sessionIdInterceptorProvider,
                formIdInterceptorProvider, versionInterceptorProvider, environmentInterceptorProvider,
                networkConnectionInterceptorProvider, tovarischInterceptorProvider));
        // Insertion-ordered map sized for exactly the two authorization entries.
        LinkedHashMap okHttpClientMap = DBUtilApp.newLinkedHashMapWithExpectedSize(2);
        Provider authOkHttpClientProvider = provideAuthOkHttpClient$core_network_releaseProvider;
        // Guard before inserting into the map; the branch ends in throw null, which raises a
        // NullPointerException, so construction cannot continue with a null client provider.
        if (authOkHttpClientProvider == null) {
            mx$$ExternalSyntheticLambda0.m$1("provider");
            throw null;
        }
        // YES maps to the auth client and NO to the no-auth client; network factories see both
        // through the map.
        okHttpClientMap.put(OkHttpClientKey$Authorization.YES, authOkHttpClientProvider);
        Provider noAuthOkHttpClientProvider = provideNoAuthOkHttpClient$core_network_releaseProvider;
        if (noAuthOkHttpClientProvider == null) {
            mx$$ExternalSyntheticLambda0.m$1("provider");
            throw null;
        }
        okHttpClientMap.put(OkHttpClientKey$Authorization.NO, noAuthOkHttpClientProvider);
        // Turns the two-entry map into a map multibinding provider used by all three network
        // factories.
        mapOfAuthorizationAndOkHttpClientProvider = DaggerCollectionFactories.mapFactory(okHttpClientMap);
        Provider serializerForPayNetworkProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
        // Pay network combines its base URL, the client map and the parent's serializer, then is
        // wrapped with the web UI module on the next line.
        YPayNetwork_Factory yPayNetworkFactory = new YPayNetwork_Factory(providePayApiBaseUrl$core_network_releaseProvider,
                mapOfAuthorizationAndOkHttpClientProvider, serializerForPayNetworkProvider, 0);
        ypayNetwork$core_network_releaseProvider = new SyncedCardManager_Factory(webUiModule, yPayNetworkFactory, 9);
        // Cached trust network settings derived from the environment; they take the place of a
        // base URL in the trust network factory.
        Provider trustNetworkSettingsProvider = DoubleCheck.provider(new RumReporterImpl_Factory(webUiModule, provideYPayApiEnvironmentProvider,
                8));
        Provider serializerForTrustNetworkProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
        // Trust network receives the same client map and serializer as the pay network.
        SlothUiController_Factory trustNetworkFactory = new SlothUiController_Factory(trustNetworkSettingsProvider,
                (javax.inject.Provider) mapOfAuthorizationAndOkHttpClientProvider,
                (javax.inject.Provider) serializerForTrustNetworkProvider, 24);
        trustNetwork$core_network_releaseProvider = new SyncedCardManager_Factory(webUiModule, trustNetworkFactory, 8);
        // Cached mobile-payment base URL, computed from the same environment and backend URL as
        // the pay base URL.
        provideMobilePaymentApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(new NetworkDrawableLoader_Factory(webUiModule,
                provideYPayApiEnvironmentProvider, backendUrlProvider, 20));
        Provider serializerForMobilePaymentNetworkProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
        SlothUiController_Factory mobilePaymentNetworkFactory = new SlothUiController_Factory(provideMobilePaymentApiBaseUrl$core_network_releaseProvider,
                (javax.inject.Provider) mapOfAuthorizationAndOkHttpClientProvider,
                (javax.inject.Provider) serializerForMobilePaymentNetworkProvider, 23);
        // Mobile-payment network is cached, so its single instance is what the networks map hands
        // out under MobPayment.
        mobilePaymentNetwork$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webUiModule,
                mobilePaymentNetworkFactory, 2));
        // Builder sized for three entries; each NetworkName key gets one network provider, and a
        // repeated key would not fit this three-key layout.
        MapFactory.Builder networksBuilder = MapFactory.builder(3);
        networksBuilder.put(NetworkName.Pay,
                ypayNetwork$core_network_releaseProvider);
        networksBuilder.put(NetworkName.Trust,
                trustNetwork$core_network_releaseProvider);
        networksBuilder.put(NetworkName.MobPayment,
                mobilePaymentNetwork$core_network_releaseProvider);
        MapFactory mapOfNetworksProvider = networksBuilder.build();
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Network facade reads the parent's dispatchers, the three-network map and the auth facade
        // adapter.
        networkFacadeProvider = new YPayNetwork_Factory(getCoroutineDispatchersProvider, mapOfNetworksProvider,
                providesIAuthFacade$core_auth_releaseProvider, 1);
        RumReporterImpl_Factory metricaRequestsLoggerProvider = new RumReporterImpl_Factory(metricaProvider, 17);
        // Requests logger is built on metrica and cached, so every API logs through one logger.
        requestsLogger$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webUiModule,
                metricaRequestsLoggerProvider, 7));
        Provider pollingOptionsProvider = (Provider) sdkComponentImpl.providePollingOptions$core_network_releaseProvider;
        Provider serializerForYPayApiProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
        // Pay API combines the network facade, logger, polling options and serializer; it is
        // cached on the next line and reused by most use cases.
        YPayApiImpl_Factory yPayApiFactory = new YPayApiImpl_Factory((javax.inject.Provider) networkFacadeProvider,
                requestsLogger$core_network_releaseProvider, (javax.inject.Provider) pollingOptionsProvider,
                (javax.inject.Provider) serializerForYPayApiProvider, 0);
        provideYPayApi$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webUiModule,
                yPayApiFactory, 6));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForCardsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // User cards use case combines dispatchers, the card converter and the pay API, then is
        // adapted by the following factory.
        SlothUiController_Factory getUserCardsFactory = new SlothUiController_Factory((javax.inject.Provider) dispatchersForCardsProvider,
                (javax.inject.Provider) cardConverterProvider, provideYPayApi$core_network_releaseProvider, 22);
        providesGetUserCardsUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getUserCardsFactory, 19);
        // Bank logos use case uses the same dispatchers and pay API; its adapter is shared by the
        // payment-methods and banks middlewares.
        DefaultStoreConfig_Factory getBankLogosFactory = new DefaultStoreConfig_Factory((javax.inject.Provider) dispatchersForCardsProvider,
                provideYPayApi$core_network_releaseProvider, 5);
        providesGetBankLogosUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getBankLogosFactory, 12);
        // Cached settings repository read by the state-flow use case and the user settings
        // middleware.
        userSettingsRepositoryImplProvider = DoubleCheck.provider(UserSettingsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForSettingsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        getSettingsStateFlowUseCaseProvider = new DefaultStoreConfig_Factory((javax.inject.Provider) dispatchersForSettingsProvider,
                userSettingsRepositoryImplProvider, 1);
        // Await-settings builds on the settings state flow and the same dispatchers object read
        // just above.
        awaitSettingsUseCaseProvider = new SlothCoroutineScope_Factory((Object) getSettingsStateFlowUseCaseProvider,
                (javax.inject.Provider) dispatchersForSettingsProvider, 18);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider scopesForPaymentMethodsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
        // Payment-methods middleware takes nine inputs; the three repositories, both use cases and
        // await-settings must all be assigned before this line.
        updateUserPaymentMethodsMiddlewareProvider = DoubleCheck.provider(new SlothSession_Factory((Provider) scopesForPaymentMethodsProvider,
                (javax.inject.Provider) providesIAuthFacade$core_auth_releaseProvider,
                (javax.inject.Provider) userCardsRepositoryImplProvider,
                (javax.inject.Provider) userSbpTokensRepositoryImplProvider,
                (javax.inject.Provider) defaultUserPaymentMethodRepositoryProvider,
                (javax.inject.Provider) providesGetUserCardsUseCase$base_releaseProvider,
                (Factory) providesGetBankLogosUseCase$base_releaseProvider, (Factory) awaitSettingsUseCaseProvider,
                (javax.inject.Provider) configRepositoryProvider, 5));
        // Cached event repository; it must exist before the middlewares that publish to or read
        // from it.
        middlewareEventRepositoryProvider = DoubleCheck.provider(MiddlewareEventRepository_Factory$InstanceHolder.INSTANCE);
        // Trigger-update middleware wraps the payment-methods middleware together with the event
        // repository.
        triggerUpdateMiddlewareProvider = DoubleCheck.provider(new DefaultStoreConfig_Factory((javax.inject.Provider) updateUserPaymentMethodsMiddlewareProvider,
                middlewareEventRepositoryProvider, 4));
        userDetailsRepositoryImplProvider = DoubleCheck.provider(UserDetailsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForUserDetailsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForUserDetailsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Drawable loader from context and dispatchers, used by the user details use case together
        // with the pay API.
        NetworkDrawableLoader_Factory networkDrawableLoaderFactory = new NetworkDrawableLoader_Factory(contextForUserDetailsProvider,
                dispatchersForUserDetailsProvider, 0);
        SlothUi_Factory getUserDetailsFactory = new SlothUi_Factory(dispatchersForUserDetailsProvider,
                provideYPayApi$core_network_releaseProvider, networkDrawableLoaderFactory, 26);
        // Adapter for the user details use case, reused later by the verify-card-binding factory.
        providesGetUserDetailsUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getUserDetailsFactory, 20);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider getMetricaUidProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getMetricaUidProvider;
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider rumReporterForUserDetailsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getRumReporterProvider;
        // User details middleware links the details repository, use case, metrica uid, event
        // repository and RUM reporter.
        userDetailsMiddlewareProvider = DoubleCheck.provider(new AddSyncedCardUseCase_Factory(userDetailsRepositoryImplProvider,
                providesGetUserDetailsUseCase$base_releaseProvider, getMetricaUidProvider,
                middlewareEventRepositoryProvider, rumReporterForUserDetailsProvider));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForUserSettingsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Settings fetch goes through the pay API and is adapted before reaching the user settings
        // middleware.
        NetworkDrawableLoader_Factory getSettingsApiFactory = new NetworkDrawableLoader_Factory(dispatchersForUserSettingsProvider,
                provideYPayApi$core_network_releaseProvider, 16);
        AuthFacadeImpl_Factory getSettingsUseCaseProvider = new AuthFacadeImpl_Factory(getSettingsApiFactory, 21);
        // User settings middleware joins the settings repository, the fetch use case and the event
        // repository.
        userSettingsMiddlewareProvider = DoubleCheck.provider(new SlothUi_Factory(userSettingsRepositoryImplProvider,
                getSettingsUseCaseProvider, middlewareEventRepositoryProvider, 23));
        // Cached contacts repository shared by the contacts loader, contacts middleware and
        // contacts state flow.
        contactsRepositoryImplProvider = DoubleCheck.provider(ContactsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForContactsProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        NetworkDrawableLoader_Factory getContactsApiFactory = new NetworkDrawableLoader_Factory(dispatchersForContactsProvider,
                provideYPayApi$core_network_releaseProvider, 4);
        AuthFacadeImpl_Factory getContactsUseCaseProvider = new AuthFacadeImpl_Factory(getContactsApiFactory, 16);
        // Contacts loader reads contacts through the pay API and writes them into the shared
        // repository.
        SlothUi_Factory contactsLoaderProvider = new SlothUi_Factory(dispatchersForContactsProvider,
                contactsRepositoryImplProvider, getContactsUseCaseProvider, 19);
        // Contacts middleware drives the loader and listens on the event repository.
        userContactsMiddlewareProvider = DoubleCheck.provider(new SlothUi_Factory(contactsRepositoryImplProvider,
                contactsLoaderProvider, middlewareEventRepositoryProvider, 22));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForContactsFlowProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Contacts state flow reads the same contacts repository that the middleware fills.
        getContactsStateFlowUseCaseProvider = new AccountTracker_Factory(dispatchersForContactsFlowProvider,
                contactsRepositoryImplProvider, 23);
        requiredFieldsRepositoryImplProvider = DoubleCheck.provider(RequiredFieldsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForValidationProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Required-fields flow reads the cached required-fields repository on the parent's
        // dispatchers.
        getRequiredFieldsFlowUseCaseProvider = new GetRequiredFieldsFlowUseCase_Factory((javax.inject.Provider) dispatchersForValidationProvider,
                requiredFieldsRepositoryImplProvider);
        validatePhoneUseCaseProvider = new RegRouter_Factory(dispatchersForValidationProvider, 24);
        validateEmailUseCaseProvider = new RegRouter_Factory(dispatchersForValidationProvider, 23);
        // Contact validation combines the phone and email validators, both built on the same
        // dispatchers object.
        validateContactUseCaseProvider = new SlothUi_Factory(dispatchersForValidationProvider,
                validatePhoneUseCaseProvider, validateEmailUseCaseProvider, 20);
        // INSTANCE$1 of the contacts holder class gives a billing contacts repository separate
        // from the user contacts repository.
        billingContactsRepositoryImplProvider = DoubleCheck.provider(ContactsRepositoryImpl_Factory$InstanceHolder.INSTANCE$1);
        // Cached sync-config reporter built on metrica and used by remote config.
        provideSyncConfigReporterProvider = DoubleCheck.provider(new RumReporterImpl_Factory(metricaProvider, 26));
        Provider serializerForMobilePaymentApiProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
        // Mobile-payment API is built on the network facade and requests logger, not on the pay
        // API, and is cached on the next line.
        BleGattConnectionsManager_Factory mobilePaymentApiFactory = new BleGattConnectionsManager_Factory(networkFacadeProvider,
                requestsLogger$core_network_releaseProvider, serializerForMobilePaymentApiProvider, 1);
        provideMobilePaymentApi$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webUiModule,
                mobilePaymentApiFactory, 4));
        // Cached trust environment derived from the API environment; remote config, card
        // encryption and the card binding use cases read it.
        provideTrustEnvironment$core_network_releaseProvider = DoubleCheck.provider(new RumReporterImpl_Factory(webUiModule,
                provideYPayApiEnvironmentProvider, 9));
        // Cached remote config source derived from the config repository.
        Provider remoteConfigSourceProvider = DoubleCheck.provider(new RumReporterImpl_Factory(configRepositoryProvider, 25));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForRemoteConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        // Remote config combines context, sync reporter, mobile-payment API, trust environment,
        // the config source and the auth facade.
        GetUserInfoRequest_Factory remoteConfigFactory = new GetUserInfoRequest_Factory((javax.inject.Provider) contextForRemoteConfigProvider,
                (javax.inject.Provider) provideSyncConfigReporterProvider,
                (javax.inject.Provider) provideMobilePaymentApi$core_network_releaseProvider,
                (javax.inject.Provider) provideTrustEnvironment$core_network_releaseProvider, remoteConfigSourceProvider,
                (javax.inject.Provider) providesIAuthFacade$core_auth_releaseProvider, 9);
        // The only use of the QR reducer module in this constructor; the resulting remote config
        // is cached and read by the billing contacts middleware.
        provideRemoteConfig$impl_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(qrReducer,
                remoteConfigFactory, 11));
        // Billing contacts middleware needs contacts, required fields, settings, validation, the
        // billing repository and remote config, so it is built after all of them.
        updateBillingContactsMiddlewareProvider = DoubleCheck.provider(new GetUserInfoRequest_Factory((javax.inject.Provider) getContactsStateFlowUseCaseProvider,
                (javax.inject.Provider) getRequiredFieldsFlowUseCaseProvider,
                (javax.inject.Provider) awaitSettingsUseCaseProvider,
                (javax.inject.Provider) validateContactUseCaseProvider,
                (javax.inject.Provider) billingContactsRepositoryImplProvider, provideRemoteConfig$impl_releaseProvider,
                8));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForSettingsUpdateProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Settings update goes through the pay API, and its adapter feeds the update-settings
        // middleware with the settings state flow.
        NetworkDrawableLoader_Factory updateSettingsApiFactory = new NetworkDrawableLoader_Factory(dispatchersForSettingsUpdateProvider,
                provideYPayApi$core_network_releaseProvider, 18);
        AuthFacadeImpl_Factory updateSettingsUseCaseProvider = new AuthFacadeImpl_Factory(updateSettingsApiFactory, 26);
        updateSettingsMiddlewareProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory(getSettingsStateFlowUseCaseProvider,
                updateSettingsUseCaseProvider, 19));
        cashbackBatchRepositoryImplProvider = DoubleCheck.provider(CashbackBatchRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        // Cashback-clearing middleware ties the cached cashback batch repository to the event
        // repository.
        clearCashbackCacheMiddlewareProvider = DoubleCheck.provider(new DefaultStoreConfig_Factory(cashbackBatchRepositoryImplProvider,
                (javax.inject.Provider) middlewareEventRepositoryProvider, 3));
        middlewaresUpdateRepositoryProvider = DoubleCheck.provider(MiddlewaresUpdateRepository_Factory$InstanceHolder.INSTANCE);
        // Shared-events middleware combines the middleware update repository, the auth facade and
        // the event repository.
        sharedEventsMiddlewareProvider = DoubleCheck.provider(new SlothUiController_Factory(middlewaresUpdateRepositoryProvider,
                (javax.inject.Provider) providesIAuthFacade$core_auth_releaseProvider,
                (javax.inject.Provider) middlewareEventRepositoryProvider, 21));
        plusCardRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        // Cached plus-card funnel built on metrica for the bank SDK middleware.
        plusCardMetricaFunnelProvider = DoubleCheck.provider(new RumReporterImpl_Factory(metricaProvider, 29));
        // The parent stores the bank SDK adapter as an InstanceFactory; the cast fails at
        // construction if it holds any other type.
        InstanceFactory bankSdkAdapterProvider = (InstanceFactory) sdkComponentImpl.bankSdkAdapterProvider;
        // Bank SDK middleware joins the adapter, the plus-card repository and the funnel.
        bankSdkMiddlewareProvider = DoubleCheck.provider(new SlothUiController_Factory((javax.inject.Provider) bankSdkAdapterProvider,
                (javax.inject.Provider) plusCardRepositoryImplProvider, plusCardMetricaFunnelProvider, 25));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForPersonalizationProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Personalization token fetch goes through the pay API and is adapted before reaching its
        // middleware.
        NetworkDrawableLoader_Factory personalizationTokenApiFactory = new NetworkDrawableLoader_Factory(dispatchersForPersonalizationProvider,
                provideYPayApi$core_network_releaseProvider, 17);
        providesGetPersonalizationTokenUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(personalizationTokenApiFactory, 17);
        // INSTANCE$1 of the user details holder class gives a personalization token repository
        // separate from the user details repository.
        personalizationTokenRepositoryImplProvider = DoubleCheck.provider(UserDetailsRepositoryImpl_Factory$InstanceHolder.INSTANCE$1);
        // Personalization middleware combines the auth facade, token use case, token repository
        // and config repository.
        updatePersonalizationTokenMiddlewareProvider = DoubleCheck.provider(new YPayApiImpl_Factory((javax.inject.Provider) providesIAuthFacade$core_auth_releaseProvider,
                (javax.inject.Provider) providesGetPersonalizationTokenUseCase$base_releaseProvider,
                personalizationTokenRepositoryImplProvider, (javax.inject.Provider) configRepositoryProvider, 20));
        availablePaymentsBanksRepositoryProvider = DoubleCheck.provider(AvailablePaymentsBanksRepository_Factory.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForBanksProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Available banks are fetched through the pay API and adapted on the next line.
        AccountTracker_Factory availableBanksApiFactory = new AccountTracker_Factory(dispatchersForBanksProvider,
                provideYPayApi$core_network_releaseProvider, 29);
        QrModel_Factory getAvailableBanksUseCaseProvider = new QrModel_Factory(availableBanksApiFactory, 26);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider scopesForBanksProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
        // Banks middleware uses coroutine scopes, its repository, the banks and logos use cases,
        // the auth facade and metrica.
        availablePaymentsBanksMiddlewareProvider = DoubleCheck.provider(new AvailablePaymentsBanksMiddleware_Factory((javax.inject.Provider) scopesForBanksProvider,
                availablePaymentsBanksRepositoryProvider, (Factory) getAvailableBanksUseCaseProvider,
                (Factory) providesGetBankLogosUseCase$base_releaseProvider,
                (Factory) providesIAuthFacade$core_auth_releaseProvider, (javax.inject.Provider) metricaProvider));
        // Capacity twelve matches the twelve individual middleware providers added below, and
        // there are no collection contributors.
        List middlewareProviders = new ArrayList<>(12);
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
        middlewareProviders.add(bankSdkMiddlewareProvider);
        middlewareProviders.add(updatePersonalizationTokenMiddlewareProvider);
        middlewareProviders.add(availablePaymentsBanksMiddlewareProvider);
        // Combines the individual providers and the empty collection list into the middleware set
        // given to the store.
        setOfMiddlewareProvider = DaggerCollectionFactories.setFactory(middlewareProviders, middlewareCollectionProviders);
        // The only use of the QR JS API module in this constructor: passport config derived from
        // it and the environment.
        RumReporterImpl_Factory passportConfigProvider = new RumReporterImpl_Factory(qrJsApiModule, provideYPayApiEnvironmentProvider, 23);
        InstanceFactory passportAuthFacadeProvider = (InstanceFactory) sdkComponentImpl.passportAuthFacadeProvider;
        // Passport auth middleware joins the parent's passport facade, the session auth facade and
        // the passport config.
        passportAuthMiddlewareProvider = DoubleCheck.provider(new SlothUi_Factory(passportAuthFacadeProvider,
                providesIAuthFacade$core_auth_releaseProvider, passportConfigProvider, 27));
        List passportMiddlewareProviders = new ArrayList<>(1);
        List passportMiddlewareCollectionProviders = Collections.EMPTY_LIST;
        passportMiddlewareProviders.add(passportAuthMiddlewareProvider);
        // One-element set kept apart from the main middleware set, so the store receives the two
        // groups separately.
        SetFactory setOfPassportMiddlewareProvider = DaggerCollectionFactories.setFactory(passportMiddlewareProviders, passportMiddlewareCollectionProviders);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider scopesForStoreProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineScopesProvider;
        // Cached store built from coroutine scopes, the region and both middleware sets, so every
        // middleware must be wired before this line.
        Provider storeProvider = DoubleCheck.provider(new GetConfigRequest_Factory((javax.inject.Provider) scopesForStoreProvider,
                (javax.inject.Provider) regionProvider, (javax.inject.Provider) setOfMiddlewareProvider,
                (Provider) setOfPassportMiddlewareProvider, 28));
        // Cached store holder over the cached store; the lifecycle observer reaches the store
        // through it.
        Provider storeHolderProvider = DoubleCheck.provider(new ConfigConverter_Factory(storeProvider, 12));
        sessionLifecycleObserverProvider = DoubleCheck.provider(new DefaultStoreConfig_Factory((javax.inject.Provider) metricaProvider,
                storeHolderProvider, 2));
        // The resulting provider is not kept.
        DoubleCheck.provider(new NetworkDrawableLoader_Factory(configRepositoryProvider, provideSessionIdProvider, 22));
        // Cached merchant data derived from the config repository.
        provideMerchantDataProvider = DoubleCheck.provider(new RumReporterImpl_Factory(configRepositoryProvider, 24));
        // Converter chain built innermost first, each factory wrapping the previous one; the
        // outermost is handed to the order-by-URL use case.
        HashEncoder_Factory baseConverterFactory = new HashEncoder_Factory(27);
        QrModel_Factory nestedConverterFactory = new QrModel_Factory(baseConverterFactory, 25);
        QrModel_Factory outerConverterFactory = new QrModel_Factory(nestedConverterFactory, 24);
        QrModel_Factory orderConverterFactory = new QrModel_Factory(outerConverterFactory, 23);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForOrderProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        Provider yPayApiForOrderProvider = provideYPayApi$core_network_releaseProvider;
        // Order-by-URL use case combines dispatchers, the pay API and the converter chain.
        SlothUi_Factory getOrderByUrlFactory = new SlothUi_Factory(dispatchersForOrderProvider, yPayApiForOrderProvider, orderConverterFactory, 25);
        provideGetOrderByUrlUseCase$base_releaseProvider = new QrModel_Factory(getOrderByUrlFactory, 27);
        // Session binding and start-transaction use cases share the dispatchers and pay API read
        // above.
        NetworkDrawableLoader_Factory sessionBindingFactory = new NetworkDrawableLoader_Factory(dispatchersForOrderProvider,
                yPayApiForOrderProvider, 9);
        provideSessionBindingUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(sessionBindingFactory, 3);
        NetworkDrawableLoader_Factory startTrxFactory = new NetworkDrawableLoader_Factory(dispatchersForOrderProvider,
                yPayApiForOrderProvider, 15);
        providesStartTrxUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(startTrxFactory, 23);
        operationsRepositoryImplProvider = DoubleCheck.provider(OperationsRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForCheckTrxProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Check-transaction combines dispatchers, the pay API, metrica and the cached operations
        // repository.
        YPayApiImpl_Factory checkTrxFactory = new YPayApiImpl_Factory((javax.inject.Provider) dispatchersForCheckTrxProvider,
                (javax.inject.Provider) provideYPayApi$core_network_releaseProvider,
                (javax.inject.Provider) metricaProvider, operationsRepositoryImplProvider, 18);
        providesCheckTrxUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(checkTrxFactory, 7);
        transactionIdRepositoryImplProvider = DoubleCheck.provider(TransactionIdRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForAddCardProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Add-card writes into the cached cards and default payment method repositories created
        // near the top.
        addCardUseCaseProvider = new SlothErrorProcessor_Factory(dispatchersForAddCardProvider,
                userCardsRepositoryImplProvider, defaultUserPaymentMethodRepositoryProvider, 27);
        // Add-synced-card wraps add-card with the pay API, the card converter and the config
        // repository, and feeds the synced-card manager.
        AddSyncedCardUseCase_Factory addSyncedCardUseCaseFactory = new AddSyncedCardUseCase_Factory(dispatchersForAddCardProvider,
                addCardUseCaseProvider, provideYPayApi$core_network_releaseProvider, cardConverterProvider,
                configRepositoryProvider);
        syncedCardManagerProvider = DoubleCheck.provider(new SyncedCardManager_Factory(addSyncedCardUseCaseFactory, 0));
        // Performance logger built on metrica and left uncached.
        metricaPerfomanceLoggerProvider = new RegRouter_Factory(metricaProvider, 26);
        sessionKeyProvider = (InstanceFactory) InstanceFactory.create(sessionKey);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForContactChangesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        Provider yPayApiForContactsProvider = provideYPayApi$core_network_releaseProvider;
        // Create, delete and update contact use cases each pair the same dispatchers object with
        // the pay API.
        NetworkDrawableLoader_Factory createContactFactory = new NetworkDrawableLoader_Factory(dispatchersForContactChangesProvider,
                yPayApiForContactsProvider, 2);
        providesCreateContactUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(createContactFactory, 9);
        // Contact change error mapper needs no provider inputs.
        providesMapRemoteContactChangesErrorUseCase$base_releaseProvider = new BoltTypeHolder_Factory(2);
        NetworkDrawableLoader_Factory deleteContactFactory = new NetworkDrawableLoader_Factory(dispatchersForContactChangesProvider,
                yPayApiForContactsProvider, 3);
        providesDeleteContactUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(deleteContactFactory, 10);
        NetworkDrawableLoader_Factory updateContactFactory = new NetworkDrawableLoader_Factory(dispatchersForContactChangesProvider,
                yPayApiForContactsProvider, 5);
        providesUpdateContactUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(updateContactFactory, 25);
        // INSTANCE$2 of the same holder class gives a selected payment method repository separate
        // from the cards, SBP tokens and default method repositories.
        selectedPaymentMethodRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory$InstanceHolder.INSTANCE$2);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForEncryptionProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForEncryptionProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        // Card data encryption combines the context, trust environment and dispatchers.
        SlothErrorProcessor_Factory encryptCardDataFactory = new SlothErrorProcessor_Factory(contextForEncryptionProvider,
                provideTrustEnvironment$core_network_releaseProvider, dispatchersForEncryptionProvider, 29);
        providesEncryptCardDataUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(encryptCardDataFactory, 11);
        Provider serializerForBindingApiProvider = (Provider) sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider;
        Provider pollingOptionsForBindingProvider = (Provider) sdkComponentImpl.providePollingOptions$core_network_releaseProvider;
        // Card binding API is separate from the pay API: built on the network facade, logger,
        // serializer and polling options, then cached.
        UrlRestorer_Factory cardBindingApiFactory = new UrlRestorer_Factory(networkFacadeProvider,
                requestsLogger$core_network_releaseProvider, serializerForBindingApiProvider, pollingOptionsForBindingProvider, 20);
        Provider cardBindingApiProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webUiModule, cardBindingApiFactory, 5));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForCardBindingProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        ConfigConverter_Factory authFacadeForBindingProvider;
        Provider trustEnvironmentForBindingProvider;
        // The assignments inside the argument list copy the auth facade and trust environment into
        // locals that the verify, check and sync factories reuse.
        YPayApiImpl_Factory newCardBindingFactory = new YPayApiImpl_Factory((javax.inject.Provider) dispatchersForCardBindingProvider,
                cardBindingApiProvider,
                (javax.inject.Provider) (authFacadeForBindingProvider = providesIAuthFacade$core_auth_releaseProvider),
                (javax.inject.Provider) (trustEnvironmentForBindingProvider = provideTrustEnvironment$core_network_releaseProvider), 17);
        providesNewCardBindingUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(newCardBindingFactory, 22);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForVerifyProvider;
        // Verify-card-binding goes through the mobile-payment API rather than the card binding API
        // and also reads the user details use case.
        DomikRouter_Factory verifyCardBindingFactory = new DomikRouter_Factory(dispatchersForVerifyProvider = dispatchersForCardBindingProvider,
                provideMobilePaymentApi$core_network_releaseProvider, authFacadeForBindingProvider,
                providesGetUserDetailsUseCase$base_releaseProvider, trustEnvironmentForBindingProvider, 4);
        providesVerifyCardBindingUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(verifyCardBindingFactory, 28);
        // Check-card-binding uses the card binding API, auth facade, trust environment and
        // metrica; its factory class comes from another package despite sharing a simple name with
        // the metrica factory above.
        com.yandex.pay.token.data.metrica.MetricaImpl_Factory checkCardBindingFactory = new com.yandex.pay.token.data.metrica.MetricaImpl_Factory((javax.inject.Provider) dispatchersForCardBindingProvider,
                cardBindingApiProvider, (javax.inject.Provider) authFacadeForBindingProvider,
                (javax.inject.Provider) trustEnvironmentForBindingProvider,
                (javax.inject.Provider) metricaProvider, 17);
        providesCheckCardBindingUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(checkCardBindingFactory, 6);
        // dispatchersForVerifyProvider is the same object as the card binding dispatchers, so
        // sync-card runs on those dispatchers with the pay API, converter and config repository.
        UrlRestorer_Factory syncCardFactory = new UrlRestorer_Factory(dispatchersForVerifyProvider, provideYPayApi$core_network_releaseProvider,
                cardConverterProvider, configRepositoryProvider, 19);
        providesSyncCardUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(syncCardFactory, 24);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForPreferencesProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        // Cached shared preferences derived from the context and the environment.
        provideSharedPreferencesProvider = DoubleCheck.provider(new NetworkDrawableLoader_Factory(contextForPreferencesProvider,
                provideYPayApiEnvironmentProvider, 23));
        cartInfoRepositoryImplProvider = DoubleCheck.provider(CartInfoRepositoryImpl_Factory$InstanceHolder.INSTANCE);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForGoogleIdProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        RumReporterImpl_Factory googleIdentifierFactory = new RumReporterImpl_Factory(contextForGoogleIdProvider, 3);
        // The Google and metric identifier providers are each cached, then combined into one set
        // for the device header.
        bindGoogleIdentifierProvider$core_network_releaseProvider = DoubleCheck.provider(new AuthFacadeImpl_Factory(webUiModule,
                googleIdentifierFactory));
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextForMetricIdProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getContextProvider;
        RumReporterImpl_Factory metricIdentifierFactory = new RumReporterImpl_Factory(contextForMetricIdProvider, 4);
        bindMetricIdentifierProvider$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webUiModule,
                metricIdentifierFactory, 1));
        List deviceIdentifierProviders = new ArrayList<>(2);
        List deviceIdentifierCollectionProviders = Collections.EMPTY_LIST;
        deviceIdentifierProviders.add(bindGoogleIdentifierProvider$core_network_releaseProvider);
        deviceIdentifierProviders.add(bindMetricIdentifierProvider$core_network_releaseProvider);
        SetFactory setOfDeviceIdentifierProvider = DaggerCollectionFactories.setFactory(deviceIdentifierProviders, deviceIdentifierCollectionProviders);
        // Device header reads the set of device identifiers and is cached after wrapping with the
        // web UI module.
        DeeplinkHandler_Factory deviceHeaderFactory = new DeeplinkHandler_Factory(setOfDeviceIdentifierProvider, 1);
        provideDeviceHeaderProvider$core_network_releaseProvider = DoubleCheck.provider(new SyncedCardManager_Factory(webUiModule,
                deviceHeaderFactory, 3));
        BoltTypeHolder_Factory cashbackMapperFactory = new BoltTypeHolder_Factory(1);
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersForPaymentExtrasProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
        Provider yPayApiForPaymentExtrasProvider = provideYPayApi$core_network_releaseProvider;
        // Cashback use case combines dispatchers, the pay API and a mapper with no provider
        // inputs.
        BackendGetBoltCashbackUseCase_Factory backendGetBoltCashbackUseCaseFactory = new BackendGetBoltCashbackUseCase_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, cashbackMapperFactory, 0);
        providesGetCashbackUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(backendGetBoltCashbackUseCaseFactory, 15);
        HashEncoder_Factory cashbackBatchMapperFactory = new HashEncoder_Factory(29);
        // Cashback batch use case shares the dispatchers and pay API with the cashback use case
        // but uses its own mapper.
        SlothUi_Factory getBoltCashbackBatchFactory = new SlothUi_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, cashbackBatchMapperFactory, 24);
        providesGetBoltCashbackBatchUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(getBoltCashbackBatchFactory, 13);
        // Split merchant data and split plans both go through the pay API with the shared
        // dispatchers.
        NetworkDrawableLoader_Factory getSplitMerchantDataFactory = new NetworkDrawableLoader_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, 6);
        provideGetSplitMerchantDataUseCase$base_releaseProvider = new QrModel_Factory(getSplitMerchantDataFactory, 28);
        NetworkDrawableLoader_Factory getSplitPlansFactory = new NetworkDrawableLoader_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, 10);
        provideGetSplitPlans$base_releaseProvider = new QrModel_Factory(getSplitPlansFactory, 29);
        // The four TFA code use cases (prepayment and split, check and resend) each build a loader
        // factory over the pay API and then an adapter.
        NetworkDrawableLoader_Factory prepaymentCheckTfaCodeFactory = new NetworkDrawableLoader_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, 11);
        providePrepaymentCheckTfaCodeUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(prepaymentCheckTfaCodeFactory, 1);
        NetworkDrawableLoader_Factory prepaymentResendTfaCodeFactory = new NetworkDrawableLoader_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, 12);
        providePrepaymentResendTfaCodeUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(prepaymentResendTfaCodeFactory, 2);
        NetworkDrawableLoader_Factory splitCheckTfaCodeFactory = new NetworkDrawableLoader_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, 13);
        provideSplitCheckTfaCodeUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(splitCheckTfaCodeFactory, 4);
        NetworkDrawableLoader_Factory splitResendTfaCodeFactory = new NetworkDrawableLoader_Factory(dispatchersForPaymentExtrasProvider,
                yPayApiForPaymentExtrasProvider, 14);
        provideSplitResendTfaCodeUseCase$base_releaseProvider = new AuthFacadeImpl_Factory(splitResendTfaCodeFactory, 5);
    }
}
