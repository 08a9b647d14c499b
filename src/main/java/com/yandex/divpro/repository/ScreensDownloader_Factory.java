/*
 * Builds one of eight kinds of object on demand, picked by the integer id fixed at construction: a
 * screen downloader, a web query-parameter service, a payment backend API client, a feedback
 * dependencies object, a fully wired promo engine component, or one of three search and OCR
 * repositories. The seven provider fields act as positional slots. Every case reads all seven in
 * the same order but casts each one to its own type, so the field names only describe case 0. Each
 * get() call pulls values from the providers and constructs a new object. Any throwable raised
 * while building escapes unchanged through sneakyThrow, checked exceptions included.
 */
package com.yandex.divpro.repository;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.galraro.slab.SlabHooks;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.android.geo.CityRequestRunner;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.divpro.core.RTMReporter;
import com.yandex.divpro.core.ScreenViewController_Factory;
import com.yandex.divpro.di.RequestModule$$ExternalSyntheticLambda0;
import com.yandex.divpro.divkit.DivParser;
import com.yandex.divpro.stories.StoriesViewController_Factory;
import com.yandex.iot.common.app.AppSessionIdHolder;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.iot.ui.presentation.bottomsheet.IotBottomsheetUi_Factory;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.iot.web.domain.WebParamsProvider;
import com.yandex.iot.web.domain.WebQueryParamsService;
import com.yandex.iot.web.domain.WebWindowOpener_Factory;
import com.yandex.iot.web.domain.url.UrlChecker;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.core.utils.APIBuilderKt$$ExternalSyntheticLambda0;
import com.yandex.payment.sdk.core.utils.APIBuilderKt$$ExternalSyntheticLambda1;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.core.utils.RequestIdReporter;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.network.UserAgentProvider;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.di.SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1;
import com.yandex.smartcam.screen.history.promo.HistoryPromo_Factory;
import com.yandex.smartcam.screen.promo.PromoDivActionHandlerDelegateImpl;
import com.yandex.smartcam.screen.promo.PromoViewDependenciesImpl;
import com.yandex.smartcam.screen.promo.di.ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1;
import com.yandex.smartcamera.camera.CameraListener_Factory;
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient;
import com.yandex.smartcamera.promo.di.DaggerPromoEngineComponent$PromoEngineComponentImpl;
import com.yandex.smartcamera.promo.di.DaggerPromoEngineComponent$PromoEngineComponentImpl$GetPromoFlagsProviderProvider;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;
import com.yandex.smartcamera.promo.impl.ExternalPromoRegistry_Factory$InstanceHolder;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.smartcamera.search2.QrCodeHandler_Factory;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;
import com.yandex.smartcamera.search2.data.AndroidHomeworkOcrRepository;
import com.yandex.smartcamera.search2.data.AndroidSearchRepository;
import com.yandex.smartcamera.search2.data.AndroidTextOcrRepository;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda10;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda15;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda2;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda4;
import com.yandex.xplat.common.DefaultJSONSerializer;
import com.yandex.xplat.common.DefaultNetwork;
import com.yandex.xplat.common.NetworkConfig;
import com.yandex.xplat.common.NetworkInterceptor;
import com.yandex.xplat.common.NetworkIntermediate;
import com.yandex.xplat.common.TypeSupport;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.NspkBackendApi;
import com.yandex.xplat.payment.sdk.PartitionInterceptor;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.noties.markwon.MarkwonVisitorImpl;

import java.net.URL;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okhttp3.OkHttpClient;

import okio.AsyncTimeout;

import ru.rustore.sdk.pushclient.delivery.l;
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;
import ru.yandex.searchplugin.smartcamera.SearchAppLinkOpener;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

import yads.ii;

/**
 * Implements the Dagger Factory contract, so callers only see get() returning Object. The concrete
 * type depends on id, so a caller must cast the result to the type its id builds. A wrong cast
 * fails at the caller, not here.
 */
public final class ScreensDownloader_Factory implements Factory {
    /**
     * Slot three: a CoroutineScope for case 0, a Flow for case 1, a ConsoleLoggingMode for case 2,
     * the screen dependencies for cases 3 and 4, and a KtorClient for the search cases.
     */
    public final Provider coroutineScopeProvider;
    /**
     * Slot two: an OkHttpClient for case 0, a SuspendConsumer for case 1, the LibraryBuildConfig
     * for case 2, the view holder for case 3, a Lifecycle for case 4, and the search facade
     * dependencies for the search cases.
     */
    public final Provider httpClientProvider;
    // Selects which of the merged factories get() builds.
    public final int id;
    /**
     * Slot one: a DivParser for case 0, a WebParamsProvider for case 1, a Merchant for case 2, a
     * Lifecycle for case 3, an Activity for case 4, and the common detection dependencies for the
     * search cases.
     */
    public final Provider parserProvider;
    /**
     * Slot four. Its type varies per case like the other slots, for example a UrlChecker in case 1
     * and a NetworkInterceptor in case 2.
     */
    public final Provider requestBuilderFactoryProvider;
    /**
     * Slot five, for example the AppSessionIdHolder in case 1, the ExtendedEventReporter in case 2
     * and the SearchV2ModeConfig in the search cases.
     */
    public final Provider requestUrlBuilderProvider;
    /**
     * Slot seven, for example the UiCoroutineScope in case 1, the partition String in case 2 and
     * the HistogramRecorder in the search cases.
     */
    public final Provider rtmReporterProvider;
    /**
     * Slot six, for example the coroutine dispatchers in case 1, the Android Context in case 2 and
     * the UserAgentProvider in the search cases.
     */
    public final Provider cacheHeadersHolderProvider;

    /**
     * Arguments map in order to slots one through seven, with the id last. Nothing checks that the
     * providers match the chosen id. A mismatch only shows up at get() time as a
     * ClassCastException on the first slot whose type is wrong.
     */
    public ScreensDownloader_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, int i) {
        this.id = i;
        this.parserProvider = provider;
        this.httpClientProvider = provider2;
        this.coroutineScopeProvider = provider3;
        this.requestBuilderFactoryProvider = provider4;
        this.requestUrlBuilderProvider = provider5;
        this.cacheHeadersHolderProvider = provider6;
        this.rtmReporterProvider = provider7;
    }

    /**
     * Pins id to 2, so get() always builds the backend API client of case 2. The seven providers
     * fill the slots in the same order as the general constructor.
     */
    public ScreensDownloader_Factory(WebUiModule module, InstanceFactory parserProvider, Provider httpClientProvider, InstanceFactory coroutineScopeProvider, InstanceFactory requestBuilderFactoryProvider, InstanceFactory requestUrlBuilderProvider, InstanceFactory cacheHeadersHolderProvider, InstanceFactory rtmReporterProvider) {
        this.id = 2;
        this.parserProvider = parserProvider;
        this.httpClientProvider = httpClientProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.requestBuilderFactoryProvider = requestBuilderFactoryProvider;
        this.requestUrlBuilderProvider = requestUrlBuilderProvider;
        this.cacheHeadersHolderProvider = cacheHeadersHolderProvider;
        this.rtmReporterProvider = rtmReporterProvider;
    }

    /**
     * Each call reads every slot exactly once, in slot order, before it constructs anything. Casts
     * happen at read time, so a provider holding the wrong type fails here rather than when the
     * factory is created.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // The try is needed because new URL in case 2 can throw MalformedURLException. That is a
        // checked exception, and get() cannot declare it under the Provider contract.
        try {
            switch (this.id) {
                // Passes the seven values straight into the downloader's constructor in slot
                // order, with no extra wiring.
                case 0:
                    DivParser divParser = (DivParser) this.parserProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) this.httpClientProvider.get();
                    CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScopeProvider.get();
                    RequestModule$$ExternalSyntheticLambda0 requestModule$$ExternalSyntheticLambda0 = (RequestModule$$ExternalSyntheticLambda0) this.requestBuilderFactoryProvider.get();
                    DivProRequestUrlBuilder divProRequestUrlBuilder = (DivProRequestUrlBuilder) this.requestUrlBuilderProvider.get();
                    return new ScreensDownloader(divParser, okHttpClient, coroutineScope, requestModule$$ExternalSyntheticLambda0, divProRequestUrlBuilder, (CacheHeadersHolderImpl) this.cacheHeadersHolderProvider.get(), (RTMReporter) this.rtmReporterProvider.get());
                // Like case 0, passes all seven values directly to the service constructor without
                // further setup.
                case 1:
                    WebParamsProvider webParamsProvider = (WebParamsProvider) this.parserProvider.get();
                    SuspendConsumer suspendConsumerKt$createConsumer$$inlined$from$1 = (SuspendConsumer) this.httpClientProvider.get();
                    Flow flow = (Flow) this.coroutineScopeProvider.get();
                    UrlChecker urlChecker = (UrlChecker) this.requestBuilderFactoryProvider.get();
                    return new WebQueryParamsService(webParamsProvider, suspendConsumerKt$createConsumer$$inlined$from$1, flow, urlChecker, (AppSessionIdHolder) this.requestUrlBuilderProvider.get(), (IotSdkCoroutineDispatchers) this.cacheHeadersHolderProvider.get(), (UiCoroutineScope) this.rtmReporterProvider.get());
                // Derives the whole network stack from the build config and the injected values,
                // and returns the outermost wrapper.
                case 2:
                    Merchant merchant = (Merchant) this.parserProvider.get();
                    LibraryBuildConfig libraryBuildConfig = (LibraryBuildConfig) this.httpClientProvider.get();
                    ConsoleLoggingMode consoleLoggingMode = (ConsoleLoggingMode) this.coroutineScopeProvider.get();
                    NetworkInterceptor networkInterceptor = (NetworkInterceptor) this.requestBuilderFactoryProvider.get();
                    ExtendedEventReporter extendedEventReporter = (ExtendedEventReporter) this.requestUrlBuilderProvider.get();
                    Context context = (Context) this.cacheHeadersHolderProvider.get();
                    String partitionValue = (String) this.rtmReporterProvider.get();
                    // The environment drives two settings below: console logging, and the SSL
                    // creator's flag. That flag is true only when the environment is TESTING; any
                    // other environment gives false.
                    PaymentSdkEnvironment paymentSdkEnvironment = libraryBuildConfig.environment;
                    // The third NetworkConfig argument is always an empty list here.
                    NetworkConfig networkConfig = new NetworkConfig(consoleLoggingMode.isConsoleLoggingEnabled(paymentSdkEnvironment), LeftSheetDelegateApp.createSSLContentCreator(paymentSdkEnvironment == PaymentSdkEnvironment.TESTING), CollectionsKt.emptyList());
                    // The backend address comes from the build config at call time. A malformed
                    // value throws MalformedURLException, which the catch below rethrows
                    // unchanged.
                    URL url = new URL(libraryBuildConfig.getNspkBackendUrl());
                    DefaultJSONSerializer defaultJSONSerializer = new DefaultJSONSerializer();
                    // The interceptor list comes from two lists passed to TypeSupport.concat. The
                    // first holds the injected interceptor and a request-id reporter. The second
                    // holds a partition interceptor carrying the merchant's service token, another
                    // request-id reporter, and a partition interceptor carrying the injected
                    // partition string. The event reporter feeds both callback lambdas of
                    // DefaultNetwork. Two separate DefaultJSONSerializer instances are created,
                    // one for the network and one for the outer wrapper.
                    return new NspkBackendApi(new l(new NetworkIntermediate(new DefaultNetwork(url, networkConfig, defaultJSONSerializer, new APIBuilderKt$$ExternalSyntheticLambda0(extendedEventReporter, 2), new APIBuilderKt$$ExternalSyntheticLambda1(extendedEventReporter, 2)), TypeSupport.concat(CollectionsKt.mutableListOf(new NetworkInterceptor[]{networkInterceptor, new RequestIdReporter(0)}), CollectionsKt.mutableListOf(new NetworkInterceptor[]{new PartitionInterceptor(merchant.serviceToken, 1), new RequestIdReporter(2), new PartitionInterceptor(partitionValue, 3)}))), new DefaultJSONSerializer(), new AsyncTimeout.Companion(13), 17));
                // Reads all seven slots but passes six of them on. The view holder and screen
                // dependencies go to the constructor in the opposite order from how they were
                // read.
                case 3: {
                    Lifecycle lifecycle = (Lifecycle) this.parserProvider.get();
                    SmartCameraScreenViewHolder smartCameraScreenViewHolder = (SmartCameraScreenViewHolder) this.httpClientProvider.get();
                    SmartCameraScreenDependencies smartCameraScreenModeFactory$buildFromIntent$1 = (SmartCameraScreenDependencies) this.coroutineScopeProvider.get();
                    DefaultSmartCameraScreenParamsProvider screenParamsProvider = (DefaultSmartCameraScreenParamsProvider) this.requestBuilderFactoryProvider.get();
                    ScreenLoggerBaseReporterAdapter reporterAdapter = (ScreenLoggerBaseReporterAdapter) this.requestUrlBuilderProvider.get();
                    ApplicationInfoProviderImpl applicationInfoProvider = (ApplicationInfoProviderImpl) this.cacheHeadersHolderProvider.get();
                    MenuControllerImpl menuController = (MenuControllerImpl) this.rtmReporterProvider.get();
                    return new SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1(lifecycle, smartCameraScreenModeFactory$buildFromIntent$1, smartCameraScreenViewHolder, reporterAdapter, applicationInfoProvider, screenParamsProvider);
                }
                // Builds a promo engine component by hand from seven injected values and helpers
                // derived from them. All component providers are set before the component is
                // returned.
                case 4: {
                    Activity activity = (Activity) this.parserProvider.get();
                    Lifecycle lifecycle = (Lifecycle) this.httpClientProvider.get();
                    SmartCameraScreenDependencies smartCameraScreenModeFactory$buildFromIntent$1 = (SmartCameraScreenDependencies) this.coroutineScopeProvider.get();
                    SmartCameraScreenViewHolder smartCameraScreenViewHolder = (SmartCameraScreenViewHolder) this.requestBuilderFactoryProvider.get();
                    SmartCameraScreenLogger smartCameraScreenLogger = (SmartCameraScreenLogger) this.requestUrlBuilderProvider.get();
                    PromoDivActionHandlerDelegateImpl promoDivActionHandlerDelegateImpl = (PromoDivActionHandlerDelegateImpl) this.cacheHeadersHolderProvider.get();
                    SupportedFeatures supportedFeatures = (SupportedFeatures) this.rtmReporterProvider.get();
                    // The same promo dependencies object backs two providers below: the flags
                    // provider (ordinal 0) and the supported-features provider (ordinal 1).
                    ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1 screenPromoEngineModule$providePromoEngineComponent$promoDeps$1 = new ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1(supportedFeatures, smartCameraScreenModeFactory$buildFromIntent$1);
                    // The scope handed out by the component's scopeProvider is derived here from
                    // the lifecycle read from slot two.
                    LifecycleCoroutineScopeImpl lifecycleScope = FlowExtAppKt.getCoroutineScope(lifecycle);
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
                    PromoViewDependenciesImpl promoViewDependenciesImpl = new PromoViewDependenciesImpl(smartCameraScreenViewHolder);
                    // The screen mode factory supplies both the lazily created image manager and
                    // the link opener used below.
                    SmartCameraScreenModeFactory smartCameraScreenModeFactory = smartCameraScreenModeFactory$buildFromIntent$1.getFactory();
                    Lazy imageManager = smartCameraScreenModeFactory.imageManager;
                    // The image manager stays wrapped in its Lazy inside CityRequestRunner, which
                    // later backs imageManagerProvider.
                    CityRequestRunner cityRequestRunner = new CityRequestRunner(imageManager);
                    ThemeProvider themeProvider = smartCameraScreenModeFactory$buildFromIntent$1.getThemeProvider();
                    FragmentActivity fragmentActivity = smartCameraScreenModeFactory$buildFromIntent$1.getActivity();
                    SearchAppLinkOpener searchAppLinkOpener = smartCameraScreenModeFactory.linkOpener;
                    // The browser launcher uses the FragmentActivity from the screen dependencies,
                    // not the Activity read from slot one.
                    SearchAppBrowserLauncher searchAppBrowserLauncher = new SearchAppBrowserLauncher(fragmentActivity, searchAppLinkOpener);
                    // Wires the promo engine component by hand, in the order of its generated initialize().
                    DaggerPromoEngineComponent$PromoEngineComponentImpl promoEngineComponent = new DaggerPromoEngineComponent$PromoEngineComponentImpl();
                    // Every factory built below captures the current value of the fields it is
                    // given. A field must therefore be assigned before any line that passes it on.
                    // Reordering these lines would hand later factories a null provider.
                    promoEngineComponent.getPromoFlagsProvider = new DaggerPromoEngineComponent$PromoEngineComponentImpl$GetPromoFlagsProviderProvider(screenPromoEngineModule$providePromoEngineComponent$promoDeps$1, 0);
                    promoEngineComponent.promoEngineDependenciesProvider = InstanceFactory.create(screenPromoEngineModule$providePromoEngineComponent$promoDeps$1);
                    promoEngineComponent.activityProvider = InstanceFactory.create(activity);
                    promoEngineComponent.promoLoggerProvider = InstanceFactory.create(smartCameraScreenLogger);
                    promoEngineComponent.scopeProvider = InstanceFactory.create(lifecycleScope);
                    promoEngineComponent.ioDispatcherProvider = InstanceFactory.create(defaultIoScheduler);
                    // DoubleCheck wraps a provider so its value is created once per component and
                    // then reused. An unwrapped factory here builds a fresh value on every
                    // request.
                    promoEngineComponent.configRepositoryProvider = DoubleCheck.provider(new IotBottomsheetUi_Factory(promoEngineComponent.promoEngineDependenciesProvider, promoEngineComponent.activityProvider, promoEngineComponent.promoLoggerProvider, promoEngineComponent.scopeProvider, promoEngineComponent.ioDispatcherProvider, 2));
                    // getPromoSupportedFeaturesProvider is assigned inside this argument list.
                    // That assignment must stay ahead of the promo selector and promo controller
                    // lines, which read that field.
                    promoEngineComponent.promoDivApiImplProvider = new UpdateAvatarUseCase_Factory(DoubleCheck.provider(new QrCodeHandler_Factory(promoEngineComponent.promoEngineDependenciesProvider, 18)), (Provider) new QrCodeHandler_Factory(promoEngineComponent.promoEngineDependenciesProvider, 21), (Provider) new QrCodeHandler_Factory(promoEngineComponent.promoEngineDependenciesProvider, 20), (javax.inject.Provider) new PromoImagePrefetcher_Factory(promoEngineComponent.activityProvider, new QrCodeHandler_Factory(promoEngineComponent.promoEngineDependenciesProvider, 19), 10), (Provider) new QrCodeHandler_Factory(promoEngineComponent.activityProvider, 17), (Provider) (promoEngineComponent.getPromoSupportedFeaturesProvider = new DaggerPromoEngineComponent$PromoEngineComponentImpl$GetPromoFlagsProviderProvider(screenPromoEngineModule$providePromoEngineComponent$promoDeps$1, 1)), 15);
                    promoEngineComponent.remoteDivCacheProvider = DoubleCheck.provider(new CameraListener_Factory(promoEngineComponent.activityProvider, promoEngineComponent.ioDispatcherProvider, 20));
                    // The image manager provider wraps the CityRequestRunner built above. Both the
                    // image prefetcher and the view controller read it.
                    promoEngineComponent.imageManagerProvider = new SyncedCardManager_Factory(cityRequestRunner, 19);
                    promoEngineComponent.promoImagePrefetcherProvider = new PromoImagePrefetcher_Factory((Object) promoEngineComponent.imageManagerProvider, (Provider) promoEngineComponent.promoLoggerProvider, 0);
                    promoEngineComponent.promoDivPrefetcherProvider = DoubleCheck.provider(new PromoDivPrefetcher_Factory(promoEngineComponent.ioDispatcherProvider, promoEngineComponent.promoImagePrefetcherProvider, promoEngineComponent.promoLoggerProvider, 0));
                    // The remote repository depends on the div API, remote cache and div
                    // prefetcher providers, so those three must be assigned first.
                    promoEngineComponent.remotePromoDivRepositoryProvider = new ScreenViewController_Factory(promoEngineComponent.scopeProvider, promoEngineComponent.ioDispatcherProvider, promoEngineComponent.promoLoggerProvider, promoEngineComponent.promoDivApiImplProvider, promoEngineComponent.remoteDivCacheProvider, promoEngineComponent.promoDivPrefetcherProvider, 14);
                    // This renderer provider is used only by the div repository on the next line,
                    // so it stays a local.
                    Provider promoViewRendererProvider = DoubleCheck.provider(new QrActivityRenderer_Factory(promoEngineComponent.activityProvider, promoEngineComponent.scopeProvider, promoEngineComponent.ioDispatcherProvider, promoEngineComponent.promoImagePrefetcherProvider, promoEngineComponent.promoLoggerProvider, 20));
                    promoEngineComponent.provideDivRepository$smartcam_promo_releaseProvider = DoubleCheck.provider(new CameraListener_Factory(promoEngineComponent.promoEngineDependenciesProvider, promoEngineComponent.remotePromoDivRepositoryProvider, promoViewRendererProvider));
                    promoEngineComponent.promoStorageImplProvider = DoubleCheck.provider(new QrCodeHandler_Factory(promoEngineComponent.activityProvider, 25));
                    promoEngineComponent.promoSelectorImplProvider = DoubleCheck.provider(new CameraListener_Factory(promoEngineComponent.promoStorageImplProvider, promoEngineComponent.getPromoSupportedFeaturesProvider, 19));
                    promoEngineComponent.externalPromoRegistryProvider = DoubleCheck.provider(ExternalPromoRegistry_Factory$InstanceHolder.INSTANCE);
                    promoEngineComponent.promoDisplayDispatcherProvider = DoubleCheck.provider(new HistoryPromo_Factory(promoEngineComponent.promoLoggerProvider, promoEngineComponent.promoStorageImplProvider, promoEngineComponent.getPromoFlagsProvider, promoEngineComponent.externalPromoRegistryProvider, 12));
                    // The promo controller gathers nine providers. Each one, including
                    // externalPromoRegistry and promoDisplayDispatcher, must already be set at
                    // this point.
                    Provider promoControllerProvider = DoubleCheck.provider(new WebWindowOpener_Factory(promoEngineComponent.configRepositoryProvider, promoEngineComponent.provideDivRepository$smartcam_promo_releaseProvider, promoEngineComponent.promoSelectorImplProvider, promoEngineComponent.promoLoggerProvider, promoEngineComponent.scopeProvider, promoEngineComponent.promoStorageImplProvider, promoEngineComponent.getPromoSupportedFeaturesProvider, promoEngineComponent.externalPromoRegistryProvider, promoEngineComponent.promoDisplayDispatcherProvider, 2));
                    // The flagged controller combines the flags provider with the controller
                    // above, and only it is passed on to the engine.
                    Provider flaggedPromoControllerProvider = DoubleCheck.provider(new CameraListener_Factory(promoEngineComponent.getPromoFlagsProvider, promoControllerProvider, 17));
                    promoEngineComponent.promoEngineImplProvider = DoubleCheck.provider(new QrActivityRenderer_Factory(flaggedPromoControllerProvider, promoEngineComponent.externalPromoRegistryProvider, promoEngineComponent.promoDisplayDispatcherProvider, promoEngineComponent.scopeProvider, promoEngineComponent.promoStorageImplProvider, 21));
                    promoEngineComponent.promoViewDependenciesProvider = InstanceFactory.create(promoViewDependenciesImpl);
                    promoEngineComponent.bindDivLoggerProvider = DoubleCheck.provider(new QrCodeHandler_Factory(promoEngineComponent.promoLoggerProvider, 22));
                    // DelegateFactory is a placeholder that breaks a dependency cycle. The view
                    // controller needs the div context factory, which needs the div component,
                    // which needs the action handler, which needs the view controller. The
                    // placeholder is handed out now and given its real delegate at the end.
                    promoEngineComponent.promoViewControllerImplProvider = new DelegateFactory();
                    promoEngineComponent.externalBrowserLauncherProvider = InstanceFactory.create(searchAppBrowserLauncher);
                    InstanceFactory actionHandlerDelegateProvider = InstanceFactory.create(promoDivActionHandlerDelegateImpl);
                    // The action handler receives the placeholder, not a real view controller. It
                    // must not call get() on it during this setup, or the placeholder fails
                    // because it has no delegate yet.
                    promoEngineComponent.divActionHandlerProvider = DoubleCheck.provider(new StoriesViewController_Factory(promoEngineComponent.promoViewControllerImplProvider, promoEngineComponent.promoLoggerProvider, promoEngineComponent.externalBrowserLauncherProvider, actionHandlerDelegateProvider, 3));
                    InstanceFactory themeProviderFactory = InstanceFactory.create(themeProvider);
                    // The div component combines the activity, div logger, image manager, action
                    // handler and theme. Both the context factory and the view factory derive from
                    // it.
                    promoEngineComponent.divComponentProvider = DoubleCheck.provider(new IotBottomsheetUi_Factory(promoEngineComponent.activityProvider, promoEngineComponent.bindDivLoggerProvider, promoEngineComponent.imageManagerProvider, promoEngineComponent.divActionHandlerProvider, themeProviderFactory, 3));
                    promoEngineComponent.divContextFactoryProvider = DoubleCheck.provider(new QrCodeHandler_Factory(promoEngineComponent.divComponentProvider, 23));
                    Provider divViewFactoryProvider = DoubleCheck.provider(new QrCodeHandler_Factory(promoEngineComponent.divComponentProvider, 24));
                    // Setting the delegate closes the cycle. From here, get() on
                    // promoViewControllerImplProvider returns one cached view controller. Setting
                    // a delegate twice, or calling get() before this line, makes Dagger throw.
                    DelegateFactory.setDelegate(promoEngineComponent.promoViewControllerImplProvider, DoubleCheck.provider(new ScreenViewController_Factory(promoEngineComponent.promoEngineImplProvider, promoEngineComponent.promoViewDependenciesProvider, promoEngineComponent.divContextFactoryProvider, divViewFactoryProvider, promoEngineComponent.promoLoggerProvider, promoEngineComponent.imageManagerProvider, 15)));
                    // Apart from the instances wrapped by InstanceFactory, nothing in the
                    // component is built yet. Each binding is created on the first get() of its
                    // provider.
                    return promoEngineComponent;
                }
                // Builds the homework OCR repository. The common dependencies supply the session
                // id, and the config supplies the endpoint, scaling and JPEG quality.
                case 5: {
                    RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) this.parserProvider.get();
                    SearchV2ModeFacadeFactory$create$deps$1 searchV2ModeFacadeFactory$create$deps$1 = (SearchV2ModeFacadeFactory$create$deps$1) this.httpClientProvider.get();
                    KtorClient ktorClient = (KtorClient) this.coroutineScopeProvider.get();
                    UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) this.requestBuilderFactoryProvider.get();
                    SearchV2ModeConfig searchV2ModeConfig = (SearchV2ModeConfig) this.requestUrlBuilderProvider.get();
                    UserAgentProvider userAgentProvider = (UserAgentProvider) this.cacheHeadersHolderProvider.get();
                    HistogramRecorder histogramRecorder = (HistogramRecorder) this.rtmReporterProvider.get();
                    // The session-id provider is captured by a request lambda, so its value is
                    // read when a request is made, not now.
                    DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sessionIdProvider = commonDependencies.sessionIdProvider();
                    // The homework OCR API combines the config's homework endpoint, the shared
                    // client and three lambdas. Those lambdas supply the session id, the user
                    // agent, and values from the facade dependencies together with user info.
                    MarkwonVisitorImpl homeworkOcrApi = new MarkwonVisitorImpl(searchV2ModeConfig.homeworkOcrUrl, ktorClient, new ApiModule$$ExternalSyntheticLambda0(sessionIdProvider, 0), new ApiModule$$ExternalSyntheticLambda1(userAgentProvider, 0), new ApiModule$$ExternalSyntheticLambda2(searchV2ModeFacadeFactory$create$deps$1, userInfoProvider, 0));
                    // Uses the same scale settings and JPEG quality as the text OCR repository in
                    // the default case.
                    ScaleImageByLargestSideTask scaleTask = new ScaleImageByLargestSideTask(searchV2ModeConfig.ocrMinImageSizeSize, 1);
                    int ocrJpegQuality = searchV2ModeConfig.ocrJpegQuality;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
                    // The last argument is a fixed histogram name, presumably for timing this
                    // repository's network calls through the recorder.
                    return new AndroidHomeworkOcrRepository(homeworkOcrApi, scaleTask, ocrJpegQuality, histogramRecorder, "SmartCamera.Homework.OnlineRecognition.NetworkCall");
                }
                // Builds the search repository, whose endpoint and request version come from the
                // config.
                case 6: {
                    RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) this.parserProvider.get();
                    SearchV2ModeFacadeFactory$create$deps$1 searchV2ModeFacadeFactory$create$deps$1 = (SearchV2ModeFacadeFactory$create$deps$1) this.httpClientProvider.get();
                    KtorClient ktorClient = (KtorClient) this.coroutineScopeProvider.get();
                    UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) this.requestBuilderFactoryProvider.get();
                    SearchV2ModeConfig searchV2ModeConfig = (SearchV2ModeConfig) this.requestUrlBuilderProvider.get();
                    UserAgentProvider userAgentProvider = (UserAgentProvider) this.cacheHeadersHolderProvider.get();
                    HistogramRecorder histogramRecorder = (HistogramRecorder) this.rtmReporterProvider.get();
                    DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sessionIdProvider = commonDependencies.sessionIdProvider();
                    // The endpoint's top-level domain is replaced with the user's only when
                    // changeTld is true; otherwise searchUrl is used as is. The version argument
                    // is "3" when return-to-system homework is enabled, and "2" otherwise.
                    ii searchApi = new ii(searchV2ModeConfig.changeTld ? SlabHooks.replaceYandexTld(searchV2ModeConfig.searchUrl, userInfoProvider.getYandexTld()) : searchV2ModeConfig.searchUrl, searchV2ModeConfig.homeworkRedirectToAliceConfig.isReturnToSystemHomeworkEnabled ? "3" : "2", ktorClient, new ApiModule$$ExternalSyntheticLambda0(sessionIdProvider, 1), new ApiModule$$ExternalSyntheticLambda4(userInfoProvider, 2), new ApiModule$$ExternalSyntheticLambda1(userAgentProvider, 1), new ApiModule$$ExternalSyntheticLambda15(searchV2ModeFacadeFactory$create$deps$1, userInfoProvider, searchV2ModeConfig, 0));
                    // Unlike both OCR cases, this one scales by searchMaxImageSideSize with mode
                    // flag 0, and uses the search JPEG quality.
                    ScaleImageByLargestSideTask scaleTask = new ScaleImageByLargestSideTask(searchV2ModeConfig.searchMaxImageSideSize, 0);
                    int searchJpegQuality = searchV2ModeConfig.searchJpegQuality;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
                    // Instead of a fixed histogram name, the repository gets a lambda built from
                    // the facade dependencies.
                    return new AndroidSearchRepository(searchApi, scaleTask, searchJpegQuality, histogramRecorder, new ApiModule$$ExternalSyntheticLambda10(searchV2ModeFacadeFactory$create$deps$1, 1));
                }
                // Every id not matched above, including negative ids and ids above six, lands here
                // and builds the text OCR repository.
                default: {
                    RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) this.parserProvider.get();
                    SearchV2ModeFacadeFactory$create$deps$1 searchV2ModeFacadeFactory$create$deps$1 = (SearchV2ModeFacadeFactory$create$deps$1) this.httpClientProvider.get();
                    KtorClient ktorClient = (KtorClient) this.coroutineScopeProvider.get();
                    UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) this.requestBuilderFactoryProvider.get();
                    SearchV2ModeConfig searchV2ModeConfig = (SearchV2ModeConfig) this.requestUrlBuilderProvider.get();
                    UserAgentProvider userAgentProvider = (UserAgentProvider) this.cacheHeadersHolderProvider.get();
                    HistogramRecorder histogramRecorder = (HistogramRecorder) this.rtmReporterProvider.get();
                    DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sessionIdProvider = commonDependencies.sessionIdProvider();
                    // Unlike the homework case, the endpoint is a fixed address rather than a
                    // config value. The lambda ordinals differ from the other search cases.
                    MarkwonVisitorImpl textOcrApi = new MarkwonVisitorImpl("https://yandex.ru/images-apphost/cbir-features?type=json&cbird=163", ktorClient, new ApiModule$$ExternalSyntheticLambda0(sessionIdProvider, 5), new ApiModule$$ExternalSyntheticLambda1(userAgentProvider, 5), new ApiModule$$ExternalSyntheticLambda2(searchV2ModeFacadeFactory$create$deps$1, userInfoProvider, 2));
                    ScaleImageByLargestSideTask scaleTask = new ScaleImageByLargestSideTask(searchV2ModeConfig.ocrMinImageSizeSize, 1);
                    int ocrJpegQuality = searchV2ModeConfig.ocrJpegQuality;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
                    // Mirrors case 5, apart from the API built above and its own fixed histogram
                    // name.
                    return new AndroidTextOcrRepository(textOcrApi, scaleTask, ocrJpegQuality, histogramRecorder, "SmartCamera.Text.OnlineRecognition.NetworkCall");
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw in front of its call only tells the
            // compiler that this branch ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and never checked. Inferred from get(), T is
        // RuntimeException, so a checked throwable passes through unwrapped and undeclared.
        throw (T) thrown;
    }
}
