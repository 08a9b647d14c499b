/*
 * Implements a single Dagger Factory that builds one of twenty-one object types: ids 0 to 19 each
 * have their own branch, and a default branch covers every other value. Each instance fixes its id
 * at construction along with six provider slots. Each get() call switches on that id, pulls the
 * needed values from the slots in the order written, casts them to the types the chosen binding
 * expects, and passes them to a constructor. Some branches wrap slots in DoubleCheck.lazy or pass
 * the Provider itself, so those dependencies are resolved later by the built object rather than
 * during get(). The slot positions are the contract: a provider of the wrong type only shows up as
 * a ClassCastException when get() runs.
 */
package com.yandex.divpro.core;

import android.content.Context;
import android.util.Size;
import android.view.ViewStub;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivConfiguration.Builder;
import com.yandex.div.imageloader.DefaultDivImageLoader;
import com.yandex.divpro.ScreenPresenter;
import com.yandex.divpro.divkit.DivProLogger;
import com.yandex.divpro.repository.ConditionsRepository;
import com.yandex.divpro.repository.ScreensRepository;
import com.yandex.divpro.stories.DivStoriesViewController;
import com.yandex.divpro.widgets.DivProWidgetsController;
import com.yandex.divpro.widgets.WidgetsStatesStorage;
import com.yandex.iot.authorization.domain.processing.LogoutRequestProcessor;
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase;
import com.yandex.iot.authorization.domain.usecase.LogoutUseCase;
import com.yandex.iot.authorization.domain.usecase.RuinAuthFromWebUseCase;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.connectivity.domain.CaptivePortalDetectionService;
import com.yandex.iot.connectivity.domain.CaptivePortalHttpClientImpl;
import com.yandex.iot.connectivity.domain.NetworkManager21;
import com.yandex.iot.connectivity.domain.NetworkManagerConnectivityService;
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl;
import com.yandex.iot.navigation.domain.NavigationService;
import com.yandex.iot.navigation.domain.Router;
import com.yandex.iot.navigation.domain.navigator.NestedFragmentNavigator;
import com.yandex.iot.permissions.domain.PermissionRequestManager;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.ui.domain.NavigationScreenProcessor;
import com.yandex.iot.ui.domain.UiNavigationService;
import com.yandex.iot.url.config.UrlConfig;
import com.yandex.payment.divkit.DivTypeFace;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.ToolbarController;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.network.UserAgentProvider;
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.di.SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1;
import com.yandex.smartcam.screen.gallery.GalleryController;
import com.yandex.smartcam.screen.gallery.GalleryUiCircle;
import com.yandex.smartcam.screen.gallery.GalleryViewModel;
import com.yandex.smartcam.screen.gallery.promo.GalleryNoPermissionPromo;
import com.yandex.smartcam.screen.gallery.promo.GalleryPromoController;
import com.yandex.smartcam.screen.history.HistoryFeatureInitializer;
import com.yandex.smartcam.screen.mode.ScreenViewfinderControllerImpl;
import com.yandex.smartcam.screen.onboarding.ScreenOnboardingStorage;
import com.yandex.smartcam.screen.promo.PromoViewDependenciesImpl;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient;
import com.yandex.smartcamera.onboarding.OnboardingType$DivStories;
import com.yandex.smartcamera.onboarding.div.DivStoriesOnboardingController;
import com.yandex.smartcamera.promo.impl.LocalPromoDivRepository;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher;
import com.yandex.smartcamera.promo.impl.PromoEngineImpl;
import com.yandex.smartcamera.promo.impl.remote.PromoDivApiImpl;
import com.yandex.smartcamera.promo.impl.remote.RemoteDivCache;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.screen.common.gallery.LastGalleryPhotoProvider;
import com.yandex.smartcamera.screen.common.permission.PermissionWrapper;
import com.yandex.smartcamera.screen.common.permission.PermissionsHelper;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.SearchV2ModeFacade;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.data.AndroidMultimodalSuggestsRepository;
import com.yandex.smartcamera.search2.data.AndroidTextOcrRepository;
import com.yandex.smartcamera.search2.data.BarcodeSearchRepository;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda10;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda15;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda4;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$CameraComponentImpl;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$TrackerComponentImpl;
import com.yandex.smartcamera.search2.freeze.text.TextActionHandlerImpl;
import com.yandex.smartcamera.search2.freeze.text.TextEntityHandlerImpl;
import com.yandex.smartcamera.search2.freeze.text.TextFeature;
import com.yandex.smartcamera.search2.freeze.text.TextToSpeechController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

import yads.ImageSearchRepository;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * Holds one id and six providers per instance, and the same class backs many bindings, so an
 * instance only makes sense together with the id it was built with. It implements the raw Factory
 * type, so get() returns Object and each caller casts the result to the type its binding expects.
 */
public final class ScreenViewController_Factory implements Factory {
    /**
     * Set in the constructor and read only by the switch in get(). Values 0 to 19 pick a named
     * case. Every other value, for example 20 or -1, falls through to the default branch, which
     * builds a TextFeature.
     */
    public final int $id;
    /**
     * The six provider fields are positional slots whose names fit only id 0
     * (ScreenViewController). In other ids the same slot carries an unrelated dependency: for id 1
     * flexProvider supplies the ScreensRepository, and for id 2 it supplies a
     * GetCurrentAccountWithCacheUseCase. Read each case's casts, not the field names, to know what
     * a slot holds.
     */
    public final Provider flexProvider;
    public final Provider storiesViewControllerProvider;
    public final Provider divContextProvider;
    public final Provider screenPresenterProvider;
    public final Provider lifecycleOwnerProvider;
    /**
     * Besides being resolved through get() in most branches, this slot is passed on unresolved as
     * a Provider in ids 0 and 15. The built object then decides when, and how often, to ask it for
     * a value.
     */
    public final Provider defaultPresenterProvider;

    /**
     * Only stores the references: no provider is asked for a value here, so nothing in the graph
     * is resolved until get() is called on the factory.
     */
    public ScreenViewController_Factory(Provider flexProvider, Provider storiesViewControllerProvider,
            Provider divContextProvider, Provider screenPresenterProvider, Provider lifecycleOwnerProvider,
            Provider defaultPresenterProvider, int id) {
        this.$id = id;
        this.flexProvider = flexProvider;
        this.storiesViewControllerProvider = storiesViewControllerProvider;
        this.divContextProvider = divContextProvider;
        this.screenPresenterProvider = screenPresenterProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.defaultPresenterProvider = defaultPresenterProvider;
    }

    // One factory class is shared by several bindings; $id selects which object is built.
    @Override
    public final Object get() {
        // Each call runs the selected branch from scratch and asks the providers again. Whether
        // two calls share a dependency instance therefore depends on how each provider is scoped,
        // not on this factory. Within a branch the get() calls run top to bottom as written, which
        // fixes the order in which dependencies are first created.
        switch (this.$id
                ) {
            // Builds ScreenViewController, but first asks flexProvider for a value and uses it
            // only as a switch. The remaining providers are resolved only when that value is null.
            case 0: {
                ScreenViewController controller;
                if (this.flexProvider.get() == null) {
                    DivStoriesViewController storiesViewController = (DivStoriesViewController) this.storiesViewControllerProvider.get();
                    Div2Context divContext = (Div2Context) this.divContextProvider.get();
                    ScreenPresenter screenPresenter = (ScreenPresenter) this.screenPresenterProvider.get();
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.lifecycleOwnerProvider.get();
                    // defaultPresenterProvider is passed as the Provider itself rather than as a
                    // resolved value, so the controller obtains that presenter on demand. The
                    // other four arguments are resolved before construction.
                    controller = new ScreenViewController(storiesViewController, divContext, screenPresenter,
                            lifecycleOwner, this.defaultPresenterProvider);
                } else {
                    // When flexProvider yields a non-null value, no controller is built. This
                    // branch calls mx$$ExternalSyntheticLambda0.m$1(), and if that call returns,
                    // get() yields null for this binding.
                    mx$$ExternalSyntheticLambda0.m$1();
                    controller = null;
                }
                return controller;
            }
            // Builds DivProWidgetsController from six resolved values: two repositories, a logger,
            // a HistogramReporter, the CoroutineScope, and a WidgetsStatesStorage. They are passed
            // to the constructor in the same order they are fetched.
            case 1: {
                ScreensRepository screensRepository = (ScreensRepository) this.flexProvider.get();
                ConditionsRepository conditionsRepository = (ConditionsRepository) this.storiesViewControllerProvider.get();
                DivProLogger logger = (DivProLogger) this.divContextProvider.get();
                HistogramReporter histogramReporter = (HistogramReporter) this.screenPresenterProvider.get();
                CoroutineScope scope = (CoroutineScope) this.lifecycleOwnerProvider.get();
                WidgetsStatesStorage widgetsStatesStorage = (WidgetsStatesStorage) this.defaultPresenterProvider.get();
                return new DivProWidgetsController(screensRepository, conditionsRepository, logger,
                        histogramReporter, scope, widgetsStatesStorage);
            }
            // Builds LogoutRequestProcessor. The middle two slots both carry SuspendConsumer
            // values, and only their position (divContextProvider first, screenPresenterProvider
            // second) tells the processor which is which. Swapping those two providers where the
            // factory is created would pass both casts and silently swap their roles.
            case 2: {
                GetCurrentAccountWithCacheUseCase getCurrentAccountUseCase = (GetCurrentAccountWithCacheUseCase) this.flexProvider.get();
                LogoutUseCase logoutUseCase = (LogoutUseCase) this.storiesViewControllerProvider.get();
                SuspendConsumer firstConsumer = (SuspendConsumer) this.divContextProvider.get();
                SuspendConsumer secondConsumer = (SuspendConsumer) this.screenPresenterProvider.get();
                AuthorizationApiJavaImpl authorizationApi = (AuthorizationApiJavaImpl) this.lifecycleOwnerProvider.get();
                RuinAuthFromWebUseCase ruinAuthFromWebUseCase = (RuinAuthFromWebUseCase) this.defaultPresenterProvider.get();
                return new LogoutRequestProcessor(getCurrentAccountUseCase, logoutUseCase, firstConsumer,
                        secondConsumer, authorizationApi, ruinAuthFromWebUseCase);
            }
            // Builds CaptivePortalDetectionService. The consumer, flow and dispatchers come first,
            // then the reporter, the UrlConfig and the concrete CaptivePortalHttpClientImpl, all
            // resolved eagerly before construction.
            case 3: {
                SuspendConsumer consumer = (SuspendConsumer) this.flexProvider.get();
                Flow flow = (Flow) this.storiesViewControllerProvider.get();
                IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) this.divContextProvider.get();
                EventReporter eventReporter = (EventReporter) this.screenPresenterProvider.get();
                UrlConfig urlConfig = (UrlConfig) this.lifecycleOwnerProvider.get();
                CaptivePortalHttpClientImpl httpClient = (CaptivePortalHttpClientImpl) this.defaultPresenterProvider.get();
                return new CaptivePortalDetectionService(consumer, flow, dispatchers, eventReporter, urlConfig,
                        httpClient);
            }
            // Builds NetworkManagerConnectivityService. The dispatchers sit in slot one here but
            // in slot three for id 3, so slot positions are chosen per id and a slot's type cannot
            // be assumed from another case.
            case 4: {
                IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) this.flexProvider.get();
                NetworkManager21 networkManager = (NetworkManager21) this.storiesViewControllerProvider.get();
                SuspendConsumer consumer = (SuspendConsumer) this.divContextProvider.get();
                Flow flow = (Flow) this.screenPresenterProvider.get();
                EventReporter eventReporter = (EventReporter) this.lifecycleOwnerProvider.get();
                SdkCoroutineScope sdkScope = (SdkCoroutineScope) this.defaultPresenterProvider.get();
                return new NetworkManagerConnectivityService(dispatchers, networkManager, consumer, flow,
                        eventReporter, sdkScope);
            }
            // Builds NavigationService around a NestedFragmentNavigator and the Fragment from the
            // last slot. All six values, including the Fragment, are resolved at get() time rather
            // than deferred.
            case 5: {
                UiCoroutineScope uiScope = (UiCoroutineScope) this.flexProvider.get();
                IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) this.storiesViewControllerProvider.get();
                Flow flow = (Flow) this.divContextProvider.get();
                NavigationScreenProcessor screenProcessor = (NavigationScreenProcessor) this.screenPresenterProvider.get();
                NestedFragmentNavigator navigator = (NestedFragmentNavigator) this.lifecycleOwnerProvider.get();
                Fragment fragment = (Fragment) this.defaultPresenterProvider.get();
                return new NavigationService(uiScope, dispatchers, flow, screenProcessor, navigator, fragment);
            }
            // Builds PermissionRequestManager. As in id 2, two SuspendConsumer values arrive in
            // adjacent slots and are told apart only by position, here lifecycleOwnerProvider
            // first and defaultPresenterProvider second.
            case 6: {
                UiCoroutineScope uiScope = (UiCoroutineScope) this.flexProvider.get();
                Fragment fragment = (Fragment) this.storiesViewControllerProvider.get();
                Flow flow = (Flow) this.divContextProvider.get();
                StateFlow stateFlow = (StateFlow) this.screenPresenterProvider.get();
                SuspendConsumer firstConsumer = (SuspendConsumer) this.lifecycleOwnerProvider.get();
                SuspendConsumer secondConsumer = (SuspendConsumer) this.defaultPresenterProvider.get();
                return new PermissionRequestManager(uiScope, fragment, flow, stateFlow, firstConsumer,
                        secondConsumer);
            }
            // Builds UiNavigationService from a Router, two Flow values told apart only by slot
            // order, an EventReporter, the dispatchers and the UI scope.
            case 7: {
                Router router = (Router) this.flexProvider.get();
                Flow flow = (Flow) this.storiesViewControllerProvider.get();
                Flow secondFlow = (Flow) this.divContextProvider.get();
                EventReporter eventReporter = (EventReporter) this.screenPresenterProvider.get();
                IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) this.lifecycleOwnerProvider.get();
                UiCoroutineScope uiScope = (UiCoroutineScope) this.defaultPresenterProvider.get();
                return new UiNavigationService(router, flow, secondFlow, eventReporter, dispatchers, uiScope);
            }
            // Builds DivStoriesOnboardingController. It resolves four values, creates the image
            // loader and the configuration builder itself, and takes the view stub and the
            // onboarding type out of the resolved holder and params provider.
            case 8: {
                SmartCameraScreenViewHolder viewHolder = (SmartCameraScreenViewHolder) this.flexProvider.get();
                ScreenOnboardingStorage onboardingStorage = (ScreenOnboardingStorage) this.storiesViewControllerProvider.get();
                // In this branch the screenPresenterProvider slot supplies a FragmentActivity,
                // which is used only as a Context for reaching the application context below.
                Context context = (FragmentActivity) this.screenPresenterProvider.get();
                DefaultSmartCameraScreenParamsProvider paramsProvider = (DefaultSmartCameraScreenParamsProvider) this.lifecycleOwnerProvider.get();
                ToolbarController toolbarController = (ToolbarController) this.defaultPresenterProvider.get();
                // divContextProvider is never resolved in this branch. The loader receives the
                // Provider itself and decides when to obtain its value.
                DefaultDivImageLoader imageLoader = new DefaultDivImageLoader(this.divContextProvider);
                DivConfiguration.Builder builder = new DivConfiguration.Builder(imageLoader);
                // Sets the builder's typeface field directly after construction. DivTypeFace is
                // given the activity's application context, not the activity, and the integer
                // argument is passed as given.
                builder.mTypefaceProvider = new DivTypeFace(context.getApplicationContext(), 2);
                ViewStub viewStub = viewHolder.getOnboardingViewStub();
                // The cast narrows the params provider's onboardingType to the DivStories kind. If
                // that field holds a different onboarding type, get() throws ClassCastException
                // instead of building a controller, while a null value passes the cast unchanged.
                OnboardingType$DivStories onboardingType = (OnboardingType$DivStories) paramsProvider.onboardingType;
                return new DivStoriesOnboardingController(viewStub, onboardingStorage, builder, onboardingType,
                        toolbarController);
            }
            // Builds GalleryViewModel. The constructor takes the Lazy and the dispatcher in the
            // opposite order from how they are obtained, so keep the argument order in mind when
            // editing either list.
            case 9: {
                GalleryUiCircle galleryUiCircle = (GalleryUiCircle) this.flexProvider.get();
                GalleryController galleryController = (GalleryController) this.storiesViewControllerProvider.get();
                LastGalleryPhotoProvider lastPhotoProvider = (LastGalleryPhotoProvider) this.divContextProvider.get();
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.screenPresenterProvider.get();
                // DoubleCheck.lazy wraps the slot, so nothing is resolved at this point. The first
                // Lazy.get() on the wrapper asks the provider once, and later calls return that
                // cached value.
                Lazy lazyDependency = DoubleCheck.lazy(this.lifecycleOwnerProvider);
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) this.defaultPresenterProvider.get();
                // The size is held by a Kotlin lazy delegate on GalleryUiCircle. getValue() forces
                // it here, so its initializer runs during get() if it has not already run, and the
                // view model receives a plain Size rather than the delegate.
                Size requiredImageSize = (Size) ((kotlin.Lazy) galleryUiCircle.requiredImageSize$delegate).getValue();
                // requiredImages is copied as a plain int, so the view model keeps the value the
                // field had when this get() ran.
                int requiredImages = galleryUiCircle.requiredImages;
                return new GalleryViewModel(galleryController, lastPhotoProvider, lazyDependency, dispatcher,
                        requiredImageSize, requiredImages, logger);
            }
            // Builds GalleryController from the activity, an ActivityResultLauncher, the
            // permission wrapper and helper, a logger and a boolean flag from the last slot.
            case 10: {
                FragmentActivity activity = (FragmentActivity) this.flexProvider.get();
                ActivityResultLauncher launcher = (ActivityResultLauncher) this.storiesViewControllerProvider.get();
                PermissionWrapper permissionWrapper = (PermissionWrapper) this.divContextProvider.get();
                PermissionsHelper permissionsHelper = (PermissionsHelper) this.screenPresenterProvider.get();
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) this.lifecycleOwnerProvider.get();
                // The raw provider result is cast to Boolean and auto-unboxed. A null from this
                // slot makes the unboxing throw NullPointerException rather than defaulting to
                // false.
                boolean booleanValue = (Boolean) this.defaultPresenterProvider.get();
                return new GalleryController(activity, launcher, permissionWrapper, permissionsHelper, logger,
                        booleanValue);
            }
            // Builds GalleryNoPermissionPromo with its GalleryController from flexProvider.
            // Whether that is the same instance id 10 produced depends on how the provider is
            // scoped.
            case 11: {
                GalleryController galleryController = (GalleryController) this.flexProvider.get();
                ScreenViewfinderControllerImpl viewfinderController = (ScreenViewfinderControllerImpl) this.storiesViewControllerProvider.get();
                ThemeProvider themeProvider = (ThemeProvider) this.divContextProvider.get();
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) this.screenPresenterProvider.get();
                SmartCameraScreenViewHolder viewHolder = (SmartCameraScreenViewHolder) this.lifecycleOwnerProvider.get();
                GalleryUiCircle galleryUiCircle = (GalleryUiCircle) this.defaultPresenterProvider.get();
                return new GalleryNoPermissionPromo(galleryController, viewfinderController, themeProvider, logger,
                        viewHolder, galleryUiCircle);
            }
            // Builds GalleryPromoController from the activity and the GalleryController, plus the
            // image receiver from the divContextProvider slot, the viewfinder controller, the
            // theme and the logger.
            case 12: {
                FragmentActivity activity = (FragmentActivity) this.flexProvider.get();
                GalleryController galleryController = (GalleryController) this.storiesViewControllerProvider.get();
                SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1 imageReceiver = (SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1) this.divContextProvider.get();
                ScreenViewfinderControllerImpl viewfinderController = (ScreenViewfinderControllerImpl) this.screenPresenterProvider.get();
                ThemeProvider themeProvider = (ThemeProvider) this.lifecycleOwnerProvider.get();
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) this.defaultPresenterProvider.get();
                return new GalleryPromoController(activity, galleryController, imageReceiver, viewfinderController,
                        themeProvider, logger);
            }
            // Builds HistoryFeatureInitializer from three eager dependencies and three Lazy
            // wrappers. None of the last three providers is asked for a value during this get();
            // each is resolved on the first get() of its Lazy.
            case 13: {
                PromoEngineImpl promoEngine = (PromoEngineImpl) this.flexProvider.get();
                DefaultSmartCameraScreenParamsProvider paramsProvider = (DefaultSmartCameraScreenParamsProvider) this.storiesViewControllerProvider.get();
                MenuControllerImpl menuController = (MenuControllerImpl) this.divContextProvider.get();
                Lazy firstLazy = DoubleCheck.lazy(this.screenPresenterProvider);
                Lazy secondLazy = DoubleCheck.lazy(this.lifecycleOwnerProvider);
                Lazy thirdLazy = DoubleCheck.lazy(this.defaultPresenterProvider);
                return new HistoryFeatureInitializer(promoEngine, paramsProvider, menuController, firstLazy,
                        secondLazy, thirdLazy);
            }
            // Builds LocalPromoDivRepository from a scope and a dispatcher, a logger, the remote
            // API, the remote cache and the prefetcher, all resolved before construction.
            case 14: {
                CoroutineScope scope = (CoroutineScope) this.flexProvider.get();
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.storiesViewControllerProvider.get();
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) this.divContextProvider.get();
                PromoDivApiImpl promoDivApi = (PromoDivApiImpl) this.screenPresenterProvider.get();
                RemoteDivCache remoteDivCache = (RemoteDivCache) this.lifecycleOwnerProvider.get();
                PromoDivPrefetcher prefetcher = (PromoDivPrefetcher) this.defaultPresenterProvider.get();
                return new LocalPromoDivRepository(scope, dispatcher, logger, promoDivApi, remoteDivCache,
                        prefetcher);
            }
            // Builds PromoViewControllerImpl using three deferral styles at once. Two slots are
            // wrapped in memoizing Lazy objects, the logger is resolved eagerly, and the last slot
            // is passed as a raw Provider that the controller can query on each use.
            case 15: {
                PromoEngineImpl promoEngine = (PromoEngineImpl) this.flexProvider.get();
                PromoViewDependenciesImpl promoViewDependencies = (PromoViewDependenciesImpl) this.storiesViewControllerProvider.get();
                Lazy firstLazy = DoubleCheck.lazy(this.divContextProvider);
                Lazy secondLazy = DoubleCheck.lazy(this.screenPresenterProvider);
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) this.lifecycleOwnerProvider.get();
                return new PromoViewControllerImpl(promoEngine, promoViewDependencies, firstLazy, secondLazy, logger,
                        this.defaultPresenterProvider);
            }
            // Builds SearchV2ModeFacade from the two component implementations, a Store, a scope,
            // a Lazy over the fifth slot and the QR scanner facade.
            case 16: {
                DaggerSearchV2ModeComponent$CameraComponentImpl cameraComponent = (DaggerSearchV2ModeComponent$CameraComponentImpl) this.flexProvider.get();
                DaggerSearchV2ModeComponent$TrackerComponentImpl trackerComponent = (DaggerSearchV2ModeComponent$TrackerComponentImpl) this.storiesViewControllerProvider.get();
                Store store = (Store) this.divContextProvider.get();
                CoroutineScope scope = (CoroutineScope) this.screenPresenterProvider.get();
                Lazy lazyDependency = DoubleCheck.lazy(this.lifecycleOwnerProvider);
                SmartCameraQrScannerFacade qrScannerFacade = (SmartCameraQrScannerFacade) this.defaultPresenterProvider.get();
                return new SearchV2ModeFacade(cameraComponent, trackerComponent, store, scope, lazyDependency,
                        qrScannerFacade);
            }
            // Ids 17, 18 and 19 use the same six slot types: common dependencies, the deps object,
            // the HTTP client, the user-info provider, the user-agent provider and
            // SearchV2ModeConfig. They differ in which pieces each repository receives and in how
            // those pieces are wrapped.
            case 17: {
                RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) this.flexProvider.get();
                SearchV2ModeFacadeFactory$create$deps$1 deps = (SearchV2ModeFacadeFactory$create$deps$1) this.storiesViewControllerProvider.get();
                KtorClient client = (KtorClient) this.divContextProvider.get();
                UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) this.screenPresenterProvider.get();
                UserAgentProvider userAgentProvider = (UserAgentProvider) this.lifecycleOwnerProvider.get();
                SearchV2ModeConfig config = (SearchV2ModeConfig) this.defaultPresenterProvider.get();
                // The session id provider is read from the common dependencies object when this
                // get() runs. It is then wrapped, like the other providers below, in ApiModule
                // lambda objects, so the repository receives those wrapper objects rather than the
                // providers themselves; the trailing integers are passed as given.
                DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sessionIdProvider = commonDependencies.sessionIdProvider();
                ApiModule$$ExternalSyntheticLambda0 sessionIdSupplier = new ApiModule$$ExternalSyntheticLambda0(sessionIdProvider, 2);
                ApiModule$$ExternalSyntheticLambda4 userInfoSupplier = new ApiModule$$ExternalSyntheticLambda4(userInfoProvider, 3);
                ApiModule$$ExternalSyntheticLambda1 userAgentSupplier = new ApiModule$$ExternalSyntheticLambda1(userAgentProvider, 2);
                // This wrapper captures the deps object, the user-info provider and the config
                // together, so all three reach the repository through one argument. KtorClient is
                // the only value passed to BarcodeSearchRepository directly.
                ApiModule$$ExternalSyntheticLambda15 depsSupplier = new ApiModule$$ExternalSyntheticLambda15(deps,
                        userInfoProvider, config, 1);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler scheduler = DefaultIoScheduler.INSTANCE;
                return new BarcodeSearchRepository(client, sessionIdSupplier, userInfoSupplier, userAgentSupplier,
                        depsSupplier);
            }
            // Builds AndroidMultimodalSuggestsRepository. Unlike id 17, it passes the user-info
            // provider and the app info provider directly and wraps only the user agent, the
            // session id and the deps object.
            case 18: {
                RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) this.flexProvider.get();
                SearchV2ModeFacadeFactory$create$deps$1 deps = (SearchV2ModeFacadeFactory$create$deps$1) this.storiesViewControllerProvider.get();
                KtorClient client = (KtorClient) this.divContextProvider.get();
                UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) this.screenPresenterProvider.get();
                UserAgentProvider userAgentProvider = (UserAgentProvider) this.lifecycleOwnerProvider.get();
                SearchV2ModeConfig config = (SearchV2ModeConfig) this.defaultPresenterProvider.get();
                DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sessionIdProvider = commonDependencies.sessionIdProvider();
                ApplicationInfoProviderImpl appInfoProvider = deps.getAppInfoProvider();
                ApiModule$$ExternalSyntheticLambda1 userAgentSupplier = new ApiModule$$ExternalSyntheticLambda1(userAgentProvider, 3);
                ApiModule$$ExternalSyntheticLambda0 sessionIdSupplier = new ApiModule$$ExternalSyntheticLambda0(sessionIdProvider, 3);
                // searchContentFiltration is read from the config once and passed as an int, so
                // the repository keeps the value as of this get() call.
                int searchContentFiltration = config.searchContentFiltration;
                ApiModule$$ExternalSyntheticLambda10 depsSupplier = new ApiModule$$ExternalSyntheticLambda10(deps, 2);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler scheduler = DefaultIoScheduler.INSTANCE;
                return new AndroidMultimodalSuggestsRepository(client, userInfoProvider, appInfoProvider,
                        userAgentSupplier, sessionIdSupplier, searchContentFiltration, depsSupplier);
            }
            // Builds ImageSearchRepository. Here the user-agent provider is passed unwrapped, only
            // the session id goes through a wrapper, and the image-processing values come from the
            // config.
            case 19: {
                RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) this.flexProvider.get();
                SearchV2ModeFacadeFactory$create$deps$1 deps = (SearchV2ModeFacadeFactory$create$deps$1) this.storiesViewControllerProvider.get();
                KtorClient client = (KtorClient) this.divContextProvider.get();
                UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) this.screenPresenterProvider.get();
                UserAgentProvider userAgentProvider = (UserAgentProvider) this.lifecycleOwnerProvider.get();
                SearchV2ModeConfig config = (SearchV2ModeConfig) this.defaultPresenterProvider.get();
                DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sessionIdProvider = commonDependencies.sessionIdProvider();
                ApplicationInfoProviderImpl appInfoProvider = deps.getAppInfoProvider();
                ApiModule$$ExternalSyntheticLambda0 sessionIdSupplier = new ApiModule$$ExternalSyntheticLambda0(sessionIdProvider, 6);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler scheduler = DefaultIoScheduler.INSTANCE;
                int searchMaxImageSideSize = config.searchMaxImageSideSize;
                // The config's searchMaxImageSideSize is fixed into a new
                // ScaleImageByLargestSideTask on every get() call, and the second argument is
                // passed as given. For example, with searchMaxImageSideSize set to 1024, the task
                // receives 1024 as its first argument, and later changes to the config do not
                // reach it.
                ScaleImageByLargestSideTask scaleTask = new ScaleImageByLargestSideTask(searchMaxImageSideSize, 0);
                int searchJpegQuality = config.searchJpegQuality;
                // searchJpegQuality is copied as an int when the repository is built, the same way
                // as the side size above.
                return new ImageSearchRepository(client, appInfoProvider, userInfoProvider, userAgentProvider,
                        sessionIdSupplier, scaleTask, searchJpegQuality);
            }
            // Catches every id not matched above, so an instance created with, say, id 20 still
            // returns a TextFeature instead of failing. It builds one from the OCR repository, the
            // two text handlers, the text-to-speech controller, the analytics object and a
            // histogram recorder.
            default: {
                AndroidTextOcrRepository textOcrRepository = (AndroidTextOcrRepository) this.flexProvider.get();
                TextActionHandlerImpl textActionHandler = (TextActionHandlerImpl) this.storiesViewControllerProvider.get();
                TextEntityHandlerImpl textEntityHandler = (TextEntityHandlerImpl) this.divContextProvider.get();
                TextToSpeechController textToSpeechController = (TextToSpeechController) this.screenPresenterProvider.get();
                SearchV2Analytics analytics = (SearchV2Analytics) this.lifecycleOwnerProvider.get();
                HistogramRecorder histogramRecorder = (HistogramRecorder) this.defaultPresenterProvider.get();
                return new TextFeature(textOcrRepository, textActionHandler, textEntityHandler,
                        textToSpeechController, analytics, histogramRecorder);
            }
        }
    }
}
