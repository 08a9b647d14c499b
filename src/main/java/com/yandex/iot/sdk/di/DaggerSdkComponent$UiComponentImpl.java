/*
 * Builds, in one constructor, the provider graph for a single UI host: the given activity,
 * IotFragment, UI settings and insets are wrapped as fixed instances and combined with providers
 * read from the parent sdkComponentImpl. The result is a provider for each UI service, link
 * handler, web window helper and JavaScript handler. Almost every provider is wrapped in
 * DoubleCheck, so its object is built on the first get() and reused for the life of this
 * component, while providers taken from the parent stay shared with it. Fields are assigned in
 * dependency order, and the one cycle, between the common link handler and the deeplink handler's
 * set, is closed through a DelegateFactory. The constructor itself makes no get() call, so no
 * service object is built until a consumer asks for one.
 */
package com.yandex.iot.sdk.di;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.iot.IotUiSettingsImpl;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.divpro.core.CacheCleaner_Factory;
import com.yandex.divpro.core.RTMReporter_Factory;
import com.yandex.divpro.core.ScreenViewController_Factory;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.divpro.di.ViewModule;
import com.yandex.divpro.divkit.DivParser_Factory;
import com.yandex.divpro.divkit.DivProActionHandler_Factory;
import com.yandex.divpro.repository.ScreensDownloader_Factory;
import com.yandex.images.EmptyImageCache;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.iot.assets.StringAssetReader_Factory;
import com.yandex.iot.common.insets.InsetsWrapper;
import com.yandex.iot.gdpr.data.GdprDataManager_Factory;
import com.yandex.iot.links.DeeplinkHandler_Factory;
import com.yandex.iot.media.control.js.MediaControlJsApiModule;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.iot.qr.ui.QrActivityUi_Factory;
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.qr.ui.manual.ManualSlab_Factory;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.qr.ui.scanner.ScannerSlab_Factory;
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory;
import com.yandex.iot.ui.di.IotSdkUiDependencies;
import com.yandex.iot.ui.di.IotSdkUiDependencies_GetAliceLauncherFactory;
import com.yandex.iot.ui.di.UiModule;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.ui.domain.AsyncUiServices_Factory;
import com.yandex.iot.ui.domain.NavigationScreenProcessor_Factory;
import com.yandex.iot.ui.domain.UiLoadBarrier_Factory;
import com.yandex.iot.ui.presentation.FullScreenIotFragmentUi_Factory;
import com.yandex.iot.ui.presentation.IotFragment;
import com.yandex.iot.ui.presentation.bottomsheet.IotBottomsheetUi_Factory;
import com.yandex.iot.url.config.UrlConfig_Factory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.iot.web.domain.JsEvaluator_Factory$InstanceHolder;
import com.yandex.iot.web.domain.WebWindowOpener_Factory;
import com.yandex.iot.web.domain.link.SendIntentLinkHandler_Factory;
import com.yandex.passport.data.network.GetConfigRequest_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.token.data.metrica.MetricaImpl_Factory;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.quasar.am.AmCodeProvider_Factory;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;
import com.yandex.quasar.sound.PairingSoundController_Factory;
import com.yandex.xplat.xflags.EqOperation;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import com.yandex.iot.web.interfaces.EmptyJsApiHandlers;
import com.yandex.iot.web.domain.link.CommonLinkHandler;
import com.yandex.iot.ui.presentation.IotFragmentUi;
import com.yandex.iot.ui.domain.BlockingUiServices;
import com.yandex.iot.ui.domain.UiLoadBarrier;
import com.yandex.iot.common.other.CloseDelegateHolder;
import com.yandex.iot.authorization.domain.websync.WebSyncStatusManager;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.permissions.domain.PermissionRequestManager;
import com.yandex.iot.javacompat.internal.MessengerCallApiJavaImpl;
import com.yandex.iot.web.domain.IotFeatureProvider;
import com.yandex.iot.web.domain.SystemBarController;
import com.yandex.iot.web.domain.url.UrlOverrideHandler;
import com.yandex.iot.web.domain.DefaultWebInterfaceProvider;
import com.yandex.pay.di.DaggerCollectionFactories;
import dagger.internal.SetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Exposes every UI-level provider as a public final field that is assigned once in the
 * constructor. Each field typed as plain Provider holds a DoubleCheck-wrapped provider. Fields
 * typed as a concrete factory class, such as UrlConfig_Factory, AmCodeProvider_Factory or
 * QrModel_Factory, are stored without DoubleCheck, so this component adds no caching to them.
 */
public final class DaggerSdkComponent$UiComponentImpl {
    /**
     * Parent component whose provider fields are passed straight into the factories below, so
     * objects they cache are shared between this UI component and anything else that uses the
     * parent.
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    /**
     * Fixed-instance provider for the IotUiSettingsImpl passed in; every get() returns that same
     * object, and it feeds the fragment UI choice, the bottomsheet UI, the send-intent and IoT
     * link handlers and the GDPR UI factory.
     */
    public final InstanceFactory settingsProvider;

    /**
     * Fixed-instance provider of the raw FragmentActivity. A few consumers take it directly (QR
     * presentation, activity lifecycle holder, haptic handler, Wi-Fi connect handler), while most
     * take provideActivityProvider instead.
     */
    public final InstanceFactory activityProvider;
    /**
     * Cached provider that routes the activity through UiModule; the activity, bottomsheet, BLE,
     * QR scan and web interface providers depend on it, so it is assigned before any of them.
     */
    public final Provider provideActivityProvider;
    /**
     * Not wrapped in DoubleCheck, and shared by the full-screen, pseudo-bottomsheet and
     * bottomsheet UI factories, so any reuse of its result across those three depends on the
     * factory itself.
     */
    public final UrlConfig_Factory innerIotFragmentUiProvider;
    public final FullScreenIotFragmentUi_Factory fullScreenIotFragmentUiProvider;
    /**
     * Same factory class and same two inputs as fullScreenIotFragmentUiProvider; the two differ
     * only in the trailing constructor argument, and neither is cached here.
     */
    public final FullScreenIotFragmentUi_Factory pseudoBottomsheetIotFragmentUiProvider;
    public final Provider provideFragmentProvider;
    /**
     * Typed coroutine scope provider that most handlers below take as their first input; it is
     * built from provideFragmentProvider, so it must be assigned after that field.
     */
    public final Provider<UiCoroutineScope> uiCoroutineScopeProvider;
    /**
     * Cached provider of the IotFragmentUi that UiModule picks from the settings and three
     * candidates: the full-screen UI, the pseudo-bottomsheet UI and the loading-slab factory built
     * on the bottomsheet UI.
     */
    public final Provider<IotFragmentUi> provideIotFragmentUiProvider;
    public final Provider uiInitServiceProvider;
    public final Provider provideScreenProcessorProvider;
    public final Provider navigationServiceProvider;
    public final Provider getAuthorizationUiApiProvider;
    public final Provider routerProvider;
    public final Provider authorizationUiServiceProvider;
    public final Provider<WebSyncStatusManager> webSyncStatusManagerProvider;
    public final Provider webAuthorizationSyncServiceProvider;
    public final Provider<PermissionRequestManager> permissionRequestManagerProvider;
    public final Provider paymentDialogServiceProvider;
    public final Provider paymentPromiseErrorServiceProvider;
    public final Provider paymentPromiseResultServiceProvider;
    public final Provider uiNavigationServiceProvider;
    public final Provider qrPresentationServiceProvider;
    public final Provider connectivityPageReloadServiceProvider;
    public final Provider wakelockPresentationServiceProvider;
    public final Provider activityLifecycleFlowHolderProvider;
    public final Provider wakelockLifecycleServiceProvider;
    public final Provider gdprServiceProvider;
    /**
     * Aggregates the authorization, web sync, permission, payment, navigation, QR, connectivity,
     * wakelock, GDPR and permission-lock services into one cached object, which
     * blockingUiServicesProvider in turn takes as an input.
     */
    public final Provider asyncUiServicesProvider;
    /**
     * Top of the startup chain: combines the UI init service, the navigation service, the async UI
     * services and a screens downloader into one cached BlockingUiServices.
     */
    public final Provider<BlockingUiServices> blockingUiServicesProvider;
    public final Provider provideLinkHandlerProvider;
    public final Provider provideLinkHandlerProvider2;
    public final Provider getExternalUrlHandlerProvider;
    public final Provider provideBrowserLinkHandlerProvider;
    public final Provider provideViewportLinkHandlerProvider;
    public final Provider provideYellowskinLinkHandlerProvider;
    /**
     * Placeholder that lets the send-intent handler and the IoT link handler depend on the common
     * link handler before it exists; the constructor later installs its real provider with
     * setDelegate.
     */
    public final DelegateFactory<CommonLinkHandler> commonLinkHandlerProvider;
    public final Provider iotLinkHandlerProvider;
    public final Provider provideIotLinkHandlerProvider;
    public final Provider deeplinkHandlerProvider;
    public final Provider intentHandlerProvider;
    /**
     * Typed provider of the UI load barrier, built only from the parent's splash screen flow and
     * UI state flow.
     */
    public final Provider<UiLoadBarrier> uiLoadBarrierProvider;
    public final Provider<CloseDelegateHolder> closeDelegateHolderProvider;
    public final Provider linkSupportCheckerProvider;
    public final Provider webSheetControllerProvider;
    public final UrlConfig_Factory externalBrowserControllerProvider;
    /**
     * Typed provider of the URL override handler, which combines deeplink handling, URL checks,
     * the external URL handler, the web sheet and the external browser controller.
     */
    public final Provider<UrlOverrideHandler> urlOverrideHandlerProvider;
    public final Provider webWindowManagerProvider;
    public final Provider webWindowOpenerProvider;
    public final Provider quasarDiscoveryControllerProvider;
    public final Provider bleScanControllerProvider;
    /**
     * Typed provider of the JS API handlers taken from IotSdkUiDependencies; like the other
     * getters on that object it is cached per component.
     */
    public final Provider<EmptyJsApiHandlers> getJsApiHandlersProvider;
    public final Provider hapticStandardJsHandlerProvider;
    public final Provider getGlagolDiscoveryProvider;
    public final Provider stopGlagolDiscoveryJsHandlerProvider;
    public final Provider requestPermissionJsHandlerProvider;
    public final AmCodeProvider_Factory quasarWifiManagerProvider;
    public final Provider getCurrentWifiSsidJsHandlerProvider;
    public final Provider getWifiListJsHandlerProvider;
    public final Provider connectToWifiJsHandlerProvider;
    public final AmCodeProvider_Factory amCodeProvider;
    public final Provider getXTokenCodeJsHandlerProvider;
    public final Provider getXTokenCodeV2JsHandlerProvider;
    public final Provider getAuthTokenCodeJsHandlerProvider;
    public final PairingSoundController_Factory pairingSoundControllerProvider;
    public final Provider playPairingSoundJsHandlerProvider;
    public final Provider playAuthOnlyPairingSoundJsHandlerProvider;
    public final Provider playIntroductionSoundJsHandlerProvider;
    public final Provider getApDeviceInfoJsHandlerProvider;
    public final Provider getApDeviceWifiListJsHandlerProvider;
    public final Provider connectApDeviceJsHandlerProvider;
    public final Provider connectApDevicePkcsJsHandlerProvider;
    public final Provider blePermissionManagerProvider;
    public final Provider getBleStatusJsHandlerProvider;
    public final Provider requestBlePermissionsJsHandlerProvider;
    public final Provider getBleDeviceWiFiListJsHandlerProvider;
    public final Provider<MessengerCallApiJavaImpl> getMessengerCallApiProvider;
    public final Provider scanQrJsHandlerProvider;
    public final Provider scanQrV2JsHandlerProvider;
    public final Provider scanQrV3JsHandlerProvider;
    public final Provider provideIsSpeakerInSameNetworkJsHandlerProvider;
    public final Provider getPaywallLauncherProvider;
    public final QrModel_Factory provideSatelliteCapabilitiesProvider;
    public final Provider requestSatelliteStateJsHandlerProvider;
    public final Provider pushSatelliteStateJsHandlerProvider;
    public final Provider cancelSatelliteOtaJsHandlerProvider;
    public final Provider checkSatelliteUpdatesJsHandlerProvider;
    public final Provider openSatelliteOnboardingJsHandlerProvider;
    public final Provider startSatelliteOtaUpdateJsHandlerProvider;
    public final Provider openMusicPlayerJsHandlerProvider;
    public final Provider getVoiceEnrollmentFeatureProvider;
    public final Provider startVoicePrintEnrollmentJsHandlerProvider;
    public final Provider getUsersWithVoicePrintJsHandlerProvider;
    public final Provider removeVoicePrintJsHandlerProvider;
    public final Provider getYandexIoDeviceIdJsHandlerProvider;
    public final Provider getGiftsDependenciesProvider;
    public final Provider requestGiftsAsyncJsHandlerProvider;
    public final Provider launchGiftsScreenJsHandlerProvider;
    public final Provider getDivPaywallDependenciesProvider;
    public final Provider launchDivPaywallHandlerProvider;
    public final Provider startDiscoveryJsHandlerProvider;
    public final Provider provideConfigJsHandlerProvider;
    public final Provider provideConfigV2JsHandlerProvider;
    public final Provider provideAuthOnlyConfigJsHandlerProvider;
    public final Provider provideCloudConfigJsHandlerProvider;
    public final Provider connectSatelliteJsHandlerProvider;
    public final Provider observeSatelliteStateJsHandlerProvider;
    public final Provider observePairedSatelliteDevicesJsHandlerProvider;
    public final Provider observeSatelliteOtaJsHandlerProvider;
    public final Provider observeMusicStateJsHandlerProvider;
    public final Provider startGlagolDiscoveryJsHandlerProvider;
    public final QrModel_Factory videoDownloadInteractorProvider;
    public final Provider<IotFeatureProvider> getIotFeatureProvider;
    public final Provider<SystemBarController> systemBarControllerProvider;
    public final Provider getWebInterfaceProvider;
    public final Provider<DefaultWebInterfaceProvider> provideWebInterfaceProvider;
    public final Provider userAgentBuilderProvider;
    public final Provider networkMissingReporterProvider;
    public final Provider getChatFragmentProvider;

    /**
     * Wires the whole UI graph from the parent component, the module objects and the four host
     * values. Parameters of the same type are not interchangeable: webLinkModule2, aliceModule,
     * aliceModule2, aliceModule3, viewModule2, webUiModule, webUiModule2 and emptyImageCache2 each
     * feed specific providers, so passing arguments in a different order changes the wiring
     * without any compile error.
     */
    public DaggerSdkComponent$UiComponentImpl(
        DaggerSdkComponent$SdkComponentImpl daggerSdkComponentImpl, UiModule uiModule, IotSdkUiDependencies iotSdkUiDependencies,
        QrReducer qrReducer, EmptyImageCache emptyImageCache, SelectModule selectModule, QrJsApiModule qrJsApiModule,
        QrReducer qrReducer2, SvgDecoder svgDecoder, QrJsApiModule qrJsApiModule2, SvgDecoder svgDecoder2,
        EmptyImageCache emptyImageCache2, QrReducer qrReducer3, QrJsApiModule qrJsApiModule3, WebLinkModule webLinkModule,
        EqOperation eqOperation, MediaControlJsApiModule mediaControlJsApiModule, WebModule webModule, ViewModule viewModule,
        NetworkModule networkModule, SvgDecoder svgDecoder3, NetworkModule networkModule2, NetworkModule networkModule3,
        AliceModule aliceModule, ViewModule viewModule2, AliceModule aliceModule2, WebLinkModule webLinkModule2,
        WebUiModule webUiModule, WebUiModule webUiModule2, AliceModule aliceModule3, FragmentActivity fragmentActivity,
        IotFragment iotFragment, IotUiSettingsImpl iotUiSettingsImpl, InsetsWrapper insetsWrapper) {
        this.sdkComponentImpl = daggerSdkComponentImpl;
        // Dagger's InstanceFactory.create rejects null, so the settings, activity, fragment and
        // insets arguments must all be non-null or construction fails here.
        this.settingsProvider = (InstanceFactory) InstanceFactory.create(iotUiSettingsImpl);
        this.activityProvider = (InstanceFactory) InstanceFactory.create(fragmentActivity);
        // DoubleCheck makes the module's result a per-component singleton: the first get() calls
        // the wrapped factory, and later calls return the cached object.
        this.provideActivityProvider = DoubleCheck.provider(new UiModule_ProvideActivityFactory(uiModule, this.activityProvider, 0));
        this.innerIotFragmentUiProvider = new UrlConfig_Factory(this.provideActivityProvider, 6);
        this.fullScreenIotFragmentUiProvider =
            new FullScreenIotFragmentUi_Factory(this.provideActivityProvider, this.innerIotFragmentUiProvider, 0);
        this.pseudoBottomsheetIotFragmentUiProvider =
            new FullScreenIotFragmentUi_Factory(this.provideActivityProvider, this.innerIotFragmentUiProvider, 1);
        // The fragment wrapper is kept only in a local, because consumers reach the fragment
        // through provideFragmentProvider rather than through the raw instance.
        InstanceFactory fragmentFactory = (InstanceFactory) InstanceFactory.create(iotFragment);
        this.provideFragmentProvider = DoubleCheck.provider(new UiModule_ProvideActivityFactory(uiModule, fragmentFactory, 13));
        // Depends on provideFragmentProvider, so it must stay after that assignment; reading a
        // final field before it is set yields null, and the factory would hold a null provider
        // that fails only on the first get().
        this.uiCoroutineScopeProvider = DoubleCheck.provider(new GdprDataManager_Factory(this.provideFragmentProvider, 3));
        InstanceFactory insetsWrapperFactory = (InstanceFactory) InstanceFactory.create(insetsWrapper);
        // Cached bottomsheet UI that captures the insets wrapper; it is used only by
        // loadingSlabFactory, which is one of the three candidates handed to the fragment UI
        // provider.
        Provider bottomsheetUiProvider = DoubleCheck.provider(
            new IotBottomsheetUi_Factory(
                this.provideActivityProvider, this.uiCoroutineScopeProvider, this.innerIotFragmentUiProvider, this.settingsProvider,
                insetsWrapperFactory, 0));
        // Local alias of the settings field, so the loading slab and the fragment UI receive the
        // same InstanceFactory object as the field.
        InstanceFactory settingsProvider = this.settingsProvider;
        LoadingSlab_Factory loadingSlabFactory =
            new LoadingSlab_Factory(this.provideActivityProvider, bottomsheetUiProvider, settingsProvider, 11);
        // Cached so every consumer of IotFragmentUi in this component gets one instance, however
        // many times the provider is asked.
        this.provideIotFragmentUiProvider =
            DoubleCheck.provider(
                new SlothUi_Factory(
                    uiModule, settingsProvider, this.fullScreenIotFragmentUiProvider, this.pseudoBottomsheetIotFragmentUiProvider,
                    loadingSlabFactory));
        // The compound store comes from the parent, so the cached UI init service here reads state
        // shared across the SDK.
        Provider provideCompoundStoreProvider = daggerSdkComponentImpl.provideCompoundStoreProvider;
        this.uiInitServiceProvider = DoubleCheck.provider(new UrlConfig_Factory(provideCompoundStoreProvider, 5));
        // The only no-argument factory in the graph; DoubleCheck still gives this component its
        // own cached screen processor.
        this.provideScreenProcessorProvider = DoubleCheck.provider(new NavigationScreenProcessor_Factory());
        // Local cached slab built from viewModule2, the fragment and the UI scope; it is used only
        // by the navigation service.
        Provider manualSlabProvider =
            DoubleCheck.provider(new ManualSlab_Factory(viewModule2, this.provideFragmentProvider, this.uiCoroutineScopeProvider, 5));
        // coroutineDispatchersProvider and every other local read from
        // getCoroutineDispatchersProvider below alias the same parent field, so all these services
        // share one dispatchers provider.
        Provider coroutineDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        Provider navigationStackFlowProvider = daggerSdkComponentImpl.provideNavigationStackFlow$navigation_releaseProvider;
        // The navigation service combines the UI scope, the dispatchers, the parent's navigation
        // stack flow, the screen processor, the manual slab and the fragment, so all of them must
        // be assigned before this point.
        this.navigationServiceProvider =
            DoubleCheck.provider(
                new ScreenViewController_Factory(
                    this.uiCoroutineScopeProvider, coroutineDispatchersProvider, navigationStackFlowProvider,
                    this.provideScreenProcessorProvider, manualSlabProvider, this.provideFragmentProvider, 5));
        // Cached getter on IotSdkUiDependencies; the authorization UI service below is its only
        // consumer in this file.
        this.getAuthorizationUiApiProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 1));
        Provider navigationStoreProvider = daggerSdkComponentImpl.provideNavigationStore$navigation_releaseProvider;
        // The router wraps the parent's navigation store with the UI scope and is reused by the
        // authorization service, UI navigation, the web sheet controller and both paywall or gifts
        // launch handlers, so they all drive the same cached router.
        this.routerProvider = DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, navigationStoreProvider, 6));
        Provider uiAuthorizationUseCaseProvider = daggerSdkComponentImpl.uiAuthorizationUseCaseProvider;
        Provider legalInfoBackPressHandlerProvider = daggerSdkComponentImpl.legalInfoBackPressHandlerProvider;
        // The authorization UI service needs the authorization UI API, the router, the parent's
        // authorization use case, the UI scope and the legal info back-press handler, all assigned
        // above.
        this.authorizationUiServiceProvider =
            DoubleCheck.provider(
                new QrActivityRenderer_Factory(
                    this.getAuthorizationUiApiProvider, this.routerProvider, uiAuthorizationUseCaseProvider, this.uiCoroutineScopeProvider,
                    legalInfoBackPressHandlerProvider, 7));
        // These five locals only rename parent fields; urlConfigProvider is the parent's unscoped
        // UrlConfig_Factory, passed as is.
        Provider provideUrlDataFlowProvider = daggerSdkComponentImpl.provideUrlDataFlowProvider;
        Provider cookieManagerProvider = daggerSdkComponentImpl.cookieManagerProvider;
        UrlConfig_Factory urlConfigProvider = daggerSdkComponentImpl.urlConfigProvider;
        Provider authorizationStateFlowProvider = daggerSdkComponentImpl.provideAuthorizationStateFlow$authorization_releaseProvider;
        Provider webSyncDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        // Cached web sync status manager shared by webAuthorizationSyncServiceProvider, so the
        // sync service observes the same manager instance that this field exposes.
        this.webSyncStatusManagerProvider =
            DoubleCheck.provider(
                new QrActivityRenderer_Factory(
                    provideUrlDataFlowProvider, cookieManagerProvider, urlConfigProvider, authorizationStateFlowProvider,
                    webSyncDispatchersProvider, 6));
        // Reads the same parent authorization state flow field used a few lines above under
        // another local name.
        Provider authorizationStateFlowSyncProvider =
            daggerSdkComponentImpl.provideAuthorizationStateFlow$authorization_releaseProvider;
        Provider authorizationFacadeProvider = daggerSdkComponentImpl.authorizationFacadeProvider;
        Provider getAuthorizationApiProvider = daggerSdkComponentImpl.getAuthorizationApiProvider;
        Provider eventReporterProvider = daggerSdkComponentImpl.eventReporterProvider;
        // Depends on webSyncStatusManagerProvider, which therefore has to be assigned first.
        this.webAuthorizationSyncServiceProvider =
            DoubleCheck.provider(
                new QrActivityRenderer_Factory(
                    authorizationStateFlowSyncProvider, authorizationFacadeProvider, getAuthorizationApiProvider,
                    this.webSyncStatusManagerProvider, eventReporterProvider, 8));
        // The four permission sources and consumers come from the parent, so permission requests
        // and lock signals pass through parent-level channels while the manager itself is cached
        // per component.
        Provider providePermissionResultsSourceProvider = daggerSdkComponentImpl.providePermissionResultsSourceProvider;
        Provider providePermissionLockSourceProvider = daggerSdkComponentImpl.providePermissionLockSourceProvider;
        Provider providePermissionRequestConsumerProvider = daggerSdkComponentImpl.providePermissionRequestConsumerProvider;
        Provider providePermissionLockConsumerProvider = daggerSdkComponentImpl.providePermissionLockConsumerProvider;
        // One cached permission manager backs the generic permission JS handler, both Wi-Fi
        // handlers and the BLE permission manager, so their requests go through a single instance.
        this.permissionRequestManagerProvider =
            DoubleCheck.provider(
                new ScreenViewController_Factory(
                    this.uiCoroutineScopeProvider, this.provideFragmentProvider, providePermissionResultsSourceProvider,
                    providePermissionLockSourceProvider, providePermissionRequestConsumerProvider, providePermissionLockConsumerProvider, 6));
        // A separate cached getter call on IotSdkUiDependencies; each DoubleCheck wrapper caches
        // independently, even when two wrappers sit on equal getters.
        Provider paymentAliceLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 13));
        Provider dismissDialogConsumerProvider = daggerSdkComponentImpl.provideDismissDialogConsumer$payment_releaseProvider;
        Provider finishPaymentIntentConsumerProvider = daggerSdkComponentImpl.provideFinishPaymentIntentConsumer$payment_releaseProvider;
        // Local cached object built from the UI scope, the payment launcher and two payment
        // consumers; only paymentDialogServiceProvider uses it.
        Provider paymentCacheCleanerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, paymentAliceLauncherProvider, dismissDialogConsumerProvider,
                    finishPaymentIntentConsumerProvider, 15));
        Provider providePaymentInfoOutputSourceProvider = daggerSdkComponentImpl.providePaymentInfoOutputSourceProvider;
        // Payment dialog service: pairs the cached object above with the parent's payment info
        // output source.
        this.paymentDialogServiceProvider =
            DoubleCheck.provider(new ManualSlab_Factory(paymentCacheCleanerProvider, providePaymentInfoOutputSourceProvider, 8));
        // Same parent dismiss-dialog consumer field as the dialog path, so error and result
        // services dismiss through one shared consumer.
        Provider dismissDialogConsumerForErrorProvider = daggerSdkComponentImpl.provideDismissDialogConsumer$payment_releaseProvider;
        Provider providePaymentErrorOutputSourceProvider = daggerSdkComponentImpl.providePaymentErrorOutputSourceProvider;
        this.paymentPromiseErrorServiceProvider =
            DoubleCheck.provider(new ManualSlab_Factory(dismissDialogConsumerForErrorProvider, providePaymentErrorOutputSourceProvider, 9));
        Provider dismissDialogConsumerForResultProvider = daggerSdkComponentImpl.provideDismissDialogConsumer$payment_releaseProvider;
        Provider providePaymentResultOutputSourceProvider = daggerSdkComponentImpl.providePaymentResultOutputSourceProvider;
        // Result service mirrors the error service: the same factory class and dismiss consumer,
        // with the result output source and a different trailing argument.
        this.paymentPromiseResultServiceProvider =
            DoubleCheck.provider(
                new ManualSlab_Factory(dismissDialogConsumerForResultProvider, providePaymentResultOutputSourceProvider, 10));
        Provider provideSplashScreenFlowProvider = daggerSdkComponentImpl.provideSplashScreenFlowProvider;
        Provider provideNetworkMissingStateFlowProvider = daggerSdkComponentImpl.provideNetworkMissingStateFlowProvider;
        Provider navigationEventReporterProvider = daggerSdkComponentImpl.eventReporterProvider;
        Provider navigationDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        // UI navigation service reacts to the router, the splash screen flow, the network-missing
        // state flow, the event reporter and dispatchers within the UI scope.
        this.uiNavigationServiceProvider =
            DoubleCheck.provider(
                new ScreenViewController_Factory(
                    this.routerProvider, provideSplashScreenFlowProvider, provideNetworkMissingStateFlowProvider,
                    navigationEventReporterProvider, navigationDispatchersProvider, this.uiCoroutineScopeProvider, 7));
        Provider providePresentationSourceProvider = daggerSdkComponentImpl.providePresentationSourceProvider;
        Provider provideProcessScanResultConsumerProvider = daggerSdkComponentImpl.provideProcessScanResultConsumerProvider;
        // Uses the raw activityProvider, not provideActivityProvider, together with the QR
        // presentation source and the scan result consumer from the parent.
        this.qrPresentationServiceProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.activityProvider, this.uiCoroutineScopeProvider, providePresentationSourceProvider,
                    provideProcessScanResultConsumerProvider, 16));
        Provider provideConnectivityStatusFlowProvider = daggerSdkComponentImpl.provideConnectivityStatusFlowProvider;
        Provider provideUrlDataConsumerProvider = daggerSdkComponentImpl.provideUrlDataConsumerProvider;
        UrlConfig_Factory connectivityUrlConfigProvider = daggerSdkComponentImpl.urlConfigProvider;
        Provider provideSplashScreenStateFlowProvider = daggerSdkComponentImpl.provideSplashScreenStateFlowProvider;
        // Connectivity page reload service reads the connectivity status and splash screen state
        // flows and writes through the URL data consumer, scoped to the UI coroutine scope.
        this.connectivityPageReloadServiceProvider =
            DoubleCheck.provider(
                new QrActivityRenderer_Factory(
                    this.uiCoroutineScopeProvider, provideConnectivityStatusFlowProvider, provideUrlDataConsumerProvider,
                    connectivityUrlConfigProvider, provideSplashScreenStateFlowProvider, 9));
        Provider provideKeepScreenOnFlagFlowProvider = daggerSdkComponentImpl.provideKeepScreenOnFlagFlowProvider;
        Provider wakelockDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        // Wakelock presentation service combines the activity with the parent's keep-screen-on
        // flag flow and dispatchers.
        this.wakelockPresentationServiceProvider =
            DoubleCheck.provider(
                new LoadingSlab_Factory(this.provideActivityProvider, provideKeepScreenOnFlagFlowProvider, wakelockDispatchersProvider, 13));
        Provider activityLifecycleDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        // One cached lifecycle holder over the raw activity, shared by the wakelock lifecycle
        // service and the permission lock provider, so both observe the same lifecycle stream.
        this.activityLifecycleFlowHolderProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(this.activityProvider, this.uiCoroutineScopeProvider, activityLifecycleDispatchersProvider, 27));
        Provider provideLifecycleStateConsumerProvider = daggerSdkComponentImpl.provideLifecycleStateConsumerProvider;
        // Forwards activity lifecycle changes to the parent's lifecycle state consumer via the
        // shared holder above.
        this.wakelockLifecycleServiceProvider =
            DoubleCheck.provider(
                new UiLoadBarrier_Factory(this.activityLifecycleFlowHolderProvider, provideLifecycleStateConsumerProvider, 2));
        // gdprContextFactory and gdprSlothUiFactory are not cached; only the final GDPR service
        // is, so they are reached only through that cached service.
        InstanceFactory contextProvider = daggerSdkComponentImpl.contextProvider;
        GdprDataManager_Factory gdprContextFactory = new GdprDataManager_Factory(contextProvider, 0);
        SlothUi_Factory gdprSlothUiFactory =
            new SlothUi_Factory(gdprContextFactory, this.settingsProvider, this.provideActivityProvider, 4);
        Provider gdprSplashScreenFlowProvider = daggerSdkComponentImpl.provideSplashScreenFlowProvider;
        // GDPR service combines the parent's splash screen flow with the uncached UI factory chain
        // built just above.
        this.gdprServiceProvider =
            DoubleCheck.provider(new TipSlab_Factory(gdprSplashScreenFlowProvider, gdprSlothUiFactory, 8));
        Provider lockConsumerProvider = daggerSdkComponentImpl.providePermissionLockConsumerProvider;
        // Local cached provider linking the shared lifecycle holder with the parent's permission
        // lock consumer; it is passed only to the async UI services.
        Provider activityLifecyclePermissionLockProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.activityLifecycleFlowHolderProvider, lockConsumerProvider, 13));
        InstanceFactory barrierContextProvider = daggerSdkComponentImpl.contextProvider;
        Provider barrierDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        // Uncached factory over context and dispatchers, given to asyncUiServicesProvider together
        // with the same dispatchers provider as a separate argument.
        UiLoadBarrier_Factory barrierFactory =
            new UiLoadBarrier_Factory(barrierContextProvider, barrierDispatchersProvider, 8);
        Provider getAnalyticsProvider = daggerSdkComponentImpl.getAnalyticsProvider;
        Provider loadUrlBarrierManagerProvider = daggerSdkComponentImpl.loadUrlBarrierManagerProvider;
        // Eighteen inputs passed by position; since most are raw Provider values, swapping two of
        // them still compiles but miswires the services, so the order must match the factory's
        // constructor.
        this.asyncUiServicesProvider =
            DoubleCheck.provider(
                new AsyncUiServices_Factory(
                    this.authorizationUiServiceProvider, this.webAuthorizationSyncServiceProvider, this.permissionRequestManagerProvider,
                    this.paymentDialogServiceProvider, this.paymentPromiseErrorServiceProvider, this.paymentPromiseResultServiceProvider,
                    this.uiNavigationServiceProvider, this.qrPresentationServiceProvider, this.connectivityPageReloadServiceProvider,
                    this.wakelockPresentationServiceProvider, this.wakelockLifecycleServiceProvider, this.gdprServiceProvider,
                    activityLifecyclePermissionLockProvider, barrierFactory, this.uiCoroutineScopeProvider, barrierDispatchersProvider,
                    getAnalyticsProvider, loadUrlBarrierManagerProvider));
        Provider webParamsProvider = daggerSdkComponentImpl.webParamsProvider;
        Provider downloaderUrlDataConsumerProvider = daggerSdkComponentImpl.provideUrlDataConsumerProvider;
        Provider downloaderUrlDataFlowProvider = daggerSdkComponentImpl.provideUrlDataFlowProvider;
        Provider urlCheckerProvider = daggerSdkComponentImpl.urlCheckerProvider;
        Provider appSessionIdHolderProvider = daggerSdkComponentImpl.appSessionIdHolderProvider;
        Provider downloaderDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        // Local cached screens downloader; it takes the UI scope plus six parent providers and is
        // used only by the blocking UI services.
        Provider screensDownloaderProvider =
            DoubleCheck.provider(new ScreensDownloader_Factory(
            webParamsProvider, downloaderUrlDataConsumerProvider, downloaderUrlDataFlowProvider, urlCheckerProvider, appSessionIdHolderProvider, downloaderDispatchersProvider, this.uiCoroutineScopeProvider, 1));
        // Every input here is cached, so the blocking services and anything else holding the same
        // providers, such as navigationServiceProvider, see one shared instance.
        this.blockingUiServicesProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiInitServiceProvider, this.navigationServiceProvider, this.asyncUiServicesProvider, screensDownloaderProvider,
                        24));
        // First link handler chain: a cached launcher from the UI dependencies feeds a cached
        // manager, and aliceModule turns that into provideLinkHandlerProvider.
        Provider linkAliceLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 10));
        Provider linkGdprManagerProvider = DoubleCheck.provider(new GdprDataManager_Factory(linkAliceLauncherProvider, 19));
        this.provideLinkHandlerProvider = DoubleCheck.provider(new GdprDataManager_Factory(aliceModule, linkGdprManagerProvider, 18));
        // Second chain with the same shape, using aliceModule2 and a string asset reader.
        Provider stringAliceLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 0));
        Provider stringAssetReaderProvider = DoubleCheck.provider(new StringAssetReader_Factory(stringAliceLauncherProvider, 19));
        this.provideLinkHandlerProvider2 = DoubleCheck.provider(new StringAssetReader_Factory(aliceModule2, stringAssetReaderProvider, 18));
        // Cached external URL handler shared by the browser, viewport and yellowskin link
        // handlers, the URL override handler and the web window opener.
        this.getExternalUrlHandlerProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 4));
        // Each of the next three pairs wraps the external URL handler in its own cached config
        // object and then passes it through webLinkModule2, yielding three distinct cached link
        // handlers.
        Provider browserUrlConfigProvider = DoubleCheck.provider(new UrlConfig_Factory(this.getExternalUrlHandlerProvider, 23));
        this.provideBrowserLinkHandlerProvider = DoubleCheck.provider(new UrlConfig_Factory(webLinkModule2, browserUrlConfigProvider, 9));
        Provider viewportUrlConfigProvider = DoubleCheck.provider(new UrlConfig_Factory(this.getExternalUrlHandlerProvider, 24));
        this.provideViewportLinkHandlerProvider = DoubleCheck.provider(new UrlConfig_Factory(webLinkModule2, viewportUrlConfigProvider, 11));
        Provider yellowskinUrlConfigProvider = DoubleCheck.provider(new UrlConfig_Factory(this.getExternalUrlHandlerProvider, 25));
        this.provideYellowskinLinkHandlerProvider = DoubleCheck.provider(new UrlConfig_Factory(webLinkModule2, yellowskinUrlConfigProvider, 12));
        // Created empty; any get() on it before setDelegate below fails in Dagger's
        // DelegateFactory, which is harmless here because nothing calls get() during construction.
        this.commonLinkHandlerProvider = new DelegateFactory();
        // Takes the still-empty delegate as an input; this only stores the provider, so the cycle
        // causes no failure as long as setDelegate runs before first use.
        Provider sendIntentLinkHandlerProvider = DoubleCheck.provider(new SendIntentLinkHandler_Factory(this.provideActivityProvider, this.settingsProvider, this.commonLinkHandlerProvider));
        // IoT link handler depends on the common link handler, which itself reaches back here
        // through the deeplink set; this is the edge that makes the DelegateFactory necessary.
        this.iotLinkHandlerProvider = DoubleCheck.provider(new LoadingSlab_Factory(this.commonLinkHandlerProvider, sendIntentLinkHandlerProvider, this.settingsProvider, 17));
        // Wraps the IoT link handler through webLinkModule2 so it can be one of the set
        // contributions; linkSupportCheckerProvider uses the unwrapped iotLinkHandlerProvider
        // instead.
        this.provideIotLinkHandlerProvider = DoubleCheck.provider(new UrlConfig_Factory(webLinkModule2, this.iotLinkHandlerProvider, 10));
        // Capacity six matches the six handler providers added next; adding a handler means adding
        // it to this list too, or the deeplink handler will not see it.
        List handlers = new ArrayList(6);
        // No collection-valued contributions exist, so the set is built only from the individual
        // providers.
        List emptyHandlers = Collections.EMPTY_LIST;
        handlers.add(this.provideLinkHandlerProvider);
        handlers.add(this.provideLinkHandlerProvider2);
        handlers.add(this.provideBrowserLinkHandlerProvider);
        handlers.add(this.provideViewportLinkHandlerProvider);
        handlers.add(this.provideYellowskinLinkHandlerProvider);
        handlers.add(this.provideIotLinkHandlerProvider);
        // Each get() on the set factory collects one element from each of the six providers; since
        // all six are cached, the handler objects stay the same between calls.
        SetFactory linkHandlersSetFactory = DaggerCollectionFactories.setFactory(handlers, emptyHandlers);
        // Cached deeplink handler over the link handler set; it is needed by the common link
        // handler delegate and by the URL override handler.
        this.deeplinkHandlerProvider = DoubleCheck.provider(new DeeplinkHandler_Factory(linkHandlersSetFactory, 0));
        Provider sdkCoroutineScopeProvider = daggerSdkComponentImpl.sdkCoroutineScopeProvider;
        Provider provideExternalUrlRequestConsumerProvider = daggerSdkComponentImpl.provideExternalUrlRequestConsumerProvider;
        // This barrier uses the parent's SDK coroutine scope, not the UI scope, with the external
        // URL request consumer.
        Provider externalUrlRequestBarrierProvider =
            DoubleCheck.provider(
                new UiLoadBarrier_Factory(sdkCoroutineScopeProvider, provideExternalUrlRequestConsumerProvider, 9));
        Provider getUrlsProvider = daggerSdkComponentImpl.getUrlsProvider;
        // Closes the cycle: common link handler, then deeplink handler, then link set, then IoT
        // link handler, then back to the common link handler. Dagger's DelegateFactory allows only
        // one setDelegate, and its get() fails before this call, so this line must stay after
        // deeplinkHandlerProvider and before any use.
        DelegateFactory.setDelegate(
            this.commonLinkHandlerProvider,
            DoubleCheck.provider(
                new LoadingSlab_Factory(
                    this.deeplinkHandlerProvider, externalUrlRequestBarrierProvider, getUrlsProvider, 16)));
        InstanceFactory intentContextProvider = daggerSdkComponentImpl.contextProvider;
        // Intent handler combines the parent context with the common link handler, so intents go
        // through the same routing as links once the delegate is set.
        this.intentHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(intentContextProvider, this.commonLinkHandlerProvider, 29));
        Provider uiLoadSplashScreenFlowProvider = daggerSdkComponentImpl.provideSplashScreenFlowProvider;
        Provider provideUiStateFlowProvider = daggerSdkComponentImpl.provideUiStateFlowProvider;
        this.uiLoadBarrierProvider =
            DoubleCheck.provider(new UiLoadBarrier_Factory(uiLoadSplashScreenFlowProvider, provideUiStateFlowProvider, 0));
        // Close delegate holder depends only on the fragment provider and is cached per component.
        this.closeDelegateHolderProvider = DoubleCheck.provider(new GdprDataManager_Factory(this.provideFragmentProvider, 4));
        Provider linkUrlCheckerProvider = daggerSdkComponentImpl.urlCheckerProvider;
        // Checks link support with the parent's URL checker and the unwrapped IoT link handler.
        this.linkSupportCheckerProvider =
            DoubleCheck.provider(new UiLoadBarrier_Factory(linkUrlCheckerProvider, this.iotLinkHandlerProvider, 10));
        // Cached web sheet controller over the shared router, used by the URL override handler and
        // the web window opener.
        this.webSheetControllerProvider = DoubleCheck.provider(new UrlConfig_Factory(this.routerProvider, 27));
        // Not cached; the URL override handler and the web window opener each receive this same
        // factory object and may get separate controllers from it.
        this.externalBrowserControllerProvider = new UrlConfig_Factory(this.provideActivityProvider, 26);
        Provider overrideUrlCheckerProvider = daggerSdkComponentImpl.urlCheckerProvider;
        Provider overrideUrlDataConsumerProvider = daggerSdkComponentImpl.provideUrlDataConsumerProvider;
        // Seven inputs passed by position; the deeplink handler, external URL handler, web sheet
        // and external browser controller must all be assigned above.
        this.urlOverrideHandlerProvider =
            DoubleCheck.provider(
                new ScannerSlab_Factory(
                    this.uiCoroutineScopeProvider, this.deeplinkHandlerProvider, overrideUrlCheckerProvider,
                    this.getExternalUrlHandlerProvider, this.webSheetControllerProvider, overrideUrlDataConsumerProvider,
                    this.externalBrowserControllerProvider, 5));
        // The factory instance comes from a static holder, but this DoubleCheck wrapper keeps its
        // cached result in this component's field.
        this.webWindowManagerProvider = DoubleCheck.provider(JsEvaluator_Factory$InstanceHolder.INSTANCE$1);
        Provider provideUrlDataStateFlowProvider = daggerSdkComponentImpl.provideUrlDataStateFlowProvider;
        Provider windowUrlCheckerProvider = daggerSdkComponentImpl.urlCheckerProvider;
        Provider windowExternalUrlRequestConsumerProvider = daggerSdkComponentImpl.provideExternalUrlRequestConsumerProvider;
        UrlConfig_Factory windowUrlConfigProvider = daggerSdkComponentImpl.urlConfigProvider;
        // Web window opener needs the web window manager, web sheet controller, external URL
        // handler and external browser controller from above plus four parent providers.
        this.webWindowOpenerProvider =
            DoubleCheck.provider(
                new WebWindowOpener_Factory(
                    this.uiCoroutineScopeProvider, this.webSheetControllerProvider, this.webWindowManagerProvider,
                    provideUrlDataStateFlowProvider, windowUrlCheckerProvider, this.getExternalUrlHandlerProvider,
                    windowExternalUrlRequestConsumerProvider, this.externalBrowserControllerProvider, windowUrlConfigProvider, 0));
        QrActivityUi_Factory bleCoroutineScopeProvider = daggerSdkComponentImpl.provideCoroutineScopeProvider;
        Provider bleEventReporterProvider = daggerSdkComponentImpl.eventReporterProvider;
        // Local cached GATT connections manager built on the parent's coroutine scope, not the UI
        // scope, plus the activity; only the discovery controller uses it.
        Provider bleGattConnectionsManagerProvider =
            DoubleCheck.provider(
                new BleGattConnectionsManager_Factory(bleCoroutineScopeProvider, bleEventReporterProvider, this.provideActivityProvider, 0));
        QrActivityUi_Factory discoveryCoroutineScopeProvider = daggerSdkComponentImpl.provideCoroutineScopeProvider;
        QrActivityUi_Factory discoveryAppDelegateProvider = daggerSdkComponentImpl.provideAppDelegateProvider;
        Provider discoveryEventReporterProvider = daggerSdkComponentImpl.eventReporterProvider;
        // The casts let these providers be passed as javax.inject.Provider, the type this
        // factory's constructor takes; the objects themselves are unchanged.
        this.quasarDiscoveryControllerProvider =
            DoubleCheck.provider(
                new MetricaImpl_Factory(
                    (javax.inject.Provider) discoveryCoroutineScopeProvider, (javax.inject.Provider) this.provideActivityProvider,
                    (javax.inject.Provider) discoveryAppDelegateProvider, bleGattConnectionsManagerProvider,
                    (javax.inject.Provider) discoveryEventReporterProvider, 18));
        // Local cached slab built from webUiModule2, the activity and the UI scope; it is used
        // only by bleScanControllerProvider.
        Provider bleScanSlabProvider =
            DoubleCheck.provider(
                new ManualSlab_Factory(webUiModule2, this.provideActivityProvider, this.uiCoroutineScopeProvider, 28));
        // BLE scan controller pairs the shared discovery controller with the slab above;
        // startDiscoveryJsHandlerProvider depends on it.
        this.bleScanControllerProvider =
            DoubleCheck.provider(new UiLoadBarrier_Factory(this.quasarDiscoveryControllerProvider, bleScanSlabProvider, 20));
        this.getJsApiHandlersProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 8));
        // Haptic handler takes only the raw activity.
        this.hapticStandardJsHandlerProvider =
            DoubleCheck.provider(new GdprDataManager_Factory(this.activityProvider, 16));
        // One cached discovery object shared by both the start and stop discovery handlers, so
        // they act on the same instance.
        this.getGlagolDiscoveryProvider =
            DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 6));
        this.stopGlagolDiscoveryJsHandlerProvider =
            DoubleCheck.provider(new GdprDataManager_Factory(this.getGlagolDiscoveryProvider, 13));
        // Generic permission JS handler is a thin wrapper over the shared permission request
        // manager.
        this.requestPermissionJsHandlerProvider =
            DoubleCheck.provider(new QrActivityUi_Factory(this.permissionRequestManagerProvider, 3));
        QrActivityUi_Factory wifiCoroutineScopeProvider = daggerSdkComponentImpl.provideCoroutineScopeProvider;
        InstanceFactory wifiContextProvider = daggerSdkComponentImpl.contextProvider;
        // Uncached Wi-Fi manager factory built on the parent scope and context; it is shared by
        // the current SSID, Wi-Fi list and connect handlers.
        this.quasarWifiManagerProvider =
            new AmCodeProvider_Factory(wifiCoroutineScopeProvider, wifiContextProvider, 1);
        QrActivityUi_Factory permissionStatusManagerProvider = daggerSdkComponentImpl.permissionStatusManagerProvider;
        // Casts adapt the arguments to the javax.inject.Provider parameters this factory takes.
        this.getCurrentWifiSsidJsHandlerProvider =
            DoubleCheck.provider(
                new GetConfigRequest_Factory(
                    (javax.inject.Provider) this.uiCoroutineScopeProvider, (javax.inject.Provider) this.quasarWifiManagerProvider,
                    (javax.inject.Provider) permissionStatusManagerProvider, this.permissionRequestManagerProvider, 4));
        QrActivityUi_Factory wifiPermissionStatusManagerProvider = daggerSdkComponentImpl.permissionStatusManagerProvider;
        this.getWifiListJsHandlerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, this.quasarWifiManagerProvider, wifiPermissionStatusManagerProvider,
                    this.permissionRequestManagerProvider, 19));
        Provider provideStationWifiIntentConsumerProvider = daggerSdkComponentImpl.provideStationWifiIntentConsumerProvider;
        // Connect handler uses the raw activity and the parent's station Wi-Fi intent consumer,
        // unlike the list handlers, which need permission inputs.
        this.connectToWifiJsHandlerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, this.quasarWifiManagerProvider, this.activityProvider,
                    provideStationWifiIntentConsumerProvider, 18));
        QrActivityUi_Factory amAppDelegateProvider = daggerSdkComponentImpl.provideAppDelegateProvider;
        Provider amEventReporterProvider = daggerSdkComponentImpl.eventReporterProvider;
        // Uncached code provider factory shared by the three token code handlers and the four
        // config handlers.
        this.amCodeProvider = new AmCodeProvider_Factory(amAppDelegateProvider, amEventReporterProvider, 0);
        this.getXTokenCodeJsHandlerProvider =
            DoubleCheck.provider(new TipSlab_Factory(this.uiCoroutineScopeProvider, this.amCodeProvider, 14));
        this.getXTokenCodeV2JsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, this.amCodeProvider, 22));
        this.getAuthTokenCodeJsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, this.amCodeProvider, 20));
        InstanceFactory pairingContextProvider = daggerSdkComponentImpl.contextProvider;
        // Uncached pairing sound factory over the parent context; the three sound handlers each
        // wrap it in their own cached handler.
        this.pairingSoundControllerProvider = new PairingSoundController_Factory(pairingContextProvider, 0);
        this.playPairingSoundJsHandlerProvider =
            DoubleCheck.provider(new TipSlab_Factory(this.uiCoroutineScopeProvider, this.pairingSoundControllerProvider, 15));
        this.playAuthOnlyPairingSoundJsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, this.pairingSoundControllerProvider, 23));
        this.playIntroductionSoundJsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, this.pairingSoundControllerProvider, 24));
        // The four AP device handlers need only the UI scope and differ just in the trailing
        // argument.
        this.getApDeviceInfoJsHandlerProvider = DoubleCheck.provider(new QrActivityUi_Factory(this.uiCoroutineScopeProvider, 20));
        this.getApDeviceWifiListJsHandlerProvider = DoubleCheck.provider(new QrActivityUi_Factory(this.uiCoroutineScopeProvider, 21));
        this.connectApDeviceJsHandlerProvider = DoubleCheck.provider(new QrActivityUi_Factory(this.uiCoroutineScopeProvider, 18));
        this.connectApDevicePkcsJsHandlerProvider = DoubleCheck.provider(new QrActivityUi_Factory(this.uiCoroutineScopeProvider, 19));
        QrActivityUi_Factory blePermissionStatusProvider = daggerSdkComponentImpl.permissionStatusManagerProvider;
        // BLE permission manager combines the shared permission request manager with the parent's
        // permission status manager.
        this.blePermissionManagerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.permissionRequestManagerProvider, blePermissionStatusProvider, 12));
        // BLE status and BLE permission handlers take the same three inputs in different
        // positions, so the argument order, not only the set of inputs, must match each factory.
        this.getBleStatusJsHandlerProvider =
            DoubleCheck.provider(
                new LoadingSlab_Factory(
                    this.quasarDiscoveryControllerProvider, this.blePermissionManagerProvider, this.uiCoroutineScopeProvider, 8));
        this.requestBlePermissionsJsHandlerProvider =
            DoubleCheck.provider(
                new LoadingSlab_Factory(
                    this.quasarDiscoveryControllerProvider, this.uiCoroutineScopeProvider, this.blePermissionManagerProvider, 9));
        this.getBleDeviceWiFiListJsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, this.quasarDiscoveryControllerProvider, 21));
        // Typed cached messenger call API from the UI dependencies.
        this.getMessengerCallApiProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 9));
        Provider provideScanQrConsumerProvider = daggerSdkComponentImpl.provideScanQrConsumerProvider;
        // The first two QR scan handlers share the parent's scan QR consumer field; the third uses
        // the separate V3 consumer.
        this.scanQrJsHandlerProvider =
            DoubleCheck.provider(
                new LoadingSlab_Factory(
                    this.uiCoroutineScopeProvider, provideScanQrConsumerProvider, this.provideActivityProvider, 7));
        Provider scanQrV2ConsumerProvider = daggerSdkComponentImpl.provideScanQrConsumerProvider;
        this.scanQrV2JsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, scanQrV2ConsumerProvider, 18));
        Provider provideScanQrV3ConsumerProvider = daggerSdkComponentImpl.provideScanQrV3ConsumerProvider;
        this.scanQrV3JsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, provideScanQrV3ConsumerProvider, 19));
        Provider divEventReporterProvider = daggerSdkComponentImpl.eventReporterProvider;
        // Uncached factory over the event reporter; the action handler receives both it and the
        // reporter itself.
        GdprDataManager_Factory divEventReporterFactory = new GdprDataManager_Factory(divEventReporterProvider, 15);
        InstanceFactory divContextProvider = daggerSdkComponentImpl.contextProvider;
        Provider divTokenProvider = daggerSdkComponentImpl.provideTokenProvider$authorization_releaseProvider;
        // Local cached action handler built from context, UI scope, the parent's token provider
        // and the reporter inputs; it is used only by the same-network handler.
        Provider divProActionHandlerProvider =
            DoubleCheck.provider(
                new DivProActionHandler_Factory(
                    divContextProvider, this.uiCoroutineScopeProvider, divTokenProvider, divEventReporterFactory, divEventReporterProvider,
                        1));
        // Uses emptyImageCache2 with the action handler above.
        this.provideIsSpeakerInSameNetworkJsHandlerProvider =
            DoubleCheck.provider(new GdprDataManager_Factory(emptyImageCache2, divProActionHandlerProvider, 14));
        this.getPaywallLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 14));
        GdprDataManager_Factory satelliteUiFactory = new GdprDataManager_Factory(this.uiCoroutineScopeProvider, 1);
        // Uncached satellite capabilities factory from aliceModule3, shared by nine satellite
        // handlers, so whether they share one capabilities object depends on that factory.
        this.provideSatelliteCapabilitiesProvider =
            new QrModel_Factory(aliceModule3, satelliteUiFactory, 2);
        // Each satellite handler below gets its own cached wrapper, and all of them run in the UI
        // scope with the shared capabilities factory.
        this.requestSatelliteStateJsHandlerProvider =
            DoubleCheck.provider(new QrModel_Factory(this.provideSatelliteCapabilitiesProvider, 3));
        Provider pushDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        this.pushSatelliteStateJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, pushDispatchersProvider, this.provideSatelliteCapabilitiesProvider, 25));
        Provider cancelDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        this.cancelSatelliteOtaJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, cancelDispatchersProvider, this.provideSatelliteCapabilitiesProvider, 20));
        Provider checkDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        this.checkSatelliteUpdatesJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, checkDispatchersProvider, this.provideSatelliteCapabilitiesProvider, 21));
        Provider openOnboardingAliceLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 15));
        // Onboarding handler uses its own cached launcher from the UI dependencies.
        this.openSatelliteOnboardingJsHandlerProvider =
            DoubleCheck.provider(new DivParser_Factory(openOnboardingAliceLauncherProvider, this.uiCoroutineScopeProvider, 21));
        Provider startOtaDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        this.startSatelliteOtaUpdateJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, startOtaDispatchersProvider, this.provideSatelliteCapabilitiesProvider, 26));
        Provider musicAliceLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 12));
        // Music player handler has its own cached launcher, separate from the one used by
        // observeMusicStateJsHandlerProvider.
        this.openMusicPlayerJsHandlerProvider =
            DoubleCheck.provider(new GdprDataManager_Factory(musicAliceLauncherProvider, 20));
        this.getVoiceEnrollmentFeatureProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 16));
        // Three voice print handlers share the cached voice enrollment feature and the UI scope.
        this.startVoicePrintEnrollmentJsHandlerProvider =
            DoubleCheck.provider(new DivParser_Factory(this.getVoiceEnrollmentFeatureProvider, this.uiCoroutineScopeProvider, 29));
        this.getUsersWithVoicePrintJsHandlerProvider =
            DoubleCheck.provider(new DivParser_Factory(this.getVoiceEnrollmentFeatureProvider, this.uiCoroutineScopeProvider, 27));
        this.removeVoicePrintJsHandlerProvider =
            DoubleCheck.provider(new DivParser_Factory(this.getVoiceEnrollmentFeatureProvider, this.uiCoroutineScopeProvider, 28));
        Provider deviceIdAliceLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 18));
        // Device ID handler uses its own cached launcher from the UI dependencies.
        this.getYandexIoDeviceIdJsHandlerProvider =
            DoubleCheck.provider(new GdprDataManager_Factory(deviceIdAliceLauncherProvider, 11));
        this.getGiftsDependenciesProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 5));
        // Gifts request handler and gifts screen handler share the cached gifts dependencies.
        this.requestGiftsAsyncJsHandlerProvider =
            DoubleCheck.provider(new DivParser_Factory(this.uiCoroutineScopeProvider, this.getGiftsDependenciesProvider, 9));
        // A fresh decoder factory object, not cached, passed only to the gifts screen handler.
        DaggerSdkComponent$SvgDecoderFactory svgDecoderFactory = new DaggerSdkComponent$SvgDecoderFactory();
        // The gifts screen handler also takes the router, so opening the screen goes through the
        // shared navigation router.
        this.launchGiftsScreenJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, svgDecoderFactory, this.getGiftsDependenciesProvider, this.routerProvider));
        this.getDivPaywallDependenciesProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 3));
        // The div paywall handler uses the shared router and its own cached paywall dependencies.
        this.launchDivPaywallHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, this.routerProvider, this.getDivPaywallDependenciesProvider, 10));
        QrActivityUi_Factory startDiscoveryAppDelegateProvider = daggerSdkComponentImpl.provideAppDelegateProvider;
        // Start discovery handler depends on the BLE scan controller, which in turn uses the
        // shared discovery controller.
        this.startDiscoveryJsHandlerProvider =
            DoubleCheck.provider(
                new ManualSlab_Factory(this.bleScanControllerProvider, startDiscoveryAppDelegateProvider, 25));
        QrActivityUi_Factory configAppDelegateProvider = daggerSdkComponentImpl.provideAppDelegateProvider;
        // The four config handlers take identical inputs (UI scope, discovery controller, app
        // delegate, code provider) and differ only in the trailing argument.
        this.provideConfigJsHandlerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, this.quasarDiscoveryControllerProvider, configAppDelegateProvider,
                    this.amCodeProvider, 22));
        QrActivityUi_Factory configV2AppDelegateProvider = daggerSdkComponentImpl.provideAppDelegateProvider;
        this.provideConfigV2JsHandlerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, this.quasarDiscoveryControllerProvider, configV2AppDelegateProvider, this.amCodeProvider,
                        23));
        QrActivityUi_Factory authOnlyConfigAppDelegateProvider = daggerSdkComponentImpl.provideAppDelegateProvider;
        this.provideAuthOnlyConfigJsHandlerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, this.quasarDiscoveryControllerProvider, authOnlyConfigAppDelegateProvider,
                    this.amCodeProvider, 20));
        QrActivityUi_Factory cloudConfigAppDelegateProvider = daggerSdkComponentImpl.provideAppDelegateProvider;
        this.provideCloudConfigJsHandlerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, this.quasarDiscoveryControllerProvider, cloudConfigAppDelegateProvider,
                    this.amCodeProvider, 21));
        Provider connectDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        // Connect handler adds the activity to the satellite inputs, unlike the observe handlers
        // below.
        this.connectSatelliteJsHandlerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    this.uiCoroutineScopeProvider, connectDispatchersProvider, this.provideSatelliteCapabilitiesProvider,
                    this.provideActivityProvider, 6));
        Provider observeStateDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        this.observeSatelliteStateJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, observeStateDispatchersProvider, this.provideSatelliteCapabilitiesProvider,
                    24));
        Provider observePairedDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        this.observePairedSatelliteDevicesJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, observePairedDispatchersProvider, this.provideSatelliteCapabilitiesProvider,
                    22));
        Provider observeOtaDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        this.observeSatelliteOtaJsHandlerProvider =
            DoubleCheck.provider(
                new RTMReporter_Factory(
                    this.uiCoroutineScopeProvider, observeOtaDispatchersProvider, this.provideSatelliteCapabilitiesProvider, 23));
        Provider observeMusicAliceLauncherProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 11));
        // Music state observer uses a separate cached launcher from the one used by the music
        // player handler.
        this.observeMusicStateJsHandlerProvider =
            DoubleCheck.provider(new ManualSlab_Factory(this.uiCoroutineScopeProvider, observeMusicAliceLauncherProvider, 4));
        this.startGlagolDiscoveryJsHandlerProvider =
            DoubleCheck.provider(new GdprDataManager_Factory(this.getGlagolDiscoveryProvider, 12));
        InstanceFactory featureContextProvider = daggerSdkComponentImpl.contextProvider;
        // Three nested uncached factories over the parent context; the interactor field stores the
        // outer one, so this component adds no caching along that chain.
        UrlConfig_Factory contextUrlConfigFactory = new UrlConfig_Factory(featureContextProvider, 29);
        QrModel_Factory contextQrFactory = new QrModel_Factory(contextUrlConfigFactory, 8);
        this.videoDownloadInteractorProvider =
            new QrModel_Factory(contextQrFactory, 9);
        // Typed cached feature provider from the UI dependencies.
        this.getIotFeatureProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 7));
        Provider relevantTogglesProvider = daggerSdkComponentImpl.relevantTogglesProvider;
        Provider systemBarSdkCoroutineScopeProvider = daggerSdkComponentImpl.sdkCoroutineScopeProvider;
        Provider systemBarDispatchersProvider = daggerSdkComponentImpl.getCoroutineDispatchersProvider;
        Provider getSystemBarColorRequestHandlerProvider = daggerSdkComponentImpl.getSystemBarColorRequestHandlerProvider;
        // System bar controller runs on the parent's SDK scope and toggles, not the UI scope, with
        // the parent's system bar color request handler.
        this.systemBarControllerProvider =
            DoubleCheck.provider(
                new CacheCleaner_Factory(
                    relevantTogglesProvider, systemBarSdkCoroutineScopeProvider, systemBarDispatchersProvider,
                    getSystemBarColorRequestHandlerProvider, 25));
        this.getWebInterfaceProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 17));
        Provider getWebInterfaceFacadeProvider = daggerSdkComponentImpl.getWebInterfaceFacadeProvider;
        // Local cached provider pairing the activity with the parent's web interface facade; only
        // the web interface provider below uses it.
        Provider webInterfaceBarrierProvider =
            DoubleCheck.provider(
                new UiLoadBarrier_Factory(this.provideActivityProvider, getWebInterfaceFacadeProvider, 7));
        // Combines webUiModule, the dependency-supplied web interface and the provider above into
        // a typed, cached DefaultWebInterfaceProvider.
        this.provideWebInterfaceProvider =
            DoubleCheck.provider(
                new UiLoadBarrier_Factory(webUiModule, this.getWebInterfaceProvider, webInterfaceBarrierProvider, 6));
        Provider userAgentUrlDataStateFlowProvider = daggerSdkComponentImpl.provideUrlDataStateFlowProvider;
        // User agent builder reads only the parent's URL data state flow.
        this.userAgentBuilderProvider =
            DoubleCheck.provider(new UrlConfig_Factory(userAgentUrlDataStateFlowProvider, 28));
        Provider networkEventReporterProvider = daggerSdkComponentImpl.eventReporterProvider;
        Provider networkMissingStateFlowProvider = daggerSdkComponentImpl.provideNetworkMissingStateFlowProvider;
        Provider networkConnectivityStatusFlowProvider = daggerSdkComponentImpl.provideConnectivityStatusFlowProvider;
        Provider provideConnectivityStateFlowProvider = daggerSdkComponentImpl.provideConnectivityStateFlowProvider;
        // Network missing reporter combines the event reporter, the UI scope and three parent
        // connectivity flows.
        this.networkMissingReporterProvider =
            DoubleCheck.provider(
                new QrActivityRenderer_Factory(
                    networkEventReporterProvider, this.uiCoroutineScopeProvider, networkMissingStateFlowProvider,
                    networkConnectivityStatusFlowProvider, provideConnectivityStateFlowProvider, 10));
        // Last assignment; the chat fragment getter depends on nothing else in this component, so
        // its position is free.
        this.getChatFragmentProvider = DoubleCheck.provider(new IotSdkUiDependencies_GetAliceLauncherFactory(iotSdkUiDependencies, 2));
    }
}
