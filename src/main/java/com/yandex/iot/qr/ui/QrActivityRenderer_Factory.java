/*
 * Builds one of many unrelated objects through a single Dagger Factory shape: five providers plus
 * an int id fixed at construction. Each get() call switches on the id, pulls what the chosen case
 * needs from the five providers in slot order, casts each value to the type that case expects, and
 * constructs the result. Id 0 leaves the switch and builds a QrActivityRenderer, ids 1 through 24
 * each build a different object, and any other id falls to the default branch, which builds a
 * TextActionHandlerImpl. The field names fit only the QrActivityRenderer case; elsewhere they are
 * simply the first to fifth inputs, and a provider whose values do not match a case's casts makes
 * get() throw ClassCastException.
 */
package com.yandex.iot.qr.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.core.util.Predicate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler;
import com.yandex.android.geo.CityRequestRunner;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.browser.iot.ui.IotAuthorizationUiApiJavaCompat;
import com.yandex.div.core.Div2Context;
import com.yandex.divpro.DivProParams;
import com.yandex.divpro.core.CacheCleaner;
import com.yandex.divpro.core.CyclicErrorsCatcher;
import com.yandex.divpro.core.RTMReporter;
import com.yandex.divpro.repository.ConditionsRepository;
import com.yandex.divpro.repository.DivProRequestUrlBuilder;
import com.yandex.divpro.repository.GaidProvider;
import com.yandex.divpro.repository.InternalUidProvider;
import com.yandex.divpro.stories.DivStoriesViewController;
import com.yandex.divpro.stories.story.DefaultStoryProgressBarFactory;
import com.yandex.iot.authorization.domain.AuthorizationFacade;
import com.yandex.iot.authorization.domain.processing.WebSyncRequestProcessor;
import com.yandex.iot.authorization.domain.usecase.GetAuthUrlUseCase;
import com.yandex.iot.authorization.domain.usecase.RuinAuthFromWebUseCase;
import com.yandex.iot.authorization.domain.usecase.SynchronizeAuthWithWebUseCase;
import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase;
import com.yandex.iot.authorization.domain.websync.WebSyncStatusManager;
import com.yandex.iot.authorization.services.ui.LegalInfoBackPressHandler;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.connectivity.domain.ConnectivityPageReloadService;
import com.yandex.iot.connectivity.domain.NetworkMissingReporter;
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl;
import com.yandex.iot.navigation.domain.Router;
import com.yandex.iot.qr.presentation.QrPresentationService;
import com.yandex.iot.qr.ui.loading.LoadingSlab;
import com.yandex.iot.qr.ui.permissions.NoPermissionsSlab;
import com.yandex.iot.qr.ui.scanner.ScannerSlab;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.storage.domain.config.WebAuthorizationSyncService;
import com.yandex.iot.url.config.UrlConfig;
import com.yandex.music.view.ClickHandler;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.impl.nspk.BankAppsProvider;
import com.yandex.payment.sdk.core.utils.BackendAuthorizationServiceImpl;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.div.DaggerDivComponent$DivComponentImpl;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.favorites.FavoritesIsNewController;
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider;
import com.yandex.smartcam.screen.favorites.FavoritesUriProvider;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedActivator;
import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2;
import com.yandex.smartcam.screen.mode.ScreenV2CaptureButtonProvider;
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel;
import com.yandex.smartcam.screen.mode.switcher.SmartCameraModeSwitcherViewControllerV2;
import com.yandex.smartcam.screen.navigation.ModeRemapper;
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher;
import com.yandex.smartcamera.camera.CameraFeature;
import com.yandex.smartcamera.camera.tracking.TrackingSession;
import com.yandex.smartcamera.docscanner.impl.DocScannerOfflineProviderImpl;
import com.yandex.smartcamera.docscanner.offline.DocScannerOfflineLoaderImpl;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.multimodal.arch.VoiceFeature;
import com.yandex.smartcamera.multimodal.repository.SearchSuggestsRepository;
import com.yandex.smartcamera.multimodal.repository.UploadImageRepository;
import com.yandex.smartcamera.multimodal.speech.SpeechKitFacade;
import com.yandex.smartcamera.promo.base.AutomaticPromoController;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher;
import com.yandex.smartcamera.promo.impl.ExternalPromoRegistry;
import com.yandex.smartcamera.promo.impl.LocalPromoDivRepository;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;
import com.yandex.smartcamera.promo.impl.PromoEngineImpl;
import com.yandex.smartcamera.promo.impl.PromoStorageImpl;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.arch.SearchV2Mode;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.data.AndroidMultimodalSuggestsRepository;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$CameraComponentImpl;
import com.yandex.smartcamera.search2.di.TrackerModule$provideTrackerFeatureActionHandler$1;
import com.yandex.smartcamera.search2.freeze.text.TextActionHandlerImpl;
import com.yandex.smartcamera.search2.realtime.view.VoiceFeatureActionHandler;
import com.yandex.smartcamera.text.TextModeFacadeFunction;
import com.yandex.xplat.payment.sdk.DiehardBackendApi;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.NspkBackendApi;
import com.yandex.xplat.payment.sdk.PayBindingService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.file_repository.FileRepositoryImpl;
import ru.yandex.mt.image_tracker.CameraInfoProvider;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.mt.image_tracker.TrackerResultView;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.div.SsdkDiv2LoggerImpl;
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.CameraDeactivator;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Shared factory: the class id selects which binding {@link #get()} builds from the five providers.
 */
public final class QrActivityRenderer_Factory implements Factory {
    /**
     * First input slot; it is a ComponentActivity only for id 0, and other ids cast it to types
     * such as CoroutineScope, Context, Payer or EventReporter.
     */
    public final Provider activityProvider;

    /**
     * Second input slot; id 0 reads it as QrActivityUi, while ids 6, 17 and the default branch
     * wrap it in DoubleCheck.lazy, and id 15 hands the provider itself to ClickHandler.
     */
    public final Provider uiProvider;

    /**
     * Third input slot; read as ScannerSlab for id 0, wrapped lazily by ids 6 and the default
     * branch, and resolved but never used by id 17.
     */
    public final Provider scannerSlabProvider;

    /**
     * Fourth input slot; read as LoadingSlab for id 0, and for id 11 it must yield an Integer,
     * because null would fail when unboxed into an int.
     */
    public final Provider loadingSlabProvider;

    /**
     * Fifth input slot; read as NoPermissionsSlab for id 0, only null-checked by id 2, and passed
     * unresolved into DivStoriesViewController by id 3.
     */
    public final Provider noPermissionsSlabProvider;

    /**
     * Chooses the switch branch in get(); final, so one factory instance always builds the same
     * kind of object.
     */
    public final int $classId;

    /**
     * Stores the five providers and the id; nothing is resolved here, so each dependency is only
     * requested when get() runs.
     */
    public QrActivityRenderer_Factory(Object module, Provider activityProvider, Provider uiProvider, Provider scannerSlabProvider, Provider loadingSlabProvider, Provider noPermissionsSlabProvider, int classId) {
        super();
        this.$classId = classId;
        this.activityProvider = activityProvider;
        this.uiProvider = uiProvider;
        this.scannerSlabProvider = scannerSlabProvider;
        this.loadingSlabProvider = loadingSlabProvider;
        this.noPermissionsSlabProvider = noPermissionsSlabProvider;
    }

    /**
     * Same field setup as the other constructor, without the extra leading argument.
     */
    public QrActivityRenderer_Factory(Provider activityProvider, Provider uiProvider, Provider scannerSlabProvider, Provider loadingSlabProvider, Provider noPermissionsSlabProvider, int classId) {
        super();
        this.$classId = classId;
        this.activityProvider = activityProvider;
        this.uiProvider = uiProvider;
        this.scannerSlabProvider = scannerSlabProvider;
        this.loadingSlabProvider = loadingSlabProvider;
        this.noPermissionsSlabProvider = noPermissionsSlabProvider;
    }

    /**
     * Resolves the selected case's providers on every call; plain get() calls are not cached here,
     * so whether a call returns a new instance depends on the providers and on the constructed
     * class.
     */
    @Override
    public final Object get() {
        // Ids 1 through 24 return from inside their case, so only id 0 reaches the statement after
        // the switch.
        switch(this.$classId) {
            case 0: {
                // Breaking instead of returning sends id 0 to the QrActivityRenderer construction
                // after the switch.
                break;
            }
            case 1: {
                // All five slots map in order onto CyclicErrorsCatcher's constructor parameters.
                return new CyclicErrorsCatcher((CoroutineScope) this.activityProvider.get(), (ConditionsRepository) this.uiProvider.get(), (DivProParams) this.scannerSlabProvider.get(), (RTMReporter) this.loadingSlabProvider.get(), (CacheCleaner) this.noPermissionsSlabProvider.get());
            }
            case 2: {
                // The first four values are resolved before the null check below, so their
                // providers are called even when null is returned.
                Context context = (Context) this.activityProvider.get();
                DivProParams params = (DivProParams) this.uiProvider.get();
                InternalUidProvider uidProvider = (InternalUidProvider) this.scannerSlabProvider.get();
                GaidProvider gaidProvider = (GaidProvider) this.loadingSlabProvider.get();
                DivProRequestUrlBuilder builder;
                // The builder is only created when the last dependency is absent.
                if (this.noPermissionsSlabProvider.get() == null) {
                    // Reached only when the fifth provider returned null; that value serves as a
                    // condition here and is never passed to the builder.
                    builder = new DivProRequestUrlBuilder(context, params, uidProvider, gaidProvider);
                } else {
                    mx$$ExternalSyntheticLambda0.m$1();
                    builder = null;
                }
                return builder;
            }
            case 3: {
                // The fifth slot goes in as a Provider, not a resolved value, so
                // DivStoriesViewController decides when, and how often, to request it.
                return new DivStoriesViewController((ComponentActivity) this.activityProvider.get(), (DefaultStoryProgressBarFactory) this.uiProvider.get(), (LifecycleOwner) this.scannerSlabProvider.get(), (Div2Context) this.loadingSlabProvider.get(), this.noPermissionsSlabProvider);
            }
            case 4: {
                // Straight positional mapping; the fourth slot is typed only as SuspendConsumer,
                // so its element type is not checked here.
                return new WebSyncRequestProcessor((AuthorizationApiJavaImpl) this.activityProvider.get(), (SynchronizeAuthWithWebUseCase) this.uiProvider.get(), (RuinAuthFromWebUseCase) this.scannerSlabProvider.get(), (SuspendConsumer) this.loadingSlabProvider.get(), (UrlConfig) this.noPermissionsSlabProvider.get());
            }
            case 5: {
                // The raw StateFlow in the second slot carries no element type, so a flow of the
                // wrong value type is not caught at this cast.
                return new SynchronizeAuthWithWebUseCase((IotSdkCoroutineDispatchers) this.activityProvider.get(), (StateFlow) this.uiProvider.get(), (SuspendConsumer) this.scannerSlabProvider.get(), (GetAuthUrlUseCase) this.loadingSlabProvider.get(), (EventReporter) this.noPermissionsSlabProvider.get());
            }
            case 6: {
                // Slots two and three become DoubleCheck lazies, which resolve their provider on
                // the first Lazy.get() and then keep returning that value, delaying creation until
                // WebSyncStatusManager needs them.
                return new WebSyncStatusManager((Flow) this.activityProvider.get(), DoubleCheck.lazy(this.uiProvider), DoubleCheck.lazy(this.scannerSlabProvider), (StateFlow) this.loadingSlabProvider.get(), (IotSdkCoroutineDispatchers) this.noPermissionsSlabProvider.get());
            }
            case 7: {
                // Straight positional mapping onto QrPresentationService; no slot is wrapped or
                // transformed.
                return new QrPresentationService((IotAuthorizationUiApiJavaCompat) this.activityProvider.get(), (Router) this.uiProvider.get(), (UiAuthorizationUseCase) this.scannerSlabProvider.get(), (UiCoroutineScope) this.loadingSlabProvider.get(), (LegalInfoBackPressHandler) this.noPermissionsSlabProvider.get());
            }
            case 8: {
                // Takes a WebSyncStatusManager as its fourth input, the type that id 6 builds,
                // though this factory does not wire the two together itself.
                return new WebAuthorizationSyncService((StateFlow) this.activityProvider.get(), (AuthorizationFacade) this.uiProvider.get(), (AuthorizationApiJavaImpl) this.scannerSlabProvider.get(), (WebSyncStatusManager) this.loadingSlabProvider.get(), (EventReporter) this.noPermissionsSlabProvider.get());
            }
            case 9: {
                // Positional mapping; the UrlConfig comes from the fourth slot here, whereas id 4
                // reads it from the fifth.
                return new ConnectivityPageReloadService((UiCoroutineScope) this.activityProvider.get(), (Flow) this.uiProvider.get(), (SuspendConsumer) this.scannerSlabProvider.get(), (UrlConfig) this.loadingSlabProvider.get(), (StateFlow) this.noPermissionsSlabProvider.get());
            }
            case 10: {
                // Two different Flow inputs arrive in slots three and four; their order must match
                // the NetworkMissingReporter constructor, since the casts cannot tell them apart.
                return new NetworkMissingReporter((EventReporter) this.activityProvider.get(), (UiCoroutineScope) this.uiProvider.get(), (Flow) this.scannerSlabProvider.get(), (Flow) this.loadingSlabProvider.get(), (StateFlow) this.noPermissionsSlabProvider.get());
            }
            case 11: {
                // Reads the core SDK Payer and Merchant so they can be converted into the xplat
                // payment types below.
                Payer payer = (Payer) this.activityProvider.get();
                Merchant merchant = (Merchant) this.uiProvider.get();
                DiehardBackendApi diehardApi = (DiehardBackendApi) this.scannerSlabProvider.get();
                // Auto-unboxing: a null from this provider throws NullPointerException before
                // PayBindingService is created.
                int intValue = (Integer) this.loadingSlabProvider.get();
                ExtendedEventReporter eventReporter = (ExtendedEventReporter) this.noPermissionsSlabProvider.get();
                // Copies only the OAuth token and email from Payer and only serviceToken from
                // Merchant into new xplat objects, with a fixed 0 as the third Payer argument;
                // other fields of the source objects are not carried over.
                return new PayBindingService(new com.yandex.xplat.payment.sdk.Payer(payer.getOauthToken(), payer.getEmail(), 0), new com.yandex.xplat.payment.sdk.Merchant(merchant.serviceToken), diehardApi, intValue, eventReporter);
            }
            case 12: {
                return new BankAppsProvider((Context) this.activityProvider.get(), (NspkBackendApi) this.uiProvider.get(), (LibraryBuildConfig) this.scannerSlabProvider.get(), (ConsoleLoggingMode) this.loadingSlabProvider.get(), (ExtendedEventReporter) this.noPermissionsSlabProvider.get());
            }
            case 13: {
                // Slot order differs from constructor order here: the build config comes first but
                // supplies only a flag, and the event reporter from slot two becomes the last
                // argument.
                LibraryBuildConfig buildConfig = (LibraryBuildConfig) this.activityProvider.get();
                ExtendedEventReporter eventReporter = (ExtendedEventReporter) this.uiProvider.get();
                Context context = (Context) this.scannerSlabProvider.get();
                Payer payer = (Payer) this.loadingSlabProvider.get();
                // Only the exchangeOauthToken flag is kept from AdditionalSettings; a null
                // settings object would throw NullPointerException on this field read.
                boolean exchangeOauthToken = ((AdditionalSettings) this.noPermissionsSlabProvider.get()).exchangeOauthToken;
                boolean isDebug = buildConfig.environment.isDebug;
                // The debug flag is taken from buildConfig.environment, so the service follows the
                // library build's environment rather than a separate setting.
                return new BackendAuthorizationServiceImpl(context, payer, exchangeOauthToken, isDebug, eventReporter);
            }
            case 14: {
                // Positional mapping onto FavoritesMenuItemProvider, starting from the screen
                // fragment.
                return new FavoritesMenuItemProvider((SmartCameraScreenFragment) this.activityProvider.get(), (SearchAppBrowserLauncher) this.uiProvider.get(), (FavoritesIsNewController) this.scannerSlabProvider.get(), (FavoritesUriProvider) this.loadingSlabProvider.get(), (MenuIsNewEvaluatorV2) this.noPermissionsSlabProvider.get());
            }
            case 15: {
                // The second slot stays an unresolved Provider, letting ClickHandler obtain that
                // dependency later or repeatedly.
                return new ClickHandler((SmartCameraScreenFragment) this.activityProvider.get(), this.uiProvider, (SmartCameraScreenViewHolder) this.scannerSlabProvider.get(), (CoroutineDispatcher) this.loadingSlabProvider.get(), (ThemeProvider) this.noPermissionsSlabProvider.get());
            }
            case 16: {
                // Positional mapping; the Lifecycle in slot five is resolved once, at
                // construction.
                return new SmartCameraModeSwitcherViewControllerV2((SmartCameraScreenViewHolder) this.activityProvider.get(), (ModeSwitcherViewModel) this.uiProvider.get(), (ScreenV2CaptureButtonProvider) this.scannerSlabProvider.get(), (CoroutineScope) this.loadingSlabProvider.get(), (Lifecycle) this.noPermissionsSlabProvider.get());
            }
            case 17: {
                // Slots one and two are wrapped lazily, so NavigationModeSwitcher can be built
                // before those dependencies exist and receives each at most once through its Lazy.
                Lazy firstLazy = DoubleCheck.lazy(this.activityProvider);
                Lazy secondLazy = DoubleCheck.lazy(this.uiProvider);
                // Resolved but not passed on to the switcher.
                FeaturesFeedActivator activator = (FeaturesFeedActivator) this.scannerSlabProvider.get();
                SmartCameraScreenModesProviderImpl modesProvider = (SmartCameraScreenModesProviderImpl) this.loadingSlabProvider.get();
                ModeRemapper remapper = (ModeRemapper) this.noPermissionsSlabProvider.get();
                // The switcher gets four arguments although five slots were read; the modes
                // provider and remapper come from slots four and five.
                return new NavigationModeSwitcher(firstLazy, secondLazy, modesProvider, remapper);
            }
            case 18: {
                // Positional mapping onto TrackingSession; slot four must hold the tracker action
                // handler type from TrackerModule.
                return new TrackingSession((TrackerInterfaceImpl) this.activityProvider.get(), (TrackerConfig) this.uiProvider.get(), (CameraInfoProvider) this.scannerSlabProvider.get(), (TrackerModule$provideTrackerFeatureActionHandler$1) this.loadingSlabProvider.get(), (TrackerResultView) this.noPermissionsSlabProvider.get());
            }
            case 19: {
                // The fifth slot is cast to androidx Predicate, the only functional-interface
                // input among these cases.
                return new DocScannerOfflineProviderImpl((Context) this.activityProvider.get(), (DocScannerOfflineLoaderImpl) this.uiProvider.get(), (FileComponentAbs) this.scannerSlabProvider.get(), (FileRepositoryImpl) this.loadingSlabProvider.get(), (Predicate) this.noPermissionsSlabProvider.get());
            }
            case 20: {
                // Positional mapping; the scope and dispatcher are separate inputs, so
                // LocalPromoDivRepository gets both a scope and a dispatcher to work with.
                return new LocalPromoDivRepository((Context) this.activityProvider.get(), (CoroutineScope) this.uiProvider.get(), (CoroutineDispatcher) this.scannerSlabProvider.get(), (PromoImagePrefetcher) this.loadingSlabProvider.get(), (SmartCameraScreenLogger) this.noPermissionsSlabProvider.get());
            }
            case 21: {
                // Positional mapping; the PromoStorageImpl in slot five is the last constructor
                // argument.
                return new PromoEngineImpl((AutomaticPromoController) this.activityProvider.get(), (ExternalPromoRegistry) this.uiProvider.get(), (PromoDisplayDispatcher) this.scannerSlabProvider.get(), (CoroutineScope) this.loadingSlabProvider.get(), (PromoStorageImpl) this.noPermissionsSlabProvider.get());
            }
            case 22: {
                // Unlike most cases, this one composes several objects before returning the
                // InputDialogFeature.
                AndroidMultimodalSuggestsRepository suggestsRepository = (AndroidMultimodalSuggestsRepository) this.activityProvider.get();
                UploadImageRepository uploadImageRepository = (UploadImageRepository) this.uiProvider.get();
                // Used only to reach getSpeechKitInitailizer() for the SpeechKitFacade; nothing
                // else from it is read.
                SearchV2ModeFacadeFactory$create$deps$1 deps = (SearchV2ModeFacadeFactory$create$deps$1) this.scannerSlabProvider.get();
                VoiceFeatureActionHandler actionHandler = (VoiceFeatureActionHandler) this.loadingSlabProvider.get();
                SearchSuggestsRepository searchSuggestsRepository = (SearchSuggestsRepository) this.noPermissionsSlabProvider.get();
                // Both TextModeFacadeFunction references are bound to actionHandler. The name and
                // descriptor strings describe the bound methods, checkMicPermission()Z and
                // startSettings()V, and should stay in step with them.
                VoiceFeature voiceFeature = new VoiceFeature(new SpeechKitFacade(deps.getSpeechKitInitailizer()), new TextModeFacadeFunction(0, actionHandler, VoiceFeatureActionHandler.class, "checkMicPermission", "checkMicPermission()Z", 0, 8), new TextModeFacadeFunction(0, actionHandler, VoiceFeatureActionHandler.class, "startSettings", "startSettings()V", 0, 9));
                // Built fresh on every get(), so each InputDialogFeature gets its own
                // DelegateHolder rather than a shared one.
                DelegateHolder dialogHelper = new DelegateHolder(4);
                // Wraps the upload repository from slot two; this object is handed to
                // InputDialogFeature in its third argument position.
                MetricsStateManager metricsStateManager = new MetricsStateManager(uploadImageRepository, 23);
                // Argument order mixes provider values with the objects built above: suggests
                // repository, voice feature, the wrapped upload repository, the dialog helper,
                // then search suggests.
                return new InputDialogFeature(suggestsRepository, voiceFeature, metricsStateManager, dialogHelper, searchSuggestsRepository);
            }
            case 23: {
                // The camera feature is not one of the five slots; it is taken from the camera
                // component in slot two.
                CoroutineScope scope = (CoroutineScope) this.activityProvider.get();
                DaggerSearchV2ModeComponent$CameraComponentImpl cameraComponent = (DaggerSearchV2ModeComponent$CameraComponentImpl) this.uiProvider.get();
                UiFeature uiFeature = (UiFeature) this.scannerSlabProvider.get();
                CameraDeactivator deactivator = (CameraDeactivator) this.loadingSlabProvider.get();
                SearchV2Analytics analytics = (SearchV2Analytics) this.noPermissionsSlabProvider.get();
                DBUtilApp.assertsAreIgnored();
                // cameraFeatureProvider.get() runs on every call, so the feature's lifetime is set
                // by that component's provider, not by this factory.
                return new SearchV2Mode(scope, (CameraFeature) cameraComponent.cameraFeatureProvider.get(), uiFeature, deactivator, analytics);
            }
            case 24: {
                // Builds a div component whose helpers are created from the resolved slots on each
                // call.
                ComponentActivity activity = (ComponentActivity) this.activityProvider.get();
                ThemeProvider themeProvider = (ThemeProvider) this.uiProvider.get();
                SearchV2ModeFacadeFactory$create$deps$1 deps = (SearchV2ModeFacadeFactory$create$deps$1) this.scannerSlabProvider.get();
                SearchAppBrowserLauncher launcher = (SearchAppBrowserLauncher) this.loadingSlabProvider.get();
                LogsProviderImpl logsProvider = (LogsProviderImpl) this.noPermissionsSlabProvider.get();
                // Only deps.imageManager is read from the dependencies object to build the request
                // runner.
                CityRequestRunner requestRunner = new CityRequestRunner(deps.imageManager);
                SsdkDiv2LoggerImpl divLogger = new SsdkDiv2LoggerImpl(logsProvider, 1);
                AliceCloud2DivActionHandler actionHandler = new AliceCloud2DivActionHandler(launcher, 3);
                // The component is built with null as its last argument; the other five arguments
                // are the activity, theme provider and the three helpers created above.
                return new DaggerDivComponent$DivComponentImpl(requestRunner, activity, actionHandler, themeProvider, divLogger, null);
            }
            default: {
                // Catches every id outside 0 to 24, including negatives; slots two and three are
                // wrapped lazily like in id 6.
                return new TextActionHandlerImpl((ComponentActivity) this.activityProvider.get(), DoubleCheck.lazy(this.uiProvider), DoubleCheck.lazy(this.scannerSlabProvider), (LogsProviderImpl) this.loadingSlabProvider.get(), (SearchAppBrowserLauncher) this.noPermissionsSlabProvider.get());
            }
        }
        // Reached only for id 0; all five slots are read with the types their field names
        // describe.
        return new QrActivityRenderer((ComponentActivity) this.activityProvider.get(), (QrActivityUi) this.uiProvider.get(), (ScannerSlab) this.scannerSlabProvider.get(), (LoadingSlab) this.loadingSlabProvider.get(), (NoPermissionsSlab) this.noPermissionsSlabProvider.get());
    }
}
