/*
 * A Dagger Factory that builds one of two unrelated objects from the same fourteen provider
 * fields, chosen by the $r8$classId given to the constructor. With id 0, get() wraps the ten
 * service providers in DoubleCheck.lazy, reads the scope, dispatchers, analytics and barrier
 * manager at once, and constructs a SdkAsyncServices. Any other id casts each provider's value to
 * a smart-camera screen type and constructs a TcaScreenController. The field names fit only the
 * first product, so for the other id each provider's position in the constructor, not its name,
 * decides what it holds. Every get() call builds a new object.
 */
package com.yandex.iot.sdk.domain;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.iot.IotSdkAnalytics;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.RequestPermissionUiController;
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.controller.ActivityCallbacksDispatcher;
import com.yandex.smartcam.screen.controller.tca.TcaScreenController;
import com.yandex.smartcam.screen.gallery.GalleryUiController;
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler;
import com.yandex.smartcam.screen.mode.switcher.SmartCameraModeSwitcherViewControllerV2;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.onboarding.OnboardingController;
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

public final class SdkAsyncServices_Factory implements Factory {
    /**
     * Selects the product of get(): 0 gives SdkAsyncServices, every other value gives
     * TcaScreenController.
     */
    public final int $r8$classId;
    public final Provider aliceLanguageServiceProvider;
    public final Provider authorizationRequestProcessingServiceProvider;
    public final Provider authorizationStartServiceProvider;
    public final Provider captiveDetectorProvider;
    public final Provider clearSharedFilesServiceProvider;
    public final Provider configRepositoryPreloadServiceProvider;
    public final Provider coroutineDispatchersProvider;
    public final Provider externalAuthorizationSyncServiceProvider;
    public final Provider generateJsApiServiceProvider;
    public final Provider loadUrlBarrierManagerProvider;
    public final Provider networkManagerConnectivityServiceProvider;
    public final Provider sdkCoroutineScopeProvider;
    public final Provider analyticsProvider;
    public final Provider startupReporterServiceProvider;

    /**
     * Arguments are stored by position, so the caller must pass providers whose values fit the
     * casts of the branch that classId selects; for a non-zero id, for example, the first provider
     * must yield a SmartCameraScreenModeHandler or get() throws ClassCastException.
     */
    public SdkAsyncServices_Factory(Provider startupReporterServiceProvider, Provider authorizationStartServiceProvider, Provider authorizationRequestProcessingServiceProvider, Provider externalAuthorizationSyncServiceProvider, Provider networkManagerConnectivityServiceProvider, Provider captiveDetectorProvider, Provider clearSharedFilesServiceProvider, Provider configRepositoryPreloadServiceProvider, Provider generateJsApiServiceProvider, Provider aliceLanguageServiceProvider, Provider sdkCoroutineScopeProvider, Provider coroutineDispatchersProvider, Provider analyticsProvider, Provider loadUrlBarrierManagerProvider, int classId) {
        this.$r8$classId = classId;
        this.startupReporterServiceProvider = startupReporterServiceProvider;
        this.authorizationStartServiceProvider = authorizationStartServiceProvider;
        this.authorizationRequestProcessingServiceProvider = authorizationRequestProcessingServiceProvider;
        this.externalAuthorizationSyncServiceProvider = externalAuthorizationSyncServiceProvider;
        this.networkManagerConnectivityServiceProvider = networkManagerConnectivityServiceProvider;
        this.captiveDetectorProvider = captiveDetectorProvider;
        this.clearSharedFilesServiceProvider = clearSharedFilesServiceProvider;
        this.configRepositoryPreloadServiceProvider = configRepositoryPreloadServiceProvider;
        this.generateJsApiServiceProvider = generateJsApiServiceProvider;
        this.aliceLanguageServiceProvider = aliceLanguageServiceProvider;
        this.sdkCoroutineScopeProvider = sdkCoroutineScopeProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.analyticsProvider = analyticsProvider;
        this.loadUrlBarrierManagerProvider = loadUrlBarrierManagerProvider;
    }

    @Override
    public final Object get() {
        // The id is final, so a given factory takes the same branch on every call.
        switch (this.$r8$classId) {
            case 0:
                // DoubleCheck.lazy memoizes the provider's first value under double-checked
                // locking, so each Lazy calls its provider at most once. These wrappers are new on
                // each get() call, so two SdkAsyncServices built here never share Lazy instances,
                // though they may share services if the providers are scoped.
                Lazy startupReporterService = DoubleCheck.lazy(this.startupReporterServiceProvider);
                Lazy authorizationStartService = DoubleCheck.lazy(this.authorizationStartServiceProvider);
                Lazy authorizationRequestProcessingService = DoubleCheck.lazy(this.authorizationRequestProcessingServiceProvider);
                Lazy externalAuthorizationSyncService = DoubleCheck.lazy(this.externalAuthorizationSyncServiceProvider);
                Lazy networkManagerConnectivityService = DoubleCheck.lazy(this.networkManagerConnectivityServiceProvider);
                Lazy captiveDetector = DoubleCheck.lazy(this.captiveDetectorProvider);
                Lazy clearSharedFilesService = DoubleCheck.lazy(this.clearSharedFilesServiceProvider);
                Lazy configRepositoryPreloadService = DoubleCheck.lazy(this.configRepositoryPreloadServiceProvider);
                Lazy generateJsApiService = DoubleCheck.lazy(this.generateJsApiServiceProvider);
                Lazy aliceLanguageService = DoubleCheck.lazy(this.aliceLanguageServiceProvider);
                // Unlike the ten services above, these four dependencies are fetched eagerly: the
                // constructor uses the scope, dispatchers and analytics immediately and keeps the
                // barrier manager for triggerFlow.
                SdkCoroutineScope sdkCoroutineScope = (SdkCoroutineScope) this.sdkCoroutineScopeProvider.get();
                IotSdkCoroutineDispatchers iotSdkCoroutineDispatchers = (IotSdkCoroutineDispatchers) this.coroutineDispatchersProvider.get();
                IotSdkAnalytics iotSdkAnalytics = (IotSdkAnalytics) this.analyticsProvider.get();
                return new SdkAsyncServices(startupReporterService, authorizationStartService, authorizationRequestProcessingService, externalAuthorizationSyncService, networkManagerConnectivityService, captiveDetector, clearSharedFilesService, configRepositoryPreloadService, generateJsApiService, aliceLanguageService, sdkCoroutineScope, iotSdkCoroutineDispatchers, iotSdkAnalytics, (LoadUrlBarrierManager) this.loadUrlBarrierManagerProvider.get());
            default:
                // Reuses the same fourteen providers in the same positions, e.g.
                // loadUrlBarrierManagerProvider supplies the final Optional and
                // captiveDetectorProvider the Lifecycle; every value is fetched eagerly, without
                // Lazy wrapping.
                return new TcaScreenController((SmartCameraScreenModeHandler) this.startupReporterServiceProvider.get(), (RequestPermissionUiController) this.authorizationStartServiceProvider.get(), (OnboardingController) this.authorizationRequestProcessingServiceProvider.get(), (OnboardingController) this.externalAuthorizationSyncServiceProvider.get(), (SplashScreenController) this.networkManagerConnectivityServiceProvider.get(), (Lifecycle) this.captiveDetectorProvider.get(), (Store) this.clearSharedFilesServiceProvider.get(), (SmartCameraScreenViewHolder) this.configRepositoryPreloadServiceProvider.get(), (SmartCameraScreenControlsProviderImpl) this.generateJsApiServiceProvider.get(), (GalleryUiController) this.aliceLanguageServiceProvider.get(), (ActivityCallbacksDispatcher) this.sdkCoroutineScopeProvider.get(), (SmartCameraModeSwitcherViewControllerV2) this.coroutineDispatchersProvider.get(), (MenuControllerImpl) this.analyticsProvider.get(), (Optional) this.loadUrlBarrierManagerProvider.get());
        }
    }
}
