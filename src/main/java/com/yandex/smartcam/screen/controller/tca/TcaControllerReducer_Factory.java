/*
 * Builds one of three objects on request from fifteen stored providers, with the integer classId
 * choosing which one: 0 yields a TcaControllerReducer, 1 yields a FreezeFeature, and any other
 * value builds a mobile backend API through LeftSheetDelegateApp.buildMobileBackendApi. Either
 * constructor only stores the providers, and they are read only inside get(), so nothing is
 * resolved until an object is asked for. The field names fit the reducer branch. The other
 * branches read the same fields purely by position and cast each result to the type they need, so
 * the order in which providers are passed decides what every branch receives.
 */
package com.yandex.smartcam.screen.controller.tca;

import android.content.Context;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.utils.ThemeProvider;
import com.yandex.smartcam.ShareController;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraCameraPermissionController;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.controller.StartHistogramReporter;
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl;
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler;
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel;
import com.yandex.smartcam.screen.navigation.ModeRemapper;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.onboarding.OnboardingController;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.freeze.GalleryBitmapLoader;
import com.yandex.smartcamera.search2.freeze.LastFrameRenderer;
import com.yandex.smartcamera.search2.freeze.ModeAutoNavigationHandler;
import com.yandex.smartcamera.search2.freeze.NetworkImageLoader;
import com.yandex.smartcamera.search2.freeze.SerpRequestBuilder;
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature;
import com.yandex.smartcamera.search2.freeze.search.MultimodalFreezeAnalyticsFeature;
import com.yandex.smartcamera.search2.freeze.search.SearchFeature;
import com.yandex.smartcamera.search2.freeze.text.TextFeature;
import com.yandex.xplat.common.DefaultNetwork$$ExternalSyntheticLambda0;
import com.yandex.xplat.common.NetworkInterceptor;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class TcaControllerReducer_Factory implements Factory {
    /**
     * Picks the branch in get(). The values 0 and 1 select the two named cases, and every other
     * value falls to the default branch, including the 2 set by the WebUiModule constructor.
     */
    public final int classId;
    /**
     * Slot 1 of 15 supplies a lazily wrapped navigator for the reducer, a SearchFeature for
     * FreezeFeature, or the Context for the backend API.
     */
    public final Provider navigatorProvider;
    public final Provider smartCameraSplashScreenControllerProvider;
    public final Provider cameraPermissionControllerProvider;
    public final Provider loggerProvider;
    public final Provider promoViewControllerProvider;
    public final Provider imageReceiveControllerProvider;
    public final Provider onboardingControllerProvider;
    public final Provider educationOnboardingControllerProvider;
    public final Provider modeHandlerProvider;
    public final Provider startHistogramReporterProvider;
    public final Provider screenParamsProvider;
    public final Provider initialModeProvider;
    public final Provider modeSwitcherProvider;
    public final Provider divProFeatureProvider;
    /**
     * Slot 15 supplies a ModeRemapper, a SerpRequestBuilder or a ThemeProvider. The default branch
     * casts this field to InstanceFactory before calling get(), so in that branch it must hold one
     * or the cast throws ClassCastException.
     */
    public final Provider modeRemapperProvider;

    /**
     * classId is fixed at 2 here, so get() always takes the default branch. module is not read.
     * Slot 15 is typed InstanceFactory.
     */
    public TcaControllerReducer_Factory(WebUiModule module, InstanceFactory navigatorProvider,
            InstanceFactory smartCameraSplashScreenControllerProvider,
            InstanceFactory cameraPermissionControllerProvider, InstanceFactory loggerProvider,
            InstanceFactory promoViewControllerProvider, InstanceFactory imageReceiveControllerProvider,
            InstanceFactory onboardingControllerProvider, Provider educationOnboardingControllerProvider,
            InstanceFactory modeHandlerProvider, InstanceFactory startHistogramReporterProvider,
            InstanceFactory screenParamsProvider, InstanceFactory initialModeProvider,
            InstanceFactory modeSwitcherProvider, InstanceFactory divProFeatureProvider,
            InstanceFactory modeRemapperProvider) {
        this.classId = 2;
        this.navigatorProvider = navigatorProvider;
        this.smartCameraSplashScreenControllerProvider = smartCameraSplashScreenControllerProvider;
        this.cameraPermissionControllerProvider = cameraPermissionControllerProvider;
        this.loggerProvider = loggerProvider;
        this.promoViewControllerProvider = promoViewControllerProvider;
        this.imageReceiveControllerProvider = imageReceiveControllerProvider;
        this.onboardingControllerProvider = onboardingControllerProvider;
        // Only this slot is accepted as a plain Provider rather than an InstanceFactory, so any
        // provider fits here. In the default branch it supplies the LibraryBuildConfig.
        this.educationOnboardingControllerProvider = educationOnboardingControllerProvider;
        this.modeHandlerProvider = modeHandlerProvider;
        this.startHistogramReporterProvider = startHistogramReporterProvider;
        this.screenParamsProvider = screenParamsProvider;
        this.initialModeProvider = initialModeProvider;
        this.modeSwitcherProvider = modeSwitcherProvider;
        this.divProFeatureProvider = divProFeatureProvider;
        this.modeRemapperProvider = modeRemapperProvider;
    }

    /**
     * The caller picks classId and passes providers in slot order, so each provider must sit in
     * the position its branch reads. For example, with classId 1, provider10 must yield the
     * SearchV2ModeConfig and provider11 the ModeAutoNavigationHandler.
     */
    public TcaControllerReducer_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, int i) {
        this.classId = i;
        this.navigatorProvider = provider;
        this.smartCameraSplashScreenControllerProvider = provider2;
        this.cameraPermissionControllerProvider = provider3;
        this.loggerProvider = provider4;
        this.promoViewControllerProvider = provider5;
        this.imageReceiveControllerProvider = provider6;
        this.onboardingControllerProvider = provider7;
        this.educationOnboardingControllerProvider = provider8;
        this.modeHandlerProvider = provider9;
        this.startHistogramReporterProvider = provider10;
        this.screenParamsProvider = provider11;
        this.initialModeProvider = provider12;
        this.modeSwitcherProvider = provider13;
        this.divProFeatureProvider = provider14;
        this.modeRemapperProvider = provider15;
    }

    // One factory class serves several bindings; classId selects which object is built.
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // DoubleCheck.lazy wraps the navigator and image-receive providers in a Lazy that
                // resolves its value on first use and then caches it, so those two are not created
                // when the reducer is built. The other thirteen providers are resolved here, at
                // once.
                return new TcaControllerReducer(DoubleCheck.lazy((Provider) this.navigatorProvider), (SplashScreenController) this.smartCameraSplashScreenControllerProvider.get(), (SmartCameraCameraPermissionController) this.cameraPermissionControllerProvider.get(), (SmartCameraScreenLogger) this.loggerProvider.get(), (PromoViewControllerImpl) this.promoViewControllerProvider.get(), DoubleCheck.lazy((Provider) this.imageReceiveControllerProvider), (OnboardingController) this.onboardingControllerProvider.get(), (OnboardingController) this.educationOnboardingControllerProvider.get(), (SmartCameraScreenModeHandler) this.modeHandlerProvider.get(), (StartHistogramReporter) this.startHistogramReporterProvider.get(), (DefaultSmartCameraScreenParamsProvider) this.screenParamsProvider.get(), (SmartCameraScreenInitialModeProviderImpl) this.initialModeProvider.get(), (ModeSwitcherViewModel) this.modeSwitcherProvider.get(), (DivProFeature) this.divProFeatureProvider.get(), (ModeRemapper) this.modeRemapperProvider.get());
            case 1: {
                SearchFeature searchFeature = (SearchFeature) this.navigatorProvider.get();
                TextFeature textFeature = (TextFeature) this.smartCameraSplashScreenControllerProvider.get();
                HomeworkFeature homeworkFeature = (HomeworkFeature) this.cameraPermissionControllerProvider.get();
                InputDialogFeature inputDialogFeature = (InputDialogFeature) this.loggerProvider.get();
                MultimodalFreezeAnalyticsFeature analyticsFeature = (MultimodalFreezeAnalyticsFeature) this.promoViewControllerProvider.get();
                HistogramRecorder histogramRecorder = (HistogramRecorder) this.imageReceiveControllerProvider.get();
                LastFrameRenderer lastFrameRenderer = (LastFrameRenderer) this.onboardingControllerProvider.get();
                GalleryBitmapLoader galleryBitmapLoader = (GalleryBitmapLoader) this.educationOnboardingControllerProvider.get();
                NetworkImageLoader networkImageLoader = (NetworkImageLoader) this.modeHandlerProvider.get();
                // The config is used in two ways. It is passed with the number 15 into a
                // DefaultNetwork$$ExternalSyntheticLambda0 handed to FreezeFeature, and its four
                // flags and homework redirect setting are read out as separate arguments at the
                // moment get() runs.
                SearchV2ModeConfig config = (SearchV2ModeConfig) this.startHistogramReporterProvider.get();
                ModeAutoNavigationHandler autoNavigationHandler = (ModeAutoNavigationHandler) this.screenParamsProvider.get();
                SearchV2Analytics searchAnalytics = (SearchV2Analytics) this.initialModeProvider.get();
                ShareController shareController = (ShareController) this.modeSwitcherProvider.get();
                SearchAppBrowserLauncher browserLauncher = (SearchAppBrowserLauncher) this.divProFeatureProvider.get();
                SerpRequestBuilder serpRequestBuilder = (SerpRequestBuilder) this.modeRemapperProvider.get();
                // Arguments follow FreezeFeature's order, not slot order. For example,
                // autoNavigationHandler (slot 11) comes before the lambda built from the config
                // (slot 10), and the five config values sit between shareController and
                // browserLauncher.
                return new FreezeFeature(searchFeature, textFeature, homeworkFeature, inputDialogFeature, analyticsFeature, histogramRecorder, lastFrameRenderer, galleryBitmapLoader, networkImageLoader, autoNavigationHandler, new DefaultNetwork$$ExternalSyntheticLambda0(config, 15), searchAnalytics, shareController, config.multimodalEnabled, config.suggestsEnabled, config.fullscreenDialogDesignV2Enabled, config.searchMultimodalFlowEnabled, config.homeworkRedirectToAliceConfig, browserLauncher, serpRequestBuilder);
            }
            default: {
                Context context = (Context) this.navigatorProvider.get();
                Payer payer = (Payer) this.smartCameraSplashScreenControllerProvider.get();
                Merchant merchant = (Merchant) this.cameraPermissionControllerProvider.get();
                // Slots 4 and 5 must yield non-null Booleans, since they are unboxed here. A null
                // would throw NullPointerException before the API is built.
                boolean firstFlag = ((Boolean) this.loggerProvider.get()).booleanValue();
                boolean secondFlag = ((Boolean) this.promoViewControllerProvider.get()).booleanValue();
                String firstString = (String) this.imageReceiveControllerProvider.get();
                String secondString = (String) this.onboardingControllerProvider.get();
                // Unlike the two flags above, the fourteenth slot is passed as a boxed Boolean
                // without unboxing. The second string, read from slot 7, goes in after the
                // ConsoleLoggingMode from slot 9 rather than next to the first string.
                return LeftSheetDelegateApp.buildMobileBackendApi(context, payer, merchant, firstFlag, secondFlag, firstString, (LibraryBuildConfig) this.educationOnboardingControllerProvider.get(), (ConsoleLoggingMode) this.modeHandlerProvider.get(), secondString, (ExtendedEventReporter) this.startHistogramReporterProvider.get(), (NetworkInterceptor) this.screenParamsProvider.get(), (String) this.initialModeProvider.get(), (String) this.modeSwitcherProvider.get(), (Boolean) this.divProFeatureProvider.get(), (ThemeProvider) ((InstanceFactory) this.modeRemapperProvider).get());
            }
        }
    }
}
