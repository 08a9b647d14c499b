/*
 * Wires the SDK's dependency graph in one constructor: it takes module objects, an
 * IotSdkDependencies instance and an Android Context, and turns them into a chain of Dagger
 * providers held in public final fields. Each provider is built from providers assigned on earlier
 * lines, so the order of statements follows the order of dependencies. Most providers are wrapped
 * in DoubleCheck, so the object behind them is created on the first get() and then reused by every
 * dependent. A few shared roots (dispatchers, coroutine scope, event reporter, actor and compound
 * logger) feed many providers named as stores, the consumers and flows derived from them, and a
 * compound store that gathers them. The constructor never calls get(), so nothing behind a
 * DoubleCheck is built until a caller asks for it.
 */
package com.yandex.iot.sdk.di;

import android.content.Context;

import com.yandex.clid.ClidIntentReporter;
import com.yandex.divpro.core.CacheCleaner_Factory;
import com.yandex.divpro.core.RTMReporter_Factory;
import com.yandex.divpro.core.ScreenController_Factory;
import com.yandex.divpro.core.ScreenViewController_Factory;
import com.yandex.divpro.di.ViewModule;
import com.yandex.divpro.divkit.DivParser_Factory;
import com.yandex.divpro.divkit.DivProActionHandler_Factory;
import com.yandex.images.EmptyImageCache;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.iot.assets.StringAssetReader_Factory;
import com.yandex.iot.authorization.services.ui.LegalInfoBackPressHandler_Factory$InstanceHolder;
import com.yandex.iot.common.app.AppSessionIdHolder_Factory$InstanceHolder;
import com.yandex.iot.connectivity.domain.CaptivePortalHttpClientImpl_Factory;
import com.yandex.iot.connectivity.state.ConnectivityReducer_Factory$InstanceHolder;
import com.yandex.iot.gdpr.data.GdprDataManager_Factory;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage_Factory$InstanceHolder;
import com.yandex.iot.media.control.glagol.musix.likee.usecase.InvalidateLikedTracksUseCase_Factory;
import com.yandex.iot.navigation.domain.navigator.ScreenKt;
import com.yandex.iot.pulse.performance.MviSdkReporter_Factory$InstanceHolder;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.iot.qr.ui.QrActivityUi_Factory;
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.qr.ui.manual.ManualSlab_Factory;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.qr.ui.scanner.ScannerSlab_Factory;
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory;
import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.iot.sdk.IotSdkDependencies_GetAnalyticsFactory;
import com.yandex.iot.sdk.domain.SdkAsyncServices_Factory;
import com.yandex.iot.ui.domain.UiLoadBarrier_Factory;
import com.yandex.iot.url.config.UrlConfig_Factory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.iot.web.domain.JsEvaluator_Factory$InstanceHolder;
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager_Factory$InstanceHolder;
import com.yandex.passport.data.network.GetConfigRequest_Factory;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.passport.sloth.url.SlothInitialUrlProvider_Factory;
import com.yandex.payment.divkit.di.SelectModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import kotlinx.coroutines.flow.Flow;
import ru.yandex.quasar.glagol.impl.ConnectorImpl_Factory;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.web.presentation.WebUiState;
import com.yandex.iot.web.presentation.WebIntent;
import com.yandex.iot.web.state.ExternalUrlRequest;
import com.yandex.iot.web.state.UrlData;
import com.yandex.iot.interfaces.url.EmptyUrlsProvider;
import com.yandex.iot.common.app.StartupTimeController;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.authorization.domain.AuthorizationFacade;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.app.AppSessionIdHolder;
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager;
import com.yandex.browser.iot.IotSdkWebInterfaceFacade;

/**
 * Assigning raw provider values to the typed fields, such as eventReporterProvider, is an
 * unchecked conversion, and the annotation silences it for the whole class. Generics are erased,
 * so if a factory yields an object of the wrong type, the compiler does not catch it. It shows up
 * only as a ClassCastException where a consumer uses the value.
 */
@SuppressWarnings("unchecked")
public final class DaggerSdkComponent$SdkComponentImpl {
  public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this;
  /**
   * The raw Context is kept for direct use; the same object is also wrapped in contextProvider so
   * that graph nodes can receive it as a provider.
   */
  public final Context context;
  /**
   * InstanceFactory hands back the one instance it wraps on every get(), so it needs no
   * DoubleCheck: there is nothing to create or cache.
   */
  public final InstanceFactory contextProvider;
  /**
   * Fields declared with the raw Provider type carry no element type; what each yields is fixed
   * only by the factory assigned to it in the constructor.
   */
  public final Provider getAnalyticsProvider;
  public final Provider<EventReporter> eventReporterProvider;
  public final Provider startupReporterServiceProvider;
  public final Provider<IotSdkCoroutineDispatchers> getCoroutineDispatchersProvider;
  public final Provider<SdkCoroutineScope> sdkCoroutineScopeProvider;
  public final Provider provideActorProvider;
  public final Provider provideCompoundLoggerProvider;
  public final Provider provideAuthorizationStore$authorization_releaseProvider;
  public final Provider provideAuthorizationStateFlow$authorization_releaseProvider;
  public final Provider getAuthorizationApiProvider;
  public final Provider provideActionConsumerProvider;
  public final Provider getCurrentAccountUseCaseProvider;
  public final Provider getCurrentAccountWithCacheUseCaseProvider;
  public final Provider getAuthTokenUseCaseProvider;
  public final Provider getAuthTokenForCurrentAccountUseCaseProvider;
  /**
   * Fields typed as a concrete factory class rather than Provider are assigned without
   * DoubleCheck. This component caches nothing for them, so whether repeated get() calls share one
   * object depends on that factory's own code.
   */
  public final StringAssetReader_Factory startupRequestProcessorProvider;
  public final Provider uiAuthorizationUseCaseProvider;
  public final Provider provideSplashScreenStore$splash_releaseProvider;
  /**
   * This consumer is derived from the splash store provider and is passed both to the login use
   * case factory and to the logout request processor.
   */
  public final Provider<SuspendConsumer<com.yandex.iot.splash.state.SplashScreenAction>> provideSplashActionConsumerProvider;
  public final SlothUi_Factory loginRequestProcessorProvider;
  public final DivParser_Factory logoutUseCaseProvider;
  public final Provider<IotSdkWebInterfaceFacade> getWebInterfaceFacadeProvider;
  public final Provider cookieManagerProvider;
  public final Provider<EmptyUrlsProvider> getUrlsProvider;
  public final UrlConfig_Factory urlConfigProvider;
  public final Provider ruinAuthFromWebUseCaseProvider;
  public final ScreenViewController_Factory logoutRequestProcessorProvider;
  public final SlothUi_Factory externalLoginRequestProcessorProvider;
  public final RTMReporter_Factory externalLogoutRequestProcessorProvider;
  public final StringAssetReader_Factory getAccountRequestProcessorProvider;
  public final Provider provideWebStore$web_releaseProvider;
  public final Provider provideUrlDataStateFlowProvider;
  public final Provider configRepositoryProvider;
  public final Provider relevantTogglesProvider;
  public final Provider urlCheckerProvider;
  public final Provider getIdProvider;
  public final Provider webParamsProvider;
  /**
   * The single cached holder is shared by the URL preprocessor and the startup time controller, so
   * both read the same session id object.
   */
  public final Provider<AppSessionIdHolder> appSessionIdHolderProvider;
  public final LoadingSlab_Factory iotUrlPreprocessorProvider;
  public final Provider<SuspendConsumer<UrlData>> provideUrlDataConsumerProvider;
  public final Provider synchronizeAuthWithWebUseCaseProvider;
  public final QrActivityRenderer_Factory webSyncRequestProcessorProvider;
  /**
   * The facade is shared by the authorization start service, the request processing service, the
   * external sync service and the app delegate source, all through this one cached provider.
   */
  public final Provider<AuthorizationFacade> authorizationFacadeProvider;
  public final Provider authorizationStartServiceProvider;
  public final Provider authorizationRequestProcessingServiceProvider;
  public final Provider providePassportAccountStateful$authorization_releaseProvider;
  public final Provider externalAuthorizationSyncServiceProvider;
  public final Provider provideNetworkManager$connectivity_releaseProvider;
  public final Provider provideStore$connectivity_releaseProvider;
  public final Provider provideNetworkConnectivityIntentConsumerProvider;
  public final Provider provideNetworkReloadRequestFlowProvider;
  public final Provider networkManagerConnectivityServiceProvider;
  public final Provider provideCaptivePortalIntentConsumerProvider;
  public final Provider captivePortalDetectionServiceProvider;
  public final Provider clearSharedFilesServiceProvider;
  public final Provider configRepositoryPreloadServiceProvider;
  public final Provider provideStringAssetReaderProvider;
  public final Provider provideApiJsAssetWrapperProvider;
  public final Provider provideSaftSdkApiJsAssetWrapperProvider;
  public final Provider appmetricaHistogramRecorderProvider;
  public final Provider pulseRecorderImplProvider;
  /**
   * Cached once and passed into the JS script generator, so script generation and any other user
   * of this field see the same controller.
   */
  public final Provider<StartupTimeController> startupTimeControllerProvider;
  public final Provider jsScriptGeneratorProvider;
  public final Provider generateJsApiServiceProvider;
  public final Provider aliceLanguageServiceProvider;
  public final Provider<LoadUrlBarrierManager> loadUrlBarrierManagerProvider;
  /**
   * Wraps the async services provider in another cached layer; every get() on this field returns
   * the one object built from it.
   */
  public final Provider sdkBlockingServicesProvider;
  public final Provider provideExternalUrlRequestConsumerProvider;
  public final Provider provideStore$push_releaseProvider;
  public final Provider provideUrlDataFlowProvider;
  public final Provider fragmentEventBusProvider;
  public final Provider provideTokenProvider$authorization_releaseProvider;
  public final RTMReporter_Factory glagolConnectionManagerProvider;
  public final Provider likeStorageProvider;
  public final Provider musicRequestFactoryProvider;
  public final Provider likeManagerProvider;
  public final ManualSlab_Factory getTrackInfoUseCaseProvider;
  public final Provider provideMediaControlModelProvider$control_glagol_releaseProvider;
  public final Provider providePermissionStore$permissions_releaseProvider;
  public final Provider providePermissionLockStore$permissions_releaseProvider;
  public final Provider providePaymentStoreProvider;
  public final Provider provideNavigationStore$navigation_releaseProvider;
  public final Provider provideStore$qr_releaseProvider;
  public final Provider provideWakelockStore$wakelock_releaseProvider;
  /**
   * The compound store is built from the actor, the scope and a cached list of every provider
   * named as a store.
   */
  public final Provider provideCompoundStoreProvider;
  public final Provider provideNavigationStackFlow$navigation_releaseProvider;
  public final Provider legalInfoBackPressHandlerProvider;
  public final Provider providePermissionResultsSourceProvider;
  public final Provider providePermissionLockSourceProvider;
  public final Provider providePermissionRequestConsumerProvider;
  public final Provider providePermissionLockConsumerProvider;
  public final Provider provideDismissDialogConsumer$payment_releaseProvider;
  public final Provider provideFinishPaymentIntentConsumer$payment_releaseProvider;
  public final Provider providePaymentOutputSourceProvider;
  public final Provider providePaymentInfoOutputSourceProvider;
  public final Provider providePaymentErrorOutputSourceProvider;
  public final Provider providePaymentResultOutputSourceProvider;
  public final Provider provideSplashScreenStateFlowProvider;
  public final Provider provideSplashScreenFlowProvider;
  public final Provider provideNetworkMissingStateFlowProvider;
  public final Provider providePresentationSourceProvider;
  public final Provider provideProcessScanResultConsumerProvider;
  public final Provider provideConnectivityStatusFlowProvider;
  public final Provider provideKeepScreenOnFlagFlowProvider;
  public final Provider provideLifecycleStateConsumerProvider;
  public final Provider provideUiStateFlowProvider;
  /**
   * Typed consumer derived from the connectivity store provider; see where it is assigned near the
   * end of the constructor.
   */
  public final Provider<SuspendConsumer<com.yandex.iot.quasar.domain.ap.StationWifiConnectionIntent>> provideStationWifiIntentConsumerProvider;
  public final QrActivityUi_Factory provideCoroutineScopeProvider;
  public final QrActivityUi_Factory permissionStatusManagerProvider;
  public final QrActivityUi_Factory provideAppDelegateProvider;
  public final Provider<SuspendConsumer<Boolean>> provideKeepScreenOnRequestConsumerProvider;
  public final Provider<com.yandex.iot.interfaces.alice.EmptyRemindersSynchronizer> getRemindersSynchronizerProvider;
  /**
   * The type argument is the raw SuspendConsumer, so the element type this consumer accepts is not
   * checked at compile time.
   */
  public final Provider<com.yandex.iot.common.interfaces.SuspendConsumer> provideOpenDialogConsumer$payment_releaseProvider;
  public final Provider provideScanQrConsumerProvider;
  public final Provider provideScanQrV3ConsumerProvider;
  public final Provider<com.yandex.iot.web.domain.JsEvaluator> jsEvaluatorProvider;
  public final Provider getSystemBarColorRequestHandlerProvider;
  public final Provider getPanelSettingsProvider;
  public final Provider provideNetworkReloadIntentConsumerProvider;
  public final Provider provideConnectivityStateFlowProvider;
  /**
   * These typed flows and the intent consumer are all derived from the web store provider, so they
   * observe and feed the same store object.
   */
  public final Provider<Flow<WebUiState>> bindUiFlowProvider;
  public final Provider<Flow<ExternalUrlRequest>> provideExternalUrlRequestFlowProvider;
  public final Provider<Flow<UrlData.Authorization>> provideAuthorizationRequestFlowProvider;
  public final Provider<SuspendConsumer<WebIntent>> provideIntentConsumerProvider;

  /**
   * Several parameters share a type: two QrJsApiModule, two SelectModule, three WebLinkModule,
   * four WebUiModule and two EmptyImageCache. Swapping two arguments of one type still compiles
   * but moves a module into another group of bindings. For example, qrJsApiModuleParam drives the
   * actor, the compound logger and the compound store, while qrJsApiModuleParam2 drives every
   * binding taken from the web store.
   */
  public DaggerSdkComponent$SdkComponentImpl(IotSdkDependencies iotSdkDependenciesParam,
      QrJsApiModule qrJsApiModuleParam, SelectModule selectModuleParam,
      QrJsApiModule qrJsApiModuleParam2, ClidIntentReporter clidIntentReporterParam,
      WebUiModule webUiModuleParam, WebLinkModule webLinkModuleParam2,
      EmptyImageCache emptyImageCacheParam, WebUiModule webUiModuleParam2, ViewModule viewModuleParam,
      SelectModule selectModuleParam2, WebLinkModule webLinkModuleParam3,
      WebLinkModule webLinkModuleParam4, WebUiModule webUiModuleParam3,
      WebModule webModuleParam, WebUiModule webUiModuleParam4,
      EmptyImageCache emptyImageCacheParam2, AliceModule aliceModuleParam, Context contextParam) {
    // Fields are final and read by later statements. Reading a field before its assignment line
    // would pass null into a factory, so a new binding must be placed after every provider it
    // takes.
    this.context = contextParam;
    this.contextProvider = (InstanceFactory) InstanceFactory.create(contextParam);
    // Analytics comes from the external dependencies object and is the root of the event reporter
    // chain below.
    this.getAnalyticsProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 0));
    // This intermediate factory is not cached and lives only as a local; it exists to be wrapped
    // by the next statement.
    QrActivityUi_Factory analyticsFactory = new QrActivityUi_Factory(this.getAnalyticsProvider, 22);
    // The event reporter is cached in two layers: the source here, then the reporter on the next
    // line. Many services, use cases and the compound logger share the single reporter object.
    Provider eventReporterSourceProvider = DoubleCheck.provider(new QrModel_Factory(webLinkModuleParam4, analyticsFactory, 7));
    this.eventReporterProvider = DoubleCheck.provider(new QrActivityUi_Factory(eventReporterSourceProvider, 23));
    // This service is one of the ten service providers handed to the async services factory
    // further down.
    this.startupReporterServiceProvider = DoubleCheck.provider(new ManualSlab_Factory(this.contextProvider, this.eventReporterProvider, 26));
    // The dispatchers provider is passed to nearly every use case and service factory in this
    // constructor, so they all share one dispatchers object.
    this.getCoroutineDispatchersProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 3));
    Provider coroutineScopeSourceProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 4));
    // One coroutine scope object serves the actor, every store and the long-running services. For
    // example, the web store and the connectivity store both receive this same cached provider, so
    // a get() on it from either returns the same scope.
    this.sdkCoroutineScopeProvider = DoubleCheck.provider(new GdprDataManager_Factory(coroutineScopeSourceProvider, 2));
    // The actor and the compound logger both come from qrJsApiModuleParam. Each store factory
    // below takes this pair plus the shared scope.
    this.provideActorProvider = DoubleCheck.provider(new QrActivityUi_Factory(qrJsApiModuleParam, this.sdkCoroutineScopeProvider, 24));
    this.provideCompoundLoggerProvider = DoubleCheck.provider(new QrActivityUi_Factory(qrJsApiModuleParam, this.eventReporterProvider, 25));

    // The authorization state flow, the action consumer and the passport account stateful are
    // derived from this store. The store is also listed in the compound store and passed into the
    // payment output store.
    this.provideAuthorizationStore$authorization_releaseProvider = DoubleCheck.provider(new RTMReporter_Factory(clidIntentReporterParam, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 12));
    this.provideAuthorizationStateFlow$authorization_releaseProvider = DoubleCheck.provider(new StringAssetReader_Factory(clidIntentReporterParam, this.provideAuthorizationStore$authorization_releaseProvider, 23));
    this.getAuthorizationApiProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 2));
    this.provideActionConsumerProvider = DoubleCheck.provider(new StringAssetReader_Factory(clidIntentReporterParam, this.provideAuthorizationStore$authorization_releaseProvider, 22));
    // The current-account use case is built from dispatchers, the authorization API and the action
    // consumer; the cached variant on the next line layers the state flow over it.
    this.getCurrentAccountUseCaseProvider = DoubleCheck.provider(new RTMReporter_Factory(this.getCoroutineDispatchersProvider, this.getAuthorizationApiProvider, this.provideActionConsumerProvider, 15));
    this.getCurrentAccountWithCacheUseCaseProvider = DoubleCheck.provider(new RTMReporter_Factory(this.getCoroutineDispatchersProvider, this.provideAuthorizationStateFlow$authorization_releaseProvider, this.getCurrentAccountUseCaseProvider, 16));
    // The token use case takes the same API and action consumer plus the event reporter. The next
    // line combines it with the cached current-account use case to give a token for the current
    // account.
    this.getAuthTokenUseCaseProvider = DoubleCheck.provider(new CacheCleaner_Factory(this.getCoroutineDispatchersProvider, this.getAuthorizationApiProvider, this.eventReporterProvider, this.provideActionConsumerProvider, 5));
    this.getAuthTokenForCurrentAccountUseCaseProvider = DoubleCheck.provider(new RTMReporter_Factory(this.getCoroutineDispatchersProvider, this.getCurrentAccountWithCacheUseCaseProvider, this.getAuthTokenUseCaseProvider, 14));
    // Not cached here; the authorization facade is its only consumer in this constructor.
    this.startupRequestProcessorProvider = new StringAssetReader_Factory(this.getAuthTokenForCurrentAccountUseCaseProvider, 27);
    // Depends only on dispatchers and is shared by the login use case, the logout use case and two
    // of the factories built for the facade.
    this.uiAuthorizationUseCaseProvider = DoubleCheck.provider(new StringAssetReader_Factory(this.getCoroutineDispatchersProvider, 28));

    // A fresh reducer factory, passed to the splash store without a DoubleCheck wrapper; the store
    // provider itself is cached, so it is built once.
    DaggerSdkComponent$SplashReducerFactory splashReducerFactory = new DaggerSdkComponent$SplashReducerFactory();
    this.provideSplashScreenStore$splash_releaseProvider = DoubleCheck.provider(new GetConfigRequest_Factory(selectModuleParam, this.provideActorProvider, splashReducerFactory, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 5));
    this.provideSplashActionConsumerProvider = DoubleCheck.provider(new QrActivityUi_Factory(selectModuleParam, this.provideSplashScreenStore$splash_releaseProvider, 28));

    // Kept only as a local because the login request processor on the next line is its single
    // consumer.
    RTMReporter_Factory loginUseCaseFactory = new RTMReporter_Factory(this.getCoroutineDispatchersProvider, this.uiAuthorizationUseCaseProvider, this.provideSplashActionConsumerProvider, 17);
    this.loginRequestProcessorProvider = new SlothUi_Factory(loginUseCaseFactory, this.getAuthTokenUseCaseProvider, this.provideActionConsumerProvider, 2);
    this.logoutUseCaseProvider = new DivParser_Factory(this.getCoroutineDispatchersProvider, this.uiAuthorizationUseCaseProvider, 19);
    // Web interface facade from the dependencies, then a cookie source over it, then the cookie
    // manager; each step is cached.
    this.getWebInterfaceFacadeProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 11));
    Provider webCookieSourceProvider = DoubleCheck.provider(new QrActivityUi_Factory(webUiModuleParam4, this.getWebInterfaceFacadeProvider, 26));
    this.cookieManagerProvider = DoubleCheck.provider(new UrlConfig_Factory(webCookieSourceProvider, 22));
    // urlConfigProvider is not cached but is passed to the web-auth cleanup use case, the web
    // store, the URL checker, the web sync processor, captive portal detection and the app
    // delegate source.
    this.getUrlsProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 10));
    this.urlConfigProvider = new UrlConfig_Factory(this.getUrlsProvider, 0);
    // This use case is shared by the logout, external logout and web sync request processors.
    this.ruinAuthFromWebUseCaseProvider = DoubleCheck.provider(new SlothUi_Factory(this.getCoroutineDispatchersProvider, this.cookieManagerProvider, this.urlConfigProvider, 3));
    // The logout processor takes six providers: cached account, logout use case, both action
    // consumers, the authorization API and the web-auth cleanup use case.
    this.logoutRequestProcessorProvider = new ScreenViewController_Factory(this.getCurrentAccountWithCacheUseCaseProvider, this.logoutUseCaseProvider, this.provideActionConsumerProvider, this.provideSplashActionConsumerProvider, this.getAuthorizationApiProvider, this.ruinAuthFromWebUseCaseProvider, 2);
    // Local factory used only by the external login request processor on the next line.
    DivParser_Factory externalLoginUseCaseFactory = new DivParser_Factory(this.getCoroutineDispatchersProvider, this.getAuthorizationApiProvider, 15);
    this.externalLoginRequestProcessorProvider = new SlothUi_Factory(externalLoginUseCaseFactory, this.getAuthTokenUseCaseProvider, this.provideActionConsumerProvider, 1);
    this.externalLogoutRequestProcessorProvider = new RTMReporter_Factory(this.provideActionConsumerProvider, this.ruinAuthFromWebUseCaseProvider, this.getAuthorizationApiProvider, 13);
    this.getAccountRequestProcessorProvider = new StringAssetReader_Factory(this.getCurrentAccountWithCacheUseCaseProvider, 26);

    // The web store receives urlConfigProvider twice: once inside this initial state factory and
    // once as a direct argument.
    UrlConfig_Factory webInitialStateFactory = new UrlConfig_Factory(this.urlConfigProvider, 21);
    // Many bindings below are derived from this cached store: the URL data state flow, the URL
    // data consumer, the web authorization source, the external URL request consumer and the UI
    // state flow. So are the external URL and authorization request flows and the intent consumer,
    // and the store is also listed in the compound store.
    this.provideWebStore$web_releaseProvider = DoubleCheck.provider(new DivProActionHandler_Factory(qrJsApiModuleParam2, this.provideActorProvider, this.sdkCoroutineScopeProvider, webInitialStateFactory, this.provideCompoundLoggerProvider, this.urlConfigProvider));
    this.provideUrlDataStateFlowProvider = DoubleCheck.provider(new UrlConfig_Factory(qrJsApiModuleParam2, this.provideWebStore$web_releaseProvider, 20));
    // Config storage is built from the context. The config repository on the next line is shared
    // by the relevant toggles and by the config preload service.
    Provider configStorageProvider = DoubleCheck.provider(new UrlConfig_Factory(this.contextProvider, 4));
    this.configRepositoryProvider = DoubleCheck.provider(new ManualSlab_Factory(configStorageProvider, this.getCoroutineDispatchersProvider, 27));
    // The toggles feed both the URL checker and the Alice language service, so both read one
    // cached toggles object.
    this.relevantTogglesProvider = DoubleCheck.provider(new UrlConfig_Factory(this.configRepositoryProvider, 2));
    this.urlCheckerProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(this.relevantTogglesProvider, this.urlConfigProvider, 11));
    // The id and a web parameter source both come from the dependencies object and are combined
    // with the context into cached web parameters.
    this.getIdProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 5));
    Provider webParamsSourceProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 8));
    this.webParamsProvider = DoubleCheck.provider(new LoadingSlab_Factory(this.contextProvider, this.getIdProvider, webParamsSourceProvider, 15));
    // DoubleCheck makes a new caching wrapper around the shared factory instance, so this
    // component keeps its own single holder rather than one per call.
    this.appSessionIdHolderProvider = DoubleCheck.provider(AppSessionIdHolder_Factory$InstanceHolder.INSTANCE);
    // Not cached; the preprocessor combines the URL checker, the web parameters and the session id
    // holder. It is passed to both the URL data consumer and the external URL request consumer.
    this.iotUrlPreprocessorProvider = new LoadingSlab_Factory(this.urlCheckerProvider, this.webParamsProvider, this.appSessionIdHolderProvider, 14);
    // The URL data consumer takes the web store and the preprocessor; the web sync use case and
    // processor both receive it.
    this.provideUrlDataConsumerProvider = DoubleCheck.provider(new TipSlab_Factory(qrJsApiModuleParam2, this.provideWebStore$web_releaseProvider, this.iotUrlPreprocessorProvider, 16));
    Provider webSyncSourceProvider = DoubleCheck.provider(new DivParser_Factory(this.getCoroutineDispatchersProvider, this.getAuthorizationApiProvider, 16));
    // The sync use case reads the URL data state flow and writes through the URL data consumer. It
    // is shared by the web sync processor and the account update factory.
    this.synchronizeAuthWithWebUseCaseProvider = DoubleCheck.provider(new QrActivityRenderer_Factory(this.getCoroutineDispatchersProvider, this.provideUrlDataStateFlowProvider, this.provideUrlDataConsumerProvider, webSyncSourceProvider, this.eventReporterProvider, 5));
    // The web sync processor reuses the web-auth cleanup use case and the URL data consumer that
    // the logout paths also receive.
    this.webSyncRequestProcessorProvider = new QrActivityRenderer_Factory(this.getAuthorizationApiProvider, this.synchronizeAuthWithWebUseCaseProvider, this.ruinAuthFromWebUseCaseProvider, this.provideUrlDataConsumerProvider, this.urlConfigProvider, 4);

    // The factories from here to the facade are locals passed straight into the facade
    // constructor, so nothing else can reach them.
    Provider uiAuthorizationSourceProvider = DoubleCheck.provider(new DivParser_Factory(this.getCoroutineDispatchersProvider, this.uiAuthorizationUseCaseProvider, 14));
    DivParser_Factory currentAccountUiFactory = new DivParser_Factory(this.getCurrentAccountWithCacheUseCaseProvider, uiAuthorizationSourceProvider, 12);
    // This factory and the one three lines below take the same inputs and differ only in their
    // trailing argument. The same holds for the two TipSlab factories built from them.
    DivParser_Factory firstAccountsApiFactory = new DivParser_Factory(this.getCoroutineDispatchersProvider, this.getAuthorizationApiProvider, 17);
    TipSlab_Factory firstAccountsRequestFactory = new TipSlab_Factory(this.getCurrentAccountWithCacheUseCaseProvider, firstAccountsApiFactory, 5);
    DivParser_Factory authTokenStateFactory = new DivParser_Factory(this.provideAuthorizationStateFlow$authorization_releaseProvider, this.getAuthTokenForCurrentAccountUseCaseProvider, 13);
    DivParser_Factory secondAccountsApiFactory = new DivParser_Factory(this.getCoroutineDispatchersProvider, this.getAuthorizationApiProvider, 18);
    TipSlab_Factory secondAccountsRequestFactory = new TipSlab_Factory(this.getCurrentAccountWithCacheUseCaseProvider, secondAccountsApiFactory, 6);
    DivParser_Factory uiLoginFactory = new DivParser_Factory(this.getCoroutineDispatchersProvider, this.uiAuthorizationUseCaseProvider, 20);
    // The account update factory takes the API, the plain current-account use case, web sync, a UI
    // login factory, the token use case and the action consumer.
    UpdateAvatarUseCase_Factory accountUpdateFactory = new UpdateAvatarUseCase_Factory(this.getAuthorizationApiProvider, this.getCurrentAccountUseCaseProvider, this.synchronizeAuthWithWebUseCaseProvider, uiLoginFactory, this.getAuthTokenUseCaseProvider, this.provideActionConsumerProvider, 2);
    // The facade receives dispatchers, the seven request processors built above, and the five
    // local factories. It is cached, so each service that takes it shares one facade.
    this.authorizationFacadeProvider = DoubleCheck.provider(new SlothInitialUrlProvider_Factory(this.getCoroutineDispatchersProvider, this.startupRequestProcessorProvider, this.loginRequestProcessorProvider, this.logoutRequestProcessorProvider, this.externalLoginRequestProcessorProvider, this.externalLogoutRequestProcessorProvider, this.getAccountRequestProcessorProvider, this.webSyncRequestProcessorProvider, currentAccountUiFactory, firstAccountsRequestFactory, authTokenStateFactory, secondAccountsRequestFactory, accountUpdateFactory, 1));
    // The web authorization source, derived from the web store, is consumed only by the
    // authorization start service.
    Provider webAuthorizationSourceProvider = DoubleCheck.provider(new UrlConfig_Factory(qrJsApiModuleParam2, this.provideWebStore$web_releaseProvider, 17));
    this.authorizationStartServiceProvider = DoubleCheck.provider(new RTMReporter_Factory(this.authorizationFacadeProvider, webAuthorizationSourceProvider, this.eventReporterProvider, 18));
    this.authorizationRequestProcessingServiceProvider = DoubleCheck.provider(new StringAssetReader_Factory(this.authorizationFacadeProvider, 29));
    // The passport account stateful is derived from the authorization store. It is reused by the
    // external sync source and by every like and dislike factory below.
    this.providePassportAccountStateful$authorization_releaseProvider = DoubleCheck.provider(new StringAssetReader_Factory(clidIntentReporterParam, this.provideAuthorizationStore$authorization_releaseProvider, 25));
    Provider passportAccountSourceProvider = DoubleCheck.provider(new StringAssetReader_Factory(clidIntentReporterParam, this.providePassportAccountStateful$authorization_releaseProvider, 21));
    this.externalAuthorizationSyncServiceProvider = DoubleCheck.provider(new RTMReporter_Factory(this.getAuthorizationApiProvider, passportAccountSourceProvider, this.authorizationFacadeProvider, 19));

    // The connectivity manager is cached and shared by the network callback and network state
    // reporter factories, which together build the network manager.
    Provider connectivityManagerProvider = DoubleCheck.provider(new GdprDataManager_Factory(emptyImageCacheParam2, this.contextProvider, 5));
    DivParser_Factory networkCallbackFactory = new DivParser_Factory(this.contextProvider, connectivityManagerProvider, 25);
    DivParser_Factory networkStateReporterFactory = new DivParser_Factory(connectivityManagerProvider, this.eventReporterProvider, 26);
    this.provideNetworkManager$connectivity_releaseProvider = DoubleCheck.provider(new TipSlab_Factory(emptyImageCacheParam2, networkCallbackFactory, networkStateReporterFactory, 7));
    // The connectivity store follows the common store shape: module, actor, cached reducer, shared
    // scope and compound logger.
    Provider connectivityReducerProvider = DoubleCheck.provider(ConnectivityReducer_Factory$InstanceHolder.INSTANCE);
    this.provideStore$connectivity_releaseProvider = DoubleCheck.provider(new CacheCleaner_Factory(viewModuleParam, this.provideActorProvider, connectivityReducerProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 8));
    // The intent consumer and the reload request flow are both derived from the connectivity
    // store. The network manager service receives both, and the reload flow also feeds captive
    // portal detection.
    this.provideNetworkConnectivityIntentConsumerProvider = DoubleCheck.provider(new GdprDataManager_Factory(viewModuleParam, this.provideStore$connectivity_releaseProvider, 8));
    this.provideNetworkReloadRequestFlowProvider = DoubleCheck.provider(new DivParser_Factory(viewModuleParam, this.sdkCoroutineScopeProvider, this.provideStore$connectivity_releaseProvider, 24));
    this.networkManagerConnectivityServiceProvider = DoubleCheck.provider(new ScreenViewController_Factory(this.getCoroutineDispatchersProvider, this.provideNetworkManager$connectivity_releaseProvider, this.provideNetworkConnectivityIntentConsumerProvider, this.provideNetworkReloadRequestFlowProvider, this.eventReporterProvider, this.sdkCoroutineScopeProvider, 4));
    this.provideCaptivePortalIntentConsumerProvider = DoubleCheck.provider(new GdprDataManager_Factory(viewModuleParam, this.provideStore$connectivity_releaseProvider, 6));
    // One cached checker instance is used by the captive portal detection service.
    Provider captivePortalCheckerProvider = DoubleCheck.provider(new CaptivePortalHttpClientImpl_Factory());
    this.captivePortalDetectionServiceProvider = DoubleCheck.provider(new ScreenViewController_Factory(this.provideCaptivePortalIntentConsumerProvider, this.provideNetworkReloadRequestFlowProvider, this.getCoroutineDispatchersProvider, this.eventReporterProvider, this.urlConfigProvider, captivePortalCheckerProvider, 3));
    // The shared-files cleanup and config preload services join the async services list below.
    this.clearSharedFilesServiceProvider = DoubleCheck.provider(new RTMReporter_Factory(this.contextProvider, this.getCoroutineDispatchersProvider, this.eventReporterProvider, 28));
    this.configRepositoryPreloadServiceProvider = DoubleCheck.provider(new UrlConfig_Factory(this.configRepositoryProvider, 3));

    // One cached asset reader feeds both JS asset wrappers, which differ only in their trailing
    // argument.
    this.provideStringAssetReaderProvider = DoubleCheck.provider(new StringAssetReader_Factory(this.contextProvider, 0));
    this.provideApiJsAssetWrapperProvider = DoubleCheck.provider(new UrlConfig_Factory(webModuleParam, this.provideStringAssetReaderProvider, 13));
    this.provideSaftSdkApiJsAssetWrapperProvider = DoubleCheck.provider(new UrlConfig_Factory(webModuleParam, this.provideStringAssetReaderProvider, 14));
    // The histogram recorder and a pulse source are cached and combined into the pulse recorder,
    // which the startup time controller receives.
    this.appmetricaHistogramRecorderProvider = DoubleCheck.provider(MviSdkReporter_Factory$InstanceHolder.INSTANCE$1);
    Provider pulseSourceProvider = DoubleCheck.provider(new DaggerSdkComponent$PulseSourceFactory());
    this.pulseRecorderImplProvider = DoubleCheck.provider(new ManualSlab_Factory(this.appmetricaHistogramRecorderProvider, pulseSourceProvider, 14));
    // The startup time controller shares the session id holder with the URL preprocessor and runs
    // on the shared scope.
    this.startupTimeControllerProvider = DoubleCheck.provider(new CacheCleaner_Factory(this.appSessionIdHolderProvider, this.contextProvider, this.pulseRecorderImplProvider, this.sdkCoroutineScopeProvider, 7));
    // The JS script generator combines both asset wrappers with dispatchers and the startup time
    // controller; the JS API service runs it on the shared scope.
    this.jsScriptGeneratorProvider = DoubleCheck.provider(new CacheCleaner_Factory(this.provideApiJsAssetWrapperProvider, this.provideSaftSdkApiJsAssetWrapperProvider, this.getCoroutineDispatchersProvider, this.startupTimeControllerProvider, 26));
    this.generateJsApiServiceProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(this.jsScriptGeneratorProvider, this.sdkCoroutineScopeProvider, 12));
    // The Alice language source comes from the dependencies and is combined with the cached
    // toggles.
    Provider aliceLanguageSourceProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 1));
    this.aliceLanguageServiceProvider = DoubleCheck.provider(new DivParser_Factory(this.relevantTogglesProvider, aliceLanguageSourceProvider, 10));
    this.loadUrlBarrierManagerProvider = DoubleCheck.provider(LoadUrlBarrierManager_Factory$InstanceHolder.INSTANCE);
    // The async services factory takes the ten service providers built above, plus the scope,
    // dispatchers, analytics and the URL barrier manager. Because every service is cached, this
    // aggregate and the other dependents hold the same service objects.
    Provider sdkAsyncServicesProvider = DoubleCheck.provider(new SdkAsyncServices_Factory(this.startupReporterServiceProvider, this.authorizationStartServiceProvider, this.authorizationRequestProcessingServiceProvider, this.externalAuthorizationSyncServiceProvider, this.networkManagerConnectivityServiceProvider, this.captivePortalDetectionServiceProvider, this.clearSharedFilesServiceProvider, this.configRepositoryPreloadServiceProvider, this.generateJsApiServiceProvider, this.aliceLanguageServiceProvider, this.sdkCoroutineScopeProvider, this.getCoroutineDispatchersProvider, this.getAnalyticsProvider, this.loadUrlBarrierManagerProvider, 0));
    this.sdkBlockingServicesProvider = DoubleCheck.provider(new QrActivityUi_Factory(sdkAsyncServicesProvider, 27));

    // The results of these providers are not kept.
    Provider authorizationStateSourceProvider = DoubleCheck.provider(new StringAssetReader_Factory(clidIntentReporterParam, this.provideAuthorizationStateFlow$authorization_releaseProvider, 20));
    DoubleCheck.provider(new StringAssetReader_Factory(clidIntentReporterParam, authorizationStateSourceProvider, 24));
    // Shares the preprocessor with the URL data consumer, so external URL requests go through the
    // same checking and parameter steps.
    this.provideExternalUrlRequestConsumerProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(qrJsApiModuleParam2, this.provideWebStore$web_releaseProvider, this.iotUrlPreprocessorProvider, 4));
    // The push store uses the common store shape with webLinkModuleParam3. It is listed in the
    // compound store, and the two discarded bindings after it are derived from it.
    this.provideStore$push_releaseProvider = DoubleCheck.provider(new LoadingSlab_Factory(webLinkModuleParam3, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 5));
    DoubleCheck.provider(new ManualSlab_Factory(webLinkModuleParam3, this.sdkCoroutineScopeProvider, this.provideStore$push_releaseProvider, 15));
    DoubleCheck.provider(new QrActivityUi_Factory(webLinkModuleParam3, this.provideStore$push_releaseProvider, 4));
    // The URL data flow is derived from the cached URL data state flow rather than directly from
    // the web store.
    this.provideUrlDataFlowProvider = DoubleCheck.provider(new UrlConfig_Factory(qrJsApiModuleParam2, this.provideUrlDataStateFlowProvider, 19));
    this.fragmentEventBusProvider = DoubleCheck.provider(ScreenKt.INSTANCE);

    // The token provider reads the authorization state flow on the shared scope. It is shared by
    // the connection manager factory and the music request factory.
    this.provideTokenProvider$authorization_releaseProvider = DoubleCheck.provider(new DivParser_Factory(clidIntentReporterParam, this.sdkCoroutineScopeProvider, this.provideAuthorizationStateFlow$authorization_releaseProvider, 11));
    Provider glagolSettingsProvider = DoubleCheck.provider(new ConnectorImpl_Factory());
    // Not cached; its only consumer in this constructor is the media control model below.
    this.glagolConnectionManagerProvider = new RTMReporter_Factory(this.contextProvider, this.provideTokenProvider$authorization_releaseProvider, glagolSettingsProvider, 29);
    this.likeStorageProvider = DoubleCheck.provider(LikeStorage_Factory$InstanceHolder.INSTANCE);
    this.musicRequestFactoryProvider = DoubleCheck.provider(new CacheCleaner_Factory(this.contextProvider, this.getCoroutineDispatchersProvider, this.getIdProvider, this.provideTokenProvider$authorization_releaseProvider, 13));
    // One liked-tracks request factory is shared by the two invalidate factories. Those two take
    // identical inputs and differ only in their trailing argument.
    ManualSlab_Factory likedTracksRequestFactory = new ManualSlab_Factory(this.getCoroutineDispatchersProvider, this.musicRequestFactoryProvider, 2);
    InvalidateLikedTracksUseCase_Factory invalidateLikesFactory = new InvalidateLikedTracksUseCase_Factory(this.getCoroutineDispatchersProvider, likedTracksRequestFactory, this.likeStorageProvider, this.providePassportAccountStateful$authorization_releaseProvider, 0);
    InvalidateLikedTracksUseCase_Factory invalidateDislikesFactory = new InvalidateLikedTracksUseCase_Factory(this.getCoroutineDispatchersProvider, likedTracksRequestFactory, this.likeStorageProvider, this.providePassportAccountStateful$authorization_releaseProvider, 1);
    // These four factories take identical inputs (dispatchers, like storage, passport account
    // stateful and music requests) and differ only in their trailing argument. The like manager
    // receives them in this fixed order.
    CacheCleaner_Factory likeTrackFactory = new CacheCleaner_Factory(this.getCoroutineDispatchersProvider, this.likeStorageProvider, this.providePassportAccountStateful$authorization_releaseProvider, this.musicRequestFactoryProvider, 10);
    CacheCleaner_Factory unlikeTrackFactory = new CacheCleaner_Factory(this.getCoroutineDispatchersProvider, this.likeStorageProvider, this.providePassportAccountStateful$authorization_releaseProvider, this.musicRequestFactoryProvider, 12);
    CacheCleaner_Factory dislikeTrackFactory = new CacheCleaner_Factory(this.getCoroutineDispatchersProvider, this.likeStorageProvider, this.providePassportAccountStateful$authorization_releaseProvider, this.musicRequestFactoryProvider, 9);
    CacheCleaner_Factory undislikeTrackFactory = new CacheCleaner_Factory(this.getCoroutineDispatchersProvider, this.likeStorageProvider, this.providePassportAccountStateful$authorization_releaseProvider, this.musicRequestFactoryProvider, 11);
    // The like manager is cached, and both the media track factory and the media control model
    // receive this one provider.
    this.likeManagerProvider = DoubleCheck.provider(new ScannerSlab_Factory(this.likeStorageProvider, invalidateLikesFactory, invalidateDislikesFactory, likeTrackFactory, unlikeTrackFactory, dislikeTrackFactory, undislikeTrackFactory, 4));
    this.getTrackInfoUseCaseProvider = new ManualSlab_Factory(this.getCoroutineDispatchersProvider, this.musicRequestFactoryProvider, 3);
    // The media context provider is passed both directly and wrapped in a second factory into the
    // media track factory.
    Provider mediaContextProvider = DoubleCheck.provider(new ManualSlab_Factory(this.contextProvider, this.getCoroutineDispatchersProvider, 1));
    GdprDataManager_Factory mediaContextFactory = new GdprDataManager_Factory(mediaContextProvider, 17);
    // Each argument is cast to javax.inject.Provider to match this constructor. If a value's class
    // did not implement that interface, the cast would throw a ClassCastException when the
    // component is built.
    GetConfigRequest_Factory mediaTrackFactory = new GetConfigRequest_Factory((javax.inject.Provider) this.likeManagerProvider,
        (javax.inject.Provider) this.getTrackInfoUseCaseProvider, (javax.inject.Provider) mediaContextFactory, mediaContextProvider, 2);
    // The media control model combines the Alice module, the uncached connection manager, the
    // cached like manager and the media track factory.
    this.provideMediaControlModelProvider$control_glagol_releaseProvider = DoubleCheck.provider(new SlothUi_Factory(aliceModuleParam, this.glagolConnectionManagerProvider, this.likeManagerProvider, mediaTrackFactory));

    // Each store provider here takes its own module plus the shared actor, scope and compound
    // logger. The two permission stores share webUiModuleParam and differ only in their trailing
    // argument.
    this.providePermissionStore$permissions_releaseProvider = DoubleCheck.provider(new LoadingSlab_Factory(webUiModuleParam, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 4));
    this.providePermissionLockStore$permissions_releaseProvider = DoubleCheck.provider(new LoadingSlab_Factory(webUiModuleParam, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 3));
    this.providePaymentStoreProvider = DoubleCheck.provider(new LoadingSlab_Factory(webLinkModuleParam2, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 2));
    this.provideNavigationStore$navigation_releaseProvider = DoubleCheck.provider(new LoadingSlab_Factory(emptyImageCacheParam, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 1));
    this.provideStore$qr_releaseProvider = DoubleCheck.provider(new LoadingSlab_Factory(webUiModuleParam2, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 6));
    this.provideWakelockStore$wakelock_releaseProvider = DoubleCheck.provider(new LoadingSlab_Factory(selectModuleParam2, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.provideCompoundLoggerProvider, 12));
    // The store list takes eleven store providers, from splash to push; a store added to the graph
    // reaches the compound store only if it is listed here.
    Provider storesProvider = DoubleCheck.provider(new ScreenController_Factory(qrJsApiModuleParam, this.provideSplashScreenStore$splash_releaseProvider, this.provideWebStore$web_releaseProvider, this.provideAuthorizationStore$authorization_releaseProvider, this.providePermissionStore$permissions_releaseProvider, this.providePermissionLockStore$permissions_releaseProvider, this.providePaymentStoreProvider, this.provideNavigationStore$navigation_releaseProvider, this.provideStore$qr_releaseProvider, this.provideStore$connectivity_releaseProvider, this.provideWakelockStore$wakelock_releaseProvider, this.provideStore$push_releaseProvider));
    this.provideCompoundStoreProvider = DoubleCheck.provider(new LoadingSlab_Factory(qrJsApiModuleParam, this.provideActorProvider, this.sdkCoroutineScopeProvider, storesProvider, 10));
    // The navigation stack flow and the navigation store both use emptyImageCacheParam, keeping
    // navigation bindings on one module object.
    this.provideNavigationStackFlow$navigation_releaseProvider = DoubleCheck.provider(new GdprDataManager_Factory(emptyImageCacheParam, this.provideNavigationStore$navigation_releaseProvider, 21));
    this.legalInfoBackPressHandlerProvider = DoubleCheck.provider(LegalInfoBackPressHandler_Factory$InstanceHolder.INSTANCE);

    // Permission sources and consumers are derived from the two permission stores with
    // webUiModuleParam, the same module that built those stores.
    this.providePermissionResultsSourceProvider = DoubleCheck.provider(new ManualSlab_Factory(webUiModuleParam, this.sdkCoroutineScopeProvider, this.providePermissionStore$permissions_releaseProvider, 11));
    this.providePermissionLockSourceProvider = DoubleCheck.provider(new GdprDataManager_Factory(webUiModuleParam, this.providePermissionLockStore$permissions_releaseProvider, 29));
    this.providePermissionRequestConsumerProvider = DoubleCheck.provider(new QrActivityUi_Factory(webUiModuleParam, this.providePermissionStore$permissions_releaseProvider, 1));
    this.providePermissionLockConsumerProvider = DoubleCheck.provider(new GdprDataManager_Factory(webUiModuleParam, this.providePermissionLockStore$permissions_releaseProvider, 28));
    // Payment consumers come from the payment store. The output store also takes the authorization
    // store, and the info, error and result sources are all derived from one cached output source.
    this.provideDismissDialogConsumer$payment_releaseProvider = DoubleCheck.provider(new GdprDataManager_Factory(webLinkModuleParam2, this.providePaymentStoreProvider, 22));
    this.provideFinishPaymentIntentConsumer$payment_releaseProvider = DoubleCheck.provider(new GdprDataManager_Factory(webLinkModuleParam2, this.providePaymentStoreProvider, 23));
    Provider paymentOutputStoreProvider = DoubleCheck.provider(new CacheCleaner_Factory(webLinkModuleParam2, this.provideActorProvider, this.sdkCoroutineScopeProvider, this.providePaymentStoreProvider, this.provideAuthorizationStore$authorization_releaseProvider, 14));
    this.providePaymentOutputSourceProvider = DoubleCheck.provider(new ManualSlab_Factory(webLinkModuleParam2, this.sdkCoroutineScopeProvider, paymentOutputStoreProvider, 7));
    this.providePaymentInfoOutputSourceProvider = DoubleCheck.provider(new GdprDataManager_Factory(webLinkModuleParam2, this.providePaymentOutputSourceProvider, 26));
    this.providePaymentErrorOutputSourceProvider = DoubleCheck.provider(new GdprDataManager_Factory(webLinkModuleParam2, this.providePaymentOutputSourceProvider, 25));
    this.providePaymentResultOutputSourceProvider = DoubleCheck.provider(new GdprDataManager_Factory(webLinkModuleParam2, this.providePaymentOutputSourceProvider, 27));
    // The splash screen flow is derived from the splash state flow, which is derived from the
    // splash store, so all three share one store object.
    this.provideSplashScreenStateFlowProvider = DoubleCheck.provider(new UrlConfig_Factory(selectModuleParam, this.provideSplashScreenStore$splash_releaseProvider, 1));
    this.provideSplashScreenFlowProvider = DoubleCheck.provider(new QrActivityUi_Factory(selectModuleParam, this.provideSplashScreenStateFlowProvider, 29));
    // The network missing, connectivity status and station Wi-Fi bindings all read the same
    // connectivity store on the shared scope.
    this.provideNetworkMissingStateFlowProvider = DoubleCheck.provider(new DivParser_Factory(viewModuleParam, this.sdkCoroutineScopeProvider, this.provideStore$connectivity_releaseProvider, 23));
    // The presentation source and scan result consumer are derived from the QR store using
    // webUiModuleParam2, the module that built that store.
    this.providePresentationSourceProvider = DoubleCheck.provider(new ManualSlab_Factory(webUiModuleParam2, this.sdkCoroutineScopeProvider, this.provideStore$qr_releaseProvider, 17));
    this.provideProcessScanResultConsumerProvider = DoubleCheck.provider(new QrActivityUi_Factory(webUiModuleParam2, this.provideStore$qr_releaseProvider, 5));
    this.provideConnectivityStatusFlowProvider = DoubleCheck.provider(new DivParser_Factory(viewModuleParam, this.sdkCoroutineScopeProvider, this.provideStore$connectivity_releaseProvider, 22));
    // The keep-screen-on flag flow and the lifecycle consumer both feed on the one wakelock store.
    this.provideKeepScreenOnFlagFlowProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(selectModuleParam2, this.sdkCoroutineScopeProvider, this.provideWakelockStore$wakelock_releaseProvider, 1));
    this.provideLifecycleStateConsumerProvider = DoubleCheck.provider(new UrlConfig_Factory(selectModuleParam2, this.provideWakelockStore$wakelock_releaseProvider, 8));
    this.provideUiStateFlowProvider = DoubleCheck.provider(new UrlConfig_Factory(qrJsApiModuleParam2, this.provideWebStore$web_releaseProvider, 18));
    this.provideStationWifiIntentConsumerProvider = DoubleCheck.provider(new GdprDataManager_Factory(viewModuleParam, this.provideStore$connectivity_releaseProvider, 10));

    // These three fields are not cached. The app delegate source they feed is cached, so a get()
    // on provideAppDelegateProvider builds on that same source object.
    this.provideCoroutineScopeProvider = new QrActivityUi_Factory(webUiModuleParam3, this.sdkCoroutineScopeProvider, 17);
    this.permissionStatusManagerProvider = new QrActivityUi_Factory(this.contextProvider, 2);
    Provider appDelegateSourceProvider = DoubleCheck.provider(new DivProActionHandler_Factory(this.authorizationFacadeProvider, this.permissionStatusManagerProvider, this.provideAuthorizationStateFlow$authorization_releaseProvider, this.urlConfigProvider, this.eventReporterProvider, 3));
    this.provideAppDelegateProvider = new QrActivityUi_Factory(webUiModuleParam3, appDelegateSourceProvider, 16);
    // The keep-screen-on request consumer is derived from the wakelock store; the reminders
    // synchronizer comes from the dependencies object.
    this.provideKeepScreenOnRequestConsumerProvider = DoubleCheck.provider(new UrlConfig_Factory(selectModuleParam2, this.provideWakelockStore$wakelock_releaseProvider, 7));
    this.getRemindersSynchronizerProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 7));
    this.provideOpenDialogConsumer$payment_releaseProvider = DoubleCheck.provider(new GdprDataManager_Factory(webLinkModuleParam2, this.providePaymentStoreProvider, 24));
    // Both scan consumers are derived from the same QR store and differ only in their trailing
    // argument.
    this.provideScanQrConsumerProvider = DoubleCheck.provider(new QrActivityUi_Factory(webUiModuleParam2, this.provideStore$qr_releaseProvider, 6));
    this.provideScanQrV3ConsumerProvider = DoubleCheck.provider(new QrActivityUi_Factory(webUiModuleParam2, this.provideStore$qr_releaseProvider, 7));
    this.jsEvaluatorProvider = DoubleCheck.provider(JsEvaluator_Factory$InstanceHolder.INSTANCE);
    // The system bar handler and the panel settings are taken from the dependencies object and
    // cached here.
    this.getSystemBarColorRequestHandlerProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 9));
    this.getPanelSettingsProvider = DoubleCheck.provider(new IotSdkDependencies_GetAnalyticsFactory(iotSdkDependenciesParam, 6));
    // The reload intent consumer and the connectivity state flow are further views on the
    // connectivity store.
    this.provideNetworkReloadIntentConsumerProvider = DoubleCheck.provider(new GdprDataManager_Factory(viewModuleParam, this.provideStore$connectivity_releaseProvider, 9));
    this.provideConnectivityStateFlowProvider = DoubleCheck.provider(new GdprDataManager_Factory(viewModuleParam, this.provideStore$connectivity_releaseProvider, 7));
    // bindUiFlowProvider is derived from the cached UI state flow, not directly from the web
    // store.
    this.bindUiFlowProvider = DoubleCheck.provider(new UrlConfig_Factory(qrJsApiModuleParam2, this.provideUiStateFlowProvider, 15));
    // Both request flows read the web store on the shared scope and differ only in their trailing
    // argument; the intent consumer on the last line writes into that same store.
    this.provideExternalUrlRequestFlowProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(qrJsApiModuleParam2, this.sdkCoroutineScopeProvider, this.provideWebStore$web_releaseProvider, 5));
    this.provideAuthorizationRequestFlowProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(qrJsApiModuleParam2, this.sdkCoroutineScopeProvider, this.provideWebStore$web_releaseProvider, 3));
    this.provideIntentConsumerProvider = DoubleCheck.provider(new UrlConfig_Factory(qrJsApiModuleParam2, this.provideWebStore$web_releaseProvider, 16));
  }
}
