/*
 * Builds the smart camera screen's object graph from a screen fragment, an external
 * SmartCameraScreenDependencies object and three activity-result launchers. The constructor stores
 * one provider per binding, assigning them in dependency order, and breaks two cycles with
 * DelegateFactory placeholders that it fills before returning. Every provider wrapped in
 * DoubleCheck creates its object lazily on first get() and then returns that same object for the
 * component's life. Values taken from the dependencies come through GetModesProviderProvider
 * instances keyed by a fixed id. The public getters and getFeaturesFeedSubcomponent read from this
 * finished graph, and each features-feed subcomponent reuses the component's fields while adding
 * its own per-call scoped providers.
 */
package com.yandex.smartcam.screen.di;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.fragment.app.Fragment$10;

import com.yandex.attachments.common.pager.ViewerController_Factory;
import com.yandex.attachments.common.ui.EditorBrick_Factory;
import com.yandex.divpro.core.ScreenViewController_Factory;
import com.yandex.divpro.di.ViewModule_ProvideDivConfigurationFactory;
import com.yandex.divpro.repository.ScreensDownloader_Factory;
import com.yandex.divpro.stories.story.StoryProgressBarProvider_Factory;
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.sdk.domain.SdkAsyncServices_Factory;
import com.yandex.iot.ui.domain.UiLoadBarrier_Factory;
import com.yandex.iot.web.domain.WebWindowOpener_Factory;
import com.yandex.iot.web.domain.link.SendIntentLinkHandler_Factory;
import com.yandex.smartcam.screen.featuresfeed.di.FeaturesFeedSubcomponentImpl;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2_Factory;
import com.yandex.smartcam.screen.ScreenLock_Factory;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.controller.tca.TcaControllerReducer_Factory;
import com.yandex.smartcam.screen.featuresfeed.di.ScreenFeaturesFeedModule_Companion_ProvideDivActionHandlerFactory$InstanceHolder;
import com.yandex.smartcam.screen.history.promo.HistoryPromo_Factory;
import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory$InstanceHolder;
import com.yandex.smartcam.screen.navigation.Navigator_Factory;
import com.yandex.smartcam.screen.permission.PermissionRequestResultDispatcher;
import com.yandex.smartcam.screen.permission.di.SmartCameraPermissionsModule_Companion_ProvideGalleryPermissionWrapperFactory;
import com.yandex.smartcam.view.VisibleStateControlEnablingStrategy_Factory$InstanceHolder;
import com.yandex.smartcamera.camera.CameraFeature_Factory;
import com.yandex.smartcamera.camera.CameraListener_Factory;
import com.yandex.smartcamera.promo.di.DaggerPromoEngineComponent$PromoEngineComponentImpl;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.smartcamera.search2.view.ShareMenuViewController_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl {
    /**
     * Self-reference that getFeaturesFeedSubcomponent reads provider fields through; it is the
     * same object as this, so those fields are the component's own.
     */
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl smartCameraScreenV2ComponentImpl = this;
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getModesProvider;
    /**
     * Wraps the fragment given to the constructor; activity, fragment activity, view holder and
     * lifecycle bindings below are all derived from this one provider, so they see that single
     * fragment.
     */
    public final InstanceFactory fragmentProvider;
    public final Provider provideScreenViewHolderProvider;
    /**
     * Ids 4 and 5 of GetModesProviderProvider; neither is scoped, so each get() reads the
     * dependencies again, and screen params feed many of the bindings wired below.
     */
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getLogParamsProvider;
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getScreenParamsProvider;
    /**
     * Some fields are typed by a concrete factory class rather than Provider. The same class is
     * reused with different trailing numbers and inputs, so the class name alone doesn't tell
     * which binding a field builds.
     */
    public final CameraFeature_Factory modeRemapperProvider;
    public final Provider smartCameraScreenInitialModeProviderImplProvider;
    public final Provider modeSwitcherViewModelProvider;
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getToolbarControllerProvider;
    public final Provider smartCameraScreenLoggerProvider;
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getThemeProvider;
    public final Provider provideMenuControllerProvider;
    public final Provider activityProvider;
    public final Provider providePermissionsHelperProvider;
    public final Provider provideCameraPermissionWrapperProvider;
    public final Provider requestPermissionUiControllerProvider;
    public final Provider smartCameraCameraPermissionControllerProvider;
    public final Provider provideActiveModeIndicatorProvider;
    public final Provider cameraControlsViewHolderV2Provider;
    public final Provider bindControlsEnablingStrategyProvider;
    public final Provider smartCameraScreenControlsProviderImplProvider;
    public final Provider provideGalleryUiProvider;
    public final Provider fragmentActivityProvider;
    public final InstanceFactory galleryLauncherProvider;
    public final Provider provideGalleryPermissionWrapperProvider;
    public final Provider galleryControllerProvider;
    public final Provider provideGalleryPhotoProvider;
    public final Provider provideIoDispatcherProvider;
    public final Provider provideLifecycleProvider;
    public final Provider galleryUiControllerProvider;
    public final Provider cameraUiFacadeImplV2Provider;
    public final Provider smartCameraViewfinderHostControllerProvider;
    public final Provider screenViewfinderControllerProvider;
    /**
     * Binds the dependencies object as a whole for factories that take it directly, separate from
     * the id-keyed GetModesProviderProvider fields that each read one accessor.
     */
    public final InstanceFactory smartCameraScreenDependenciesProvider;
    public final Provider screenLoggerBaseReporterAdapterProvider;
    public final Provider provideAppInfoProvider;
    public final Provider provideFeedbackComponentProvider;
    public final Provider provideModeFeedbackControllerProvider;
    /**
     * Placeholder handed to consumers before its real provider exists; the constructor fills it
     * with setDelegate once the mode handler's inputs are all built.
     */
    public final DelegateFactory smartCameraScreenModeHandlerProvider;
    public final Provider featuresFeedActivatorProvider;
    public final Provider navigationModeSwitcherProvider;
    public final Provider modeDependenciesFactoryProvider;
    public final Provider appStoreNavigatorImplProvider;
    public final Provider navigatorProvider;
    public final Provider promoDivActionHandlerDelegateImplProvider;
    public final Provider supportedFeaturesProvider;
    public final Provider providePromoEngineComponentProvider;
    public final CameraFeature_Factory promoViewControllerProvider;
    public final Provider promoModeChangeObserverProvider;
    public final Provider menuModeChangeObserverProvider;
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getHistogramRecorderProvider;
    public final Provider thermalStatusLoggerProvider;
    /**
     * Set binding whose elements are the promo, menu and thermal-status observers; it is one input
     * of the mode handler.
     */
    public final SetFactory setOfModeChangeObserverProvider;
    public final Provider bindScreenCaptureButtonProvider;
    public final Provider provideCaptureButtonControllerFactoryProvider;
    public final Provider provideCoroutineScopeProvider;
    public final Provider provideOnboardingProvider;
    public final Provider bindOnboardingStorageProvider;
    public final Provider provideDefaultOnboardingControllerProvider;
    public final Provider provideImageManagerProvider;
    public final Provider provideOnboardingControllerProvider;
    public final Provider provideEducationOnboardingControllerProvider;
    public final Provider provideSplashScreenControllerProvider;
    /**
     * Second placeholder, for the store; filled with setDelegate after the TCA reducer it depends
     * on has been wired.
     */
    public final DelegateFactory provideStoreProvider;
    public final Provider imageReceiveControllerWrapperProvider;
    public final Provider startHistogramReporterProvider;
    public final Provider provideDivProCommonParamsProvider;
    public final Provider provideFlagsWithSuffixProvider;
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getExternalBrowserLauncherProvider;
    public final CameraFeature_Factory smartCameraDivProActionHandlerProvider;
    public final Provider provideDivProControllerProvider;
    public final Provider activityCallbacksDispatcherProvider;
    public final Provider tcaScreenControllerProvider;
    public final Provider galleryPromoControllerProvider;
    public final Provider feedbackFeatureInitializerProvider;
    public final CameraControlsViewHolderV2_Factory smartCameraScreenPreferencesProvider;
    public final Provider favoritesIsNewControllerProvider;
    public final Provider favoritesUriProvider;
    public final Provider bindMenuIsNewEvaluatorProvider;
    public final Provider favoritesFeatureInitializerProvider;
    public final Provider shortcutFeatureInitializerProvider;
    public final Provider provideGalleryPermissionListenerProvider;
    public final SetFactory setOfGalleryPermissionRequestResultListenerProvider;
    public final Provider provideCameraPermissionListenerProvider;
    public final Provider permissionRequestResultDispatcherProvider;
    public final CameraFeature_Factory providePromoEngineProvider;
    public final Provider provideMenuViewProvider;
    public final CameraFeature_Factory promoDivPrefetcherProvider;
    public final CameraFeature_Factory promoDisplayDispatcherProvider;
    public final Provider screenLockProvider;

    /**
     * Fields are assigned so that every input exists before a consumer's factory receives it. No
     * scoped object is created here, because DoubleCheck defers creation to the first get().
     * Dagger's DelegateFactory throws on get() while its delegate is unset and also throws if
     * setDelegate is called twice, so both placeholders are set exactly once before the
     * constructor returns.
     */
    public DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl(SmartCameraScreenDependencies dependencies,
            SmartCameraScreenFragment fragment, Fragment$10 galleryLauncher, ActivityResultCallerLauncher galleryPermissionLauncher,
            ActivityResultCallerLauncher cameraPermissionLauncher) {
        // Id 0 gives the modes provider; used by the initial-mode, mode-switcher,
        // supported-features, navigation and mode-handler bindings, and read from the dependencies
        // on every get().
        getModesProvider = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                0);
        fragmentProvider = InstanceFactory.create(fragment);
        // Scoped once per component; menu, permission UI, controls, mode indicator, gallery UI,
        // viewfinder host, onboarding and splash bindings all take this provider, so they share
        // one view holder.
        provideScreenViewHolderProvider = DoubleCheck.provider(new SmartCameraScreenProvidersFactory(fragmentProvider, 25));
        getLogParamsProvider = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                4);
        this.getScreenParamsProvider = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                5);
        // Not wrapped in DoubleCheck, so this component keeps no cached result for it; the
        // initial-mode provider, navigation switcher, supported-features dependency and TCA
        // reducer all take it.
        modeRemapperProvider = new CameraFeature_Factory(this.getScreenParamsProvider, 20);
        // Built from the modes provider and the remapper and cached, so the mode switcher, logger,
        // store-related factories and TCA reducer all receive the same initial-mode instance.
        smartCameraScreenInitialModeProviderImplProvider = DoubleCheck.provider(new PromoImagePrefetcher_Factory(getModesProvider,
                modeRemapperProvider, 8));
        modeSwitcherViewModelProvider = DoubleCheck.provider(new CameraListener_Factory(getModesProvider,
                smartCameraScreenInitialModeProviderImplProvider, 5));
        getToolbarControllerProvider = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                7);
        // One logger per component, built from the log params and the initial-mode provider; many
        // controllers below take this provider, so they all log through the same object.
        this.smartCameraScreenLoggerProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(getLogParamsProvider,
                smartCameraScreenInitialModeProviderImplProvider, 22));
        getThemeProvider = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                6);
        provideMenuControllerProvider = DoubleCheck.provider(new HistoryPromo_Factory(provideScreenViewHolderProvider,
                this.smartCameraScreenLoggerProvider, this.getScreenParamsProvider, getThemeProvider, 4));
        activityProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(fragmentProvider, 26));
        providePermissionsHelperProvider = DoubleCheck.provider(new CameraFeature_Factory(activityProvider, 25));
        // Wraps the camera permission launcher; the cast only narrows the static type returned by
        // InstanceFactory.create.
        InstanceFactory cameraPermissionLauncherFactory = (InstanceFactory) InstanceFactory.create(cameraPermissionLauncher);
        provideCameraPermissionWrapperProvider = DoubleCheck.provider(new StoryProgressBarProvider_Factory(providePermissionsHelperProvider,
                cameraPermissionLauncherFactory, 2));
        requestPermissionUiControllerProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(provideScreenViewHolderProvider,
                20));
        smartCameraCameraPermissionControllerProvider = DoubleCheck.provider(new LoadingSlab_Factory(provideCameraPermissionWrapperProvider,
                this.smartCameraScreenLoggerProvider, requestPermissionUiControllerProvider, 23));
        provideActiveModeIndicatorProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(provideScreenViewHolderProvider,
                24));
        cameraControlsViewHolderV2Provider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(provideScreenViewHolderProvider,
                0));
        // A shared singleton factory is wrapped in DoubleCheck here, so this component keeps one
        // enabling strategy, and both the controls provider and the gallery UI receive that same
        // instance.
        bindControlsEnablingStrategyProvider = DoubleCheck.provider(VisibleStateControlEnablingStrategy_Factory$InstanceHolder.INSTANCE);
        smartCameraScreenControlsProviderImplProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(cameraControlsViewHolderV2Provider,
                bindControlsEnablingStrategyProvider, 21));
        provideGalleryUiProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(provideScreenViewHolderProvider,
                bindControlsEnablingStrategyProvider, 24));
        fragmentActivityProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(fragmentProvider, 27));
        galleryLauncherProvider = InstanceFactory.create(galleryLauncher);
        InstanceFactory galleryPermissionLauncherFactory = (InstanceFactory) InstanceFactory.create(galleryPermissionLauncher);
        provideGalleryPermissionWrapperProvider = DoubleCheck.provider(new SmartCameraPermissionsModule_Companion_ProvideGalleryPermissionWrapperFactory(activityProvider,
                providePermissionsHelperProvider, galleryPermissionLauncherFactory));
        // Scoped local; only the gallery controller takes it, so it is not kept as a field.
        Provider galleryParamsProvider = DoubleCheck.provider(new CameraFeature_Factory(this.getScreenParamsProvider, 7));
        galleryControllerProvider = DoubleCheck.provider(new ScreenViewController_Factory(fragmentActivityProvider,
                galleryLauncherProvider, provideGalleryPermissionWrapperProvider, providePermissionsHelperProvider,
                this.smartCameraScreenLoggerProvider, galleryParamsProvider, 10));
        provideGalleryPhotoProvider = DoubleCheck.provider(new CameraFeature_Factory(activityProvider, 2));
        provideIoDispatcherProvider = DoubleCheck.provider(SmartCameraScreenModule_Companion_ProvideIoDispatcherFactory$InstanceHolder.INSTANCE_2);
        // Id 3 yields a fresh LifecycleOverride on each get(); the scoped lifecycle provider takes
        // it with the fragment and caches its result, so later consumers share one lifecycle
        // object.
        DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider lifecycleDependency = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                3);
        provideLifecycleProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(fragmentProvider, lifecycleDependency, 28));
        Provider galleryUiScreenController = DoubleCheck.provider(new ScreenViewController_Factory(provideGalleryUiProvider,
                galleryControllerProvider, provideGalleryPhotoProvider, provideIoDispatcherProvider,
                provideLifecycleProvider, this.smartCameraScreenLoggerProvider, 9));
        galleryUiControllerProvider = DoubleCheck.provider(new Navigator_Factory(galleryUiScreenController, provideLifecycleProvider,
                provideGalleryUiProvider, 6));
        // The camera UI facade takes nine inputs: the view holder, log params, mode switcher,
        // toolbar, menu, camera permission controller, mode indicator, controls and gallery UI.
        // All are scoped except the two id-keyed dependency providers, so the facade shares those
        // instances with the other consumers.
        cameraUiFacadeImplV2Provider = DoubleCheck.provider(new WebWindowOpener_Factory(provideScreenViewHolderProvider,
                getLogParamsProvider, modeSwitcherViewModelProvider, getToolbarControllerProvider,
                provideMenuControllerProvider, smartCameraCameraPermissionControllerProvider,
                provideActiveModeIndicatorProvider, smartCameraScreenControlsProviderImplProvider,
                galleryUiControllerProvider, 1));
        Provider viewfinderParamsProvider = DoubleCheck.provider(new CameraFeature_Factory(this.getScreenParamsProvider, 3));
        smartCameraViewfinderHostControllerProvider = DoubleCheck.provider(new LoadingSlab_Factory(provideScreenViewHolderProvider,
                this.getScreenParamsProvider, viewfinderParamsProvider, 28));
        screenViewfinderControllerProvider = DoubleCheck.provider(new CameraFeature_Factory(smartCameraViewfinderHostControllerProvider,
                8));
        smartCameraScreenDependenciesProvider = InstanceFactory.create(dependencies);
        screenLoggerBaseReporterAdapterProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(this.smartCameraScreenLoggerProvider,
                22));
        provideAppInfoProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(activityProvider, 28));
        // Scoped local taking the lifecycle, view holder, dependencies, screen params, reporter
        // adapter, app info and menu; only the feedback component binding consumes it.
        Provider screensDownloaderProvider = DoubleCheck.provider(new ScreensDownloader_Factory(provideLifecycleProvider,
                provideScreenViewHolderProvider, smartCameraScreenDependenciesProvider, this.getScreenParamsProvider,
                screenLoggerBaseReporterAdapterProvider, provideAppInfoProvider, provideMenuControllerProvider, 3));
        provideFeedbackComponentProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(screensDownloaderProvider, fragmentProvider,
                27));
        provideModeFeedbackControllerProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(this.getScreenParamsProvider,
                provideFeedbackComponentProvider, 29));
        // The navigation switcher needs the mode handler, yet the handler needs the mode
        // dependencies factory, which needs that switcher. This DelegateFactory breaks the cycle:
        // it is handed out now and given its real provider later, once the handler's inputs exist.
        smartCameraScreenModeHandlerProvider = new DelegateFactory();
        // Binds the component itself while it is still being built; because DoubleCheck defers the
        // get(), the features-feed activator receives the component only when its own get() runs.
        Provider componentInstanceProvider = DoubleCheck.provider(InstanceFactory.create(this));
        featuresFeedActivatorProvider = DoubleCheck.provider(new CameraFeature_Factory(componentInstanceProvider, 11));
        navigationModeSwitcherProvider = DoubleCheck.provider(new QrActivityRenderer_Factory(modeSwitcherViewModelProvider,
                smartCameraScreenModeHandlerProvider, featuresFeedActivatorProvider, getModesProvider,
                modeRemapperProvider, 17));
        modeDependenciesFactoryProvider = DoubleCheck.provider(new ViewModule_ProvideDivConfigurationFactory(screenViewfinderControllerProvider,
                cameraUiFacadeImplV2Provider, provideMenuControllerProvider,
                smartCameraScreenControlsProviderImplProvider, smartCameraScreenDependenciesProvider,
                provideModeFeedbackControllerProvider, navigationModeSwitcherProvider, this.getScreenParamsProvider, 3));
        appStoreNavigatorImplProvider = DoubleCheck.provider(new CameraListener_Factory(activityProvider,
                this.smartCameraScreenLoggerProvider, 6));
        navigatorProvider = DoubleCheck.provider(new Navigator_Factory(navigationModeSwitcherProvider,
                featuresFeedActivatorProvider, appStoreNavigatorImplProvider, 0));
        promoDivActionHandlerDelegateImplProvider = DoubleCheck.provider(new CameraListener_Factory(navigatorProvider,
                appStoreNavigatorImplProvider, 7));
        Provider supportedFeaturesDependency = DoubleCheck.provider(new CameraListener_Factory(getModesProvider, modeRemapperProvider, 3));
        supportedFeaturesProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(this.getScreenParamsProvider,
                supportedFeaturesDependency, 23));
        this.providePromoEngineComponentProvider = DoubleCheck.provider(new ScreensDownloader_Factory(activityProvider,
                provideLifecycleProvider, smartCameraScreenDependenciesProvider, provideScreenViewHolderProvider,
                this.smartCameraScreenLoggerProvider, promoDivActionHandlerDelegateImplProvider,
                supportedFeaturesProvider, 4));
        promoViewControllerProvider = new CameraFeature_Factory(this.providePromoEngineComponentProvider, 28);
        promoModeChangeObserverProvider = DoubleCheck.provider(new SyncedCardManager_Factory(promoViewControllerProvider,
                21));
        menuModeChangeObserverProvider = DoubleCheck.provider(new CameraFeature_Factory(provideMenuControllerProvider,
                19));
        getHistogramRecorderProvider = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                2);
        thermalStatusLoggerProvider = DoubleCheck.provider(new CameraListener_Factory(this.smartCameraScreenLoggerProvider,
                getHistogramRecorderProvider, 8));
        // The mode-change observer set gets exactly three contributions, promo, menu and thermal
        // status, and the list is presized to that count before setFactory builds the set.
        List individualProviders = new ArrayList<>(3);
        List delegatedProviders = Collections.EMPTY_LIST;
        individualProviders.add(promoModeChangeObserverProvider);
        individualProviders.add(menuModeChangeObserverProvider);
        individualProviders.add(thermalStatusLoggerProvider);
        setOfModeChangeObserverProvider = setFactory(individualProviders);
        bindScreenCaptureButtonProvider = DoubleCheck.provider(new CameraListener_Factory(provideScreenViewHolderProvider,
                this.smartCameraScreenLoggerProvider, 4));
        // Another InstanceHolder constant from the same class as the IO dispatcher's INSTANCE_2
        // and the splash input's INSTANCE$1; each is scoped separately, so each gives its own
        // cached value.
        provideCaptureButtonControllerFactoryProvider = DoubleCheck.provider(SmartCameraScreenModule_Companion_ProvideIoDispatcherFactory$InstanceHolder.INSTANCE);
        provideCoroutineScopeProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(provideLifecycleProvider,
                29));
        // Fills the mode-handler placeholder, so from now on the navigation switcher's get() on it
        // forwards to this scoped provider. The handler takes sixteen inputs, including the
        // observer set, the mode dependencies factory and the lifecycle-derived coroutine scope.
        DelegateFactory.setDelegate(smartCameraScreenModeHandlerProvider,
                DoubleCheck.provider(new EditorBrick_Factory(getModesProvider, provideScreenViewHolderProvider,
                cameraUiFacadeImplV2Provider, this.smartCameraScreenLoggerProvider, screenViewfinderControllerProvider,
                smartCameraScreenDependenciesProvider, smartCameraScreenControlsProviderImplProvider,
                smartCameraViewfinderHostControllerProvider, modeDependenciesFactoryProvider,
                setOfModeChangeObserverProvider, modeSwitcherViewModelProvider, bindScreenCaptureButtonProvider,
                provideCaptureButtonControllerFactoryProvider, provideActiveModeIndicatorProvider,
                provideLifecycleProvider, provideCoroutineScopeProvider, 1)));
        provideOnboardingProvider = DoubleCheck.provider(new CameraFeature_Factory(smartCameraScreenDependenciesProvider,
                6));
        bindOnboardingStorageProvider = DoubleCheck.provider(new CameraFeature_Factory(activityProvider, 22));
        // The default onboarding controller takes the view holder, the onboarding value read from
        // the dependencies and the activity-derived onboarding storage.
        provideDefaultOnboardingControllerProvider = DoubleCheck.provider(new LoadingSlab_Factory(provideScreenViewHolderProvider,
                provideOnboardingProvider, bindOnboardingStorageProvider, 25));
        provideImageManagerProvider = DoubleCheck.provider(new CameraFeature_Factory(smartCameraScreenDependenciesProvider,
                4));
        Provider onboardingScreenController = DoubleCheck.provider(new ScreenViewController_Factory(provideScreenViewHolderProvider,
                bindOnboardingStorageProvider, provideImageManagerProvider, fragmentActivityProvider,
                this.getScreenParamsProvider, getToolbarControllerProvider, 8));
        // The onboarding controller takes screen params plus two candidates, the default
        // onboarding controller and the scoped screen controller built just above, so both
        // candidates are wired before it.
        provideOnboardingControllerProvider = DoubleCheck.provider(new LoadingSlab_Factory(this.getScreenParamsProvider,
                provideDefaultOnboardingControllerProvider, onboardingScreenController, 26));
        CameraFeature_Factory activityCameraFactory = new CameraFeature_Factory(activityProvider, 21);
        // Its activity-derived input is an unscoped factory, so only this scoped education
        // controller caches anything built from it.
        provideEducationOnboardingControllerProvider = DoubleCheck.provider(new PromoDivPrefetcher_Factory(provideScreenViewHolderProvider,
                activityCameraFactory, cameraUiFacadeImplV2Provider, 10));
        Provider ioDispatcherProvider = DoubleCheck.provider(SmartCameraScreenModule_Companion_ProvideIoDispatcherFactory$InstanceHolder.INSTANCE$1);
        provideSplashScreenControllerProvider = DoubleCheck.provider(new LoadingSlab_Factory(ioDispatcherProvider,
                provideScreenViewHolderProvider, this.getScreenParamsProvider, 27));
        // The store viewer controller needs the store, while the store's reducer reaches back to
        // that viewer through the image-receive wiring. So the viewer receives this
        // DelegateFactory now, and the real store is set only after the reducer exists.
        provideStoreProvider = new DelegateFactory();
        Provider storeViewerController = DoubleCheck.provider(new ViewerController_Factory(provideStoreProvider, 1));
        // Locals are assigned inside the argument list from the fields; they hold the same
        // provider objects and are reused by the listener and image-receive factories that follow.
        DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getScreenParamsProvider;
        Provider smartCameraScreenLoggerProvider;
        // Neither this factory nor the listener factory after it is scoped, so only the
        // image-receive dependency built from them caches a result.
        ViewModule_ProvideDivConfigurationFactory sharedDivConfigurationFactory = new ViewModule_ProvideDivConfigurationFactory(fragmentActivityProvider,
                smartCameraScreenModeHandlerProvider, getModesProvider,
                smartCameraScreenInitialModeProviderImplProvider,
                getScreenParamsProvider = this.getScreenParamsProvider,
                smartCameraScreenLoggerProvider = this.smartCameraScreenLoggerProvider, getThemeProvider, storeViewerController, 2);
        CameraListener_Factory sharedListenerFactory = new CameraListener_Factory(storeViewerController, smartCameraScreenLoggerProvider, 2);
        Provider imageReceiveDependency = DoubleCheck.provider(new PromoImagePrefetcher_Factory(sharedDivConfigurationFactory, sharedListenerFactory,
                getScreenParamsProvider, 6));
        // Unscoped renderer factory taking the fragment, image manager, view holder, IO dispatcher
        // and theme; the image-receive controller wrapper is its only consumer.
        QrActivityRenderer_Factory imageReceiveRendererFactory = new QrActivityRenderer_Factory(fragmentProvider,
                provideImageManagerProvider, provideScreenViewHolderProvider, provideIoDispatcherProvider,
                getThemeProvider, 15);
        // The image-receive wrapper joins the store-derived dependency, the renderer, the
        // coroutine scope and the logger; the TCA reducer and the activity callbacks dispatcher
        // both take it.
        imageReceiveControllerWrapperProvider = DoubleCheck.provider(new ShareMenuViewController_Factory(imageReceiveDependency,
                imageReceiveRendererFactory, provideCoroutineScopeProvider, this.smartCameraScreenLoggerProvider));
        startHistogramReporterProvider = DoubleCheck.provider(new LoadingSlab_Factory(getHistogramRecorderProvider,
                provideScreenViewHolderProvider, smartCameraScreenDependenciesProvider, 24));
        Provider divProCommonDependency = DoubleCheck.provider(new UiLoadBarrier_Factory(fragmentActivityProvider,
                smartCameraScreenDependenciesProvider, 25));
        provideDivProCommonParamsProvider = DoubleCheck.provider(new HistoryPromo_Factory(fragmentActivityProvider,
                this.getScreenParamsProvider, getThemeProvider, divProCommonDependency, 3));
        provideFlagsWithSuffixProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(supportedFeaturesProvider,
                this.getScreenParamsProvider, 26));
        Provider divProControllerDependency = DoubleCheck.provider(new Navigator_Factory(this.smartCameraScreenLoggerProvider,
                provideDivProCommonParamsProvider, provideFlagsWithSuffixProvider, 5));
        // Id 1 builds a new browser launcher on every get(); the unscoped DivPro action handler
        // wraps it, and the favorites wiring takes it directly.
        getExternalBrowserLauncherProvider = new DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(dependencies,
                1);
        smartCameraDivProActionHandlerProvider = new CameraFeature_Factory(getExternalBrowserLauncherProvider, 16);
        // The DivPro controller is scoped, and the TCA reducer dependency and the TCA screen
        // controller both use this one instance.
        provideDivProControllerProvider = DoubleCheck.provider(new UpdateAvatarUseCase_Factory(fragmentProvider,
                getThemeProvider, provideDivProCommonParamsProvider, provideFlagsWithSuffixProvider, divProControllerDependency,
                smartCameraDivProActionHandlerProvider, 13));
        Provider tcaReducerDependency = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(provideDivProControllerProvider,
                23));
        // The TCA reducer takes fifteen inputs, among them navigation, splash, camera permission,
        // promo view, image receive, both onboarding controllers, start histogram, initial mode
        // and remapper. Its mode handler input is the DelegateFactory, which is already set at
        // this point.
        Provider tcaControllerReducerProvider = DoubleCheck.provider(new TcaControllerReducer_Factory(navigatorProvider,
                provideSplashScreenControllerProvider, smartCameraCameraPermissionControllerProvider,
                this.smartCameraScreenLoggerProvider, promoViewControllerProvider,
                imageReceiveControllerWrapperProvider, provideOnboardingControllerProvider,
                provideEducationOnboardingControllerProvider, smartCameraScreenModeHandlerProvider,
                startHistogramReporterProvider, this.getScreenParamsProvider,
                smartCameraScreenInitialModeProviderImplProvider, modeSwitcherViewModelProvider, tcaReducerDependency,
                modeRemapperProvider, 0));
        // Completes the store cycle: the store is built from the lifecycle and the reducer, and
        // the viewer controller's get() on the placeholder now forwards to it.
        DelegateFactory.setDelegate(provideStoreProvider,
                DoubleCheck.provider(new CameraListener_Factory(provideLifecycleProvider, tcaControllerReducerProvider, 1)));
        // Scoped dispatcher taking splash, mode handler, promo view and image-receive controllers;
        // the TCA screen controller is its only consumer.
        activityCallbacksDispatcherProvider = DoubleCheck.provider(new HistoryPromo_Factory(provideSplashScreenControllerProvider,
                smartCameraScreenModeHandlerProvider, promoViewControllerProvider,
                imageReceiveControllerWrapperProvider, 2));
        Provider tcaScreenDependency = DoubleCheck.provider(new QrActivityRenderer_Factory(provideScreenViewHolderProvider,
                modeSwitcherViewModelProvider, bindScreenCaptureButtonProvider, provideCoroutineScopeProvider,
                provideLifecycleProvider, 16));
        // The TCA screen controller takes fourteen inputs, among them the store placeholder, set
        // just above, and the activity callbacks dispatcher.
        tcaScreenControllerProvider = DoubleCheck.provider(new SdkAsyncServices_Factory(smartCameraScreenModeHandlerProvider,
                requestPermissionUiControllerProvider, provideOnboardingControllerProvider,
                provideEducationOnboardingControllerProvider, provideSplashScreenControllerProvider,
                provideLifecycleProvider, provideStoreProvider, provideScreenViewHolderProvider,
                smartCameraScreenControlsProviderImplProvider, galleryUiControllerProvider,
                activityCallbacksDispatcherProvider, tcaScreenDependency, provideMenuControllerProvider,
                provideDivProControllerProvider, 1));
        // Depends on the TCA screen controller, so asking for the gallery promo controller also
        // builds the screen controller graph on first use.
        Provider galleryPromoDependency = DoubleCheck.provider(new CameraFeature_Factory(tcaScreenControllerProvider, 1));
        galleryPromoControllerProvider = DoubleCheck.provider(new ScreenViewController_Factory(fragmentActivityProvider,
                galleryControllerProvider, galleryPromoDependency, screenViewfinderControllerProvider, getThemeProvider,
                this.smartCameraScreenLoggerProvider, 12));
        DoubleCheck.provider(new ScreenViewController_Factory(galleryControllerProvider,
                screenViewfinderControllerProvider, getThemeProvider, this.smartCameraScreenLoggerProvider,
                provideScreenViewHolderProvider, provideGalleryUiProvider, 11));
        Provider feedbackDependency = DoubleCheck.provider(new Navigator_Factory(fragmentProvider,
                provideFeedbackComponentProvider, provideModeFeedbackControllerProvider, 4));
        Provider feedbackInitDependency = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(feedbackDependency, 25));
        feedbackFeatureInitializerProvider = DoubleCheck.provider(new Navigator_Factory(this.getScreenParamsProvider,
                provideMenuControllerProvider, feedbackInitDependency, 3));
        // Unscoped preferences factory over the activity; the favorites is-new controller and each
        // features-feed subcomponent's onNext provider both take it.
        smartCameraScreenPreferencesProvider = new CameraControlsViewHolderV2_Factory(activityProvider, 21);
        favoritesIsNewControllerProvider = DoubleCheck.provider(new SyncedCardManager_Factory(smartCameraScreenPreferencesProvider,
                20));
        favoritesUriProvider = DoubleCheck.provider(new CameraFeature_Factory(smartCameraScreenDependenciesProvider, 9));
        bindMenuIsNewEvaluatorProvider = DoubleCheck.provider(MenuIsNewEvaluatorV2_Factory$InstanceHolder.INSTANCE);
        // Favorites dependency taking the fragment, external browser launcher, is-new controller,
        // favorites URI and menu is-new evaluator; the favorites initializer then adds screen
        // params and the menu.
        Provider favoritesDependency = DoubleCheck.provider(new QrActivityRenderer_Factory(fragmentProvider,
                getExternalBrowserLauncherProvider, favoritesIsNewControllerProvider, favoritesUriProvider,
                bindMenuIsNewEvaluatorProvider, 14));
        Provider favoritesInitDependency = DoubleCheck.provider(new CameraFeature_Factory(favoritesDependency, 10));
        favoritesFeatureInitializerProvider = DoubleCheck.provider(new LoadingSlab_Factory(this.getScreenParamsProvider,
                provideMenuControllerProvider, favoritesInitDependency, 29));
        shortcutFeatureInitializerProvider = DoubleCheck.provider(new Navigator_Factory(fragmentProvider,
                smartCameraScreenDependenciesProvider, provideMenuControllerProvider, 8));
        provideGalleryPermissionListenerProvider = DoubleCheck.provider(new CameraFeature_Factory(galleryControllerProvider,
                24));
        // The gallery permission listener set holds exactly one contribution, taken from the
        // gallery controller.
        List galleryListenerProviders = new ArrayList<>(1);
        List galleryListenerDelegates = Collections.EMPTY_LIST;
        galleryListenerProviders.add(provideGalleryPermissionListenerProvider);
        setOfGalleryPermissionRequestResultListenerProvider = setFactory(galleryListenerProviders);
        provideCameraPermissionListenerProvider = DoubleCheck.provider(new CameraFeature_Factory(smartCameraCameraPermissionControllerProvider,
                23));
        // The camera permission listener set likewise holds one contribution, taken from the
        // camera permission controller.
        List cameraListenerProviders = new ArrayList<>(1);
        List cameraListenerDelegates = Collections.EMPTY_LIST;
        cameraListenerProviders.add(provideCameraPermissionListenerProvider);
        SetFactory cameraPermissionListenerSet = setFactory(cameraListenerProviders);
        // The dispatcher takes the gallery set first and the camera set second;
        // getPermissionRequestResultDispatcher returns this one cached instance.
        permissionRequestResultDispatcherProvider = DoubleCheck.provider(new PromoImagePrefetcher_Factory(setOfGalleryPermissionRequestResultListenerProvider,
                cameraPermissionListenerSet, 9));
        // Three unscoped factories read the same scoped promo engine component, so each value they
        // derive comes from one engine component per screen component; the prefetcher and display
        // dispatcher are also consumed by getFeaturesFeedSubcomponent.
        providePromoEngineProvider = new CameraFeature_Factory(this.providePromoEngineComponentProvider, 29);
        provideMenuViewProvider = DoubleCheck.provider(new CameraFeature_Factory(provideScreenViewHolderProvider, 5));
        Provider providePromoEngineComponentProvider = this.providePromoEngineComponentProvider;
        promoDivPrefetcherProvider = new CameraFeature_Factory(providePromoEngineComponentProvider, 27);
        promoDisplayDispatcherProvider = new CameraFeature_Factory(providePromoEngineComponentProvider, 26);
        // The screen lock is scoped here, so every features-feed subcomponent receives this same
        // lock.
        screenLockProvider = DoubleCheck.provider(ScreenLock_Factory.InstanceHolder.INSTANCE);
    }

    /**
     * Each call builds a new FeaturesFeedSubcomponentImpl with fresh DoubleCheck providers. Values
     * scoped here are shared within one handler but not between calls; values taken from the
     * component's own fields are shared by all handlers.
     */
    public final FeaturesFeedSubcomponentImpl getFeaturesFeedSubcomponent() {
        FeaturesFeedSubcomponentImpl handler = new FeaturesFeedSubcomponentImpl();
        // A new DoubleCheck on every call, so each subcomponent gets its own div action handler.
        Provider divActionHandlerProvider = DoubleCheck.provider(ScreenFeaturesFeedModule_Companion_ProvideDivActionHandlerFactory$InstanceHolder.INSTANCE);
        // Reading through this self-reference yields the component's own fields, so bindings taken
        // from it are shared by all subcomponents.
        DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl smartCameraScreenV2ComponentImpl = this.smartCameraScreenV2ComponentImpl;
        Provider activityProvider = smartCameraScreenV2ComponentImpl.activityProvider;
        InstanceFactory smartCameraScreenDependenciesProvider = smartCameraScreenV2ComponentImpl.smartCameraScreenDependenciesProvider;
        handler.onPlay = DoubleCheck.provider(new Navigator_Factory(activityProvider,
                smartCameraScreenDependenciesProvider, divActionHandlerProvider, 2));
        // The link handler needs onClose, onPause needs the link handler, the history promo needs
        // onPause, and onClose is built from that promo. The placeholder breaks this loop: it is
        // stored in the handler now and filled below.
        DelegateFactory onCloseDelegate = new DelegateFactory();
        handler.onClose = onCloseDelegate;
        CameraFeature_Factory promoDivPrefetcherProvider = smartCameraScreenV2ComponentImpl.promoDivPrefetcherProvider;
        CameraFeature_Factory promoDisplayDispatcherProvider = smartCameraScreenV2ComponentImpl.promoDisplayDispatcherProvider;
        Provider linkHandlerProvider = DoubleCheck.provider(new SendIntentLinkHandler_Factory(onCloseDelegate, promoDivPrefetcherProvider,
                promoDisplayDispatcherProvider));
        InstanceFactory screenDependenciesProvider = smartCameraScreenV2ComponentImpl.smartCameraScreenDependenciesProvider;
        DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider screenParamsProvider = smartCameraScreenV2ComponentImpl.getScreenParamsProvider;
        Provider provideAppInfoProvider = smartCameraScreenV2ComponentImpl.provideAppInfoProvider;
        Provider supportedFeaturesProvider = smartCameraScreenV2ComponentImpl.supportedFeaturesProvider;
        // The handler's fields are read back and cast to Provider so they can be passed to the
        // next factory.
        Provider onPlay = (Provider) handler.onPlay;
        Provider screenLoggerBaseReporterAdapterProvider = smartCameraScreenV2ComponentImpl.screenLoggerBaseReporterAdapterProvider;
        Provider screenLockProvider = smartCameraScreenV2ComponentImpl.screenLockProvider;
        handler.onPause = DoubleCheck.provider(new ViewModule_ProvideDivConfigurationFactory(screenDependenciesProvider,
                screenParamsProvider, provideAppInfoProvider, supportedFeaturesProvider, onPlay, linkHandlerProvider,
                screenLoggerBaseReporterAdapterProvider, screenLockProvider, 1));
        CameraControlsViewHolderV2_Factory smartCameraScreenPreferencesProvider = smartCameraScreenV2ComponentImpl.smartCameraScreenPreferencesProvider;
        Provider onNextProvider = DoubleCheck.provider(new CameraFeature_Factory(smartCameraScreenPreferencesProvider, 12));
        handler.onNext = onNextProvider;
        InstanceFactory fragmentProvider = smartCameraScreenV2ComponentImpl.fragmentProvider;
        Provider onPause = (Provider) handler.onPause;
        Provider screenLockProvider1 = smartCameraScreenV2ComponentImpl.screenLockProvider;
        // Scoped history promo taking the fragment, onPause, onNext and the shared screen lock; it
        // feeds the close provider only.
        Provider historyPromoProvider = DoubleCheck.provider(new HistoryPromo_Factory(fragmentProvider, onPause, onNextProvider,
                screenLockProvider1, 6));
        Provider smartCameraScreenLoggerProvider = smartCameraScreenV2ComponentImpl.smartCameraScreenLoggerProvider;
        Provider provideDivProCommonParamsProvider = smartCameraScreenV2ComponentImpl.provideDivProCommonParamsProvider;
        Provider provideFlagsWithSuffixProvider = smartCameraScreenV2ComponentImpl.provideFlagsWithSuffixProvider;
        // The navigator and session factories are not scoped, so this subcomponent keeps no cached
        // result from them; only the close provider built from them caches anything.
        Navigator_Factory navigatorFactory = new Navigator_Factory(smartCameraScreenLoggerProvider,
                provideDivProCommonParamsProvider, provideFlagsWithSuffixProvider, 1);
        InstanceFactory fragmentProvider1 = smartCameraScreenV2ComponentImpl.fragmentProvider;
        Provider onNext = (Provider) handler.onNext;
        DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider getThemeProvider = smartCameraScreenV2ComponentImpl.getThemeProvider;
        CameraFeature_Factory smartCameraDivProActionHandlerProvider = smartCameraScreenV2ComponentImpl.smartCameraDivProActionHandlerProvider;
        Provider screenLoggerBaseReporterAdapterProvider1 = smartCameraScreenV2ComponentImpl.screenLoggerBaseReporterAdapterProvider;
        Provider supportedFeaturesProvider1 = smartCameraScreenV2ComponentImpl.supportedFeaturesProvider;
        SlothSession_Factory sessionFactory = new SlothSession_Factory(fragmentProvider1, onNext, getThemeProvider,
                provideDivProCommonParamsProvider, provideFlagsWithSuffixProvider,
                smartCameraDivProActionHandlerProvider, navigatorFactory, screenLoggerBaseReporterAdapterProvider1,
                supportedFeaturesProvider1, 9);
        DelegateFactory onClose = (DelegateFactory) handler.onClose;
        DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider screenParamsProvider1 = smartCameraScreenV2ComponentImpl.getScreenParamsProvider;
        // Fills onClose, so from here the link handler and the click wiring below reach the scoped
        // close provider through the same DelegateFactory.
        DelegateFactory.setDelegate(onClose,
                DoubleCheck.provider(new PromoDivPrefetcher_Factory(screenParamsProvider1, historyPromoProvider, sessionFactory, 11)));
        Provider activityProvider1 = smartCameraScreenV2ComponentImpl.activityProvider;
        DelegateFactory closeDelegate = (DelegateFactory) handler.onClose;
        Provider onNextDependency = (Provider) handler.onNext;
        Provider bindMenuIsNewEvaluatorProvider = smartCameraScreenV2ComponentImpl.bindMenuIsNewEvaluatorProvider;
        // Both the click history provider and onClick take onClose, which is already set, so their
        // get() calls never meet an unset delegate.
        Provider clickHistoryProvider = DoubleCheck.provider(new HistoryPromo_Factory(activityProvider1, closeDelegate, onNextDependency,
                bindMenuIsNewEvaluatorProvider, 7));
        DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider screenParamsProvider2 = smartCameraScreenV2ComponentImpl.getScreenParamsProvider;
        Provider provideMenuControllerProvider = smartCameraScreenV2ComponentImpl.provideMenuControllerProvider;
        DelegateFactory closeDelegateForClick = (DelegateFactory) handler.onClose;
        handler.onClick = DoubleCheck.provider(new HistoryPromo_Factory(screenParamsProvider2,
                provideMenuControllerProvider, clickHistoryProvider, closeDelegateForClick, 5));
        // Every handler provider is in place on return: onPlay, onPause, onNext and onClick are
        // scoped, and onClose's delegate is set.
        return handler;
    }

    public final PermissionRequestResultDispatcher getPermissionRequestResultDispatcher() {
        // Cached per component, so every call returns the same dispatcher; the cast throws
        // ClassCastException if the binding yields another type.
        return (PermissionRequestResultDispatcher) permissionRequestResultDispatcherProvider.get();
    }

    public final DaggerPromoEngineComponent$PromoEngineComponentImpl getPromoEngineComponent() {
        // Returns the scoped promo engine component, created on the first request and shared with
        // the promo factories built on top of it.
        return (DaggerPromoEngineComponent$PromoEngineComponentImpl) providePromoEngineComponentProvider.get();
    }

    /** dagger's SetFactory is made through its builder; each provider adds one element. */
    private static SetFactory setFactory(List<Provider> providers) {
        // The first size is the number of individual providers and the second is the
        // collection-provider count, zero in every call here; an empty list gives a factory with
        // no contributions.
        SetFactory.Builder builder = SetFactory.builder(providers.size(), 0);
        for (Provider provider : providers) {
            builder.addProvider(provider);
        }
        return builder.build();
    }
}
